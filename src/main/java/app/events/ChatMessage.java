/*
 * Holds one chat message between a sender and a receiver: their numeric ids and user names, the
 * text, a date and an incoming flag. Each getter and setter reads or writes one field with no
 * checks, so any reference field stays null and each id stays 0 until it is set.
 */
package app.events;

import java.util.Date;

public class ChatMessage {

    /**
     * receiveId and sendId are public, so callers may set them directly as well as through their
     * setters.
     */
    public int receiveId;
    public int sendId;
    private String usernameSend;
    private String usernameReceive;
    private String message;
    private Date date;
    /**
     * Stays false until setIncoming is called, since the class has no constructor that sets it.
     */
    private boolean incoming;

    public int getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    public void setUsernameReceive(String usernameReceive) {
        this.usernameReceive = usernameReceive;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
    }

    public int getSendId() {
        return sendId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public void setUsernameSend(String usernameSend) {
        this.usernameSend = usernameSend;
    }

    public String getUsernameReceive() {
        return usernameReceive;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUsernameSend() {
        return usernameSend;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Leaves out date and incoming, so two messages that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "ChatMessage [receiveId=" + receiveId + ", sendId=" + sendId + ", usernameSend="
                + usernameSend + ", usernameReceive=" + usernameReceive + ", message=" + message
                + "]";
    }

}
