/*
 * Builds one row actor for the lobby lists, with a separate constructor for each kind of data: a
 * statement detail line, a statement total, a system chat message, or a room listing. Each
 * constructor sizes the row from its parent and adds a "contentJ1" background image first, so it
 * draws beneath everything. Labels are then laid out left to right, each one's x being the
 * previous label's x plus its width. The select listeners later swap that background for a
 * highlighted image and reinsert it before the first label to keep that order. Only message and
 * room rows get a select listener.
 */
package com.melsaro.ui;

import com.a.game.GameConstants;
import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.melsaro.bo.StatementDetail;
import com.melsaro.bo.StatementJSON;
import com.melsaro.bo.SystemMessage;

import sfs2x.client.entities.Room;

public class LobbyRow extends DialogFlags {
    /**
     * lockIcon is built for every room row but is only added as a child when the room is password
     * protected. Its width still shifts the name label in both cases.
     */
    public Image background, lockIcon;
    public Room room;
    /**
     * Each constructor sets only the data, parent and label fields of its own row kind. Fields of
     * the other kinds stay null.
     */
    public LobbyContentPanel detailParent;
    public TransactionHeader statementParent;
    public StatementJSON statementJson;
    public String total;
    public SystemMessage systemMessage;
    private ChatPanel messageParent;
    public StatementDetail detail;
    private RoomListPanel roomParent;
    public Label roomNameLabel, gameIdLabel, roomStakeLabel, minToPlayLabel, spectatorsLabel, playersLabel, maxPlayersLabel,
    dateLabel, totalLabel, totalWlLabel, winLoseLabel, detailStakeLabel, timeLabel, messageLabel, detailTimeLabel;

