/*
 * Produces a flow that emits true whenever at least one source flow's latest value is true, and
 * false otherwise. The suppression is there so it can call the coroutines library's internal
 * combine helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flags2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedFlow(private val flows: Array<out Flow<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.combineInternal(
            flows,
            { arrayOfNulls(flows.size) },
            { arr ->
                val hasMatch = arr.any { flag ->
                    flag
                }
                emit(hasMatch)
            }
        )
    }
}
