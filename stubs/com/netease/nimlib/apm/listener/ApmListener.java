// Stand-in for the IM SDK's APM listener type (the SDK is not served in a usable version): the
// facade keeps the one the app sets; no member of it is called in the tree.
package com.netease.nimlib.apm.listener;

public interface ApmListener {
}
