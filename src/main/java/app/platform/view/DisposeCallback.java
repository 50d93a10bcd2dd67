package app.platform.view;

public final class DisposeCallback implements androidx.compose.runtime.Ax_2 {
    public final DisposeActionHolder action;

    public DisposeCallback(DisposeActionHolder disposeActionHolder) {
        this.action = disposeActionHolder;
    }

    @Override
    public final void dispose() {
        // Runs the holder's onDispose action every time dispose is called.
        this.action.onDispose.invoke();
    }
}
