package app.settings;

import app.attribution.AttributionInfo;

/** Listener for attribution changes. */
public interface AttributionListener {
   /**
    * AttributionTracker calls this only after storing attribution, and only when its ad id is not
    * blank.
    */
   void onAttributionChanged(AttributionInfo info);
}
