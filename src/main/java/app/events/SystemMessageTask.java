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

/**
 * Merges the ';'-separated server messages into controller.systemMessages and the lobby message
 * table, skipping any text already listed.
 */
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

		List<LobbyRow> systemsaddToTable  = null;

	// The decoded text stays in controller.serverName; nothing further happens when it is missing
	// or empty, or when the lobby screen or notice bar is null.
	controller.serverName = response.getUtfString("responseMessage");
		if( controller.serverName!=null){
	try {
		 controller. serverName = URLDecoder.decode( controller.serverName,"UTF-8");
	} catch (UnsupportedEncodingException e) {
	}
			if(controller.serverName!=null &&  !controller.serverName.isEmpty() ){
				if(controller.lobbyScreen!=null){
									if(controller.lobbyScreen.headerPanel!=null){
										controller.lobbyScreen.headerPanel.actionButton.label.setText( controller.serverName.replace(";", "                                   "));
										 controller.zoneName= response.getUtfString("responseDate");
										 try {
											 controller. zoneName = URLDecoder.decode( controller.zoneName,"UTF-8");
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}
										// Messages and timestamps pair by index, so responseDate
										// must hold at least as many ';'-separated entries as
										// responseMessage.
										String[] splitUsernames = controller.serverName.split(";");
										String[] splitBlueds = controller.zoneName.split(";");
										systemsaddToTable = new ArrayList<LobbyRow>();
										if (splitUsernames.length!=0){
											for (int i =0;i < splitUsernames.length;i++){
												String y =splitUsernames[i];
												
												int a=0;
												
												// skip messages that are already listed
												for(int k=0;k< controller.systemMessages.size();k++){
													
													if( y.equals( controller.systemMessages.get(k).getContentMessage())){
														a=1;
														break;
													}
												}
												if(a==0){
												SystemMessage m =new SystemMessage();
												m.setContentMessage(splitUsernames[i]);
												// Every ".0" is removed, e.g. "10:05:00.0" becomes
												// "10:05:00".
												m.setTimestampMessage(splitBlueds[i].replace(".0", ""));
												 controller.systemMessages.add(m);
												LobbyRow u = new LobbyRow(m,GameState. app.lobbyScreen.tablePanel);
												u.setName(m.getContentMessage().toString());
												// Rows are keyed by message text, so equal texts
												// share one map entry.
												GameState.messageRowsByText.put(m.getContentMessage().toString(), u);
												controller. lobbyScreen.tablePanel.messageList. add(u);
												controller. lobbyScreen.tablePanel.messageList.row().padTop(1f);
												systemsaddToTable.add(u);
												controller. lobbyScreen.headerPanel.actionButton.setScroll(800, 50,true);
										}
										}	
									}
								}
									}
							}
		}
	}

}
