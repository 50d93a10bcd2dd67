/*
 * androidx.startup initializer that adds a new FcWebHandler to SdkBootstrap's tasks when startup
 * runs it. It returns Unit, so there is no component object to hand on.
 */
package com.renvero.fcweb;

import android.content.Context;

import androidx.appcompat.widget.DB;

import androidx.startup.Initializer;

import app.bootstrap3.SdkBootstrap;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import fcwebchannel.FcWebHandler;

public final class FCWebInitializer implements Initializer {
    @Override // androidx.startup.Initializer
    public final Object create(Context context) {
        char[] tagChars = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "gsrxi|x".charAt(i);
            // Codes 33..127 are passed through DB.hW and wrapped into the range from 33, while
            // other characters are copied as they are.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[i] = (char) c;
        }
        new String(tagChars);
        // Each call to create adds a fresh handler, so running it twice would queue two.
        SdkBootstrap.addTask(new FcWebHandler());
        return Unit.INSTANCE;
    }

    @Override // androidx.startup.Initializer
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return EmptyList.INSTANCE;
    }
}
