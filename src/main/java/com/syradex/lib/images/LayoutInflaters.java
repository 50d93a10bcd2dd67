package com.syradex.lib.images;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * The layout inflater that the app's screens and dialogs inflate their views with: the context's
 * own inflater, so that its theme and any factory installed on it apply.
 */
public final class LayoutInflaters {

    private LayoutInflaters() {
    }

    public static LayoutInflater from(Context context) {
        return LayoutInflater.from(context);
    }

    public static LayoutInflater getInflater(Context context) {
        return from(context);
    }

    public static LayoutInflater inflaterFor(Context context) {
        return from(context);
    }

    public static LayoutInflater asLayoutInflater(Context context) {
        return from(context);
    }

    public static LayoutInflater layoutInflater(Context context) {
        return from(context);
    }
}
