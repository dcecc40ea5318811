package com.melsaro.screens;

import com.a.game.FileLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.melsaro.bo.StatementJSON;

import java.util.List;

class StatementResponseListener implements Net.HttpResponseListener {
    final StatementRequest request;

    StatementResponseListener(StatementRequest statementRequest) {
        request = statementRequest;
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
        String result = httpResponse.getResultAsString();
        FileLogger.log(result);
        try {
            Json j = new Json();
            request.screen.statements = j.fromJson(List.class, StatementJSON.class, result);
        } catch (Exception error) {
            FileLogger.log("1");
            FileLogger.log(error.toString());
        }
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    request.screen.populateRows();
                } catch (Exception error) {
                    FileLogger.log("2");
                    FileLogger.log(error.toString());
                }
            }
        });
    }
}
