/*
 * An empty frame layout whose only constructor passes a null context.
 */
package com.syradex.lite.vibe.app.live.view;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;

public final class GameListTipsView extends FrameLayoutWrapper {
    protected GameListTipsView() {
        super(null);
    }
}
