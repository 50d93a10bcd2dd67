/*
 * Implements DeviceRenderLayer on the platform android.view.RenderNode. Property setters forward
 * straight to the node. The layer keeps its own copy of left, top, right and bottom, so width and
 * height come from those fields without querying the node. record swaps a recording canvas into
 * the shared CanvasHolder, runs the draw block and puts the old canvas back; drawInto then replays
 * the recorded node onto a display-list canvas. Shadow colours take effect only on API 28 and
 * above.
 */
package app.platform.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

import androidx.compose.ui.platform.AndroidComposeView;

import app.graphics.CanvasHolder;
import app.graphics.CompositingStrategies;
import app.graphics.DrawScope;
import app.graphics.GraphicsPath;

public final class ComposeRenderLayer implements DeviceRenderLayer {
    /**
     * Static across all instances; after the first construction completes it stays false for the
     * process.
     */
    public static boolean sFirstInit = true;
    /**
     * Mirrors the last value passed to setClipToBounds; getClipToBounds returns this field, not
     * the node's value.
     */
    public boolean clipToBounds;
    public final RenderNode renderNode;
    /**
     * Cached bounds; change them only through setLeftTopRightBottom or the offset methods, so they
     * stay equal to the node's.
     */
    public int top, left, right, bottom;

    public ComposeRenderLayer(AndroidComposeView androidComposeView) {
        this.renderNode = RenderNode.create("Compose", androidComposeView);
        // One-time pass over every node property, done only for the first instance.
        if (sFirstInit) {
            // Each property is written back with its own current value, so the node ends unchanged
            // apart from clip-to-bounds off, zero bounds, a released display list and layer type
            // 0.
            this.renderNode.setScaleX(this.renderNode.getScaleX());
            this.renderNode.setScaleY(this.renderNode.getScaleY());
            this.renderNode.setTranslationX(this.renderNode.getTranslationX());
            this.renderNode.setTranslationY(this.renderNode.getTranslationY());
            this.renderNode.setElevation(this.renderNode.getElevation());
            this.renderNode.setRotation(this.renderNode.getRotation());
            this.renderNode.setRotationX(this.renderNode.getRotationX());
            this.renderNode.setRotationY(this.renderNode.getRotationY());
            this.renderNode.setCameraDistance(this.renderNode.getCameraDistance());
            this.renderNode.setPivotX(this.renderNode.getPivotX());
            this.renderNode.setPivotY(this.renderNode.getPivotY());
            this.renderNode.setClipToOutline(this.renderNode.getClipToOutline());
            this.renderNode.setClipToBounds(false);
            this.renderNode.setAlpha(this.renderNode.getAlpha());
            this.renderNode.isValid();
            this.renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            this.renderNode.offsetLeftAndRight(0);
            this.renderNode.offsetTopAndBottom(0);
            // Shadow colour accessors exist only from API 28.
            if (Build.VERSION.SDK_INT >= 28) {
                ShadowColorUtils.setAmbientShadowColor(this.renderNode, ShadowColorUtils.getAmbientShadowColor(this.renderNode));
                ShadowColorUtils.setSpotShadowColor(this.renderNode, ShadowColorUtils.getSpotShadowColor(this.renderNode));
            }
            // The display-list release goes through a helper chosen by API level, one for 24 and
            // above and one for older releases.
            if (Build.VERSION.SDK_INT >= 24) {
                DisplayListReleaseApi24.release(this.renderNode);
            } else {
                DisplayListReleaseLegacy.release(this.renderNode);
            }
            this.renderNode.setLayerType(0);
            this.renderNode.setHasOverlappingRendering(this.renderNode.hasOverlappingRendering());
            // Cleared last, so an exception partway through leaves the pass to repeat on the next
            // instance.
            sFirstInit = false;
        }
    }

    @Override
    public final void setAlpha(float f) {
        this.renderNode.setAlpha(f);
    }

    @Override
    public final void setScaleX(float f) {
        this.renderNode.setScaleX(f);
    }

    @Override
    public final void setScaleY(float f) {
        this.renderNode.setScaleY(f);
    }

    @Override
    public final void setTranslationX(float f) {
        this.renderNode.setTranslationX(f);
    }

    @Override
    public final void setTranslationY(float f) {
        this.renderNode.setTranslationY(f);
    }

    @Override
    public final void setShadowElevation(float f) {
        this.renderNode.setElevation(f);
    }

    @Override
    public final void setRotationZ(float f) {
        this.renderNode.setRotation(f);
    }

    @Override
    public final void setRotationX(float f) {
        this.renderNode.setRotationX(f);
    }

    @Override
    public final void setRotationY(float f) {
        this.renderNode.setRotationY(f);
    }

    /**
     * The node receives the negated value, so a positive distance arrives as negative.
     */
    @Override
    public final void setCameraDistance(float f) {
        this.renderNode.setCameraDistance(-f);
    }

    @Override
    public final void setPivotX(float f) {
        this.renderNode.setPivotX(f);
    }

    @Override
    public final void setPivotY(float f) {
        this.renderNode.setPivotY(f);
    }

    @Override
    public final void setClipToOutline(boolean z) {
        this.renderNode.setClipToOutline(z);
    }

