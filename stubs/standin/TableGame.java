// Stand-in for the game server's table logic (the game's server extension): seats, buy-in,
// readiness, the deal, arranging, the result and the next round, with their timeouts. Called with
// the GameServer lock held.
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import sfs2x.client.core.Message;

final class TableGame {

    /** Chips a buy-in brings a player up to (the client's minimum is 200 minus the chips held). */
    static final int BUY_IN_TARGET = 200;
    /** Fewer chips than this after a round (more than a round can lose) asks for a buy-in again. */
    static final int CHIPS_TO_PLAY = 20;
    private static final int START_SECONDS = 2;
    private static final int RESULT_SECONDS = 8;
    private static final int CONFIRM_SECONDS = 30;

    private final GameServer server;

    TableGame(GameServer server) {
        this.server = server;
    }

    void command(Session session, String cmd, SFSObject p) {
        ServerRoom room = session.room;
        if (room == null || !room.game) {
            System.err.println("table command " + cmd + " outside a table");
            return;
        }
        switch (cmd) {
            case "GET_A_SEAT":
                getASeat(session, room, p.getInt("seatId"));
                break;
            case "onBuyIn":
                buyIn(session, room, p.getInt("buyInValue"));
                break;
            case "imReady":
                imReady(session, room);
                break;
            case "confirmStaying":
                confirmStaying(session, room, p.getUtfString("confirmToken"));
                break;
            case "startGame":
                startGame(session, room);
                break;
            case "imDone":
                imDone(session, room, p);
                break;
            case "standup":
                standUp(session, room);
                break;
            case "leftRoom":
                leftRoom(session, room);
                break;
            case "KICK":
                kick(session, room, p.getInt("id"));
                break;
            case "resendSeat":
                resendSeat(session);
                break;
            case "resendCards":
                resendCards(session, room);
                break;
            case "gameResult":
                gameResult(session, room);
                break;
            default:
                System.err.println("unknown command " + cmd);
                break;
        }
    }

    // ---------------------------------------------------------------- seats

    /** 200 no such free place, 250 seat taken, 550 not enough money for the minimum buy-in. */
    private void getASeat(Session session, ServerRoom room, Integer seatId) {
        int code = 0;
        if (session.seat != null || seatId == null || !room.seatNumbers().contains(seatId)) {
            code = 200;
        } else if (room.seats.containsKey(seatId)) {
            code = 250;
        } else if (session.account.balance < (double) room.stake * BUY_IN_TARGET) {
            code = 550;
        }
        if (code != 0) {
            reply(session, "GET_A_SEAT", code);
            return;
        }
        Seat seat = new Seat(seatId, session.account, session);
        room.seats.put(seatId, seat);
        session.seat = seat;
        boolean ownerChanged = room.fixOwner();
        server.toRoom(room, withId("GET_A_SEAT", 0, session));
        server.toAll(server.event("userCountChange").arg("room", room.info()));
        if (ownerChanged) {
            roomVariablesUpdate(room, "owner");
        }
        askForBuyIn(room, session);
    }

    void askForBuyIn(ServerRoom room, Session session) {
        server.toRoom(room, withId("askForBuyIn", 0, session));
    }

    /** The chips must reach 200 and cost no more than the balance (chips times stake); else 550. */
    private void buyIn(Session session, ServerRoom room, Integer value) {
        Seat seat = session.seat;
        int chips = value == null ? 0 : value;
        double cost = (double) chips * room.stake;
        if (seat == null || seat.inRound() || chips <= 0 || seat.chips + chips < BUY_IN_TARGET
                || cost > session.account.balance) {
            reply(session, "onBuyIn", 550);
            return;
        }
        session.account.balance -= cost;
        seat.chips += chips;
        if (seat.status == 1) {
            seat.status = 2;
        }
        server.toRoom(room, withId("onBuyIn", 0, session));
    }

    /** 1100 before the buy-in. */
    private void imReady(Session session, ServerRoom room) {
        Seat seat = session.seat;
        if (seat == null || seat.status < 2 || seat.status > 3) {
            reply(session, "imReady", seat == null || seat.status < 2 ? 1100 : 400);
            return;
        }
        seat.status = 3;
        seat.confirmToken = null;
        server.toRoom(room, withId("imReady", 0, session));
        updateStartButton(room);
    }

