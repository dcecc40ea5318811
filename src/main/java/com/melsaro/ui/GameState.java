/*
 * Holds static state shared by the lobby, table and chat code. This covers the SmartFox handler in
 * app, the current room and seats, card selection and card piles, chat history, and caches of
 * lobby rows. The static block sets the defaults, and resetRound and resetTable restore parts of
 * them. None of this is synchronised; only the row caches are concurrent maps.
 */
package com.melsaro.ui;

import app.events.ChatMessage;
import app.events.SmartFoxHandler;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import sfs2x.client.entities.Room;

public class GameState {
	


    public static Room currentRoom;
    public static PlayerSeat kickSeat;
    public static PlayerSeat playerTwo;
    public static int kickedSeatId;
    /**
     * First card picked for a swap, or null when none is selected; CardClickListener sets and
     * clears it.
     */
    public static Card firstSelectedCard;
    public static Card secondSelectedCard;
    /**
     * Must be set before any UI class here is built, because their constructors reach assets and
     * screens through it.
     */
    public static SmartFoxHandler app;
    /**
     * Holds 0 until resetRound or resetTable sets it to -1.
     */
    public static int requestedSeatIndex;
    public static boolean busy = false;
    /**
     * Keyed by user name and sorted by it.
     */
    public static TreeMap<String, List<ChatMessage>> historyByName = new TreeMap();
    public static TreeMap<String, List<ChatMessage>> unreadByName = new TreeMap();
    
    public static ConcurrentHashMap<String, LobbyRow> roomRowsByName = new ConcurrentHashMap();
    
    public static ConcurrentHashMap<String, LobbyRow> messageRowsByText = new ConcurrentHashMap();
    public static ConcurrentHashMap<String, LobbyRow> statementRowsByDate = new ConcurrentHashMap();
    public static ConcurrentHashMap<String, LobbyRow> detailRowsByCode = new ConcurrentHashMap<String, LobbyRow>();
    
    /**
     * The capacity of 13 is only a sizing hint, and the lists can grow past it. discardPile may
     * hold null holes left by Card.moveToSource.
     */
    public static List<Card> discardPile = new ArrayList<Card>(13);
    public static List<Card> drawPile = new ArrayList<Card>(13);
    public static List<Card> spareCards = new ArrayList<Card>(13);
    public static Group deckGroup =  new Group();
    /**
     * Rows for discard slots 0-4, 5-9 and 10 up, used by Card.moveToPile.
     */
    public static Group pileGroupA =  new Group();
    public static Group pileGroupB =  new Group();
    public static Group pileGroupC =  new Group();
    
    public static boolean ready;
    public static boolean inLobby;
    /**
     * Keyed by seat index; findSeatById searches by screen index instead.
     */
    public static HashMap<Integer, PlayerSeat> seatsByIndex;
    public static int currentSeat;
    public static int crownSeatId;
    public static String pendingRequest;
    public static String tableName;
    public static String selectedMessageText;
    public static String selectedUserName;
    public static String chatPartner;
    public static ConcurrentHashMap<String, UserRow> userRowsByName;
    public static ConcurrentHashMap<String, ChatItem> chatRowsByName;
    public static int pendingCount;
    public static boolean kicked;
    public static boolean banned;
    public static String lastMessage;
    public static int leftSeatIndex;

    

    
    
    
    

    static {
        GameState.ready = true;
        GameState.inLobby = false;
        GameState.seatsByIndex = new HashMap<Integer, PlayerSeat>();
        // -1 means no seat is selected or crowned.
        GameState.currentSeat = -1;
        GameState.crownSeatId = -1;
        GameState.pendingRequest = "";
        GameState.tableName = "";
        GameState.selectedMessageText = "";
        GameState.selectedUserName = "";
        GameState.chatPartner = "";
        GameState.userRowsByName = new ConcurrentHashMap<String, UserRow>();
        GameState.chatRowsByName = new ConcurrentHashMap<String, ChatItem>();
        GameState.pendingCount = 0;
        GameState.kicked = false;
        GameState.banned = false;
        GameState.lastMessage = "";
    }

    

    /**
     * Linear search comparing getScreenIndex, not the map key. Returns null when nothing matches;
     * if several seats match, it returns the first in HashMap order.
     */
    public static PlayerSeat findSeatById(final int id) {
        for (final PlayerSeat seat : GameState.seatsByIndex.values()) {
            if (seat.getScreenIndex() == id) {
                return seat;
            }
        }
        return null;
    }

    /**
     * Clears the per-round request state but, unlike resetTable, keeps the seats, crown and table
     * name.
     */
    public static void resetRound() {
        GameState.busy = false;
        GameState.requestedSeatIndex = -1;
        GameState.pendingRequest = "";
        GameState.currentSeat = -1;
    }

    /**
     * Looks up by map key; returns null when no seat is stored under i.
     */
    public static PlayerSeat getSeat(final int i) {
        return GameState.seatsByIndex.get(i);
    }

    /**
     * Does everything resetRound does and also clears the seat map, crown, table name and selected
     * message, and sets ready back to true. Chat and pile state are left untouched.
     */
    public static void resetTable() {
        GameState.crownSeatId = -1;
        GameState.seatsByIndex.clear();
        GameState.busy = false;
        GameState.selectedMessageText="";
        GameState.requestedSeatIndex = -1;
        GameState.pendingRequest = "";
        GameState.currentSeat = -1;
        GameState.tableName = "";
        GameState.ready = true;
    }
}
