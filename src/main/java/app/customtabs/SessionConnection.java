/*
 * Final subtype that CustomTabsConnection builds for onSessionConnected; it adds no members.
 */
package app.customtabs;

import android.content.ComponentName;

import tabs.TabsService;

public final class SessionConnection extends SessionBinding {

	public SessionConnection(TabsService session, ComponentName componentName) {
		super(session, componentName);
	}
}
