/*
 * Runnable that ImageRecycler.releaseGroup posts to the MemoryMonitor handler to undo a group's
 * recycled state. If the group's R.id.i89 tag is Boolean true, it resets the tag to false and
 * passes the group to ImageRecycler.restoreGroup. Any Throwable is caught and logged under
 * ImageRecycler.logTag, with a message built character by character from a fixed string.
 */
package app.imagerecycle;

import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.R;

public final class ClearTagTask implements Runnable {
    public final ViewGroup group;
    
    public ClearTagTask(ViewGroup group) {
        this.group = group;
    }
    
    @Override
    public void run() {
        try {
            Object tag = group.getTag(R.id.i89);
            // The instanceof test on the first read means the Boolean cast on the second read
            // cannot fail when the tag is unset or is of another type.
            if ((tag instanceof Boolean) && (boolean)group.getTag(R.id.i89)) {
                group.setTag(R.id.i89, false);
                // Only groups that TagAndRecycleTask had marked true get here, so releasing a
                // group that was never recycled does nothing.
                ImageRecycler.restoreGroup(group);
            }
        } catch (Throwable e) {
            char[] chars = new char[17];
            for (int i = 0; i < 17; i++) {
                int c = "vigsziv}Zmi{Kvsyt".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Log.e(ImageRecycler.logTag, new String(chars), e);
        }
    }
}
