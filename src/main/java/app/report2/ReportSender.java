/*
 * Builds analytics events from caller strings and hands each one off in a single static call. Each
 * building method creates an AnalyticsTracker named through StringDecoder.decodeString. It fills
 * the tracker with key/value pairs through WindowInsetsHandler.putTwoMappings, and in some methods
 * tracker.putParam, then passes it to FlagHelpers.DefaultFlags.applyFlag with false and 3 as its
 * last step. The class keeps no state, so calls are independent and need no order. Several methods
 * take an int mask whose bits swap chosen values for empty strings. A few methods only forward to
 * another one, filling the slots they do not expose with empty strings.
 */
package app.report2;

import app.strings.StringDecoder;

import app.text.WindowInsetsHandler;

import app.di.FlagHelpers;

import analytics.AnalyticsTracker;

/**
 * Holds only static methods and no fields; each tracker is created, filled and handed off inside
 * one call, so nothing is shared between calls through this class.
 */
public final class ReportSender {

    /**
     * Delegates to sendTextReport with a new empty string as the third value, so its event has the
     * same keys as that method with the last one left empty.
     */
    public static void sendStatus(String key, String value) {
        sendTextReport(key, value, new String(new char[0]));
    }

    /**
     * Maps four caller values plus one empty string across five keys: the second key of the first
     * pair always gets the empty string, and d is added alone under a decoded key through
     * putParam.
     */
    public static void sendDetailedRecord(String a, String b, String c, String d) {
        // new String(new char[0]) gives a fresh empty String on each call; it equals "" in content
        // but is a separate object.
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("qmwwcgeppctstyt"));
        // putTwoMappings receives its key literals as written, while the tracker name and putParam
        // keys go through StringDecoder.decodeString first; new keys should follow whichever form
        // the call they join already uses.
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, a, "mjcgeppcwyggiww", empty);
        WindowInsetsHandler.putTwoMappings("geppcymh", tracker, b, "ficgeppihcymh", c);
        tracker.putParam(StringDecoder.decodeString("geppcqexglcmh"), d);
        // The handoff comes after every put, so the tracker already holds all its pairs when
        // applyFlag receives it; every builder in this class keeps that order.
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }


    /**
     * Pairs text with packageName and an empty value with messageId, so the first key of the
     * second pair always gets the empty string.
     */
    public static void sendMessageWithTarget(String text, String packageName, String messageId) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("vigimzicmrxmqeg}cmrzmxexmsr"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, text, "wls{cyrefpicviewsr", packageName);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, empty, "erglsvcmh", messageId);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Two caller values under two keys, with no empty or masked slots; sendEmptyNotice reuses it
     * with eventValue set to an empty string.
     */
    public static void sendNotice(String eventName, String eventValue) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("tvemwickymhihctstcyt"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, eventName, "wxevcgsyrx", eventValue);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Maps level, code, detail and extra through two pairs, then adds one decoded key whose value
     * is always the empty string made at the top.
     */
    public static void sendAlertWithDetails(String level, String code, String detail, String extra) {
        String empty = new String(new char[0]);

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("qywmgcwgercterip"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, level, "ehhcqywmgcuyerxmx}", code);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, detail, "vspi", extra);
        tracker.putParam(StringDecoder.decodeString("qshicx}ti"), empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Bits 0 to 2 of mask blank a, b and c. Bit 3 controls a fourth slot that has no parameter, so
     * that slot is null unless the bit is set. For mask 5 (binary 0101), first and third are
     * empty, second is b and fourth is null. For mask 8, only the fourth becomes an empty string.
     * Bits above 3 are ignored.
     */
    public static void sendOptionalTrace(String a, String b, String c, int mask) {
        String first = (mask & 1) != 0 ? new String(new char[0]) : a;
        String second = (mask & 2) != 0 ? new String(new char[0]) : b;
        String third = (mask & 4) != 0 ? new String(new char[0]) : c;
        // With bit 3 clear, the last key of the second pair is given null rather than a string.
        String fourth = (mask & 8) != 0 ? new String(new char[0]) : null;

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("viwippivcpmwxcteki"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, first, "izirxcegxmsr", second);
        WindowInsetsHandler.putTwoMappings("viwippivcymh", tracker, third, "viwypx", fourth);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }


    /**
     * Seven caller values, six in three pairs and param alone through putParam. No defaults or
     * masks apply, so a null argument is passed on unchanged.
     */
    public static void sendEventReport(String event, String source, String category, String tag, String label, String version, String param) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("vigsqqirhihctstyt"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, event, "izirxcegxmsr", source);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, category, "vssqckeqicmh", tag);
        WindowInsetsHandler.putTwoMappings("erglsvcymh", tracker, label, "pmzicmh", version);
        tracker.putParam(StringDecoder.decodeString("hmepskcx}ti"), param);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Pairs item with module, then adds a decoded key whose value is always empty.
     */
    public static void sendCheckResult(String item, String module) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("viwippivcmrpix"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, item, "izirxcegxmsr", module);
        tracker.putParam(StringDecoder.decodeString("viwippivcymh"), empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Passes directive under one key and an empty string under the other.
     */
    public static void sendBareMessage(String directive) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("vizmi{cteki"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, directive, "zmspexmsrcviewsr", empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Forwards to sendNotice with an empty value, giving the same keys as that method.
     */
    public static void sendEmptyNotice(String eventName) {
        String empty = new String(new char[0]);
        sendNotice(eventName, empty);
    }

    /**
     * content and title each share a pair with an empty string. e1 and e2 are separate empty
     * objects with equal content, one for each pair.
     */
    public static void sendHeaderMessage(String content, String title) {
        String e1 = new String(new char[0]);
        String e2 = new String(new char[0]);

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("wievgl"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, content, "viwypx", e1);
        WindowInsetsHandler.putTwoMappings("wievglcryqfiv", tracker, e2, "vspi", title);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Maps twenty values in order, two per putTwoMappings call, across ten pairs: a and b to the
     * first pair, c and d to the second, and so on to s and t. Argument position therefore fixes
     * the key, and sendPartialRecord depends on that layout when it fills some slots with empty
     * strings.
     */
    public static void sendFullRecord(String a, String b, String c, String d, String e, String f, String g, String h, String i, String j, String k, String l, String m, String n, String o, String p, String q, String r, String s, String t) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("wirhckmjx"));
        WindowInsetsHandler.putTwoMappings("kmjxcmh", tracker, a, "wgiri", b);
        WindowInsetsHandler.putTwoMappings("xevkixMh", tracker, c, "mwcirsykl", d);
        WindowInsetsHandler.putTwoMappings("gsmr", tracker, e, "wxexyw", f);
        WindowInsetsHandler.putTwoMappings("ivvsv", tracker, g, "glerripMh", h);
        WindowInsetsHandler.putTwoMappings("xek", tracker, i, "wirhKmjxJvsq", j);
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, k, "kmjxcryqfiv", l);
        WindowInsetsHandler.putTwoMappings("kmjxcxevkix", tracker, m, "mwcs{riv", n);
        WindowInsetsHandler.putTwoMappings("wirhcvspi", tracker, o, "mwcjvsqcfek", p);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, q, "pmzicmh", r);
        WindowInsetsHandler.putTwoMappings("s{rivcymh", tracker, s, "qshicx}ti", t);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }




    /**
     * Builds ten slots from nine inputs, with mask bit n blanking slot n+1. Slots 1 to 8 take a to
     * h. Slot 9 has no input and is null unless bit 8 (256) is set. Slot 10 takes i under bit 9
     * (512). For mask 0x300 (768), slots 9 and 10 are both empty strings and the first eight keep
     * a to h.
     */
    public static void sendMaskedRecord(String a, String b, String c, String d, String e, String f, String g, String h, String i, int mask) {
        String v1 = (mask & 1) != 0 ? new String(new char[0]) : a;
        String v2 = (mask & 2) != 0 ? new String(new char[0]) : b;
        String v3 = (mask & 4) != 0 ? new String(new char[0]) : c;
        String v4 = (mask & 8) != 0 ? new String(new char[0]) : d;
        String v5 = (mask & 16) != 0 ? new String(new char[0]) : e;
        String v6 = (mask & 32) != 0 ? new String(new char[0]) : f;
        String v7 = (mask & 64) != 0 ? new String(new char[0]) : g;
        String v8 = (mask & 128) != 0 ? new String(new char[0]) : h;
        // Slot 9 is the only one without a caller value. Input i is therefore controlled by bit 9,
        // not bit 8.
        String v9 = (mask & 256) != 0 ? new String(new char[0]) : null;
        String v10 = (mask & 512) != 0 ? new String(new char[0]) : i;

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("wirhceppckmjx"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, v1, "izirxcegxmsr", v2);
        WindowInsetsHandler.putTwoMappings("kmjxcxevkix", tracker, v3, "vigimzicywiv", v4);
        WindowInsetsHandler.putTwoMappings("viwypx", tracker, v5, "keqicmh", v6);
        WindowInsetsHandler.putTwoMappings("pmzicmh", tracker, v7, "vssqcx}ti", v8);
        WindowInsetsHandler.putTwoMappings("jvsq", tracker, v9, "qshicx}ti", v10);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Exposes fourteen of sendFullRecord's twenty slots and fills the other six with empty
     * strings. With the argument list a..e, n, o, f, p, g..m, q, r, s, z, full-record slots f, g,
     * i, q, r and s are empty. This method's f lands in slot h, g..m shift to slots j..p, and z
     * lands in the last slot t.
     */
    public static void sendPartialRecord(String a, String b, String c, String d, String e,
                                  String f, String g, String h, String i,
                                  String j, String k, String l, String m, String z) {
        // The parameters stop at m and resume at z, so the names n to s are free for the six empty
        // fillers.
        String n = new String(new char[0]);
        String o = new String(new char[0]);
        String p = new String(new char[0]);
        String q = new String(new char[0]);
        String r = new String(new char[0]);
        String s = new String(new char[0]);

        // Argument order here is the whole mapping; reordering these twenty arguments moves values
        // onto different keys of sendFullRecord.
        sendFullRecord(a, b, c, d, e, n, o, f, p, g, h, i, j, k, l, m, q, r, s, z);
    }


    /**
     * Names a tracker through an inline character transformation of a fixed literal rather than
     * through StringDecoder, adds no parameters, and hands it straight to applyFlag.
     */
    public static void sendFixedMessageA() {
        String obfuscated = "zmi{cmxiq";
        char[] decoded = new char[obfuscated.length()];
        for (int i = 0; i < decoded.length; i++) {
            int code = obfuscated.charAt(i);
            // shift printable ASCII back by 4, wrapping within the 94 characters starting at '!'
            if (code >= 33 && code <= 127) {
                // Subtracting 37 combines the shift of 4 with removing the base of 33, so what
                // follows works on an offset into the 94-character range.
                code -= 37;
                // Java's % keeps the sign of the dividend, so a negative offset stays negative
                // here and the next check adds 94 to wrap it. For '!' (33): 33 - 37 = -4, -4 % 94
                // = -4, plus 94 gives 90, and 90 + 33 = 123, which is '{'.
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            // Characters outside 33 to 127, such as a space, skip the block and are copied
            // unchanged. 127 is inside the range, so it maps to 127 - 37 = 90, plus 33 = 123, the
            // same result as 33.
            decoded[i] = (char) code;
        }
        // The loop's int code was scoped to the loop body, so this String can reuse the name; it
        // becomes the tracker's name.
        String code = new String(decoded);
        FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(code), false, 3);
    }

    /**
     * Seven values: six in three pairs and s7 alone under a decoded key through putParam.
     */
    public static void sendReportLog(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("egxmsrctvmzexicvssq"));
        WindowInsetsHandler.putTwoMappings("vssqcgeppcmh", tracker, s1, "wyfcegxmsr", s2);
        WindowInsetsHandler.putTwoMappings("irhcviewsr", tracker, s3, "jvsq", s4);
        WindowInsetsHandler.putTwoMappings("xevkixcymh", tracker, s5, "i|xvecqwk", s6);
        tracker.putParam(StringDecoder.decodeString("vspi"), s7);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * label shares its pair with an empty companion value.
     */
    public static void sendLabelOnly(String label) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("ehzmgictstcyt"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, label, "gsrxirx", empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Seven values: six in three pairs and g alone through putParam. sendEmptyReport calls this
     * with only a set and empty strings for the rest.
     */
    public static void sendGroupedReport(String a, String b, String c, String d, String e, String f, String g) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("erw{ivcteki"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, a, "geppcymh", b);
        WindowInsetsHandler.putTwoMappings("ficgeppihcymh", tracker, c, "geppcvspi", d);
        WindowInsetsHandler.putTwoMappings("jvsq", tracker, e, "xmqi", f);
        tracker.putParam(StringDecoder.decodeString("geppcxekcmh"), g);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Six values in three pairs, one-to-one, with no empty or masked slots.
     */
    public static void sendTaggedUpdate(String x1, String x2, String x3, String x4, String x5, String x6) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("ejxiverw{ivcteki"));
        WindowInsetsHandler.putTwoMappings("xmqi", tracker, x1, "irhcviewsr", x2);
        WindowInsetsHandler.putTwoMappings("vspi", tracker, x3, "geppcymh", x4);
        WindowInsetsHandler.putTwoMappings("ficgeppihcymh", tracker, x5, "geppcxekcmh", x6);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * key shares a pair with an empty string, while value goes alone under a decoded key through
     * putParam.
     */
    public static void sendValueOnly(String key, String value) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("erglsvcvigeppckmjxchewlfsevh"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, key, "kmjxcwyggiww", empty);
        tracker.putParam(StringDecoder.decodeString("xevkixcmh"), value);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Passes category as sendGroupedReport's first value and six distinct empty strings for b to
     * g, so every other key of that event is empty.
     */
    public static void sendEmptyReport(String category) {
        String e1 = new String(new char[0]);
        String e2 = new String(new char[0]);
        String e3 = new String(new char[0]);
        String e4 = new String(new char[0]);
        String e5 = new String(new char[0]);
        String e6 = new String(new char[0]);

        sendGroupedReport(category, e1, e2, e3, e4, e5, e6);
    }

    /**
     * Pairs text with category and adds level alone under a decoded key.
     */
    public static void sendSimpleNote(String text, String category, String level) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("egxmsrcvigsqqirh"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, text, "x}ti", category);
        tracker.putParam(StringDecoder.decodeString("vssq"), level);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * a and b form a pair, and c goes alone through putParam.
     */
    public static void sendNamedSignal(String a, String b, String c) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("fieyx}cwezi"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, a, "nwsr", b);
        tracker.putParam(StringDecoder.decodeString("jvsq"), c);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Six values in three pairs, one-to-one, with no defaults.
     */
    public static void sendTimedEvent(String a, String b, String c, String d, String e, String f) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("jspps{"));
        WindowInsetsHandler.putTwoMappings("jvsq", tracker, a, "wipjcMhirxmx}", b);
        WindowInsetsHandler.putTwoMappings("tiivcMhirxmx}", tracker, c, "pmzicmh", d);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, e, "xevkixcymh", f);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }



    /**
     * Reassigns the parameters in place: bit 0 blanks s1, bit 1 blanks s2 and bit 2 blanks s3;
     * other bits are ignored. With mask 6, s1 is kept and s2 and s3 become empty. s3 goes alone
     * under a decoded key.
     */
    public static void sendRequestWithOptions(String s1, String s2, String s3, int mask) {
        if ((mask & 1) != 0) s1 = new String(new char[0]);
        if ((mask & 2) != 0) s2 = new String(new char[0]);
        if ((mask & 4) != 0) s3 = new String(new char[0]);

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("geppcgeqivecywi"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, s1, "svmkmrepcwxexi", s2);
        tracker.putParam(StringDecoder.decodeString("irhcwxexi"), s3);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Runs the same inline transformation as sendFixedMessageA on a different literal. The two
     * loops are separate copies, so a change to one does not reach the other.
     */
    public static void sendFixedMessageB() {
        String obfuscated = "fikmrcgligosyx";
        char[] decoded = new char[obfuscated.length()];
        for (int i = 0; i < decoded.length; i++) {
            int code = obfuscated.charAt(i);
            // shift printable ASCII back by 4, wrapping within the 94 characters starting at '!'
            if (code >= 33 && code <= 127) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            decoded[i] = (char) code;
        }
        String code = new String(decoded);
        FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(code), false, 3);
    }



    /**
     * Eight values in four pairs, one-to-one, with no defaults.
     */
    public static void sendProcessEvent(String text, String pkg, String cat, String lvl, String dur, String tag, String param, String val) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("mrjsvqexmsrcgevh"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, text, "vspi", pkg);
        WindowInsetsHandler.putTwoMappings("erglsvcymh", tracker, cat, "pmzicmh", lvl);
        WindowInsetsHandler.putTwoMappings("psehmrkcxmqi", tracker, dur, "viwypx", tag);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, param, "qshicx}ti", val);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * message shares its pair with an empty value.
     */
    public static void sendCompletionNote(String message) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("gvywlchmwgsyrxctstyt"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, message, "viwypx", empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Ten values in five pairs; here the tracker local is named r.
     */
    public static void sendMultiFieldRecord(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10) {
        AnalyticsTracker r = new AnalyticsTracker(StringDecoder.decodeString("pmzickeqi"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", r, s1, "jvsq", s2);
        WindowInsetsHandler.putTwoMappings("x}ti", r, s3, "erglsvcymh", s4);
        WindowInsetsHandler.putTwoMappings("pmzicmh", r, s5, "psehmrkcxmqi", s6);
        WindowInsetsHandler.putTwoMappings("viwypx", r, s7, "vssqcx}ti", s8);
        WindowInsetsHandler.putTwoMappings("vspi", r, s9, "qshicx}ti", s10);
        FlagHelpers.DefaultFlags.applyFlag(r, false, 3);
    }

    /**
     * Bits 0 to 3 blank title, category, note and content in that order. For mask 9 (binary 1001),
     * title and content become empty while category and note are kept.
     */
    public static void sendDetailedNote(String title, String category, String note, String content, int mask) {
        if ((mask & 1) != 0) title = new String(new char[0]);
        if ((mask & 2) != 0) category = new String(new char[0]);
        if ((mask & 4) != 0) note = new String(new char[0]);
        if ((mask & 8) != 0) content = new String(new char[0]);

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("mrxmqeg}cmrzmxexmsr"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, title, "pmwxcywivcryqfiv", category);
        WindowInsetsHandler.putTwoMappings("xevkixcymh", tracker, note, "jvsq", content);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * label shares its pair with an empty value.
     */
    public static void sendEntryOnly(String label) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("hexmrkcxmtw"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, label, "mwcjvsqcfek", empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * message shares its pair with an empty value.
     */
    public static void sendPackageNote(String message) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("jviicgeppctstcyt"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, message, "gepp", empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Bits 0 to 5 blank s1 to s6. With mask 63 every value is empty; with mask 0 all six pass
     * through unchanged.
     */
    public static void sendOptionalDetails(String s1, String s2, String s3, String s4, String s5, String s6, int mask) {
        if ((mask & 1) != 0) s1 = new String(new char[0]);
        if ((mask & 2) != 0) s2 = new String(new char[0]);
        if ((mask & 4) != 0) s3 = new String(new char[0]);
        if ((mask & 8) != 0) s4 = new String(new char[0]);
        if ((mask & 16) != 0) s5 = new String(new char[0]);
        if ((mask & 32) != 0) s6 = new String(new char[0]);

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("keqictegoeki"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, s1, "tegoekicx}ti", s2);
        WindowInsetsHandler.putTwoMappings("vi{evhcmh", tracker, s3, "vssqcx}ti", s4);
        WindowInsetsHandler.putTwoMappings("viwypx", tracker, s5, "qshicx}ti", s6);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Seven values: six in three pairs and raw alone. sendCoupledReport reaches this with source,
     * scope and level set to empty strings.
     */
    public static void sendPermissionReport(String title, String source, String scope, String level, String reason, String result, String raw) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("pmzicte}cegxmsrcjmrmwlcwix"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, title, "kmjxcmh", source);
        WindowInsetsHandler.putTwoMappings("kmjxcreqi", tracker, scope, "izirxcegxmsr", level);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, reason, "pmzicmh", result);
        tracker.putParam(StringDecoder.decodeString("qshicx}ti"), raw);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Builds nineteen slots from fifteen inputs, with mask bit n (0 to 18) blanking slot e(n+1).
     * Slots e2, e8, e13 and e18 (bits 1, 7, 12 and 17) have no caller value and are null unless
     * their bit is set. The inputs therefore shift: s2 fills e3, s7 fills e9, s11 fills e14 and
     * s15 fills e19. For mask 0x82 (130), e2 and e8 become empty strings and every other slot
     * keeps its input or its null default.
     */
    public static void sendExtendedReport(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12, String s13, String s14, String s15, int mask) {
        String e1 = (mask & 1) != 0 ? new String(new char[0]) : s1;
        String e2 = (mask & 2) != 0 ? new String(new char[0]) : null;
        String e3 = (mask & 4) != 0 ? new String(new char[0]) : s2;
        String e4 = (mask & 8) != 0 ? new String(new char[0]) : s3;
        String e5 = (mask & 16) != 0 ? new String(new char[0]) : s4;
        String e6 = (mask & 32) != 0 ? new String(new char[0]) : s5;
        String e7 = (mask & 64) != 0 ? new String(new char[0]) : s6;
        String e8 = (mask & 128) != 0 ? new String(new char[0]) : null;
        String e9 = (mask & 256) != 0 ? new String(new char[0]) : s7;
        String e10 = (mask & 512) != 0 ? new String(new char[0]) : s8;
        String e11 = (mask & 1024) != 0 ? new String(new char[0]) : s9;
        String e12 = (mask & 2048) != 0 ? new String(new char[0]) : s10;
        String e13 = (mask & 4096) != 0 ? new String(new char[0]) : null;
        String e14 = (mask & 8192) != 0 ? new String(new char[0]) : s11;
        String e15 = (mask & 16384) != 0 ? new String(new char[0]) : s12;
        // From bit 15 the masks switch to hex: 0x8000 is 32768, the power of two after 16384.
        String e16 = (mask & 0x8000) != 0 ? new String(new char[0]) : s13;
        String e17 = (mask & 0x10000) != 0 ? new String(new char[0]) : s14;
        String e18 = (mask & 0x20000) != 0 ? new String(new char[0]) : null;
        String e19 = (mask & 0x40000) != 0 ? new String(new char[0]) : s15;

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("pmzicvssq"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, e1, "wxeki", e2);
        WindowInsetsHandler.putTwoMappings("ivvsvcqwk", tracker, e3, "erglsvcymh", e4);
        WindowInsetsHandler.putTwoMappings("vssqcmh", tracker, e5, "pmzicmh", e6);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, e7, "keqicmh", e8);
        WindowInsetsHandler.putTwoMappings("jvsq", tracker, e9, "{exglcxmqi", e10);
        WindowInsetsHandler.putTwoMappings("virhivcxmqi", tracker, e11, "qmrmqm~ic{exglcxmqi", e12);
        WindowInsetsHandler.putTwoMappings("vspi", tracker, e13, "te}cxek", e14);
        WindowInsetsHandler.putTwoMappings("qshicx}ti", tracker, e15, "erglsvcxek", e16);
        WindowInsetsHandler.putTwoMappings("i|x", tracker, e17, "qmgcxmqi", e18);
        // e19 is the only slot added alone through putParam; the other eighteen go in nine pairs.
        tracker.putParam(StringDecoder.decodeString("mwcw{mti"), e19);

        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Sends text with two empty values, one in its pair and one alone under a decoded key. Both
     * uses share the same empty object.
     */
    public static void sendFormedNote(String text) {
        String empty = new String(new char[0]);
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("pmzicirhih"));
        WindowInsetsHandler.putTwoMappings("x}ti", tracker, text, "vssqX}ti", empty);
        tracker.putParam(StringDecoder.decodeString("pmzicmh"), empty);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Forwards to sendPermissionReport with s1 as title, empty strings for source, scope and
     * level, and s2, s3 and s4 as reason, result and raw.
     */
    public static void sendCoupledReport(String s1, String s2, String s3, String s4) {
        String e = new String(new char[0]);
        String ev = new String(new char[0]);
        String ob = new String(new char[0]);

        sendPermissionReport(s1, e, ev, ob, s2, s3, s4);
    }

    /**
     * Seven values: six in three pairs and m7 alone under a decoded key.
     */
    public static void sendCodeReport(String m1, String m2, String m3, String m4, String m5, String m6, String m7) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("pmzicwpmhi"));
        WindowInsetsHandler.putTwoMappings("izirxcvssq", tracker, m1, "erglsvcymh", m2);
        WindowInsetsHandler.putTwoMappings("viwypx", tracker, m3, "pmzicxekcmh", m4);
        WindowInsetsHandler.putTwoMappings("vssqX}ti", tracker, m5, "pmzicmh", m6);
        tracker.putParam(StringDecoder.decodeString("qshicx}ti"), m7);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Twenty-four inputs map one-to-one to slots e1 to e24, with bit n of mask (n from 0 to 23)
     * blanking input n+1. There are no null defaults, and bits 24 and up are ignored. For mask (1
     * << 0) | (1 << 23), which is 0x800001, e1 and e24 are empty while b to w pass through.
     */
    public static void sendLargeEvent(String a, String b, String c, String d, String e,
                                       String f, String g, String h, String i, String j,
                                       String k, String l, String m, String n, String o,
                                       String p, String q, String r, String s, String t,
                                       String u, String v, String w, String x, int mask) {
        String e1 = (mask & (1 << 0)) != 0 ? new String(new char[0]) : a;
        String e2 = (mask & (1 << 1)) != 0 ? new String(new char[0]) : b;
        String e3 = (mask & (1 << 2)) != 0 ? new String(new char[0]) : c;
        String e4 = (mask & (1 << 3)) != 0 ? new String(new char[0]) : d;
        String e5 = (mask & (1 << 4)) != 0 ? new String(new char[0]) : e;
        String e6 = (mask & (1 << 5)) != 0 ? new String(new char[0]) : f;
        String e7 = (mask & (1 << 6)) != 0 ? new String(new char[0]) : g;
        String e8 = (mask & (1 << 7)) != 0 ? new String(new char[0]) : h;
        String e9 = (mask & (1 << 8)) != 0 ? new String(new char[0]) : i;
        String e10 = (mask & (1 << 9)) != 0 ? new String(new char[0]) : j;
        String e11 = (mask & (1 << 10)) != 0 ? new String(new char[0]) : k;
        String e12 = (mask & (1 << 11)) != 0 ? new String(new char[0]) : l;
        String e13 = (mask & (1 << 12)) != 0 ? new String(new char[0]) : m;
        String e14 = (mask & (1 << 13)) != 0 ? new String(new char[0]) : n;
        String e15 = (mask & (1 << 14)) != 0 ? new String(new char[0]) : o;
        String e16 = (mask & (1 << 15)) != 0 ? new String(new char[0]) : p;
        String e17 = (mask & (1 << 16)) != 0 ? new String(new char[0]) : q;
        String e18 = (mask & (1 << 17)) != 0 ? new String(new char[0]) : r;
        String e19 = (mask & (1 << 18)) != 0 ? new String(new char[0]) : s;
        String e20 = (mask & (1 << 19)) != 0 ? new String(new char[0]) : t;
        String e21 = (mask & (1 << 20)) != 0 ? new String(new char[0]) : u;
        String e22 = (mask & (1 << 21)) != 0 ? new String(new char[0]) : v;
        String e23 = (mask & (1 << 22)) != 0 ? new String(new char[0]) : w;
        String e24 = (mask & (1 << 23)) != 0 ? new String(new char[0]) : x;

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("egxmsrcte}"));
        WindowInsetsHandler.putTwoMappings("teki", tracker, e1, "wyfcegxmsr", e2);
        WindowInsetsHandler.putTwoMappings("te}cwgiri", tracker, e3, "jvsqcgegli", e4);
        WindowInsetsHandler.putTwoMappings("xevkixcymh", tracker, e5, "svhivcmh", e6);
        WindowInsetsHandler.putTwoMappings("qwk", tracker, e7, "te}czepyi", e8);
        WindowInsetsHandler.putTwoMappings("tvshygxcmh", tracker, e9, "tvshygxcx}ti", e10);
        WindowInsetsHandler.putTwoMappings("svmctvmgi", tracker, e11, "hmwctvmgi", e12);
        WindowInsetsHandler.putTwoMappings("te}cxekcmh", tracker, e13, "ktctvmgi", e14);
        WindowInsetsHandler.putTwoMappings("wivzivctvmgi", tracker, e15, "{cx}ti", e16);
        WindowInsetsHandler.putTwoMappings("te}cx}ti", tracker, e17, "tvshygxcwls{", e18);
        WindowInsetsHandler.putTwoMappings("te}cqixlsh", tracker, e19, "yvp", e20);
        WindowInsetsHandler.putTwoMappings("ivvsvcgshi", tracker, e21, "xek", e22);
        WindowInsetsHandler.putTwoMappings("tmtcwls{", tracker, e23, "hyvexmsr", e24);

        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }


    /**
     * Seven values: six in three pairs and s7 alone under a decoded key.
     */
    public static void sendQueueReport(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("qmgciqsnm"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, s1, "viwypx", s2);
        WindowInsetsHandler.putTwoMappings("iqsnmcreqi", tracker, s3, "vssqcx}ti", s4);
        WindowInsetsHandler.putTwoMappings("vspi", tracker, s5, "pmzicmh", s6);
        tracker.putParam(StringDecoder.decodeString("qshicx}ti"), s7);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Eleven values: ten in five pairs and trace alone through putParam.
     */
    public static void sendSessionEvent(String title, String source, String scope, String level, String detail, String action, String reason, String status, String result, String mode, String trace) {
        AnalyticsTracker r = new AnalyticsTracker(StringDecoder.decodeString("pmzicxviewyvicvi{evhctstcyt"));
        WindowInsetsHandler.putTwoMappings("x}ti", r, title, "izirxcegxmsr", source);
        WindowInsetsHandler.putTwoMappings("vigimzi", r, scope, "kixckiqw", level);
        WindowInsetsHandler.putTwoMappings("fs|cx}ti", r, detail, "vssqcx}ti", action);
        WindowInsetsHandler.putTwoMappings("pmzicmh", r, reason, "vssqckeqicmh", status);
        WindowInsetsHandler.putTwoMappings("{exglcxmqi", r, result, "xewocxmqi", mode);
        r.putParam(StringDecoder.decodeString("jvsq"), trace);
        FlagHelpers.DefaultFlags.applyFlag(r, false, 3);
    }

    /**
     * Six values in three pairs, one-to-one.
     */
    public static void sendCountReport(String x1, String x2, String x3, String x4, String x5, String x6) {
        AnalyticsTracker r = new AnalyticsTracker(StringDecoder.decodeString("qexglcgsrrigxcteki"));
        WindowInsetsHandler.putTwoMappings("gsrrigxmrkcxmqi", r, x1, "xek", x2);
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", r, x3, "xevkixcymh", x4);
        WindowInsetsHandler.putTwoMappings("geppcxekcmh", r, x5, "glexcmh", x6);
        FlagHelpers.DefaultFlags.applyFlag(r, false, 3);
    }




    /**
     * Pairs eventName with label and adds text alone under a decoded key. sendStatus reaches this
     * method with text empty.
     */
    public static void sendTextReport(String eventName, String label, String text) {
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("qicfekcxef"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, eventName, "xef", label);
        tracker.putParam(StringDecoder.decodeString("wyfcxef"), text);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Builds fourteen slots from twelve inputs, with bit n blanking slot v(n+1). Slots v7 (bit 6,
     * value 64) and v10 (bit 9, value 512) have no input and are null unless their bit is set. So
     * s7 and s8 fill v8 and v9, and s9 to s12 fill v11 to v14. With mask 0, v7 and v10 are null
     * and every other slot holds its input.
     */
    public static void sendOptionalReport(String s1,String s2,String s3,String s4,String s5,String s6,String s7,String s8,String s9,String s10,String s11,String s12,int mask){
        String v1 = (mask & 1) != 0 ? new String(new char[0]) : s1;
        String v2 = (mask & 2) != 0 ? new String(new char[0]) : s2;
        String v3 = (mask & 4) != 0 ? new String(new char[0]) : s3;
        String v4 = (mask & 8) != 0 ? new String(new char[0]) : s4;
        String v5 = (mask & 16) != 0 ? new String(new char[0]) : s5;
        String v6 = (mask & 32) != 0 ? new String(new char[0]) : s6;
        String v7 = (mask & 64) != 0 ? new String(new char[0]) : null;
        String v8 = (mask & 128) != 0 ? new String(new char[0]) : s7;
        String v9 = (mask & 256) != 0 ? new String(new char[0]) : s8;
        String v10 = (mask & 512) != 0 ? new String(new char[0]) : null;
        String v11 = (mask & 1024) != 0 ? new String(new char[0]) : s9;
        String v12 = (mask & 2048) != 0 ? new String(new char[0]) : s10;
        String v13 = (mask & 4096) != 0 ? new String(new char[0]) : s11;
        String v14 = (mask & 8192) != 0 ? new String(new char[0]) : s12;
        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("pmzic{eppczmi{"));
        WindowInsetsHandler.putTwoMappings("wyfcegxmsr", tracker, v1, "xevkixcymh", v2);
        WindowInsetsHandler.putTwoMappings("tmgcyvp", tracker, v3, "jspps{", v4);
        WindowInsetsHandler.putTwoMappings("vssqcx}ti", tracker, v5, "jvsq", v6);
        WindowInsetsHandler.putTwoMappings("srcxmqi", tracker, v7, "pmwx", v8);
        WindowInsetsHandler.putTwoMappings("keqicmh", tracker, v9, "xvemxwcxef", v10);
        WindowInsetsHandler.putTwoMappings("erglsvcxek", tracker, v11, "viuyiwxcmh", v12);
        WindowInsetsHandler.putTwoMappings("qshicx}ti", tracker, v13, "pmzicmh", v14);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }


    /**
     * a, b and c are reassigned in place under bits 0, 1 and 3, while bits 2 and 4 control two
     * extra slots that are null unless set. Bit 2 sits between b and c, so for mask 4 only extra
     * changes, becoming empty, and for mask 8 only c is blanked.
     */
    public static void sendMaskedNote(String a, String b, String c, int mask) {
        if ((mask & (1 << 0)) != 0) a = new String(new char[0]);
        if ((mask & (1 << 1)) != 0) b = new String(new char[0]);
        String extra = (mask & (1 << 2)) != 0 ? new String(new char[0]) : null;
        if ((mask & (1 << 3)) != 0) c = new String(new char[0]);
        // eventName is a local slot, not a parameter, and goes alone through putParam; with bit 4
        // clear it is null.
        String eventName = (mask & (1 << 4)) != 0 ? new String(new char[0]) : null;

        AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("temhcpmzicteki"));
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, a, "pmzicmh", b);
        WindowInsetsHandler.putTwoMappings("qshicx}ti", tracker, extra, "erglsvcmh", c);
        tracker.putParam(StringDecoder.decodeString("wls{cviewsr"), eventName);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }


}
