// Stand-in for the game server (SmartFoxServer with the game's extension): the lobby or a game
// table, with what the client reads of it (room variables) and the state of its round.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.smartfoxserver.v2.entities.data.SFSArray;

import sfs2x.client.core.RoomInfo;

final class ServerRoom {

    static final String LOBBY_GROUP = "default";
    static final String GAME_GROUP = "games";

    final int id;
    final String name;
    final boolean game;
    final int maxUsers;
    final String password;
    /** Made by a player's createRoom: removed again once nobody is left in it. */
    final boolean created;
    final int stake;
    /** Seconds to arrange the cards (room variable end_game_time). */
    final int arrangeSeconds;

    final List<Session> users = new ArrayList<>();
    final Map<Integer, Seat> seats = new TreeMap<>();
    Session owner;
    /** 0 waiting, 1 starting, 2 arranging, 3 showing the result. */
    int gameStatus;
    /** Seconds left in the current phase, shown as room variable time. */
    int timeLeft;
    /** Seconds left for the players asked to confirm staying, or -1. */
    int confirmLeft = -1;
    String gambleId = "";
    /** The result entries of the last round, sent again to a client that asks for gameResult. */
    SFSArray lastResult = new SFSArray();

    ServerRoom(int id, String name, boolean game, int maxUsers, String password, boolean created,
            int stake, int arrangeSeconds) {
        this.id = id;
        this.name = name;
        this.game = game;
        this.maxUsers = maxUsers;
        this.password = password == null ? "" : password;
        this.created = created;
        this.stake = stake;
        this.arrangeSeconds = arrangeSeconds;
    }

    /** Seat numbers the client lays out for the room's size: two players sit at 1 and 3. */
    List<Integer> seatNumbers() {
        List<Integer> numbers = new ArrayList<>();
        numbers.add(1);
        if (maxUsers >= 3) {
            numbers.add(2);
        }
        numbers.add(3);
        if (maxUsers >= 4) {
            numbers.add(4);
        }
        return numbers;
    }

    List<Seat> seatList() {
        return new ArrayList<>(seats.values());
    }

    int countSeats(int status) {
        int count = 0;
        for (Seat seat : seats.values()) {
            if (seat.status == status && seat.session != null) {
                count++;
            }
        }
        return count;
    }

    /** Moves the owner to a connected seated player when the owner is gone; true when it changed. */
    boolean fixOwner() {
        if (owner != null && owner.room == this && owner.seat != null) {
            return false;
        }
        Session previous = owner;
        owner = null;
        for (Seat seat : seats.values()) {
            if (seat.session != null) {
                owner = seat.session;
                break;
            }
        }
        return previous != owner;
    }

    /**
     * Players whose connection dropped in a round: entries joined by "[o]", each
     * fullname[s]chips[s]seat[s]playerStatus.
     */
    String disconnectText() {
        StringBuilder text = new StringBuilder();
        for (Seat seat : seats.values()) {
            if (seat.session == null) {
                if (text.length() > 0) {
                    text.append("[o]");
                }
                text.append(seat.account.fullname).append("[s]").append(seat.chips)
                        .append("[s]").append(seat.id).append("[s]").append(seat.status);
            }
        }
        return text.toString();
    }

    String timeText() {
        if (gameStatus == 0) {
            return String.valueOf(Math.max(confirmLeft, 0));
        }
        return String.valueOf(Math.max(timeLeft, 0));
    }

    RoomInfo info() {
        RoomInfo info = new RoomInfo();
        info.id = id;
        info.name = name;
        info.groupId = game ? GAME_GROUP : LOBBY_GROUP;
        info.game = game;
        info.maxUsers = maxUsers;
        info.passwordProtected = !password.isEmpty();
        for (Session user : users) {
            info.userIds.add(user.userId);
        }
        info.variables.put("owner", Integer.valueOf(owner == null ? -1 : owner.userId));
        info.variables.put("gameStatus", Integer.valueOf(gameStatus));
        info.variables.put("disconnect", disconnectText());
        info.variables.put("gambleId", gambleId);
        info.variables.put("stake", String.valueOf(stake));
        info.variables.put("end_game_time", String.valueOf(arrangeSeconds));
        info.variables.put("time", timeText());
        return info;
    }
}
