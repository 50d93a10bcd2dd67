/*
 * Abstract base that stores a callback receiving an ObserverHolder, narrowing its wildcard type
 * once in the constructor.
 */
package app.platform.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ActionHolder {
    public final Function1<ObserverHolder, Unit> action;

    public ActionHolder(Function1<? super ObserverHolder, Unit> function1) {
        this.action = (Function1<ObserverHolder, Unit>) function1;
    }
}
