/*
 * Requests one game's card details by its gambleId. The reply goes to CardDetailResponseHandler,
 * which reaches the StatementScreen through this request's host field.
 */
package com.melsaro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;

import java.util.HashMap;
import java.util.Map;

class CardDetailRequest implements Runnable {
	final StatementScreen host;
	private final int gambleId;

	CardDetailRequest(final StatementScreen statementScreen, final int id) {
		this.host = statementScreen;
		this.gambleId = id;
	}

	@Override
	public void run() {
		final Map<String, String> properties = new HashMap<String, String>();
		properties.put("gamble_id",
				String.valueOf(this.gambleId));
		final String urlParameters = HttpParametersUtils.convertHttpParameters(properties);
		final Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
		httpRequest.setUrl("http://cards-server.example/xcom/services/index/get_detail_card");
		// libGDX sends a GET request's content as the query string, for example gamble_id=42 for
		// id 42. The call returns at once, and the response arrives later.
		httpRequest.setContent(urlParameters);
		Gdx.net.sendHttpRequest(httpRequest,
				new CardDetailResponseHandler(this));
	}
}
