// Stand-in for the game server (SmartFoxServer with the game's extension): one playing card.
package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

/** Rank 1 (ace) to 13; suit 1 to 4 as the client draws them (1 c, 2 r, 3 b, 4 t); suits 1 and 2 are red. */
final class Card {

    final int rank;
    final int suit;

    Card(int rank, int suit) {
        this.rank = rank;
        this.suit = suit;
    }

    int color() {
        return suit <= 2 ? 1 : 0;
    }

    /** Ace counts high when hands are compared. */
    int value() {
        return rank == 1 ? 14 : rank;
    }

    SFSObject toSFSObject(int index) {
        SFSObject object = new SFSObject();
        object.putShort("rank", (short) rank);
        object.putShort("suit", (short) suit);
        object.putShort("color", (short) color());
        object.putInt("index", index);
        return object;
    }

    /**
     * The HTTP card detail numbers the suits its own way (1 c, 2 t, 3 r, 4 b), so each card is
     * written with that number to show the same picture as at the table.
     */
    String toDetailText() {
        int[] detailSuit = {0, 1, 3, 4, 2};
        return rank + "/" + detailSuit[suit];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Card && ((Card) other).rank == rank && ((Card) other).suit == suit;
    }

    @Override
    public int hashCode() {
        return rank * 10 + suit;
    }

    @Override
    public String toString() {
        return rank + "/" + suit;
    }
}
