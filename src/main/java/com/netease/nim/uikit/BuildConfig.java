package com.netease.nim.uikit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "syradexGp";
    public static final String FLAVOR_APP_TYPE = "syradex";
    public static final String FLAVOR_PUBLISH_TYPE = "gp";
    public static final String APP_CHANNEL_TYPE = "";

    // custom property start
    public static final Boolean GP_VERSION = Boolean.parseBoolean("true");
    public static final Boolean IS_64 = Boolean.parseBoolean("false");
    public static final Boolean IS_NEW_BUILD = GP_VERSION;
    public static final Boolean IS_RELEASE_PKG_NAME = IS_NEW_BUILD;
    public static final Boolean IS_SUPPORT_FIREBASE = IS_RELEASE_PKG_NAME;
    public static final Boolean IS_USE_ADJUST = IS_64;
    public static final Boolean IS_USE_KOCHAVA = IS_SUPPORT_FIREBASE;
    public static final String LIBRARY_PACKAGE_NAME = "com.netease.nim.uikit";
    public static final String REAL_VERSION_NAME = "V4.3.0-release";

    public static final int amg = 10;
    public static final int amp = 17;
    public static final int amu = 45;
    public static final int apk = 63;
    public static final int bbc = 40;
    public static final int bj = 23;
    public static final int bjl = 59;
    public static final int bjn = 35;
    public static final int bjv = 46;
    public static final int bp = 1;
    public static final int bvc = 50;
    public static final int cle = 31;
    public static final int curFlavor = 62;
    public static final int dm = 3;
    public static final int dmn = 14;
    public static final int drm = 47;
    public static final int dt = 22;
    public static final int ec = 15;
    public static final int erc = 51;
    public static final int fc = 20;
    public static final int fli = 54;
    public static final int fyp = 44;
    public static final int gp = 64;
    public static final int hcb = 8;
    public static final int hcm = 37;
    public static final int hcp = 9;
    public static final int hct = 52;
    public static final int hcv = 42;
    public static final int hlh = 36;
    public static final int hm = 24;
    public static final int hns = 43;
    public static final int hu = 0;
    public static final int jm = 19;
    public static final int jmp = 38;
    public static final int jva = 60;
    public static final int khy = 62;
    public static final int klc = 49;
    public static final int lm = 2;
    public static final int lmn = 29;
    public static final int lmp = 12;
    public static final int lmu = 39;
    public static final int mj = 4;
    public static final int mjp = 26;
    public static final int mla = 57;
    public static final int mlp = 56;
    public static final int mlt = 28;
    public static final int ms = 7;
    public static final int msc = 11;
    public static final int mtm = 25;
    public static final int pk = 5;
    public static final int pkp = 18;
    public static final int pkw = 21;
    public static final int pme = 33;
    public static final int rst = 58;
    public static final int sl = 61;
    public static final int slm = 55;
    public static final int smt = 13;
    public static final int sn = 6;
    public static final int snp = 16;
    public static final int stv = 53;
    public static final int ttk = 34;
    public static final int ucl = 41;
    public static final int vbm = 27;
    public static final int vzc = 48;
    public static final int wku = 32;
    public static final int yki = 30;
}
