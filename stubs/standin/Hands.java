// Stand-in for the game server (SmartFoxServer with the game's extension): deals and judges hands
// by a plain rule of its own, not the game's real ranking.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

final class Hands {

    /** Special hands, numbered as the client names them. */
    static final int NO_SPECIAL = -1;
    static final int FULL_STRAIGHT = 2;
    static final int TWELVE_SAME_COLOR = 3;
    static final int THIRTEEN_SAME_COLOR = 4;
    static final int SIX_PAIRS = 5;

    private static final Random RANDOM = new Random();

    private Hands() {
    }

    /** A shuffled deck of 52 cards. */
    static List<Card> shuffledDeck() {
        List<Card> deck = new ArrayList<>();
        for (int suit = 1; suit <= 4; suit++) {
            for (int rank = 1; rank <= 13; rank++) {
                deck.add(new Card(rank, suit));
            }
        }
        Collections.shuffle(deck, RANDOM);
        return deck;
    }

    /** The special hand among the 13 cards, or NO_SPECIAL. */
    static int special(List<Card> hand) {
        int[] counts = new int[15];
        int red = 0;
        for (Card card : hand) {
            counts[card.value()]++;
            red += card.color();
        }
        int distinct = 0;
        int pairs = 0;
        for (int count : counts) {
            if (count > 0) {
                distinct++;
            }
            pairs += count / 2;
        }
        int sameColor = Math.max(red, hand.size() - red);
        if (distinct == 13) {
            return FULL_STRAIGHT;
        }
        if (sameColor == 13) {
            return THIRTEEN_SAME_COLOR;
        }
        if (sameColor == 12) {
            return TWELVE_SAME_COLOR;
        }
        if (pairs >= 6) {
            return SIX_PAIRS;
        }
        return NO_SPECIAL;
    }

    /**
     * A score for one row (3 or 5 cards): the kind of hand first (high card, pair, two pairs,
     * three of a kind, straight, flush, full house, four of a kind, straight flush; a three-card
     * row has no straight or flush), then the card values that break ties.
     */
    static long rowScore(List<Card> row) {
        int[] counts = new int[15];
        Set<Integer> suits = new HashSet<>();
        for (Card card : row) {
            counts[card.value()]++;
            suits.add(card.suit);
        }
        List<int[]> groups = new ArrayList<>();
        for (int value = 14; value >= 2; value--) {
            if (counts[value] > 0) {
                groups.add(new int[] {counts[value], value});
            }
        }
        groups.sort((a, b) -> a[0] != b[0] ? b[0] - a[0] : b[1] - a[1]);
        boolean five = row.size() == 5;
        boolean flush = five && suits.size() == 1;
        int straightHigh = five && groups.size() == 5 ? straightHigh(groups) : 0;
        int kind;
        if (straightHigh > 0 && flush) {
            kind = 8;
        } else if (groups.get(0)[0] == 4) {
            kind = 7;
        } else if (groups.get(0)[0] == 3 && groups.size() > 1 && groups.get(1)[0] == 2) {
            kind = 6;
        } else if (flush) {
            kind = 5;
        } else if (straightHigh > 0) {
            kind = 4;
        } else if (groups.get(0)[0] == 3) {
            kind = 3;
        } else if (groups.get(0)[0] == 2 && groups.size() > 1 && groups.get(1)[0] == 2) {
            kind = 2;
        } else if (groups.get(0)[0] == 2) {
            kind = 1;
        } else {
            kind = 0;
        }
        long score = kind;
        if (straightHigh > 0) {
            return score * 15 * 15 * 15 * 15 * 15 + straightHigh;
        }
        int[] tieBreak = new int[5];
        int position = 0;
        for (int[] group : groups) {
            tieBreak[position++] = group[1];
        }
        for (int value : tieBreak) {
            score = score * 15 + value;
        }
        return score;
    }

    private static int straightHigh(List<int[]> groups) {
        int[] values = new int[5];
        for (int i = 0; i < 5; i++) {
            values[i] = groups.get(i)[1];
        }
        Arrays.sort(values);
        if (values[4] - values[0] == 4) {
            return values[4];
        }
        if (values[4] == 14 && values[3] == 5 && values[0] == 2) {
            return 5;
        }
        return 0;
    }

    /**
     * What a scores against b, in chips: a special hand against none wins 6; otherwise each of
     * the three rows (front 3, middle 5, back 5) won counts 1, and winning all three counts 6.
     */
    static int compare(List<Card> a, int aSpecial, List<Card> b, int bSpecial) {
        if (aSpecial != NO_SPECIAL || bSpecial != NO_SPECIAL) {
            if (aSpecial != NO_SPECIAL && bSpecial != NO_SPECIAL) {
                return 0;
            }
            return aSpecial != NO_SPECIAL ? 6 : -6;
        }
        int rows = 0;
        int[][] bounds = {{0, 3}, {3, 8}, {8, 13}};
        for (int[] bound : bounds) {
            long difference = rowScore(a.subList(bound[0], bound[1]))
                    - rowScore(b.subList(bound[0], bound[1]));
            rows += Long.signum(difference);
        }
        return Math.abs(rows) == 3 ? rows * 2 : rows;
    }
}
