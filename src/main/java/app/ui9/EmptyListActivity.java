/*
 * Base for list screens that show a placeholder view while the list has no items. onCreate runs
 * ResultActivity's setup, which inflates the fixed layout, and then initViews binds the list,
 * placeholder, empty text and message views from that layout. A subclass supplies only the string
 * resource shown in the empty state.
 */
package app.ui9;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.widget.EmptyRecyclerView;

public abstract class EmptyListActivity extends ResultActivity {
    public TextView messageView;
    public EmptyRecyclerView recyclerView;

    public abstract int getEmptyMessage();

    @Override
    public final int getLayoutResId() {
        return R.layout.pok;
    }

    /**
     * Calls with null or empty text are ignored, as are calls made before initViews has set
     * messageView.
     */
    public final void setMessage(String str) {
        TextView textView = this.messageView;
        if (textView != null && !TextUtils.isEmpty(str)) {
            textView.setText(str);
        }
    }

    public void initViews() {
        this.recyclerView = (EmptyRecyclerView) findViewById(R.id.i7i);
        View findViewById = findViewById(R.id.lqp);
        ((TextView) findViewById(R.id.lj0)).setText(getEmptyMessage());
        this.messageView = (TextView) findViewById(R.id.iwj);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(R.string.sxu);
        }
        // Orientation 1 is vertical, and false keeps the normal item order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The view found above becomes the empty view, so the list itself shows or hides it.
        this.recyclerView.setEmptyView(findViewById);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }
}
