/*
 * Connects one SmartFox client to the game's screens and keeps the shared table state in step with
 * what the server reports. The constructor creates the client and registers this object for each
 * event type, and dispatch routes each event by its type. Extension responses are routed a second
 * time by their "cmd" string. Most handlers read a "params" SFSObject and its "responseCode",
 * where 0 means success. On success they post a task to the libGDX render thread with
 * Gdx.app.postRunnable; otherwise they pass the code to handleRoomError or handleGameError, which
 * set the shared statusText and show an ErrorDialog. Outgoing requests go out as ExtensionRequests
 * whose replies come back under the same command names; the seat builders map server seat numbers
 * to screen positions relative to the local player's seat.
 */
package app.events;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.framework.core.app.GameApp;
import com.framework.core.settings.ScreenScale;
import com.a.game.FileLogger;
import com.a.game.GameConstants;
import com.melsaro.bo.SystemMessage;
import com.melsaro.bo.UserLobby;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.hud.layout.TableLayout;
import com.melsaro.tasks.TimerStatusUpdater;
import com.melsaro.game.PokerTable;
import com.melsaro.screens.GameScreen;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.screens.LoginScreen;
import com.melsaro.screens.StatementScreen;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.SFSRoom;
import sfs2x.client.entities.SFSUser;
import sfs2x.client.entities.User;
import sfs2x.client.entities.invitation.Invitation;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.LogoutRequest;
import sfs2x.client.requests.PrivateMessageRequest;
import sfs2x.client.requests.PublicMessageRequest;

/**
 * Implements IEventListener, so the single dispatch method receives every event type that
 * addListeners registers on the client.
 */
public class SmartFoxHandler implements IEventListener {
    /**
     * Countdown timer. onDrawCards, onGameEnd and onStartGame each cancel it and create a new
     * Timer that runs a TimerStatusUpdater every 1000 ms. onGetASeat cancels it and sets it to
     * null, while onRoomJoin and onLeftRoom cancel it but keep the reference. A cancelled
     * java.util.Timer cannot schedule again, so each place that starts a countdown builds a fresh
     * one.
     */
    public Timer timer;
    /**
     * Client created in addListeners. Every request method sends through it, so it must exist
     * before any of them is called.
     */
    public SmartFox smartFox;
    /**
     * Table screen, null until assigned from outside this class. Several handlers check it before
     * touching the table, but getTableView dereferences it without a check.
     */
    public GameScreen tableScreen;
    /**
     * Lobby screen. Its stage hosts the error dialogs from handleRoomError, and handleGameError
     * uses it whenever the table screen is not the one shown.
     */
    public LobbyScreen lobbyScreen;
    public LoginScreen loginScreen;
    public StatementScreen statementScreen;
    public String systemMessageText;
    public String systemMessageDates;
    /**
     * Task now scheduled on timer. It is replaced together with timer each time a countdown
     * starts.
     */
    TimerStatusUpdater countdownTask;
    /**
     * Becomes true after login and false after logout. Each change is made inside a posted
     * runnable, so it happens on the render thread.
     */
    public boolean connected = false;
    /**
     * Stored credentials. onConnection, onCryptoInit and connect log in with these two fields,
     * which are empty strings until set from outside.
     */
    public String loginName = "";
    public String loginPassword = "";
    public boolean ready = false;
    List<SystemMessage> systemMessages = new ArrayList<SystemMessage>();
    public boolean paused = false;
    public boolean inGame = false;
    /**
     * Parsed from the string "specialCard" of a successful drawCards response. It stays -1 until
     * the first deal.
     */
    int specialCard = -1;
    /**
     * Application that owns the screens. It is used to read and switch the current screen and to
     * reach the shared assets.
     */
    public GameApp game;

    /**
     * Stores the app, then creates and wires the client. game must be assigned first, because
     * later handlers read it.
     */
    public SmartFoxHandler(GameApp game) {
        this.game = game;
        addListeners();
    }

