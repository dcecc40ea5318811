// Stand-in for the host programs the client talks to: the game server (SmartFoxServer with the
// game's extension) on port 9933 and the game's HTTP services on port 8080, with the operator's
// commands read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the game server on port 9933 and the HTTP services on 8080, then runs operator commands
 * read from standard input until it ends; maintenance with any word but off turns maintenance on,
 * and an unknown command prints the help.
 */
public final class StandInServer {

    private static final int GAME_PORT = 9933;
    private static final int HTTP_PORT = 8080;
    private static final String HELP = "commands: ban NAME | kick NAME | maintenance [on|off] | message TEXT | help";

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer();
        server.listen(GAME_PORT);
        HttpServices.start(server, HTTP_PORT);
        System.out.println("game server on port " + GAME_PORT + ", HTTP services on port " + HTTP_PORT);
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            operator(server, line.trim());
        }
    }

    private static void operator(GameServer server, String line) {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "":
                break;
            case "ban":
                if (rest.isEmpty()) {
                    System.out.println("ban NAME");
                } else {
                    server.ban(rest);
                }
                break;
            case "kick":
                server.kick(rest);
                break;
            case "maintenance":
                server.setMaintenance(!rest.equals("off"));
                break;
            case "message":
                if (rest.isEmpty()) {
                    System.out.println("message TEXT");
                } else {
                    server.addSystemMessage(rest);
                }
                break;
            default:
                System.out.println(HELP);
                break;
        }
    }
}
