/*
 * Mutable settings around an optional message attachment, whose starting values are chosen by the
 * flags bits of the second constructor.
 */
package app.model8;

import app.message.attachment.MessageAttachment;

public final class PanelOptions {
    public boolean enabled;
    public Integer count;
    public NotificationType2 mode;
    public final MessageAttachment source;
    public String summary;
    public String detail;
    public String tag;
    public String title;

    public PanelOptions() {
        // 511 has bits 2, 16, 32 and 64 set, so summary and tag start empty, mode is IM, and the
        // attachment is null.
        this(null, 511);
    }

    public PanelOptions(MessageAttachment messageAttachment, int flags) {
        String summary;
        // Bit 2 gives an empty summary, bit 16 sets IM mode, bit 32 drops the passed attachment,
        // and bit 64 gives an empty tag. No other bit changes anything, and title, detail, count
        // and enabled always start as null or false.
        if ((flags & 2) != 0) {
            summary = new String(new char[0]);
        } else {
            summary = null;
        }
        NotificationType2 mode = (flags & 16) != 0 ? NotificationType2.IM : null;
        if ((flags & 32) != 0) {
            messageAttachment = null;
        }
        String tag;
        if ((flags & 64) != 0) {
            tag = new String(new char[0]);
        } else {
            tag = null;
        }
        this.title = null;
        this.summary = summary;
        this.detail = null;
        this.count = null;
        this.mode = mode;
        this.source = messageAttachment;
        this.tag = tag;
        this.enabled = false;
    }
}
