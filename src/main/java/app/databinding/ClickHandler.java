/*
 * Wraps a Kotlin one-argument callback on a View, storing it unchecked-cast to Function1<View,
 * Unit> in a final field.
 */
package app.databinding;

import android.view.View;

public final class ClickHandler {
    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> clickHandler;

    public ClickHandler(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> handler) {
        this.clickHandler = (kotlin.jvm.functions.Function1<View, kotlin.Unit>) handler;
    }
}
