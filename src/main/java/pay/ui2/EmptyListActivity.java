/*
 * Abstract list screen on top of BasePayActivity that fixes the layout and, right after the base
 * onCreate, links a vertical RecyclerView to an empty view whose message the subclass supplies.
 */
package pay.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.paysdk.pay.widget.EmptyRecyclerView;
import com.syradex.lite.vibe.app.R;

public abstract class EmptyListActivity extends BasePayActivity {


    public EmptyRecyclerView recyclerView;

    @Override
    public final int getLayoutId() {
        return R.layout.pns;
    }


    public abstract int getEmptyMessageRes();

    /**
     * The layout must contain the message view, because setText is called on it without a null
     * check. A layout without it causes a crash here.
     */
    public void setupViews() {
        recyclerView = findViewById(R.id.i7i);
        View emptyView = findViewById(R.id.l0r);
        TextView messageView = findViewById(R.id.l0n);
        messageView.setText(getEmptyMessageRes());
        TextView labEmpty = findViewById(R.id.l0s);
        if (titleView != null) {
            titleView.setText(R.string.sz4);
        }
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        // The empty view is linked after the layout manager is set. EmptyRecyclerView then decides
        // when to show it.
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so setContentView has already inflated the layout that the
        // lookups need.
        setupViews();
    }
}
