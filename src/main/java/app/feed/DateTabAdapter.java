/*
 * Date-strip adapter that shows the seven days ending at a given timestamp, one label per day,
 * with the newest day highlighted. setDateRange rebuilds the list as kotlin Pairs of millis and
 * formatted label, oldest first, and hands it to setNewData. It then schedules a TaskRunner2 on
 * the activity's income list. dx trims each label and colors it by selectedIndex, which
 * setDateRange resets to 6, the newest day.
 */
package app.feed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.account.view.AnchorIncomeActivity;
import app.activity.AppLog;
import app.dispatch2.TaskRunner2;

import com.syradex.lite.vibe.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class DateTabAdapter extends dkz.bD {

    /**
     * Formatter for the day labels, built once in the constructor from a decoded pattern and the
     * default locale.
     */
    public final SimpleDateFormat dateFormat;
    public int selectedIndex;
    public final ArrayList dates;

    public DateTabAdapter() {
        super(R.layout.phc, null);
        String token = "}}}}3QQ3hh";
        char[] decoded = new char[10];
        int idx = 0;

        // 逐字符解码
        while (idx < 10) {
            char raw = token.charAt(idx);

            // Each character from 33 to 127 is shifted back by 4 within the 94-character printable
            // cycle, and other characters pass through unchanged. For example, code 35 gives 35 -
            // 37 = -2, which becomes 92 after adding 94, and 92 + 33 = 125.
            if (raw <= 127) {
                if (raw >= 33) {
                    int val = raw - 37;
                    int mod = val % 94;
                    if (mod < 0) {
                        mod += 94;
                    }
                    raw = (char) (mod + 33);
                }
            }

            decoded[idx] = raw;

            idx += 1;
        }

        String pattern = new String(decoded);
        Locale locale = Locale.getDefault();
        this.dateFormat = new SimpleDateFormat(pattern, locale);

        this.dates = new ArrayList();
        // Index 6 is the last of the seven entries, which is the day of startMillis itself.
        this.selectedIndex = 6;
    }

    public final void setDateRange(AnchorIncomeActivity activity, long startMillis) {

        this.selectedIndex = 6;

        // Old entries are cleared and the view is notified before rebuilding, so a second call
        // does not append a new week to the previous one.
        boolean hasOldData = this.dates.size() > 0;
        if (hasOldData) {
            this.dates.clear();
            this.notifyDataSetChanged();
        }

        int day = 0;
        while (day < 7) {
            // Counts down from six days back: day 0 gives startMillis minus 6 × 86,400,000 ms, and
            // day 6 gives startMillis itself, so the list runs from oldest to newest.
            int reverse = 6 - day;
            long offset = reverse * 86400000L;

            long target = startMillis - offset;

            try {
                // A formatting failure skips that day, so the list can hold fewer than seven
                // entries, and index 6 then no longer points at the newest day.
                String label = dateFormat.format(target);
                kotlin.Pair pair = new kotlin.Pair(target, label);
                dates.add(pair);
            } catch (Exception e) {

                // 错误日志
                char[] tagChars = new char[18];
                String tagToken = "erglsvchexicjsvqex";

                int cur = 0;

                // Same shift-by-4 decoding as in the constructor; here it produces the warning
                // tag.
                while (cur < 18) {
                    int code = tagToken.charAt(cur);
                    int decodedCode = code;

                    if (code <= 127) {
                        if (code >= 33) {
                            int base = code - 37;
                            int m94 = base % 94;
                            if (m94 < 0) {
                                m94 += 94;
                            }
                            decodedCode = m94 + 33;
                        }
                    }

                    tagChars[cur] = (char) decodedCode;

                    cur += 1;
                }

                String warnTag = new String(tagChars);
                e.printStackTrace();
                AppLog.logWarning(warnTag, "kotlin.Unit");
            }

            day = day + 1;
        }

        this.setNewData(dates);

        // 延迟 100ms 执行页面回调
        View listView = activity.incomeList;
        // The callback is posted only when the activity's income list exists, and it runs 100 ms
        // later on that view's message queue.
        if (listView != null) {
            Runnable runnable =
                    new TaskRunner2(
                            activity,
                            1
                    );
            listView.postDelayed(runnable, 100L);
        }
    }

    @Override
    public void dx(dkz.gK helper, Object item) {
        kotlin.Pair pair2 = (kotlin.Pair) item;

        if (helper == null || pair2 == null) {
            return;
        }

        int id = R.id.ipc;
        TextView label = (TextView) helper.getView(id);

        // pair2 -> String
        String fullDate = (String) pair2.getSecond();

        // 文本裁剪
        int len = fullDate.length();
        // Labels longer than five characters lose their first five, so a ten-character label shows
        // only its last five.
        boolean needTrim = len > 5;

        if (needTrim) {
            int start = 5;
            String trimmed = fullDate.substring(start, len);
            label.setText(trimmed);
        } else {
            label.setText(fullDate);
        }

        // 文字颜色
        int colorIndex = R.color.cnd;
        // Only the row whose adapter position equals selectedIndex gets color cqq; all other rows
        // get cnd.
        int adapterPos = helper.getAdapterPosition();

        boolean selected =
                selectedIndex == adapterPos;

        if (selected) {
            colorIndex = R.color.cqq;
        }

        Resources res = i5.getResources();
        int finalColor = bd8.gK.aK.u(res, colorIndex, null);

        label.setTextColor(finalColor);
    }
}
