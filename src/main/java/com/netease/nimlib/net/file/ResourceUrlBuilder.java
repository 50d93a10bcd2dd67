/*
 * Builds download URLs for stored resources and appends thumbnail query parameters to them.
 * resolveUrl uses the transfer record's own URL when it has one. Otherwise it composes a
 * host-and-path string from a forced SDK download host, a fallback download host or format, or the
 * configured CDN domain, then adds a scheme chosen by the immediate flag and, when an expiry is
 * set, a token query. The thumbnail helpers check the requested dimensions, assemble a parameter
 * string from fixed fragments, a size-type suffix and an optional animated-image fragment, and
 * join it onto the URL with appendParams. Every call reads options, NOS config and server
 * addresses from SdkContext at that moment.
 */
package com.netease.nimlib.net.file;

import app.fields.StringFieldAppender;

import app.strings.ReviewConfig;

import app.chars.CharLoopHelper;

import app.text.BuilderUtil;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.config.ServerAddressConfig;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.request.RequestDispatcher;
import com.netease.nimlib.net.task.model.TransferRecord;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.sdk.misc.model.NosConfig;

import java.net.URLDecoder;

import unnamed.StringHelper;

/**
 * 构造文件下载 url, 并拼接缩略图处理参数
 */
public class ResourceUrlBuilder {

    /**
     * When the record carries a non-empty URL, that URL plus a token query is returned and the
     * path and scene data are ignored. Without one, the URL is composed from SdkContext
     * configuration. Both outputs are logged only in desensitized form.
     */
    public static String resolveUrl(TransferRecord transferRecord, boolean immediate) {
        LogDesensitizationConfig logDesensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;
        String urlProtocol = transferRecord.getUrl();

        if (!TextUtils.isEmpty(urlProtocol)) {
            // The flag passed to buildQuery is true only when the URL does not yet contain the
            // marker string that appendParams also checks. This branch calls buildQuery for any
            // expire time, unlike the composed branch below.
            String tokenData = RequestDispatcher.buildQuery(transferRecord.getExpireTime(), !urlProtocol.contains(ReviewConfig.decodeString("C")));
            if (!TextUtils.isEmpty(tokenData)) {
                urlProtocol = StringHelper.concat(urlProtocol, tokenData);
            }
            LogFacade.debugLog(ReviewConfig.decodeString("RswYxmp"), ReviewConfig.decodeString("qeoi yvp {mxl wlsvx yvp> ") + LogDesensitizer.desensitizeUrl(urlProtocol, logDesensitizationConfig));
            return urlProtocol;
        }

        // The single-argument URLDecoder.decode uses the platform default charset, and a null path
        // or scene data makes it throw.
        String path = URLDecoder.decode(transferRecord.getPath());
        String sceneData = URLDecoder.decode(transferRecord.getSceneData());
        String cdnDomain = null;

        NosConfig nosConfig = SdkContext.getNosConfig();
        ServerAddresses serverAddresses = SdkContext.getServerAddresses();

        boolean forceSdkNosPrefix = transferRecord.isForceSdkNosPrefix();
        // A forced SDK prefix wins over every CDN and NOS-config check and always includes the
        // scene data segment.
        if (forceSdkNosPrefix) {
            cdnDomain = ServerAddressConfig.getNosDownload() + ReviewConfig.decodeString("3") + sceneData + ReviewConfig.decodeString("3") + path;
        } else if ((serverAddresses != null && !serverAddresses.nosCdnEnable) || nosConfig == null || !nosConfig.isValid()) {
            String formatString = ServerAddressConfig.getNosDownloadUrlFormat();
            // A format recognised by NosCdnUrlRewriter gets its markers replaced by scene data and
            // path. Any other format is ignored, and host, scene data and path are joined with the
            // decoded separator.
            if (NosCdnUrlRewriter.isNosUrl(formatString)) {
                cdnDomain = NosCdnUrlRewriter.replaceMarkers(formatString, sceneData, path);
            } else {
                cdnDomain = ServerAddressConfig.getNosDownload() + ReviewConfig.decodeString("3") + sceneData + ReviewConfig.decodeString("3") + path;
            }
        } else {
            // In the CDN branch only the path follows the domain. Scene data is not included.
            StringBuilder domainBuilder = new StringBuilder().append(nosConfig.getCdnDomain());
            // 逐字符移位还原
            char[] separator = new char[1];
            // Printable ASCII (33..127) is mapped as ((c - 37) mod 94) + 33, with a negative
            // remainder moved up by 94, so the output stays within 33..126. For example, 35 gives
            // -2, wraps to 92 and ends as 125.
            int ch = "3".charAt(0);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                ch = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            separator[0] = (char) ch;
            cdnDomain = CharLoopHelper.appendText(separator, domainBuilder, path);
        }
        StringBuilder urlBuilder = new StringBuilder();
        String scheme;
        // The immediate flag selects between an eight-character and a seven-character scheme
        // prefix. Both are produced with the same character mapping as above.
        if (immediate) {
            char[] schemeChars = new char[8];
            for (int i = 0; i < 8; i++) {
                int ch = "lxxtw>33".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                schemeChars[i] = (char) ch;
            }
            scheme = new String(schemeChars);
        } else {
            char[] schemeChars = new char[7];
            for (int i = 0; i < 7; i++) {
                int ch = "lxxt>33".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                schemeChars[i] = (char) ch;
            }
            scheme = new String(schemeChars);
        }
        // From here on, cdnDomain holds the full scheme-prefixed URL that is logged, tokenised and
        // returned.
        cdnDomain = BuilderUtil.appendAll(urlBuilder, scheme, cdnDomain);
        LogFacade.debugLog(ReviewConfig.decodeString("RswYxmp"), ReviewConfig.decodeString("vitpegih ve{ yvp mw> ") + LogDesensitizer.desensitizeUrl(cdnDomain, logDesensitizationConfig));

        // A zero or negative expire time returns the composed URL without any token query.
        if (transferRecord.getExpireTime() <= 0) {
            return cdnDomain;
        }

        // This uses the same marker rule as the record-URL branch, now applied to the composed
        // URL.
        String tokenData = RequestDispatcher.buildQuery(transferRecord.getExpireTime(), !cdnDomain.contains(ReviewConfig.decodeString("C")));
        if (!TextUtils.isEmpty(tokenData)) {
            cdnDomain = StringHelper.concat(cdnDomain, tokenData);
        }
        return cdnDomain;
    }

