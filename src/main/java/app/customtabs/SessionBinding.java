/*
 * Immutable pair of a connected tabs service and its component name; the service is null when the
 * binder was null.
 */
package app.customtabs;

import android.content.ComponentName;

import tabs.TabsService;

public class SessionBinding {
	public final TabsService session;
	public final ComponentName componentName;

	public SessionBinding(TabsService session, ComponentName componentName) {
		this.session = session;
		this.componentName = componentName;
	}
}
