package com.melsaro;

import static org.junit.Assert.fail;

import com.b.a.screens.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.app.GameApp;
import com.melsaro.dialog.NameInputDialog;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.screens.LoginScreen;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyRow;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the stand-in server and the game in a window of this test JVM, and drives the game the way
 * a user does: taps on actors through the stage's hit test, typed text and keys.
 */
public final class ClientHarness {

	private static PrintStream console;
	private static GameApp game;

	private ClientHarness() {
	}

	/** Starts the stand-in server with a console the test types into. */
	public static synchronized void startServer() throws Exception {
		if (console != null) {
			return;
		}
		PipedOutputStream typed = new PipedOutputStream();
		System.setIn(new PipedInputStream(typed));
		console = new PrintStream(typed, true, StandardCharsets.UTF_8);
		Thread server = new Thread(() -> {
			try {
				standin.StandInServer.main(new String[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}, "stand-in");
		server.setDaemon(true);
		server.start();
		Thread.sleep(500);
	}

	/** Types a line on the stand-in server's console, as its operator does. */
	public static void operator(String line) {
		console.println(line);
	}

	/** Opens the game's window at the given size and waits for the login screen. */
	public static synchronized GameApp startGame(int width, int height) throws Exception {
		if (game != null) {
			return game;
		}
		game = new GameApp();
		Thread window = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(width, height);
			new Lwjgl3Application(game, config);
		}, "game");
		window.setDaemon(true);
		window.start();
		waitFor(60, () -> GameState.app != null && game.getScreen() == GameState.app.loginScreen);
		return game;
	}

	/** Runs the call on the render thread and returns its result. */
	public static <T> T onRender(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
			done.countDown();
		});
		if (!done.await(10, TimeUnit.SECONDS)) {
			fail("the render thread did not run the call");
		}
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** Waits until the condition, checked on the render thread, holds. */
	public static void waitFor(int seconds, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			if (Gdx.app != null && Boolean.TRUE.equals(onRenderQuietly(condition))) {
				return;
			}
			Thread.sleep(100);
		}
		fail("condition not reached in " + seconds + " s");
	}

	private static Boolean onRenderQuietly(Callable<Boolean> condition) {
		try {
			return onRender(condition);
		} catch (Exception | AssertionError e) {
			return false;
		}
	}

	/** Taps the actor's centre through the stage, as a finger or a mouse click does. */
	public static void tap(Actor actor) throws Exception {
		onRender(() -> {
			Stage stage = actor.getStage();
			Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			stage.stageToScreenCoordinates(point);
			stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
			stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
			return null;
		});
	}

	/** Focuses the field and types the text into it, then the key (or none when 0). */
	public static void type(TextField field, String text, int key) throws Exception {
		onRender(() -> {
			Stage stage = field.getStage();
			stage.setKeyboardFocus(field);
			field.setText("");
			for (char c : text.toCharArray()) {
				stage.keyTyped(c);
			}
			if (key != 0) {
				stage.keyDown(key);
				stage.keyTyped(key == Input.Keys.ENTER ? '\r' : (char) 0);
				stage.keyUp(key);
			}
			return null;
		});
	}

	/** Logs in from the login screen by its fields and button, and waits for the lobby. */
	public static LobbyScreen login(String name, String password) throws Exception {
		LoginScreen screen = GameState.app.loginScreen;
		type(screen.usernameField, name, 0);
		type(screen.passwordField, password, 0);
		tap(screen.loginButton);
		waitFor(20, () -> game.getScreen() instanceof LobbyScreen);
		if (onRender(() -> GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue().isEmpty())) {
			chooseName(name);
		}
		return GameState.app.lobbyScreen;
	}

	/** Answers the name prompt a player without a display name gets (at most 10 letters stay), with its Ok. */
	public static void chooseName(String fullname) throws Exception {
		waitFor(10, () -> GameState.app.game.getAssets().dialog instanceof NameInputDialog
				&& GameState.app.game.getAssets().dialog.getStage() != null);
		Dialog prompt = onRender(() -> GameState.app.game.getAssets().dialog);
		TextField field = prompt.findActor("fullname");
		type(field, fullname, 0);
		String typed = onRender(() -> field.getText());
		tap(prompt.getButtonTable().getChildren().first());
		waitFor(10, () -> GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue().equals(typed)
				&& prompt.getStage() == null);
	}

	/** The first actor of the type in the actor and its children, depth first. */
	public static <T extends Actor> T find(Actor root, Class<T> type) throws Exception {
		return onRender(() -> all(root, type, new ArrayList<>()).get(0));
	}

	private static <T extends Actor> List<T> all(Actor actor, Class<T> type, List<T> found) {
		if (type.isInstance(actor)) {
			found.add(type.cast(actor));
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				all(child, type, found);
			}
		}
		return found;
	}

	public static BaseScreen screen() throws Exception {
		return onRender(() -> (BaseScreen) game.getScreen());
	}

	/** The first label under the actor showing this text, or null; call it on the render thread. */
	public static Label label(Actor actor, String text) {
		if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
			return (Label) actor;
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				Label found = label(child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits until the game's window has closed, as it does when the program exits. */
	public static void waitForExit(int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("game"))) {
			if (System.currentTimeMillis() > end) {
				fail("the game did not exit in " + seconds + " s");
			}
			Thread.sleep(100);
		}
	}

	/** The text a label shows. */
	public static String text(Actor label) {
		return ((Label) label).getText().toString();
	}

	/** The lobby's row of this table, or null. */
	public static LobbyRow row(LobbyScreen lobby, String table) {
		for (Actor actor : lobby.roomListPanel.roomList.gameTable.getChildren()) {
			if (((LobbyRow) actor).room.getName().equals(table)) {
				return (LobbyRow) actor;
			}
		}
		return null;
	}
}
