/*
 * Handles a tap on a BadgeAdapter row. It makes the row view unclickable, looks up the tapped
 * GameRoundInfo by the position tag that onBindItem stored on rootLayout, and hands it to the
 * adapter's onItemClick. It then posts an EnableClickRunnable that makes the view clickable again
 * 600 ms later, so further taps inside that window are ignored.
 */
package app.home.gamelist;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding2.AbstractPanelBinding2;
import app.live.model2.GameRoundInfo;

public final class DebounceClickListener implements View.OnClickListener {
    public final BadgeAdapter adapter;
    public final AbstractPanelBinding2 item;
    public final View view;

    public DebounceClickListener(ConstraintLayout view, BadgeAdapter badgeAdapter, AbstractPanelBinding2 abstractPanelBinding2) {
        this.view = view;
        this.adapter = badgeAdapter;
        this.item = abstractPanelBinding2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        BadgeAdapter badgeAdapter = this.adapter;
        // Relies on onBindItem having already tagged rootLayout with an Integer position that lies
        // within items.
        GameRoundInfo gameRoundInfo = badgeAdapter.items.get(((Integer) this.item.rootLayout.getTag()).intValue());
        badgeAdapter.onItemClick.invoke(gameRoundInfo);
        view2.postDelayed(new EnableClickRunnable(view2), 600L);
    }
}
