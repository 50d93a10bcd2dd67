/*
 * Gives activities one shared StateStore, created lazily by ServiceLookup on the first getService
 * call and reused afterwards.
 */
package app.bridge6

import app.state2.StateStore
import app.ui5.BaseActivity

abstract class ServiceLocator: BaseActivity() {

    object Holder {
        @JvmStatic
        fun getService(): StateStore = serviceLazy.value
    }

    companion object{
        val serviceLazy: Lazy<StateStore> = lazy(ServiceLookup)
    }
}
