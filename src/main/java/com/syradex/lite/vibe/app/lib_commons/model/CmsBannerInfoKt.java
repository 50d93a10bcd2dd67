/*
 * Holds the deeplink type value that marks a banner as a web link.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class CmsBannerInfoKt {
    public static final String DEEPLINK_TYPE_WEB = "web";
}
