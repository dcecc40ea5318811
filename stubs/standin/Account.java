// Stand-in for the game server (SmartFoxServer with the game's extension): a player's account, kept in memory.
package standin;

final class Account {

    static final double START_BALANCE = 100000;

    final String id;
    final String name;
    /** The encoded password as the client sent it the first time this name logged in. */
    String password;
    /** The display name: empty for a new account, whose client then asks the player for one. */
    String fullname;
    String avatar = "img1.png";
    /** Money outside the tables. */
    double balance = START_BALANCE;
    /** Money won or lost in all rounds so far. */
    double winLose;

    Account(String id, String name, String password) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.fullname = "";
    }
}
