/*
 * Binds a PlayGameRewardBoxInfo reward box. Its image depends on status, its selected state and a
 * mark view follow isSelected, and its progress value is shown in compact form.
 */
package app.home.gamelist;

import android.widget.ImageView;
import android.widget.TextView;

import app.fragment.AppUtils;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.data.PlayGameRewardBoxInfo;

public final class RewardBoxBinder extends AdapterBase.BaseBinderAdapter {
    public RewardBoxBinder() {
        super(R.layout.pf0, null);
    }

    @Override
    public final void convert(AdapterBase.BaseViewHolder baseViewHolder, Object data) {
        PlayGameRewardBoxInfo item = (PlayGameRewardBoxInfo) data;
        ImageView boxImage = (ImageView) baseViewHolder.getView(R.id.l85);
        // Status 2 picks one drawable; every other status picks the other.
        if (item.getStatus() == 2) {
            boxImage.setImageResource(R.drawable.hhj);
        } else {
            boxImage.setImageResource(R.drawable.hhm);
        }
        boxImage.setSelected(item.isSelected());
        ((TextView) baseViewHolder.getView(R.id.itp)).setText(AppUtils.formatCompactCount(item.getTaskProgressValue()));
        ImageView markImage = (ImageView) baseViewHolder.getView(R.id.l88);
        if (item.isSelected()) {
            markImage.setVisibility(0);
        } else {
            // INVISIBLE (4) rather than GONE keeps the mark's space, so the layout does not shift
            // when selection changes. 0 is VISIBLE.
            markImage.setVisibility(4);
        }
    }
}
