/*
 * Binds a root whose single looked-up child is a ViewPager2Recyclerview: the constructor hands it
 * to the base, clears its tag, stores this binding in the root's R.id.fxh tag and calls jY, which
 * sets the flags to 1 and then calls pw. m3 returns true for any id and hv false for any change.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public final class ViewPagerRecyclerBinding extends RecyclerLayoutBinding {
    /**
     * Every bit is set at first; the constructor's jY call turns it into 1.
     */
    public long dirtyFlags = -1L;

    public ViewPagerRecyclerBinding(View view, eI component) {
        super(component, view, (ViewPager2Recyclerview) kg_2.kg(component, view, 1, null, null)[0]);
        recyclerView.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int field, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }
}
