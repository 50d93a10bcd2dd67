/*
 * Static helpers for the call UI: pointer-change tests and offsets, index and range checks, a
 * lifecycle flow, and the call dialog. showCallDialog inflates the dialog view and fills in the
 * avatar, name, badge, level icon and two buttons. It calls bindSpeciePerMin only when
 * GarveFenHelper.isInterviewee() is true. bindSpeciePerMin and the dialog share the static
 * lastSpeciePerMin, so a rate seen in one call is reused when a later CallExtraInfo carries none.
 * The pointer helpers read PointerChange positions packed as two floats in one long, x in the high
 * 32 bits and y in the low 32.
 */
package app.platform.view;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lib.images.ImageResources;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorQualityInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.syradex.lite.vibe.app.lib_commons.model.Transfer;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.List;

import app.activity.AppResources;
import app.activity.DensityUtils;
import common.DialogFactory;
import app.activity.LevelConfigs;
import logging.Logger;
import kotlin.Lazy;
import app.ui5.FullBleedDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.geometry.Offsets;
import app.image3.ImageLoader;
import app.input.PointerChange;
import app.input.PointerTypes;
import app.live.ui3.CallbackDismissClickListener;
import app.live.ui3.DismissCallbackClickListener;
import app.offline.GarveFenHelper;
import com.syradex.lib.cloudconfig.core.ConfigManager;
import app.strings.ReviewConfig;
import tasks.Task;
import app.text.StringUtils2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CallUiHelper {
    public static Dialog dialog;
    /**
     * Last rate actually shown; null until a non-null rate has been displayed, and never cleared
     * here.
     */
    public static Integer lastSpeciePerMin = null;
    public static Task dialogHost;
    public static AnchorQualityInfo anchorQualityInfo;

    /**
     * Registers an enabled back callback tied to the owner's lifecycle; function1 runs on each
     * back press while the callback stays enabled.
     */
    public static void addBackCallback(OnBackPressedDispatcher dispatcher, androidx.lifecycle.LifecycleOwner owner, Function1 function1) {
        OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, function1);
    }

    /**
     * True only on the first frame of a press: the pointer is down now, was up before, and the
     * change is not yet consumed by another handler.
     */
    public static final boolean isNewlyPressed(PointerChange change) {
        return !change.isConsumed() && change.pressed && !change.previousPressed;
    }

    /**
     * Valid positions run from 0 to size inclusive, so (5, 5) passes but (6, 5) or (-1, 5) throws.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (!(i >= 0 && i <= i2)) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    /**
     * Same as isNewlyPressed, but also true when the change has already been consumed.
     */
    public static final boolean isNewlyPressedIgnoringConsumed(PointerChange change) {
        return change.pressed && !change.previousPressed;
    }

    /**
     * Element indexes exclude size: (4, 5) passes and (5, 5) throws.
     */
    public static final void checkElementIndex(int i, int i2) {
        if (!(i >= 0 && i < i2)) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    /**
     * Bounds are checked before order, so (-1, 2, 5) throws IndexOutOfBoundsException while (3, 2,
     * 5) throws IllegalArgumentException; from equal to to is an allowed empty range.
     */
    public static final void checkRangeIndexes(int i, int i2, int i3) {
        if (!(i >= 0 && i2 <= i3)) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        } else if (i > i2) {
            throw new IllegalArgumentException("fromIndex: " + i + " > toIndex: " + i2);
        }
    }

    /**
     * True on the frame the pointer lifts, whether or not the change was consumed.
     */
    public static final boolean isNewlyReleasedIgnoringConsumed(PointerChange change) {
        return !change.pressed && change.previousPressed;
    }

    /**
     * Rounds away from zero, then flips the sign: 2.3 gives -3, -2.3 gives 3, and 0 gives 0.
     */
    public static final int roundAwayFromZeroNegated(float f) {
        return (((int) (f >= 0.0f ? Math.ceil((double) f) : Math.floor((double) f))) * -1) + 0;
    }

    /**
     * j packs the bounds size as ints, width high and height low; j2 packs extra slop as floats.
     * The slop applies only when change.type equals 1; for any other type the test uses the exact
     * bounds. Example: with width 100, x 105 and slop width 10, the point is in bounds for type 1
     * (105 <= 110) and out of bounds otherwise.
     */
    public static final boolean isOutOfBounds(PointerChange change, long j, long j2) {
        float f;
        float f3 = Float.intBitsToFloat((int) (change.position >> 32));
        float intBitsToFloat = Float.intBitsToFloat((int) (change.position & 4294967295L));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j2 >> 32));
        if (PointerTypes.isEqual(change.type, 1)) {
            f = 1.0f;
        } else {
            f = 0.0f;
        }
        float f4 = intBitsToFloat2 * f;
        float intBitsToFloat3 = f * Float.intBitsToFloat((int) (j2 & 4294967295L));
        // Out on any side: x above width plus slop or below minus slop, or y likewise against
        // height.
        if (f3 > ((float) ((int) (j >> 32))) + f4 || f3 < (-f4) || intBitsToFloat < (-intBitsToFloat3) || intBitsToFloat > ((float) ((int) (j & 4294967295L))) + intBitsToFloat3) {
            return true;
        }
        return false;
    }

    /**
     * Shows the per-minute rate and a match-type label, or hides both when the remote flag is off
     * or no rate is known.
     */
    public static final void bindSpeciePerMin(CallExtraInfo callExtraInfo, TextView textView, TextView matchTypeText) {
        // The config lookup defaults to true, so a missing entry leaves the views enabled.
        boolean z = ConfigManager.INSTANCE.getConfigEntry(ReviewConfig.decodeString("ettcym"), ReviewConfig.decodeString("jyrcmrgsqmrkcgepp")).getBoolean(ReviewConfig.decodeString("oi}cmrgsqmrkcwls{ctvmgi"), true);
        Integer speciePerMin = callExtraInfo.getSpeciePerMin();
        // Falls back to the rate cached from an earlier call.
        if (speciePerMin == null) {
            speciePerMin = lastSpeciePerMin;
        }
        Logger.INSTANCE.d(ReviewConfig.decodeString("hu1gepp"), ReviewConfig.decodeString("wls{IrefpiA") + z + ReviewConfig.decodeString("0wtigmiTivQmrA") + speciePerMin);
        // Visibility 4 is INVISIBLE, so both views keep their layout space while hidden.
        if (!z || speciePerMin == null) {
            textView.setVisibility(4);
            matchTypeText.setVisibility(4);
            return;
        }
        textView.setVisibility(0);
        matchTypeText.setVisibility(0);
        // Only a rate that is actually shown gets cached for later fallbacks.
        lastSpeciePerMin = speciePerMin;
        textView.setText(speciePerMin.toString());
        // Label priority: random match first, then a transfer with an agent, else the default
        // label; all three go through the same format string R.string.nlo.
        if (callExtraInfo.getRandomMatch()) {
            matchTypeText.setText(AppResources.getFormattedString(R.string.nlo, ReviewConfig.decodeString("I\\T gevh")));
            return;
        }
        if (callExtraInfo.getTransfer() != null) {
            Transfer transfer = callExtraInfo.getTransfer();
            // A transfer without an agent falls through to the default label.
            if (transfer != null && transfer.isAgentExist()) {
                matchTypeText.setText(AppResources.getFormattedString(R.string.nlo, ReviewConfig.decodeString("Ett Vig")));
                return;
            }
        }
        matchTypeText.setText(AppResources.getFormattedString(R.string.nlo, ReviewConfig.decodeString("Tvmzexi gepp")));
    }

    /**
     * Returns the packed offset from the previous to the current position, or 0 (both components
     * +0.0) when the change is consumed and ignoreConsumed is false.
     */
    public static final long positionChange(PointerChange change, boolean ignoreConsumed) {
        long previousPosition = change.previousPosition;
        long delta = Offsets.subtract(change.position, previousPosition);
        if (ignoreConsumed || !change.isConsumed()) {
            return delta;
        }
        return 0L;
    }

    /**
     * conflate keeps only the newest value for a slow collector, so intermediate emissions from
     * the callback flow can be dropped.
     */
    public static final Flow lifecycleFlow(androidx.lifecycle.zM lifecycle) {
        return FlowKt.conflate(FlowKt.callbackFlow(new androidx.lifecycle.jY(lifecycle, null)));
    }

    /**
     * Builds and shows the call dialog and returns it to the caller; function0 is wired to the
     * first button and function02 to the second.
     */
    public static final FullBleedDialog showCallDialog(androidx.fragment.app.FragmentActivity host, UserInfo userInfo, CallExtraInfo callExtraInfo, String str, int i, String str2, Function0 function0, Function0 function02) {
        View view = LayoutInflaters.from(host).inflate(R.layout.omn, null);
        FullBleedDialog showTopDialog = DialogFactory.showTopDialog(host, view, DensityUtils.dpToPx(host, 16.0f));
        // Touches outside the dialog do not cancel it.
        showTopDialog.setCanceledOnTouchOutside(false);
        ImageView avatarView = (ImageView) view.findViewById(R.id.fim);
        Lazy imageLoaderHolder = ImageLoader.lazyService;
        // Passes a null URL when userInfo is null; R.mipmap.px5 is the default image handed to the
        // loader.
        ImageLoader.loadUrlWithDefaults(host, avatarView, userInfo != null ? userInfo.getAvatarUrl() : null, 0.0f, R.mipmap.px5, 40);
        TextView textView = (TextView) view.findViewById(R.id.io5);
        TextView textView2 = (TextView) view.findViewById(R.id.ioa);
        // When this check fails, the rate views keep their layout defaults.
        if (GarveFenHelper.isInterviewee()) {
            bindSpeciePerMin(callExtraInfo, textView, textView2);
        }
        ((TextView) view.findViewById(R.id.l1g)).setText(userInfo != null ? userInfo.getNickName() : null);
        TextView textView3 = (TextView) view.findViewById(R.id.fhd);
        // The integer i becomes the badge text.
        textView3.setText(String.valueOf(i));
        // str2 picks the badge background and leading icon from two fixed variants, and any other
        // value leaves the layout defaults. A missing drawable leaves the icon unset but keeps the
        // new background.
        if (StringUtils2.isEqual(str2, ReviewConfig.decodeString("Q"), false)) {
            textView3.setBackgroundResource(R.drawable.duf);
            Drawable drawableFromContext = ImageResources.getDrawableFromContext(host, R.mipmap.m8v);
            if (drawableFromContext != null) {
                textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableFromContext, (Drawable) null, (Drawable) null, (Drawable) null);
            }
        } else {
            if (StringUtils2.isEqual(str2, ReviewConfig.decodeString("J"), false)) {
                textView3.setBackgroundResource(R.drawable.dul);
                Drawable drawableFromContext2 = ImageResources.getDrawableFromContext(host, R.mipmap.m81);
                if (drawableFromContext2 != null) {
                    textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableFromContext2, (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }
        }
        ((TextView) view.findViewById(R.id.lu7)).setText(str);
        ImageView imageView = (ImageView) view.findViewById(R.id.ln3);
        // The level icon is loaded only when user info exists.
        if (userInfo != null) {
            List<LevelConfig> levelConfigs = LevelConfigs.levelConfigs;
            LevelConfigs.loadLevelIcon(userInfo.getLevel(), imageView, userInfo.isAnchor());
        }
        ImageView imageView2 = (ImageView) view.findViewById(R.id.fj5);
        // Each button's listener receives the button, the dialog and its callback.
        imageView2.setOnClickListener(new DismissCallbackClickListener(imageView2, showTopDialog, function0));
        ImageView imageView3 = (ImageView) view.findViewById(R.id.l8e);
        imageView3.setOnClickListener(new CallbackDismissClickListener(imageView3, showTopDialog, function02));
        return showTopDialog;
    }
}
