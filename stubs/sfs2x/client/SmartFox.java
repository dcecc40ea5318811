// Replaces the SmartFox client library (written from the client's calls): the client object that
// talks to the game server over TCP and hands its events to the registered listeners.
package sfs2x.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.Message;
import sfs2x.client.core.RoomInfo;
import sfs2x.client.core.UserInfo;
import sfs2x.client.core.Wire;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.SFSRoomManager;
import sfs2x.client.entities.SFSUser;
import sfs2x.client.entities.SFSUserManager;
import sfs2x.client.entities.User;
import sfs2x.client.requests.BaseRequest;

/**
 * connect() opens the socket on the client's own thread, which then dispatches "connection" and
 * every event the server sends, in order. Listeners therefore run on that thread, never on the
 * caller's.
 */
public class SmartFox {

    private static final int CONNECT_TIMEOUT_MILLIS = 5000;

    private final boolean debug;
    private final Map<String, List<IEventListener>> listeners = new ConcurrentHashMap<>();
    private final SFSUserManager userManager = new SFSUserManager();
    private final SFSRoomManager roomManager = new SFSRoomManager(userManager);

    private volatile SFSUser mySelf;
    private volatile Room lastJoinedRoom;
    private volatile boolean connecting;
    private volatile boolean connected;
    private volatile ObjectOutputStream out;
    private volatile String closeReason;

    public SmartFox() {
        this(false);
    }

    public SmartFox(boolean debug) {
        this.debug = debug;
    }

    public void addEventListener(String type, IEventListener listener) {
        listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public synchronized void connect(String host, int port) {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        Thread thread = new Thread(() -> run(host, port), "client-" + host + ":" + port);
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isConnected() {
        return connected;
    }

    /** Sends the request to the server; without a connection it is dropped. */
    public void send(BaseRequest request) {
        ObjectOutputStream stream = out;
        if (!connected || stream == null) {
            log("not connected, dropped " + request.toMessage());
            return;
        }
        try {
            log("send " + request.toMessage());
            Wire.write(stream, request.toMessage());
        } catch (IOException e) {
            log("send failed: " + e);
        }
    }

    public User getMySelf() {
        return mySelf;
    }

    public Room getLastJoinedRoom() {
        return lastJoinedRoom;
    }

    public SFSUserManager getUserManager() {
        return userManager;
    }

    public SFSRoomManager getRoomManager() {
        return roomManager;
    }

    private void run(String host, int port) {
        Socket socket = new Socket();
        ObjectInputStream in;
        try {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MILLIS);
            socket.setTcpNoDelay(true);
            // Packets here are Java-serialized Message objects written and read through Wire, not
            // the library's own binary protocol, so this client works only with a server that uses
            // the same Wire class.
            out = Wire.output(socket.getOutputStream());
            in = Wire.input(socket.getInputStream());
        } catch (IOException e) {
            log("connect failed: " + e);
            closeQuietly(socket);
            connecting = false;
            Map<String, Object> args = new HashMap<>();
            args.put("success", Boolean.FALSE);
            args.put("errorMessage", e.toString());
            dispatch("connection", args);
            return;
        }
        connected = true;
        connecting = false;
        Map<String, Object> args = new HashMap<>();
        args.put("success", Boolean.TRUE);
        dispatch("connection", args);
        try {
            while (true) {
                receive(Wire.read(in));
            }
        } catch (IOException e) {
            log("connection closed: " + e);
        } finally {
            connected = false;
            out = null;
            closeQuietly(socket);
        }
        Map<String, Object> lost = new HashMap<>();
        lost.put("reason", reasonLiteral(closeReason));
        dispatch("connectionLost", lost);
    }

    /** Applies the state the server sent, then dispatches its event. */
    private void receive(Message message) {
        log("recv " + message);
        for (UserInfo info : message.users) {
            userManager.apply(info);
        }
        for (RoomInfo info : message.rooms) {
            roomManager.apply(info);
        }
        Map<String, Object> args = new HashMap<>();
        for (Map.Entry<String, Object> entry : message.args.entrySet()) {
            args.put(entry.getKey(), resolve(entry.getValue()));
        }
        if (message.mySelf != null) {
            SFSUser previous = mySelf;
            if (previous != null) {
                previous.setItMe(false);
            }
            SFSUser me = (SFSUser) userManager.getUserById(message.mySelf);
            me.setItMe(true);
            mySelf = me;
        }
        if (message.joinedRoom != null) {
            lastJoinedRoom = roomManager.getRoomById(message.joinedRoom);
        }
        for (Integer id : message.goneUsers) {
            if (mySelf == null || mySelf.getId() != id) {
                userManager.remove(id);
            }
        }
        for (Integer id : message.goneRooms) {
            roomManager.remove(id);
        }
        if (message.closeReason != null) {
            closeReason = message.closeReason;
        }
        if (message.type != null) {
            dispatch(message.type, args);
        }
    }

    private Object resolve(Object value) {
        if (value instanceof UserInfo) {
            return userManager.apply((UserInfo) value);
        }
        if (value instanceof RoomInfo) {
            return roomManager.apply((RoomInfo) value);
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(resolve(element));
            }
            return list;
        }
        return value;
    }

    private void dispatch(String type, Map<String, Object> args) {
        List<IEventListener> registered = listeners.get(type);
        if (registered == null) {
            return;
        }
        BaseEvent event = new BaseEvent(type, args);
        for (IEventListener listener : registered) {
            try {
                listener.dispatch(event);
            } catch (RuntimeException | Error e) {
                System.err.println("listener failed on " + type);
                e.printStackTrace();
            }
        }
    }

    /** Listeners compare the reason by reference, so it is always one of these literals. */
    private static String reasonLiteral(String reason) {
        if ("idle".equals(reason)) {
            return "idle";
        }
        if ("kick".equals(reason)) {
            return "kick";
        }
        if ("ban".equals(reason)) {
            return "ban";
        }
        if ("manual".equals(reason)) {
            return "manual";
        }
        return "unknown";
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void log(String text) {
        if (debug) {
            System.out.println("[client] " + text);
        }
    }
}
