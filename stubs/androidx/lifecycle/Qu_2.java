/*
 * Stand-in for androidx.lifecycle.Qu_2, the shrunk name of the viewModelScope accessor; no lifecycle
 * artifact has it. Hands on to ViewModelKt.
 */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class Qu_2 {
    private Qu_2() {
    }

    /** The view model's coroutine scope, cancelled when it is cleared. */
    public static CoroutineScope u(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
