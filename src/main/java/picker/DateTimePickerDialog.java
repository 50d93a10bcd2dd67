/*
 * A bottom-sheet dialog that lets the user pick a date and time and hands the chosen millisecond
 * value to a listener. The constructor fills a DialogOptions with button texts from string
 * resources and empty unit labels. Callers can change the public options field until the dialog is
 * created, because onCreate is where it is read. onCreate binds the layout views, copies the
 * options onto the labels and the DateTimePicker, and stores each value the picker reports in
 * selectedMillis. onStart expands the sheet. Either button dismisses the dialog, and the confirm
 * button also passes selectedMillis to options.listener.
 */
package picker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;

import app.strings.ReviewConfig;

public final class DateTimePickerDialog extends BottomSheetDialog implements View.OnClickListener {
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public DateTimePicker picker;
    public LinearLayout container;
    /**
     * Holds 0 until the picker's change listener fires; whatever it holds when confirm is tapped
     * is what the listener receives.
     */
    public long selectedMillis;
    /**
     * Assigned in onCreate; if onStart runs while it is still null, the expand call is skipped.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public DialogOptions options;

    public DateTimePickerDialog(Context context) {
        super(context);
        if (options == null) {
            DialogOptions dialogOptions = new DialogOptions();
            dialogOptions.context = context;
            dialogOptions.cancelText = context.getString(R.string.s_u);
            dialogOptions.confirmText = context.getString(R.string.s_y);
            dialogOptions.yearLabel = ReviewConfig.decodeString("");
            dialogOptions.monthLabel = ReviewConfig.decodeString("");
            dialogOptions.dayLabel = ReviewConfig.decodeString("");
            options = dialogOptions;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.opg);
        super.onCreate(savedInstanceState);
        // The sheet container is found through the dialog delegate and made transparent, so the
        // drawable set on container below is what shows behind the content.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.fxy);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        cancelButton = findViewById(R.id.fs7);
        confirmButton = findViewById(R.id.fsa);
        picker = findViewById(R.id.fxc);
        messageView = findViewById(R.id.o3v);
        container = findViewById(R.id.lnh);

        behavior = BottomSheetBehavior.from(bottomSheet);

        // Rebuilds the container's current layout params as LinearLayout params with all four
        // margins at zero.
        LinearLayout.LayoutParams pickerLayoutParams = new LinearLayout.LayoutParams(container.getLayoutParams());
        pickerLayoutParams.setMargins(0, 0, 0, 0);
        container.setLayoutParams(pickerLayoutParams);
        container.setBackgroundResource(R.drawable.d0f);
        DialogOptions dialogOptions = this.options;
        // A null or empty message leaves whatever text the layout gives the view.
        if (!TextUtils.isEmpty(dialogOptions.messageText)) {
            messageView.setText(dialogOptions.messageText);
        }

        if (cancelButton != null) {
            cancelButton.setText(dialogOptions.cancelText);
        }

        if (confirmButton != null) {
            confirmButton.setText(dialogOptions.confirmText);
        }

        picker.qh = true;
        picker.qh();

        picker.xs_2 = dialogOptions.yearLabel;
        picker.wz = dialogOptions.monthLabel;
        picker.xK = dialogOptions.dayLabel;
        picker.qh();

        // A null display type defaults to {0, 1, 2}, and the default is written back into options,
        // so later reads of options see it too.
        if (dialogOptions.displayType == null) {
            dialogOptions.displayType = new int[]{0, 1, 2};
        }
        picker.setDisplayType(dialogOptions.displayType);

        // Bounds and the start value come straight from options; any field the caller never set is
        // passed as 0.
        picker.setMinMillisecond(dialogOptions.minMillisecond);
        picker.setMaxMillisecond(dialogOptions.maxMillisecond);
        picker.setDefaultMillisecond(dialogOptions.defaultMillisecond);
        picker.setTextSize(15);

        // A theme color of 0 counts as unset, so the picker and the confirm text keep their layout
        // colors.
        if (dialogOptions.themeColor != 0) {
            picker.setThemeColor(dialogOptions.themeColor);
            confirmButton.setTextColor(dialogOptions.themeColor);
        }

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Each change the picker reports overwrites selectedMillis, and onClick reads that value.
        picker.setOnDateTimeChangedListener(new DateTimePicker.g() {
            @Override
            public void u(long timeMillis) {
                selectedMillis = timeMillis;
            }
        });
    }

    /**
     * Both buttons dismiss the dialog. Only a view with the confirm id reaches the listener, and
     * only when options and its listener are non-null.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.fsa) {
            if (options != null && options.listener != null) {
                long timeMillis = selectedMillis;
                options.listener.onTimeSelected(timeMillis);
            }
        }
        dismiss();
    }



    /**
     * Called with the selected time in milliseconds after the confirm button is tapped.
     */
    public interface OnPickedListener {
        void onTimeSelected(long timeMillis);
    }

    /**
     * Plain settings that onCreate reads once, so changes made after the dialog is created have no
     * effect.
     */
    public static final class DialogOptions {
        public Context context;
        public String cancelText;
        public String confirmText;
        public String messageText;
        public String yearLabel;
        public String monthLabel;
        public String dayLabel;
        public int[] displayType;
        public long minMillisecond;
        public long maxMillisecond;
        public long defaultMillisecond;
        public OnPickedListener listener;
        public int themeColor;
    }
}
