/*
 * Compose disposable result that runs the holder's onDispose function when the effect is disposed.
 */
package app.platform.view;

public final class DisposeCallback implements androidx.compose.runtime.DisposableEffectResult {
    public final DisposeActionHolder action;

    public DisposeCallback(DisposeActionHolder disposeActionHolder) {
        this.action = disposeActionHolder;
    }

    @Override
    public final void dispose() {
        this.action.onDispose.invoke();
    }
}
