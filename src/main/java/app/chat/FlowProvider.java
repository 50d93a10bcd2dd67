/*
 * Supplies a MutableSharedFlow; implementers decide what values it carries.
 */
package app.chat;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface FlowProvider {
    MutableSharedFlow flow();
}
