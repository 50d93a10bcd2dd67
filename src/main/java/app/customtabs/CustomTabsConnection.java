/*
 * Turns a bound service's binder into a TabsService and hands it, with the component name, to the
 * subclass through onSessionConnected. A binder from this process is used directly; any other
 * binder is wrapped in a Stub.Proxy. A null binder gives a null session. applicationContext must
 * be set before the connection completes, or an IllegalStateException is thrown.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import tabs.TabsService;

public abstract class CustomTabsConnection implements ServiceConnection {
	public Context applicationContext;

	public abstract void onSessionConnected(SessionConnection session);

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		if (applicationContext == null) {
			throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
		}
		// reads the stub class before resolving the binder
		int transactionCode = TabsService.Stub.TRANSACTION_CODE;
		TabsService session;
		if (service == null) {
			session = null;
		} else {
			// A matching local interface means the service runs in this process, so calls skip the
			// proxy.
			IInterface local = service.queryLocalInterface("android.support.customtabs.ICustomTabsService");
			if (local != null && local instanceof TabsService) {
				session = (TabsService) local;
			} else {
				TabsService.Stub.Proxy proxy = new TabsService.Stub.Proxy();
				proxy.remote = service;
				session = proxy;
			}
		}
		onSessionConnected(new SessionConnection(session, name));
	}
}
