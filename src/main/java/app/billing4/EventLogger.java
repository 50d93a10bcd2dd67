package app.billing4;

import java.util.ArrayList;

/**
 * Event logger whose methods do nothing; subclasses override the ones they need.
 */
public class EventLogger {

    public String tag;

    public void notifyPair(String key, String value, boolean apply) { }

    public void reset() { }

    public void notifyList(String key, ArrayList items, boolean force) { }

    /**
     * The base class ignores every argument, including wrapWithFrame, so overrides decide what it
     * means.
     */
    public void dispatch(Frame ctx, String text, boolean wrapWithFrame) { }

    public void dispatchEvent(Frame ctx, int level, boolean wrapWithFrame) { }
}
