package app.bonus;

import android.view.View;

import app.web2.WebViewHolder;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View view;
    public final BonusTaskFragment host;

    public ThrottledClickListener(View view, BonusTaskFragment host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Disabled before loading so a quick second tap cannot start another load;
        // ViewClickReenabler makes it clickable again.
        this.view.setClickable(false);
        WebViewHolder viewModel = host.viewModel;
        if (viewModel != null) {
            viewModel.loadInitialUrl();
        }
        // Ignore further taps for 600 ms
        this.view.postDelayed(new ViewClickReenabler(this.view), 600L);
    }
}
