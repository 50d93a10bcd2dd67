/*
 * When the activity is destroyed, clears InputMethodManager's next-served-view reference if the
 * view it currently serves is no longer attached to a window. A shared, lazily built Strategy
 * supplies access to three private InputMethodManager fields through reflection, or a no-op
 * version when any field is missing, in which case getHandler returns null and the observer stops
 * at once. The handler object doubles as the lock under which the served view is checked and
 * cleared.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

import java.lang.reflect.Field

/**
 * Cleans up stale InputMethodManager references that can leak Activity view roots.
 *
 * The implementation intentionally uses reflection defensively and turns itself into
 * a no-op when vendor/OS private fields are unavailable.
 */
internal class InputMethodLeakCleaner(
    private val activity: Activity,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Every lifecycle event except ON_DESTROY is ignored.
        if (event != Lifecycle.Event.ON_DESTROY) return

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val strategy = strategy
        // A null handler, from NoOpStrategy or an access failure, ends the work before any lock is
        // taken.
        val lock = strategy.getHandler(inputMethodManager) ?: return

        // InputMethodManager's private fields must be checked/cleared atomically with its lock.
        val shouldHideSoftInput =
            synchronized(lock) {
                // Both returns leave onStateChanged itself, since synchronized is inline; a view
                // still attached to a window belongs to a live window and is left alone.
                val servedView = strategy.getServedView(inputMethodManager) ?: return
                if (servedView.isAttachedToWindow) {
                    return
                }
                // The block's value is clearServedView's result, so a failed write skips the step
                // below.
                strategy.clearServedView(inputMethodManager)
            }
        if (shouldHideSoftInput) {
            // Runs only after a successful clear; the getter's value is discarded, so only the
            // call matters.
            inputMethodManager.isActive
        }
    }

    sealed class Strategy {
        abstract fun getHandler(inputMethodManager: InputMethodManager): Any?

        abstract fun getServedView(inputMethodManager: InputMethodManager): View?

        abstract fun clearServedView(inputMethodManager: InputMethodManager): Boolean
    }

    object NoOpStrategy : Strategy() {
        override fun getHandler(inputMethodManager: InputMethodManager): Any? = null

        override fun getServedView(inputMethodManager: InputMethodManager): View? = null

        override fun clearServedView(inputMethodManager: InputMethodManager): Boolean = false
    }

    /**
     * The fields arrive already made accessible by StrategyInitializer; each accessor turns access
     * failures into null or false instead of throwing.
     */
    class ReflectiveStrategy(
        private val handlerField: Field,
        private val servedViewField: Field,
        private val nextServedViewField: Field,
    ) : Strategy() {
        override fun getHandler(inputMethodManager: InputMethodManager): Any? {
            return try {
                handlerField[inputMethodManager]
            } catch (_: IllegalAccessException) {
                null
            }
        }

        override fun getServedView(inputMethodManager: InputMethodManager): View? {
            return try {
                // as? turns a non-View value into null.
                servedViewField[inputMethodManager] as? View
            } catch (_: IllegalAccessException) {
                null
            } catch (_: ClassCastException) {
                null
            }
        }

        override fun clearServedView(inputMethodManager: InputMethodManager): Boolean {
            return try {
                nextServedViewField[inputMethodManager] = null
                true
            } catch (_: IllegalAccessException) {
                false
            }
        }
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so the initializer runs at most once and every
         * cleaner shares its result.
         */
        private val strategy by lazy(StrategyInitializer)
    }
}

private object StrategyInitializer : () -> InputMethodLeakCleaner.Strategy {
    /**
     * Only NoSuchFieldException is caught, so one missing field of the three turns the whole
     * strategy into NoOpStrategy.
     */
    override fun invoke(): InputMethodLeakCleaner.Strategy = try {
        val servedViewField =
            InputMethodManager::class.java.getDeclaredField("mServedView").apply {
                isAccessible = true
            }
        val nextServedViewField =
            InputMethodManager::class.java.getDeclaredField("mNextServedView").apply {
                isAccessible = true
            }
        val handlerField =
            InputMethodManager::class.java.getDeclaredField("mH").apply {
                isAccessible = true
            }

        InputMethodLeakCleaner.ReflectiveStrategy(handlerField, servedViewField, nextServedViewField)
    } catch (_: NoSuchFieldException) {
        InputMethodLeakCleaner.NoOpStrategy
    }
}
