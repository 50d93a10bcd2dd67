/*
 * Abstract base binding that holds a single AutoFitSurfaceView and watches no local fields.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.internal.widget.AutoFitSurfaceView;

public abstract class SurfaceBinding extends androidx.databinding.kg_2 {

    public final AutoFitSurfaceView surfaceView;

    public SurfaceBinding(
            Object bindingComponent,
            View view,
            AutoFitSurfaceView surfaceView
    ) {

        // Passes 0 local fields, so no observable is tracked at this level.
        super(view, 0, bindingComponent);

        this.surfaceView = surfaceView;
    }
}