    /** The answer to requestconfirmStaying: the player stays and is ready. */
    private void confirmStaying(Session session, ServerRoom room, String token) {
        Seat seat = session.seat;
        if (seat == null || seat.confirmToken == null || !seat.confirmToken.equals(token) || seat.status != 2) {
            reply(session, "confirmStaying", 400);
            return;
        }
        seat.status = 3;
        seat.confirmToken = null;
        SFSObject params = code(0);
        params.putInt("seatId", seat.id);
        server.toRoom(room, server.extension("confirmStaying", params));
        updateStartButton(room);
    }

    /** In a round the player stands up after it (code 1601); else at once (0), chips back to the balance. */
    private void standUp(Session session, ServerRoom room) {
        Seat seat = session.seat;
        if (seat == null) {
            reply(session, "standup", 400);
            return;
        }
        if (seat.inRound()) {
            seat.standAfterRound = true;
            server.toRoom(room, withSeat("standup", 1601, session, seat.id));
            return;
        }
        standUpNow(room, seat);
    }

    /** In a round the player leaves after it (1600); else at once (0) and goes back to the lobby. */
    private void leftRoom(Session session, ServerRoom room) {
        Seat seat = session.seat;
        if (seat != null && seat.inRound()) {
            seat.leaveAfterRound = true;
            server.toRoom(room, withSeat("leftRoom", 1600, session, seat.id));
            return;
        }
        server.toRoom(room, withSeat("leftRoom", 0, session, seat == null ? -1 : seat.id));
        server.moveToLobby(session);
    }

    /**
     * Only the owner kicks (else 1701); a player in a round is kicked after it (1700). KICK goes
     * to the owner and the one kicked only: for anyone else the client's handler works on the seat
     * the kicker selected. The others see the user leave the room.
     */
    private void kick(Session session, ServerRoom room, Integer targetId) {
        Session target = targetId == null ? null : server.sessionByUserId(targetId);
        if (room.owner != session || target == null || target == session || target.room != room) {
            reply(session, "KICK", 1701);
            return;
        }
        if (target.seat != null && target.seat.inRound()) {
            target.seat.kickAfterRound = true;
            tellKick(room, target, 1700);
            return;
        }
        tellKick(room, target, 0);
        server.moveToLobby(target);
    }

    private void tellKick(ServerRoom room, Session target, int code) {
        Message kick = withId("KICK", code, target);
        server.send(target, kick);
        if (room.owner != null && room.owner != target) {
            server.send(room.owner, kick);
        }
    }

    /** Gives the seat up (chips back to the balance) and moves the owner; the caller tells the room. */
    private void freeSeat(ServerRoom room, Seat seat) {
        seat.account.balance += (double) seat.chips * room.stake;
        room.seats.remove(seat.id);
        if (seat.session != null) {
            seat.session.seat = null;
        }
        room.fixOwner();
        server.toAll(server.event("userCountChange").arg("room", room.info()));
    }

    /** Frees the seat, then tells the room (standup 0), whose handler reads the new owner. */
    private void standUpNow(ServerRoom room, Seat seat) {
        Session session = seat.session;
        freeSeat(room, seat);
        server.toRoom(room, withSeat("standup", 0, session, seat.id));
        updateStartButton(room);
    }

    /** Tells the owner whether the start button is offered: two or more ready players, waiting. */
    void updateStartButton(ServerRoom room) {
        if (room.owner == null || room.gameStatus >= 2) {
            return;
        }
        SFSObject params = new SFSObject();
        params.putBool("StartGameButton", room.gameStatus == 0 && room.countSeats(3) >= 2);
        server.send(room.owner, server.extension("StartGameButton", params));
    }

    // ---------------------------------------------------------------- the round

