package com.melsaro;

import static org.junit.Assert.fail;

import app.events.PasswordEncoder;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;

/**
 * A second player for the tests, on its own connection to the stand-in server: it sends what a
 * client sends and keeps every event it receives, so a test can wait for one.
 */
public final class OtherPlayer implements IEventListener {

	private static final String[] EVENTS = { "connection", "connectionLost", "login", "loginError", "logout",
			"roomJoin", "roomJoinError", "roomAdd", "roomRemove", "userEnterRoom", "userExitRoom",
			"userCountChange", "roomVariablesUpdate", "userVariablesUpdate", "publicMessage", "privateMessage",
			"extensionResponse" };

	public final SmartFox smartFox = new SmartFox(false);
	private final List<BaseEvent> events = new CopyOnWriteArrayList<>();

	/** Connects, logs in, sends loadInfo and joins the lobby, as the game does, and takes its login name as display name. */
	public OtherPlayer(String name, String password) throws Exception {
		for (String type : EVENTS) {
			smartFox.addEventListener(type, this);
		}
		smartFox.connect("game-server.example", 9933);
		waitEvent("connection");
		smartFox.send(new LoginRequest(name, new PasswordEncoder().encode(password), "ChinesePoke"));
		waitEvent("login");
		send("loadInfo", new SFSObject());
		waitReply("loadInfo");
		waitEvent("roomJoin");
		if (smartFox.getMySelf().getVariable("fullname").getStringValue().isEmpty()) {
			chooseName(name);
		}
	}

	/** Sends the display name as the game's name prompt does, and waits for the reply's code. */
	public int chooseName(String fullname) throws Exception {
		SFSObject change = new SFSObject();
		change.putUtfString("fullname", URLEncoder.encode(fullname, "UTF-8"));
		SFSObject params = new SFSObject();
		params.putSFSObject("changename", change);
		send("changeFullName", params);
		return waitReply("changeFullName").getInt("responseCode");
	}

	@Override
	public void dispatch(BaseEvent event) {
		events.add(event);
	}

	public void send(String cmd, SFSObject params) {
		smartFox.send(new ExtensionRequest(cmd, params));
	}

	/** Sends a request whose params are one int. */
	public void send(String cmd, String key, int value) {
		SFSObject params = new SFSObject();
		params.putInt(key, value);
		send(cmd, params);
	}

	/** Asks for a new table with these settings, as the create-room dialog does. */
	public void createRoom(String stake, String seconds, String players, String password) {
		SFSObject settings = new SFSObject();
		settings.putUtfString("default_room_settings_maxStake", stake);
		settings.putUtfString("default_room_settings_endGameTime", seconds);
		settings.putUtfString("maxPlayers", players);
		settings.putUtfString("password", password);
		SFSObject params = new SFSObject();
		params.putSFSObject("roomSetting", settings);
		send("createRoom", params);
	}

	public void join(String roomName, String password) throws Exception {
		smartFox.send(new JoinRoomRequest(roomName, password, smartFox.getLastJoinedRoom().getId(), true));
		waitEvent("roomJoin");
	}

	/** Waits for the first event of this type not waited for before. */
	public BaseEvent waitEvent(String type) throws Exception {
		return take(type, null);
	}

	/** Waits for the first extension reply of this command not waited for before; returns its params. */
	public SFSObject waitReply(String cmd) throws Exception {
		return (SFSObject) take("extensionResponse", cmd).getArguments().get("params");
	}

	private BaseEvent take(String type, String cmd) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (BaseEvent event : events) {
				if (event.getType().equals(type) && (cmd == null || cmd.equals(event.getArguments().get("cmd")))) {
					events.remove(event);
					return event;
				}
			}
			Thread.sleep(50);
		}
		fail("no " + type + (cmd == null ? "" : " " + cmd) + " event");
		return null;
	}
}
