/*
 * Static UI helpers for the chat screens. It remembers a fixed Compose padding, formats and
 * resolves strings, and starts the picture preview and video play screens behind a double-click
 * guard. It also overwrites View flag bits through reflection, and it builds a vertical dialog
 * body from an OverlayConfig that the caller fills. setViewEnabled looks up the reflected field
 * only once and shares it through the static fields. getViewHolderClass serves the message view
 * holder interface by delegating.
 */
package app.chat;

import Uj.H0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.overlay3.OverlayConfig;

import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ViewWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.button.DtGradientButton;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.activity.DebouncedClickListener;

import core.ValueKey;
import core.ValueSink;

import app.fragment.AppUtils;

import font.FontStyle;

import java.lang.reflect.Field;

import lookup.StringResolver;

import qOg.m3_2;

import kotlin.Unit;

import text.StringConcat;

public class ChatViewHelper implements IMsgViewHolderFactory {
    /**
     * Set after the first lookup attempt, so a failed lookup is not retried.
     */
    public static boolean viewFlagsFetched;
    public static boolean initialized;
    public static String lastValue;
    /**
     * Stays null when View has no mViewFlags field, and setViewEnabled then changes nothing.
     */
    public static Field viewFlagsField;

    public static H0 rememberPadding(androidx.compose.runtime.g2 composer) {
        float start = 6;
        float top = 12;
        float end = 8;
        float bottom = 8;
        // ORs composer.al over the four values. A new H0 is stored through pw only when that
        // result is true or when sc() returns the g2.g.u marker; otherwise the stored value is
        // reused.
        boolean changed = composer.al(start) | composer.al(top) | composer.al(end) | composer.al(bottom);
        Object value = composer.sc();
        if (changed || value == androidx.compose.runtime.g2.g.u) {
            value = new H0(start, top, end, bottom);
            composer.pw(value);
        }
        return (H0) value;
    }

