/*
 * Fills a Koin module with an AnalyticsTracker built anew per request by StringFactory and one
 * shared Logger. When the flag is true, it also adds an EventSource built by
 * FragmentNavigatorFactory.
 */
package app.di2

import analytics.AnalyticsTracker
import logging.Logger as AppLogger
import app.attach.EventSource
import org.koin.core.module.Module

class ModuleRegistrar(
    private val includeExtras: Boolean
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory<AnalyticsTracker>(definition = StringFactory)
        module.single<AppLogger>(definition = EmptyFactory)

        if (includeExtras) {
            module.factory<EventSource>(definition = FragmentNavigatorFactory)
        }
    }
}
