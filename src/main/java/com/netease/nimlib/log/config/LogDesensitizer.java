/*
 * Helpers for the logging code. A URL goes through scrambleBase64 only when a desensitization
 * config asks to hide download URLs. Two checks report whether console logging is on: one reads
 * the global SDK options once they are ready, the other reads a given options object.
 * scrambleBase64 Base64-encodes the UTF-8 bytes and then swaps the case of the letters, so the
 * text can be read back by swapping case again and decoding.
 */
package com.netease.nimlib.log.config;

import app.strings.ReviewConfig;

import android.util.Base64;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.util.CommonUtils;

import java.nio.charset.StandardCharsets;

public class LogDesensitizer {
    public static String desensitizeUrl(String url, LogDesensitizationConfig config) {
        // A null config leaves the URL unchanged.
        return config != null && config.isHideDownloadUrl() ? LogDesensitizer.scrambleBase64(url) : url;
    }

    public static String stringOf(CharSequence seq) {
        return String.valueOf(seq);
    }

    public static boolean isConsoleLogOn() {
        // isOptionsReady is tested first, so the options are only read once they are reported
        // ready.
        return SdkContext.isOptionsReady() && SdkContext.getOptions().consoleLogEnabled;
    }

    public static boolean isConsoleLogEnabled(SDKOptions config) {
        return config != null && config.consoleLogEnabled;
    }

    public static String scrambleBase64(String input) {
        // Input that CommonUtils.isEmpty accepts is returned as given, without encoding.
        if (CommonUtils.isEmpty(input)) {
            return input;
        }
        StringBuilder builder = new StringBuilder();
        try {
            byte[] source = input.getBytes(StandardCharsets.UTF_8);
            // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline; those
            // characters pass through the case swap unchanged.
            byte[] encoded = Base64.encode(source, 0);
            String base64 = new String(encoded, StandardCharsets.UTF_8);
            char[] chars = base64.toCharArray();
            // Swap the case of every ASCII letter in the Base64 text
            for (char c : chars) {
                if (c >= 'A' && c <= 'Z') {
                    // Adding 32 maps 'A' (65) to 'a' (97), and subtracting 32 maps back. For
                    // example "QQ==" becomes "qq==", while digits, '+', '/' and '=' stay as they
                    // are.
                    c = (char)(c + 32);
                } else if (c >= 'a' && c <= 'z') {
                    c = (char)(c - 32);
                }
                builder.append(c);
            }
        } catch (Throwable e) {
            // After a failure the builder keeps whatever was appended before it, and that partial
            // text is returned.
            LogFacade.verboseLog(ReviewConfig.decode("PskHiwirwmxm~exmsrGsrjmkLiptiv"), ReviewConfig.decode("irgshiWxvmrk I|gitxmsr"), e);
        }
        return builder.toString();
    }
}
