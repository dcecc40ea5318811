/*
 * Appends a dealer message to the table chat as a coloured "Dealer : (time)" header row and a
 * wrapped white text row, then scrolls the chat. The params "type" picks the header colour, and
 * "message" is URL-decoded and flattened to one line. The labels are always built, but nothing is
 * added while the handler has no table screen.
 */
package app.events;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.ui.GameState;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import sfs2x.client.core.BaseEvent;

class DealerMessageTask implements Runnable
{
	private final BaseEvent event;
	final SmartFoxHandler owner;

	DealerMessageTask(final SmartFoxHandler owner, final BaseEvent event) {
		this.owner = owner;
		this.event = event;
	}

	@Override
	public void run() {
		final SFSObject params = (SFSObject)this.event.getArguments().get("params");
		String message = params.getUtfString("message");
		final String type = params.getUtfString("type");
		final Label.LabelStyle usernameGreenStyle = new Label.LabelStyle();
		usernameGreenStyle.font = GameState.app.game.getAssets().chatFont;
		// special is yellow, info green, warning red; any other type leaves fontColor unset.
		switch (type) {
			case "special":
			{
				usernameGreenStyle.fontColor = new Color(Color.YELLOW);
				break;
			}
			case "info":
			{
				usernameGreenStyle.fontColor = new Color(Color.GREEN);
				break;
			}
			case "warning":
			{
				usernameGreenStyle.fontColor = new Color(Color.RED);
				break;
			}
		}
		final ChatMessage chatMessage = new ChatMessage();
		// For example "Your+turn%21" becomes "Your turn!".
		try {
			// URL-decoding turns "+" into a space and %XX sequences into UTF-8 characters. A
			// failure, such as a '%' not followed by two hex digits, keeps the raw text.
			message = URLDecoder.decode(message, "UTF-8");
		}
		catch (UnsupportedEncodingException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		// 24-hour time, for example 14:05:09, taken from chatMessage's date.
		final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		chatMessage.setUsernameSend("Dealer");
		chatMessage.setMessage(message);
		chatMessage.setDate(new Date());
		chatMessage.setIncoming(true);
		// Each whitespace run, newlines included, becomes one space and the ends are trimmed: "
		// a\n\n b " becomes "a b".
		final String singleLine = message.replaceAll("\\s+", " ").trim();
		final Label dealerName = new Label("Dealer : (" + sdf.format(chatMessage.getDate()) + ")", usernameGreenStyle);
		final Label.LabelStyle textStyle = new Label.LabelStyle();
		textStyle.font = GameState.app.game.getAssets().chatFont;
		textStyle.fontColor = Color.WHITE;
		final Label messageLabel = new Label(singleLine, textStyle);
		messageLabel.setWrap(true);
		if (this.owner.tableScreen != null) {
			this.owner.getTableView().chatTable.add(dealerName).left().padBottom(5.0f);
			this.owner.getTableView().chatTable.row();
			// The text wraps at the scroll pane width less 50.
			this.owner.getTableView().chatTable.add(messageLabel).left().padLeft(5.0f).padBottom(5.0f).width(this.owner.getTableView().chatScroll.getWidth() - 50.0f);
			this.owner.getTableView().chatTable.row();
			this.owner.getTableView().chatTable.bottom();
			// The scroll target is the table's preferred height plus the new label's, which aims
			// at the end of the chat.
			this.owner.getTableView().chatScroll.setScrollY(this.owner.getTableView().chatTable.getPrefHeight() + messageLabel.getPrefHeight());
		}
	}
}
