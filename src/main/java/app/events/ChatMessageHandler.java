/*
 * Routes a private chat event into GameState.historyByName and GameState.unreadByName, both keyed
 * by a display name, and into whichever chat window is open. For another user's message, the code
 * checks whether the lobby's chatInputPanel title or the table's gameInfo title names the sender.
 * If one does, the message goes to that panel's log; if not, it is queued as unread and the mail
 * badges show a conversation count. A message from the local user is filed under
 * GameState.chatPartner and echoed into the open chat window. Unless an open panel took an
 * incoming message, both maps are then printed to the console.
 */
package app.events;

import com.melsaro.ui.GameState;
import com.a.game.Console;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.User;

class ChatMessageHandler implements Runnable {
	final SmartFoxHandler controller;
    private final BaseEvent event;

	ChatMessageHandler(final SmartFoxHandler handler, final BaseEvent event) {
		this.controller = handler;
        this.event = event;
	}

    @Override
	public void run(){
    	// Filled only on the unread path, where it becomes the badge text.
    	int count = 0;
    	User sender = (User) event.getArguments().get("sender");
    	ChatMessage chatmessage = new ChatMessage();
        String msg = (String)event.getArguments().get("message");
        try {
			msg = URLDecoder.decode(msg, "UTF-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
        // This name is the map key and the value matched against the chat window titles.
        String fullname = sender.getVariable("fullname").getStringValue();
        chatmessage.setMessage(msg);
        chatmessage.setDate(new Date());
        // incoming is true when the message came from someone other than the local user.
        chatmessage.setIncoming(sender.getId() != controller.smartFox.getMySelf().getId());
        // Branches on isItMe, while the incoming flag above compares user ids.
        if(!sender.isItMe()){
	        	chatmessage.setReceiveId(controller.smartFox.getMySelf().getId());
	        	chatmessage.setSendId(sender.getId());
	        	chatmessage.setUsernameReceive(controller.smartFox.getMySelf().getVariable("fullname").getStringValue());
	        	chatmessage.setUsernameSend(sender.getVariable("fullname").getStringValue());
	        	// The title match removes every "Chat with " and ignores case, so the title "Chat
	        	// with Player1" matches the sender "player1". The lobby window is checked before
	        	// the table window.
	        	if(controller.lobbyScreen != null && controller.lobbyScreen.chatInputPanel != null && controller.lobbyScreen.chatInputPanel.headerBar.titleLabel.getText().toString().replaceAll("Chat with ", "").equalsIgnoreCase(fullname)){
	        		if(!GameState.historyByName.containsKey(fullname)){
		        			// On a first message, one list object goes into both maps. Later adds
		        			// through historyByName therefore also show up in that conversation's
		        			// unreadByName entry.
		        			List<ChatMessage> chatmessages = new ArrayList<ChatMessage>();
		        			chatmessages.add(chatmessage);
		        			GameState.historyByName.put(fullname, chatmessages);
		        			GameState.unreadByName.put(fullname, chatmessages);
		        	}else{
		        			// With history already present, only historyByName grows and
		        			// unreadByName is not touched.
		        			GameState.historyByName.get(fullname).add(chatmessage);
		        	}
	        		controller.lobbyScreen.chatInputPanel.logPanel.addMessage(chatmessage);
	        		return;
	        	}else if(controller.tableScreen != null && controller.getTableView().gameInfo != null && controller.getTableView().gameInfo.headerBar.titleLabel.getText().toString().replaceAll("Chat with ", "").equalsIgnoreCase(fullname)){
	        		if(!GameState.historyByName.containsKey(fullname)){
		        			List<ChatMessage> chatmessages = new ArrayList<ChatMessage>();
		        			chatmessages.add(chatmessage);
		        			GameState.historyByName.put(fullname, chatmessages);
		        			GameState.unreadByName.put(fullname, chatmessages);
		        	}else{
		        			GameState.historyByName.get(fullname).add(chatmessage);
		        	}
	        		controller.getTableView().gameInfo.logPanel.addMessage(chatmessage);
	        		return;
	        	}else{
	        		// With no matching window open, the message goes only to unreadByName and
	        		// historyByName is left unchanged.
	        		if(!GameState.unreadByName.containsKey(fullname)){
	        			List<ChatMessage> chatmessages = new ArrayList<ChatMessage>();
	        			chatmessages.add(chatmessage);
	        			GameState.unreadByName.put(fullname, chatmessages);
	        		}else{
	        			GameState.unreadByName.get(fullname).add(chatmessage);
	        		}
	            	// This path dereferences controller.lobbyScreen without a null check, so it
	            	// requires a lobby screen to exist.
	            	controller.lobbyScreen.topBar.mailOverlay.badge.setVisible(true);
	            	controller.lobbyScreen.topBar.mailOverlay.label.setVisible(true);
	        		// The badge counts conversations, not messages. A group counts if it has no
	        		// historyByName entry, or has one and a non-empty group list. With A opened
	        		// (2 messages) and B never opened, the count is 2.
	        		for(String nameGroup : GameState.unreadByName.keySet()){
	        			if(GameState.historyByName.get(nameGroup) != null){
	        				if(GameState.unreadByName.get(nameGroup).size() > 0){
	        					count ++;
	        				}
	        			}else{
	        				count ++;
	        			}
	        		}
	        		controller.lobbyScreen.topBar.mailOverlay.label.setText(count+"");
	        		// The lobby group list is refreshed only while the tool panel is visible.
	        		if(controller.lobbyScreen.toolPanel != null && controller.lobbyScreen.toolPanel.isVisible()){
	        			controller.lobbyScreen.toolPanel.footerSection.updateGroups(chatmessage);
	        		}
	        		
	        		// The table's side bar badge shows the same count as the lobby badge, but only
	        		// when a table screen exists.
	        		if(controller.tableScreen != null){
	        			controller.getTableView().sideBar.badge.setVisible(true);
	        			controller.getTableView().sideBar.label.setVisible(true);
	        			controller.getTableView().sideBar.label.setText(count+"");
	        			if(controller.getTableView().rightSeatPanel !=null && controller.getTableView().rightSeatPanel.isVisible()){
	        				controller.getTableView().rightSeatPanel.footerPanel.updateConversations(chatmessage);
	        			}
	        			
	        		}
	        	}
        }else{
        		Console.print("Nhan");
		        	// An own message is filed only when chatPartner names a partner. The lobby
		        	// chat window takes precedence over the table chat window.
		        	if(!GameState.chatPartner.isEmpty()){
		        		// Own messages are never added to unreadByName. The receiver id comes from
		        		// whichever open panel is used.
		        		if (GameState.app.lobbyScreen.chatInputPanel != null) {
		        			chatmessage.setReceiveId(controller.lobbyScreen.chatInputPanel.partnerId);
		        			chatmessage.setSendId(controller.smartFox.getMySelf().getId());
		        			chatmessage.setUsernameSend(controller.smartFox.getMySelf().getVariable("fullname").getStringValue());
		        			chatmessage.setUsernameReceive(GameState.chatPartner);
		        			if(!GameState.historyByName.containsKey(GameState.chatPartner)){
		                			List<ChatMessage> chatmessages = new ArrayList<ChatMessage>();
		                			chatmessages.add(chatmessage);
		                			GameState.historyByName.put(GameState.chatPartner, chatmessages);
		                	}else{
		                		GameState.historyByName.get(GameState.chatPartner).add(chatmessage);
		                	}
		                	controller.lobbyScreen.chatInputPanel.logPanel.addMessage(chatmessage);
		        		}
		        		else {
		        			// This branch reads the table view's gameInfo panel, so that panel
		        			// must exist when the lobby chat panel does not.
		        			chatmessage.setReceiveId(controller.getTableView().gameInfo.partnerId);
		        			chatmessage.setSendId(controller.smartFox.getMySelf().getId());
		        			chatmessage.setUsernameSend(controller.smartFox.getMySelf().getVariable("fullname").getStringValue());
		        			chatmessage.setUsernameReceive(GameState.chatPartner);
		        			if(!GameState.historyByName.containsKey(GameState.chatPartner)){
		                			List<ChatMessage> chatmessages = new ArrayList<ChatMessage>();
		                			chatmessages.add(chatmessage);
		                			GameState.historyByName.put(GameState.chatPartner, chatmessages);
		                	}else{
		                		GameState.historyByName.get(GameState.chatPartner).add(chatmessage);
		                	}
		                	controller.getTableView().gameInfo.logPanel.addMessage(chatmessage);
		        		}
		        	}
        }
        // Not reached when an incoming message was shown in an open window, because those branches
        // return early.
        Console.print(controller.smartFox.getMySelf().getName()+" "+GameState.historyByName.toString());
        Console.print(controller.smartFox.getMySelf().getName()+" "+GameState.unreadByName.toString());
	}
}
