/*
 * Rewrites NOS download URLs to other domains, with getDownloadUrl as the entry point that tries
 * three rewrites in turn. When no object is given and the CDN is enabled or no server addresses
 * exist, resolveCdnUrl swaps the scheme and host for the configured CDN domain, using
 * checkPathPrefix to decide whether a leading path segment must be dropped. Otherwise
 * applyDownloadHost finds a known download host in the URL and replaces it with the configured
 * access address. If that leaves the URL unchanged, applyCustomDomain tries the configured
 * download format. Templated addresses carry a bucket marker and an object marker; buildUrl fills
 * them with the parts that splitUrl extracts from the original URL.
 */
package com.netease.nimlib.net.file;

import app.strings.ReviewConfig;

import builders.BooleanAppender;

import concat.BuilderConcat;

import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.config.ServerAddressConfig;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.sdk.misc.model.NosConfig;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashSet;

public class NosCdnUrlRewriter {

    public static boolean isNosUrl(String url) {
        // True only for a non-empty string containing both the bucket and the object marker that
        // replaceMarkers substitutes. applyCustomDomain uses it to check that the configured
        // format is a template.
        return !TextUtils.isEmpty(url) && (url.contains(ReviewConfig.decodeString("!fygoix#")) && url.contains(ReviewConfig.decodeString("!sfnigx#")));
    }

    private static Pair<String, Boolean> resolveCdnUrl(String originUrl) {
        // The default result (originUrl, false) is returned unchanged unless a rewrite fully
        // succeeds; the flag tells getDownloadUrl whether to use it.
        Pair<String, Boolean> pair = new Pair<>(originUrl, false);

        NosConfig nosConfig = SdkContext.getNosConfig();

        if (nosConfig == null || !nosConfig.isValid()) {
            LogFacade.debugLog(ReviewConfig.decodeString("RSW"), ReviewConfig.decodeString("gergip vitpegmrk f} ghr0 hs{rpseh gsrjmk mw rsx zepmh"));
        } else {
            String cdnDomain = nosConfig.getCdnDomain();

            try {
                URL url = new URL(originUrl);

                // TRUE: the path begins with the object prefix; FALSE: a leading segment precedes it
                Boolean mode = checkPathPrefix(url, nosConfig.getObjectNamePrefix());
                // Null means the path is empty, the prefix is empty, or the prefix does not occur
                // in the path, so no CDN rewrite is attempted.
                if (mode == null) {
                    LogFacade.debugLog(ReviewConfig.decodeString("RSW"), ReviewConfig.decodeString("jempih xs vitpegi f} ghr0 ger rsx xipp xli tpegi sj fygoix"));
                } else {
                    // The new URL is the protocol, the decoded separator, the CDN domain, then
                    // getFile, which keeps both path and query.
                    String protocol = URLDecoder.decode(url.getProtocol());
                    StringBuilder builder = new StringBuilder();
                    builder.append(protocol);

                    // recover the obfuscated separator by shifting each printable character
                    char[] separatorChars = new char[3];
                    for (int index = 0; index < 3; index++) {
                        int ch = ">33".charAt(index);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int remainder = ch % 94;
                            if (remainder < 0) {
                                remainder += 94;
                            }
                            ch = remainder + 33;
                        }
                        separatorChars[index] = (char) ch;
                    }
                    builder.append(new String(separatorChars));
                    builder.append(cdnDomain);

                    String file = url.getFile();
                    // FALSE means a segment comes before the prefix, so the file from its second
                    // slash onward is kept: /bkt/pre/a.jpg becomes /pre/a.jpg.
                    if (mode.equals(false)) {
                        // skip the leading path segment
                        int len = file.length();
                        for (int i = 1; i < len; i++) {
                            if (file.charAt(i) == '/') {
                                file = file.substring(i);

                                builder.append(file);

                                pair = new Pair<>(builder.toString(), true);
                                break;
                            }
                        }

                        // With no second slash, for example file /a.jpg, nothing is appended and
                        // the pair stays unflagged, which is logged.
                        if (!pair.second) {
                            LogFacade.debugLog(ReviewConfig.decodeString("RSW"), ReviewConfig.decodeString("jempih xs vitpegi f} ghr0 ger rsx witevexi fygoix erh sfnigx jvsq xli jmpi> ") + file + "");
                        }
                    } else {
                        builder.append(file);
                        pair = new Pair<>(builder.toString(), true);
                    }
                }
            } catch (Throwable e) {
                // A malformed URL or any other failure is printed and logged, and the default
                // unflagged pair is returned.
                e.printStackTrace();

                LogFacade.verboseLog(ReviewConfig.decodeString("RSW"), ReviewConfig.decodeString("vitpegi f} ghr ivvsv"), e);
            }
        }

