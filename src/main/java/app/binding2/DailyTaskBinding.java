/*
 * Inflates the daily_task layout and looks up its nine views by id once, in the constructor, so
 * callers reach them as final fields. Because the constructor is private, inflate is the only way
 * to build it. The binding observes no fields and accepts no variables, so its rebind hooks do
 * nothing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

/**
 * Binding of layout daily_task (generated code): the daily task dialog's views, found by id.
 * The layout binds no variables.
 */
public final class DailyTaskBinding extends kg_2 {
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final RecyclerView listView;
    public final TextView emptyTextView;
    public final TextView captionText;
    public final ImageView iconView;

    private DailyTaskBinding(View root) {
        // Zero local fields and no binding component, so the base has nothing to observe.
        super(root, 0, null);
        this.avatarView = root.findViewById(R.id.avatar_view);
        this.badgeView = root.findViewById(R.id.badge_view);
        this.primaryText = root.findViewById(R.id.primary_text);
        this.secondaryText = root.findViewById(R.id.secondary_text);
        this.tertiaryText = root.findViewById(R.id.tertiary_text);
        this.listView = root.findViewById(R.id.list_view);
        this.emptyTextView = root.findViewById(R.id.empty_text_view);
        this.captionText = root.findViewById(R.id.caption_text);
        this.iconView = root.findViewById(R.id.icon_view);
    }

    public static DailyTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards only when asked, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.daily_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DailyTaskBinding(root);
    }

    // The layout binds no expressions, so there is never anything pending to apply.
    @Override
    public void fg() {
    }

    @Override
    public boolean fR() {
        return false;
    }

    @Override
    public void jY() {
    }

    @Override
    public boolean m3(int variableId, Object value) {
        // Returns false for every variable id, which reports any variable set here as not handled.
        return false;
    }
}
