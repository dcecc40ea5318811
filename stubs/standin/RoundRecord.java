// Stand-in for the game server's records (read by the HTTP services): one round played at a table.
package standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class RoundRecord {

    final int id;
    final LocalDateTime playedAt;
    final int stake;
    final List<Entry> entries = new ArrayList<>();

    RoundRecord(int id, LocalDateTime playedAt, int stake) {
        this.id = id;
        this.playedAt = playedAt;
        this.stake = stake;
    }

    /** One player's part in the round, in seat order. */
    static final class Entry {
        final Account account;
        final int score;
        final List<Card> cards;

        Entry(Account account, int score, List<Card> cards) {
            this.account = account;
            this.score = score;
            this.cards = cards;
        }
    }
}
