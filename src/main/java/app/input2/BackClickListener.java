/*
 * Protects the language screen's back button from repeated taps. The button is disabled before
 * finish, and a ReenableClickRunnable posted on the same view turns it back on after the delay.
 */
package app.input2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.internal.activity.me.MyLanguageActivity;

// Finishes the activity and keeps the view unclickable for 600 ms.
public final class BackClickListener implements View.OnClickListener {

    public final View view;
    public final MyLanguageActivity activity;

    public BackClickListener(ImageView back, MyLanguageActivity myLanguageActivity) {
        this.view = back;
        this.activity = myLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        
        // Uses the button given to the constructor, not the clicked-view argument, so that button
        // is the one disabled and later re-enabled.
        View view2 = this.view;
        view2.setClickable(false);
        activity.finish();
        
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }
}
