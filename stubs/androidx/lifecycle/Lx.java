/*
 * Stand-in for androidx.lifecycle.Lx, the shrunk name of ViewModel that the project's view models
 * extend; no lifecycle artifact has it. A ViewModel whose renamed clean-up hook kg runs in onCleared.
 */
package androidx.lifecycle;

public abstract class Lx extends ViewModel {
    @Override
    protected void onCleared() {
        kg();
    }

    /** Called when the view model is cleared. */
    public void kg() {
    }
}
