/*
 * Opens MyLanguageActivity from the account options activity and keeps the clicked text view
 * unclickable for 600 ms, so quick repeated taps cannot start the screen twice.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.account.view.AccountOptionsActivity;

import com.syradex.lite.vibe.app.internal.activity.me.MyLanguageActivity;

public final class LanguageClick implements View.OnClickListener {
    public final View target;
    public final AccountOptionsActivity activity;

    public LanguageClick(TextView target, AccountOptionsActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        Context context = this.activity;
        // startActivity only queues the launch, so the reset below is scheduled without waiting
        // for the new screen.
        context.startActivity(new Intent(context, MyLanguageActivity.class));
        target.postDelayed(new LanguageClickReset(target), 600L);
    }
}
