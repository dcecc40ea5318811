/*
 * Runnable that receives system messages from a server response. It URL-decodes the
 * semicolon-separated message text and dates, and shows the messages on the lobby footer button.
 * Each message not already in the controller's systemMessages list gets a lobby row, indexed in
 * messageRowsByText by its text.
 */
package app.events;

import com.melsaro.bo.SystemMessage;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyRow;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;

class SystemMessageTask implements Runnable {
	final SmartFoxHandler controller;
	 private final BaseEvent event;

	SystemMessageTask(SmartFoxHandler controller, BaseEvent event) {
		this.controller = controller;
		this.event = event;
	}

	public void run() {
		// aquiri os parametros do servidor
		SFSObject response = (SFSObject) event.getArguments().get("params");

		List<LobbyRow> addedRows  = null;

	// The decoded text stays in controller.systemMessageText; nothing further happens when it is missing
	// or empty, or when the lobby screen or notice bar is null.
	controller.systemMessageText = response.getUtfString("responseMessage");
		if( controller.systemMessageText!=null){
	try {
		 controller. systemMessageText = URLDecoder.decode( controller.systemMessageText,"UTF-8");
	} catch (UnsupportedEncodingException e) {
	}
			if(controller.systemMessageText!=null &&  !controller.systemMessageText.isEmpty() ){
				if(controller.lobbyScreen!=null){
									if(controller.lobbyScreen.footerBar!=null){
										// Each semicolon becomes a run of spaces so all messages
										// read as one line on the footer button; for example,
										// "a;b" shows a, then spaces, then b.
										controller.lobbyScreen.footerBar.actionButton.label.setText( controller.systemMessageText.replace(";", "                                   "));
										 controller.systemMessageDates= response.getUtfString("responseDate");
										 try {
											 controller. systemMessageDates = URLDecoder.decode( controller.systemMessageDates,"UTF-8");
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}
										String[] messages = controller.systemMessageText.split(";");
										// Messages and dates are paired by index, so message i is
										// stamped with date i.
										String[] dates = controller.systemMessageDates.split(";");
										addedRows = new ArrayList<LobbyRow>();
										if (messages.length!=0){
											for (int i =0;i < messages.length;i++){
												String message =messages[i];
												
												int listed=0;
												
												// skip messages that are already listed
												for(int k=0;k< controller.systemMessages.size();k++){
													
													if( message.equals( controller.systemMessages.get(k).getContentMessage())){
														listed=1;
														break;
													}
												}
												if(listed==0){
												SystemMessage m =new SystemMessage();
												m.setContentMessage(messages[i]);
												// Every ".0" in the timestamp text is removed, so
												// "12:30:00.0" becomes "12:30:00".
												m.setTimestampMessage(dates[i].replace(".0", ""));
												 controller.systemMessages.add(m);
												LobbyRow row = new LobbyRow(m,GameState. app.lobbyScreen.chatPanel);
												row.setName(m.getContentMessage().toString());
												GameState.messageRowsByText.put(m.getContentMessage().toString(), row);
												controller. lobbyScreen.chatPanel.messageList. add(row);
												controller. lobbyScreen.chatPanel.messageList.row().padTop(1f);
												addedRows.add(row);
												controller. lobbyScreen.footerBar.actionButton.setScroll(800, 50,true);
										}
										}	
									}
								}
									}
							}
		}
	}

}
