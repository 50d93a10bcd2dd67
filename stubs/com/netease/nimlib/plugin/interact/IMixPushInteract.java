// Stand-in for the IM SDK's mix-push plugin interface (the SDK is not served in a usable
// version): when the mix-push plugin is present, it says whether the SDK's own notification
// is to be skipped because the vendor push shows it.
package com.netease.nimlib.plugin.interact;

public interface IMixPushInteract {
    boolean shouldSkipNotify();

    boolean shouldSkipQChatNotify();
}
