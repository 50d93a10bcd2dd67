/*
 * Keeps ImageView drawables out of memory while views are detached. ViewAttachListener sends
 * detached image views either straight to recycleImage or weakly into pendingImages, and
 * onTrimLevel drains pendingImages under memory pressure. trackGroup either posts a
 * TagAndRecycleTask at once when MemoryMonitor.lowMemory is set, or remembers the group weakly in
 * pendingGroups; releaseGroup posts a ClearTagTask and forgets the group. recycleImage cancels the
 * view's Glide load and sets the R.id.i8d flag that recoverImage checks. All state is static and
 * shared, and only trackGroup and releaseGroup are synchronized.
 */
package app.imagerecycle;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.camera.ActivityHolder;
import com.bumptech.glide.RequestManager;
import com.syradex.lite.vibe.app.R;

import format.CharLoopHelper;
import app.lifecycle2.MemoryMonitor;
import strings.StringTable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageRecycler {
    /**
     * The static initializer sets this to false, and ViewAttachListener ignores every attach and
     * detach event unless it is true.
     */
    public static boolean ENABLE_IMAGE_RECYCLE;
    
    public final static String logTag;
    
    /**
     * Gate for trackGroup and releaseGroup; both return at once while it is false, which is how
     * the static initializer leaves it.
     */
    public static boolean active = false;
    public static ViewAttachListener attachListener;
    /**
     * ViewAttachListener reads this on detach: 3 recycles at once, 1 and 2 defer or recycle, and
     * any other value, including the initial -1, does nothing.
     */
    public static int memoryLevel = -1;

    /**
     * References are weak so that tracking never keeps a detached hierarchy alive; trackGroup
     * replaces the whole list when pruning, which is why the field is not final.
     */
    public static ArrayList<WeakReference<ViewGroup>> pendingGroups = new ArrayList<>();
    /**
     * Detached image views waiting for a severe trim callback, held weakly; recyclePendingImages
     * empties the list and ViewAttachListener removes views that reattach.
     */
    public static final ArrayList<WeakReference<ImageView>> pendingImages;
    /**
     * Running total of successful recycleImage calls, used only in its debug log line.
     */
    public static int recycledCount = 0;
    
    /**
     * Counterpart of trackGroup: posts a ClearTagTask so the tag reset runs on the MemoryMonitor
     * handler, then removes the first weak reference that points to this exact group.
     */
    public static synchronized void releaseGroup(ViewGroup group) {
        if (!active) {
            return;
        }
        // Debug output is produced only when MemoryMonitor.isReady(); the prefix is made by
        // shifting each printable character of a fixed string by a constant offset, wrapping
        // modulo 94.
        if (MemoryMonitor.isReady()) {
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int c = "srTekiWls{r>".charAt(i);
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
            Log.d(logTag, new String(chars) + group);
        }
        ((Handler) MemoryMonitor.handler.getValue()).post(new ClearTagTask(group));
        for (WeakReference<ViewGroup> groupRef : pendingGroups) {
            if (groupRef.get() == group) {
                // Removing inside the for-each is allowed only because the loop breaks right
                // after; continuing to iterate would throw ConcurrentModificationException.
                pendingGroups.remove(groupRef);
                break;
            }
        }
    }

    /**
     * Returns early unless the R.id.i8a tag is a RecycleTag and the R.id.i8d flag is Boolean true.
     */
    public static void recoverImage(ImageView view) {
        Object tag = view.getTag(R.id.i8a);
        if (MemoryMonitor.isReady()) {
            char[] chars = new char[17];
            for (int i = 0; i < 17; i++) {
                int c = "MqekiVig}gpiYxmpw".charAt(i);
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
            Log.i(new String(chars), "recovery data:" + tag + ", view:" + view);
        }
        if (tag == null || !(tag instanceof RecycleTag)) {
            if (tag != null && tag instanceof TagMarker) {
                TagMarker marker = (TagMarker) tag;
            }
            return;
        }
        // recycleImage sets R.id.i8d to true only after it has removed the drawable, so the flag
        // tells a recycled view apart from one that merely carries a RecycleTag.
        Object flag = view.getTag(R.id.i8d);
        if (flag == null || !(flag instanceof Boolean) || !(Boolean)flag) {
            return;
        }
        RecycleTag data = (RecycleTag)tag;
    }

    /**
     * onTrimLevel calls this for moderate or worse trim levels; an empty list returns before any
     * logging.
     */
    public static void recyclePendingImages() {
        if (pendingImages.isEmpty()) {
            return;
        }
        if (MemoryMonitor.isReady()) {
            char[] chars = new char[27];
            for (int i = 0; i < 27; i++) {
                int c = "vig}gpiEppHixeglMqekiZmi{w%".charAt(i);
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
            Log.d(logTag, new String(chars));
        }
        int count = 0;
        // Collected views come back null and are skipped, and count includes only views that
        // recycleImage cleared; for example, three entries with one collected and one lacking a
        // RecycleTag give a count of 1.
        for (WeakReference<ImageView> viewRef : pendingImages) {
            ImageView view = viewRef.get();
            if ((view != null) && recycleImage(view)) {
                count++;
            }
        }
        if (MemoryMonitor.isReady()) {
            char[] chars = new char[31];
            for (int i = 0; i < 31; i++) {
                int c = "vig}gpiEppHixeglMqekiZmi{w irh>".charAt(i);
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
            Log.d(logTag, new String(chars) + count);
        }
        // The list is cleared whatever the outcome, so views that were not recycled are not
        // retried on the next trim.
        pendingImages.clear();
    }
    
    /**
     * Depth-first walk that mirrors recycleGroup: nested groups recurse, only ImageViews still
     * attached to a window go to recoverImage, and other leaf views are ignored.
     */
    public static void restoreGroup(ViewGroup group) {
        if (group == null) {
            return;
        }
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (child instanceof ViewGroup) {
                restoreGroup((ViewGroup) child);
            } else if ((child instanceof ImageView) && child.isAttachedToWindow()) {
                recoverImage((ImageView) child);
            }
        }
    }
    
    /**
     * Returns true only when the view has a drawable and its R.id.i8a tag is a RecycleTag; in that
     * case the load is cancelled, the drawable is removed and R.id.i8d is set.
     */
    public static boolean recycleImage(ImageView view) {
        boolean result = false;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            Object tag = view.getTag(R.id.i8a);
            if ((tag != null) && (tag instanceof TagMarker)) {
                TagMarker marker = (TagMarker) tag;
            }
            if ((tag != null) && (tag instanceof RecycleTag)) {
                RecycleTag data = (RecycleTag) tag;
                if (MemoryMonitor.isReady()) {
                    char[] chars = new char[17];
                    for (int i = 0; i < 17; i++) {
                        int c = "MqekiVig}gpiYxmpw".charAt(i);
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
                    Log.i(new String(chars), "recycle data:" + tag);
                }
                // The RequestManager found by ActivityHolder is tried first; failing that, the
                // view's context is resolved to an Activity, and Glide is asked for a manager on
                // an application context.
                RequestManager requestManager = ActivityHolder.findManager(view);
                if (requestManager != null) {
                    requestManager.clear(view);
                } else {
                    Activity activity = null;
                    Context context = view.getContext();
                    if (context instanceof Activity) {
                        activity = (Activity)context;
                    }
                    if (activity == null) {
                        // unwrap the context until an Activity is found
                        context = view.getContext();
                        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        if (context instanceof Activity) {
                            activity = (Activity)context;
                        }
                    }
                    if (activity != null) {
                        // For a destroyed Activity no Glide clear is issued, but the drawable is
                        // still removed below.
                        if (!activity.isDestroyed()) {
                            requestManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
                            requestManager.clear(view);
                        }
                    } else {
                        // With no Activity anywhere in the wrapper chain, the code falls back to
                        // the application context of the view's own context.
                        context = view.getContext();
                        if (context != null) {
                            context = context.getApplicationContext();
                            if (context != null) {
                                requestManager = com.bumptech.glide.Glide.with(context);
                                requestManager.clear(view);
                            }
                        }
                    }
                }
                // Setting a null drawable drops the view's reference to its image even when no
                // RequestManager was reached.
                drawable = null;
                view.setImageDrawable(drawable);
                view.setTag(R.id.i8d, true);
                result = true;
            } else {
                if (MemoryMonitor.isReady()) {
                    char[] chars = new char[17];
                    for (int i = 0; i < 17; i++) {
                        int c = "MqekiVig}gpiYxmpw".charAt(i);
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
                    Log.i(new String(chars), "recycle data:" + tag + ", return");
                }
            }
        }
        // The counter and log advance only on success; a view with a null drawable returns false
        // without logging anything.
        if (result) {
            recycledCount++;
            if (MemoryMonitor.isReady()) {
                String text = StringTable.decode("vig}gpi>") + recycledCount + StringTable.decode("0 ") + view.toString();
                Log.d(logTag, text);
            }
        }
        return result;
    }

    /**
     * Used by TagAndRecycleTask; it recursively passes every attached ImageView below the group to
     * recycleImage and ignores the results, so partial recycling goes unreported.
     */
    public static void recycleGroup(ViewGroup group) {
        if (group == null) {
            return;
        }
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (child instanceof ViewGroup) {
                recycleGroup((ViewGroup) child);
            } else if ((child instanceof ImageView) && child.isAttachedToWindow()) {
                recycleImage((ImageView) child);
            }
        }
    }

    /**
     * RUNNING_MODERATE clears MemoryMonitor.lowMemory; MODERATE, RUNNING_CRITICAL and COMPLETE
     * flush pendingImages; any other level is only logged.
     */
    public static void onTrimLevel(int level) {
        if (MemoryMonitor.isReady()) {
            char[] chars = new char[13];
            for (int i = 0; i < 13; i++) {
                int c = "srXvmqQiqsv}>".charAt(i);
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
            String text = CharLoopHelper.appendChars(chars, new StringBuilder(), level);
            Log.d(logTag, text);
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
            MemoryMonitor.lowMemory = false;
        } else if ((level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) || (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
            || (level == ComponentCallbacks2.TRIM_MEMORY_MODERATE)) {
            recyclePendingImages();
        }
    }

    /**
     * Requires active; depending on MemoryMonitor.lowMemory, the group is either recycled on the
     * handler thread or queued once in pendingGroups, matched by identity.
     */
    public static synchronized void trackGroup(ViewGroup group) {
        if (!active) {
            return;
        }
        if (MemoryMonitor.isReady()) {
            char[] chars = new char[13];
            for (int i = 0; i < 13; i++) {
                int c = "srTekiLmhhir>".charAt(i);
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
            Log.d(logTag, new String(chars) + group);
        }
        if (MemoryMonitor.lowMemory) {
            ((Handler) MemoryMonitor.handler.getValue()).post(new TagAndRecycleTask(group));
            // Returning here means a group recycled under low memory is never added to
            // pendingGroups.
            return;
        }
        for (WeakReference<ViewGroup> groupRef : pendingGroups) {
            if (groupRef.get() == group) {
                return;
            }
        }
        pendingGroups.add(new WeakReference<ViewGroup>(group));
        // drop references whose groups were already collected
        if (pendingGroups.size() > 100) {
            // Example: if the add that brings the list to 101 entries finds 40 of them collected,
            // the list shrinks to 61; if more than 100 stay live, the pass repeats on every later
            // add.
            ArrayList<WeakReference<ViewGroup>> temp = new ArrayList<>();
            for (WeakReference<ViewGroup> groupRef : pendingGroups) {
                ViewGroup item = groupRef.get();
                if (item != null) {
                    temp.add(groupRef);
                }
            }
            // The field is replaced rather than filtered in place; this happens inside the
            // synchronized method, as does the iteration in releaseGroup.
            pendingGroups = temp;
        } 
    }

    static {
        // Runs once when the class loads: it builds logTag with the same character shift used for
        // the log messages and resets every flag and list, so recycling stays off until
        // ENABLE_IMAGE_RECYCLE and active are set true.
        char[] data;
        
        // initialize constant: logTag
        
        data = new char[12];
        for (int i = 0; i < 12; i++) {
            int c = "Vig}gpiYxmpw".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            data[i] = (char) c;
        }
        logTag = new String(data);
        
        ENABLE_IMAGE_RECYCLE = false;
        active = false;
        memoryLevel = -1;
        // pendingGroups repeats its field initializer here; pendingImages is final with no
        // initializer, so it must be assigned in this block.
        pendingGroups = new ArrayList<>();
        pendingImages = new ArrayList<>();
        recycledCount = 0;
    }
}
