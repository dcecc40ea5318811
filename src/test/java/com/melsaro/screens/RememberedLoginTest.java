/*
 * Checks that a successful login saves the name and password to a local file that only its owner
 * may read and write. A login screen built next fills both fields from that file.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.framework.core.app.GameApp;

import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

public class RememberedLoginTest {

	private static GameApp game;

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		game = startGame(960, 540);
	}

	/** The next start builds its login screen as the splash does, from the same folder; only the owner may read the file. */
	@Test
	public void nextStartFillsBothFieldsFromTheLastLogin() throws Exception {
		// Deleting login.txt first means the file checked later can only come from this login.
		onRender(() -> Gdx.files.local("login.txt").delete());
		login("remember1", "secret7");
		// Files.getPosixFilePermissions needs a POSIX file system; elsewhere this check throws
		// rather than compares.
		assertEquals(Set.of(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE),
				Files.getPosixFilePermissions(Gdx.files.local("login.txt").file().toPath()));
		// A second login screen built on the same game plays the part of the next start.
		LoginScreen next = onRender(() -> new LoginScreen(game, "Login"));
		assertEquals("remember1", onRender(() -> next.usernameField.getText()));
		assertEquals("secret7", onRender(() -> next.passwordField.getText()));
	}
}
