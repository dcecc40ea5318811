/*
 * Builds and drives the statement screen. The constructor registers the screen in GameState, adds
 * the background, top bar, statement layout and a hidden detail panel, then builds four player
 * card areas off-stage. The request methods post runnables to the render thread that send HTTP
 * requests, and their listeners write statements or details back here and call populateRows or
 * scheduleRefresh. sortBy reorders details before another refresh. showResults hides the detail
 * panel and lays each player's cards and result around the table, with the local player at the
 * bottom.
 */
package com.melsaro.screens;

import com.a.game.FileLogger;
import com.a.game.GameConstants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.JsonValue;
import com.framework.core.app.GameApp;
import com.framework.core.settings.ScreenScale;
import com.b.a.screens.BaseScreen;
import com.melsaro.bo.StatementDetail;
import com.melsaro.bo.StatementJSON;
import com.melsaro.util.TextUtils;
import com.melsaro.ui.GameState;
import com.melsaro.ui.GameLayout;
import com.melsaro.ui.LobbyContentPanel;
import com.melsaro.ui.LobbyRow;
import com.melsaro.ui.BalanceBox;
import com.melsaro.ui.ToggleTopBar;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatementScreen extends BaseScreen {
    public GameLayout gameLayout;
    public ToggleTopBar toggleTopBar;
    /**
     * Date of the detail being shown; DetailRequest sets it when a detail load starts.
     */
    public String currentDate;
    /**
     * Created only for position 3 on screens shorter than 640 pixels, where the top player's
     * result sits on the stage instead of inside topGroup.
     */
    public Label lowResResultLabel;
    /**
     * Style shared by every result label; showResults creates it, so placeResult must not run
     * before showResults sets it.
     */
    private Label.LabelStyle labelStyle;
    /**
     * Three balance-style labels stacked in bottomLeftGroup, with the first one lowest; they start
     * with empty text.
     */
    public Label thirdInfoLabel;
    public Label secondInfoLabel;
    public Label firstInfoLabel;
    public Group bottomLeftGroup;
    /**
     * Shows the sum of all statement win/loss values; it must be assigned before populateRows
     * runs.
     */
    public Label totalLabel;
    /**
     * Per-game entries of the chosen date, filled by DetailResponseListener and reordered in place
     * by sortBy.
     */
    public List<StatementDetail> details;

    public LobbyContentPanel lobbyContentPanel;
    /**
     * Per-date statement entries from the last reply that parsed to a list.
     */
    public List<StatementJSON> statements;

    /**
     * Each player area is an outer group holding three overlapping card rows. group1 at the bottom
     * takes cards from the ninth on, group2 in the middle takes cards four to eight, and group3 on
     * top takes the first three.
     */
    public Group topGroup;
    public Group topGroup1;
    public Group topGroup2;
    public Group topGroup3;

    public Group leftGroup1;
    public Group leftGroup2;
    public Group leftGroup3;
    public Group rightGroup;
    public Group rightGroup1;
    public Group rightGroup2;
    public Group rightGroup3;
    public Group bottomGroup;
    public Group bottomGroup1;
    public Group bottomGroup2;
    public Group bottomGroup3;
    public Group leftGroup;

    /**
     * Direction of the next sortBy call. One flag serves every header, so it alternates whichever
     * column is clicked.
     */
    private boolean sortAscending = true;

    /**
     * SimpleDateFormat keeps mutable state, so each instance should be used from one thread at a
     * time.
     */
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat queryDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Builds the screen's views first, then the card areas. buildLayout puts nothing on the stage;
     * showResults adds the areas later.
     */
    public StatementScreen(GameApp game, String filename) {
        super(game, filename);

        // Stored before any view is created, so GameState already points at this screen while the
        // views are built.
        GameState.app.statementScreen = this;

        FileLogger.logger.print("Khoi tao man hinh");

        initialize();

        buildLayout();

    }

    /**
     * Loads a texture from internal files and wraps it in a NinePatch whose region skips the
     * outermost one-pixel border. The three-pixel margins on each side stay fixed while the middle
     * stretches. Example: a 20x12 texture gives an 18x10 region with a stretchable centre of 12x4.
     */
    public static NinePatch loadNinePatch(String name) {

        Texture othersTexture = new Texture(
                Gdx.files.internal(name));

        return new NinePatch(new TextureRegion(
                othersTexture, 1, 1, othersTexture.getWidth() - 2,
                othersTexture.getHeight() - 2), 3, 3, 3, 3);
    }
    /**
     * Draws one player's hand and result label into the area for playerposition: 1 bottom, 2 left,
     * 3 top, 4 right; any other value draws nothing. A null entry is ignored, so empty seats can
     * be passed straight through. Cards are looked up in the extra atlas by the names
     * TextUtils.splitCards returns, and each card gets its region's pixel size.
     */
    private void placeResult(JsonValue jv,int playerposition) {
        if(jv != null) {
            Image cardImage = null;
            String cards = jv.getString("result");
            String fullName = jv.getString("fullname");

            String winLose = jv.getString("win_lose");

            String[] individualCardArray = TextUtils.splitCards(cards);

            Label resultLabel = new Label(fullName + " : " + winLose, labelStyle);
            resultLabel.setName("result");
            // x is the card's index in the hand; it picks both the row and the slot within that
            // row.
            int x = 0;
            // cards 0-2 go to the third row group, 3-7 to the second, 8 and up to the first
            for (String individualCard : individualCardArray) {
                TextureRegion cardRegion = GameState.app.game.getAssets().getExtraAtlas().findRegion(individualCard);
                cardImage = new Image(cardRegion);
                cardImage.setWidth(cardRegion.getRegionWidth());
                cardImage.setHeight(cardRegion.getRegionHeight());
                switch (playerposition) {
                    case 1:
                        if (x < 3) {
                            // Neighbouring cards sit extraDeckWidth - 10 apart, so each overlaps
                            // the previous one by 10 pixels. Example: with extraDeckWidth 60, card
                            // 1 sits at 50 and card 2 at 100 in the top row.
                            cardImage.setX(x * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            bottomGroup3.addActor(cardImage);
                        }
                        if (3 <= x && x < 8) {
                            // The row groups sit at x 0 inside their area, so the offset is just
                            // the slot within the row. Example: card 5 with a step of 50 lands at
                            // 100 in the middle row.
                            cardImage.setX(bottomGroup2.getX() + (x - 3) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            bottomGroup2.addActor(cardImage);
                        }
                        if (x >= 8) {
                            cardImage.setX(bottomGroup1.getX() + (x - 8) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            bottomGroup1.addActor(cardImage);
                        }
                        break;
                    case 2:
                        if (x < 3) {
                            cardImage.setX(x * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            leftGroup3.addActor(cardImage);
                        }
                        if (3 <= x && x < 8) {
                            cardImage.setX(leftGroup2.getX() + (x - 3) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            leftGroup2.addActor(cardImage);
                        }
                        if (x >= 8) {
                            cardImage.setX(leftGroup1.getX() + (x - 8) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            leftGroup1.addActor(cardImage);
                        }
                        break;
                    case 3:
                        if (x < 3) {
                            cardImage.setX(x * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            topGroup3.addActor(cardImage);
                        }
                        if (3 <= x && x < 8) {
                            cardImage.setX(topGroup2.getX() + (x - 3) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            topGroup2.addActor(cardImage);
                        }
                        if (x >= 8) {
                            cardImage.setX(topGroup1.getX() + (x - 8) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            topGroup1.addActor(cardImage);
                        }
                        break;
                    case 4:
                        if (x < 3) {
                            cardImage.setX(x * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            rightGroup3.addActor(cardImage);
                        }
                        if (3 <= x && x < 8) {
                            cardImage.setX(rightGroup2.getX() + (x - 3) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            rightGroup2.addActor(cardImage);
                        }
                        if (x >= 8) {
                            cardImage.setX(rightGroup1.getX() + (x - 8) * (GameState.app.game.getAssets().extraDeckWidth - 10));
                            rightGroup1.addActor(cardImage);
                        }
                        break;
                }
                x++;
            }
            switch (playerposition) {
                case 1:
                    // Centred under the area; a y of -30 places the label 30 pixels below the
                    // area's bottom edge.
                    resultLabel.setX((bottomGroup.getWidth() / 2) - (resultLabel.getWidth() / 2));
                    resultLabel.setY(-30);
                    bottomGroup.addActor(resultLabel);
                    break;
                case 2:
                    resultLabel.setX((leftGroup.getWidth() / 2) - (resultLabel.getWidth() / 2));
                    resultLabel.setY(-30);
                    leftGroup.addActor(resultLabel);
                    break;
                case 3:
                    // On screens shorter than 640 pixels the top player's label goes on the stage,
                    // 70 pixels below the top. Its right edge lands at topGroup's left edge plus
                    // the last card's width minus 10; cardImage here is the last card from the
                    // loop above.
                    if(ScreenScale.screenHeight < 640) {
                        lowResResultLabel = new Label(fullName + " : " + winLose, labelStyle);
                        lowResResultLabel.setX((topGroup.getX() - lowResResultLabel.getWidth() + cardImage.getWidth() - 10));
                        lowResResultLabel.setY(ScreenScale.screenHeight - 70);
                        getStage().addActor(lowResResultLabel);
                    }
                    else {
                        resultLabel.setX((topGroup.getWidth() / 2) - (resultLabel.getWidth() / 2));
                        resultLabel.setY(-30);
                        topGroup.addActor(resultLabel);
                    }
                    break;
                case 4:
                    resultLabel.setX((rightGroup.getWidth() / 2) - (resultLabel.getWidth() / 2));
                    resultLabel.setY(-30);
                    rightGroup.addActor(resultLabel);
                    break;
            }
        }
    }

    /**
     * Hides the detail panel and lays out a finished hand for two to four players. dealerJV and
     * topJV must be non-null because their names are read directly, while leftJV and rightJV may
     * be null for empty seats. The player whose fullname equals the SmartFox user's "fullname"
     * variable goes to position 1, and the others are rotated around the table.
     */
    void showResults(JsonValue dealerJV, JsonValue topJV, JsonValue leftJV, JsonValue rightJV){
        lobbyContentPanel.setVisible(false);

        // Built before any placeResult call, since each result label uses it.
        labelStyle = new Label.LabelStyle();
        labelStyle.font = GameState.app.game.getAssets().dialogFont;
        labelStyle.fontColor = Color.WHITE;
        labelStyle.background = GameState.app.game.getAssets().getDrawable("result");

        // the local player's result always goes to position 1
        if (dealerJV.getString("fullname").equals(GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue())) {
            // Two players: the opponent sits opposite at position 3, and the left and right areas
            // stay empty.
            if(leftJV == null && rightJV == null){
                placeResult(dealerJV,1);
                placeResult(topJV,3);
            }
            // Three players fill the bottom, left and top; the right area is left out.
            if(leftJV != null && rightJV == null){
                placeResult(dealerJV,1);
                placeResult(topJV,2);
                placeResult(leftJV,3);
            }
            if(leftJV != null && rightJV != null){
                placeResult(dealerJV,1);
                placeResult(topJV,2);
                placeResult(leftJV,3);
                placeResult(rightJV,4);
            }
        }
        // When topJV is the local player, dealerJV takes the seat topJV would have had, so the
        // order becomes top, dealer, left, right.
        if (topJV.getString("fullname").equals(GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue())) {
            if(leftJV == null && rightJV == null){
                placeResult(topJV,1);
                placeResult(dealerJV,3);
            }
            if(leftJV != null && rightJV == null){
                placeResult(topJV,1);
                placeResult(dealerJV,2);
                placeResult(leftJV,3);
            }
            if(leftJV != null && rightJV != null){
                placeResult(topJV,1);
                placeResult(dealerJV,2);
                placeResult(leftJV,3);
                placeResult(rightJV,4);
            }
        }
        // leftJV can only match in three- or four-player hands; the local player moves to the
        // bottom, and dealer, top and right follow at 2, 3 and 4.
        if(leftJV != null && leftJV.getString("fullname").equals(GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue())) {
            if (leftJV != null && rightJV == null) {
                placeResult(leftJV, 1);
                placeResult(dealerJV, 2);
                placeResult(topJV, 3);
            }
            if (leftJV != null && rightJV != null) {
                placeResult(leftJV, 1);
                placeResult(dealerJV, 2);
                placeResult(topJV, 3);
                placeResult(rightJV, 4);
            }
        }
        // Puts rightJV at the bottom, then topJV on the left, leftJV on top and dealerJV on the
        // right.
        if(rightJV != null && rightJV.getString("fullname").equals(GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue())) {
            placeResult(rightJV,1);
            placeResult(topJV,2);
            placeResult(leftJV,3);
            placeResult(dealerJV,4);
        }
        // Only the areas a hand of this size uses go on the stage: all four for four players,
        // bottom, left and top for three, and bottom and top for two.
        if(leftJV != null && rightJV != null) {
            getStage().addActor(bottomGroup);
            getStage().addActor(leftGroup);
            getStage().addActor(rightGroup);
            getStage().addActor(topGroup);
        }
        if(leftJV != null && rightJV == null) {
            getStage().addActor(bottomGroup);
            getStage().addActor(leftGroup);
            getStage().addActor(topGroup);
        }
        if(leftJV == null && rightJV == null){
            getStage().addActor(bottomGroup);
            getStage().addActor(topGroup);
        }
        // The info labels are added whatever the player count.
        getStage().addActor(bottomLeftGroup);
    }
    /**
     * bottomGroup must exist before buildBottomLeft runs, because that method sizes itself from
     * bottomGroup.
     */
    private void buildLayout() {
        buildLeftGroups();
        buildRightGroups();
        buildBottomGroups();
        buildTopGroups();
        buildBottomLeft();
    }

    /**
     * With a card size of W by H, the area is 5W - 40 wide, which fits five cards at a step of W -
     * 10. It is 3H - 2H/5 tall: three rows, each raised H - H/5 above the one below, so rows
     * overlap by H/5. Example: W 60 and H 100 give 260 by 260, with rows at y 0, 80 and 160.
     */
    private void buildTopGroups() {
        topGroup = new Group();
        topGroup.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        topGroup.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        topGroup.setName("group_top");
        // Centred horizontally, with its top edge 30 pixels below the top of the screen.
        topGroup.setPosition(ScreenScale.screenWidth / 2 - topGroup.getWidth() / 2, ScreenScale.screenHeight - 30 - topGroup.getHeight());

        topGroup1 = new Group();
        topGroup1.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        topGroup1.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        topGroup1.setName("group_top_group1");
        topGroup1.setPosition(0,0);
        topGroup2 = new Group();
        topGroup2.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        topGroup2.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        topGroup2.setName("group_top_group2");
        topGroup2.setPosition(0, topGroup1.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        topGroup3 = new Group();
        topGroup3.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        // Three cards need 3W - 20, and starting at x W - 10 centres this row over the five-card
        // rows; in the example it spans 50 to 210 inside 260.
        topGroup3.setWidth((GameState.app.game.getAssets().extraDeckWidth * 3 - 20));
        topGroup3.setName("group_top_group3");
        topGroup3.setPosition(topGroup2.getX() + GameState.app.game.getAssets().extraDeckWidth - 10, topGroup2.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        // Children draw in the order added, so each lower row is drawn over the bottom of the row
        // above it.
        topGroup.addActor(topGroup3);
        topGroup.addActor(topGroup2);
        topGroup.addActor(topGroup1);
    }

    /**
     * Same three-row layout as the top area, centred horizontally near the bottom of the screen.
     */
    private void buildBottomGroups() {
        bottomGroup = new Group();
        bottomGroup.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        bottomGroup.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        bottomGroup.setName("group_bottom");
        // Screens shorter than 640 pixels place it 20 pixels from the bottom instead of 50.
        if(ScreenScale.screenHeight < 640)
            bottomGroup.setPosition(ScreenScale.screenWidth / 2 - bottomGroup.getWidth() / 2, 20);
            else
            bottomGroup.setPosition(ScreenScale.screenWidth / 2 - bottomGroup.getWidth() / 2, 50);

        bottomGroup1 = new Group();
        bottomGroup1.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        bottomGroup1.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        bottomGroup1.setName("group_bottom_group1");
        bottomGroup1.setPosition(0,0);
        bottomGroup2 = new Group();
        bottomGroup2.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        bottomGroup2.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        bottomGroup2.setName("group_bottom_group2");
        bottomGroup2.setPosition(0, bottomGroup1.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        bottomGroup3 = new Group();
        bottomGroup3.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        bottomGroup3.setWidth((GameState.app.game.getAssets().extraDeckWidth * 3 - 20));
        bottomGroup3.setName("group_bottom_group3");
        bottomGroup3.setPosition(bottomGroup2.getX() + GameState.app.game.getAssets().extraDeckWidth - 10, bottomGroup2.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        bottomGroup.addActor(bottomGroup3);
        bottomGroup.addActor(bottomGroup2);
        bottomGroup.addActor(bottomGroup1);
    }


    /**
     * Same three-row layout, placed 40 pixels in from the right edge and centred vertically.
     */
    private void buildRightGroups() {
        rightGroup = new Group();
        rightGroup.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        rightGroup.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        rightGroup.setName("group_right");
        rightGroup.setPosition(ScreenScale.screenWidth - 40 - rightGroup.getWidth(), ScreenScale.screenHeight / 2 - rightGroup.getHeight() / 2);

        rightGroup1 = new Group();
        rightGroup1.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        rightGroup1.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        rightGroup1.setName("group_right_group1");
        rightGroup1.setPosition(0,0);
        rightGroup2 = new Group();
        rightGroup2.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        rightGroup2.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        rightGroup2.setName("group_right_group2");
        rightGroup2.setPosition(0, rightGroup1.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        rightGroup3 = new Group();
        rightGroup3.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        rightGroup3.setWidth((GameState.app.game.getAssets().extraDeckWidth * 3 - 20));
        rightGroup3.setName("group_right_group3");
        rightGroup3.setPosition(rightGroup2.getX() + GameState.app.game.getAssets().extraDeckWidth - 10, rightGroup2.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        rightGroup.addActor(rightGroup3);
        rightGroup.addActor(rightGroup2);
        rightGroup.addActor(rightGroup1);
    }

    /**
     * Same three-row layout, placed 20 pixels from the left edge and centred vertically.
     */
    private void buildLeftGroups() {
        leftGroup = new Group();
        leftGroup.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        leftGroup.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        leftGroup.setName("group_left");
        leftGroup.setPosition(20, ScreenScale.screenHeight / 2 - leftGroup.getHeight() / 2);

        leftGroup1 = new Group();
        leftGroup1.setHeight((GameState.app.game.getAssets().extraDeckHeight * 3 - ((GameState.app.game.getAssets().extraDeckHeight * 2) / 5)));
        leftGroup1.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        leftGroup1.setName("group_left_group1");
        leftGroup1.setPosition(0,0);
        leftGroup2 = new Group();
        leftGroup2.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        leftGroup2.setWidth((GameState.app.game.getAssets().extraDeckWidth * 5 - 40));
        leftGroup2.setName("group_left_group2");
        leftGroup2.setPosition(0, leftGroup1.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        leftGroup3 = new Group();
        leftGroup3.setHeight(GameState.app.game.getAssets().extraDeckHeight);
        leftGroup3.setWidth((GameState.app.game.getAssets().extraDeckWidth * 3 - 20));
        leftGroup3.setName("group_left_group3");
        leftGroup3.setPosition(leftGroup2.getX() + GameState.app.game.getAssets().extraDeckWidth - 10, leftGroup2.getY() + GameState.app.game.getAssets().extraDeckHeight - GameState.app.game.getAssets().extraDeckHeight / 5);

        leftGroup.addActor(leftGroup3);
        leftGroup.addActor(leftGroup2);
        leftGroup.addActor(leftGroup1);
    }

    /**
     * Sizes the info group from bottomGroup, at three sevenths of its height and its full width,
     * and places it at the stage origin.
     */
    private void buildBottomLeft() {
        bottomLeftGroup = new Group();
        bottomLeftGroup.setPosition(0,0);
        bottomLeftGroup.setHeight((bottomGroup.getHeight() / 7) * 3);
        bottomLeftGroup.setWidth(bottomGroup.getWidth());
        bottomLeftGroup.setName("group_bot_left");

        firstInfoLabel = new Label("", GameState.app.game.getAssets().balanceLabelStyle);
        // The gap is the group height cut to an int and then divided by four in integer
        // arithmetic. With a 260-pixel bottomGroup the group is about 111.4 tall, which gives 27.
        // Each later label sits one label height plus that gap above the one before.
        firstInfoLabel.setPosition(20,(int)bottomLeftGroup.getHeight() / 4);
        secondInfoLabel = new Label("", GameState.app.game.getAssets().balanceLabelStyle);
        secondInfoLabel.setPosition(20,firstInfoLabel.getY() + firstInfoLabel.getHeight() + (int)bottomLeftGroup.getHeight() / 4);
        thirdInfoLabel = new Label("", GameState.app.game.getAssets().balanceLabelStyle);
        thirdInfoLabel.setPosition(20,secondInfoLabel.getY() + secondInfoLabel.getHeight() + (int)bottomLeftGroup.getHeight() / 4);

        bottomLeftGroup.addActor(firstInfoLabel);
        bottomLeftGroup.addActor(secondInfoLabel);
        bottomLeftGroup.addActor(thirdInfoLabel);
    }

    private void initialize() {
        initViews();
    }

    /**
     * Later stage actors draw above earlier ones, so the detail panel covers the statement layout,
     * which covers the top bar.
     */
    private void initViews() {
        addBackKeyListener();
        addTopBar();
        addStatementPanel();
        addDetailPanel();
    }

    private void addStatementPanel() {
        gameLayout = new GameLayout(this);
        getStage().addActor(gameLayout);
    }

    /**
     * Gives the top bar a new BalanceBox child and hooks the shared home button to a
     * HallReturnListener for this screen.
     */
    private void addTopBar() {
        toggleTopBar = new ToggleTopBar(this);
        toggleTopBar.balanceBox = new BalanceBox();
        toggleTopBar.addActor(toggleTopBar.balanceBox);

        getStage().addActor(toggleTopBar);
        GameState.app.game.getAssets().homeButton.addListener(new HallReturnListener(this));
    }

    /**
     * Rebuilds the statement table from statements. Each entry's win_lose string is parsed as a
     * double, added to the total, formatted with the game's currency format and shown in a new
     * LobbyRow linked to the bottom panel. Each row is also recorded in GameState under its gamble
     * date. Must run on the render thread with a non-null list; StatementResponseListener returns
     * before calling it when parsing fails.
     */
    final void populateRows() {
        // Cleared first so a reload replaces the rows instead of adding to them.
        gameLayout.midPanel.rowTable.clearChildren();
        FileLogger.log("Size: " + statements.size());
        double total = 0;
        for (StatementJSON statement : statements) {
            double parsedBalance = Double.parseDouble(statement.getWin_lose());
            total += parsedBalance;
            String stakeStr = GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, parsedBalance);
            LobbyRow row = new LobbyRow(statement, stakeStr, gameLayout.bottomPanel);
            GameState.statementRowsByDate.put(statement.getGamble_date(), row);
            gameLayout.midPanel.rowTable.add(row).padTop(1);
            gameLayout.midPanel.rowTable.row();
        }
        String totalStr = GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, total);
        totalLabel.setText(totalStr);

        // A zero total counts as a gain and shows in gold. Example: win_lose values 150.5 and -200
        // sum to -49.5, shown in red; an empty list shows 0 in gold.
        if (total >= 0) {
            totalLabel.setColor(Color.GOLD);
        } else {
            totalLabel.setColor(Color.RED);
        }
    }

    /**
     * Posts a StatementRefresher that runs on the render thread before the next frame;
     * DetailResponseListener and sortBy both go through here.
     */
    final void scheduleRefresh() {
        Gdx.app.postRunnable(new StatementRefresher(this));
    }

    /**
     * Created hidden and added to the stage last, so it draws above the other panels.
     */
    private void addDetailPanel() {
        lobbyContentPanel = new LobbyContentPanel(this);
        lobbyContentPanel.setVisible(false);
        getStage().addActor(this.lobbyContentPanel);
    }

    /**
     * showCards, requestStatements and requestDetails only post runnables, so each returns at once
     * and its work starts on the render thread before the next frame.
     */
    public void showCards(final int gambleId) {
        Gdx.app.postRunnable(new CardDetailRequest(this,gambleId));
    }

    public void requestStatements(final String fromDate, final String toDate) {
        Gdx.app.postRunnable(new StatementRequest(this, fromDate, toDate));
    }

    public void requestDetails(String date) {
        Gdx.app.postRunnable(new DetailRequest(this, date));
    }

    /**
     * Maps a header name to a StatementDetail comparator, and any other name leaves details
     * untouched. Each accepted call sorts details in place, ascending first and reversed on the
     * next call, then clears the detail table and schedules a rebuild. details must already be
     * loaded. Example: clicking the time header sorts with byPlayedAt ascending, and clicking
     * stake next sorts by stake descending, because the direction flag is shared.
     */
    public void sortBy(final String headerName) {
        Comparator<StatementDetail> crit = null;
        switch (headerName) {
            case "lblTimeHeader":
                crit = StatementDetail.byPlayedAt;
                break;
            case "lblGameIDHeader":
                crit = StatementDetail.byCode;
                break;
            case "lblWLHeader":
                crit = StatementDetail.byWinLose;
                break;
            case "lblComHeader":
                crit = StatementDetail.byCom;
                break;
            case "lblStakeHeader":
                crit = StatementDetail.byStake;
                break;
        }
        if (crit != null) {
            if (sortAscending) {
                sortAscending = false;
                // Collections.sort is stable, so entries that compare equal keep their previous
                // relative order.
                Collections.sort(details, crit);
            } else {
                sortAscending = true;
                Collections.sort(details, Collections.reverseOrder(crit));
            }
            lobbyContentPanel.footerPanel.rowTable.clearChildren();
            scheduleRefresh();
        }
    }

    /**
     * Sets the hall background image and turns on the base screen's back-key handling; initViews
     * calls it before adding any panel.
     */
    public void addBackKeyListener() {
        setBackgroundImage(GameState.app.game.getAssets().hallBgRegion);
        setBackKeyEnabled(true);
    }
}
