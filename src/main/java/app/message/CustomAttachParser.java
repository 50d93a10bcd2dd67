/*
 * Turns an incoming attachment JSON string into a typed message attachment. It reads an integer
 * type and a nested data map from the root, picks one TypedAttachment subclass per known type,
 * then lets that object decode its own fields from the data map. Unrecognised types become an
 * UnknownAttachment carrying tips text from the root. Each stage handles failure separately, so
 * the result may be null, a fresh attachment, or one whose decoding stopped partway.
 */
package app.message;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import logging.Logger;
import app.strings.ReviewConfig;
import json.ParamMap;
import json.ParamMapParser;

public final class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";
    private static final String TAG = "CustomAttachParser";

    @Override
    public final MsgAttachment parse(String json) {
        TypedAttachment unknown = null;
        ParamMap root;
        int type;
        try {
            root = ParamMapParser.parse(json);
            // Any exception from parsing or reading the type is logged with the raw JSON and
            // yields null.
            type = root.getInt(ReviewConfig.decodeString("x}ti"));
        } catch (Exception ex) {
            String message = ReviewConfig.decodeString("nwsrA") + json + ReviewConfig.decodeString("0ivvsvA") + ex;
            Logger.error(ReviewConfig.decodeString("GywxsqExxeglTevwiv"), message);
            return null;
        }
        ParamMap data;
        try {
            // A failure to read the data map returns null without logging; a null data map is
            // allowed and only skips decodeFields below.
            data = root.getMap(ReviewConfig.decodeString("hexe"));
        } catch (Exception ex) {
            return null;
        }
        try {
            // Types 1 to 21 each map to one subclass; 7 and 17 share GiftMsgAttachment and pass
            // their own number, so toJson writes back the same type.
            switch (type) {
                case 1: unknown = new CallBillMessage(); break;
                case 2: unknown = new TranslatableMessage(); break;
                case 3: unknown = new ReferenceMessage(); break;
                case 4: unknown = new CallMessage(); break;
                case 5: unknown = new CallSessionMessage(); break;
                case 6: unknown = new CallInviteMessage(); break;
                case 7: unknown = new GiftMsgAttachment(7); break;
                case 8: unknown = new FollowMessage(); break;
                case 9: unknown = new GiftRecord(); break;
                case 10: unknown = new CallInfoMessage(); break;
                case 11: unknown = new UserCardAttachment(); break;
                case 12: unknown = new CustomAttachment(); break;
                case 13: unknown = new MomentItem(); break;
                case 14: unknown = new EmptyAttachment(14); break;
                // Type 15 starts from a CallAttachment built with Done, 0L and null before
                // decoding.
                case 15: unknown = new CallAttachment(CallStatus.Done, 0L, null); break;
                case 16: unknown = new CallTipMessage(); break;
                case 17: unknown = new GiftMsgAttachment(17); break;
                case 18: unknown = new HintAttachment(); break;
                case 19: unknown = new PlaceholderMessage(19); break;
                case 20: unknown = new OwnerMessageAttachment(); break;
                case 21: unknown = new GiftMessage(); break;
                default:
                    UnknownAttachment unsupported = new UnknownAttachment();
                    // This getString runs outside the inner try, so if it throws, the outer catch
                    // returns null because unknown is still unset.
                    String tips = root.getString(ReviewConfig.decodeString("yrwyttsvxcxmtw"));
                    unsupported.setUnsupportedTips(tips);
                    try {
                        Logger.info(ReviewConfig.decodeString("GywxsqExxeglTevwiv"), ReviewConfig.decodeString("jeppfego yrwyttsvxih qiwweki0 x}ti> ") + type + ReviewConfig.decodeString("nwsr> ") + json);
                    } catch (Exception ex) {
                        String message = ReviewConfig.decodeString("nwsrA") + json + ReviewConfig.decodeString("0ivvsvA") + ex;
                        Logger.error(ReviewConfig.decodeString("GywxsqExxeglTevwiv"), message);
                        return unsupported;
                    }
                    unknown = unsupported;
                    break;
            }
            if (data != null) {
                // Every case, including the unknown one, decodes itself from data;
                // UnknownAttachment keeps the whole map as JSON.
                unknown.decodeFields(data);
            }
            return unknown;
        } catch (Exception ex) {
            String message = ReviewConfig.decodeString("nwsrA") + json + ReviewConfig.decodeString("0ivvsvA") + ex;
            Logger.error(ReviewConfig.decodeString("GywxsqExxeglTevwiv"), message);
            // Returns whatever was assigned before the exception: null if a constructor threw,
            // otherwise an attachment that may be only partly decoded.
            return unknown;
        }
    }
}
