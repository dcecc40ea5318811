package com.melsaro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads up to four JSON entries, one per player of the game in seat order; the third and fourth
 * are optional.
 */
class CardDetailResponseHandler implements Net.HttpResponseListener {
	final CardDetailRequest owner;

	CardDetailResponseHandler(CardDetailRequest cardDetailRequest) {
		this.owner = cardDetailRequest;
	}

	/**
	 * Cancellation and failure show nothing and leave the screen as it was.
	 */
	@Override
	public void cancelled() {
	}

	@Override
	public void failed(Throwable t) {
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		JsonValue jsonFieldTop = null;
		final String response = httpResponse.getResultAsString();
		final JsonReader readerTop = new JsonReader();
		final JsonValue top = readerTop.parse(response);
		final int numberOfFields = top.size;
		// An empty reply shows nothing. With only one entry, top.get(1) returns null and null is
		// passed on.
		if (numberOfFields != 0) {
			final JsonValue firstPlayer = top.get(0);
			final JsonValue secondPlayer = top.get(1);
			JsonValue thirdEntry = null;
			JsonValue fourthEntry = null;
			// The third player needs at least 3 entries and the fourth at least 4. Otherwise they
			// stay null.
			if (numberOfFields - 1 >= 2) {
				thirdEntry = top.get(2);
			}
			if (numberOfFields - 1 >= 3) {
				fourthEntry = top.get(3);
			}
			final JsonValue thirdPlayer = thirdEntry;
			final JsonValue fourthPlayer = fourthEntry;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					owner.host.showResults(
							firstPlayer, secondPlayer, thirdPlayer, fourthPlayer);
				}
			});
		}
	}
}
