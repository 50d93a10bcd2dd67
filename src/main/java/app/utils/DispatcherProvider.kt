package app.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The background dispatcher (Dispatchers.Default), as a context to build scopes over and as a field. */
object DispatcherProvider : CoroutineContext by Dispatchers.Default {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