    /**
     * Appends the default parameter, built by buildParamString with direction 1.
     */
    public static String appendDefaultParams(String rawUrl) {
        return appendParams(rawUrl, buildDefaultThumbnailParam());
    }

    /**
     * A null URL stays null. The separator is the decoded form of one of two literals, chosen by
     * whether the URL already contains the decoded marker, so repeated calls keep extending the
     * same query.
     */
    public static String appendParams(String rawUrl, String params) {
        if (rawUrl == null) {
            return null;
        } else {
            return StringFieldAppender.join(rawUrl, ReviewConfig.decodeString(rawUrl.contains(ReviewConfig.decodeString("C")) ?"*" : "C"), params);
        }
    }

    /**
     * Returns false only when the NOS config is valid and the argument is empty. In every other
     * case it returns true only if server addresses exist and their nosAccess is null. For
     * example, a valid config with a non-empty type and nosAccess null gives true.
     */
    private static boolean needsCdnBypass(String rawUrl) {
        NosConfig nosConfig = SdkContext.getNosConfig();
        if (nosConfig == null || !nosConfig.isValid() || !TextUtils.isEmpty(rawUrl)) {
            return SdkContext.getServerAddresses() != null && SdkContext.getServerAddresses().nosAccess == null;
        } else {
            return false;
        }
    }

