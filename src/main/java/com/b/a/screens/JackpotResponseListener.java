/*
 * Stores a jackpot response body in GameState.lastMessage; a failure only prints its stack trace
 * and a cancel does nothing, so the previous message stays.
 */
package com.b.a.screens;

import com.badlogic.gdx.Net;
import com.melsaro.ui.GameState;

class JackpotResponseListener implements Net.HttpResponseListener {
    final JackpotFetcher fetcher;

    JackpotResponseListener(JackpotFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void cancelled() {
		
	}

	@Override
	public void failed(Throwable t) {
        t.printStackTrace();
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		GameState.lastMessage = httpResponse.getResultAsString();
	}
}