    @Override
    public final void setOutline(Outline outline) {
        this.renderNode.setOutline(outline);
    }

    @Override
    public final boolean getClipToBounds() {
        return this.clipToBounds;
    }

    @Override
    public final void setClipToBounds(boolean z) {
        this.clipToBounds = z;
        this.renderNode.setClipToBounds(z);
    }

    /**
     * Releases the node's display list through the API-specific helper, the same call the
     * first-instance pass makes.
     */
    @Override
    public final void applyLayerDepth() {
        if (Build.VERSION.SDK_INT >= 24) {
            DisplayListReleaseApi24.release(this.renderNode);
        } else {
            DisplayListReleaseLegacy.release(this.renderNode);
        }
    }

    /**
     * Order matters here. start opens a canvas sized to the cached width and height, and the
     * holder's native canvas is swapped to it. Any clip is saved and restored around drawBlock so
     * it does not outlast the recording. The previous native canvas is then put back so later
     * drawing through the holder reaches its original target, and end closes the recording. A draw
     * block that throws skips both restores.
     */
    @Override
    public final void record(CanvasHolder canvasHolder, GraphicsPath clipPath, LayerDrawBlock drawBlock) {
        DisplayListCanvas recordingCanvas = this.renderNode.start(getWidth(), getHeight());
        Canvas previousCanvas = canvasHolder.getCanvas().getNativeCanvas();
        canvasHolder.getCanvas().setNativeCanvas(recordingCanvas);
        DrawScope drawScope = canvasHolder.getCanvas();
        if (clipPath != null) {
            drawScope.save();
            PathClipper.clip(drawScope, clipPath);
        }
        drawBlock.invoke(drawScope);
        if (clipPath != null) {
            drawScope.restore();
        }
        canvasHolder.getCanvas().setNativeCanvas(previousCanvas);
        this.renderNode.end(recordingCanvas);
    }

    @Override
    public final int getBottom() {
        return this.bottom;
    }

    @Override
    public final int getLeft() {
        return this.left;
    }

    @Override
    public final int getRight() {
        return this.right;
    }

    /**
     * Derived from cached bounds: top 10 and bottom 60 give 50.
     */
    @Override
    public final int getHeight() {
        return this.bottom - this.top;
    }

    @Override
    public final int getWidth() {
        return this.right - this.left;
    }

    /**
     * Shifts both cached edges and the node by i, so width is unchanged: left 10, right 110 and i
     * 5 give 15 and 115.
     */
    @Override
    public final void offsetLeftAndRight(int i) {
        this.left += i;
        this.right += i;
        this.renderNode.offsetLeftAndRight(i);
    }

    @Override
    public final void offsetTopAndBottom(int i) {
        this.top += i;
        this.bottom += i;
        this.renderNode.offsetTopAndBottom(i);
    }

    /**
     * Unlike setCompositingStrategy, this always turns overlapping rendering on and returns the
     * node's result.
     */
    @Override
    public final boolean setHasOverlappingRendering() {
        return this.renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Has no effect on this layer.
     */
    @Override
    public final void noop() {
    }

    /**
     * Updates the cached bounds first, then the node, and returns the node's result.
     */
    @Override
    public final boolean setLeftTopRightBottom(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this.renderNode.setLeftTopRightBottom(left, top, right, bottom);
    }

    /**
     * Strategy 1 uses layer type 2, a hardware layer, with overlapping on; strategy 2 uses no
     * layer with overlapping off; any other value uses no layer with overlapping on.
     */
    @Override
    public final void setCompositingStrategy(int i) {
        if (CompositingStrategies.isEqual(i, 1)) {
            this.renderNode.setLayerType(2);
            this.renderNode.setHasOverlappingRendering(true);
        } else if (CompositingStrategies.isEqual(i, 2)) {
            this.renderNode.setLayerType(0);
            this.renderNode.setHasOverlappingRendering(false);
        } else {
            this.renderNode.setLayerType(0);
            this.renderNode.setHasOverlappingRendering(true);
        }
    }

    @Override
    public final int getTop() {
        return this.top;
    }

    @Override
    public final boolean clipToOutline() {
        return this.renderNode.getClipToOutline();
    }

    @Override
    public final float getAlpha() {
        return this.renderNode.getAlpha();
    }

    @Override
    public final float getElevation() {
        return this.renderNode.getElevation();
    }

    @Override
    public final void getMatrix(Matrix matrix) {
        this.renderNode.getMatrix(matrix);
    }

    @Override
    public final boolean isValid() {
        return this.renderNode.isValid();
    }

    /**
     * canvas must be a DisplayListCanvas, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void drawInto(Canvas canvas) {
        ((DisplayListCanvas) canvas).drawRenderNode(this.renderNode);
    }

    /**
     * Below API 28 the colour is dropped silently; the same holds for the ambient setter.
     */
    @Override
    public final void setSpotShadowColor(int i) {
        if (Build.VERSION.SDK_INT >= 28) {
            ShadowColorUtils.setSpotShadowColor(this.renderNode, i);
        }
    }

    @Override
    public final void setAmbientShadowColor(int i) {
        if (Build.VERSION.SDK_INT >= 28) {
            ShadowColorUtils.setAmbientShadowColor(this.renderNode, i);
        }
    }
}
