/*
 * A bottom dialog, 288 dp wide, that shows a title, content text and a grid of gift items, all
 * read from the PromoteActivityDialogParams stored in the fragment arguments. setupView looks up
 * the views into fields and fills them, calling getPromoteParams again for each part. It also
 * paints the title with a horizontal two-color gradient and sends an analytics event carrying the
 * user's role. initViews attaches the confirm and close listeners to the fields that setupView
 * found, so a listener is attached only when its field is already set. The job field is shared
 * with the confirm listener, which reads it so that it does not start a second task while one is
 * still running.
 */
package app.promote;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.decoration.SpacingItemDecoration;
import app.di.DefaultFlags;
import app.fragment.AppUtils;
import app.giftlist.GiftGridAdapter;
import app.strings.ReviewConfig;
import app.text.EventSender;
import app.ui5.BaseBottomDialog;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.gift.PromoteActivityDialogParams;

import java.util.List;

import app.utils.aiY;

import kotlin.collections.EmptyList;

public final class PromoteActivityDialogFragment extends BaseBottomDialog {

    public static final int ZERO_VALUE = 0;

    /**
     * Both values are fixed in the constructor; getLayoutRes and isCancelableOnTouchOutside only
     * return them.
     */
    public final int layoutId;
    public final boolean cancelable;

    public TextView confirmButton;
    public ImageView closeButton;
    public TextView contentView;
    public TextView titleView;
    public boolean shown;
    /**
     * Task last started by the confirm listener; a new one starts only when this is null or
     * completed, so a running task is left alone.
     */
    public aiY job;

    public PromoteActivityDialogFragment() {
        this.layoutId = com.syradex.lite.vibe.app.R.layout.ol9;
        this.cancelable = true;
    }

    @Override
    public final int getWindowWidth() {
        // The 288 dp width is converted to pixels for the current screen density, while the height
        // wraps the content.
        return AppUtils.dipToPxInt(288);
    }

    @Override
    public final int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews() {
        TextView confirmButton = this.confirmButton;
        PromoteActivityDialogFragment dialog = this;

        // The field stays null until setupView has found the button, and in that case no listener
        // is attached.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new DebouncedClickListener(confirmButton, dialog));
        }

        ImageView closeButton = this.closeButton;
        if (closeButton != null) {
            closeButton.setOnClickListener(new DismissClickListener(closeButton, dialog));
        }

        // Callback run when the dialog is dismissed, built around this dialog instance.
        this.onDismissCallback = new Animation2(dialog);
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return this.cancelable;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public final void setupView() {
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Back press may close this dialog too, matching the true value returned for touch
            // outside.
            dialog.setCancelable(true);
        }

        View root = this.getView();
        // Each lookup reads getView again, and a field stays null when the view has not been
        // created yet.
        this.confirmButton = root != null ? (TextView) root.findViewById(com.syradex.lite.vibe.app.R.id.ixw) : null;

        root = this.getView();
        this.contentView = root != null ? (TextView) root.findViewById(com.syradex.lite.vibe.app.R.id.ijy) : null;

        root = this.getView();
        this.titleView = root != null ? (TextView) root.findViewById(com.syradex.lite.vibe.app.R.id.i1o) : null;

        root = this.getView();
        this.closeButton = root != null ? (ImageView) root.findViewById(com.syradex.lite.vibe.app.R.id.leq) : null;

        root = this.getView();
        RecyclerView giftRecycler = root != null ? (RecyclerView) root.findViewById(com.syradex.lite.vibe.app.R.id.iar) : null;
        if (giftRecycler != null) {
            // Null params or a null item list fall back to an empty list, so the size call and the
            // adapter never receive null.
            PromoteActivityDialogParams params = this.getPromoteParams();
            List items = params != null ? params.getItems() : null;
            if (items == null) {
                items = EmptyList.INSTANCE;
            }

            int columns = qK2.mi.AY(items.size(), 1, 2);
            giftRecycler.setLayoutManager(new GridLayoutManager(context, columns, RecyclerView.VERTICAL, false));
            giftRecycler.setAdapter(new GiftGridAdapter(items));
            // Spacing of 20 dp, in pixels, is added between the grid cells.
            giftRecycler.addItemDecoration(new SpacingItemDecoration(AppUtils.dipToPxInt(20)));
        }

        TextView titleView = this.titleView;
        PromoteActivityDialogParams params;
        if (titleView != null) {
            params = this.getPromoteParams();
            String title = params != null ? params.getPopTitle() : null;
            titleView.setText(title);
            TextPaint paint = titleView.getPaint();
            // The width is measured after setText, so the gradient runs exactly from the left edge
            // to the end of the rendered title; past that point CLAMP repeats the end color.
            float width = paint.measureText(titleView.getText().toString());

            int[] colors = new int[]{
                    Color.parseColor(ReviewConfig.decodeString("'JJ8J87")),
                    Color.parseColor(ReviewConfig.decodeString("'JJ<G8F"))
            };
            // One stop for each color, at the start and at the end of the gradient.
            float[] positions = new float[]{0.0F, 1.0F};

            LinearGradient gradient = new LinearGradient(
                    0.0F, 0.0F, width, 0.0F, colors, positions, Shader.TileMode.CLAMP);

            // A shader set on the view's own paint replaces the flat text color when the title is
            // drawn.
            paint.setShader(gradient);
        }

        TextView contentView = this.contentView;
        if (contentView != null) {
            params = this.getPromoteParams();
            String content = params != null ? params.getPopContent() : null;
            contentView.setText(content);
        }

        // The event name, parameter keys and values are decoded at run time; a missing user or
        // role falls back to a decoded default instead of null.
        String firstParamValue = ReviewConfig.decodeString("wls{");
        String secondParamValue = ReviewConfig.decodeString("egxmzickmjxctego");
        UserInfo userInfo = UserRepository.getUserInfo2();
        String role = userInfo != null ? userInfo.getRole() : null;
        if (role == null) {
            role = ReviewConfig.decodeString("");
        }

        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("tevx}ckmjxctego"));
        EventSender.putTwoMappings("x}ti", tracker, firstParamValue, "tegocx}ti", secondParamValue);
        tracker.putParam(ReviewConfig.decodeString("vspi"), role);
        DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Returns the params stored in the arguments, or null when there are no arguments or nothing
     * is stored under the key; the key is rebuilt from a fixed string on every call.
     */
    public final PromoteActivityDialogParams getPromoteParams() {
        PromoteActivityDialogParams params = null;
        Bundle args = this.getArguments();

        if (args != null) {
            // Decode the argument key by rotating the printable characters
            char[] keyChars = new char[6];
            // Characters with codes 33 to 127 move back 37 places in a 94-character cycle that
            // starts at 33, and all others pass through unchanged. For example, code 33 gives -4,
            // then 90 after adding 94, then 123.
            for (int i = 0; i < 6; i++) {
                int c = "teveqw".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                keyChars[i] = (char) c;
            }
            String key = new String(keyChars);
            // From API 33 the class-typed lookup is used; older versions use the untyped
            // getParcelable and cast its result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Object value = ParcelArgs.getParcelableCompat(args, key);
                params = (PromoteActivityDialogParams) value;
            } else {
                Parcelable parcelable = args.getParcelable(key);
                params = (PromoteActivityDialogParams) parcelable;
            }
        }

        return params;
    }
}
