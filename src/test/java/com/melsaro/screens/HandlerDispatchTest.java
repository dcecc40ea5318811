/*
 * Feeds hand-built extensionResponse events into GameState.app.dispatch and waits for the matching
 * message label anywhere on the lobby stage. One case leaves out responseCode and the other sets
 * it to 1300. Login happens once in start, and both tests share the resulting lobby.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.waitFor;

import com.melsaro.ui.GameState;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.core.BaseEvent;

/** Extension replies dispatched into the game's handler, off the render thread as the client library does. */
public class HandlerDispatchTest {

	private static LobbyScreen lobby;

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
		lobby = login("DISPATCH1", "secret");
	}

	@Test
	public void missingResponseCodeCountsAsSuccess() throws Exception {
		reply("disconnect", new SFSObject());
		waitFor(10, () -> label(lobby.getStage().getRoot(), "Ng\u1eaft k\u1ebft n\u1ed1i") != null);
	}

	@Test
	public void typedResponseCodeChoosesItsMessage() throws Exception {
		SFSObject params = new SFSObject();
		params.putInt("responseCode", 1300);
		reply("maintenance", params);
		waitFor(10, () -> label(lobby.getStage().getRoot(), "H\u1ec7 th\u1ed1ng \u0111ang b\u1ea3o tr\u00ec") != null);
	}

	/**
	 * Puts the command under "cmd" and the parameters under "params", the argument keys an SFS2X
	 * extension response event carries.
	 */
	private static void reply(String cmd, SFSObject params) {
		Map<String, Object> args = new HashMap<>();
		args.put("cmd", cmd);
		args.put("params", params);
		// Called from the test thread rather than through onRender, as the class comment
		// describes, and each test's waitFor allows for the label appearing later.
		GameState.app.dispatch(new BaseEvent("extensionResponse", args));
	}
}
