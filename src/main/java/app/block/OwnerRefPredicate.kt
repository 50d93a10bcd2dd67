/*
 * Matches weak references holding exactly the given callback, compared by identity as a
 * SettingsListener, or already cleared.
 */
package app.block

import settings.SettingsHost
import java.lang.ref.WeakReference

internal class OwnerRefPredicate(target: SettingsHost.Callback) :
    (WeakReference<SettingsListener>) -> Boolean {
    private val target: SettingsListener = target

    override fun invoke(ref: WeakReference<SettingsListener>): Boolean =
        ref.get() === target || ref.get() == null
}
