/*
 * Only the bounds, alpha and recorded bitmap affect drawing here; every other property is merely
 * stored for its getter, unlike the platform node, whose renderer applies elevation shadows,
 * clipping, outline and the transform when it draws.
 */
package android.view;

/*
 * Stand-in for the platform's hidden android.view.RenderNode (API 23 to 28), which the SDK the
 * build compiles against no longer holds (its successor is android.graphics.RenderNode). A plain
 * stand-in: it keeps the node's bounds and properties and the picture recorded between start and
 * end, which DisplayListCanvas.drawRenderNode draws. Only the members ComposeRenderLayer calls.
 */

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Outline;

public final class RenderNode {
    final String name;
    Bitmap picture;
    int left;
    int top;
    int right;
    int bottom;
    private float alpha = 1f;
    private float elevation;
    private float translationX;
    private float translationY;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotation;
    private float rotationX;
    private float rotationY;
    private float pivotX;
    private float pivotY;
    private float cameraDistance;
    private boolean clipToBounds = true;
    private boolean clipToOutline;
    private boolean overlappingRendering = true;
    private int layerType;
    private int spotShadowColor = 0xff000000;
    private int ambientShadowColor = 0xff000000;
    private Outline outline;

    private RenderNode(String name) {
        this.name = name;
    }

    public static RenderNode create(String name, View owningView) {
        return new RenderNode(name);
    }

    public DisplayListCanvas start(int width, int height) {
        return new DisplayListCanvas(Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888));
    }

    public void end(DisplayListCanvas canvas) {
        picture = canvas.bitmap;
    }

    public boolean isValid() {
        return picture != null;
    }

    public boolean setLeftTopRightBottom(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return true;
    }

    public boolean offsetLeftAndRight(int offset) {
        left += offset;
        right += offset;
        return offset != 0;
    }

    public boolean offsetTopAndBottom(int offset) {
        top += offset;
        bottom += offset;
        return offset != 0;
    }

    /** The node's transform: translation, then rotation and scale about the pivot. */
    public void getMatrix(Matrix matrix) {
        // Unlike the platform node, rotationX, rotationY and cameraDistance are left out of this
        // matrix, so a node rotated in 3D reports only its 2D scale, rotation and translation
        // here.
        matrix.reset();
        matrix.postScale(scaleX, scaleY, pivotX, pivotY);
        matrix.postRotate(rotation, pivotX, pivotY);
        matrix.postTranslate(translationX, translationY);
    }

    public boolean setOutline(Outline outline) {
        this.outline = outline;
        return true;
    }

    public boolean setLayerType(int layerType) {
        this.layerType = layerType;
        return true;
    }

    public boolean hasOverlappingRendering() {
        return overlappingRendering;
    }

    public boolean setHasOverlappingRendering(boolean value) {
        overlappingRendering = value;
        return true;
    }

    public boolean setClipToBounds(boolean value) {
        clipToBounds = value;
        return true;
    }

    public boolean getClipToOutline() {
        return clipToOutline;
    }

    public boolean setClipToOutline(boolean value) {
        clipToOutline = value;
        return true;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean setAlpha(float value) {
        alpha = value;
        return true;
    }

    public float getElevation() {
        return elevation;
    }

    public boolean setElevation(float value) {
        elevation = value;
        return true;
    }

    public float getTranslationX() {
        return translationX;
    }

    public boolean setTranslationX(float value) {
        translationX = value;
        return true;
    }

    public float getTranslationY() {
        return translationY;
    }

    public boolean setTranslationY(float value) {
        translationY = value;
        return true;
    }

    public float getScaleX() {
        return scaleX;
    }

    public boolean setScaleX(float value) {
        scaleX = value;
        return true;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean setScaleY(float value) {
        scaleY = value;
        return true;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean setRotation(float value) {
        rotation = value;
        return true;
    }

    public float getRotationX() {
        return rotationX;
    }

    public boolean setRotationX(float value) {
        rotationX = value;
        return true;
    }

    public float getRotationY() {
        return rotationY;
    }

    public boolean setRotationY(float value) {
        rotationY = value;
        return true;
    }

    public float getPivotX() {
        return pivotX;
    }

    public boolean setPivotX(float value) {
        pivotX = value;
        return true;
    }

    public float getPivotY() {
        return pivotY;
    }

    public boolean setPivotY(float value) {
        pivotY = value;
        return true;
    }

    public float getCameraDistance() {
        return cameraDistance;
    }

    public boolean setCameraDistance(float value) {
        cameraDistance = value;
        return true;
    }

    public int getSpotShadowColor() {
        return spotShadowColor;
    }

    public boolean setSpotShadowColor(int color) {
        spotShadowColor = color;
        return true;
    }

    public int getAmbientShadowColor() {
        return ambientShadowColor;
    }

    public boolean setAmbientShadowColor(int color) {
        ambientShadowColor = color;
        return true;
    }
}
