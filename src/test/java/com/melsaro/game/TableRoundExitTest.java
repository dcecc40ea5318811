/*
 * Checks a stand-up and a leave requested during a running round. Each one is asked as a question
 * first, the owner sees a reply code other than 0, and this client's seat shows a marker; once the
 * round ends, the client is back in the lobby. The helper ownTable has a second connection create
 * a table, buy in and get ready; startRound then has this client ready up, and the owner start, so
 * the round is dealt. The resume test shares both helpers.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.game.TableExitTest.assets;
import static com.melsaro.game.TableExitTest.dialogSays;
import static com.melsaro.game.TableExitTest.find;
import static com.melsaro.game.TableExitTest.answer;
import static com.melsaro.game.TableExitTest.joinTable;
import static com.melsaro.game.TableExitTest.sit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.OtherPlayer;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;
import com.smartfoxserver.v2.entities.data.SFSObject;

import org.junit.Test;

import sfs2x.client.entities.Room;

/** In a round: the dealer's line, standing up and leaving after it with their questions, and the way back to the lobby. */
public class TableRoundExitTest {

	@Test
	public void inARoundStandingUpAndLeavingAreAskedAndCarriedOutAfterIt() throws Exception {
		startServer();
		startGame(960, 540);
		login("ROUNDEXIT", "secret");
		OtherPlayer owner = new OtherPlayer("ROUNDOWNER", "pw");
		// An arranging time of 30 lets the round run out before the final wait for the lobby gives
		// up.
		String table = ownTable(owner, "30");
		joinTable(table);
		PlayerSeat mine = sit();
		startRound(owner);
		// The dealer's line in the chat must be drawn in green; find returns the first label
		// starting with the dealer prefix.
		assertEquals(Color.GREEN, onRender(() -> find(GameState.app.getTableView().chatTable, Label.class,
				l -> l.getText().toString().startsWith("Dealer : (")).getStyle().fontColor));

		tap(assets().standupButton);
		waitFor(10, () -> dialogSays("Bạn muốn đứng lên?"));
		answer("Yes");
		// The reply is awaited on the owner's connection, because standup replies also reach the
		// other players at the table; 1601 is the code seen for a stand-up during a round.
		assertEquals(1601, (int) owner.waitReply("standup").getInt("responseCode"));
		// An actor named up on this client's seat marks the stand-up that was asked for.
		waitFor(10, () -> mine.findActor("up") != null);

		tap(assets().backButton);
		waitFor(10, () -> dialogSays("Bạn muốn rời phòng khi game kết thúc?"));
		answer("Yes");
		// 1600 is the code the owner sees for a leave asked for during a round.
		assertEquals(1600, (int) owner.waitReply("leftRoom").getInt("responseCode"));
		waitFor(10, () -> mine.findActor("run") != null);
		// The back button is expected to be gone from the stage while the round is still running.
		waitFor(10, () -> assets().backButton.getStage() == null);
		// The long wait covers the rest of the round's arranging time before the client is moved
		// to the lobby.
		waitFor(60, () -> GameState.app.game.getScreen() == GameState.app.lobbyScreen);
	}

	/** The other player makes a table with the given arranging time, and buys in and is ready on it as its owner. */
	static String ownTable(OtherPlayer owner, String seconds) throws Exception {
		// The table has stake 1, 4 seats and no password. Its creator is asked to buy in without
		// sending GET_A_SEAT, so only the buy-in is answered.
		owner.createRoom("1", seconds, "4", "");
		String table = ((Room) owner.waitEvent("roomAdd").getArguments().get("room")).getName();
		owner.waitReply("askForBuyIn");
		owner.send("onBuyIn", "buyInValue", 200);
		owner.waitReply("onBuyIn");
		// Ready is sent without waiting for a reply; startRound later reads the owner's
		// StartGameButton replies.
		owner.send("imReady", new SFSObject());
		return table;
	}

	/** I tap Ready; the owner starts when the server offers it; I get my 13 cards. */
	static void startRound(OtherPlayer owner) throws Exception {
		waitFor(10, () -> assets().readyButton.getStage() != null);
		tap(assets().readyButton);
		// StartGameButton can arrive as false while not everyone is ready; replies are consumed
		// until one is true, and each wait fails after 20 seconds.
		while (!owner.waitReply("StartGameButton").getBool("StartGameButton")) {
		}
		owner.send("startGame", new SFSObject());
		// Thirteen cards in spareCards means this client's hand has been dealt, and the 13th card
		// being on a stage shows the hand has been laid out.
		waitFor(10, () -> GameState.spareCards.size() == 13);
		assertNotNull(onRender(() -> GameState.spareCards.get(12).getStage()));
	}
}
