/*
 * Wraps a message attachment so a list can choose its row layout from a type code.
 */
package app.msg.attach;

import app.message.CallInviteMessage;
import app.message.GiftMsgAttachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import dpw.eI;

public final class AttachmentViewItem implements eI {
    public final MsgAttachment attachment;

    public AttachmentViewItem(MsgAttachment attachment2) {
        this.attachment = attachment2;
    }

    @Override
    public final int getItemType() {
        MsgAttachment msgAttachment = this.attachment;
        // A call invite gives 3 when its action is 11 and 1 for any other action; a gift gives 2.
        if (msgAttachment instanceof CallInviteMessage) {
            return ((CallInviteMessage) msgAttachment).getAction() == 11 ? 3 : 1;
        }
        if (msgAttachment instanceof GiftMsgAttachment) {
            return 2;
        }
        // 0 covers every other attachment type, and a null attachment too, since instanceof is
        // false for null.
        return 0;
    }
}
