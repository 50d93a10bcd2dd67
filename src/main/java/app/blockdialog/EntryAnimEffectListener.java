/*
 * Reacts to an animation view's callbacks only on reset. It logs two tags rebuilt through
 * ReviewConfig and then tells the owning AppEntry to finish its effect. Loading, error and ready
 * callbacks do nothing.
 */
package app.blockdialog;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import logging.Logger;

public final class EntryAnimEffectListener implements AnimEffectView.AnimListener {
    public final AppEntry appEntry;

    public EntryAnimEffectListener(AppEntry appEntry) {
        this.appEntry = appEntry;
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onReset() {
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("GvywlWirhKmjxHmepsk"), ReviewConfig.decodeString("srErmqGsqtpixi"));
        int flags = AppEntry.flags;
        this.appEntry.finishEffect();
    }
}
