package com.melsaro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads up to four JSON entries in this order: player cards, player hand cards, then an optional
 * dealer card and dealer hand card.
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
			final JsonValue playerCards = top.get(0);
			final JsonValue playerHandCards = top.get(1);
			JsonValue dealerCard = null;
			JsonValue dealerHandCard = null;
			// The dealer card needs at least 3 entries and the dealer hand card at least 4.
			// Otherwise they stay null.
			if (numberOfFields - 1 >= 2) {
				dealerCard = top.get(2);
			}
			if (numberOfFields - 1 >= 3) {
				dealerHandCard = top.get(3);
			}
			final JsonValue dealer = dealerCard;
			final JsonValue dealerHand = dealerHandCard;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					owner.host.showResults(
							playerCards, playerHandCards, dealer, dealerHand);
				}
			});
		}
	}
}
