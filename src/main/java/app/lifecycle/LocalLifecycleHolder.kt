/*
 * Resolves one lifecycle-owner CompositionLocal when the object is first initialised. It prefers
 * the platform's own local, fetched by reflection. Otherwise it creates a static local whose
 * default throws, so reading it without a provider fails at once.
 */
package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleHolder {

    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = run {
        // Try to use the official API reflectively; fallback to a guarded compositionLocal
        val androidLocals = try {
            val cls = LifecycleOwner::class.java.classLoader
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val getter = cls.getMethod("getLocalLifecycleOwner")
            // A Deprecated annotation visible at runtime makes the code skip the platform local.
            // The safe cast only checks ProvidableCompositionLocal, because the type argument is
            // erased.
            if (getter.annotations.any { it is Deprecated }) null else getter.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        } catch (t: Throwable) {
            null
        }
        androidLocals ?: staticCompositionLocalOf(LifecycleOwnerFallback)
    }

    private object LifecycleOwnerFallback : () -> LifecycleOwner {
        override fun invoke(): LifecycleOwner {
            error("CompositionLocal LocalLifecycleOwner not present")
        }
    }

}
