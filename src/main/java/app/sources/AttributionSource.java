package app.sources;

import app.attribution.AttributionInfo;
import app.settings.AttributionListener;

/** A source of install attribution (a referrer url ...): it reports to its provider and keeps the latest. */
public interface AttributionSource {
    void setProvider(AttributionListener listener);

    AttributionInfo getCurrent();
}
