/*
 * Drives per-image recycling from window attach and detach events, and acts only when
 * ImageRecycler.ENABLE_IMAGE_RECYCLE is true and the view is an ImageView. On attach it passes the
 * view to ImageRecycler.recoverImage and drops it from pendingImages, so a later trim cannot clear
 * a visible image. On detach it uses ImageRecycler.memoryLevel and MemoryMonitor.lowMemory to
 * decide whether to recycle the view at once or queue it weakly. Exceptions from either path are
 * caught and logged under ImageRecycler.logTag.
 */
package app.imagerecycle;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.DB;

import app.lifecycle2.MemoryMonitor;

import java.lang.ref.WeakReference;

// Recovers images when attached and recycles (or defers) them when detached.
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    
    @Override
    public void onViewAttachedToWindow(View view) {
        try {
            if (ImageRecycler.ENABLE_IMAGE_RECYCLE && (view instanceof ImageView)) {
                ImageRecycler.recoverImage((ImageView)view);
                if (!ImageRecycler.pendingImages.isEmpty()) {
                    for (WeakReference<ImageView> poolViewRef : ImageRecycler.pendingImages) { 
                        ImageView poolView = poolViewRef.get();
                        if (poolView == view) {
                            // Only the first matching entry is removed, and the immediate break
                            // avoids ConcurrentModificationException; a view that was queued twice
                            // keeps its second entry.
                            ImageRecycler.pendingImages.remove(poolViewRef);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            char[] chars = new char[26];
            for (int i = 0; i < 26; i++) {
                int c = "srZmi{ExxeglihXs[mrhs{0 i>".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Log.e(ImageRecycler.logTag, new String(chars) + e.getMessage(), e);
        }
    }
    
    @Override
    public void onViewDetachedFromWindow(View view) {
        try {
            if (ImageRecycler.ENABLE_IMAGE_RECYCLE && view instanceof ImageView) {
                // level 3: recycle at once; levels 1 and 2: recycle now under low memory or defer
                if (ImageRecycler.memoryLevel == 3) {
                    ImageRecycler.recycleImage((ImageView) view);
                } else if ((ImageRecycler.memoryLevel == 1)
                        || (ImageRecycler.memoryLevel == 2)) {
                    // This flag records whether the view was already recycled; at level 2 it stays
                    // false, so the view is queued even under low memory.
                    boolean reused = false;
                    if (MemoryMonitor.lowMemory) {
                        if (ImageRecycler.memoryLevel == 1) {
                            ImageRecycler.recycleImage((ImageView)view);
                            reused = true;
                        }
                    }
                    if (!reused) {
                        // A queued view is recycled only when onTrimLevel receives a moderate or
                        // worse level, and it leaves the queue without being recycled if it
                        // reattaches first.
                        ImageRecycler.pendingImages.add(new WeakReference<ImageView>((ImageView)view));
                    }
                }
            }
        } catch (Exception e) {
            // The detach failure message comes from its own fixed string, with each character
            // mapped through DB.hW instead of the inline subtraction used on attach.
            char[] chars = new char[28];
            for (int i = 0; i < 28; i++) {
                int c = "srZmi{HixeglihJvsq[mrhs{0 i>".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Log.e(ImageRecycler.logTag, new String(chars) + e.getMessage(), e);
        }
    }
}
