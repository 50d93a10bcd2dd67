/*
 * Shows a centered dialog that plays one SVGA animation filled with the top five entries of a
 * RankPopup. It prepares three text styles that share one typeface loaded from assets. It then
 * builds an ordered list of animation sources: a date text, then a nickname text and an avatar
 * image for each of ranks 1 to 5, with fallbacks where a rank is missing. The dialog closes on an
 * outside touch, through the close icon, or through the animation listener. It is returned so the
 * caller can keep a handle on it.
 */
package app.live.ui3;

import app.ui5.FullBleedDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import app.activity.ClickUtils;
import app.activity.DensityUtils;
import common.DialogFactory;
import app.camera.TextLayoutUtils;
import app.live.model2.RankPopup;
import app.live.model2.RankUserInfo;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RankListDialog {
    public static final FullBleedDialog showRankDialog(androidx.fragment.app.FragmentActivity host, RankPopup popup) {
        View inflate = com.syradex.lib.images.LayoutInflaters.from(host).inflate(R.layout.om7, null);
        FullBleedDialog showCenterDialog = DialogFactory.showCenterDialog(host, inflate, false, false, false, false, false, false, 0.0f, 508);
        showCenterDialog.setCanceledOnTouchOutside(true);
        Typeface loadTypeface = TextLayoutUtils.loadTypeface(host.getResources().getAssets(), StringTable.ReviewConfig.decodeString("jsrxw3Jmkxvii1I|xveFsph2xxj"));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This 10dp paint with a parsed color is used for the
        // date.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(Color.parseColor(StringTable.ReviewConfig.decodeString("';5jhjj")));
        textPaint.setTextSize(DensityUtils.dpToPx(host, 10.0f));
        textPaint.setTypeface(loadTypeface);
        // White 12dp paint, used only for the nickname of the rank-1 entry.
        TextPaint textPaint2 = new TextPaint(1);
        textPaint2.setColor(-1);
        textPaint2.setTextSize(DensityUtils.dpToPx(host, 12.0f));
        textPaint2.setTypeface(loadTypeface);
        // White 9dp paint for the other nicknames, including a rank-1 slot whose user is missing.
        TextPaint textPaint3 = new TextPaint(1);
        textPaint3.setColor(-1);
        textPaint3.setTextSize(DensityUtils.dpToPx(host, 9.0f));
        textPaint3.setTypeface(loadTypeface);
        ArrayList arrayList = new ArrayList();
        final AnimEffectView animEffectView = (AnimEffectView) inflate.findViewById(R.id.fcj);
        ClickUtils.setThrottledClickListener((ImageView) inflate.findViewById(R.id.leq), new DismissDialogAction(showCenterDialog));
        String decodeString = StringTable.ReviewConfig.decodeString("xmqi");
        String date = popup.getDate();
        // A null date is replaced by a decoded string, so the date text source never receives
        // null.
        if (date == null) {
            date = StringTable.ReviewConfig.decodeString("");
        }
        arrayList.add(new AnimEffectView.TextSource(decodeString, date, textPaint, Layout.Alignment.ALIGN_CENTER));
        // Covers ranks 1 through 5 inclusive. Each pass searches the whole list again, so the cost
        // is five linear scans.
        for (int i = 1; i < 6; i++) {
            List<RankUserInfo> rankItems = popup.getRankItems();
            RankUserInfo rankUserInfo = null;
            // A null list, or no user with rank i, leaves rankUserInfo null and triggers the
            // fallbacks below.
            if (rankItems != null) {
                Iterator<RankUserInfo> it = rankItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    RankUserInfo next = it.next();
                    // The first match wins, and later entries with the same rank are ignored.
                    if (next.getRank() == i) {
                        rankUserInfo = next;
                        break;
                    }
                }
            }
            String nickname = rankUserInfo != null ? rankUserInfo.getNickname() : null;
            // A missing nickname falls back to a six-character string built by the modulo-94
            // shift.
            if (nickname == null) {
                char[] cArr = new char[6];
                for (int i2 = 0; i2 < 6; i2++) {
                    int charAt = "Rsfsh}".charAt(i2);
                    if (charAt <= 127 && charAt >= 33) {
                        int c = (charAt - 37) % 94;
                        if (c < 0) {
                            c += 94;
                        }
                        charAt = c + 33;
                    }
                    cArr[i2] = (char) charAt;
                }
                nickname = new String(cArr);
            }
            String avatarUrl = rankUserInfo != null ? rankUserInfo.getAvatarUrl() : null;
            // A missing avatar URL becomes an empty string. The SVGA source below also carries a
            // mipmap placeholder.
            if (avatarUrl == null) {
                char[] cArr2 = new char[0];
                avatarUrl = new String(cArr2);
            }
            // Keys join the literal with i. A found user always has rank i. So the paint is
            // textPaint2 only when i is 1 and a user exists, and the alignment is ALIGN_NORMAL
            // only for found users at rank 4 or 5. An empty slot at rank 4, for example, is
            // centered.
            arrayList.add(new AnimEffectView.TextSource(FormatUtil.CharLoopHelper.keyWithIndex("reqi", new StringBuilder(), i), nickname, (rankUserInfo == null || rankUserInfo.getRank() != 1) ? textPaint3 : textPaint2, ((rankUserInfo == null || rankUserInfo.getRank() != 4) && (rankUserInfo == null || rankUserInfo.getRank() != 5)) ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL));
            arrayList.add(new AnimEffectView.SvgaSource(FormatUtil.CharLoopHelper.keyWithIndex("ezexev", new StringBuilder(), i), avatarUrl, R.mipmap.m5k, true));
        }
        animEffectView.setListener(new DismissOnAnimationEnd(showCenterDialog));
        animEffectView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The animation id is the hashCode of the decoded asset name, as a string, and the same
        // name goes through TextCodec.transform. Sources are passed in list order.
        animEffectView.play(1, String.valueOf(StringTable.ReviewConfig.decodeString("wzke3ermqckeqicverocwixxpi2wzke").hashCode()), AnimEffectView.TextCodec.transform(StringTable.ReviewConfig.decodeString("wzke3ermqckeqicverocwixxpi2wzke")), true, (AnimEffectView.AnimSource[]) arrayList.toArray(new AnimEffectView.AnimSource[0]));
        // The dialog is shown after play has been started.
        showCenterDialog.show();
        return showCenterDialog;
    }
}
