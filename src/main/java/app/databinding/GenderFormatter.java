package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

/**
 * Binding adapters for a user's gender and age badge and for chat frame images.
 */
public final class GenderFormatter {
    private GenderFormatter() {
    }

    /**
     * Shows the age on the gender badge: the male background and icon for "M", the female ones
     * for any other gender (as the cards do).
     */
    public static void setGenderAge(TextView view, String gender, int age) {
        view.setText(String.valueOf(age));
        if ("M".equals(gender)) {
            view.setBackgroundResource(R.drawable.hi4);
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mni, 0, 0, 0);
        } else {
            view.setBackgroundResource(R.drawable.hi_);
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mqa, 0, 0, 0);
        }
    }

    public static void setGenderText(TextView view, String gender, int age) {
        setGenderAge(view, gender, age);
    }

    public static void setImageUrl(ImageView view, String url) {
        BindingAdapters.loadImage(view, url, null);
    }

    public static void setBackgroundUrl(View view, String url) {
        BindingAdapters.setBackgroundUrl(view, url);
    }
}
