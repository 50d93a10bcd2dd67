/*
 * Header binding built on MainContentBinding from a seven-slot view array. kg_2.kg fills the array
 * from includes (three tagged layouts in slots 1 to 3) and viewIds (slots 4 to 6), and the private
 * constructor casts each slot to the type its superclass expects. Own dirty bits are 1 for the
 * subtitle, 2 for the actions, 4 for the details panel and 8 from jY. fR, fg, jY and nN also fan
 * out to the nested artwork, progress and controls bindings, always in that order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ProfileHeaderBinding2 extends MainContentBinding {
    /**
     * Seven slots, indexes 0 to 6, matching the count passed to kg_2.kg in the public constructor.
     */
    public static final kg_2.cD includes = new kg_2.cD(7);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Tags match by position the slots 1, 2 and 3 and the layouts jwq, jwt and jwn in the u
        // call below.
        String[] includeTags = {StringTable.decode("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc589=4:<946"),
                StringTable.decode("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc5;;5;7<:;4"),
                StringTable.decode("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc5959997:;;")};
        includes.u(0, new int[]{1, 2, 3}, new int[]{R.layout.jwq, R.layout.jwt, R.layout.jwn}, includeTags);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lc7, 4);
        viewIds.put(R.id.lvl, 5);
        viewIds.put(R.id.lvj, 6);
    }

    public ProfileHeaderBinding2(View rootView, eI component) {
        // Gathers every view into an array first, so the private constructor can cast each slot
        // before calling super.
        this(rootView, component, kg_2.kg(component, rootView, 7, includes, viewIds));
    }

    private ProfileHeaderBinding2(View rootView, eI component, Object[] bindings) {
        // Mapping of slots to arguments: slot 0 to the root ConstraintLayout, 4 to an ImageView, 3
        // to a LinearLayoutBinding, 2 to an AbstractPanelBinding, 5 to an ImageView, 6 to a View
        // and 1 to a TitleTextBinding7. A layout that yields other types fails with
        // ClassCastException.
        super(component, rootView,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[4],
                (LinearLayoutBinding) bindings[3],
                (AbstractPanelBinding) bindings[2],
                (ImageView) bindings[5],
                (View) bindings[6],
                (TitleTextBinding7) bindings[1]);
        root.setTag(null);
        // Each nested binding that is present gets sK pointing back to this header.
        if (controls != null) {
            controls.sK = this;
        }
        if (progress != null) {
            progress.sK = this;
        }
        if (artwork != null) {
            artwork.sK = this;
        }
        rootView.setTag(R.id.fxh, this);
        // Runs last, so flag 8 and the nested resets happen only after the links and tags are in
        // place.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when own flags are zero; the first dirty nested binding short-circuits the
        // checks.
        if (artwork.fR()) {
            return true;
        }
        if (progress.fR()) {
            return true;
        }
        if (controls.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Nested bindings run al only after this binding's flags have been cleared.
        artwork.al();
        progress.al();
        controls.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Routing: local field 0 goes to onChangeSubtitleView (flag 1), 1 to
        // onChangeOptionsActions (flag 2), 2 to the details panel (flag 4), and any other id
        // returns false. For example, local field 2 with field 0 ORs in 4 and returns true, while
        // field 1 changes nothing and returns false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                AbstractPanelBinding details = (AbstractPanelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            LinearLayoutBinding actions = (LinearLayoutBinding) object;
            return onChangeOptionsActions(fieldId);
        }
        TitleTextBinding7 subtitle = (TitleTextBinding7) object;
        return onChangeSubtitleView(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assignment, not OR, so flags 1, 2 and 4 are replaced by 8 before the three nested
            // bindings are reset.
            dirtyFlags = 8L;
        }
        artwork.jY();
        progress.jY();
        controls.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Every variable id reports true and nothing is stored.
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        // The superclass receives the owner before artwork, progress and controls do.
        super.nN(lifecycleOwner);
        artwork.nN(lifecycleOwner);
        progress.nN(lifecycleOwner);
        controls.nN(lifecycleOwner);
    }

    public final boolean onChangeOptionsActions(int fieldId) {
        // Only fieldId 0 marks the actions dirty; any other field leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitleView(int fieldId) {
        // Same rule as for the actions, with flag 1 for the subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
