package logging;

import app.attribution.AttributionInfo;
import app.settings.AttributionListener;

/** An attribution source: started once, read as {@link AttributionInfo}, and told whom to report to. */
public interface Logger3 {
    void start();

    AttributionInfo asAttributionInfo();

    void attach(AttributionListener listener);
}
