/*
 * Sends a GET request for the jackpot value through libGDX's network module and hands the reply to
 * a JackpotResponseListener.
 */
package com.b.a.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;

import java.util.HashMap;
import java.util.Map;

class JackpotFetcher implements Runnable {
	final SplashScreen splashScreen;

	JackpotFetcher(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	@Override
	public void run() {
		Map<String,String> parameters = new HashMap<String,String>();
		parameters.put("jackpot", "");
		Net.HttpRequest request = new Net.HttpRequest("GET");
		request.setUrl("http://game-server.example/xcom/services/index/get_jackpot");
		// The one-entry parameter map is encoded by HttpParametersUtils and set as the request
		// content.
		request.setContent(HttpParametersUtils.convertHttpParameters(parameters));
		Gdx.net.sendHttpRequest(request,
                new JackpotResponseListener(this));
	}
}
