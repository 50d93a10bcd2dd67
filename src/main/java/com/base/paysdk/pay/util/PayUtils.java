package com.base.paysdk.pay.util;

import app.store.Logger;

/**
 * The pay screens' log tag.
 */
public final class PayUtils {
    public static final Logger.LogTag TAG = new Logger.LogTag("PayUtils");
}
