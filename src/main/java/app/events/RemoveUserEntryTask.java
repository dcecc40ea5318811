/*
 * Removes one chat conversation, keyed by name, from the three shared GameState maps and from the
 * visible list. In the lobby it updates the top bar's mail counter and removes the ToolPanelTab
 * row. At a table it updates the side bar counter and removes the PanelTab from the right panel's
 * list. A key with unread messages lowers the counter first, a key with only history loses its row
 * without touching the counter, and a key with neither changes nothing.
 */
package app.events;

import com.melsaro.ui.GameState;
import com.melsaro.ui.PanelTab;
import com.melsaro.ui.ToolPanelTab;

class RemoveUserEntryTask implements Runnable {
   RemoveUserEntryTask(SmartFoxHandler handler, String key) {
      this.controller = handler;
      this.key = key;
   }

   public void run() {
      if(GameState.inLobby) {
         if(GameState.unreadByName.get(this.key) != null && GameState.unreadByName.get(this.key).size() > 0) {
            // Counts conversation keys, not messages, and is read before this key is removed. For
            // example, three keys with unread lists show 2, and a single key gives 0, which hides
            // both the label and the badge.
            int remaining = GameState.unreadByName.size() - 1;
            this.controller.lobbyScreen.topBar.mailOverlay.label.setText(String.valueOf(remaining));
            if(remaining == 0) {
               this.controller.lobbyScreen.topBar.mailOverlay.label.setVisible(false);
               this.controller.lobbyScreen.topBar.mailOverlay.badge.setVisible(false);
            }

            // The row type depends on the screen: the lobby stores ToolPanelTab rows and the table
            // stores PanelTab rows, hence the different casts.
            ToolPanelTab tab = (ToolPanelTab)GameState.chatRowsByName.get(this.key);
            if(tab != null) {
               tab.remove();
            }

            // The key is removed from all three maps, so a later message for this name starts a
            // new conversation.
            GameState.unreadByName.remove(this.key);
            GameState.historyByName.remove(this.key);
            GameState.chatRowsByName.remove(this.key);
         } else if(GameState.historyByName.get(this.key) != null) {
            ToolPanelTab tab = (ToolPanelTab)GameState.chatRowsByName.get(this.key);
            if(tab != null) {
               tab.remove();
            }

            GameState.unreadByName.remove(this.key);
            GameState.historyByName.remove(this.key);
            GameState.chatRowsByName.remove(this.key);
         }
      } else if(GameState.unreadByName.get(this.key) != null && GameState.unreadByName.get(this.key).size() > 0) {
         int remaining = GameState.unreadByName.size() - 1;
         this.controller.getTableView().sideBar.label.setText(String.valueOf(remaining));
         if(remaining == 0) {
            this.controller.getTableView().sideBar.label.setVisible(false);
            this.controller.getTableView().sideBar.badge.setVisible(false);
         }

         PanelTab tab = (PanelTab)GameState.chatRowsByName.get(this.key);
         if(tab != null) {
            this.controller.getTableView().rightSeatPanel.footerPanel.listTable.removeActor(tab);
         }

         GameState.unreadByName.remove(this.key);
         GameState.historyByName.remove(this.key);
         GameState.chatRowsByName.remove(this.key);
      } else if(GameState.historyByName.get(this.key) != null) {
         PanelTab tab = (PanelTab)GameState.chatRowsByName.get(this.key);
         if(tab != null) {
            this.controller.getTableView().rightSeatPanel.footerPanel.listTable.removeActor(tab);
         }

         GameState.unreadByName.remove(this.key);
         GameState.historyByName.remove(this.key);
         GameState.chatRowsByName.remove(this.key);
      }

   }

   final SmartFoxHandler controller;
   private final String key;
}
