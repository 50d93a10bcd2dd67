/*
 * Declares gender codes as the strings "F" and "M", next to integer codes 1, 2 and 3 that share
 * the USER_GENDER prefix.
 */
package com.syradex.lite.vibe.app.lib_commons.model.search;

public final class NewUserInfoKt {
    public static final String USER_GENDER_FEMALE = "F";
    public static final int USER_GENDER_GAME = 3;
    public static final int USER_GENDER_LIVE = 1;
    public static final String USER_GENDER_MALE = "M";
    public static final int USER_GENDER_PARTY = 2;
}
