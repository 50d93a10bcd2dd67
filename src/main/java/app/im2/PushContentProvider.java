/*
 * Supplies the push text and payload the IM UI kit attaches to outgoing messages. getPushContent
 * picks the text by message type, and getPushPayload pairs a sender display name with the sender
 * account. Both methods accept a null message.
 */
package app.im2;

import android.content.Context;

import app.message.TranslatableMessage;
import app.strings.ReviewConfig;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

import kotlin.Pair;

import qs9.Bh;

public final class PushContentProvider implements CustomPushContentProvider {

    public PushContentProvider() {
        super();
    }

    @Override
    public final String getPushContent(IMMessage message) {
        // A null message leaves msgType null, so it gets the generic resource text instead of
        // failing.
        MsgTypeEnum msgType;
        if (message != null) {
            msgType = message.getMsgType();
        } else {
            msgType = null;
        }
        String content;
        if (msgType == MsgTypeEnum.text) {
            content = message.getContent();
        } else if (msgType == MsgTypeEnum.custom && message.getAttachment() instanceof TranslatableMessage) {
            content = ((TranslatableMessage) message.getAttachment()).getAttachType();
        } else {
            Context context = DatingApplication.appContext;
            content = context.getString(R.string.ssm);
        }
        return content;
    }

    @Override
    public final Map<String, Object> getPushPayload(IMMessage message) {
        UserProperties properties = UserRepository.getUserInfo2();
        String fromAccount;
        if (message != null) {
            fromAccount = message.getFromAccount();
        } else {
            fromAccount = null;
        }
        // Turning null into an empty string means neither payload value is ever null: the name is
        // either a non-null profile name or this account.
        if (fromAccount == null) {
            fromAccount = "";
        }
        // Fall back to the sender account when no display name is known
        String displayName;
        if (properties == null || (displayName = properties.getDisplayName()) == null) {
            displayName = fromAccount;
        }
        // The two pairs are keyed by strings decoded through ReviewConfig, passed to Bh.Ta, and
        // its result is returned as the payload.
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>(ReviewConfig.decode("tywlXmxpi"), displayName);
        pairs[1] = new Pair<>(ReviewConfig.decode("eggsyrx"), fromAccount);
        return Bh.Ta(pairs);
    }
}
