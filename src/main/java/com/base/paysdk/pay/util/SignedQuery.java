/*
 * Builds a URL string from a base, an appended second string, and a query made from a parameter
 * map. Each pair is the name, a constant joiner and the URL-encoded value, with a constant
 * character between pairs. The query is attached only when it is not empty.
 */
package com.base.paysdk.pay.util;

import app.strings.ReviewConfig;

import strutil.BooleanAppender;

import textutil.CharReplacer;

import unnamed.StringHelper;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SignedQuery {
    public static String buildSignedQuery(String url, String key, TreeMap params) {
        String url2 = StringHelper.concat(url, key);
        String encodeStringParams;
        // The builder is local; this lock only serializes the step with other code that locks
        // ParamEncoder.class.
        synchronized (ParamEncoder.class) {
            StringBuilder builder = new StringBuilder();
            try {
                Iterator iterator = params.entrySet().iterator();
                // Entries arrive in the TreeMap's order, ascending by key under its comparator.
                boolean first = true;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String name = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    // A pair with a null name or value is skipped without a separator, because
                    // first changes only after a pair is written. Names are appended without
                    // encoding.
                    if (name != null && value != null) {
                        if (!first) {
                            // decode the separator placed between pairs
                            char[] separator = new char[1];
                            int c = "*".charAt(0);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            separator[0] = (char) c;
                            builder.append(new String(separator));
                        } else {
                            first = false;
                        }
                        builder.append(name);
                        builder.append(ReviewConfig.decodeString("A"));
                        builder.append(URLEncoder.encode(value, ReviewConfig.decodeString("YXJ1<")));
                    }
                }
            } catch (Exception e) {
                // A failure, such as a ClassCastException from a non-String entry, stops the loop,
                // and the pairs already written are still used.
                e.printStackTrace();
            }
            encodeStringParams = builder.toString();
        }
        // An empty map, or one whose pairs are all skipped, returns the concatenated string
        // unchanged.
        if (!TextUtils.isEmpty(encodeStringParams)) {
            StringBuilder builder = BooleanAppender.newBuilder(url2);
            // decode the separator placed between url and query
            char[] separator = new char[1];
            int c = "C".charAt(0);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                c = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            separator[0] = (char) c;
            url2 = CharReplacer.appendAndBuild(separator, builder, encodeStringParams);
        }
        return url2;
    }
}
