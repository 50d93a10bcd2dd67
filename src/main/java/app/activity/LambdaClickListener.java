/*
 * Concrete ThrottledClickListener that stores the Kotlin function the base class invokes on each
 * accepted click.
 */
package app.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaClickListener extends ThrottledClickListener {
    public final Function1<View, Unit> clickAction;

    public LambdaClickListener(long intervalMillis, Function1<? super View, Unit> action) {
        super(intervalMillis);
        this.clickAction = (Function1<View, Unit>) action;
    }
}
