/*
 * Runs on the render thread once StatementScreen.requestDetails posts it. It shows the chosen date
 * in the detail panel's title and records it as the screen's current date. It then sends an
 * asynchronous GET for that date's details, and DetailResponseListener handles the reply.
 */
package com.melsaro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.melsaro.ui.GameState;

import java.util.HashMap;
import java.util.Map;

class DetailRequest implements Runnable {
    final StatementScreen screen;
    private final String date;

    DetailRequest(StatementScreen statementScreen, String date) {
        screen = statementScreen;
        this.date = date;
    }

    @Override
    public void run() {
        //Update header
        screen.lobbyContentPanel.titlePanel.titleLabel.setText("DATE: " + date);
        screen.currentDate = date;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("statement_date", date);
        // The uid comes from the logged-in SmartFox user's "id" variable, so that variable must be
        // set before a detail request runs.
        parameters.put("uid", GameState.app.smartFox.getMySelf().getVariable("id").getStringValue());

        Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
        httpGet.setUrl("http://cardgame.example/xcom/services/index/get_detail");
        httpGet.setContent(HttpParametersUtils.convertHttpParameters(parameters));

        Gdx.net.sendHttpRequest(httpGet, new DetailResponseListener(this));
    }
}
