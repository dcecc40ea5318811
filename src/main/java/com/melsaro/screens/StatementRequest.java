/*
 * Runs on the render thread once StatementScreen.requestStatements posts it. It sends an
 * asynchronous GET for the current user's statement between two dates, and
 * StatementResponseListener handles the reply and fills the screen's rows.
 */
package com.melsaro.screens;

import com.a.game.FileLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.melsaro.ui.GameState;

import java.util.HashMap;
import java.util.Map;

class StatementRequest implements Runnable {
    final StatementScreen screen;
    private final String fromDate;
    private final String toDate;

    StatementRequest(StatementScreen statementScreen, final String fromDate, final String toDate) {
        screen = statementScreen;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public void run() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("username", GameState.app.smartFox.getMySelf().getName());
        parameters.put("from_date", fromDate);
        parameters.put("to_date", toDate);
        FileLogger.log(GameState.app.smartFox.getMySelf().getName());
        FileLogger.log(fromDate);
        FileLogger.log(toDate);

        Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
        httpGet.setUrl("http://cardgame.example/xcom/services");
        // libGDX sends the content of a GET as the URL query string, so the parameters go out
        // URL-encoded in the address.
        httpGet.setContent(HttpParametersUtils.convertHttpParameters(parameters));

        Gdx.net.sendHttpRequest(httpGet, new StatementResponseListener(this));
    }
}
