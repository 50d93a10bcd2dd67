/*
 * Fetches a String and a Boolean from a class that is looked up by name at run time, using
 * reflection only. loadReferrer calls a static factory method on that class with the app context,
 * then calls two no-argument getters on the object it returns. It gives back the two values as a
 * Pair, or it throws a single Exception with a fixed decoded message.
 */
package app.huawei.loader;

import app.strings.ReviewConfig;

import android.content.Context;
import android.util.Pair;

import app.logging2.TaggedLogger;
import app.logging2.LogWriter;
import app.util.log.Logs;

public final class ReferrerLoader {

	/**
	 * Built once when the class loads, from the shared log writer and two decoded strings.
	 */
	public static final TaggedLogger store;

	static {
		LogWriter writer = Logs.getLogger();
		String tag = ReviewConfig.decodeString("Xvegoiv");
		String name = ReviewConfig.decodeString("Lye{imYxmp");
		store = new TaggedLogger(writer, tag, name);
	}

	/**
	 * Expects a usable Context. Returns (String from the first getter, Boolean from the second
	 * getter) only when the factory result and both getter values are non-null. Any other outcome
	 * throws.
	 */
	public static Pair<String, Boolean> loadReferrer(Context appCtx) throws Exception {
		try {
			String klassPath = ReviewConfig.decodeString("gsq2lye{im2lqw2ehw2mhirxmjmiv2EhzivxmwmrkMhGpmirx");
			String methodName = ReviewConfig.decodeString("kixEhzivxmwmrkMhMrjs");
			// static call on the loaded class
			Object klassInstance = Class.forName(klassPath).getMethod(methodName, Context.class).invoke(null, appCtx);
			// A null factory result leaves nothing to query, so it is sent to the catch below like
			// every other failure.
			if (klassInstance == null)
				throw new Exception();
			methodName = ReviewConfig.decodeString("kixMh");
			String refURL = (String) klassInstance.getClass().getMethod(methodName).invoke(klassInstance);
			if (refURL != null) {
				methodName = ReviewConfig.decodeString("mwPmqmxEhXvegomrkIrefpih");
				Boolean boolInstall = (Boolean) klassInstance.getClass().getMethod(methodName).invoke(klassInstance);
				if (boolInstall != null) {
					return Pair.create(refURL, boolInstall);
				} else {
					throw new Exception();
				}
			} else {
				throw new Exception();
			}
		}catch (Throwable th) {
			// decode the message by shifting each printable character
			char[] chars = new char[103];
			for (int i = 0; i < 103; i++) {
				int c = "Gerrsx vixvmizi Lye{im Ehzivxmwmrk MH0 Rsx vyrrmrk sr hizmgi {mxl LQW Gsvi sv qmwwmrk viuymvih pmfvev}2"
						.charAt(i);
				if (c <= 127 && c >= 33) {
					c -= 37;
					// Java's % keeps the sign of the dividend, so negative results are wrapped.
					// For example, 33 becomes 33-37=-4, which wraps to 90, and 90+33 gives 123.
					// Characters outside 33..127 are copied unchanged.
					int shifted = c % 94;
					if (shifted < 0)
						shifted += 94;
					c = shifted + 33;
				}
				chars[i] = (char) c;
			}
			// The caught Throwable is not attached as the cause, so callers see only the decoded
			// message.
			throw new Exception(new String(chars));
		}
	}
}
