/*
 * Extends PaymentLauncher and adds a static DEFAULT_CODE constant, which is assigned zero during
 * class initialization.
 */
package app.config11;

import payment2.PaymentLauncher;

public final class AppConstants extends PaymentLauncher {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
