/*
 * Shared lookup tables and settings: name arrays for poker hands, suits and ranks, a global string
 * cache, and folder and number-format strings.
 */
package com.a.game;

import java.util.HashMap;

public class GameConstants {

    /**
     * Like the suit and rank arrays, index 0 is empty, so valid codes start at 1; for example, 9
     * gives "straight flush", and rank 13 gives "K".
     */
    public static final String[] handNames = {
        "",
        "high card",
        "a pair",
        "two pairs",
        "3 of a kind",
        "straight",
        "flush",
        "full house",
        "4 of a kind",
        "straight flush",
        "small straight flush",
        "royal straight flush"
    };

    public static final String[] suitNames  = {
        "",
        "hearts",
        "clubs",
        "diamonds",
        "spades"
    };

    public static final String[] rankNames = {
        "",
        "Ace","2","3","4","5","6","7","8","9","10",
        "J","Q","K"
    };

    public static HashMap<String, String> cache = new HashMap<String, String>();

    public static String gamesFolder ="games" ;
    public static String numberFormat = "###,###.###";
    public static String currencyFormat ="$###,###.###";
    
}
