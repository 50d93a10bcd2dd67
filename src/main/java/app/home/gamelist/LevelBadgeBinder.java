/*
 * Binds a RankUserInfo into a ranking row: a rank badge whose background and text colour depend on
 * the rank, the nickname, and the reward coins shortened to two decimals. Ranks 1, 2 and 3 each
 * get their own badge and colour, and every other rank shares a fourth pair. Colours are parsed
 * from decoded strings on each bind.
 */
package app.home.gamelist;

import android.graphics.Color;
import android.widget.TextView;

import app.live.model2.RankUserInfo;

import com.syradex.lite.vibe.app.R;

import java.util.Arrays;

public final class LevelBadgeBinder extends AdapterBase.BaseBinderAdapter {
    public LevelBadgeBinder() {
        super(R.layout.pi7, null);
    }

    // Shifts printable ASCII characters back by 37 within the 94-character range.
    private static String decode(String encoded) {
        // The same shift routine as the other binders. It runs on every bind, so each call builds
        // new strings.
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
        int rank;
        int txtColor;
        int baseBadgeResId;
        RankUserInfo item = (RankUserInfo) data;
        if (baseViewHolder != null) {
            rank = item.getRank();
            if (rank == 1) {
                txtColor = Color.parseColor(decode("'F=9J44"));
                baseBadgeResId = R.mipmap.pyc;
            } else if (rank == 2) {
                txtColor = Color.parseColor(decode("'::;H<J"));
                baseBadgeResId = R.mipmap.pyi;
            } else if (rank == 3) {
                txtColor = Color.parseColor(decode("'G7::44"));
                baseBadgeResId = R.mipmap.pyf;
            } else {
                txtColor = Color.parseColor(decode("';E;=H<"));
                baseBadgeResId = R.mipmap.pyl;
            }
            // Background, text colour and text all target the same ixu view, so the rank text is
            // drawn over the chosen badge image.
            baseViewHolder.getView(R.id.ixu).setBackgroundResource(baseBadgeResId);
            ((TextView) baseViewHolder.getView(R.id.ixu)).setTextColor(txtColor);
            baseViewHolder.setText(R.id.ixu, decode("XST") + item.getRank());
            baseViewHolder.setText(R.id.ius, item.getNickname());
            int contribution = item.getRewardCoins();
            // Values of at least 1,000,000 are divided by a million and smaller ones by a
            // thousand. The result is then floored, not rounded, to two decimals. So 2,345,678
            // gives 2.34, 12,345 gives 12.34, and 999 gives 0.99.
            String contributionText = contribution >= 1000000 ? String.format(decode(")26jQ"), Arrays.copyOf(new Object[]{Double.valueOf(Math.floor((contribution / 1000000.0d) * 100) / 100.0d)}, 1)) : String.format(decode(")26jO"), Arrays.copyOf(new Object[]{Double.valueOf(Math.floor((contribution / 1000.0d) * 100) / 100.0d)}, 1));
            baseViewHolder.setText(R.id.iss, contributionText);
        }
    }
}
