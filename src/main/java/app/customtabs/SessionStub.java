/*
 * Callback stub with no overrides, so it keeps all TabsCallback.Stub behavior.
 */
package app.customtabs;

import tabs.TabsCallback;

public final class SessionStub extends TabsCallback.Stub {

	public SessionStub() {
		super();
	}
}
