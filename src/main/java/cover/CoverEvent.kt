package cover

import app.ui5.TaggedValue

/**
 * Bus event of the chat input and call panels: a tag (32769 panel opened, 32771 gift panel to be
 * hidden, 0x8003 panel touched) and its value. Subscribers read the tag as code.
 */
open class CoverEvent(tag: Int, value: Any?) : TaggedValue(tag, value) {

    /** The private-room cover shown or hidden; the flag is the value, under tag 0. */
    constructor(visible: Boolean) : this(0, visible)
}
