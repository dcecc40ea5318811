// Stand-in for the game server (SmartFoxServer with the game's extension and its zone):
// accepts the replacement client library's connections, keeps the accounts, users and rooms, and
// answers logins, room joins, chat and the lobby's extension commands. Table commands go to
// TableGame. One lock (this object) guards all state.
package standin;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import sfs2x.client.core.Message;
import sfs2x.client.core.RoomInfo;
import sfs2x.client.core.UserInfo;
import sfs2x.client.core.Wire;

final class GameServer {

    private static final String LOBBY_NAME = "The Lobby";
    private static final int SPECTATOR_PLACES = 10;
    private static final int LONGEST_FULLNAME = 20;
    private static final DateTimeFormatter MESSAGE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Set<String> banned = new HashSet<>();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<Integer, ServerRoom> rooms = new LinkedHashMap<>();
    private final List<RoundRecord> records = new ArrayList<>();
    private final List<String[]> systemMessages = new ArrayList<>();
    private final TableGame tables = new TableGame(this);
    private final ServerRoom lobby;
    private int nextUserId = 1;
    private int nextRoomId = 1;
    private int nextAccountId = 1001;
    private int nextTableName = 101;
    private int nextGambleId = 1001;
    boolean maintenance;

    GameServer() {
        lobby = addRoom(LOBBY_NAME, false, 500, "", false, 0, 0);
        // players and stake of each table
        int[][] tableSettings = {{2, 1}, {4, 1}, {3, 5}, {4, 10}, {2, 50}, {4, 100}};
        for (int[] setting : tableSettings) {
            addRoom(String.valueOf(nextTableName++), true, setting[0], "", false, setting[1], 60);
        }
    }

