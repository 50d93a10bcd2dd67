package app.context2;

import android.content.Context;

/**
 * Route interface (RalraTia; app.userlist.ShareHandler implements it): a page named by its tag
 * that attach opens from the given context.
 */
public interface ContextTarget {
    String getTag();

    void attach(Context context);
}
