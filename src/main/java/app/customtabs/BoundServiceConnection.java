/*
 * Binds only to warm up the tabs service: when a session arrives it calls warmup, ignores a
 * RemoteException, then unbinds through the stored context.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import tabs.TabsService;

public final class BoundServiceConnection extends CustomTabsConnection {
	public final Context context;

	public BoundServiceConnection(Context context) {
		this.context = context;
	}

	@Override
	public final void onSessionConnected(SessionConnection session) {
		try {
			TabsService service = session.session;
			service.warmup();
		} catch (RemoteException e) {

		}
		// Unbinding also runs after a RemoteException from warmup.
		context.unbindService(this);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {

	}
}