    /** 100 fewer than two ready players, 1100 the owner is not ready, 950 not waiting, 1300 maintenance. */
    private void startGame(Session session, ServerRoom room) {
        int code = 0;
        if (room.owner != session || room.gameStatus != 0) {
            code = 950;
        } else if (server.maintenance) {
            code = 1300;
        } else if (session.seat.status != 3) {
            code = 1100;
        } else if (room.countSeats(3) < 2) {
            code = 100;
        }
        if (code != 0) {
            reply(session, "startGame", code);
            return;
        }
        for (Seat seat : room.seatList()) {
            seat.confirmToken = null;
            if (seat.status != 3) {
                freeSeat(room, seat);
            }
        }
        room.confirmLeft = -1;
        room.gameStatus = 1;
        room.timeLeft = START_SECONDS;
        server.toRoom(room, server.extension("startGame", code(0)));
        roomVariablesUpdate(room, "gameStatus", "time");
        updateStartButton(room);
    }

    /** Deals 13 cards of a shuffled deck to each ready player; the players are set before gameStatus 2. */
    private void deal(ServerRoom room) {
        List<Seat> players = new ArrayList<>();
        for (Seat seat : room.seats.values()) {
            if (seat.status == 3) {
                players.add(seat);
            }
        }
        if (players.size() < 2) {
            room.gameStatus = 0;
            roomVariablesUpdate(room, "gameStatus", "time");
            updateStartButton(room);
            return;
        }
        List<Card> deck = Hands.shuffledDeck();
        for (int i = 0; i < players.size(); i++) {
            Seat seat = players.get(i);
            seat.dealt = new ArrayList<>(deck.subList(i * 13, i * 13 + 13));
            seat.arranged = null;
            seat.declaredSpecial = false;
            seat.special = Hands.special(seat.dealt);
            seat.status = 4;
        }
        room.gambleId = String.valueOf(server.nextGambleId());
        room.gameStatus = 2;
        room.timeLeft = room.arrangeSeconds;
        roomVariablesUpdate(room, "gameStatus", "gambleId", "time");
        for (Seat seat : players) {
            SFSObject params = code(0);
            params.putSFSArray("cards", cardArray(seat.dealt));
            params.putUtfString("specialCard", String.valueOf(seat.special));
            server.send(seat.session, server.extension("drawCards", params));
        }
        dealerMessage(room, "Game " + room.gambleId + ": " + players.size() + " players");
    }

