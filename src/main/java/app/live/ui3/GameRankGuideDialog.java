/*
 * Shows a centered guide dialog built from GameRankGuideInfo: an image loaded from its URL, its
 * content text, a close icon and an action button. Touching outside does not dismiss it. Before
 * showing it, the method records an analytics event that carries the caller's string.
 */
package app.live.ui3;

import app.ui5.FullBleedDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.ClickUtils;
import common.DialogFactory;
import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.image3.ImageLoader;
import app.strings.StringTable;
import app.text.EventSender;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.GameRankGuideInfo;

public final class GameRankGuideDialog {
    /**
     * host supplies the layout inflater and the window owner. str goes both to the action listener
     * and into the analytics event.
     */
    public static final void showGameRankGuide(androidx.fragment.app.FragmentActivity host, GameRankGuideInfo gameRankGuideInfo, String str) {
        View inflate = com.syradex.lib.images.LayoutInflaters.from(host).inflate(R.layout.om3, null);
        FullBleedDialog showCenterDialog = DialogFactory.showCenterDialog(host, inflate, false, false, false, false, false, false, 0.0f, 508);
        showCenterDialog.setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.leq);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.lhf);
        TextView textView = (TextView) inflate.findViewById(R.id.iqu);
        TextView textView2 = (TextView) inflate.findViewById(R.id.i0l);
        // Loads the image URL into the second ImageView, with a mipmap placeholder.
        ImageLoader.loadWithTransforms(host, imageView2, gameRankGuideInfo.getImgUrl(), 12.0f, R.mipmap.m2d, null, null, 224);
        textView.setText(gameRankGuideInfo.getContent());
        // The close icon dismisses the dialog. Both listeners are set through
        // ClickUtils.setThrottledClickListener.
        ClickUtils.setThrottledClickListener(imageView, new DismissDialogOnClick(showCenterDialog));
        ClickUtils.setThrottledClickListener(textView2, new RankGuideClickListener(str, host, gameRankGuideInfo, showCenterDialog));
        // One event value is built from a four-character string by shifting its printable
        // characters modulo 94.
        char[] cArr = new char[4];
        for (int i = 0; i < 4; i++) {
            int charAt = "wls{".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int c = (charAt - 37) % 94;
                if (c < 0) {
                    c += 94;
                }
                charAt = c + 33;
            }
            cArr[i] = (char) charAt;
        }
        String str2 = new String(cArr);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.ReviewConfig.decodeString("keqicveromrkctstyt"));
        // Adds two key/value pairs to the event: the built string under one key and the caller's
        // str under the other.
        EventSender.WindowInsetsHandler.putTwoMappings("izirxcegxmsr", analyticsTracker, str2, "xeti", str);
        FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        // show() is called last, after the views, listeners and analytics event are set up.
        showCenterDialog.show();
    }
}
