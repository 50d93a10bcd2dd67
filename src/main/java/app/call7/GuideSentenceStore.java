package app.call7;

import com.syradex.lite.vibe.app.lib_commons.model.chat.GuideSentenceInfo;

import app.ui5.PostedLiveData;

/**
 * Holder for guide sentence info.
 */
public final class GuideSentenceStore extends PostedLiveData<GuideSentenceInfo> {
}
