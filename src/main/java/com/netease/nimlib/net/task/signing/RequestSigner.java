/*
 * Builds strings from a token, salt and code plus constant pieces produced by
 * ReviewConfig.decodeString. sign builds a content string and, when a phone is given, passes it
 * through CharLoopHelper. It then hands the token, a one-character separator and that content to
 * LayoutUtils.joinChars. signDetailed builds a longer value with writable, time and existed
 * pieces, logs it together with the token at warning level, and returns the token combined with
 * that value. Both methods are static and keep no state.
 */
package com.netease.nimlib.net.task.signing;

import static com.netease.nimlib.log.core.base.Logger.warnLog;

import app.strings.ReviewConfig;

import app.game.LayoutUtils;

import app.builder.BooleanAppender;

import app.account.ExceptionFormatter;

import FormatUtil.CharLoopHelper;

import app.room.LogUtils;

import com.netease.nimlib.net.task.storage.StorageUtils;

import java.io.UnsupportedEncodingException;

public class RequestSigner {
    private static final String TAG = StorageUtils.getTag(RequestSigner.class);

    public static String sign(String token, String salt, String code, String phone) throws UnsupportedEncodingException {
        String content;
        // Both branches start with the same salt, separator, code and two constant parts. Only a
        // non-null phone sends the builder through CharLoopHelper.appendAndBuild with its own
        // literal label.
        if (null != phone) {
            content = CharLoopHelper.appendAndBuild("*gsrxi|xA",
                    BooleanAppender.newBuilder(salt)
                            .append(ReviewConfig.decodeString("3"))
                            .append(code)
                            .append(ReviewConfig.decodeString("CytpsehGsrxi|x*zivwmsrA"))
                            .append(ReviewConfig.decodeString("524")),
                    phone);
        } else {
            content = BooleanAppender.newBuilder(salt)
                    .append(ReviewConfig.decodeString("3"))
                    .append(code)
                    .append(ReviewConfig.decodeString("CytpsehGsrxi|x*zivwmsrA"))
                    .append(ReviewConfig.decodeString("524"))
                    .toString();
        }
        StringBuilder builder = BooleanAppender.newBuilder(token);
        // Decode the single separator character in place
        char[] separator = new char[1];
        int charAt = "3".charAt(0);
        // The shift is written inline here rather than through DB.hW: subtract 37, take the
        // remainder by 94, add 94 if negative, then add 33. This keeps the result within 33..126.
        if (charAt <= 127 && charAt >= 33) {
            charAt -= 37;
            int shifted = charAt % 94;
            charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
        }
        separator[0] = (char) charAt;
        return LayoutUtils.joinChars(separator, builder, content);
    }

    public static String signDetailed(String token, String salt, String code, String writable, long time, boolean existed) throws UnsupportedEncodingException {
        String value;
        // writable decides which helper receives the labelled parts. With it, LogUtils.appendParts
        // gets writable between two literals, and time is appended directly afterwards. Without
        // it, ExceptionFormatter.appendNumberPart gets time between its two literals. existed is
        // appended last in both branches.
        if (null != writable) {
            StringBuilder builder = BooleanAppender.newBuilder(salt);
            builder.append(ReviewConfig.decodeString("3"));
            builder.append(code);
            builder.append(ReviewConfig.decodeString("CzivwmsrA"));
            builder.append(ReviewConfig.decodeString("524"));
            LogUtils.appendParts("*gsrxi|xA", builder, writable, "*sjjwixA");
            value = builder.append(time).append(ReviewConfig.decodeString("*gsqtpixiA")).append(existed).toString();
        } else {
            StringBuilder builder = BooleanAppender.newBuilder(salt);
            builder.append(ReviewConfig.decodeString("3"));
            builder.append(code);
            builder.append(ReviewConfig.decodeString("CzivwmsrA"));
            builder.append(ReviewConfig.decodeString("524"));
            ExceptionFormatter.appendNumberPart("*sjjwixA", builder, time, "*gsqtpixiA");
            value = builder.append(existed).toString();
        }
        // Every call writes the token and the full value to the warning log before returning.
        warnLog(TAG, BooleanAppender.concatParts("tswx hexe yvp wivziv> ", new StringBuilder(), token, "0 uyiv} wxvmrk> ", value));
        return CharLoopHelper.appendAndBuild("3", new StringBuilder().append(token), value);
    }
}
