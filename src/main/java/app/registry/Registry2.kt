/*
 * Provides one shared Registry2, built on first access, whose AppServices is also created lazily.
 */
package app.registry

import app.bootstrap.AppServices

class Registry2 {

    val provider = lazy { AppServices() }

    companion object{
        val lazyInstance =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED){Registry2()}
    }

}
