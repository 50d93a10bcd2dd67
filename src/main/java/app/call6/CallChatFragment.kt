/*
 * An abstract base over LifecycleForwarder2 for CallRecord, also named ContextHolder.
 */
package app.call6
import app.callstate.CallRecord
import app.ui5.LifecycleForwarder2
abstract class CallChatFragment : LifecycleForwarder2<CallRecord>()
typealias ContextHolder = CallChatFragment
