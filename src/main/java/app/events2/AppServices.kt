/*
 * Exposes a store, an RPC client and a translation requester through one shared instance, which
 * ServicesFactory builds lazily on the first get() call.
 */
package app.events2

import app.briraren.RpcRequest
import store.LocalStore
import translation.TranslationRequester

/**
 * 通过Application获取的服务实例
 */
interface AppServices {

    companion object ServicesHolder {
        private val services = lazy(ServicesFactory)

        fun get(): AppServices {
            return services.value
        }
    }

    fun getStore(): LocalStore

    fun getClient(): RpcRequest

    fun getSettings(): TranslationRequester
}
