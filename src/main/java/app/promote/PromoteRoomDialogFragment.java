/*
 * A bottom dialog, 288 dp wide, that cannot be closed by back press or by touching outside. It
 * shows content text, a room type image and a gift grid, all read from the
 * PromoteActivityDialogParams in the fragment arguments. setupView looks up the views, fills them,
 * picks the image from the room type and sends an analytics event with the user's role. initViews
 * then attaches the confirm listener to the view that setupView found. That listener reads and
 * writes the job field, so that only one task runs at a time.
 */
package app.promote;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.gift.PromoteActivityDialogParams;

import java.util.List;

import analytics.AnalyticsTracker;

import app.decoration.SpacingItemDecoration;
import app.di.DefaultFlags;
import app.fragment.AppUtils;
import app.strings.ReviewConfig;
import app.text.EventSender;
import app.ui5.BaseBottomDialog;
import app.user.UserRepository;

import app.utils.aiY;

import kotlin.collections.EmptyList;

public final class PromoteRoomDialogFragment extends BaseBottomDialog {

    public static final int ZERO_VALUE = 0;

    public final int layoutId;

    /**
     * The field stays null until setupView finds the view, and initViews attaches no listener
     * while it is null.
     */
    public View confirmView;
    public DtTextView contentView;
    public ImageView roomTypeImage;
    /**
     * Task started by the confirm listener; a new one starts only when this is null or completed.
     */
    public aiY job;

    public PromoteRoomDialogFragment() {
        this.layoutId = com.syradex.lite.vibe.app.R.layout.ojh;
    }

    @Override
    public final int getWindowWidth() {
        return AppUtils.dipToPxInt(288);
    }

    @Override
    public final int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews() {
        View confirmView = this.confirmView;
        PromoteRoomDialogFragment dialog = this;
        if (confirmView != null) {
            confirmView.setOnClickListener(new RoomDialogClickListener(confirmView, dialog));
        }
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        // Touching outside never closes this dialog, and setupView also turns off back-press
        // cancel, so neither gesture closes it.
        return false;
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
            dialog.setCancelable(false);
        }

        View root = this.getView();
        // Each lookup reads getView again, and a field stays null while no view exists.
        this.confirmView = root != null ? root.findViewById(com.syradex.lite.vibe.app.R.id.fgy) : null;

        root = this.getView();
        this.contentView = root != null ? (DtTextView) root.findViewById(com.syradex.lite.vibe.app.R.id.ijy) : null;

        root = this.getView();
        this.roomTypeImage = root != null ? (ImageView) root.findViewById(com.syradex.lite.vibe.app.R.id.lf3) : null;

        root = this.getView();
        RecyclerView recycler = null;
        if (root != null) {
            recycler = (RecyclerView) root.findViewById(com.syradex.lite.vibe.app.R.id.i76);
        }

        if (recycler != null) {
            PromoteActivityDialogParams params = this.getPromoteParams();
            List items = params != null ? params.getItems() : null;
            // Null params or a null item list become an empty list, so the size call and the
            // adapter never receive null.
            if (items == null) {
                items = EmptyList.INSTANCE;
            }

            int columns = qK2.mi.AY(items.size(), 1, 2);
            recycler.setLayoutManager(new GridLayoutManager(context, columns, RecyclerView.VERTICAL, false));
            // Unlike the activity dialog, this grid uses PromoteGiftAdapter, which has fixed-size
            // cells.
            recycler.setAdapter(new PromoteGiftAdapter(items));
            recycler.addItemDecoration(new SpacingItemDecoration(AppUtils.dipToPxInt(20)));
        }

        TextView contentView = this.contentView;
        if (contentView != null) {
            PromoteActivityDialogParams params = this.getPromoteParams();
            String content = params != null ? params.getPopContent() : null;
            contentView.setText(content);
        }

        // Room type 0 shows mfc, 1 shows mfh and 2 shows mfi; null or any other value leaves the
        // image as the layout set it. For example, type 2 fails the equals-0 test, fails the
        // equals-1 test and matches the third branch.
        PromoteActivityDialogParams params = this.getPromoteParams();
        Integer roomType = params != null ? params.getRoomType() : null;

        if (roomType == null || roomType.intValue() != 0) {
            if (roomType != null && roomType.intValue() == 1) {
                if (this.roomTypeImage != null) {
                    this.roomTypeImage.setImageResource(com.syradex.lite.vibe.app.R.mipmap.mfh);
                }
            } else if (roomType != null && roomType.intValue() == 2) {
                if (this.roomTypeImage != null) {
                    this.roomTypeImage.setImageResource(com.syradex.lite.vibe.app.R.mipmap.mfi);
                }
            }
        } else if (this.roomTypeImage != null) {
            this.roomTypeImage.setImageResource(com.syradex.lite.vibe.app.R.mipmap.mfc);
        }

        // The second parameter value uses the same encoded text as the tracker name. A missing
        // user or role falls back to a decoded default, so putParam never gets null.
        String firstParamValue = ReviewConfig.decodeString("wls{");
        String secondParamValue = ReviewConfig.decodeString("tevx}ckmjxctego");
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
     * is stored under the rebuilt key.
     */
    public final PromoteActivityDialogParams getPromoteParams() {
        PromoteActivityDialogParams params = null;
        Bundle args = this.getArguments();

        if (args != null) {
            // Decode the argument key by rotating the printable characters
            char[] keyChars = new char[6];
            // Codes 33 to 127 move back 37 places in a 94-character cycle starting at 33, and
            // other characters stay unchanged. For example, code 40 gives 3, which stays 3 modulo
            // 94, and then 36.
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
            // The class-typed getParcelable exists only from API 33, so older versions use the
            // untyped call and a cast.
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
