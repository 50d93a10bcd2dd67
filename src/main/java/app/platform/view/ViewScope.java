/*
 * Combines the detail header binding with a coroutine scope in one type.
 */
package app.platform.view;

import kotlinx.coroutines.CoroutineScope;

public interface ViewScope extends DetailHeaderBinding, CoroutineScope {
}
