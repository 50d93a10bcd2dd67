package app.ui.common;

/** A list adapter that can reload its rows when asked. */
public interface RefreshableAdapter {

    void refresh();
}
