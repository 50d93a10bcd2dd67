/*
 * Empty abstract layer over AsyncTaskHost that AppListPresenter extends, adding no members of its
 * own.
 */
package pay.apps;

import app.ui9.AsyncTaskHost;

public abstract class BaseAppListPresenter extends AsyncTaskHost
{
}
