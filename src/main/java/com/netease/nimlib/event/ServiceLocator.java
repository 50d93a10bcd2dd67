/*
 * Lazily creates one object per interface type with Frame.create and caches it under a lock on the
 * map, so concurrent callers asking for the same type receive the same instance. A class that is
 * not an interface gets an IllegalArgumentException whose message ends with the type.
 */
package com.netease.nimlib.event;

import androidx.appcompat.widget.DB;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {

	private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

	public <T> T getService(Class<T> type) {
		if (type.isInterface()) {
			synchronized (instances) {
				Object instance = instances.get(type);
				if (instance == null) {
					instance = Frame.create(type);
					instances.put(type, instance);
				}
				return (T) instance;
			}
		}
		// decode the obfuscated exception message
		String encoded = "srp} eggitx mrxivjegi> ";
		char[] chars = new char[encoded.length()];
		for (int i = 0; i < chars.length; i++) {
			int ch = encoded.charAt(i);
			if (ch <= 127 && ch >= 33) {
				int shifted = DB.hW(ch, 33, 4, 94);
				if (shifted < 0) {
					shifted += 94;
				}
				ch = shifted + 33;
			}
			chars[i] = (char) ch;
		}
		throw new IllegalArgumentException(new String(chars) + type);
	}
}
