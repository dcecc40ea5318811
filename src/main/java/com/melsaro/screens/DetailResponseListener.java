/*
 * Receives the detail reply for a DetailRequest and parses the body as a list of StatementDetail
 * into the screen's details field. It then calls scheduleRefresh, which posts the rebuild to the
 * render thread.
 */
package com.melsaro.screens;

import com.a.game.FileLogger;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Json;
import com.melsaro.bo.StatementDetail;

import java.util.List;

class DetailResponseListener implements Net.HttpResponseListener {
    final DetailRequest request;

    DetailResponseListener(DetailRequest detailRequest) {
        request = detailRequest;
    }

    @Override
    public void cancelled() {

    }

    @Override
    public void failed(Throwable t) {

    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        String result = httpResponse.getResultAsString();
        FileLogger.log(result);
        Json j = new Json();
        try {
            request.screen.details = j.fromJson(List.class, StatementDetail.class, result);
        } catch (Exception error) {
            FileLogger.log("3" + error.toString());
        }
        // This runs even after a parse failure, and then details keeps whatever it held before.
        request.screen.scheduleRefresh();
    }
}
