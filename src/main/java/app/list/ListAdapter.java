/*
 * Binds ListItem rows for three view types, 0, 1 and 2, each passed to i5 with its own layout in
 * the constructor. Type 0 shows the title, and type 2 shows the title in iv1. Type 1 puts the
 * subtitle in a label and the title as the EditText hint. The EditText's text then depends on
 * mode: 3 shows the configured language, 4 shows a value built around StateStore.getValue(), and
 * other modes leave it untouched. Views that getView does not return are skipped.
 */
package app.list;

import app.core2.AppConfigResolver;
import app.state2.StateStore;
import app.strings.ReviewConfig;
import app.text.FormatUtil;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.R;

import dkz.gK;

public final class ListAdapter extends dkz.g {

    public ListAdapter() {
        super(0, null);
        i5(0, R.layout.pij);
        i5(1, R.layout.pig);
        i5(2, R.layout.pim);
    }

    @Override
    public final void dx(gK baseViewHolder, Object item) {
        ListItem listItem = (ListItem) item;
        // A null holder or item ends binding with nothing set.
        if (baseViewHolder == null || listItem == null) {
            return;
        }
        int itemViewType = baseViewHolder.getItemViewType();
        String str = listItem.title;
        // Branches on the holder's view type; any type other than 0, 1 or 2 binds nothing.
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    TextView findViewById2 = (TextView) baseViewHolder.getView(R.id.iv1);
                    if (findViewById2 != null) {
                        findViewById2.setText(str);
                    }
                    ImageView imageView = (ImageView) baseViewHolder.getView(R.id.lcf);
                    return;
                }
                return;
            }
            EditText editText = (EditText) baseViewHolder.getView(R.id.fyk);
            TextView textView = (TextView) baseViewHolder.getView(R.id.iju);
            if (textView != null) {
                textView.setText(listItem.subtitle);
            }
            if (editText != null) {
                editText.setHint(str);
            }
            int i = listItem.mode;
            if (i != 3) {
                // Mode 4 is handled only when the EditText exists.
                if (i == 4 && editText != null) {
                    StringBuilder builder = new StringBuilder().append(ReviewConfig.decodeString("lxxtw>33"));
                    Object service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
                    // StateStore must be registered with RalraTia; without it binding throws
                    // rather than showing a partial value.
                    if (service == null) {
                        String message = FormatUtil.buildMessage("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi");
                        throw new IllegalStateException(message);
                    }
                    // The text is three parts joined in order: a decoded prefix, StateStore's
                    // current value and a decoded suffix.
                    editText.setText(builder.append(((StateStore) service).getValue())
                            .append(ReviewConfig.decodeString("CtekiApmzicvssq*ymhA:<:945=;;*vssqcx}tiA5*pmzicmhApcec:<:945=;;"))
                            .toString());
                    return;
                }
                return;
            }
            if (editText != null) {
                // Mode 3 fills the field from AppConfigResolver.getConfig().getLanguage().
                editText.setText(AppConfigResolver.getConfig().getLanguage());
            }
        } else {
            TextView titleView = (TextView) baseViewHolder.getView(R.id.i15);
            if (titleView != null) {
                titleView.setText(str);
            }
        }
    }
}
