/*
 * Builds string constants for the payment code when the class is first loaded. Each value runs a
 * literal through StringDecoder.decode, reverses it with StringBuilder.reverse, and uses
 * StringUtils2.replace to remove every copy of a one-character filler. The filler is replaced by a
 * decoded empty literal. A real character equal to the filler would be removed too, so a new
 * constant must not need it. PayLauncher passes several of these fields to Analytics.
 */
package payment2;

import strings.StringDecoder;

import textutil.StringUtils2;

// Each value is decoded, reversed and then stripped of its filler character.
public final class PayConstants {
    /**
     * Decoding runs on the literal before reversal, so a new literal must be stored encoded, in
     * reverse order, with filler characters around the real ones.
     */
    public static final String prefixA = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("qoxo}oeot")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    public static final String baseUrl = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("ioiovojolowoeog")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    /**
     * payUrl reads baseUrl during static initialization, which runs in declaration order. If
     * payUrl were declared above baseUrl, it would call concat on null and class loading would
     * fail.
     */
    public static final String payUrl = PayConstants.baseUrl.concat(StringDecoder.decode("c{if"));
    public static final String callbackKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("}oeotofoio{")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    public static final String tranTypeKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("yo}oeot")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    public static final String cancelPath = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("|oeoqovoio}oeot")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    public static final String statusPath = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("}oeopotocoiopokososok")).reverse().toString(),
            StringDecoder.decode("o"), StringDecoder.decode(""), false);
    public static final String resultPath = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("}oeotomoio{oeoyol")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    public static final String mchtIdKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("rosomowowo}oeot")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    public static final String sessionKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("motoy")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    public static final String orderIdKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("qoxo}oeot2;o=oioros2xoior")).reverse().toString(),
            StringDecoder.decode("o"), StringDecoder.decode(""), false);
    public static final String merchantKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("homoqc}oeotcioqoeok")).reverse().toString(),
            StringDecoder.decode("o"), StringDecoder.decode(""), false);
    public static final String channelKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("homcvoiohovoscq")).reverse().toString(), StringDecoder.decode("o"),
            StringDecoder.decode(""), false);
    /**
     * From here the filler passed to replace is the decoded form of "|" instead of "o". Each
     * literal must be read with the filler given in its own call.
     */
    public static final String amountKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("o|h|wc}|e|t")).reverse().toString(), StringDecoder.decode("|"),
            StringDecoder.decode(""), false);
    public static final String currencyKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("q|r|eco|h|wc}|e|t")).reverse().toString(),
            StringDecoder.decode("|"), StringDecoder.decode(""), false);
    public static final String signKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("i|h|s|gcv|i|zco|h|wc}|e|t")).reverse().toString(),
            StringDecoder.decode("|"), StringDecoder.decode(""), false);
    public static final String notifyUrlKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("i|q|e|rcv|i|zco|h|wc}|e|t")).reverse().toString(),
            StringDecoder.decode("|"), StringDecoder.decode(""), false);
    /**
     * returnUrlKey and productKey go back to the "o" filler even though they follow the "|" group.
     */
    public static final String returnUrlKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("ioqoeorcvoiohovos")).reverse().toString(),
            StringDecoder.decode("o"), StringDecoder.decode(""), false);
    public static final String productKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("poiororoeologc}oeot")).reverse().toString(),
            StringDecoder.decode("o"), StringDecoder.decode(""), false);
    public static final String versionKey = StringUtils2.replace(
            new StringBuilder(StringDecoder.decode("6|zck|r|m|o|r|e|f|x|i|rci|i|v|j|l|w|e|g")).reverse().toString(),
            StringDecoder.decode("|"), StringDecoder.decode(""), false);
    /**
     * envKey is final and has no initializer, so the static block below must assign it exactly
     * once or the class will not compile.
     */
    public static final String envKey;

    static {
        StringUtils2.replace(new StringBuilder(StringDecoder.decode("kot2ioiovojolowoeog2qosog")).reverse().toString(),
                StringDecoder.decode("o"), StringDecoder.decode(""), false);
        envKey = StringUtils2.replace(new StringBuilder(StringDecoder.decode("}oeoto3o3o>omotoy")).reverse().toString(),
                StringDecoder.decode("o"), StringDecoder.decode(""), false);
    }
}
