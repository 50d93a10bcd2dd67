/*
 * Abstract session base holding a shared raw HashMap cache; subclasses define reset and getStatus.
 */
package app.tran.registry;

import java.util.HashMap;

public abstract class PaymentSession {
    public final HashMap cache = new HashMap<>();

    public abstract void reset();

    public abstract String getStatus();
}
