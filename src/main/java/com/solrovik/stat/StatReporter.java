/*
 * Builds its MapStore once at construction and fails at once if no StringConverter can be found.
 * The converter is first looked up in RalraTia's soft instance map. If it is not there, it is
 * created with newInstance from the class in the routers map and stored back into the instance
 * map, so later StatReporter objects reuse it.
 */
package com.solrovik.stat;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import com.syradex.lib.ralratia.RalraTia;

import nestedmap.NestedConcurrentMap;

import app.config3.StringConverter;
import app.config3.MapStore;

/**
 * Wraps a MapStore produced by a StringConverter that is found through the RalraTia router under a
 * decoded key. put forwards pairs to that store, and commit adds one fixed pair before clearing
 * it.
 */
public final class StatReporter {
    private final MapStore reporter;

    public StatReporter(String str) {
        // Shift-decode the lookup key of the converter
        char[] decoded = new char[19];
        // Each char from 33 to 127 moves down by 4 within the 94 printable codes and wraps around;
        // other chars are kept.
        for (int i = 0; i < 19; i++) {
            int c = "ccettcnsmrxchijeypx".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            decoded[i] = (char) c;
        }
        String str2 = new String(decoded);
        StringConverter converter = null;
        try {
            RalraTia instance = RalraTia.getInstance();
            NestedConcurrentMap instanceMap = instance.getSoftRouterInstanceMap();
            Object cached;
            // When the instance map is null the cache is skipped and a new converter is created.
            if (instanceMap != null) {
                cached = instanceMap.get(StringConverter.class, str2);
            } else {
                cached = null;
            }
            // A cached object of any other type is treated as missing.
            StringConverter stringConverter = (StringConverter) (!(cached instanceof StringConverter) ? null : cached);
            if (stringConverter == null) {
                Class converterClass = (Class) instance.getRoutersMap().get(StringConverter.class, str2);
                Object created;
                if (converterClass != null) {
                    // newInstance needs an accessible no-arg constructor, and any exception it
                    // throws lands in the catch below.
                    created = converterClass.newInstance();
                } else {
                    created = null;
                }
                stringConverter = (StringConverter) (!(created instanceof StringConverter) ? null : created);
                if (stringConverter != null) {
                    // The instance map is fetched again before caching. If it is null, the new
                    // converter is still used but not stored.
                    NestedConcurrentMap instanceMap2 = instance.getSoftRouterInstanceMap();
                    if (instanceMap2 != null) {
                        instanceMap2.put(StringConverter.class, str2, stringConverter);
                    }
                }
            }
            converter = stringConverter;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (converter == null) {
            // The message is built by MessageBuilder2 from two fixed strings placed around the
            // StringConverter class.
            String message = MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), StringConverter.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        // The constructor argument goes to converter.convert, and its result backs every later put
        // and commit.
        this.reporter = converter.convert(str);
    }

    public final void put(String str, String str2) {
        this.reporter.put(str, str2);
    }

    public final void commit() {
        MapStore mapStore = this.reporter;
        // Both key and value come from ReviewConfig.decodeString, so each commit puts the same
        // pair and then calls clear on the same store.
        String decodeString = ReviewConfig.decodeString("whoziv");
        String decodeString2 = ReviewConfig.decodeString("525267");
        mapStore.put(decodeString, decodeString2);
        this.reporter.clear();
    }
}
