/*
 * Resolves the server addresses the SDK connects to. Each getter reads one field of the
 * ServerAddresses held by SdkContext. When that object is null or the field is empty, the getter
 * returns a fallback: most take it from FlagConfig.flagA, while the four NOS upload and download
 * getters rebuild a built-in string one character at a time. getNosAccess has no fallback and
 * returns null, and getHandshakeType falls back to V1. Nothing is cached, so every call reflects
 * the current SdkContext state.
 */
package com.netease.nimlib.config;

import strings.StringDecoder;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.NimHandshakeType;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerAddressConfig {

    /**
     * Built once in the static initializer from four decoded entries; it is package-private and
     * mutable, so code in this package can read or change it.
     */
    static final List<String> defaultAddresses;

    static {
        defaultAddresses = new ArrayList<>(0);
        defaultAddresses.add(StringDecoder.decode("pmro1ke1l~452rixiewi2mq>887"));
        defaultAddresses.add(StringDecoder.decode("pmro1ke1l~462rixiewi2mq>887"));
        defaultAddresses.add(StringDecoder.decode("pmro1ihki1wk1l~2}yr|mrj{2gsq>887"));
        defaultAddresses.add(StringDecoder.decode("79268;25<425;9>887"));
    }

    public static String getLbs() {
        // TextUtils.isEmpty treats null and "" alike, so a missing ServerAddresses, a null field
        // and an empty string all select FlagConfig.flagA's lbs.
        String lbs = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().lbs;
        return TextUtils.isEmpty(lbs) ? FlagConfig.flagA.getLbs() : lbs;
    }

    public static List<String> getLbsBackup() {
        List<String> lbsBackup = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().lbsBackup;
        // The fallback applies when CollectionUtils.isEmpty reports the configured backup list as
        // empty; a non-empty list is returned as given, without checking its entries.
        if (CollectionUtils.isEmpty(lbsBackup)) {
            lbsBackup = FlagConfig.flagA.getLbsBackup();
        }
        return lbsBackup;
    }

    public static String getProbeIpv4Url() {
        String probeIpv4Url = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().probeIpv4Url;
        return TextUtils.isEmpty(probeIpv4Url) ? FlagConfig.flagA.getProbeIpv4Url() : probeIpv4Url;
    }

    public static String getProbeIpv6Url() {
        String probeIpv6Url = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().probeIpv6Url;
        return TextUtils.isEmpty(probeIpv6Url) ? FlagConfig.flagA.getProbeIpv6Url() : probeIpv6Url;
    }

    public static String getDefaultLink() {
        String defaultLink = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().defaultLink;
        return TextUtils.isEmpty(defaultLink) ? FlagConfig.flagA.getDefaultLink() : defaultLink;
    }

    public static List<String> getDefaultLinkBackup() {
        List<String> defaultLinkBackup = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().defaultLinkBackup;
        if (CollectionUtils.isEmpty(defaultLinkBackup)) {
            defaultLinkBackup = FlagConfig.flagA.getDefaultLinkBackup();
        }
        return defaultLinkBackup;
    }

    public static String getLinkIpv6() {
        String linkIpv6 = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().linkIpv6;
        // An unset IPv6 link falls back to FlagConfig.flagA.getDefaultLink(), the same fallback
        // that getDefaultLink uses.
        return TextUtils.isEmpty(linkIpv6) ? FlagConfig.flagA.getDefaultLink() : linkIpv6;
    }

    public static String getNosUploadLbs() {
        String nosUploadLbs = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().nosUploadLbs;
        // The inline loop runs only when no upload LBS address is configured, so the built-in
        // value is rebuilt on every such call rather than stored.
        if (TextUtils.isEmpty(nosUploadLbs)) {
            // decode the built-in fallback character by character
            char[] decoded = new char[26];
            // Each character in the range 33 to 127 is passed to DB.hW with 33, 4 and 94. A
            // negative result is wrapped by adding 94, and the result is then shifted back up by
            // 33. Characters outside that range are copied unchanged. The loop bound of 26 matches
            // the length of the source string.
            for (int i = 0; i < 26; i++) {
                int ch = "lxxtw>33{errsw256;2rix3pfw".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[i] = (char) ch;
            }
            nosUploadLbs = new String(decoded);
        }
        return nosUploadLbs;
    }

    public static String getNosUploadDefaultLink() {
        String nosUploadDefaultLink = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().nosUploadDefaultLink;
        if (TextUtils.isEmpty(nosUploadDefaultLink)) {
            // decode the built-in fallback character by character
            char[] decoded = new char[25];
            // Same per-character loop as getNosUploadLbs, over a 25-character source; the fixed
            // bound must equal the string length or charAt throws.
            for (int i = 0; i < 25; i++) {
                int ch = "lxxtw>33rswyt1l~5256;2rix".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[i] = (char) ch;
            }
            nosUploadDefaultLink = new String(decoded);
        }
        return nosUploadDefaultLink;
    }

    public static String getNosUpload() {
        String nosUpload = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().nosUpload;
        if (TextUtils.isEmpty(nosUpload)) {
            // decode the built-in fallback character by character
            char[] decoded = new char[17];
            // Same loop over a 17-character source string.
            for (int i = 0; i < 17; i++) {
                int ch = "rswyt1l~5256;2rix".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[i] = (char) ch;
            }
            nosUpload = new String(decoded);
        }
        return nosUpload;
    }

    public static String getNosDownloadUrlFormat() {
        String nosDownloadUrlFormat = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().nosDownloadUrlFormat;
        if (TextUtils.isEmpty(nosDownloadUrlFormat)) {
            // decode the built-in fallback character by character
            char[] decoded = new char[34];
            // Same loop over a 34-character source string.
            for (int i = 0; i < 34; i++) {
                int ch = "!fygoix#1rswhr2rixiewi2mq3!sfnigx#".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[i] = (char) ch;
            }
            nosDownloadUrlFormat = new String(decoded);
        }
        return nosDownloadUrlFormat;
    }

    public static String getNosDownload() {
        String nosDownload = SdkContext.getServerAddresses() == null ? null : SdkContext.getServerAddresses().nosDownload;
        if (TextUtils.isEmpty(nosDownload)) {
            // decode the built-in fallback character by character
            char[] decoded = new char[15];
            // Same loop over a 15-character source string.
            for (int i = 0; i < 15; i++) {
                int ch = "rsw2rixiewi2gsq".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[i] = (char) ch;
            }
            nosDownload = new String(decoded);
        }
        return nosDownload;
    }

    public static String getNosAccess() {
        // Unlike the other getters there is no built-in fallback: an absent configuration and an
        // empty nosAccess both yield null, so callers must handle null.
        return SdkContext.getServerAddresses() == null || TextUtils.isEmpty(SdkContext.getServerAddresses().nosAccess) ? null : SdkContext.getServerAddresses().nosAccess;
    }

    public static NimHandshakeType getHandshakeType() {
        // V1 is returned both when no ServerAddresses is set and when its handshakeType is null;
        // any configured type is returned unchanged.
        NimHandshakeType defaultValue = NimHandshakeType.V1;
        ServerAddresses addresses = SdkContext.getServerAddresses();
        if (addresses == null) {
            return defaultValue;
        }
        if (addresses.handshakeType == null) {
            return defaultValue;
        }
        return addresses.handshakeType;
    }

    /**
     * An empty list created at class load; unlike defaultAddresses, the static initializer adds
     * nothing to it.
     */
    static final List<String> backupAddresses = new ArrayList<>(0);
}
