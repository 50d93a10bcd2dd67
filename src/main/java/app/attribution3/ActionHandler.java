/*
 * Contract for one queued request: it serializes itself, refreshes from a session, checks its
 * eligibility against that session, returns its header and data objects, and builds a loader for
 * each attempt.
 */
package app.attribution3;

import android.content.Context;

import app.fetch3.FetchResult;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.session7.CommandMarker;

public interface ActionHandler {

    JsonObjectWrapper buildParams();

    void applyResult(Context context, CommandMarker session);

    boolean isEligible(CommandMarker session);

    JsonObject2 getHeaders();

    JsonObject2 getData();

    FetchResult createLoader(Context context, int attempt, long[] timestamps);
}
