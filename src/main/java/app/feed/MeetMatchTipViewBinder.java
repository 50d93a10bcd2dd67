/*
 * Binds a match-tip option row. It shows the tip's display text, marks the text as selected when
 * the tip is checked, and shows a check image only for checked tips.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.MeetMatchTipData;

public final class MeetMatchTipViewBinder extends dkz.bD {
    public MeetMatchTipViewBinder() {
        super(R.layout.pf4, null);
    }

    @Override
    public void dx(dkz.gK holder, Object data) {
        MeetMatchTipData item = (MeetMatchTipData) data;
        if (item == null || holder == null) return;

        holder.u(R.id.ldj);

        View textView = holder.getView(R.id.ldj);
        // Unchecked tips hide the image with INVISIBLE (4) instead of GONE, so it keeps its space
        // and the row layout does not shift.
        View imageView = holder.getView(R.id.ldm);
        ((TextView) textView).setText(item.getDisplay());
        ((TextView) textView).setSelected(item.isCheck());
        ((ImageView) imageView).setVisibility(item.isCheck() ? 0 : 4);
    }
}
