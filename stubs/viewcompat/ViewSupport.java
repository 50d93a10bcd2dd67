/*
 * Stand-in for the map of views to their property animators that androidx.core.view.ViewCompat
 * keeps (sViewPropertyAnimatorMap, private in the served androidx.core). Like that field it
 * starts out null; the served ViewCompat.animate keeps its own.
 */
package viewcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap;

    private ViewSupport() {
    }
}
