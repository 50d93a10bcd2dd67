/*
 * Each invoke creates a new MutableStateFlow<Int> that starts at -1.
 */
package app.guide

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlowFactory : () -> MutableStateFlow<Int> {
    override fun invoke(): MutableStateFlow<Int> = MutableStateFlow(-1)
}