    /** Accepts connections on the port; each gets its own reader thread. */
    void listen(int port) throws IOException {
        ServerSocket serverSocket = new ServerSocket(port);
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "clock");
            thread.setDaemon(true);
            return thread;
        });
        clock.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = serverSocket.accept();
                    socket.setTcpNoDelay(true);
                    Session session = new Session(socket);
                    session.startWriter();
                    Thread reader = new Thread(() -> readLoop(session, socket), "reader-" + socket.getPort());
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    System.err.println("accept failed: " + e);
                }
            }
        }, "acceptor");
        acceptor.start();
    }

    private void readLoop(Session session, Socket socket) {
        try {
            ObjectInputStream in = Wire.input(socket.getInputStream());
            while (true) {
                Message request = Wire.read(in);
                synchronized (this) {
                    try {
                        handle(session, request);
                    } catch (RuntimeException e) {
                        System.err.println("request " + request + " failed");
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            // connection closed
        }
        synchronized (this) {
            if (session.loggedIn()) {
                System.out.println("connection lost: " + session.account.name);
                logout(session);
            }
        }
        session.close();
    }

    private synchronized void tick() {
        try {
            tables.tick(new ArrayList<>(rooms.values()));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- requests

    private void handle(Session session, Message request) {
        Map<String, Object> args = request.args;
        if ("login".equals(request.type)) {
            login(session, (String) args.get("userName"), (String) args.get("password"));
            return;
        }
        if (!session.loggedIn()) {
            return;
        }
        switch (request.type) {
            case "logout":
                logout(session);
                send(session, event("logout"));
                break;
            case "joinRoom":
                // Only the room name and password are read here: the roomIdToLeave and asSpectator
                // arguments that JoinRoomRequest sends are ignored. Each session has one room, and
                // joinRequest always leaves it before joining. In SmartFoxServer, a user can be in
                // several rooms, roomIdToLeave picks the room to leave, and asSpectator asks for a
                // spectator place.
                joinRequest(session, (String) args.get("roomName"), (String) args.get("password"));
                break;
            case "publicMessage":
                publicMessage(session, (String) args.get("message"));
                break;
            case "privateMessage":
                privateMessage(session, (String) args.get("message"), (Integer) args.get("recipient"));
                break;
            case "extension":
                extension(session, (String) args.get("cmd"), (ISFSObject) args.get("params"));
                break;
            default:
                System.err.println("unknown request " + request.type);
                break;
        }
    }

    private void login(Session session, String userName, String password) {
        String name = userName == null ? "" : userName.trim();
        String error = null;
        Account account = accounts.get(name);
        if (session.loggedIn()) {
            error = "User " + session.account.name + " already logged in";
        } else if (name.isEmpty()) {
            error = "User name not recognized";
        } else if (banned.contains(name)) {
            error = "User " + name + " is banned";
        } else if (online(name) != null) {
            error = "User " + name + " already logged in";
        } else if (maintenance) {
            error = "Server is under maintenance";
        } else if (account != null && !account.password.equals(password)) {
            error = "Wrong password for user " + name;
        }
        if (error != null) {
            send(session, event("loginError").arg("errorMessage", error));
            return;
        }
        if (account == null) {
            account = new Account(String.valueOf(nextAccountId++), name, password == null ? "" : password);
            accounts.put(name, account);
        }
        session.account = account;
        session.userId = nextUserId++;
        sessions.add(session);
        System.out.println("login: " + name + " (user " + session.userId + ")");
        Message login = event("login");
        login.mySelf = session.userId;
        send(session, login);
    }

    private void logout(Session session) {
        String fullname = session.fullname();
        int userId = session.userId;
        leaveRoom(session);
        sessions.remove(session);
        session.account = null;
        session.inZone = false;
        SFSObject params = new SFSObject();
        params.putUtfString("userName", fullname);
        toAll(extension("LOGOUT_EXTENSION", params));
        Message gone = new Message();
        gone.goneUsers.add(userId);
        toAll(gone);
    }

    private void joinRequest(Session session, String roomName, String password) {
        ServerRoom room = roomByName(roomName);
        String error = null;
        if (room == null) {
            error = "Room " + roomName + " does not exist";
        } else if (session.room == room) {
            error = "User " + session.account.name + " is already joined in Room " + room.name;
        } else if (!room.password.isEmpty() && !room.password.equals(password)) {
            error = "Wrong password for Room " + room.name;
        } else if (room.users.size() >= room.maxUsers + (room.game ? SPECTATOR_PLACES : 0)) {
            error = "Room " + room.name + " is full";
        }
        if (error != null) {
            send(session, event("roomJoinError").arg("errorMessage", error));
            return;
        }
        leaveRoom(session);
        joinRoom(session, room);
    }

    /** Joins the room; a player whose connection dropped in a round there gets the seat back. */
    void joinRoom(Session session, ServerRoom room) {
        session.room = room;
        room.users.add(session);
        boolean seatRestored = false;
        if (room.game && session.seat == null) {
            for (Seat seat : room.seats.values()) {
                if (seat.session == null && seat.account == session.account) {
                    seat.session = session;
                    session.seat = seat;
                    seatRestored = true;
                    room.fixOwner();
                    break;
                }
            }
        }
        Message joined = event("roomJoin").arg("room", room.info());
        joined.joinedRoom = room.id;
        send(session, joined);
        toRoomExcept(room, session, event("userEnterRoom").arg("user", userInfo(session)).arg("room", room.info()));
        toAll(event("userCountChange").arg("room", room.info()));
        if (seatRestored) {
            tables.roomVariablesUpdate(room, "disconnect", "owner");
        }
    }

    /** Leaves the current room: a seat is given up, or kept for the round when one is running. */
    void leaveRoom(Session session) {
        ServerRoom room = session.room;
        if (room == null) {
            return;
        }
        UserInfo leaving = userInfo(session);
        boolean keptForRound = false;
        if (room.game && session.seat != null) {
            Seat seat = session.seat;
            if (seat.inRound() && (room.gameStatus == 1 || room.gameStatus == 2)) {
                seat.session = null;
                keptForRound = true;
            } else {
                seat.account.balance += (double) seat.chips * room.stake;
                room.seats.remove(seat.id);
            }
            session.seat = null;
        }
        room.users.remove(session);
        session.room = null;
        boolean ownerChanged = room.game && room.fixOwner();
        Message exit = event("userExitRoom").arg("user", leaving).arg("room", room.info());
        toRoom(room, exit);
        if (session.loggedIn()) {
            send(session, exit);
        }
        toAll(event("userCountChange").arg("room", room.info()));
        if (room.game) {
            if (keptForRound || ownerChanged) {
                tables.roomVariablesUpdate(room, "disconnect", "owner");
            }
            tables.updateStartButton(room);
            if (room.created && room.users.isEmpty() && room.seats.isEmpty()) {
                removeRoom(room);
            }
        }
    }

    void moveToLobby(Session session) {
        leaveRoom(session);
        joinRoom(session, lobby);
    }

    private void publicMessage(Session session, String message) {
        if (session.room == null || message == null) {
            return;
        }
        toRoom(session.room, event("publicMessage").arg("message", message)
                .arg("sender", userInfo(session)).arg("room", session.room.info()));
    }

    private void privateMessage(Session session, String message, Integer recipientId) {
        Session recipient = null;
        for (Session other : sessions) {
            if (recipientId != null && other.userId == recipientId) {
                recipient = other;
            }
        }
        if (recipient == null || message == null) {
            return;
        }
        Message chat = event("privateMessage").arg("message", message)
                .arg("sender", userInfo(session)).arg("recipient", recipientId);
        send(recipient, chat);
        if (recipient != session) {
            send(session, chat);
        }
    }

    // ---------------------------------------------------------------- lobby extension commands

    private void extension(Session session, String cmd, ISFSObject params) {
        SFSObject p = params instanceof SFSObject ? (SFSObject) params : new SFSObject();
        switch (cmd == null ? "" : cmd) {
            case "loadInfo":
                loadInfo(session);
                break;
            case "VIEW_INFO_ROOM":
                viewInfoRoom(session, p);
                break;
            case "changeFullName":
                changeFullName(session, p);
                break;
            case "CHANGE_PASS":
                changePassword(session, p);
                break;
            case "CHANGE_AVATAR":
                changeAvatar(session, p);
                break;
            case "createRoom":
                createRoom(session, p);
                break;
            default:
                tables.command(session, cmd, p);
                break;
        }
    }

    /**
     * The client builds its lobby screen on this reply, so the user joins the lobby and gets the
     * zone's broadcasts only from now on: before, their handlers would find no lobby screen.
     */
    private void loadInfo(Session session) {
        send(session, extension("loadInfo", new SFSObject()));
        if (!session.inZone) {
            session.inZone = true;
            joinRoom(session, lobby);
        }
        if (!systemMessages.isEmpty()) {
            send(session, systemMessage());
        }
    }

    /**
     * From the lobby (io "1"): the table's seats as eight cells, name and chips per seat, in list2.
     * From a table: the room's users as name, balance, id triples in list. Fields are joined by "pqh".
     */
    private void viewInfoRoom(Session session, SFSObject p) {
        ServerRoom room = roomByName(p.getUtfString("name"));
        SFSObject reply = new SFSObject();
        if (room == null) {
            reply.putInt("responseCode", 400);
            send(session, extension("VIEW_INFO_ROOM", reply));
            return;
        }
        List<String> cells = new ArrayList<>();
        for (int number : room.seatNumbers()) {
            Seat seat = room.seats.get(number);
            cells.add(seat == null ? "" : seat.account.fullname);
            cells.add(seat == null ? "" : String.valueOf(seat.chips));
        }
        List<String> users = new ArrayList<>();
        for (Session user : room.users) {
            users.add(user.fullname());
            users.add(String.valueOf(user.account.balance));
            users.add(String.valueOf(user.userId));
        }
        reply.putInt("responseCode", 0);
        reply.putUtfString("io", session.room == lobby ? "1" : "0");
        reply.putUtfString("list", String.join("pqh", users));
        reply.putUtfString("list2", String.join("pqh", cells));
        send(session, extension("VIEW_INFO_ROOM", reply));
    }

    /** Codes: 1450 empty or too long, 1550 characters other than letters, digits, space, '.', '_', 1500 taken. */
    private void changeFullName(Session session, SFSObject p) {
        ISFSObject change = p.getSFSObject("changename");
        String encoded = change == null ? null : change.getUtfString("fullname");
        String name = encoded == null ? "" : decode(encoded).trim();
        int code = 0;
        if (name.isEmpty() || name.length() > LONGEST_FULLNAME) {
            code = 1450;
        } else if (!name.matches("[\\p{L}\\p{N} ._]+")) {
            code = 1550;
        } else {
            for (Account other : accounts.values()) {
                if (other != session.account && other.fullname.equalsIgnoreCase(name)) {
                    code = 1500;
                }
            }
        }
        if (code == 0) {
            session.account.fullname = name;
        }
        SFSObject reply = new SFSObject();
        reply.putInt("responseCode", code);
        toAllOr(session, code == 0, extension("changeFullName", reply));
    }

    /** 1350 when the old password differs from the stored one. */
    private void changePassword(Session session, SFSObject p) {
        String oldPass = p.getUtfString("oldPass");
        String newPass = p.getUtfString("newpass");
        int code = 0;
        if (oldPass == null || !oldPass.equals(session.account.password) || newPass == null || newPass.isEmpty()) {
            code = 1350;
        } else {
            session.account.password = newPass;
        }
        SFSObject reply = new SFSObject();
        reply.putInt("responseCode", code);
        send(session, extension("CHANGE_PASS", reply));
    }

    private void changeAvatar(Session session, SFSObject p) {
        String link = p.getUtfString("link");
        int code = 400;
        if (link != null && !link.isEmpty()) {
            session.account.avatar = link;
            code = 0;
        }
        SFSObject reply = new SFSObject();
        reply.putInt("responseCode", code);
        toAllOr(session, code == 0, extension("CHANGE_AVATAR", reply));
    }

    /**
     * Makes a table from roomSetting (stake, arrange seconds, players, password), moves the
     * creator to seat 1 of it as owner and asks for the buy-in. Codes: 750 bad settings,
     * 735 not enough money, 700 while playing a round, 1300 maintenance.
     */
    private void createRoom(Session session, SFSObject p) {
        ISFSObject settings = p.getSFSObject("roomSetting");
        int stake = settings == null ? 0 : parse(settings.getUtfString("default_room_settings_maxStake"));
        int seconds = settings == null ? 0 : parse(settings.getUtfString("default_room_settings_endGameTime"));
        int players = settings == null ? 0 : parse(settings.getUtfString("maxPlayers"));
        String password = settings == null ? null : settings.getUtfString("password");
        int code = 0;
        if (maintenance) {
            code = 1300;
        } else if (stake < 1 || seconds < 10 || seconds > 300 || players < 2 || players > 4) {
            code = 750;
        } else if (session.account.balance < (double) stake * TableGame.BUY_IN_TARGET) {
            code = 735;
        } else if (session.seat != null && session.seat.inRound()) {
            code = 700;
        }
        SFSObject reply = new SFSObject();
        if (code != 0) {
            reply.putInt("responseCode", code);
            send(session, extension("createRoom", reply));
            return;
        }
        ServerRoom room = addRoom(String.valueOf(nextTableName++), true, players, password, true, stake, seconds);
        toAll(event("roomAdd").arg("room", room.info()));
        leaveRoom(session);
        Seat seat = new Seat(1, session.account, session);
        room.seats.put(seat.id, seat);
        session.seat = seat;
        room.owner = session;
        joinRoom(session, room);
        reply.putInt("responseCode", 0);
        send(session, extension("createRoom", reply));
        tables.askForBuyIn(room, session);
    }

    // ---------------------------------------------------------------- operator

    synchronized void ban(String name) {
        banned.add(name);
        Session online = online(name);
        System.out.println("banned " + name + (online == null ? "" : " (disconnecting)"));
        if (online != null) {
            SFSObject params = new SFSObject();
            params.putInt("responseCode", 0);
            params.putInt("id", online.userId);
            send(online, extension("BAN", params));
            Message close = new Message();
            close.closeReason = "ban";
            send(online, close);
            logout(online);
            online.close();
        }
    }

    /** The operator's kick: the user is disconnected with the reason "kick". */
    synchronized void kick(String name) {
        Session online = online(name);
        System.out.println("kicked " + name + (online == null ? " (not online)" : ""));
        if (online != null) {
            Message close = new Message();
            close.closeReason = "kick";
            send(online, close);
            logout(online);
            online.close();
        }
    }

    synchronized void setMaintenance(boolean on) {
        maintenance = on;
        System.out.println("maintenance " + (on ? "on" : "off"));
        if (on) {
            SFSObject params = new SFSObject();
            params.putInt("responseCode", 1300);
            toAll(extension("maintenance", params));
        }
    }

    synchronized void addSystemMessage(String text) {
        systemMessages.add(new String[] {text, LocalDateTime.now().format(MESSAGE_DATE) + ".0"});
        toAll(systemMessage());
    }

    /** Every message so far: texts and dates each URL-encoded and joined by ';'. */
    private Message systemMessage() {
        List<String> texts = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (String[] message : systemMessages) {
            texts.add(URLEncoder.encode(message[0], StandardCharsets.UTF_8));
            dates.add(URLEncoder.encode(message[1], StandardCharsets.UTF_8));
        }
        SFSObject params = new SFSObject();
        params.putUtfString("responseMessage", String.join(";", texts));
        params.putUtfString("responseDate", String.join(";", dates));
        return extension("messageSystem", params);
    }

    // ---------------------------------------------------------------- what the HTTP services read

    synchronized List<Account> accountsCopy() {
        return new ArrayList<>(accounts.values());
    }

    synchronized List<RoundRecord> recordsCopy() {
        return new ArrayList<>(records);
    }

    synchronized Account accountByName(String name) {
        return accounts.get(name);
    }

    /** Money at the tables for the account (chips times stake). */
    synchronized double moneyAtTables(Account account) {
        double money = 0;
        for (ServerRoom room : rooms.values()) {
            for (Seat seat : room.seats.values()) {
                if (seat.account == account) {
                    money += (double) seat.chips * room.stake;
                }
            }
        }
        return money;
    }

    // ---------------------------------------------------------------- helpers for TableGame

    int nextGambleId() {
        return nextGambleId++;
    }

    void addRecord(RoundRecord record) {
        records.add(record);
    }

    Session sessionByUserId(int userId) {
        for (Session session : sessions) {
            if (session.userId == userId) {
                return session;
            }
        }
        return null;
    }

    /** A message whose state (every room and every logged-in user) the client applies before the event. */
    Message event(String type) {
        Message message = new Message(type);
        for (ServerRoom room : rooms.values()) {
            message.rooms.add(room.info());
        }
        for (Session session : sessions) {
            message.users.add(userInfo(session));
        }
        return message;
    }

    Message extension(String cmd, SFSObject params) {
        return event("extensionResponse").arg("cmd", cmd).arg("params", params);
    }

    void send(Session session, Message message) {
        session.send(message);
    }

    void toRoom(ServerRoom room, Message message) {
        for (Session user : room.users) {
            user.send(message);
        }
    }

    void toRoomExcept(ServerRoom room, Session except, Message message) {
        for (Session user : room.users) {
            if (user != except) {
                user.send(message);
            }
        }
    }

    void toAll(Message message) {
        for (Session session : sessions) {
            if (session.inZone) {
                session.send(message);
            }
        }
    }

    private void toAllExcept(Session except, Message message) {
        for (Session session : sessions) {
            if (session != except && session.inZone) {
                session.send(message);
            }
        }
    }

    /** The reply to the session; on success the others get the changed state too. */
    private void toAllOr(Session session, boolean success, Message reply) {
        send(session, reply);
        if (success) {
            Message state = event(null);
            toAllExcept(session, state);
        }
    }

    UserInfo userInfo(Session session) {
        UserInfo info = new UserInfo();
        Account account = session.account;
        Seat seat = session.seat;
        info.id = session.userId;
        info.name = account == null ? "" : account.name;
        info.playerId = seat == null ? 0 : seat.id;
        if (account != null) {
            info.variables.put("fullname", account.fullname);
            info.variables.put("balance", Double.valueOf(account.balance));
            info.variables.put("balanceTemp", Double.valueOf(account.balance));
            info.variables.put("winLose", Double.valueOf(account.winLose));
            info.variables.put("avatar", account.avatar);
            info.variables.put("id", account.id);
        }
        info.variables.put("seatId", Integer.valueOf(seat == null ? -1 : seat.id));
        info.variables.put("playerStatus", Integer.valueOf(seat == null ? 0 : seat.status));
        info.variables.put("currentToken", Integer.valueOf(seat == null ? 0 : seat.chips));
        return info;
    }

    private ServerRoom addRoom(String name, boolean game, int maxUsers, String password, boolean created,
            int stake, int arrangeSeconds) {
        ServerRoom room = new ServerRoom(nextRoomId++, name, game, maxUsers, password, created, stake, arrangeSeconds);
        rooms.put(room.id, room);
        return room;
    }

    private void removeRoom(ServerRoom room) {
        RoomInfo info = room.info();
        rooms.remove(room.id);
        Message removed = event("roomRemove").arg("room", info);
        removed.goneRooms.add(room.id);
        toAll(removed);
    }

    private ServerRoom roomByName(String name) {
        for (ServerRoom room : rooms.values()) {
            if (room.name.equals(name)) {
                return room;
            }
        }
        return null;
    }

    private Session online(String name) {
        for (Session session : sessions) {
            if (session.account.name.equals(name)) {
                return session;
            }
        }
        return null;
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