    /** 300 not 13 cards, 400 not the cards dealt or not arranging now. noticeSpecialCards 1 claims the special hand. */
    private void imDone(Session session, ServerRoom room, SFSObject p) {
        Seat seat = session.seat;
        if (seat == null || seat.status != 4 || room.gameStatus != 2) {
            reply(session, "imDone", 400);
            return;
        }
        ISFSArray cards = p.getSFSArray("cards");
        if (cards == null || cards.size() != 13) {
            reply(session, "imDone", 300);
            return;
        }
        List<Card> arranged = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            ISFSObject card = cards.getSFSObject(i);
            Short rank = card.getShort("rank");
            Short suit = card.getShort("suit");
            arranged.add(new Card(rank == null ? 0 : rank, suit == null ? 0 : suit));
        }
        if (!sameCards(arranged, seat.dealt)) {
            reply(session, "imDone", 400);
            return;
        }
        Integer notice = p.getInt("noticeSpecialCards");
        seat.arranged = arranged;
        seat.declaredSpecial = notice != null && notice == 1 && seat.special != Hands.NO_SPECIAL;
        seat.status = 5;
        SFSObject params = code(0);
        params.putInt("seatId", seat.id);
        params.putUtfString("special", seat.declaredSpecial ? "mb" : "");
        server.toRoom(room, server.extension("imDone", params));
        for (Seat other : room.seats.values()) {
            if (other.session != null && other.status == 4) {
                return;
            }
        }
        endRound(room);
    }

    /**
     * Judges every pair of players (Hands.compare), moves the chips and the money won or lost,
     * keeps the round for the HTTP services and sends gameEnd.
     */
    private void endRound(ServerRoom room) {
        List<Seat> players = new ArrayList<>();
        for (Seat seat : room.seats.values()) {
            if (seat.inRound()) {
                players.add(seat);
                if (seat.status == 4 && seat.session != null) {
                    reply(seat.session, "imDone", 150);
                }
            }
        }
        Map<Seat, Integer> scores = new HashMap<>();
        for (Seat seat : players) {
            int score = 0;
            for (Seat other : players) {
                if (other != seat) {
                    score += Hands.compare(seat.hand(), seat.judgedSpecial(), other.hand(), other.judgedSpecial());
                }
            }
            scores.put(seat, score);
        }
        RoundRecord record = new RoundRecord(Integer.parseInt(room.gambleId), LocalDateTime.now(), room.stake);
        SFSArray result = new SFSArray();
        for (Seat seat : players) {
            int score = scores.get(seat);
            seat.chips += score;
            seat.account.winLose += (double) score * room.stake;
            seat.status = 6;
            record.entries.add(new RoundRecord.Entry(seat.account, score, seat.hand()));
            SFSObject entry = new SFSObject();
            entry.putInt("seatId", seat.id);
            entry.putSFSArray("cards", cardArray(seat.hand()));
            entry.putBool("disconnected", seat.session == null);
            entry.putInt("score", score);
            entry.putInt("specialCard", seat.judgedSpecial());
            entry.putInt("inHand", seat.chips);
            result.addSFSObject(entry);
        }
        server.addRecord(record);
        room.lastResult = result;
        room.gameStatus = 3;
        room.timeLeft = RESULT_SECONDS;
        roomVariablesUpdate(room, "gameStatus", "time");
        SFSObject params = code(0);
        params.putSFSArray("result", result);
        server.toRoom(room, server.extension("gameEnd", params));
    }

    /**
     * Back to waiting: dropped players leave with their chips, requests made during the round are
     * carried out, players short of chips are asked to buy in and the others to confirm staying.
     */
    private void nextRound(ServerRoom room) {
        room.gameStatus = 0;
        room.timeLeft = 0;
        List<Seat> after = new ArrayList<>();
        for (Seat seat : room.seatList()) {
            if (seat.session == null) {
                seat.account.balance += (double) seat.chips * room.stake;
                room.seats.remove(seat.id);
            } else if (seat.status == 6) {
                seat.status = seat.chips >= CHIPS_TO_PLAY ? 2 : 1;
                after.add(seat);
            }
            seat.dealt = null;
            seat.arranged = null;
        }
        room.fixOwner();
        roomVariablesUpdate(room, "gameStatus", "time", "disconnect", "owner");
        for (Seat seat : after) {
            Session session = seat.session;
            if (seat.kickAfterRound) {
                tellKick(room, session, 0);
                server.moveToLobby(session);
            } else if (seat.leaveAfterRound) {
                server.toRoom(room, withSeat("leftRoom", 0, session, seat.id));
                server.moveToLobby(session);
            } else if (seat.standAfterRound) {
                standUpNow(room, seat);
            } else if (seat.status == 1) {
                askForBuyIn(room, session);
            } else {
                seat.confirmToken = UUID.randomUUID().toString();
                room.confirmLeft = CONFIRM_SECONDS;
                SFSObject params = new SFSObject();
                params.putUtfString("confirmToken", seat.confirmToken);
                server.send(session, server.extension("requestconfirmStaying", params));
            }
        }
        updateStartButton(room);
    }

    /** Players who did not confirm staying in time get 1150 and stand up. */
    private void confirmTimeout(ServerRoom room) {
        room.confirmLeft = -1;
        for (Seat seat : room.seatList()) {
            if (seat.confirmToken != null && seat.session != null) {
                reply(seat.session, "confirmStaying", 1150);
                standUpNow(room, seat);
            }
        }
        roomVariablesUpdate(room, "time");
    }

    /** Once a second: counts down the phase of each table and moves it on when time is up. */
    void tick(List<ServerRoom> rooms) {
        for (ServerRoom room : rooms) {
            if (!room.game) {
                continue;
            }
            if (room.gameStatus == 0) {
                if (room.confirmLeft > 0) {
                    room.confirmLeft--;
                    if (room.confirmLeft == 0) {
                        confirmTimeout(room);
                    } else {
                        roomVariablesUpdate(room, "time");
                    }
                }
                continue;
            }
            room.timeLeft--;
            if (room.timeLeft > 0) {
                roomVariablesUpdate(room, "time");
            } else if (room.gameStatus == 1) {
                deal(room);
            } else if (room.gameStatus == 2) {
                endRound(room);
            } else {
                nextRound(room);
            }
        }
    }

    // ---------------------------------------------------------------- a client returning to a table

    /** 0 for a seated player (with its own id and the leave/stand flags: 0 = asked for), else 1. */
    private void resendSeat(Session session) {
        Seat seat = session.seat;
        SFSObject params = code(seat == null ? 1 : 0);
        params.putInt("id", seat == null ? -1 : session.userId);
        params.putInt("leftButton", seat != null && seat.leaveAfterRound ? 0 : 1);
        params.putInt("standButton", seat != null && seat.standAfterRound ? 0 : 1);
        server.send(session, server.extension("resendSeat", params));
    }

    /**
     * 0 for a player in the round: its cards as dealt, or once arranged ("done") in the reverse
     * of the order it sent, which is the order the client lays them back out in. Else 1.
     */
    private void resendCards(Session session, ServerRoom room) {
        Seat seat = session.seat;
        boolean playing = seat != null && seat.inRound() && room.gameStatus == 2;
        SFSObject params = code(playing ? 0 : 1);
        boolean done = playing && seat.status == 5;
        List<Card> cards = new ArrayList<>();
        if (playing && done) {
            cards.addAll(seat.arranged);
            Collections.reverse(cards);
        } else if (playing) {
            cards.addAll(seat.dealt);
        }
        params.putUtfString("done", done ? "true" : "false");
        params.putInt("specialCard", playing ? seat.special : Hands.NO_SPECIAL);
        params.putInt("leftButton", playing && seat.leaveAfterRound ? 0 : 1);
        params.putInt("standButton", playing && seat.standAfterRound ? 0 : 1);
        params.putSFSArray("cards", cardArray(cards));
        params.putUtfString("special", playing && seat.declaredSpecial ? "mb" : "");
        server.send(session, server.extension("resendCards", params));
    }

    /** The last round's result: 0 for a seated player, 1 for a spectator. */
    private void gameResult(Session session, ServerRoom room) {
        SFSObject params = code(session.seat == null ? 1 : 0);
        params.putSFSArray("result", room.lastResult);
        server.send(session, server.extension("gameResult", params));
    }

    // ---------------------------------------------------------------- helpers

    void roomVariablesUpdate(ServerRoom room, String... changed) {
        Message update = server.event("roomVariablesUpdate").arg("room", room.info())
                .arg("changedVars", new ArrayList<>(Arrays.asList(changed)));
        server.toRoom(room, update);
    }

    /** A line from the dealer in the table chat (URL-encoded, type "info"). */
    private void dealerMessage(ServerRoom room, String text) {
        SFSObject params = new SFSObject();
        params.putUtfString("message", URLEncoder.encode(text, StandardCharsets.UTF_8));
        params.putUtfString("type", "info");
        server.toRoom(room, server.extension("publicMessage", params));
    }

    private void reply(Session session, String cmd, int code) {
        server.send(session, server.extension(cmd, code(code)));
    }

    private Message withId(String cmd, int code, Session user) {
        SFSObject params = code(code);
        params.putInt("id", user.userId);
        return server.extension(cmd, params);
    }

    /** standup and leftRoom name the seat with the lowercase key seatid. */
    private Message withSeat(String cmd, int code, Session user, int seatId) {
        SFSObject params = code(code);
        params.putInt("id", user.userId);
        params.putInt("seatid", seatId);
        return server.extension(cmd, params);
    }

    private static SFSObject code(int code) {
        SFSObject params = new SFSObject();
        params.putInt("responseCode", code);
        return params;
    }

    private static SFSArray cardArray(List<Card> cards) {
        SFSArray array = new SFSArray();
        for (int i = 0; i < cards.size(); i++) {
            array.addSFSObject(cards.get(i).toSFSObject(i));
        }
        return array;
    }

    private static boolean sameCards(List<Card> a, List<Card> b) {
        List<Card> rest = new ArrayList<>(b);
        for (Card card : a) {
            if (!rest.remove(card)) {
                return false;
            }
        }
        return rest.isEmpty();
    }
}