    /**
     * Detail row. Columns are fractions of the column header width: a quarter for the game id, an
     * eighth each for time, win/lose and stake, and three eighths less 20 for the total. With an
     * 800 header the widths are 200, 100, 100, 100 and 280, and starting at x = 20 the row ends at
     * exactly 800.
     */
    public LobbyRow(StatementDetail detail, LobbyContentPanel parentBox) {
        super();
        this.detail = detail;
        this.detailParent = parentBox;
        setWidth(parentBox.columnHeader.getWidth());
        setHeight(parentBox.columnHeader.getHeight());
        background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
        background.setWidth(parentBox.columnHeader.getWidth());
        background.setHeight(parentBox.columnHeader.getHeight());
        background.setName("background");
        addActor(background);
        gameIdLabel = new Label(detail.code, GameState.app.game.getAssets().moneyLabelStyle);
        gameIdLabel.setName("gameId");
        // The cast applies to the width before dividing, so the division is integer and truncates.
        // An 810 width gives 202, not 202.5.
        gameIdLabel.setWidth((int) parentBox.columnHeader.getWidth() / 4);
        gameIdLabel.setHeight(parentBox.columnHeader.getHeight());
        gameIdLabel.setX(20);
        addActor(gameIdLabel);
        detailTimeLabel = new Label(detail.getPlayed_at(), GameState.app.game.getAssets().moneyLabelStyle);
        detailTimeLabel.setName("timeDetail");
        detailTimeLabel.setWidth((int) parentBox.columnHeader.getWidth() / 8);
        detailTimeLabel.setHeight(parentBox.columnHeader.getHeight());
        detailTimeLabel.setX(gameIdLabel.getX() + gameIdLabel.getWidth());
        addActor(detailTimeLabel);
        winLoseLabel = new Label(detail.getDisplayWinLose(), GameState.app.game.getAssets().moneyLabelStyle);
        winLoseLabel.setName("wl");
        winLoseLabel.setWidth((int) parentBox.columnHeader.getWidth() / 8);
        winLoseLabel.setHeight(parentBox.columnHeader.getHeight());
        winLoseLabel.setX(detailTimeLabel.getX() + detailTimeLabel.getWidth());
        addActor(winLoseLabel);
        // The display stake is parsed with Double.parseDouble, so a non-numeric stake throws
        // NumberFormatException and the row is not built.
        detailStakeLabel = new Label(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(detail.getDisplayStake())), GameState.app.game.getAssets().moneyLabelStyle);
        detailStakeLabel.setName("stake");
        detailStakeLabel.setWidth((int) parentBox.columnHeader.getWidth() / 8);
        detailStakeLabel.setHeight(parentBox.columnHeader.getHeight());
        detailStakeLabel.setX(winLoseLabel.getX() + winLoseLabel.getWidth());
        addActor(detailStakeLabel);
        totalWlLabel = new Label(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, detail.getTotalWL()), GameState.app.game.getAssets().moneyLabelStyle);
        totalWlLabel.setName("com");
        totalWlLabel.setWidth((int) parentBox.columnHeader.getWidth() / 8 * 3 - 20);
        totalWlLabel.setHeight(parentBox.columnHeader.getHeight());
        totalWlLabel.setX(detailStakeLabel.getX() + detailStakeLabel.getWidth());
        addActor(totalWlLabel);
    }

    /**
     * Statement total row. The date takes a quarter of the table width and the total takes three
     * quarters less the 20 left margin. An 800 table gives 200 and 580.
     */
    public LobbyRow(StatementJSON statement, String amount, TransactionHeader parentBox) {
        super();
        statementJson = statement;
        total = amount;
        statementParent = parentBox;
        setWidth(parentBox.table.getWidth());
        setHeight(parentBox.table.getHeight());
        background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
        background.setWidth(parentBox.table.getWidth());
        background.setHeight(parentBox.table.getHeight());
        background.setName("background");
        addActor(background);
        dateLabel = new Label(statementJson.getGamble_date(), GameState.app.game.getAssets().moneyLabelStyle);
        dateLabel.setName("Date");
        dateLabel.setWidth((int) parentBox.table.getWidth()/4);
        dateLabel.setHeight((int) parentBox.table.getHeight());
        dateLabel.setX(20);
        addActor(dateLabel);
        totalLabel = new Label(total, GameState.app.game.getAssets().moneyLabelStyle);
        totalLabel.setName("Total");
        totalLabel.setWidth((int) parentBox.table.getWidth()/4 * 3 - 20);
        totalLabel.setHeight((int) parentBox.table.getHeight());
        totalLabel.setX(dateLabel.getX() + dateLabel.getWidth());
        // The colour follows the statement's win/lose value, not the amount shown. Zero or above
        // is gold and below zero is red. A non-numeric win/lose value throws here.
        if(Double.parseDouble(statement.getWin_lose())>=0) {
            totalLabel.setColor(Color.GOLD);
        } else {
            totalLabel.setColor(Color.RED);
        }
        addActor(totalLabel);

    }

    /**
     * Message row. Its height is a ninth of the panel height, the same fraction
     * MessageRowSelectListener uses when it rebuilds the background.
     */
    public LobbyRow(SystemMessage content, ChatPanel panel) {
        super();
        systemMessage = content;
        messageParent = panel;
        setWidth(panel.getWidth());
        setHeight((int)panel.getHeight()/9);
        background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
        background.setWidth(panel.getWidth());
        background.setHeight((int)panel.getHeight()/9);
        background.setName("background");
        addActor(background);
        timeLabel = new Label(content.getTimestampMessage(), GameState.app.game.getAssets().moneyLabelStyle);
        timeLabel.setName("Time");
        timeLabel.setWidth((int) panel.getWidth()/4);
        timeLabel.setHeight((int) panel.getHeight()/9);
        timeLabel.setX(20);
        addActor(timeLabel);
        messageLabel = new Label(content.getContentMessage(), GameState.app.game.getAssets().moneyLabelStyle);
        messageLabel.setName("MessageContent");
        messageLabel.setWidth((int) panel.getWidth()/4*3);
        messageLabel.setHeight((int) panel.getHeight()/9);
        // The message label is offset by a full quarter of the panel width rather than by
        // timeLabel's width. The two match up to the truncation applied to timeLabel's width: 810
        // gives 202.5 here against a 202 label.
        messageLabel.setX(timeLabel.getX() + panel.getWidth()/4);
        addActor(messageLabel);
        // Lets a tap highlight this row and restore the previously selected message row.
        addListener(new MessageRowSelectListener(this));
    }

    /**
     * Room row. Its height follows the room list header and its columns are built from tenths of
     * the panel width.
     */
    public LobbyRow(Room roomInfo, RoomListPanel roomListPanel){
        super();
        room = roomInfo;

        roomParent = roomListPanel;
        setWidth(roomListPanel.getWidth());
        setHeight(roomListPanel.header.header.getHeight());

        background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
        background.setWidth(roomListPanel.getWidth());
        background.setHeight(roomListPanel.header.header.getHeight());
        background.setName("background");
        addActor(background);

        // The lock image is loaded from the resource directory for every room row, whether or not
        // the icon is shown.
        String fileName = GameState.app.game.getAssets().resourceDir + "/lock.png";
        lockIcon = new Image(new Texture(fileName));
        lockIcon.setX(5);
        if (roomInfo.isPasswordProtected())
        {
            lockIcon.setName("lock");
            // Centres the icon vertically. A 40 row with a 16 icon gives y = 20 - 8 = 12.
            lockIcon.setY((int) getHeight()/2 - lockIcon.getHeight()/2);
            addActor(lockIcon);
        }
        roomNameLabel = new Label(roomInfo.getName(), GameState.app.game.getAssets().moneyLabelStyle);
        roomNameLabel.setName("tableName");
        // The name width is a tenth of the panel plus 30, less the icon width and a 10 gap. An 800
        // panel with a 16 icon gives 80 + 30 - 16 - 10 = 84, starting at x = 5 + 16 + 5 = 26.
        roomNameLabel.setWidth(((int) roomListPanel.getWidth()/10) + 30 - lockIcon.getWidth() - 10);
        roomNameLabel.setHeight(roomListPanel.header.header.getHeight());
        roomNameLabel.setX(lockIcon.getX() + lockIcon.getWidth() + 5);


        addActor(roomNameLabel);

        // The "stake" room variable is read as a string and parsed as a double for display, so a
        // non-numeric value throws and the row is not built.
        roomStakeLabel = new Label(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(roomInfo.getVariable("stake").getStringValue())), GameState.app.game.getAssets().moneyLabelStyle);
        roomStakeLabel.setName("stake");
        roomStakeLabel.setAlignment(Align.center);
        // The stake and minimum columns each take three tenths less 45. An 800 panel gives 80 * 3
        // - 45 = 195.
        roomStakeLabel.setWidth((int) roomListPanel.getWidth()/10 * 3 - 45);
        roomStakeLabel.setHeight(roomListPanel.header.header.getHeight());
        roomStakeLabel.setX(roomNameLabel.getX() + roomNameLabel.getWidth());


        addActor(roomStakeLabel);

        // The minimum to play is 200 times the stake, parsed here as an int. A stake of 5 shows
        // "$1000". A stake with a decimal part parses for the stake column above but throws
        // NumberFormatException here.
        minToPlayLabel = new Label("$" + Integer.parseInt(roomInfo.getVariable("stake").getStringValue()) * 200, GameState.app.game.getAssets().moneyLabelStyle);
        minToPlayLabel.setName("minToPlay");
        minToPlayLabel.setAlignment(Align.center);
        minToPlayLabel.setWidth((int) roomListPanel.getWidth()/10 * 3 - 45);
        minToPlayLabel.setHeight(roomListPanel.header.header.getHeight());
        minToPlayLabel.setX(roomStakeLabel.getX() + roomStakeLabel.getWidth());

        spectatorsLabel = new Label(roomInfo.getSpectatorCount() + "", GameState.app.game.getAssets().moneyLabelStyle);
        spectatorsLabel.setName("numSpectators");
        spectatorsLabel.setAlignment(Align.center);
        // The spectator, player and max player columns each take a tenth of the panel plus 20,
        // which is 100 on an 800 panel.
        spectatorsLabel.setWidth((int) roomListPanel.getWidth()/10 + 20 );
        spectatorsLabel.setHeight(roomListPanel.header.header.getHeight());
        spectatorsLabel.setX(minToPlayLabel.getX() + minToPlayLabel.getWidth());

        // disconnected players are kept in the room variable as a "[o]"-separated list
        String dc = roomInfo.getVariable("disconnect").getStringValue();
        // An empty string still splits into one empty element, which is why the count below checks
        // the first entry. "a[o]b" gives two entries.
        String arrDc[] = dc.split("\\[o\\]");

        int numDC = 0;

        if (arrDc.length > 0 && !arrDc[0].isEmpty())
            numDC = arrDc.length;

        // numDC and the user count are added as ints before "" is appended, because + evaluates
        // left to right. With 2 disconnected players and 3 users the label shows "5".
        playersLabel = new Label(numDC + roomInfo.getUserCount() + "", GameState.app.game.getAssets().moneyLabelStyle);
        playersLabel.setName("numPlayers");
        playersLabel.setAlignment(Align.center);
        playersLabel.setWidth((int) roomListPanel.getWidth()/10 + 20);
        playersLabel.setHeight(roomListPanel.header.header.getHeight());
        playersLabel.setX(spectatorsLabel.getX() + spectatorsLabel.getWidth());

        maxPlayersLabel = new Label(roomInfo.getMaxUsers() + "", GameState.app.game.getAssets().moneyLabelStyle);
        maxPlayersLabel.setName("maxPlayers");
        maxPlayersLabel.setAlignment(Align.center);
        maxPlayersLabel.setWidth((int) roomListPanel.getWidth()/10 + 20);
        maxPlayersLabel.setHeight(roomListPanel.header.header.getHeight());
        maxPlayersLabel.setX(playersLabel.getX() + playersLabel.getWidth());

        // These four labels are added only after all of them are positioned, and they are added
        // after the name and stake labels, so they draw above those.
        addActor(minToPlayLabel);
        addActor(spectatorsLabel);
        addActor(playersLabel);
        addActor(maxPlayersLabel);
        // RoomRowSelectListener reads the room from the touched actor's parent, so touches must
        // land on a direct child of this row.
        addListener(new RoomRowSelectListener(this));
    }
}
