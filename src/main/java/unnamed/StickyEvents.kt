@file:JvmName("StickyEvents")

package unnamed

import app.ui5.TaggedValue
import eventbus.EventBus

/** Posts the tag and value as a sticky [TaggedValue], the form [EventBus.postEvent] posts. */
fun EventBus.postStickyEvent(tag: Int, value: Any?) = EventBus.postSticky(TaggedValue(tag, value))
