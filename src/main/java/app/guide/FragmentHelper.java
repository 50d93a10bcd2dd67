/*
 * Shows or refreshes a single tagged child fragment inside a parent fragment. The static
 * initializer builds the tag once by passing each printable character through DB.hW and wrapping
 * it back into 33..126. showFragment reuses the fragment already registered under that tag by
 * replacing its arguments; otherwise it adds a new MatchCallFragment under the tag. In both cases
 * it commits the transaction at the end.
 */
package app.guide;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import logging.Logger;
import app.experience2.MatchCallFragment;
import app.game.LayoutUtils;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

import java.io.Serializable;

public final class FragmentHelper {
    public static boolean shown;
    public static final String fragmentTag;

    static {
        char[] chars = new char[13];
        for (int idx = 0; idx < 13; idx++) {
            int code = "QexglJvekqirx".charAt(idx);
            // Only characters from 33 to 127 are transformed; any other character is copied
            // unchanged. A negative result from DB.hW is wrapped by adding 94 before 33 is added
            // back.
            if (code <= 127 && code >= 33) {
                int wrapped = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (wrapped < 0) {
                    wrapped += 94;
                }
                code = wrapped + 33;
            }
            chars[idx] = (char) code;
        }
        fragmentTag = new String(chars);
    }

    public static void showFragment(Fragment parentFragment, String scenario, Serializable data) {
        FragmentManager fm = parentFragment.getChildFragmentManager();
        androidx.fragment.app.g transaction = new androidx.fragment.app.g(fm);
        String tag = FragmentHelper.fragmentTag;
        // The lookup uses the same tag that the add path registers, so repeated calls find the
        // earlier instance instead of stacking another copy.
        Fragment existing = fm.findFragmentByTag(tag);

        Bundle args = new Bundle();
        args.putString(ReviewConfig.decodeString("erglsvXek"), scenario);
        args.putSerializable(ReviewConfig.decodeString("te}Wgiri"), data);

        LayoutUtils.putStringConcat("gyvvirx gligoih xek > ", scenario, Logger.INSTANCE, tag);

        // When a fragment is found, it receives the fresh arguments in place of the old ones, and
        // no second instance is created.
        if (existing != null) {
            existing.setArguments(args);
            transaction.kJ(existing);
        } else {
            transaction.aK(R.id.l43, MatchCallFragment.class, args, tag);
        }
        transaction.i5(true, true);
    }
}
