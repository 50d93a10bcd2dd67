/*
 * Builds the one-line digest shown for a recent conversation. The message type is checked first
 * and mapped to content or a bracketed localized label. Types without a case fall through to
 * attachment checks: an extension key marks gift and call entries, TypedAttachment subclasses are
 * handled next, and anything else gets a generic label. Labels come from the application context
 * and string resources, so the digest follows the device language.
 */
package app.im2;

import Builders.CharArrayAppender;

import android.content.Context;

import app.activity.AppResources;
import app.camera.layout.HashCombiner;
import app.gift.ui.SelriLioHelper;
import app.message.CallAttachment;
import app.message.CallInfoMessage;
import app.message.CallInviteMessage;
import app.message.CallTipMessage;
import app.message.GiftMsgAttachment;
import app.message.HintAttachment;
import app.message.TypedAttachment;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.NimHelper;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import qs9.ue;

public final class RecentDigestCustomization extends RecentCustomization {
    public static final int $stable = 0;

    @Override
    public final String getDefaultDigest(RecentContact recent) {
        Context context = DatingApplication.appContext;
        // recent must not be null; a null message type skips the switch and goes to the attachment
        // checks.
        MsgTypeEnum msgType = recent.getMsgType();
        if (msgType != null) {
            switch (msgType) {
                case text: {
                    String prefix;
                    if (recent.getMsgStatus() == MsgStatusEnum.draft) {
                        // Drafts get their label between '[' and ']' as a prefix. Other text gets
                        // an empty prefix, so a sent message with content hi yields ' hi' with a
                        // leading space.
                        prefix = HashCombiner.concat("[", context.getString(R.string.suf), ']');
                    } else {
                        prefix = "";
                    }
                    return prefix + " " + recent.getContent();
                }
                case image:
                    return HashCombiner.concat("[", context.getString(R.string.sr6), ']');
                case video:
                    return HashCombiner.concat("[", context.getString(R.string.sr4), ']');
                case audio:
                    return HashCombiner.concat("[", context.getString(R.string.suy), ']');
                case location:
                    return HashCombiner.concat("[", context.getString(R.string.sr3), ']');
                case file:
                    return HashCombiner.concat("[", context.getString(R.string.suw), ']');
                case avchat:
                    return HashCombiner.concat("[", context.getString(R.string.suv), ']');
                case tip: {
                    // Tips show the content of the recent message itself when it can be loaded
                    ArrayList<String> uuids = new ArrayList<>();
                    uuids.add(recent.getRecentMessageId());
                    List<IMMessage> messages = null;
                    // The lookup blocks until it returns. A missing message service, a null result
                    // or an empty list all fall back to the bracketed tip label.
                    MsgService service = NimHelper.msgService();
                    if (service != null) {
                        messages = service.queryMessageListByUuidBlock(uuids);
                    }
                    return messages != null && !messages.isEmpty() ? ue.TI(messages).getContent()
                            : HashCombiner.concat("[", context.getString(R.string.sr7), ']');
                }
                default:
                    break;
            }
        }

        // A non-null value under this extension key marks the entry. Attachments are then tested
        // in the order gift, call, call info, call invite, call tip, and the first match decides
        // the digest.
        if (recent.getExtension() != null && recent.getExtension().get(ReviewConfig.decode("pewxcvigirxcqwk")) != null) {
            if (recent.getAttachment() instanceof GiftMsgAttachment) {
                GiftMsgAttachment gift = (GiftMsgAttachment) recent.getAttachment();
                String giftLabel = AppResources.getStringById(R.string.sr2);
                String separator = ReviewConfig.decode("a ");
                // The result is the opening bracket, the gift label, a decoded separator and the
                // name SelriLioHelper resolves from the gift id, name and extra data.
                return "[" + giftLabel + separator
                        + SelriLioHelper.resolveGiftName(gift.getGiftId(), gift.getGiftName(), gift.getGiftExtra());
            }
            MsgAttachment callAttachment = recent.getAttachment();
            if (callAttachment instanceof CallAttachment) {
                return ((CallAttachment) callAttachment).getAttachType();
            }
            MsgAttachment infoAttachment = recent.getAttachment();
            if (infoAttachment instanceof CallInfoMessage) {
                return ((CallInfoMessage) infoAttachment).getAttachType();
            }
            MsgAttachment inviteAttachment = recent.getAttachment();
            if (inviteAttachment instanceof CallInviteMessage) {
                return ((CallInviteMessage) inviteAttachment).getAttachType();
            }
            MsgAttachment tipAttachment = recent.getAttachment();
            if (tipAttachment instanceof CallTipMessage) {
                return ((CallTipMessage) tipAttachment).getAttachType();
            }
            // When the key is present but no listed attachment matches, the extension value itself
            // becomes the text.
            return String.valueOf(recent.getExtension().get(ReviewConfig.decode("pewxcvigirxcqwk")));
        }

        // Without the extension key, only TypedAttachment instances give a type-specific digest; a
        // null or other attachment reaches the generic label at the end.
        MsgAttachment attachment = recent.getAttachment();
        if (attachment instanceof TypedAttachment) {
            // Gives the same shape as the gift branch above, but the separator is decoded inline
            // rather than through ReviewConfig.
            if (attachment instanceof GiftMsgAttachment) {
                GiftMsgAttachment gift = (GiftMsgAttachment) recent.getAttachment();
                StringBuilder builder = new StringBuilder("[");
                builder.append(AppResources.getStringById(R.string.sr2));
                // Inline decoding of an obfuscated literal
                char[] cs = new char[2];
                for (int i = 0; i < 2; i++) {
                    int charAt = "a ".charAt(i);
                    // Only codes 33 to 127 are changed, and a space passes through. Each code is
                    // lowered by 37 and wrapped into the 94 codes starting at 33.
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        // Java's remainder keeps the sign, so a code of 33 gives -4 here; adding
                        // 94 gives 90 and a final code of 123. A code of 40 gives 3 and ends at
                        // 36.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                CharArrayAppender.append(cs, builder);
                return builder.append(SelriLioHelper.resolveGiftName(gift.getGiftId(), gift.getGiftName(), gift.getGiftExtra()))
                        .toString();
            }
            // Hint attachments give empty text and are checked before the general attach-type
            // fallback.
            if (attachment instanceof HintAttachment) {
                return "";
            }
            return ((TypedAttachment) attachment).getAttachType();
        }
        return HashCombiner.concat("[", context.getString(R.string.su0), ']');
    }

    public RecentDigestCustomization() {
        super();
    }
}
