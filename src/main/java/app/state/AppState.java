package app.state;

import app.attribution.AttributionInfo;
import app.settings.AttributionListener;

/**
 * The install attribution (RalraTia routes it to app.tracking2.AttributionTracker): started once
 * the app runs, it hands the attribution it learns to its listener.
 */
public interface AppState {
    void onStart();

    void setListener(AttributionListener listener);

    AttributionInfo getInfo();
}
