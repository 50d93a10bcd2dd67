/*
 * Delivers a finished HTTP call's payload to an ApiClient's callback as a Runnable. It holds the
 * client, the payload and the okhttp Response given to its constructor. run passes the payload to
 * the callback's onSuccess and logs any exception.
 */
package app.http4;

import okhttp3.Response;

import app.bootstrap3.PayFlow;
import app.core5.Logger;

public final class ResponseDispatcher implements Runnable {
    public final ApiClient handler;
    public final Object payload;
    public final Response response;

    public ResponseDispatcher(ApiClient handler, Object payload, Response response) {
        this.handler = handler;
        this.payload = payload;
        this.response = response;
    }

    @Override
    public final void run() {
        final Object payload = this.payload;
        final Response response = this.response;
        final ApiClient handler = this.handler;
        try {
            // The returned cached Response, if any, is discarded.
            response.cacheResponse();
            // onSuccess receives the stored payload, not the Response.
            handler.callback.onSuccess(payload);
        } catch (Exception e) {
            // shift printable characters back by 4 within the 94-character range
            char[] message = new char[27];
            for (int i = 0; i < 27; i++) {
                int charAt = "rix{svo viwtsrwi i|gitxmsrA".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                message[i] = (char) charAt;
            }
            // Logs a fixed message built at runtime, followed by the exception text, to
            // ApiClient.logger.
            Logger.log(ApiClient.logger, new String(message) + e.getMessage());
            e.printStackTrace();
            // In debug mode the exception propagates out of run; otherwise it is only logged and
            // printed.
            if (PayFlow.INSTANCE.debugMode) {
                throw e;
            }
        }
    }
}
