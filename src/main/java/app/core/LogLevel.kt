package app.core

import logging.Logger

/** The level a log line is written at; each level writes through [Logger]'s matching method. */
enum class LogLevel {
    DEBUG {
        override fun write(tag: String?, message: String?) = Logger.d(tag, message)
    };

    abstract fun write(tag: String?, message: String?)
}
