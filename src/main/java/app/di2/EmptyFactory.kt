/*
 * Koin definition that ignores scope and parameters and returns the Logger object itself.
 */
package app.di2

import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyFactory : (Scope, ParametersHolder) -> Logger {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        Logger
}
