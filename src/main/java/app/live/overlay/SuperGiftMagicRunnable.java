/*
 * Starts the super lucky gift magic effect on a view. It records the gift as current, stores a
 * count for the given index and makes the view visible, logging only in debug. It then plays the
 * magic from the given location and, when sound is on, plays a sound from the offline resource
 * folder.
 */
package app.live.overlay;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils;
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift;
import com.syradex.lite.vibe.app.live.view.SuperLuckyGiftMagicAnimView;

import logging.Logger;
import app.activity.SoundPlayerUtils;
import app.resource.OfflineResources;
import app.strings.ReviewConfig;
import app.ui6.ViewUtils;

import debug.DebugConfig;

import files.FileHelper;

import logging.LogHelper;

import java.io.File;
import java.util.HashMap;

public final class SuperGiftMagicRunnable implements Runnable {
    public final int[] f$0;
    public final StreamerGift f$1;
    public final SuperLuckyGiftMagicAnimView f$2;
    public final int f$3;
    public final int f$4;

    public SuperGiftMagicRunnable(SuperLuckyGiftMagicAnimView superLuckyGiftMagicAnimView, StreamerGift streamerGift, int i, int i2, int[] iArr) {
        this.f$0 = iArr;
        this.f$1 = streamerGift;
        this.f$2 = superLuckyGiftMagicAnimView;
        this.f$3 = i;
        this.f$4 = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SuperLuckyGiftMagicAnimView view = this.f$2;
        StreamerGift gift = this.f$1;
        view.currentGift = gift;
        int index = this.f$3;
        HashMap<Integer, Integer> countByIndex = view.countByIndex;
        int level = this.f$4;
        // The count is 10 for a level above 1 and 5 otherwise: level 2 stores 10, and level 1 or 0
        // stores 5. Any existing entry for the index is replaced.
        countByIndex.put(index, level > 1 ? 10 : 5);
        ViewUtils.visible(view);
        // The log line is built only when logging is enabled.
        boolean logEnabled = DebugConfig.isLogEnabled();
        int[] location = this.f$0;
        if (logEnabled) {
            Logger.INSTANCE.d(ReviewConfig.decodeString("WytivPygo}KmjxQekmgErmqZmi{"),
                    ReviewConfig.decodeString("wixHexe tswmxmsrA") + index + ReviewConfig.decodeString(" wxevxTswmxmsrA") + location
                    + ReviewConfig.decodeString(" hizmgiPizipA") + level + ReviewConfig.decodeString(" hexeA") + gift + "}");
        }
        // currentGift was just set from gift, so a null gift only makes the view visible and
        // records the count, with no effect or sound.
        if (view.currentGift != null) {
            view.playMagic(index, location, gift, true);
            if (SoundPlayerUtils.isEnabled()) {
                OfflineResources resources = AppResourceUtils.getResourceConfig();
                // The file comes from the resource config path, which is null when no config is
                // available.
                File file = FileHelper.toFile(resources != null ? resources.path : null);
                Logger logger = Logger.INSTANCE;
                String tag = ReviewConfig.decodeString("WytivPygo}WsyrhTsspQerekiv");
                LogHelper.appendAndLog(new StringBuilder().append(ReviewConfig.decodeString("tpe}Wytiv[mrEggsyrxmrkWsyrh ")),
                        resources != null ? resources.path : null, logger, tag);
                SoundPlayerUtils.play(file, R.raw.m13);
            }
        }
    }
}
