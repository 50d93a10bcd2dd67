/*
 * Wraps the recording indicator of the chat toolbar. The constructor finds the root, hint text and
 * chronometer once, and setRecording swaps the hint's text and background between two states. The
 * toolbar view passed in must not be null.
 */
package app.chat.ui;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class RecordingViewHolder {
    /** 根视图 */
    public final View root;
    /** 提示文本 */
    public final TextView hintText;
    /** 计时器 */
    public final Chronometer timer;

    public RecordingViewHolder(View chatToolBarView) {
        this.root = chatToolBarView.findViewById(R.id.lq9);
        this.hintText = (TextView) chatToolBarView.findViewById(R.id.i1j);
        this.timer = (Chronometer) chatToolBarView.findViewById(R.id.o4g);
    }

    /**
     * 按状态切换提示文本与背景
     */
    public final void setRecording(boolean toSending) {
        boolean sending = toSending;
        // true shows string n3j over drawable hch, and false shows n3m and clears the background
        // with resource id 0. Each step null-checks hintText because findViewById may not have
        // found it.
        if (sending) {
            if (this.hintText != null) {
                this.hintText.setText(R.string.n3j);
            }
            if (this.hintText != null) {
                this.hintText.setBackgroundResource(R.drawable.hch);
            }
        } else {
            if (this.hintText != null) {
                this.hintText.setText(R.string.n3m);
            }
            if (this.hintText != null) {
                this.hintText.setBackgroundResource(0);
            }
        }
    }

}