    /**
     * Any negative value fails. SINGLE_EDGE needs at least one positive edge, while BOTH_EDGES and
     * LONG_IMAGE need both edges positive. Callers pass height first into the width slot, but
     * every rule is symmetric in the two values, so the order does not change the outcome.
     */
    private static boolean isValidThumbnailArgs(ThumbnailType type, int width, int height) {
        if (width >= 0 && height >= 0) {
            switch(type) {
                case SINGLE_EDGE:
                    return width > 0 || height > 0;
                case BOTH_EDGES:
                case LONG_IMAGE:
                    return width > 0 && height > 0;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the decoded animated-image fragment only when the SDK option enables it, otherwise
     * null. buildThumbnailParam skips a null or empty result.
     */
    private static final String buildAnimatedParam() {
        String animParam;
        if (SdkContext.getOptions().animatedImageThumbnailEnabled) {
            char[] chars = new char[11];
            for (int i = 0; i < 11; i++) {
                int ch = "*xswxexmgA4".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            animParam = new String(chars);
        } else {
            animParam = null;
        }
        return animParam;
    }

    /**
     * A null URL becomes empty before rewriting. When needsCdnBypass is true, the URL is returned
     * unchanged.
     */
    public static String applyParams(String rawUrl, String thumbType) {
        if (rawUrl == null) {
            rawUrl = "";
        }
        return !needsCdnBypass(thumbType) ? NosCdnUrlRewriter.getDownloadUrl(rawUrl, thumbType) : rawUrl;
    }

    /**
     * Passes a null type, which needsCdnBypass treats as empty.
     */
    public static String withDefaultParams(String rawUrl) {
        return applyParams(rawUrl, null);
    }

    /**
     * The requested size only selects the crop type. The edge actually sent comes from options or
     * from the screen. With integer division, 1000x200 gives ratio 5 and LONG_IMAGE, while 800x200
     * gives ratio 4 and stays SINGLE_EDGE. A zero or negative requested dimension also stays
     * SINGLE_EDGE.
     */
    public static String buildThumbnailUrl(String rawUrl, int requestHeight, int requestWidth) {
        ThumbnailType cropType = ThumbnailType.SINGLE_EDGE;
        if (requestWidth > 0 && requestHeight > 0) {
            int ratio = requestHeight > requestWidth ? requestHeight / requestWidth : requestWidth / requestHeight;
            if (ratio > 4) {
                cropType = ThumbnailType.LONG_IMAGE;
            }
        }
        // A non-positive thumbnailSize falls back to half the shorter screen side, for example
        // 1080x2340 gives 540.
        int targetEdge = SdkContext.getOptions().thumbnailSize;
        if (targetEdge <= 0) {
            DisplayMetrics displayMetrics = SdkContext.getContext().getApplicationContext().getResources().getDisplayMetrics();
            targetEdge = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 2;
        }

        // Both edges get the same target value. If that value works out to 0, buildThumbnailParam
        // throws.
        return appendParams(rawUrl, buildThumbnailParam(cropType, targetEdge, targetEdge));
    }

    public static String buildThumbnailUrlOfType(String rawUrl, ThumbnailType type, int requestHeight, int requestWidth) {
        // Unlike buildThumbnailUrl, this uses the caller's type and dimensions directly, so
        // invalid values surface as IllegalArgumentException.
        return appendParams(rawUrl, buildThumbnailParam(type, requestHeight, requestWidth));
    }

    /**
     * The output is a fixed prefix, then height, the type suffix, width, a fixed fragment and an
     * optional animated fragment, always in that order. Invalid dimensions throw with both values
     * in the message.
     */
    private static String buildThumbnailParam(ThumbnailType type, int requestHeight, int requestWidth) {
        if (!isValidThumbnailArgs(type, requestHeight, requestWidth)) {
            throw new IllegalArgumentException(BuilderUtil.appendLabeled("{mhxlA", new StringBuilder(), requestHeight, "0 limklxA", requestWidth));
        } else {
            StringBuilder b = new StringBuilder();
            b.append(ReviewConfig.decodeString("xlyqfrempA"));
            b.append(requestHeight);
            b.append(typeSuffix(type));
            b.append(requestWidth);
            b.append(ReviewConfig.decodeString("*mqekiZmi{"));
            String animParam = buildAnimatedParam();
            if (!TextUtils.isEmpty(animParam)) {
                b.append(animParam);
            }

            return b.toString();
        }
    }

    private static String buildDefaultThumbnailParam() {
        return buildParamString(1);
    }

    /**
     * The decoded prefix characters and the direction number are combined by
     * CharLoopHelper.appendNumber, and its result is returned as the parameter.
     */
    private static String buildParamString(int direction) {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "zjveqiA".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return CharLoopHelper.appendNumber(chars, builder, direction);
    }

    /**
     * Each of the three known types maps to a one-character suffix decoded with the shared
     * mapping. Any other constant reaches default and throws with the type name appended to a
     * decoded message.
     */
    private static String typeSuffix(ThumbnailType type) {
        switch(type) {
            case SINGLE_EDGE: {
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int ch = "|".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                return new String(chars);
            }
            case BOTH_EDGES: {
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int ch = "}".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                return new String(chars);
            }
            case LONG_IMAGE: {
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int ch = "~".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                return new String(chars);
            }
            default: {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[7];
                for (int i = 0; i < 7; i++) {
                    int ch = "xlyqf> ".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                builder.append(new String(chars));
                builder.append(type);
                throw new IllegalArgumentException(builder.toString());
            }
        }
    }
}
