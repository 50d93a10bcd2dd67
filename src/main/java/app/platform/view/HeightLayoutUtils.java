/*
 * One-line platform wrappers: saving styleable attribute data for a CoordinatorLayout, reading a
 * MediaFormat height (-1 when absent), setting a notification delegate package, and setting a
 * RenderNode's Y rotation.
 */
package app.platform.view;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.syradex.lite.vibe.app.R;

public final class HeightLayoutUtils {
    /**
     * Passes 0 as the default style attribute and R.style.tna as the default style resource.
     */
    public static void saveStyleableData(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, R.style.tna);
    }
    public static int getHeight(MediaFormat format) { return format.getInteger("height", -1); }
    /**
     * The delegate is a fixed package name, not one supplied by the caller.
     */
    public static void setNotificationDelegate(NotificationManager notificationManager) { notificationManager.setNotificationDelegate("com.google.android.gms"); }
    public static void setRotationY(RenderNode renderNode, float rotationY) { renderNode.setRotationY(rotationY); }
}
