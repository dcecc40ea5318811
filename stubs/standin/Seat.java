// Stand-in for the game server (SmartFoxServer with the game's extension): a seat taken at a table.
package standin;

import java.util.List;

final class Seat {

    final int id;
    final Account account;
    /** Null while the player's connection is gone in the middle of a round. */
    Session session;
    /** Chips at the table (user variable currentToken). */
    int chips;
    /** The client's playerStatus: 1 to buy in, 2 bought in, 3 ready, 4 playing, 5 done, 6 result. */
    int status = 1;
    List<Card> dealt;
    /** The 13 cards in the order the player sent them (front 3, middle 5, back 5). */
    List<Card> arranged;
    /** Special hand found at the deal, or Hands.NO_SPECIAL. */
    int special = Hands.NO_SPECIAL;
    /** The player sent the special arrangement for a special hand ("mb"). */
    boolean declaredSpecial;
    boolean standAfterRound;
    boolean leaveAfterRound;
    boolean kickAfterRound;
    /** The token of an unanswered requestconfirmStaying, or null. */
    String confirmToken;

    Seat(int id, Account account, Session session) {
        this.id = id;
        this.account = account;
        this.session = session;
    }

    boolean inRound() {
        return status == 4 || status == 5;
    }

    /** The cards as they are judged: as arranged, else as dealt. */
    List<Card> hand() {
        return arranged != null ? arranged : dealt;
    }

    int judgedSpecial() {
        return declaredSpecial ? special : Hands.NO_SPECIAL;
    }
}
