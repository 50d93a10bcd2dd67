/*
 * Wraps a single, non-null income amount kept as a string.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

data class WithdrawResult (
        val income: String
)
