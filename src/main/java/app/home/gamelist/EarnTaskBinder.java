/*
 * Binds a LiveEarnTaskInfo row: a numbered description, the reward value, and a "(current/total)"
 * progress text.
 */
package app.home.gamelist;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveEarnTaskInfo;

public final class EarnTaskBinder extends AdapterBase.BaseBinderAdapter {
    public EarnTaskBinder() {
        super(R.layout.phi, null);
    }

    // Shifts printable ASCII characters back by 37 within the 94-character range.
    private static String decode(String encoded) {
        // Characters outside 33–127 are copied unchanged. Inside that range, c-37 is reduced mod
        // 94, a negative remainder is raised by 94, and 33 is added. For example, 34 gives -3,
        // then 91, then 124.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public final void convert(AdapterBase.BaseViewHolder baseViewHolder, Object data) {
        LiveEarnTaskInfo item = (LiveEarnTaskInfo) data;
        StringBuilder sb = new StringBuilder();
        // Uses the 1-based layout position as the row number, so the first row starts with 1, then
        // the decoded text, then the description.
        sb.append(baseViewHolder.getLayoutPosition() + 1);
        sb.append(decode("2 "));
        sb.append(item.getDesc());
        baseViewHolder.setText(R.id.i14, sb.toString());
        baseViewHolder.setText(R.id.iy2, String.valueOf(item.getReward()));
        // With getCurrentRewards 2 and getTotalRewards 5 this reads "(2/5)".
        baseViewHolder.setText(R.id.ixq, "(" + item.getCurrentRewards() + "/" + item.getTotalRewards() + ")");
    }
}
