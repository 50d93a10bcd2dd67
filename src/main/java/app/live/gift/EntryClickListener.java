/*
 * On a click, disables the entry view and, if the presenter holds a non-empty entry URL, appends a
 * banner-source value built from a fixed literal to it. It then resolves a FollowCallController
 * through RalraTia and asks it to open that page with the presenter's context. A ClickableRestorer
 * is then posted to re-enable the view 600 ms later, so repeated taps within that window do
 * nothing. If the controller lookup throws, that post is never made.
 */
package app.live.gift;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audit.FollowCallController;
import app.bag3.BannerUrls;
import app.format.MessageFormatter;

import com.syradex.lib.ralratia.RalraTia;

public final class EntryClickListener implements View.OnClickListener {
    public final View view;
    public final LiveEntryPresenter presenter;

    public EntryClickListener(ConstraintLayout constraintLayout, LiveEntryPresenter presenter) {
        this.view = constraintLayout;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        View target = view;
        // 防止重复点击
        target.setClickable(false);
        LiveEntryPresenter presenter = this.presenter;
        String entryUrl = presenter.entryUrl;
        // A null URL and an empty URL both skip navigation, but the view is still re-enabled
        // later.
        if (entryUrl != null && entryUrl.length() != 0) {
            String url = presenter.entryUrl;
            char[] chars = new char[16];
            // Builds the banner-source string one character at a time, rotating each printable
            // character within the 94-character range that starts at code 33.
            for (int i = 0; i < 16; i++) {
                int code = "verocglevqcuyiir".charAt(i);
                // Characters outside 33..127, such as a space, are copied unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    // Java's % keeps the sign of the dividend, so a negative remainder is lifted
                    // into 0..93. For example, code 33 gives 33-37=-4, then -4%94=-4, +94=90,
                    // +33=123.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String targetUrl = BannerUrls.INSTANCE.appendBannerFrom(url, new String(chars));
            RalraTia.Companion.getClass();
            Object resolved = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController.class);
            // Throws when no FollowCallController is registered with RalraTia instead of silently
            // skipping navigation.
            if (resolved == null) {
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(MessageFormatter.format("Riih mqtp ", sb, FollowCallController.class, " mrxivjegi").toString());
            }
            // Only reached when the lookup returned an instance, so this cast target is the
            // registered controller.
            FollowCallController controller = (FollowCallController) resolved;
            Context context = presenter.context;
            if (context == null) {
                context = null;
            }
            controller.openPage(context, targetUrl);
        }
        // The view becomes clickable again 600 ms after the click whether or not a page was
        // opened.
        target.postDelayed(new ClickableRestorer(target), 600L);
    }
}
