/*
 * Koin start-up step that sets the application as Android context, then registers one module
 * filled by ModuleRegistrar.
 */
package app.di2

import com.syradex.lite.vibe.app.DatingApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

class AppInitializer(
    private val application: DatingApplication,
    private val debugEnabled: Boolean
) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        // debugEnabled decides whether ModuleRegistrar adds the EventSource factory.
        koinApplication.modules(listOf(module(moduleDeclaration = ModuleRegistrar(debugEnabled))))
    }
}
