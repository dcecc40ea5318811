// Stand-in for the game server (SmartFoxServer with the game's extension): one client connection
// and the user logged in on it.
package standin;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import sfs2x.client.core.Message;
import sfs2x.client.core.Wire;

final class Session {

    private static final Message CLOSE = new Message();

    private final Socket socket;
    private final BlockingQueue<Message> outgoing = new LinkedBlockingQueue<>();
    private volatile boolean closing;

    /** Null until a login succeeds. */
    Account account;
    int userId;
    /** Set once the client asked for loadInfo and has its lobby screen: from then on it is sent the zone's events. */
    boolean inZone;
    ServerRoom room;
    Seat seat;

    Session(Socket socket) {
        this.socket = socket;
    }

    boolean loggedIn() {
        return account != null;
    }

    String fullname() {
        return account == null ? "" : account.fullname;
    }

    /** Starts the thread that writes this session's packets in order. */
    void startWriter() {
        Thread writer = new Thread(this::writeLoop, "writer-" + socket.getPort());
        writer.setDaemon(true);
        writer.start();
    }

    void send(Message message) {
        if (!closing) {
            outgoing.add(message);
        }
    }

    /** Closes the connection once the packets queued before it are written. */
    void close() {
        if (!closing) {
            outgoing.add(CLOSE);
            closing = true;
        }
    }

    private void writeLoop() {
        try {
            ObjectOutputStream out = Wire.output(socket.getOutputStream());
            while (true) {
                Message message = outgoing.take();
                if (message == CLOSE) {
                    break;
                }
                Wire.write(out, message);
            }
        } catch (IOException | InterruptedException e) {
            // the reader sees the closed socket and cleans up
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
