package app.bridge5;

import android.content.Intent;

import androidx.appcompat.app.fR_2;

import app.coroutines.Continuation2;

public interface IntentHandler {
    /**
     * Suspend-style call: when the work suspends, the result is delivered through completion.
     */
    Object handle(fR_2 host, Intent intent, boolean flag, Continuation2 completion);
}
