/*
 * A ViewModel with no state or behaviour of its own.
 */
package app.bag3;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
