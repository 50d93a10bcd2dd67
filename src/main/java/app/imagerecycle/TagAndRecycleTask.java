package app.imagerecycle;

import android.view.ViewGroup;

import com.syradex.lite.vibe.app.R;

// Marks the group as recycled and releases the images inside it.
public final class TagAndRecycleTask implements Runnable {
    public final ViewGroup group;
    
    public TagAndRecycleTask(ViewGroup group) {
        this.group = group;
    }
    
    @Override
    public void run() {
        try {
            // The flag is set before recycling so that a later ClearTagTask sees true and restores
            // the group.
            group.setTag(R.id.i89, true);
            ImageRecycler.recycleGroup(group);
        } catch (Throwable ignore) {
        }
    }
}
