/*
 * Builds web page URLs by joining the base URL of a StateStore, obtained through ServiceLocator,
 * with path pieces returned by ReviewConfig.decodeString. Both base URLs are computed once, in the
 * static initializer when the class first loads, so a base URL that changes afterwards is not
 * reflected. Both getAnchorTaskUrl overloads extend TASK_BONUS_URL with caller values.
 */
package com.syradex.lite.vibe.app.lib_commons.model.web;

import app.strings.ReviewConfig;

import app.state2.StateStore;

import app.account.ExtractorLogHelper;

import app.bridge6.ServiceLocator;

import kotlin.Lazy;

public final class CommonWebUrlKt {
    public static final String HOST_LIVE_PK_RECORD = "live-pk-record";
    private static final String HOST_LIVE_PK_RECORD_URL;
    public static final String TASK_BONUS_PATH = "host-task";
    private static final String TASK_BONUS_URL;

    static {
        StringBuilder builder = new StringBuilder();
        // One Lazy handle serves both URLs; its value is resolved on the first getValue call.
        Lazy lazyValue = ServiceLocator.Companion.getServiceLazy();
        HOST_LIVE_PK_RECORD_URL = builder.append(((StateStore) lazyValue.getValue()).getBaseUrl()).append(ReviewConfig.decodeString("3pmzi1to1vigsvh")).toString();
        TASK_BONUS_URL = new StringBuilder().append(((StateStore) lazyValue.getValue()).getBaseUrl()).append(ReviewConfig.decodeString("3lswx1xewo")).toString();
    }

    public static final String getAnchorTaskUrl(int number, String text) {
        // The int is appended in decimal form and text is appended exactly as given, with no
        // escaping.
        return TASK_BONUS_URL + ReviewConfig.decodeString("Cvssqcx}tiA") + number + ReviewConfig.decodeString("*vssqcvspiA") + text;
    }

    public static final String getHOST_LIVE_PK_RECORD_URL() {
        return HOST_LIVE_PK_RECORD_URL;
    }

    public static final String getTASK_BONUS_URL() {
        return TASK_BONUS_URL;
    }

    public static final String getAnchorTaskUrl(String first, String second) {
        StringBuilder sb = new StringBuilder();
        // ExtractorLogHelper.appendFields fills sb from the base URL, first and two fixed pieces;
        // second is then appended as given, unescaped.
        ExtractorLogHelper.appendFields(sb, TASK_BONUS_URL, "CvssqcvspiA", first, "*jvsqA");
        return sb.append(second).toString();
    }
}
