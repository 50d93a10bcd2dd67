/*
 * Registers the application context as a singleton provider in a Registry2. An Application is
 * bound under Application and also filed as Context; any other context is bound as Context only.
 */
package app.di4

import android.app.Application
import android.content.Context
import com.syradex.lite.vibe.app.DatingApplication
import rAd.Registry2
import rBN.Binding
import rBN.Scope
import rCY.Provider2
import rDr.KeyFactory
import rLs.TypeNames

class ContextRegistrar(application: DatingApplication) : (Registry2) -> Unit {
    @JvmField
    val context: Context = application

    override fun invoke(registry: Registry2) {
        if (context is Application) {
            val binding = Binding(KeyFactory.DEFAULT, Application::class, EventChannelHolder(context), Scope.Singleton, emptyList())
            val provider = Provider2(binding)
            registry.register(provider)
            // The provider is always registered; it joins the entries list only when autoAdd is
            // set.
            if (registry.autoAdd) {
                registry.entries.add(provider)
            }
            // Context is added to the binding's types and the same provider is stored under a
            // Context key.
            binding.boundTypes = binding.boundTypes + Context::class
            val key = TypeNames.name(Context::class) + ":" + CharArray(0).concatToString() + ":" + KeyFactory.DEFAULT
            registry.bindings[key] = provider
        } else {
            val binding = Binding(KeyFactory.DEFAULT, Context::class, AppState(context), Scope.Singleton, emptyList())
            val provider = Provider2(binding)
            registry.register(provider)
            if (registry.autoAdd) {
                registry.entries.add(provider)
            }
        }
    }
}