        return pair;
    }

    private static String applyCustomDomain(String originUrl) {
        // A rewrite happens only when the URL contains the decoded host and the configured
        // download format holds both markers; otherwise the URL comes back unchanged.
        String payAttentionSrc = ReviewConfig.decodeString("rsw2rixiewi2gsq");

        String modifyDomain = ServerAddressConfig.getNosDownloadUrlFormat();

        if (!originUrl.contains(payAttentionSrc) || !isNosUrl(modifyDomain)) {
        } else {
            originUrl = buildUrl(originUrl, payAttentionSrc, modifyDomain);
        }

        return originUrl;
    }

    /**
     * Candidate hosts come from the server address set, the single download address and three
     * fixed decoded hosts, merged in a HashSet so duplicates collapse. HashSet order is not fixed,
     * so when several candidates occur in the URL, which one matches is not determined.
     */
    private static String applyDownloadHost(String originUrl) {
        String newUrl = originUrl;

        ServerAddresses addresses = SdkContext.getServerAddresses();

        if (addresses == null) {
            return newUrl;
        }

        HashSet<String> payAttentionSrcSet = new HashSet<>();

        if (!CollectionUtils.isEmpty(addresses.nosDownloadSet)) {
            payAttentionSrcSet.addAll(addresses.nosDownloadSet);
        }

        if (!TextUtils.isEmpty(addresses.nosDownload)) {
            payAttentionSrcSet.add(addresses.nosDownload);
        }

        payAttentionSrcSet.add(ReviewConfig.decodeString("rsw2rixiewi2gsq"));
        payAttentionSrcSet.add(ReviewConfig.decodeString("rswhr2rixiewi2mq"));
        payAttentionSrcSet.add(ReviewConfig.decodeString("rswhr256;2rix"));

        // find the first known download host contained in the URL
        String payAttentionSrc = ReviewConfig.decodeString("");
        for (String addResult : payAttentionSrcSet) {
            if (TextUtils.isEmpty(addResult) || !originUrl.contains(addResult)) {
            } else {
                payAttentionSrc = addResult;
                break;
            }
        }

        if (TextUtils.isEmpty(payAttentionSrc)) {
            return newUrl;
        }

        // Without a configured access address there is nothing to substitute, so the URL is
        // returned as is.
        String nosAccess = ServerAddressConfig.getNosAccess();

        if (TextUtils.isEmpty(nosAccess)) {
            return newUrl;
        }

        // An access address holding both markers is treated as a template and filled by buildUrl.
        // Otherwise only the scheme-and-host prefix is swapped.
        if (nosAccess.contains(ReviewConfig.decodeString("!fygoix#")) && nosAccess.contains(ReviewConfig.decodeString("!sfnigx#"))) {
            return buildUrl(originUrl, payAttentionSrc, nosAccess);
        } else {
            // replace the scheme and host part of the URL with the configured access address
            try {
                // The search starts 3 characters past the separator's position, the length of that
                // separator string, and ends at the next decoded delimiter. If the delimiter is
                // missing, indexOf gives -1, substring throws, and the exception is logged below,
                // returning the original URL.
                String nosUrlPrefix = originUrl.substring(0, originUrl.indexOf(ReviewConfig.decodeString("3"), originUrl.indexOf(ReviewConfig.decodeString(">33")) + 3));

                if (nosUrlPrefix.endsWith(payAttentionSrc)) {
                    // String.replace swaps every occurrence of the prefix, and only when the
                    // prefix ends with the matched host; a prefix that does not falls through to
                    // return the URL unchanged.
                    return originUrl.replace(nosUrlPrefix, nosAccess);
                }
            } catch (Exception e) {
                LogDesensitizationConfig desensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;

                LogFacade.errorLog(ReviewConfig.decodeString("RSW"), ReviewConfig.decodeString("vitpegi lswx ivvsv0 yvpA") + LogDesensitizer.desensitizeUrl(originUrl, desensitizationConfig) + ReviewConfig.decodeString("0 lswxA") + nosAccess);
                e.printStackTrace();
            }
        }

        return originUrl;
    }

    public static String replaceMarkers(String result, String bucket, String object) {
        // The bucket marker is replaced first, so a bucket value that itself contains the object
        // marker has that text replaced by object too.
        return result.replace(ReviewConfig.decodeString("!fygoix#"), bucket).replace(ReviewConfig.decodeString("!sfnigx#"), object);
    }

    public static String getDownloadUrl(String originUrl, String object) {
        LogDesensitizationConfig desensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;
        LogFacade.debugLog(ReviewConfig.decodeString("RSW"), String.format(ReviewConfig.decodeString("xs vitpegi yvp0 svmkmr yvp mw )w wlsvx yvp mw )w"), LogDesensitizer.desensitizeUrl(originUrl, desensitizationConfig), LogDesensitizer.desensitizeUrl(object, desensitizationConfig)));

        ServerAddresses addresses = SdkContext.getServerAddresses();

        // Null server addresses count as CDN enabled, while addresses with CDN disabled skip this
        // step. A non-empty object also skips it; object is otherwise used only in the log.
        if ((addresses == null || addresses.nosCdnEnable) && TextUtils.isEmpty(object)) {
            Pair<String, Boolean> pair = resolveCdnUrl(originUrl);

            if (Boolean.TRUE.equals(pair.second)) {
                LogFacade.debugLog(ReviewConfig.decodeString("RSW"), String.format(ReviewConfig.decodeString("vitpegi f} ghr0 vitpegih yvp mw )w"), LogDesensitizer.desensitizeUrl(pair.first, desensitizationConfig)));

                return pair.first;
            }
        }

        String newUrl = applyDownloadHost(originUrl);

        // Compared by content, so any change by the host rewrite wins and the custom-domain step
        // is not tried.
        if (!originUrl.equals(newUrl)) {
            return newUrl;
        }

        return applyCustomDomain(originUrl);
    }

    private static Boolean checkPathPrefix(URL url, String prefix) {
        // The decoded path is tested against the prefix. The result is TRUE when the prefix starts
        // the path, directly or after one leading slash, FALSE when it first occurs further in,
        // and null otherwise.
        String path = URLDecoder.decode(url.getPath());
        URLDecoder.decode(url.getAuthority());

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!TextUtils.isEmpty(prefix)) {
            int index = path.indexOf(prefix);

            // For prefix pre, the path pre/a gives index 0 and /pre/a gives index 1, both TRUE.
            if (index == 0) {
                return true;
            }

            if (index == 1 && path.charAt(0) == '/') {
                return true;
            }

            // Only the first occurrence counts, so /bkt/pre/a gives index 5, and /x/ab-pre.jpg
            // also gives FALSE because pre sits inside the file name.
            if (index > 1) {
                return false;
            }
        }

        return null;
    }

    private static String buildUrl(String originUrl, String payAttentionSrc, String modifyDomain) {
        String[] nosUrls = splitUrl(originUrl, payAttentionSrc);

        // splitUrl returns null on any failure, and missing or empty parts keep the original URL,
        // so a partial template is never filled.
        if (nosUrls == null || nosUrls.length != 3) {
            return originUrl;
        }

        String protocol = nosUrls[0];
        String bucket = nosUrls[1];
        String object = nosUrls[2];

        if (TextUtils.isEmpty(protocol) || TextUtils.isEmpty(bucket) || TextUtils.isEmpty(object)) {
            return originUrl;
        }

        // The template has both markers replaced by the extracted bucket and object and is placed
        // after the protocol and separator.
        String accu = BooleanAppender.newBuilder(protocol).append(ReviewConfig.decodeString(">33")).append(modifyDomain.replace(ReviewConfig.decodeString("!fygoix#"), bucket).replace(ReviewConfig.decodeString("!sfnigx#"), object)).toString();

        // carry over the query part of the original URL
        String query = ReviewConfig.decodeString("");

        if (originUrl.contains(ReviewConfig.decodeString("C"))) {
            String[] temps = originUrl.split(ReviewConfig.decodeString("`C"));

            // The tail after the split is carried over only when the split gives exactly two
            // parts.
            if (temps.length == 2) {
                query = temps[1];
            }
        }

        if (!TextUtils.isEmpty(query)) {
            accu = BuilderConcat.appendWith("C", BooleanAppender.newBuilder(accu), query);
        }

        LogDesensitizationConfig desensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;

        // Both the source and the rebuilt URL are logged in desensitized form.
        Logger.log(ReviewConfig.decodeString("vitpegi lswx jsv ghr0 wvg yvp A") + LogDesensitizer.desensitizeUrl(originUrl, desensitizationConfig));
        Logger.log(ReviewConfig.decodeString("vitpegi lswx jsv ghr0 hiwx yvp A") + LogDesensitizer.desensitizeUrl(accu, desensitizationConfig));

        return accu;
    }

    /*
     * Splits the URL into protocol, bucket and object. The bucket is taken from the leading letters
     * of the host, or from the first path segment when the host starts with the given domain.
     */
    private static String[] splitUrl(String originUrl, String payAttentionSrc) {
        String[] nosUrls = null;

        try {
            URL url = new URL(originUrl);

            String protocol = URLDecoder.decode(url.getProtocol());
            String host = URLDecoder.decode(url.getAuthority());
            String path = URLDecoder.decode(url.getPath());

            String bucket;
            String object;

            // When the authority does not start with the given domain, the bucket is its leading
            // ASCII letters, and the object is the path without its first character.
            if (!host.startsWith(payAttentionSrc)) {
                int subStrFirstIndex = -1;
                for (int i = 0, len = host.length(); i < len; i++) {
                    char c = host.charAt(i);

                    if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
                        continue;
                    }

                    subStrFirstIndex = i;
                    break;
                }

                // An authority made only of letters never hits a non-letter, so the bucket is left
                // empty and buildUrl keeps the original URL.
                if (subStrFirstIndex < 0) {
                    bucket = new String(new char[0]);
                } else {
                    bucket = host.substring(0, subStrFirstIndex);
                }

                object = path.substring(1);
            } else {
                // recover the obfuscated delimiter by shifting the printable character
                char[] delimiterChars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int ch = "3".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    delimiterChars[i] = (char) ch;
                }
                // The delimiter is searched from index 1 to skip the path's first character; if it
                // is absent, index is -1, substring throws, and the catch below returns null.
                int index = path.indexOf(new String(delimiterChars), 1);
                bucket = path.substring(1, index);
                object = path.substring(index + 1);
            }

            nosUrls = new String[]{protocol, bucket, object};
        } catch (Throwable e) {
            // recover the obfuscated message by shifting each printable character
            char[] messageChars = new char[40];
            for (int i = 0; i < 40; i++) {
                int ch = "i|xvegx tvsxsgsp fygoix sfnigx ivvsv0 iA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[i] = (char) ch;
            }
            // Any failure is logged with the exception message, and null is returned, which
            // buildUrl treats as no rewrite.
            Logger.log(new StringBuilder().append(new String(messageChars)).append(e.getMessage()).toString());
            e.printStackTrace();
        }

        return nosUrls;
    }
}
