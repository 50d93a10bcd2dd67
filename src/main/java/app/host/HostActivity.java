/*
 * Provides a base activity that swaps HostFragment instances into one fixed container view and
 * marks its window secure when created. A static initializer builds the shared log tag from an
 * encoded character array before any instance exists. replaceFragment logs any failure under that
 * tag rather than throwing to its caller.
 */
package app.host;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.DB;
import androidx.fragment.app.FragmentManager;

import app.store.Logger;

public class HostActivity extends AppCompatActivity {

    public static final Logger.LogTag TAG;

    static {
        char[] cs = new char[20];
        for (int i = 0; i < 20; i++) {
            // Only printable ASCII codes 33 to 126 are transformed; other characters, such as
            // spaces, are copied unchanged.
            int charAt = "FewiJvekqirxEgxmzmx}".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative result is lifted by 94 before the offset of 33 is added back, keeping
                // the code inside the printable range.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        TAG = new Logger.LogTag(new String(cs));
    }

    /**
     * 将 Fragment 替换到当前 Activity 的容器中
     *
     * @param fragment host fragment
     */
    public final void replaceFragment(HostFragment fragment) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.g transaction = new androidx.fragment.app.g(supportFragmentManager);
            transaction.cN(com.syradex.lite.vibe.app.R.id.lzz, fragment, null);
            transaction.i5(true, true);
            // Forces pending transactions on the manager to run now, instead of on a later pass of
            // the main loop.
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps this window's content off non-secure displays
        // such as screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
