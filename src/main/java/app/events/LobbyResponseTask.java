/*
 * Handles a server reply carrying lobby data. On response code 0, an io value of "1" sends list2
 * to the lobby screen's cells. Any other io parses list into UserLobby entries for the table
 * view's left panel and then makes that panel visible. A non-zero code goes to the controller's
 * room error handler.
 */
package app.events;

import com.melsaro.bo.UserLobby;
import com.melsaro.ui.LobbyListPanel;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LobbyResponseTask implements Runnable {
   LobbyResponseTask(SmartFoxHandler handler, int responseCode, SFSObject params) {
      this.controller = handler;
      this.responseCode = responseCode;
      this.params = params;
   }

   public void run() {
      if(this.responseCode == 0) {
         String list = this.params.getUtfString("list");
         String list2 = this.params.getUtfString("list2");
         String io = this.params.getUtfString("io");
         if(io.equals("1")) {
            this.controller.lobbyScreen.populateCells(list2);
         }else{
         if(!list.isEmpty()) {
            LobbyListPanel listPanel = this.controller.getTableView().leftSeatPanel.footerPanel;
            // Both the static user list and the panel rows are cleared first, so the new list
            // replaces the old one instead of adding to it.
            LobbyListPanel.lobbyUsers.clear();
            this.controller.getTableView().leftSeatPanel.footerPanel.rows.clear();
            // Entries come as name, balance, id triples.
            String[] parts = list.split("pqh");
            // offset steps by 3 per user while i counts passes, so the loop really ends through
            // the exception once offset runs past the array. For example,
            // "anpqh100pqh7pqhbopqh50pqh8" gives six parts and two users, and the third pass
            // breaks on parts[6].
            int offset = 0;

            for(int i = 0; i < parts.length; ++i) {
               UserLobby user = new UserLobby();

               // A failed parseInt also breaks the loop. The partly filled user is dropped,
               // because it is added only after all three setters succeed.
               try {
                  user.setName(parts[offset]);
                  user.setBalance(parts[offset + 1]);
                  user.setId(Integer.parseInt(parts[offset + 2]));
               } catch (Exception ex) {
                  break;
               }

               offset += 3;
               listPanel = this.controller.getTableView().leftSeatPanel.footerPanel;
               LobbyListPanel.lobbyUsers.add(user);
            }

            this.controller.getTableView().leftSeatPanel.footerPanel.populateUsers();
         }

         // Shown even when list is empty.
         this.controller.getTableView().leftSeatPanel.setVisible(true);
         }
        
         
      } else {
         this.controller.handleRoomError("onViewInfoRoom", this.responseCode, this.params);
      }

   }

   final SmartFoxHandler controller;
   private final SFSObject params;
   private final int responseCode;
}