    public static String formatParam(String key, String value) {
        String result;
        // Gives "id=7" for key "id" and value "7" when m3_2.a7p(value) is false, and an empty
        // string when it is true.
        if (!m3_2.a7p(value)) {
            result = StringConcat.concat(key, '=', value);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Does nothing on a fast double click (DoubleUtils.isFastDoubleClick()). A result can only be
     * requested through an Activity. Any other context starts the screen without one, and
     * requestCode is then ignored.
     */
    public static void startPicturePreviewActivity(Context context, boolean weChatStyle, Bundle bundle, int requestCode) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            intent.setClass(context, weChatStyle ? PictureSelectorPreviewWeChatStyleActivity.class : PicturePreviewActivity.class);
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android needs to start an
                // activity from a non-Activity context.
                intent.addFlags(268435456);
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
    }

    public static void putFloat(ValueSink sink, ValueKey.Entry key, float value) {
        sink.put(key, value, 0);
    }

    /**
     * Same guard and context rule as the preview screen, with a fixed request code of 166 when
     * started from an Activity.
     */
    public static void startPictureVideoPlayActivity(Context context, Bundle bundle) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            intent.setClass(context, PictureVideoPlayActivity.class);
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, 166);
            }
        }
    }

    /**
     * Never returns null: null text, text for which a7p is true, or a null resolver result all
     * give an empty string.
     */
    public static String resolveOrEmpty(String text) {
        String result;
        if (text != null && !m3_2.a7p(text)) {
            result = StringResolver.getInstance().resolve(text);
            if (result == null) {
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }

    @Override
    public Class getViewHolderClass(IMMessage iMMessage) {
        return MsgViewHolderFactory.getViewHolderByType(iMMessage);
    }

    public void setViewEnabled(int flags, View view) {
        // The reflection lookup runs only on the first call; a missing field is logged and no
        // lookup is tried again.
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (viewFlagsField != null) {
            // For example, current flags 0x4 with flags 8 give (0x4 & ~0xC) | 8 = 8. Access errors
            // are ignored and leave the view unchanged.
            try {
                // Replaces only the visibility bits (mask 0xC) of the view's flags
                viewFlagsField.setInt(view, flags | (viewFlagsField.getInt(view) & -13));
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    /**
     * Calls configure on a fresh OverlayConfig first, so everything read from it afterwards
     * reflects what the caller set. Every part is optional and added only when its value is
     * non-null. Title and message are added first, then a 20dp spacer that is always present, then
     * the factory's view, the button and the link.
     */
    public static final LinearLayoutWrapper createContentView(Context context, kotlin.jvm.functions.Function1 configure) {
        OverlayConfig overlayConfig = new OverlayConfig(context, null, null, null, null, null, null, null);
        configure.invoke(overlayConfig);
        String title = overlayConfig.getTitle();
        String message = overlayConfig.getMessage();
        String buttonText = overlayConfig.getButtonText();
        kotlin.jvm.functions.Function0<Unit> onButtonClick = overlayConfig.getOnConfirm();
        String linkText = overlayConfig.getSecondaryText();
        kotlin.jvm.functions.Function0<Unit> onLinkClick = overlayConfig.getOnCancel();
        kotlin.jvm.functions.Function0 contentViewFactory = overlayConfig.getAnchorView();
        LinearLayoutWrapper linearLayoutWrapper = new LinearLayoutWrapper(context);
        // Orientation 1 is vertical and gravity 17 is Gravity.CENTER; children use -1
        // (MATCH_PARENT) width and -2 (WRAP_CONTENT) height.
        linearLayoutWrapper.setOrientation(1);
        linearLayoutWrapper.setGravity(17);
        int padding = AppUtils.dipToPxInt(24);
        linearLayoutWrapper.setPadding(padding, padding, padding, padding);
        linearLayoutWrapper.setBackgroundResource(R.drawable.hfs);
        if (title != null) {
            DtTextView titleView = new DtTextView(linearLayoutWrapper.getContext(), null);
            titleView.setTextColor(titleView.getContext().getColor(R.color.cgu));
            titleView.setDtFontStyle(FontStyle.Bold);
            titleView.setTextSize(16.0f);
            titleView.setGravity(17);
            titleView.setText(title);
            linearLayoutWrapper.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
            // This 12dp spacer follows the title only; the message gets no spacer of its own.
            linearLayoutWrapper.addView(new ViewWrapper(linearLayoutWrapper.getContext()), new LinearLayout.LayoutParams(0, AppUtils.dipToPxInt(12)));
        }
        if (message != null) {
            DtTextView messageView = new DtTextView(linearLayoutWrapper.getContext(), null);
            messageView.setTextColor(messageView.getContext().getColor(R.color.cgo));
            messageView.setDtFontStyle(FontStyle.Regular);
            messageView.setTextSize(13.0f);
            messageView.setGravity(17);
            messageView.setText(message);
            linearLayoutWrapper.addView(messageView, new LinearLayout.LayoutParams(-1, -2));
        }
        linearLayoutWrapper.addView(new ViewWrapper(linearLayoutWrapper.getContext()), new LinearLayout.LayoutParams(0, AppUtils.dipToPxInt(20)));
        // The factory may return null, in which case neither the view nor its 20dp spacer is
        // added.
        if (contentViewFactory != null) {
            View view = (View) contentViewFactory.invoke();
            if (view != null) {
                linearLayoutWrapper.addView(view, new LinearLayout.LayoutParams(-1, -2));
                linearLayoutWrapper.addView(new ViewWrapper(linearLayoutWrapper.getContext()), new LinearLayout.LayoutParams(0, AppUtils.dipToPxInt(20)));
            }
        }
        if (buttonText != null) {
            DtGradientButton dtGradientButton = new DtGradientButton(linearLayoutWrapper.getContext(), null);
            dtGradientButton.setText(buttonText);
            // A click listener is attached only when a callback exists, wrapped so that repeated
            // taps are debounced.
            if (onButtonClick != null) {
                dtGradientButton.setOnClickListener(new DebouncedClickListener(dtGradientButton, onButtonClick));
            }
            dtGradientButton.setTextSize(16.0f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMarginStart(AppUtils.dipToPxInt(4));
            layoutParams.setMarginEnd(AppUtils.dipToPxInt(4));
            Unit unit = Unit.INSTANCE;
            linearLayoutWrapper.addView(dtGradientButton, layoutParams);
        }
        if (linkText != null) {
            DtTextView linkView = new DtTextView(linearLayoutWrapper.getContext(), null);
            linkView.setText(linkText);
            linkView.setTextSize(13.0f);
            linkView.setTextColor(linkView.getContext().getColor(R.color.cte));
            // The 18dp top padding sets the link apart from the button above it.
            linkView.setPadding(0, AppUtils.dipToPxInt(18), 0, 0);
            linkView.setGravity(17);
            if (onLinkClick != null) {
                linkView.setOnClickListener(new DebouncedClickListener(linkView, onLinkClick));
            }
            linearLayoutWrapper.addView(linkView, new LinearLayout.LayoutParams(-1, -2));
        }
        return linearLayoutWrapper;
    }
}
