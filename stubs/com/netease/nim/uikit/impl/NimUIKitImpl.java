// Stand-in for the IM UI kit's implementation class com.netease.nim.uikit.impl.NimUIKitImpl, which
// no registry serves: the kit's display options and the push content provider that the app hands in.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

public final class NimUIKitImpl {
    private static final UIKitOptions options = new UIKitOptions();
    private static CustomPushContentProvider customPushContentProvider;

    private NimUIKitImpl() {
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }
}
