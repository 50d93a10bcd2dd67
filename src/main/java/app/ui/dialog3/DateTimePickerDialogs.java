/*
 * Opens a date-time picker whose options are filled here and whose pick is forwarded to a
 * TimeSelectListener. The first DateTimePickerDialog only supplies an options object. A second
 * dialog, built on options.context, receives those options and is the one shown. If options is
 * null, nothing is shown.
 */
package app.ui.dialog3;

import android.content.Context;

import com.syradex.lite.vibe.app.R;

import java.util.List;

import app.share.util.ShareUtil;

import app.collections.ListJoiner;

import picker.DateTimePickerDialog;

public final class DateTimePickerDialogs {

    /**
     * 显示年月日选择器
     */
    public static void showDefaultDateTimePicker(Context var1, TimeSelectListener var2) {
        // Passes display types 0, 1 and 2 and turns on the default time bounds.
        showDateTimePicker(var1, var2, true, ShareUtil.newArrayListFromArray(new Integer[]{0, 1, 2}));
    }

    public static void showDateTimePicker(Context context, TimeSelectListener listener, boolean showDefaultTime, List<Integer> displayTypeList) {

        DateTimePickerDialog dialog = new DateTimePickerDialog(context);
        DateTimePickerDialog.DialogOptions options = dialog.options;
        if (options != null) {
            options.messageText = context.getString(R.string.s5q);
            options.displayType = ListJoiner.toIntArray(displayTypeList);
            options.themeColor = context.getColor(R.color.cjc);
            options.listener = new DateTimePickerDialog.OnPickedListener() {
                @Override
                public void onTimeSelected(long milliseconds) {
                    // A null listener is allowed; the picked time is then dropped.
                    if (listener != null) {
                        listener.onTimeSelected(milliseconds);
                    }
                }
            };

            Context optionsContext = options.context;
            options.confirmText = optionsContext.getString(R.string.s_y);
            if (showDefaultTime) {
                // 默认与最大时间约为 18 年前，最小时间约为 80 年前
                long defTime = System.currentTimeMillis() - 568080000000L;
                long min = System.currentTimeMillis() - 2524521600000L;
                options.maxMillisecond = defTime;
                options.defaultMillisecond = defTime;
                options.minMillisecond = min;
            }
            DateTimePickerDialog datetimePickerDialog = new DateTimePickerDialog(optionsContext);
            datetimePickerDialog.options = options;
            datetimePickerDialog.show();
        }
    }
}
