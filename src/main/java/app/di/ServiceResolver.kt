package app.di

import logging.Logger

/** Resolves the app's logging service. */
object ServiceResolver {
    @JvmStatic
    fun resolveService(): Logger = Logger
}
