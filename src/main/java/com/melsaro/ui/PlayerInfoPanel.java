/*
 * Builds the lobby's player-info box to the right of the room list. The box has two layers: first
 * a stack of background bands (a tall header band, four row bands and a footer band that takes the
 * remaining height, with the shared join button centred in it), then a Table with one header label
 * over four rows of two labels. All labels start empty, and the cell labels are public and named
 * "cell0" to "cell7" so other code can fill them. Layout values are read from
 * layout.roomListPanel, so that panel must be built first.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.melsaro.screens.LobbyScreen;

public class PlayerInfoPanel extends DialogFlags{

	
	private LobbyScreen layout;
	
        private Image headerImage;
        private Image rowImage1;
        private Image rowImage2;
        
        private Image rowImage3;
        private Image rowImage4;
        private Image footerImage;
        
        public Table cellTable;
        private Label headerLabel;

        public Label cellLabel0;
        public Label cellLabel1;
        public Label cellLabel2;
        public Label cellLabel3;
        public Label cellLabel4;
        public Label cellLabel5;
        public Label cellLabel6;
        public Label cellLabel7;
	
	public PlayerInfoPanel(LobbyScreen layout){
		
		this.layout = layout;
		
		// The panel is placed 50 pixels right of roomListPanel with the same y and height. Its width
		// is the screen width minus the list width minus 150.
		setPosition(layout.roomListPanel.getX() + layout.roomListPanel.getWidth() + 50, layout.roomListPanel.getY());
		
		setHeight(layout.roomListPanel.getHeight());
		// With a 1280-wide screen the list is 710 wide, so this panel is 1280 - 710 - 150 = 420
		// wide. It starts at x 50 + 710 + 50 = 810 and ends at 1230, which leaves a 50-pixel right
		// margin.
		setWidth(ScreenScale.screenWidth - layout.roomListPanel.getWidth() - 150);
			
		headerImage = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ3Key));
		// The header band is one fifth of the height, truncated. At a height of 600 it is 120
		// high, placed at y 480.
		headerImage.setHeight((int) (getHeight()/5));
		headerImage.setWidth(getWidth());
		
		headerImage.setPosition(0, getHeight() - headerImage.getHeight());
		
		rowImage1 = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
		// Each row band is one seventh of the height, truncated. At a height of 600 that is 85
		// (from 85.7). Row 1 sits directly under the header at y 395.
		rowImage1.setHeight((int) (getHeight()/7));
		rowImage1.setWidth(getWidth());
		
		rowImage1.setPosition(0, getHeight() - headerImage.getHeight() - rowImage1.getHeight());
		
		rowImage2 = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
		rowImage2.setHeight((int) getHeight()/7);
		rowImage2.setWidth(getWidth());
                
                // Each later row drops one more row height plus one extra pixel, so a 1-pixel gap
                // separates the bands. At a height of 600, row 2 lands at 309, row 3 at 223 and
                // row 4 at 137.
                rowImage2.setPosition(0, getHeight() - headerImage.getHeight() - (rowImage1.getHeight()*2) - 1);
		
		rowImage3 = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
		rowImage3.setHeight((int) getHeight()/7);
		rowImage3.setWidth(getWidth());
		
                rowImage3.setPosition(0, getHeight() - headerImage.getHeight() - (rowImage1.getHeight()*3) - 2);
                
                rowImage4 = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
		rowImage4.setHeight((int) getHeight()/7);
		rowImage4.setWidth(getWidth());
		
                rowImage4.setPosition(0, getHeight() - headerImage.getHeight() - (rowImage1.getHeight()*4) - 3);
                
                
                
		footerImage = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
		// The footer gets whatever height is left under row 4, less a 1-pixel gap. At a height of
		// 600 that is 600 - 120 - 340 - 4 = 136, which fills y 0 to 136, one pixel below row 4.
		footerImage.setHeight(getHeight() - headerImage.getHeight() - (rowImage1.getHeight()*4) - 4);
		footerImage.setWidth(getWidth());
                
                footerImage.setPosition(0, 0);
                
                cellTable = new Table(layout.getGame().getAssets().getSkin());
                
                
                // The table starts at row 4's bottom and is as tall as the header plus four rows.
                // In the 600 example that is 460, spanning y 137 to 597.
                cellTable.setPosition(0, rowImage4.getY());
                cellTable.setHeight((rowImage1.getHeight()*4) + headerImage.getHeight());
                cellTable.setWidth(getWidth());
                
                
                headerLabel = new Label("",GameState.app.game.getAssets().joinLabelStyle);
                
                headerLabel.setName("cell");
                
                // The header label spans both columns so the two-column grid below lines up. Its
                // height matches the header band.
                cellTable.add(headerLabel).height(headerImage.getHeight()).expandX().colspan(2);
                cellTable.row();
                cellLabel0 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                
                cellLabel0.setName("cell0");
                
                // Each cell is as tall as a row band, and expandX splits any extra width equally
                // between the two columns.
                cellTable.add(cellLabel0).height(rowImage1.getHeight()).expandX();
                
                cellLabel1 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                cellLabel1.setName("cell1");
                cellTable.add(cellLabel1).height(rowImage1.getHeight()).expandX();
                cellTable.row();
                
                cellLabel2 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                cellLabel2.setName("cell2");
		cellTable.add(cellLabel2).height(rowImage1.getHeight()).expandX();
                
                cellLabel3 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                cellLabel3.setName("cell3");
                cellTable.add(cellLabel3).height(rowImage1.getHeight()).expandX();
                cellTable.row();
                
                cellLabel4 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                cellLabel4.setName("cell4");
                cellTable.add(cellLabel4).height(rowImage1.getHeight()).expandX();
                
                cellLabel5 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                cellLabel5.setName("cell5");
                cellTable.add(cellLabel5).height(rowImage1.getHeight()).expandX();
                cellTable.row();
                
                cellLabel6 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                cellLabel6.setName("cell6");
		cellTable.add(cellLabel6).height(rowImage1.getHeight()).expandX();
                
                cellLabel7 = new Label("",GameState.app.game.getAssets().moneyLabelStyle);
                cellLabel7.setName("cell7");
                cellTable.add(cellLabel7).height(rowImage1.getHeight()).expandX();
                
                cellTable.row();
                
                // The join button is centred inside the footer band. The footer sits at the
                // origin, so footer-relative values equal panel coordinates. A 420x136 footer with
                // a 100x40 button gives (160, 48).
                GameState.app.game.getAssets().joinButton.setPosition((int) ((footerImage.getWidth()/2) - (GameState.app.game.getAssets().joinButton.getWidth()/2)), (int) ((footerImage.getHeight()/2) - (GameState.app.game.getAssets().joinButton.getHeight()/2)));
                
		// Bands and the join button are added before cellTable, so the labels draw on top of the
		// backgrounds.
		addActor(headerImage);
		addActor(rowImage1);
                addActor(rowImage2);
		addActor(rowImage3);
                
                addActor(rowImage4);
		addActor(footerImage);
                addActor(GameState.app.game.getAssets().joinButton);
                
                addActor(cellTable);
		
	}
}
