/*
 * Handles the statement reply for a StatementRequest. The body is logged and parsed as a list of
 * StatementJSON on the network callback thread. The result goes to a runnable posted to the render
 * thread, which either shows an error dialog or stores the list in the screen and rebuilds its
 * rows.
 */
package com.melsaro.screens;

import com.a.game.FileLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.melsaro.bo.StatementJSON;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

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
        // Stays null when parsing throws, and the posted runnable treats that as a failed load.
        List<StatementJSON> parsed = null;
        try {
            Json j = new Json();
            parsed = j.fromJson(List.class, StatementJSON.class, result);
        } catch (Exception error) {
            FileLogger.log("1");
            FileLogger.log(error.toString());
        }
        // Copied into a final local because parsed is reassigned and so cannot be read from the
        // anonymous class.
        final List<StatementJSON> statements = parsed;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // A reply that holds no list keeps the rows shown and tells the user.
                if (statements == null) {
                    GameState.app.game.getAssets().dialog = new ErrorDialog("Không thể tải sao kê", false, false, null).show(request.screen.getStage());
                    return;
                }
                request.screen.statements = statements;
                // If a row fails, for example on a win_lose value that Double.parseDouble rejects,
                // the error is logged after the marker "2". Rows added before it stay in the
                // table, and the total label is not updated.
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
