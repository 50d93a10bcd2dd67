/*
 * Shows a call summary row from a message whose attachment is a CallAttachment carrying a
 * PrefStore. It fills in a name, a "+level" counter, a duration that is visible only for active
 * calls, and an avatar image loaded from the store's tag value. inflateContentView must run first
 * to look up the four views. Each view is null-checked before use, so a layout that lacks one of
 * them just skips that step, and the row never shows the standard head image.
 */
package app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.TimeUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import app.fragment.DeviceUtils;
import app.image3.ImageLoader;
import app.message.CallAttachment;
import app.message.CallStatus;
import app.message.PrefStore;
import kotlin.reflect.KProperty;

public final class CallInfoHolder extends MsgViewHolderBase {
    public TextView timeText;
    public TextView nameText;
    public TextView countText;
    public ImageView avatarImage;

    public CallInfoHolder(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public final int getContentResId() {
        return R.layout.pq0;
    }

    @Override
    public final void inflateContentView() {
        this.timeText = (TextView) findViewById(R.id.iwg);
        this.nameText = (TextView) findViewById(R.id.o2p);
        this.countText = (TextView) findViewById(R.id.o2b);
        this.avatarImage = (ImageView) findViewById(R.id.lfn);
    }

    @Override
    public final void bindContentView() {
        // prefStore is assigned inside the condition below, so it holds a value only once the
        // attachment check has passed.
        PrefStore prefStore;
        NIMMessage message = this.message;
        CallAttachment callAttachment = null;
        if (message != null) {
            MsgAttachment attachment2 = message.getAttachment();
            if (attachment2 instanceof CallAttachment) {
                callAttachment = (CallAttachment) attachment2;
            }
        }
        // Returns early when the message is null, when its attachment is not a CallAttachment, or
        // when the attachment has no PrefStore, leaving all four views untouched.
        if (callAttachment == null || (prefStore = callAttachment.getPrefStore()) == null) {
            return;
        }
        TextView textView = (TextView) this.nameText;
        if (textView != null) {
            // The name is read through a Kotlin property delegate, which needs its matching
            // KProperty from PROPERTIES: index 0 is used for the name delegate and index 2 below
            // for the tag delegate.
            KProperty<Object> nameProperty = PrefStore.PROPERTIES[0];
            textView.setText((String) prefStore.nameDelegate.getValue(prefStore, nameProperty));
        }
        TextView textView2 = (TextView) this.countText;
        if (textView2 != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. A level of 3 shows "+3", while a level of 0
            // or below hides the counter, though its text is still set on the next step.
            textView2.setVisibility(prefStore.getLevel() > 0 ? 0 : 8);
        }
        TextView textView3 = (TextView) this.countText;
        if (textView3 != null) {
            textView3.setText("+" + prefStore.getLevel());
        }
        TextView textView4 = (TextView) this.timeText;
        if (textView4 != null) {
            // The duration text is visible only when the status is CallStatus.Active; otherwise it
            // is GONE, yet its text is still refreshed below.
            textView4.setVisibility(callAttachment.getCallStatus() == CallStatus.Active ? 0 : 8);
        }
        TextView textView5 = (TextView) this.timeText;
        if (textView5 != null) {
            // The duration is multiplied by 1000 before being passed to TimeUtil.getAlarmTxt, so
            // 65 becomes 65000. A negative result is clamped to 0, so the formatter never gets a
            // negative span.
            long duration = callAttachment.getDuration() * 1000;
            if (duration < 0) {
                duration = 0;
            }
            textView5.setText(TimeUtil.getAlarmTxt(duration));
        }
        ImageView imageView = this.avatarImage;
        if (imageView != null) {
            KProperty<Object> tagProperty = PrefStore.PROPERTIES[2];
            String tag = (String) prefStore.tagDelegate.getValue(prefStore, tagProperty);
            // A null tag hides the avatar and ends binding, since the avatar is the last step.
            imageView.setVisibility(tag != null ? 0 : 8);
            if (tag == null) {
                return;
            }
            // The image load is skipped when DeviceUtils reports the context as destroyed, so no
            // load is started for a finished screen.
            if (!DeviceUtils.isContextDestroyed(this.context)) {
                ImageLoader.loadWithDefaults$default(this.context, imageView, tag, null, null, null, null, 120);
            }
        }
    }

    @Override
    public final boolean isShowHeadImage() {
        return false;
    }
}