    /**
     * Maps room, lobby and account error codes to statusText. Codes 602, 1350, 1450, 1500 and
     * 1550 return early without the lobby dialog. Every other code falls through to the
     * maintenance check and the lobby dialog. The type argument is not read.
     */
    void handleRoomError(String type, int responseCode,
                                 SFSObject responseParams) {
        switch (responseCode) {
            case 550:
                // The top-up task is only queued here. Code 550 still breaks out of the switch, so
                // the lobby error dialog below is posted as well.
                Gdx.app.postRunnable(new ShowTopUpTask(this));
                GameState.app.game.getAssets().statusText = "Buy in lỗi";
                break;
            case 602:
                GameState.app.game.getAssets().statusText = "Phòng đang tạm khóa";
                // The create button is hidden on the render thread. Code 602 then returns, so it
                // gets no error dialog.
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        GameState.app.game.getAssets().createButton.setVisible(false);
                    }

                });
                return;
            case 700:
                GameState.app.game.getAssets().statusText = "Không thể tạo phòng";
                break;
            case 725:
                GameState.app.game.getAssets().statusText = "Không có quyền tạo phòng";
                break;
            case 735:
                GameState.app.game.getAssets().statusText = "Không đủ tiền tạo phòng";
                break;
            case 750:
                // Codes 750, 800 and 850 store the constant's name itself as the message text.
                GameState.app.game.getAssets().statusText = "CREATE_ROOM_NOT_ENOUGH_SETTINGS";
                break;
            case 800:
                GameState.app.game.getAssets().statusText = "GET_GAME_DEFAULT_SETTINGS_ERROR";
                break;
            case 850:
                GameState.app.game.getAssets().statusText = "GET_GAME_DEFAULT_SETTINGS_UNSUFFICTION_PERMISSION";
                break;
            case 1300:
                // 1300 is also the one code that sends a visible table screen back to the lobby
                // further down.
                GameState.app.game.getAssets().statusText = "Hệ thống đang bảo trì";
                break;
            case 1350:
                GameState.app.game.getAssets().statusText = "Không thể đổi pass";
                // A failed password change reopens the change-password input instead of showing
                // the dialog.
                Gdx.app.postRunnable(new ShowChangePasswordTask(this));
                return;
            case 1450:
                GameState.app.game.getAssets().statusText = "Đôỉ tên lỗi";
                // Codes 1450, 1500 and 1550 each reopen the name input and return. The statusText
                // set here is the only error text this method leaves for them.
                Gdx.app.postRunnable(new ShowNameInputTask(this));
                return;
            case 1500:
                GameState.app.game.getAssets().statusText = "Tên đã tồn tại";
                Gdx.app.postRunnable(new ShowNameInputTask(this));
                return;
            case 1550:
                GameState.app.game.getAssets().statusText = "Tên không được chứa ký tự lạ";
                Gdx.app.postRunnable(new ShowNameInputTask(this));
                return;
            case 1750:
                GameState.app.game.getAssets().statusText = "Tài khoản của bạn đã bị khóa";
                break;
            // An unknown code leaves statusText as it was, so the dialog below shows
            // whatever message was set last.
            default:
                break;
        }
        // For maintenance while tableScreen is set, the table screen is disposed and the lobby
        // becomes both the screen and the input processor. libGDX runs posted runnables in the
        // order they were posted, so the lobby dialog posted below appears after the switch.
        if (tableScreen != null && responseCode == 1300) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    tableScreen.dispose();
                    game.setScreen(lobbyScreen);
                    Gdx.input.setInputProcessor(lobbyScreen.getStage());
                }
            });
        }

        // All codes that break out of the switch end in a dialog on the lobby stage, even while
        // the table screen is showing. If lobbyScreen is null, no dialog is shown. The dialog is
        // posted so it is built on the render thread.
        if (lobbyScreen != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    GameState.app.game.getAssets().dialog = new ErrorDialog(
                            GameState.app.game.getAssets().statusText, false, false,
                            lobbyScreen).show(lobbyScreen.getStage());
                }
            });
        }
    }

    private void onSeatChanged(User user, List<String> changedVars,
                               final int seatId) {

    }

    /**
     * Answer to requestCardsResend. The whole event goes to GameStateHandler on the render thread.
     */
    private void onResendCards(final BaseEvent evt) {
        Gdx.app.postRunnable(new GameStateHandler(this, evt));
    }

    /**
     * Answer to requestSeatResend. The whole event goes to RoomJoinTask on the render thread.
     */
    private void onResendSeat(final BaseEvent evt) {
        Gdx.app.postRunnable(new RoomJoinTask(this, evt));

    }

    /**
     * Handles the "BAN" command. Code 0 passes the banned user to UserCheckTask, and any other
     * code goes to the table error handler.
     */
    private void onBan(final BaseEvent evt) {
        SFSObject responseParams = (SFSObject) evt.getArguments().get("params");
        int responseCode = 0;
        try {
            // getInt returns a boxed Integer, so a missing key unboxes null and throws. That
            // exception, and one from a null params object, is caught and leaves the code at 0,
            // which counts as success.
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode == 0) {
            // banned is set only on a successful ban notice. An error leaves it as it was.
            GameState.banned = true;

            // Unlike responseCode, "id" has no fallback, so a success notice without it throws
            // here.
            int id = responseParams.getInt("id");

            // The id is looked up among the users this client knows. The result goes to the task
            // as it is, null included.
            final User user = smartFox.getUserManager().getUserById(id);
            Gdx.app.postRunnable(new UserCheckTask(this, user));

        } else {
            handleGameError("onBan", responseCode, responseParams);
        }
    }

    /**
     * Handles the "KICK" reply to kickUser. Code 0 lets SeatLeaveTask clear the kicked user's
     * seat, 1700 uses SeatClearTask instead, and any other code goes to handleGameError.
     */
    private void onKick(final BaseEvent evt) {
        SFSObject responseParams = (SFSObject) evt.getArguments().get("params");
        int responseCode = 0;
        try {
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode == 0) {
            int id = responseParams.getInt("id");

            final User user = smartFox.getUserManager().getUserById(id);
            Gdx.app.postRunnable(new SeatLeaveTask(this, user));

        } else if (responseCode == 1700) {
            int id = responseParams.getInt("id");

            final User user = smartFox.getUserManager().getUserById(id);
            Gdx.app.postRunnable(new SeatClearTask(this, user));

        } else {
            handleGameError("onKick", responseCode, responseParams);
        }
    }

    /**
     * Handles the "leftRoom" command, which is also the reply to sendLeftRoom. Success is split by
     * the "seatid" key (lower-case d), 1600 marks a seat as left, and other codes go to
     * handleGameError.
     */
    private void onLeftRoom(final BaseEvent evt) {
        SFSObject responseParams = (SFSObject) evt.getArguments().get("params");
        int responseCode = 0;
        try {
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode == 0) {
            // The leave sound is played straight from this thread rather than posted, and before
            // "id" or "seatid" are read.
            GameState.app.game.getAssets().leftRoomSound.play();

            int id = responseParams.getInt("id");
            final int seatId = responseParams.getInt("seatid");
            final User fromUser = smartFox.getUserManager().getUserById(id);
            final Room room = smartFox.getLastJoinedRoom();

            if (seatId != -1) {
                // The room passed on is the client's last joined room, not a room taken from the
                // response.
                Gdx.app.postRunnable(new UserLeftRoomTask(this, fromUser, seatId, room));
            } else {

                // The seat reset is skipped for seatId -1, so only the player's own leave clears
                // the countdown and the top panel. The leave must also come while a timer exists;
                // other players' unseated leaves change nothing.
                if (fromUser.isItMe() && timer != null) {
                    // Only the timer is cancelled here; countdownTask is left as it is, and the
                    // next countdown replaces both.
                    timer.cancel();
                    game.getAssets().topPanel.clearChildren();
                    // The top panel is shifted left of centre by five spacings plus 20. For
                    // example, width 800 and deckWidth 60 give 400 - 300 - 20 = 80. As in
                    // onRoomJoin, Y = screen height puts it on the top edge.
                    GameState.app.game.getAssets().topPanel.setX(ScreenScale.screenWidth / 2.0F
                            - GameState.app.game.getAssets().deckWidth * 5.0F - 20.0F);
                    GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight);
                }
            }
        } else if (responseCode == 1600) {
            // Code 1600 carries the same "id" and "seatid" keys as success, but the seat is only
            // marked as left through MarkSeatLeftTask.
            int id = responseParams.getInt("id");
            int seatId = responseParams.getInt("seatid");
            final User fromUser = smartFox.getUserManager().getUserById(id);

            Gdx.app.postRunnable(new MarkSeatLeftTask(this, seatId, fromUser));

        } else {
            handleGameError("onLeftRoom", responseCode, responseParams);
        }
    }

    /**
     * Reply to requestRoomInfo. Success and failure codes both go to LobbyResponseTask with the
     * full params, so that task decides what each code means.
     */
    private void onViewInfoRoom(final BaseEvent evt) {
        SFSObject responseParams = (SFSObject) evt.getArguments().get("params");
        // Here the code is read without a fallback, so a missing responseCode throws on this
        // thread.
        int responseCode = responseParams.getInt("responseCode");
        final int currentResponseCode = responseCode;
        final SFSObject currentResponseParams = responseParams;
        Gdx.app.postRunnable(new LobbyResponseTask(this, currentResponseCode, currentResponseParams));

    }

    /**
     * Every maintenance message goes through handleRoomError. With code 1300 that disposes a shown
     * table screen and returns to the lobby. A missing code throws, because it is read with no
     * fallback.
     */
    private void onMaintenance(final BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        handleRoomError("onMaintenance",
                responseParams.getInt("responseCode"), responseParams);
    }

    /**
     * Server-driven toggle: true adds the start button, false removes it, and both only while a
     * table screen exists. addActorIfAbsent and removeActorIfPresent take a key string, so
     * repeated messages do not stack copies.
     */
    private void onStartGameButton(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        final boolean status = responseParams.getBool("StartGameButton");

        // A missing "StartGameButton" key unboxes null and throws here. The buttons change on the
        // render thread, which draws the table.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (status && tableScreen != null) {
                    getTableView().addActorIfAbsent("startGameButton", GameState.app.game.getAssets().startGameButton);
                }
                if (!status && tableScreen != null) {
                    getTableView().removeActorIfPresent("startGameButton", GameState.app.game.getAssets().startGameButton);
                }

                // The standup button is added on either value. This call is outside the
                // tableScreen check, so the table screen must be set by the time the runnable
                // runs.
                getTableView().addActorIfAbsent("standupButton",
                        GameState.app.game.getAssets().standupButton);
            }
        });
    }

    /**
     * Reply to changeFullName. Success rewrites the lobby name label from this client's current
     * "fullname" user variable; failure goes to handleRoomError, where 1450, 1500 and 1550 reopen
     * the name input.
     */
    private void onChangeFullName(final BaseEvent evt) {
        final SFSObject responseParams = (SFSObject) evt.getArguments().get(
                "params");
        int responseCode = responseParams.getInt("responseCode");

        if (responseCode == 0) {

            // Unlike most success paths, the label is changed directly on the calling thread, not
            // through postRunnable, and lobbyScreen must be set.
            lobbyScreen.topBar.avatarPanel.nameLabel
                    .setText(GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue());
            lobbyScreen.topBar.avatarPanel.nameLabel.setColor(Color.GOLD);
            // Centres the label under the avatar panel: x = panelWidth / 2 - labelWidth / 2, so a
            // panel 120 wide and a label 80 wide give x = 20. y = -10 puts it 10 units below the
            // panel's origin.
            lobbyScreen.topBar.avatarPanel.nameLabel.setPosition(lobbyScreen.topBar.avatarPanel.getWidth() / 2.0F - lobbyScreen.topBar.avatarPanel.nameLabel.getWidth() / 2.0F, -10.0F);
            lobbyScreen.topBar.avatarPanel.nameLabel.setAlignment(Align.center);
        } else {
            handleRoomError("onChangeFullName", responseCode, responseParams);
        }
    }

    /**
     * Handles the extension command "publicMessage", which is separate from the SmartFox room chat
     * event that onPublicMessage handles.
     */
    private void onDealerMessage(final BaseEvent event) {
        Gdx.app.postRunnable(new DealerMessageTask(this, event));
    }

    /**
     * Private chat is handed to ChatMessageHandler on the render thread.
     */
    private void onPrivateMessage(final BaseEvent evt) {
        Gdx.app.postRunnable(new ChatMessageHandler(this, evt));
    }

    /**
     * Maps table error codes to statusText and shows them in a dialog on the shown screen.
     * 1750 never reaches that dialog. The type argument is not read; only responseCode and
     * responseParams matter.
     */
    void handleGameError(String type, int responseCode,
                                 SFSObject responseParams) {
        switch (responseCode) {
            case 100:
                GameState.app.game.getAssets().statusText = "Không đủ người để start game";
                // Code 100 removes the start button straight from the calling thread, and
                // getTableView needs tableScreen set here.
                getTableView().removeActor(GameState.app.game.getAssets().startGameButton);
                break;
            case 150:
                GameState.app.game.getAssets().statusText = "Hết thời gian xếp bài";
                break;
            case 200:
                GameState.app.game.getAssets().statusText = "Không còn chỗ";
                break;
            case 250:
                GameState.app.game.getAssets().statusText = "Đã có người ngồi";
                break;
            case 300:
                GameState.app.game.getAssets().statusText = "Không đủ 13 lá";
                break;
            case 400:
                GameState.app.game.getAssets().statusText = "Lỗi";
                break;
            case 550:
                GameState.app.game.getAssets().statusText = "Tài khoản không đủ mua chip";
                break;
            case 600:
                GameState.app.game.getAssets().statusText = "Tài khoản không đủ mua jackpot";
                break;
            case 650:
                GameState.app.game.getAssets().statusText = "Đã mua Jackpot";
                break;
            case 651:
                GameState.app.game.getAssets().statusText = "Chưa mua jackpot";
                break;
            case 950:
                GameState.app.game.getAssets().statusText = "GAME_NEW_ERROR";
                break;
            case 1100:
                GameState.app.game.getAssets().statusText = "Bạn chưa sẵn sàng";
                break;
            case 1150:
                GameState.app.game.getAssets().statusText = "Hết thời gian ready";
                break;
            case 1200:
                GameState.app.game.getAssets().statusText = "Binh lủng";
                break;
            case 1300:
                GameState.app.game.getAssets().statusText = "Hệ thống đang bảo trì,xin mời quay lại sau";
                break;
            case 1701:
                GameState.app.game.getAssets().statusText = "Không thể kick user này";
                break;
            case 1750: {
                // This branch reads "seatId" with a capital I, unlike the "seatid" key used by
                // onLeftRoom and onStandUp.
                int id = responseParams.getInt("id");
                User fromUser = smartFox.getUserManager().getUserById(id);
                int seatId = responseParams.getInt("seatId");
                // When the locked account is this client's own, the dialog always goes on the
                // lobby stage, whatever screen is showing.
                if (fromUser.isItMe()) {
                    GameState.app.game.getAssets().statusText = "Tài khoản đã bị khóa";
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            GameState.app.game.getAssets().dialog = new ErrorDialog(
                                    GameState.app.game.getAssets().statusText,
                                    false, false, lobbyScreen).show(lobbyScreen.getStage());
                        }
                    });
                    return;
                }
                // For another player, that player's seat status is reset to 0.
                // GameState.getSeat(seatId) must return a seat, since its result is used without a
                // check.
                GameState.getSeat(seatId).updateStatus(0);
                // The room's "owner" variable holds a user id, or -1 when there is no owner, in
                // which case the crown step is skipped.
                int ownerId = smartFox.getLastJoinedRoom()
                        .getVariable("owner").getIntValue();
                if (ownerId != -1) {
                    User ownerUser = smartFox.getUserManager()
                            .getUserById(ownerId);
                    if (ownerUser != null) {
                        int ownerSeatId = ownerUser
                                .getVariable("seatId")
                                .getIntValue();
                        // The indicator is moved only when the owner's seat differs from the
                        // recorded one and the owner is seated (-1 means unseated).
                        // GameState.crownSeatId is then updated so the same seat is not marked
                        // twice.
                        if (GameState.crownSeatId != ownerSeatId
                                && ownerSeatId != -1) {
                            GameState.getSeat(ownerSeatId)
                                    .showCrown();
                            GameState.crownSeatId = ownerSeatId;
                        }
                        // Both returns skip the shared dialog below, so code 1750 never reaches
                        // the generic error dialog.
                        return;
                    }
                }
                return;
            }
            default:
                break;
        }
        // The message is built and the dialog is posted from here. It sits on the table's stage
        // while the table shows, else on the lobby stage, so lobbyScreen must then be set.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                GameState.app.game.getAssets().dialog = new ErrorDialog(
                        GameState.app.game.getAssets().statusText,
                        false, false, lobbyScreen).show(game.getScreen() == tableScreen ? tableScreen.getStage() : lobbyScreen.getStage());
            }
        });
    }

    /**
     * Sends an empty request; the reply comes back as cmd "resendCards" and is handled by
     * onResendCards.
     */
    final void requestCardsResend() {
        SFSObject data = new SFSObject();
        smartFox.send(new ExtensionRequest("resendCards", data));
    }

    /**
     * Sends an empty request; the reply comes back as cmd "resendSeat" and is handled by
     * onResendSeat.
     */
    final void requestSeatResend() {
        SFSObject data = new SFSObject();
        smartFox.send(new ExtensionRequest("resendSeat", data));
    }

    /**
     * Called from onRoomJoin once a joined game room passes the owner and disconnect checks.
     * GameStateSwitchTask then runs on the render thread.
     */
    private void onLeaveRoomView() {
        Gdx.app.postRunnable(new GameStateSwitchTask(this));
    }

    /**
     * Server answer to sendConfirmStaying. The whole event is handed to ConfirmStayTask.
     */
    public void onConfirmStaying(BaseEvent event) {
        Gdx.app.postRunnable(new ConfirmStayTask(this, event));
    }

    /**
     * Server prompt asking the player to confirm staying. busy is cleared at once on this thread,
     * and the dialog gets the token that sendConfirmStaying later sends back.
     */
    public void onRequestConfirmStaying(BaseEvent event) {
        GameState.busy = false;
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        final String confirmToken = responseParams.getUtfString("confirmToken");
        Gdx.app.postRunnable(new ShowDialogTask(this, confirmToken));
    }

    /**
     * Reply to sendImDone. The event goes to ImDoneTask on the render thread.
     */
    public void onImDone(BaseEvent event) {
        Gdx.app.postRunnable(new ImDoneTask(this, event));

    }

    /**
     * Builds a ChatMessage from the event's "message" and "sender" arguments. A null sender throws
     * at getName.
     */
    public void onModeratorMessage(BaseEvent event) {
        ChatMessage chat = new ChatMessage();
        String message = (String) event.getArguments().get("message");
        User sender = (User) event.getArguments().get("sender");

        chat.setUsernameSend(sender.getName());
        chat.setMessage(message);
        // The date is the local time when the event is handled, not a time from the server.
        chat.setDate(new Date());
        // incoming is true when someone other than this player sent the message. getMySelf must be
        // set, which holds once logged in.
        chat.setIncoming(sender.getId() != smartFox.getMySelf().getId());
    }

    /**
     * Same build as onModeratorMessage, from the admin event's "message" and "sender" arguments.
     */
    public void onAdminMessage(BaseEvent event) {

        ChatMessage chat = new ChatMessage();
        String message = (String) event.getArguments().get("message");
        User sender = (User) event.getArguments().get("sender");

        chat.setUsernameSend(sender.getName());
        chat.setMessage(message);
        chat.setDate(new Date());
        // incoming is true when someone other than this player sent the message.
        chat.setIncoming(sender.getId() != smartFox.getMySelf().getId());
    }

    /**
     * SmartFox room chat event. The label update runs on the render thread through
     * ChatLabelUpdater.
     */
    public void onPublicMessage(BaseEvent event) {

        Gdx.app.postRunnable(new ChatLabelUpdater(this, event));
    }

    public void onInvitationReplyError(BaseEvent event) {

    }

    public void onInvitationReply(BaseEvent event) {

    }

    /**
     * The Invitation object arrives under the "params" key, and its seconds-to-answer value is
     * passed along with it.
     */
    public void onInvitation(BaseEvent event) {
        Invitation invitation = (Invitation) event.getArguments().get("params");
        buildInvitationText(invitation, invitation.getSecondsForAnswer());
    }

    /**
     * Handles the "disconnect" command. Code 0, or a code that cannot be read, shows the
     * connection-lost dialog; any other code goes to handleGameError, whose type label is not
     * read.
     */
    public void onDisconnect(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = 0;
        try {
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode == 0) {
            Gdx.app.postRunnable(new ConnectionLostDialog(this));
        } else {
            handleGameError("onStandUp", responseCode, responseParams);
        }
    }

    /**
     * Handles the "standup" reply to sendStandUp. Code 0 passes the user, seat and last joined
     * room to SeatOwnerUpdater, 1601 removes the seat by number only, and other codes go to
     * handleGameError.
     */
    public void onStandUp(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = 0;
        try {
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode == 0) {
            int id = responseParams.getInt("id");
            int seatId = responseParams.getInt("seatid");
            final User fromUser = smartFox.getUserManager().getUserById(id);
            final Room currentRoom = smartFox.getLastJoinedRoom();
            Gdx.app.postRunnable(new SeatOwnerUpdater(this, fromUser, seatId, currentRoom));
        } else if (responseCode == 1601) {
            // The id is still read, so a 1601 notice without "id" throws before the seat is
            // removed.
            responseParams.getInt("id");
            int seatId = responseParams.getInt("seatid");
            Gdx.app.postRunnable(new SeatRemoveTask(this, seatId));
        } else {
            handleGameError("onStandUp", responseCode, responseParams);
        }
    }

    public void onSpectatorToPlayerError(BaseEvent event) {

    }

    public void onSpectatorToPlayer(BaseEvent event) {

    }

    public void onUserFindResult(BaseEvent event) {

    }

    /**
     * Acts only while a table screen exists and the changed user has a "seatId" variable; the seat
     * number is read from that variable each time.
     */
    public void onUserVariablesUpdate(BaseEvent event) {

        final User user = (User) event.getArguments().get("user");
        List<String> changedVars = (List<String>) event.getArguments().get(
                "changedVars");
        if (tableScreen != null && user.getVariable("seatId") != null)
            onSeatChanged(user, changedVars, user.getVariable("seatId")
                    .getIntValue());

    }

    /**
     * The exit event carries the user and the room under "user" and "room". Both go to
     * RoomUserUpdater on the render thread.
     */
    public void onUserExitRoom(BaseEvent event) {
        SFSUser exitUser = (SFSUser) event.getArguments().get("user");
        final SFSRoom lastJoinedRoom = (SFSRoom) event.getArguments().get("room");

        Gdx.app.postRunnable(new RoomUserUpdater(this, lastJoinedRoom, exitUser));
    }

    public void onUserEnterRoom(BaseEvent event) {

        SFSUser user = (SFSUser) event.getArguments().get("user");
        final SFSRoom lastJoinedRoom = (SFSRoom) event.getArguments().get("room");
        // A fresh UserLobby is made for each enter event and handed to LobbyUserAdder together
        // with the room and the user.
        final UserLobby lobbyUser = new UserLobby();

        Gdx.app.postRunnable(new LobbyUserAdder(this, lastJoinedRoom, lobbyUser, user));
    }

    /**
     * The room whose user count changed is passed to RoomCountUpdater on the render thread.
     */
    public void onUserCountChange(BaseEvent event) {
        final Room room = (Room) event.getArguments().get("room");

        Gdx.app.postRunnable(new RoomCountUpdater(this, room));

    }

    public void onRoomFindResult(BaseEvent event) {
        ArrayList<Room> rooms = (ArrayList<Room>) event.getArguments().get("rooms");
        for (int i = 0; i < rooms.size(); i++) {
            final Room room = rooms.get(i);

        }
    }

    /**
     * Reacts only when the updated room is the client's last joined room; updates to other rooms
     * are ignored.
     */
    public void onRoomVariablesUpdate(BaseEvent event) {
        final Room room = (Room) event.getArguments().get("room");
        final List<String> changedVars = (List<String>) event.getArguments()
                .get("changedVars");

        if (smartFox.getLastJoinedRoom() != null
                && room != null
                && room.getId() == smartFox.getLastJoinedRoom()
                .getId()) {

            for (int i = 0; i < changedVars.size(); i++) {
                if (changedVars.get(i).equals("gameStatus")) {
                    // The switch uses the room's present "gameStatus" value. Status 0 clears
                    // kickSeat and playerTwo, status 2 schedules the start, and any other status
                    // does nothing.
                    switch (room.getVariable("gameStatus").getIntValue()) {
                        case 0:
                            GameState.kickSeat = null;
                            GameState.playerTwo = null;
                            // The round is started only for a player who is not yet ready, on the
                            // render thread, since it changes the table's actors.
                            if (!GameState.ready && tableScreen != null && tableScreen.table != null) {
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        getTableView().onRoundStart();
                                    }
                                });
                            }
                            break;

                        case 2:
                            if (tableScreen != null) {
                                // scheduleGameStart is called from this thread directly, unlike
                                // onRoundStart above, which is posted.
                                getTableView().scheduleGameStart();
                            }
                            break;

                        default:
                            break;
                    }
                }
            }

        }
    }

    /**
     * statusText is set from the event's "errorMessage" before PasswordErrorHandler is posted. A
     * missing message throws at toString.
     */
    public void onRoomJoinError(final BaseEvent event) {
        GameState.app.game.getAssets().statusText = event.getArguments().get("errorMessage").toString();
        Gdx.app.postRunnable(new PasswordErrorHandler(this, event));
    }

    public void onConnectionLost(BaseEvent event) {
        String reason = (String) event.getArguments().get("reason");
        if (reason != "manual") {
            if (reason == "idle") {
                Gdx.app.postRunnable(new NoopTask(this));
            } else if (reason == "kick") {

                Gdx.app.postRunnable(new KickedDialog(this));
            } else if (reason == "ban") {

                Gdx.app.postRunnable(new BannedDialog(this));
            } else {
                Gdx.app.postRunnable(new ConnectionLostDialog(this));
            }
        }

    }

    public void onConnectionRetry(BaseEvent event) {

    }

    public void onConnectionResume(BaseEvent event) {

    }

    public void onConnection(BaseEvent event) {
        // The "success" argument is unboxed, so it must be present. A successful connection logs
        // in right away with the stored credentials; a failed one shows MaintenanceNotice.
        boolean success = (Boolean) event.getArguments().get("success");
        if (success) {
            // Login userName/password
            login(loginName, loginPassword);
        } else {
            Gdx.app.postRunnable(new MaintenanceNotice(this));

        }
    }

    /**
     * After a successful crypto setup the stored credentials are sent again through login; a
     * failure does nothing here.
     */
    public void onCryptoInit(BaseEvent event) {
        boolean success = (Boolean) event.getArguments().get("success");
        if (success) {
            // Login userName/password
            login(loginName, loginPassword);
        }
    }

    /**
     * Each call creates a new client, with the constructor flag false, and registers this handler
     * for the 30 event types listed. Calling it again discards the earlier client's registrations
     * along with that client.
     */
    public void addListeners() {
        smartFox = new SmartFox(false);
        smartFox.addEventListener("connection", this);
        smartFox.addEventListener("connectionResume", this);
        smartFox.addEventListener("connectionRetry", this);
        smartFox.addEventListener("connectionLost", this);
        smartFox.addEventListener("login", this);
        smartFox.addEventListener("loginError", this);
        smartFox.addEventListener("logout", this);
        smartFox.addEventListener("roomCreationError", this);
        smartFox.addEventListener("roomAdd", this);
        smartFox.addEventListener("roomRemove", this);
        smartFox.addEventListener("roomJoin", this);
        smartFox.addEventListener("roomJoinError", this);
        smartFox.addEventListener("roomVariablesUpdate", this);
        smartFox.addEventListener("roomFindResult", this);
        smartFox.addEventListener("userCountChange", this);
        smartFox.addEventListener("userEnterRoom", this);
        smartFox.addEventListener("userExitRoom", this);
        smartFox.addEventListener("userVariablesUpdate", this);
        smartFox.addEventListener("userFindResult", this);
        smartFox.addEventListener("spectatorToPlayer", this);
        smartFox.addEventListener("spectatorToPlayerError", this);
        smartFox.addEventListener("invitation", this);
        smartFox.addEventListener("invitationReply", this);
        smartFox.addEventListener("invitationReplyError", this);
        smartFox.addEventListener("adminMessage", this);
        smartFox.addEventListener("publicMessage", this);
        smartFox.addEventListener("privateMessage", this);
        smartFox.addEventListener("moderatorMessage", this);
        smartFox.addEventListener("extensionResponse", this);
        smartFox.addEventListener("cryptoInit", this);
    }

    /**
     * Sends GET_A_SEAT only while this client is not yet a player, so a seated client sends
     * nothing. The reply is handled by onGetASeat.
     */
    public void requestSeat(int seatId) {
        if (!smartFox.getMySelf().isPlayer()) {
            SFSObject sfs = new SFSObject();
            sfs.putInt("seatId", seatId);
            smartFox.send(new ExtensionRequest("GET_A_SEAT", sfs));
        }
    }

    /**
     * The caller builds the payload; the reply comes back as cmd "imDone" and goes to onImDone.
     */
    public void sendImDone(SFSObject data) {
        smartFox.send(new ExtensionRequest("imDone", data));
    }

    /**
     * Builds a seat from a name and chip count for server seat serverId, as seen by a player at
     * seat i. With d = (serverId - i + 4) mod 4, the screen position is 5 - d; for example i = 3
     * and serverId = 1 give d = 2 and position 3. serverId equal to i, or outside 1 to 4, creates
     * nothing.
     */
    protected void createOtherSeatViews(Integer i, int serverId,
                                        Integer playerStatus, User fromUser, Room currentRoom,
                                        String fullname, int chips) {
        switch (i) {
            case 1:
                switch (serverId) {

                    case 2:
                        new PlayerSeat(4, 2, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 3:
                        new PlayerSeat(3, 3, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 4:
                        new PlayerSeat(2, 4, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;

            case 2:
                switch (serverId) {

                    case 1:
                        new PlayerSeat(2, 1, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 3:
                        new PlayerSeat(4, 3, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 4:
                        new PlayerSeat(3, 4, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;

            case 3:
                switch (serverId) {

                    case 1:
                        new PlayerSeat(3, 1, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 2:
                        new PlayerSeat(2, 2, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 4:
                        new PlayerSeat(4, 4, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;

            case 4:
                switch (serverId) {

                    case 1:
                        new PlayerSeat(4, 1, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 2:
                        new PlayerSeat(3, 2, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 3:
                        new PlayerSeat(2, 3, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;
        }
    }

    // Places empty seats on the free places; statuses other than 0, 1 and 2 use the -2 seat state
    public void createEmptySeats(Integer i, int status, Room currentRoom) {

        if (status != 0 && status != 1 && status != 2) {
            switch (i) {
                // Here i = 1 maps seat 2 to position 4, seat 3 to 1 and seat 4 to 2, so a two-seat
                // room only gets seat 3.
                case 1:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(1, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(1, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(1, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(2, 4, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                // For i = 2, seat 3 goes to position 2, seat 1 to 4 and seat 4 to 1. A two-seat
                // room has no case, so nothing is created.
                case 2:
                    switch (currentRoom.getMaxUsers()) {
                        case 3:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(2, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(4, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(2, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(4, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(1, 4, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 3:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(1, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(1, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(1, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(2, 4, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 4:
                    if (GameState.getSeat(1) == null)
                        new PlayerSeat(2, 1, null, -2,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(2) == null)
                        new PlayerSeat(1, 2, null, -2,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(3) == null)
                        new PlayerSeat(4, 3, null, -2,
                                currentRoom, false, tableScreen.table.actionPanel);
                    break;
            }
        } else {
            // In this branch (status 0, 1 or 2) the new seats get state 0. The mapping differs
            // from the branch above; for example, with i = 1 in a three-seat room, seat 2 goes to
            // position 2, not 4.
            switch (i) {
                case 1:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(1, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(2, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(1, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        // For i = 1 in a four-seat room, all four seats are checked, seat 1
                        // included, which goes to position 3 when absent.
                        case 4:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(3, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(2, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(1, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(4, 4, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 2:
                    switch (currentRoom.getMaxUsers()) {
                        case 3:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(4, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(2, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(4, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(2, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(1, 4, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 3:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(1, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(1, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(1, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(2, 4, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 4:
                    if (GameState.getSeat(2) == null)
                        new PlayerSeat(1, 2, null, 0,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(3) == null)
                        new PlayerSeat(4, 3, null, 0,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(1) == null)
                        new PlayerSeat(2, 1, null, 0,
                                currentRoom, false, tableScreen.table.actionPanel);
                    break;
            }
        }
    }

    /**
     * Builds a seat bound to a User. With d = (serverId - i + 4) mod 4, d = 1 gives position 2, d
     * = 2 gives position 1 and d = 3 gives position 4, so position 3 is never used here. For
     * example i = 2 and serverId = 4 give d = 2 and position 1.
     */
    public void createPlayerSeats(Integer i, Integer serverId, Integer playerStatus,
                                  User fromUser, Room currentRoom) {
        switch (i) {
            case 1:
                switch (serverId) {
                    case 2:
                        new PlayerSeat(2, 2, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 3:
                        new PlayerSeat(1, 3, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 4:
                        new PlayerSeat(4, 4, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;
                }
                break;

            case 2:
                switch (serverId) {
                    case 1:
                        new PlayerSeat(4, 1, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 3:
                        new PlayerSeat(2, 3, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 4:
                        new PlayerSeat(1, 4, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;
                }
                break;

            case 3:
                switch (serverId) {
                    case 1:
                        new PlayerSeat(1, 1, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 2:
                        new PlayerSeat(4, 2, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 4:
                        new PlayerSeat(2, 4, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;
                }
                break;

            case 4:
                switch (serverId) {
                    case 1:
                        new PlayerSeat(2, 1, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 2:
                        new PlayerSeat(1, 2, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;

                    case 3:
                        new PlayerSeat(4, 3, fromUser, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel);
                        break;
                }
                break;
        }
    }

    /**
     * The single-argument URLEncoder.encode uses the platform default charset; for example a space
     * becomes '+'. The name is nested under "changename", and the reply "changeFullName" goes to
     * onChangeFullName.
     */
    public void changeFullName(String fullName) {
        String encoded = URLEncoder.encode(fullName);
        ISFSObject sfsObject = new SFSObject();
        sfsObject.putUtfString("fullname", encoded);
        ISFSObject sfsEx = new SFSObject();
        sfsEx.putSFSObject("changename", sfsObject);
        smartFox.send(new ExtensionRequest("changeFullName", sfsEx));
    }

    /**
     * The recipient is given by user id; the request goes through the client as a standard private
     * message.
     */
    public void sendPrivateMessage(String message, int recipientId) {
        smartFox.send(new PrivateMessageRequest(message, recipientId));
    }

    /**
     * The host and port arguments are not read. Without a connection ConnectToServerTask is
     * posted; with one, LoginTask is posted with the stored credentials.
     */
    public void connect(String host, String port) {
        FileLogger.log("Connect");
        if (!smartFox.isConnected()) {
            Gdx.app.postRunnable(new ConnectToServerTask(this));
        } else {
            Gdx.app.postRunnable(new LoginTask(this, loginName, loginPassword));
        }
    }

    /**
     * The old and new passwords are each run through PasswordEncoder before sending;
     * confirmPassword is not read. The reply CHANGE_PASS is handled by onChangePass.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        ISFSObject sfsObject = new SFSObject();
        PasswordEncoder encoder = new PasswordEncoder();
        sfsObject.putUtfString("oldPass", encoder.encode(oldPassword));
        sfsObject.putUtfString("newpass", encoder.encode(newPassword));
        new SFSObject().putSFSObject("changePass", sfsObject);
        smartFox.send(new ExtensionRequest("CHANGE_PASS", sfsObject));
    }

    /**
     * Only maxStake, endGameTime, maxPlayers and password are put into "roomSetting"; roomName,
     * isPrivate and isLocked are not read. The reply "createRoom" goes to onCreateRoom.
     */
    public void createRoom(String maxStake, String roomName, String password, String maxPlayers,
                           boolean isPrivate, boolean isLocked, String endGameTime) {
        SFSObject settings = new SFSObject();
        settings.putUtfString("default_room_settings_maxStake", maxStake);
        settings.putUtfString("default_room_settings_endGameTime", endGameTime);
        settings.putUtfString("maxPlayers", maxPlayers);
        settings.putUtfString("password", password);
        SFSObject data = new SFSObject();
        data.putSFSObject("roomSetting", settings);
        sendCreateRoom(data);
    }

    /**
     * Routes an extension response by its "cmd" argument. Each known command returns right after
     * its handler, and only an unmatched command reaches onUnknownEvent.
     */
    public void handleExtensionResponse(BaseEvent event) {
        Room lastJoinedRoom = smartFox.getLastJoinedRoom();
        // Java's switch on a String compares with equals, so command names must match exactly,
        // case included. A missing "cmd" throws at toString.
        switch (event.getArguments().get("cmd").toString()) {
            case "startGame":
                onStartGame(event);
                return;
            case "LOGOUT_EXTENSION":
                onUserLogout(event);
                return;
            case "publicMessage":
                onDealerMessage(event);
                return;
            case "standup":
                onStandUp(event);
                return;
            case "resendSeat":
                onResendSeat(event);
                return;
            case "messageSystem":
                onMessageSystem(event);
                return;
            case "resendCards":
                onResendCards(event);
                return;
            case "onBuyIn":
                onBuyIn(event);
                return;
            case "imDone":
                onImDone(event);
                return;
            case "forceEndGame":
                onForceEndGame(event);
                return;
            case "confirmStaying":
                onConfirmStaying(event);
                return;
            case "GET_A_SEAT":
                onGetASeat(event);
                return;
            case "gameEnd":
                onGameEnd(event);
                return;
            case "BAN":
                onBan(event);
                return;
            case "KICK":
                onKick(event);
                return;
            case "CHANGE_AVATAR":
                onChangeAvatar(event);
                return;
            case "drawCards":
                onDrawCards(event);
                return;
            case "GET_GAME_STATUS":
                onGetGameStatus(event);
                return;
            case "maintenance":
                onMaintenance(event);
                return;
            case "CHANGE_PASS":
                onChangePass(event);
                return;
            case "disconnect":
                onDisconnect(event);
                return;
            case "gameResult":
                onGameResult(event);
                return;
            case "VIEW_INFO_ROOM":
                onViewInfoRoom(event);
                return;
            case "askForBuyIn":
                onAskForBuyIn(event);
                return;
            case "StartGameButton":
                onStartGameButton(event);
                return;
            case "changeFullName":
                onChangeFullName(event);
                return;
            case "jackpotBuyCancel":
                onBuyJackpotCancel(event);
                return;
            case "requestconfirmStaying":
                onRequestConfirmStaying(event);
                return;
            case "createRoom":
                onCreateRoom(event, lastJoinedRoom);
                return;
            case "ON_GAME_STATUS":
                onGameStatus(event);
                return;
            case "roomCreated":
                onRoomCreated(event);
                return;
            case "jackpotBuy":
                onBuyJackpot(event);
                return;
            case "leftRoom":
                onLeftRoom(event);
                return;
            case "banStatus":
                onBanStatus(event);
                return;
            case "newGame":
                onNewGame(event);
                return;
            case "loadInfo":
                onLoadInfo(event);
                return;
            case "imReady":
                onImReady(event);
                return;
            case "userDisconnected":
                onUserDisconnected(event);
                return;
            default:
                break;
        }
        // Only commands matched by no case above reach this call.
        onUnknownEvent(event);
    }

    /**
     * The room argument is not read. A missing or unreadable code counts as success and posts
     * RoomCreatedTask.
     */
    public void onCreateRoom(BaseEvent event, Room room) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = 0;
        try {
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode == 0) {
            Gdx.app.postRunnable(new RoomCreatedTask(this));
        } else {
            // On failure pendingRequest is cleared, so the next join is not treated as following
            // this client's own room creation.
            GameState.pendingRequest = "";
            handleRoomError("onCreateRoom", responseCode, responseParams);
        }
    }

    public void buildInvitationText(Invitation invitation, int secLeft) {
        ISFSObject params = invitation.getParams();
        String alertMessage = "";
        if (params.getUtfString("message") != "")
            alertMessage += "\"" + params.getUtfString("message") + "'\n";
        // Build message with params
        alertMessage += "You have been invited by " + invitation.getInviter().getName()
                + " to " + "play " + params.getUtfString("gameType") + " "
                + params.getUtfString("minBuyIn") + " "
                + params.getUtfString("stake") + " " + "in room "
                + params.getUtfString("room");
    }

    public void onRoomJoin(BaseEvent event) {
        // The countdown is only stopped when one is running, and the top panel is only
        // repositioned in that case.
        if (timer != null) {
            timer.cancel();
            game.getAssets().topPanel.clearChildren();
            // The top panel is centred on half of (1.5 spacings + 20) and truncated to int. For
            // example, width 800 and deckWidth 100 give 400 - (150 + 20) / 2 = 315. Y = screen
            // height puts the group's bottom edge on the top edge of the stage.
            GameState.app.game.getAssets().topPanel.setX((int) (ScreenScale.screenWidth / 2.0F
                    - (GameState.app.game.getAssets().deckWidth * 3.0F / 2.0F + 20.0F) / 2.0F));
            GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight);
        }
        // The joined room comes from the event, while the owner lookup below reads
        // getLastJoinedRoom; both must refer to the same room.
        final Room lastJoinedRoom = (Room) event.getArguments().get("room");


        // A player with an empty "fullname" variable gets the name input dialog instead of the
        // room view, even though the room was joined. The dialog is shown on the render thread.
        if (smartFox.getMySelf().getVariable("fullname").getStringValue()
                .isEmpty() || smartFox.getMySelf().getVariable("fullname").getStringValue()
                .equals("")) {
            Gdx.app.postRunnable(new AskFullNameTask(this));
        } else {
            // A room that is not a game room, such as the lobby, posts CheckHallScreenTask and
            // skips every table check.
            if (!lastJoinedRoom.isGame()) {

                Gdx.app.postRunnable(new CheckHallScreenTask(this));
            } else {
                // "CreateRoom" as the pending request marks a join that follows this client's own room
                // creation. That path skips the owner and disconnect checks.
                if (!GameState.pendingRequest.equals("CreateRoom")) {
                    boolean listed = false;
                    int ownerId = smartFox.getLastJoinedRoom()
                            .getVariable("owner").getIntValue();
                    // An owner id of -1, or one this client does not know, leaves user null, which
                    // counts as "no owner" in the check below.
                    User user = smartFox.getUserManager().getUserById(ownerId);


                    // The "disconnect" room variable lists entries split by "[o]", each with
                    // fields split by any three-character "[x]" marker: name, chips and seat.
                    // "P1[,]500[,]2[o]P2[,]300[,]4" gives two entries, the first with fields "P1",
                    // "500" and "2".
                    String disconnect = lastJoinedRoom.getVariable("disconnect")
                            .getStringValue();
                    String[] entries = disconnect.split("\\[o\\]");
                    for (int i = 0; i < entries.length; i++) {
                        // Every non-empty entry must have at least three fields, because fields[1]
                        // and fields[2] are read without a length check. An entry such as "P1[,]42"
                        // throws ArrayIndexOutOfBoundsException.
                        String[] fields = entries[i].split("\\[.\\]");
                        if (fields.length > 0) {
                            String fullname, chips, seat;
                            // An empty variable splits into one empty entry, so the scan stops
                            // here and listed stays false. The scan also stops at the first entry
                            // with an empty name, and later entries are never compared.
                            if (fields[0].isEmpty())
                                break;
                            fullname = fields[0];
                            chips = fields[1];
                            seat = fields[2];

                            if (fullname.equals(smartFox.getMySelf().getVariable("fullname").getStringValue())) {
                                listed = true;
                                break;
                            }
                        }
                    }

                    // The join is refused only when the room has no known owner, this player is
                    // not listed, and gameStatus is 3. handleRoomError with 602 hides the create
                    // button and returns, and never reads the null params.
                    if (user == null && !listed && lastJoinedRoom.getVariable("gameStatus").getIntValue() == 3) {
                        handleRoomError("Phòng hiện đang tạm khóa", 602, null);
                        sendLeftRoom();
                        return;
                    }
                    // Otherwise the table view is switched in. A room in status 3 also asks for
                    // the game result, whose reply is handled by onGameResult.
                    onLeaveRoomView();

                    if (lastJoinedRoom.getVariable("gameStatus").getIntValue() == 3) {
                        sendGameResult();
                    }
                    return;

                } else {

                    // After this client's own room creation, the new table is built by
                    // NewRoomTableTask from the joined room.
                    Gdx.app.postRunnable(new NewRoomTableTask(this, lastJoinedRoom));
                }
            }


        }
    }

    /**
     * statusText takes the server's "errorMessage" before StoredMessageTask is posted.
     */
    public void onRoomCreationError(BaseEvent event) {
        GameState.app.game.getAssets().statusText = event.getArguments().get("errorMessage").toString();
        Gdx.app.postRunnable(new StoredMessageTask(this));
    }

    /**
     * Both runnables are posted in this order, so connected is already false when
     * ReturnToSplashTask runs.
     */
    public void onLogout(BaseEvent event) {
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                connected = false;
            }
        });
        Gdx.app.postRunnable(new ReturnToSplashTask(this));
    }

    /**
     * Handles the "LOGOUT_EXTENSION" command. The leaving user's "userName" is passed to
     * RemoveUserEntryTask.
     */
    public void onUserLogout(BaseEvent event) {
        SFSObject params = (SFSObject) event.getArguments().get("params");
        final String userName = params.getUtfString("userName");
        Gdx.app.postRunnable(new RemoveUserEntryTask(this, userName));

    }

    /**
     * The whole event goes to LoginErrorTask on the render thread.
     */
    public void onLoginError(final BaseEvent event) {
        Gdx.app.postRunnable(new LoginErrorTask(this, event));
    }

    /**
     * Asks for account data first, then blocks this thread for 1000 ms before connected is set on
     * the render thread. The loadInfo reply is handled by onLoadInfo, which opens the hall screen.
     */
    public void onLogin(BaseEvent event) {

        sendLoadInfo();
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; it is printed and then ignored.
            e.printStackTrace();
        }

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                connected = true;
            }
        });
    }

    /**
     * Sends an empty request; the reply "gameResult" goes to onGameResult. onRoomJoin calls it
     * when joining a room in status 3.
     */
    protected void sendGameResult() {
        smartFox.send(new ExtensionRequest("gameResult", new SFSObject()));
    }

    /**
     * The value goes under "buyInValue"; the reply "onBuyIn" is handled by onBuyIn.
     */
    public void sendBuyIn(int value) {
        SFSObject sfs = new SFSObject();
        sfs.putInt("buyInValue", value);
        smartFox.send(new ExtensionRequest("onBuyIn", sfs));
    }

    /**
     * Sends the settings built by createRoom, wrapped under "roomSetting".
     */
    public void sendCreateRoom(SFSObject data) {
        smartFox.send(new ExtensionRequest("createRoom", data));
    }

    /**
     * Uses the same rotation as createPlayerSeats, but builds the seat from fullname and chips
     * instead of a User.
     */
    protected void createPlayerSeatViews(Integer i, int serverId,
                                         Integer playerStatus, User fromUser, Room currentRoom,
                                         String fullname, int chips) {
        switch (i) {
            case 1:
                switch (serverId) {

                    case 2:
                        new PlayerSeat(2, 2, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 3:
                        new PlayerSeat(1, 3, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 4:
                        new PlayerSeat(4, 4, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;

            case 2:
                switch (serverId) {

                    case 1:
                        new PlayerSeat(4, 1, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 3:
                        new PlayerSeat(2, 3, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 4:
                        new PlayerSeat(1, 4, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;

            case 3:
                switch (serverId) {

                    case 1:
                        new PlayerSeat(1, 1, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 2:
                        new PlayerSeat(4, 2, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 4:
                        new PlayerSeat(2, 4, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;

            case 4:
                switch (serverId) {

                    case 1:
                        new PlayerSeat(2, 1, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 2:
                        new PlayerSeat(1, 2, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;

                    case 3:
                        new PlayerSeat(4, 3, playerStatus,
                                currentRoom, false, tableScreen.table.actionPanel, fullname, chips);
                        break;
                }
                break;
        }
    }

    /**
     * Called with gameStatus from outside; only the value 1 selects the first branch.
     */
    public void createSeatsAfterRound(Integer i, int gameStatus, Room currentRoom) {

        // Game status 1 fills the free seats with state 0, and any other status uses state -2. The rotation
        // matches createOtherSeatViews; for example, for i = 2, seat 4 becomes (3, 4). Only seats
        // that are still null are created.
        if (gameStatus == 1)
            switch (i) {
                case 1:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(3, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(3, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(3, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(2, 4, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 2:
                    switch (currentRoom.getMaxUsers()) {
                        case 3:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(2, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(4, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(2, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(4, 3, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(3, 4, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }

                    break;
                case 3:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(3, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(3, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(2, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(3, 1, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(2, 2, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(4, 4, null, 0,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 4:
                    if (GameState.getSeat(2) == null)
                        new PlayerSeat(3, 2, null, 0,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(3) == null)
                        new PlayerSeat(2, 3, null, 0,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(1) == null)
                        new PlayerSeat(4, 1, null, 0,
                                currentRoom, false, tableScreen.table.actionPanel);
                    break;
            }
        else {
            switch (i) {
                case 1:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(3, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(3, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(4, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(3, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(2, 4, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 2:
                    switch (currentRoom.getMaxUsers()) {
                        case 3:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(4, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(2, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(3) == null)
                                new PlayerSeat(4, 3, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(2, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(3, 4, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 3:
                    switch (currentRoom.getMaxUsers()) {
                        case 2:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(3, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 3:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(3, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(2, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                        case 4:
                            if (GameState.getSeat(1) == null)
                                new PlayerSeat(3, 1, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(2) == null)
                                new PlayerSeat(2, 2, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            if (GameState.getSeat(4) == null)
                                new PlayerSeat(4, 4, null, -2,
                                        currentRoom, false, tableScreen.table.actionPanel);
                            break;
                    }
                    break;
                case 4:
                    if (GameState.getSeat(2) == null)
                        new PlayerSeat(3, 2, null, -2,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(3) == null)
                        new PlayerSeat(2, 3, null, -2,
                                currentRoom, false, tableScreen.table.actionPanel);
                    if (GameState.getSeat(1) == null)
                        new PlayerSeat(4, 1, null, -2,
                                currentRoom, false, tableScreen.table.actionPanel);
                    break;
            }
        }

    }

    /**
     * Uses the same position mapping as createOtherSeatViews, d = (serverId - i + 4) mod 4 giving
     * position 5 - d. The owner flag is true when the user's id equals the room's "owner"
     * variable. For example, i = 4 and serverId = 2 give position 3.
     */
    public void createOwnerSeats(Integer i, Integer serverId, Integer playerStatus,
                                 User fromUser, Room currentRoom) {
        switch (i) {
            case 1:
                switch (serverId) {
                    case 2:
                        new PlayerSeat(4, 2, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);

                        break;

                    case 3:
                        new PlayerSeat(3, 3, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);

                        break;

                    case 4:
                        new PlayerSeat(2, 4, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);

                        break;
                }
                break;

            case 2:
                switch (serverId) {
                    case 1:
                        new PlayerSeat(2, 1, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;

                    case 3:
                        new PlayerSeat(4, 3, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;

                    case 4:
                        new PlayerSeat(3, 4, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;
                }
                break;

            case 3:
                switch (serverId) {
                    case 1:
                        new PlayerSeat(3, 1, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;

                    case 2:
                        new PlayerSeat(2, 2, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;

                    case 4:
                        new PlayerSeat(4, 4, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;
                }
                break;

            case 4:
                switch (serverId) {
                    case 1:
                        new PlayerSeat(4, 1, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;

                    case 2:
                        new PlayerSeat(3, 2, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;

                    case 3:
                        new PlayerSeat(2, 3, fromUser, playerStatus,
                                currentRoom,
                                fromUser.getId() == currentRoom.getVariable("owner").getIntValue(),
                                tableScreen.table.actionPanel);
                        break;
                }
                break;
        }
    }

    /**
     * Sends back the token received in onRequestConfirmStaying; the server's answer arrives as
     * "confirmStaying" and goes to onConfirmStaying.
     */
    public void sendConfirmStaying(String confirmToken) {
        SFSObject sfsObject = new SFSObject();
        sfsObject.putUtfString("confirmToken", confirmToken);
        smartFox.send(new ExtensionRequest("confirmStaying", sfsObject));
    }

    /**
     * Called by onConnection and onCryptoInit with the stored credentials. The result comes back
     * as a "login" or "loginError" event.
     */
    public void login(String mLoginName, String mLoginPassword) {
        // The zone name is fixed here.
        smartFox.send(new LoginRequest(mLoginName, mLoginPassword, "ChinesePoke"));
    }

    /**
     * The event itself is not read. Any exception thrown while posting OpenHallScreenTask is
     * swallowed.
     */
    public void onLoadInfo(final BaseEvent event) {
        try {
            Gdx.app.postRunnable(new OpenHallScreenTask(this));
        } catch (Exception ex) {

        }

    }

    /**
     * No null checks: tableScreen and its table must both be set, or this throws
     * NullPointerException.
     */
    public PokerTable getTableView() {
        return tableScreen.table.actionPanel;
    }

    /**
     * The target user id goes under "id"; the reply "KICK" is handled by onKick.
     */
    public void kickUser(int userId) {
        SFSObject sfs = new SFSObject();
        sfs.putInt("id", userId);
        smartFox.send(new ExtensionRequest("KICK", sfs));
    }

    /**
     * The link is sent under "link"; the reply CHANGE_AVATAR is handled by onChangeAvatar.
     */
    public void changeAvatar(String avatarLink) {
        ISFSObject sfsObject = new SFSObject();
        sfsObject.putUtfString("link", avatarLink);
        ISFSObject sfsEx = new SFSObject();
        sfsEx.putSFSObject("changeAva", sfsObject);

        smartFox.send(new ExtensionRequest("CHANGE_AVATAR", sfsObject));
    }

    public void joinRoom(String roomName, String password) {

        // The SmartFox JoinRoomRequest takes the id of the room to leave and a spectator flag.
        // "The Lobby" is joined with -1, so no room is left; any other room leaves the last joined
        // room, which must not be null. Both join as spectators, which is why requestSeat checks
        // isPlayer.
        if (roomName.equals("The Lobby"))
            smartFox.send(new JoinRoomRequest(roomName, password, -1, true));
        else
            smartFox.send(new JoinRoomRequest(roomName, password,
                    smartFox.getLastJoinedRoom().getId(), true));
    }

    /**
     * On success the seat comes from the user's "seatId" variable, not from the response. The user
     * must be known and have that variable set.
     */
    public void onAskForBuyIn(BaseEvent event) {

        SFSObject responseParams = (SFSObject) event.getArguments().get(
                "params");
        int responseCode = responseParams.getInt("responseCode");
        if (responseCode == 0) {
            int id = responseParams.getInt("id");
            User fromUser = smartFox.getUserManager().getUserById(id);
            int seatId = fromUser.getVariable("seatId").getIntValue();
            Room currentRoom = smartFox.getLastJoinedRoom();

            Gdx.app.postRunnable(new SitDownTask(this, seatId, fromUser, currentRoom));
        } else {
            handleGameError("onAskForBuyIn", responseCode, responseParams);
        }
    }

    /**
     * Sends an empty request; the reply "imReady" goes to onImReady.
     */
    public void sendImReady() {
        smartFox.send(new ExtensionRequest("imReady", new SFSObject()));
    }

    /**
     * A standard SmartFox public message, sent to the client's last joined room.
     */
    public void sendPublicMessage(String message) {
        smartFox.send(new PublicMessageRequest(message));
    }

    /**
     * Reply to requestSeat. The user and its "seatId" variable are looked up before the seat sound
     * plays, so a missing user or variable throws first.
     */
    public void onGetASeat(BaseEvent event) {

        SFSObject responseParams = (SFSObject) event.getArguments().get(
                "params");

        int responseCode = responseParams.getInt("responseCode");

        if (responseCode == 0) {
            int id = responseParams.getInt("id");
            User fromUser = smartFox.getUserManager().getUserById(id);
            int seatId = fromUser.getVariable("seatId").getIntValue();
            Room currentRoom = smartFox.getLastJoinedRoom();

            GameState.app.game.getAssets().seatSound.play();

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Setting timer to null lets later checks see that no countdown is running.
                    // This happens on the render thread, while the countdown starters assign timer
                    // from the calling thread.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            });

        } else {
            handleGameError("onGetASeat", responseCode, responseParams);
        }
    }

    @Override
    public void dispatch(BaseEvent event) {
        // Routes each SmartFox event to its handler by type; a type with no case is ignored.
        String type = event.getType();

        switch (type) {
            case "publicMessage":
                onPublicMessage(event);
                break;
            case "extensionResponse":
                handleExtensionResponse(event);
                break;
            case "userExitRoom":
                onUserExitRoom(event);
                break;
            case "userEnterRoom":
                onUserEnterRoom(event);
                break;
            case "userVariablesUpdate":
                onUserVariablesUpdate(event);
                break;
            case "connectionLost":
                onConnectionLost(event);
                break;
            case "connection":
                onConnection(event);
                break;
            case "login":
                onLogin(event);
                break;
            case "loginError":
                onLoginError(event);
                break;
            case "logout":
                onLogout(event);
                break;
            case "roomAdd":
                onRoomAdd(event);
                break;
            case "roomRemove":
                onRoomRemove(event);
                break;
            case "roomJoin":
                onRoomJoin(event);
                break;
            case "roomJoinError":
                onRoomJoinError(event);
                break;
            case "roomVariablesUpdate":
                onRoomVariablesUpdate(event);
                break;
            case "roomFindResult":
                onRoomFindResult(event);
                break;
            case "userCountChange":
                onUserCountChange(event);
                break;
            case "userFindResult":
                onUserFindResult(event);
                break;
            case "spectatorToPlayer":
                onSpectatorToPlayer(event);
                break;
            case "spectatorToPlayerError":
                onSpectatorToPlayerError(event);
                break;
            case "playerToSpectatorError":
                onPlayerToSpectatorError(event);
                break;
            case "invitation":
                onInvitation(event);
                break;
            case "invitationReply":
                onInvitationReply(event);
                break;
            case "invitationReplyError":
                onInvitationReplyError(event);
                break;
            case "adminMessage":
                onAdminMessage(event);
                break;
            case "privateMessage":
                onPrivateMessage(event);
                break;
            case "moderatorMessage":
                onModeratorMessage(event);
                break;
            case "roomCreationError":
                onRoomCreationError(event);
                break;
            case "connectionRetry":
                onConnectionRetry(event);
                break;
            case "connectionResume":
                onConnectionResume(event);
                break;
            case "cryptoInit":
                onCryptoInit(event);
                break;
            default:
                break;
        }
    }

    /**
     * Sends an empty request; the reply "standup" goes to onStandUp.
     */
    public void sendStandUp() {
        smartFox.send(new ExtensionRequest("standup", new SFSObject()));
    }

    /**
     * The room is named under "name"; the reply VIEW_INFO_ROOM goes to onViewInfoRoom.
     */
    public void requestRoomInfo(String roomName) {
        SFSObject sfs = new SFSObject();
        sfs.putUtfString("name", roomName);
        smartFox.send(new ExtensionRequest("VIEW_INFO_ROOM", sfs));
    }

    /**
     * Success plays its sound through PlaySoundTask. Failures such as 600 or 650 get their table
     * messages from handleGameError.
     */
    public void onBuyJackpot(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = responseParams.getInt("responseCode");
        if (responseCode == 0) {
            Gdx.app.postRunnable(new PlaySoundTask(this));
        } else {
            handleGameError("onBuyJackpot", responseCode, responseParams);
        }
    }

    public void sendStartGame() {
        smartFox.send(new ExtensionRequest("startGame", new SFSObject()));
    }

    /**
     * Same handling as onBuyJackpot; for example code 651 shows its table message.
     */
    public void onBuyJackpotCancel(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = responseParams.getInt("responseCode");
        if (responseCode == 0) {
            Gdx.app.postRunnable(new PlaySoundTask(this));
        } else {
            handleGameError("onBuyJackpotCancel", responseCode, responseParams);
        }
    }

    /**
     * Sends an empty request; the reply "leftRoom" goes to onLeftRoom.
     */
    public void sendLeftRoom() {
        smartFox.send(new ExtensionRequest("leftRoom", new SFSObject()));
    }

    /**
     * On success the seat comes from the user's "seatId" variable. A failure is routed by the
     * screen now shown: in the lobby, 550 posts the top-up task; at the table, 550 shows the chips
     * message. With neither screen shown, the code is dropped.
     */
    public void onBuyIn(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = responseParams.getInt("responseCode");
        if (responseCode == 0) {
            int id = responseParams.getInt("id");
            User fromUser = smartFox.getUserManager().getUserById(id);
            int seatId = fromUser.getVariable("seatId").getIntValue();
            Gdx.app.postRunnable(new ReadyStateTask(this, seatId, fromUser));
        } else if (game.getScreen() == lobbyScreen) {
            handleRoomError("onBuyIn", responseCode, responseParams);
        } else if (game.getScreen() == tableScreen) {
            handleGameError("onBuyIn", responseCode, responseParams);
        }
    }

    /**
     * The server's answer arrives as the "logout" event and is handled by onLogout.
     */
    public void logout() {
        smartFox.send(new LogoutRequest());
    }

    /**
     * The dialog must have been created earlier, for example by one of the error handlers.
     */
    public void closeDialog() {
        game.getAssets().dialog.hide();
    }

    /**
     * Password change errors, such as 1350, return early in handleRoomError without the lobby
     * dialog.
     */
    public void onChangePass(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = responseParams.getInt("responseCode");
        if (responseCode == 0) {
            Gdx.app.postRunnable(new PassNoticeTask(this));
        } else {
            handleRoomError("onChangePass", responseCode, responseParams);
        }
    }

    /**
     * Sent right after login; the reply "loadInfo" goes to onLoadInfo.
     */
    public void sendLoadInfo() {
        SFSObject data = new SFSObject();
        smartFox.send(new ExtensionRequest("loadInfo", data));
    }

    /**
     * Success posts AvatarShowTask; failures go to handleRoomError and end in the lobby dialog.
     */
    public void onChangeAvatar(BaseEvent event) {
        SFSObject responseParams = (SFSObject) event.getArguments().get("params");
        int responseCode = responseParams.getInt("responseCode");
        if (responseCode == 0) {
            Gdx.app.postRunnable(new AvatarShowTask(this));
        } else {
            handleRoomError("onChangeAva", responseCode, responseParams);
        }
    }

    // The response message is a ';'-separated list whose entries start with a code before the first ','
    public void onMessageSystem(BaseEvent event) {
        // The event is posted to SystemMessageTask first; the code cache is then rebuilt on this
        // thread.
        Gdx.app.postRunnable(new SystemMessageTask(this, event));
        String message = ((SFSObject) event.getArguments().get("params")).getUtfString("responseMessage");
        if (!message.isEmpty()) {
            // The cache is cleared only for a non-empty message, so an empty one keeps the old
            // codes. "A1,x;B2,y" stores A1 and B2, each mapped to itself. An entry without a comma
            // is stored whole, and split drops a trailing empty entry.
            GameConstants.cache.clear();
            String[] entries = message.split(";");
            for (int i = 0; i < entries.length; i++) {
                String code = entries[i].split(",")[0];
                GameConstants.cache.put(code, code);
            }
            return;
        }
    }

    /**
     * The added room goes to RoomListAddTask on the render thread.
     */
    public void onRoomAdd(BaseEvent event) {
        final Room room = (Room) event.getArguments().get("room");
        Gdx.app.postRunnable(new RoomListAddTask(this, room));
    }

    /**
     * The whole event goes to RefreshRoomsTask on the render thread.
     */
    public void onRoomRemove(final BaseEvent event) {
        Gdx.app.postRunnable(new RefreshRoomsTask(this, event));

    }

    public void onPlayerToSpectatorError(BaseEvent event) {

    }

    /**
     * Reached from handleExtensionResponse for any command it does not match. Such a command has
     * no effect here.
     */
    public void onUnknownEvent(BaseEvent event) {
        smartFox.getMySelf();
    }

    public void onDrawCards(final BaseEvent evt) {
        final SFSObject responseParams = (SFSObject) evt.getArguments().get(
                "params");
        // The previous countdown is stopped before the next one is created.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The room must have a "gambleId" variable; it is added as a table message before the
        // response code is checked, on the render thread, which lays out the top panel.
        final String gambleId = smartFox.getLastJoinedRoom().getVariable("gambleId").getStringValue();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                TableLayout.addMessage(tableScreen, gambleId);
            }
        });
        // The new countdown starts before the response code is checked, so it runs on error
        // responses too.
        timer = new Timer();
        countdownTask = new TimerStatusUpdater();
        timer.schedule(countdownTask, 0, 1000);
        GameState.ready = false;
        int responseCode = 0;
        try {
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode == 0) {
            // The static table mode is set on this thread, ahead of the posted button and deal
            // tasks.
            PokerTable.mode = 2;

            // The back and standup buttons are added on the render thread, before the deal runs.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    getTableView().addActor(GameState.app.game.getAssets().backButton);
                    getTableView().addActor(GameState.app.game.getAssets().standupButton);
                }
            });

            final ISFSArray cards = responseParams
                    .getSFSArray("cards");

            // "specialCard" arrives as a string. A non-numeric value throws NumberFormatException
            // after the button runnable has already been posted.
            specialCard = Integer.parseInt(responseParams.getUtfString("specialCard"));
            // Posted after the button runnable, so the deal runs after the buttons are added.
            Gdx.app.postRunnable(new DealCardsTask(this, cards));
        } else {
            handleGameError("onDrawCards", responseCode, responseParams);
        }
    }

    public void onRoomCreated(BaseEvent event) {

    }

    public void onGameStatus(BaseEvent event) {

    }

    public void onGameEnd(final BaseEvent evt) {
        final SFSObject responseParams = (SFSObject) evt.getArguments().get(
                "params");
        // The app-level timer is cancelled but its reference is kept; this class's own timer is
        // cancelled and replaced.
        if (GameState.app.timer != null) {
            GameState.app.timer.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        countdownTask = new TimerStatusUpdater();
        timer.schedule(countdownTask, 0, 1000);
        // The top panel is parked at (5, 5) for the end-of-game view.
        GameState.app.game.getAssets().topPanel.setX(5.0F);
        GameState.app.game.getAssets().topPanel.setY(5.0F);
        // ready is cleared on this thread before GameEndTask is posted, so the task already sees
        // false.
        GameState.ready = false;
        Gdx.app.postRunnable(new GameEndTask(this, evt));
    }

    public void onBanStatus(BaseEvent event) {

    }

    public void onUserDisconnected(BaseEvent event) {

    }

    /**
     * On success the ready seat comes from the user's "seatId" variable; ImReadyTask gets the
     * seat, the user and the last joined room.
     */
    public void onImReady(BaseEvent event) {

        SFSObject responseParams = (SFSObject) event.getArguments().get(
                "params");
        int responseCode = responseParams.getInt("responseCode");

        if (responseCode == 0) {
            int id = responseParams.getInt("id");
            final User fromUser = smartFox.getUserManager().getUserById(id);
            int seatId = fromUser.getVariable("seatId").getIntValue();
            final Room currentRoom = smartFox.getLastJoinedRoom();

            Gdx.app.postRunnable(new ImReadyTask(this, seatId, fromUser, currentRoom));

        } else {
            handleGameError("onImReady", responseCode, responseParams);
        }
    }

    /**
     * The countdown is restarted only on success; an error leaves any running countdown as it is.
     */
    public void onStartGame(BaseEvent event) {

        final SFSObject responseParams = (SFSObject) event.getArguments().get(
                "params");
        int responseCode = responseParams.getInt("responseCode");
        if (responseCode == 0) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            countdownTask = new TimerStatusUpdater();
            timer.schedule(countdownTask, 0, 1000);
            // scheduleReset is called on the table view directly from this thread, right after the
            // new countdown starts.
            getTableView().scheduleReset();

        } else {
            handleGameError("onStartGame", responseCode, responseParams);
        }

    }

    /**
     * Reply to sendGameResult. The whole event goes to GameResultTask on the render thread.
     */
    public void onGameResult(final BaseEvent event) {
        Gdx.app.postRunnable(new GameResultTask(this, event));
    }

    public void onForceEndGame(BaseEvent event) {

    }

    public void onGetGameStatus(final BaseEvent event) {

    }

    /**
     * Success has no effect here. Only a non-zero code reaches handleRoomError, and a missing code
     * counts as success.
     */
    public void onNewGame(BaseEvent evt) {

        SFSObject responseParams = (SFSObject) evt.getArguments().get("params");
        int responseCode = 0;
        try {
            responseCode = responseParams.getInt("responseCode");
        } catch (Exception ex) {
            responseCode = 0;
        }
        if (responseCode != 0) {
            handleRoomError("onNewGameRequest", responseCode, responseParams);
        }

    }
}
