/*
 * Shows one seat's round result on the poker table: a score label, an optional special-hand label,
 * and the seat's cards in three overlapping rows. The constructor reads the score and special hand
 * from the result object. buildLayout then adds the view to the table, places it by the seat's
 * screen index, creates the row groups and labels, and updates the seat's chip display. Cards are
 * created only afterwards, so buildLayout must run before the card loop. The view's actor name is
 * the seat id as text.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.game.PokerTable;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.a.game.Console;

public class SeatResultView extends DialogFlags
{
    SFSObject resultData;
    /**
     * The bottom row at y 0, which takes the cards at index 8 and above.
     */
    Group cardGroup1;
    /**
     * The middle row, which takes the five cards at indices 3 to 7.
     */
    Group cardGroup2;
    /**
     * The top row, for indices 0 to 2, shifted right by one card width less 10.
     */
    Group cardGroup3;
    private PokerTable table;
    private String scoreText;
    Label resultLabel;
    /**
     * This stays empty unless specialCard is 0 to 5. An empty value means no special label is
     * created or added.
     */
    private String specialText;
    Label specialLabel;
    private int seatId;
    /**
     * The in-hand count from the result. buildLayout writes it as text to the seat's chips.
     */
    private int inHandCount;
    
    public SeatResultView(final SFSObject resultData, final PokerTable table) {
        this.resultData = resultData;
        this.table = table;
        // The height is three card heights minus 2/5 of one. With extraDeckHeight 100 that gives
        // 300 - 40 = 260, which fits the three overlapping card rows built in buildLayout.
        this.setHeight(GameState.app.game.getAssets().extraDeckHeight * 3.0f - 2.0f * GameState.app.game.getAssets().extraDeckHeight / 5.0f);
        // The width is five card widths less 40, truncated. With extraDeckWidth 60 it is 300 - 40
        // = 260.
        this.setWidth((int)(GameState.app.game.getAssets().extraDeckWidth * 5.0f - 40.0f));
        final ISFSArray sfsArray = resultData.getSFSArray("cards");
        final boolean disconnected = resultData.getBool("disconnected");
        final int score = resultData.getInt("score");
        // The sign is kept in the text, so 15 gives " Won 15", -15 gives " Lose -15" and 0 gives "
        // Draw ".
        if (score > 0) {
            this.scoreText = " Won " + score;
        }
        else if (score < 0) {
            this.scoreText = " Lose " + score;
        }
        else {
            this.scoreText = " Draw ";
        }
        this.specialText = "";
        // If reading specialCard throws, the catch leaves specialText empty. A value outside 0 to
        // 5 also leaves it empty.
        try {
            final int specialCard = this.resultData.getInt("specialCard");
            switch (specialCard) {
                case 0: {
                    this.specialText = this.specialText + "3 Flushes";
                    break;
                }
                case 1: {
                    this.specialText = this.specialText + "3 Straights";
                    break;
                }
                case 2: {
                    this.specialText = this.specialText + "Full Straight";
                    break;
                }
                case 3: {
                    this.specialText = this.specialText + "12 Same Color Cards";
                    break;
                }
                case 4: {
                    this.specialText = this.specialText + "13 Same Color Cards";
                    break;
                }
                case 5: {
                    this.specialText = this.specialText + "6 Pairs";
                    break;
                }
            }
        }
        catch (Exception ex) {}
        this.inHandCount = this.resultData.getInt("inHand");
        this.seatId = this.resultData.getInt("seatId");
        this.setName(new StringBuilder().append(this.seatId).toString());
        // buildLayout creates cardGroup1 to cardGroup3, which the card loop below fills, so it
        // must come before that loop.
        this.buildLayout();
        // The bravo sound plays only when this result is for the local player's own seatId
        // variable and the score is positive. If that variable is absent, there is no sound.
        if (GameState.app.smartFox.getMySelf().getVariable("seatId") != null && this.seatId == GameState.app.smartFox.getMySelf().getVariable("seatId").getIntValue() && score > 0) {
            GameState.app.game.getAssets().bravoSound.play();
        }
        // Only seats with status 4, 5 or 6 are set to status 6 and get their cards laid out. Any
        // other status leaves the three rows empty.
        if (GameState.getSeat(this.seatId).getPlayerStatus() == 4 || GameState.getSeat(this.seatId).getPlayerStatus() == 5 || GameState.getSeat(this.seatId).getPlayerStatus() == 6) {
            Console.print("Set Status");
            GameState.getSeat(this.seatId).updateStatus(6);
            try {
                // Indices map to rows as follows: 0-2 go to cardGroup3, 3-7 to cardGroup2, and 8
                // and up to cardGroup1. Thirteen cards split 3, 5, 5.
                for (int i = 0; i < sfsArray.size(); ++i) {
                    final SFSObject sfsObject = (SFSObject)sfsArray.getSFSObject(i);
                    if (GameState.getSeat(this.seatId) != null) {
                        if (i < 3) {
                            new Card(sfsObject, this.table, this.cardGroup3, 1, 1, i);
                        }
                        if (3 <= i && i <= 7) {
                            new Card(sfsObject, this.table, this.cardGroup2, 1, 1, i);
                        }
                        if (i > 7) {
                            new Card(sfsObject, this.table, this.cardGroup1, 1, 1, i);
                        }
                    }
                }
            }
            catch (Exception e) {
                // An exception ends the loop at the failing card; the cards already created are
                // kept.
                Console.print(e.toString());
            }
        }
    }
    
    private void buildLayout() {
        final Image image = new Image(new Texture(GameState.app.game.getAssets().resourceDir + "/Info_empty.png"));
        ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
        // The view joins the table before the mode 1 swapActor below, which only acts on actors
        // the table already holds.
        this.table.addActor(this);
        // Placement depends on the seat's screen index. Index 1 is bottom centre and 3 is top
        // centre, with a margin of 20, or 5 on screens under 640 high. Index 2 is left middle and
        // 4 is right middle, each 20 from the edge. Any other index leaves the position at its
        // default.
        switch (GameState.getSeat(this.resultData.getInt("seatId")).indexScreen) {
            case 1: {
                if (ScreenScale.screenHeight < 640.0f) {
                    this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), 5.0f);
                    break;
                }
                this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), 20.0f);
                break;
            }
            case 2: {
                this.setPosition(20.0f, (int)(ScreenScale.screenHeight / 2.0f - this.getHeight() / 2.0f));
                break;
            }
            case 3: {
                if (ScreenScale.screenHeight < 640.0f) {
                    this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), ScreenScale.screenHeight - 5.0f - this.getHeight());
                    break;
                }
                this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), ScreenScale.screenHeight - 20.0f - this.getHeight());
                break;
            }
            case 4: {
                this.setPosition(ScreenScale.screenWidth - 20.0f - this.getWidth(), (int)(ScreenScale.screenHeight / 2.0f - this.getHeight() / 2.0f));
                break;
            }
        }
        (this.cardGroup1 = new Group()).setPosition(0.0f, 0.0f);
        // The bottom row is one card high and spans the view's width.
        this.cardGroup1.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        this.cardGroup1.setWidth(this.getWidth());
        this.cardGroup1.setName("group_1");
        (this.cardGroup2 = new Group()).setPosition(0.0f, (int)(GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5.0f));
        // The middle row starts 4/5 of a card height up, so adjacent rows overlap by a fifth. With
        // height 100 the middle row is at y 80 and the top row at y 160, whose top edge meets the
        // view's height of 260.
        this.cardGroup2.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        this.cardGroup2.setWidth(this.getWidth());
        this.cardGroup2.setName("group_2");
        (this.cardGroup3 = new Group()).setPosition((int)(this.cardGroup1.getX() + GameState.app.game.getAssets().extraDeckWidth - 10.0f), (int)(GameState.app.game.getAssets().extraDeckHeight * 2.0f - GameState.app.game.getAssets().extraDeckHeight * 2.0f / 5.0f));
        // The top row gets no explicit size; only its position and name are set.
        this.cardGroup3.setName("group_3");
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameState.app.game.getAssets().resultFont;
        try {
            // A special label is built only for a non-empty specialText. It gets the contentJ2
            // background and is centred in the view from its preferred size.
            if (!this.specialText.isEmpty()) {
                final LobbyAssets assets = GameState.app.game.getAssets();
                labelStyle.background = assets.getSkin().getDrawable("contentJ2");
                this.specialLabel = new Label(this.specialText, labelStyle);
                this.specialLabel.setX((int)(this.getWidth() / 2.0f - this.specialLabel.getPrefWidth() / 2.0f));
                this.specialLabel.setY((int)(this.getHeight() / 2.0f - this.specialLabel.getPrefHeight() / 2.0f));
                this.specialLabel.setName("special");
                this.specialLabel.setAlignment(1);
            }
        }
        catch (Exception e) {
            Console.print(e.toString());
        }
        try {
            // An exception anywhere in this block is only printed. resultLabel may then be left
            // unplaced or null, and the seat's chips may not be updated.
            this.resultLabel = new Label(this.scoreText, GameState.app.game.getAssets().smallLabelStyle);
            this.resultLabel.setAlignment(1);
            this.resultLabel.setName("result");
            // In mode 1 the seat re-shows its chips label (updateChips) when currentSeat is set, and
            // otherwise sets the label to its display chips. swapActor then changes the draw order
            // of this view and the seat within the table. In every other mode the amount label
            // shows the in-hand count.
            if (PokerTable.mode == 1) {
                GameState.getSeat(this.seatId).setChips(new StringBuilder().append(this.inHandCount).toString());
                if (GameState.currentSeat != -1) {
                    GameState.getSeat(this.seatId).updateChips();
                }
                else {
                    GameState.getSeat(this.seatId).inHand.setText(GameState.getSeat(this.seatId).getDisplayChips());
                }
                this.table.swapActor(this, GameState.getSeat(this.seatId));
            }
            else {
                // Outside mode 1 the seat's chips and its inHand label both show the raw in-hand
                // count.
                GameState.getSeat(this.seatId).setChips(new StringBuilder().append(this.inHandCount).toString());
                GameState.getSeat(this.seatId).inHand.setText(new StringBuilder().append(this.inHandCount).toString());
            }
            // In mode 3 the result label hangs 10 below the view's bottom edge; in other modes it
            // sits 10 above the top edge.
            if (PokerTable.mode == 3) {
                this.resultLabel.setX((int)(this.getWidth() / 2.0f - this.resultLabel.getPrefWidth() / 2.0f));
                this.resultLabel.setY((int)(-10.0f - this.resultLabel.getPrefHeight()));
            }
            else {
                this.resultLabel.setX((int)(this.getWidth() / 2.0f - this.resultLabel.getPrefWidth() / 2.0f));
                this.resultLabel.setY(this.getHeight() + 10.0f);
            }
        }
        catch (Exception e) {
            Console.print(e.toString());
        }
        // The top row is added first, so each lower row draws over the one above it. The labels,
        // added last, draw over all cards.
        this.addActor(this.cardGroup3);
        this.addActor(this.cardGroup2);
        this.addActor(this.cardGroup1);
        // This check is needed because specialLabel stays null when specialText is empty, and
        // adding a null actor would fail.
        if (!this.specialText.isEmpty()) {
            this.addActor(this.specialLabel);
        }
        this.addActor(this.resultLabel);
    }
}
