/*
 * Activity that hosts a ChatMessageFragment inside its own layout. It sets a title string and
 * back-icon click handling, and draws edge to edge.
 */
package app.home.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui5.BaseActivity;

import chat.ChatMessageFragment;

import com.syradex.lite.vibe.app.R;

import app.dialog.SwitchClickListener;

public final class FragmentHostActivity extends BaseActivity {
    public static final int DEFAULT_PAGE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.ocj;
    }

    @Override
    public final void initData() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A fragment transaction object is built on the support fragment manager. It receives the
        // container R.id.fr9 and the ChatMessageFragment class, then kg is called on it.
        androidx.fragment.app.g transaction = new androidx.fragment.app.g(supportFragmentManager);
        transaction.cN(R.id.fr9, transaction.dx(null, ChatMessageFragment.class), null);
        transaction.kg();
    }

    @Override
    public final void initViews() {
        TextView textView = (TextView) findViewById(R.id.ijo);
        ImageView imageView = (ImageView) findViewById(R.id.lex);
        // Both views are null-checked, so the layout may leave either one out without crashing.
        if (textView != null) {
            textView.setText(R.string.nhv);
        }
        if (imageView != null) {
            // The click handler gets this activity plus the int 0, which SwitchClickListener uses
            // to pick its action.
            imageView.setOnClickListener(new SwitchClickListener(this, 0));
        }
    }

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }
}
