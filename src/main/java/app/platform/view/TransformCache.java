/*
 * Caches a 4x4 transform and its inverse for a target of type T, built by transformBlock into a
 * reused android Matrix. invalidate marks both values dirty. calculateMatrix rebuilds only when
 * dirty, and calculateInverseMatrix refreshes the matrix first, so callers must invalidate
 * whenever the target's transform changes. Before any invalidate, both return the identity arrays
 * without calling the block.
 */
package app.platform.view;

import android.graphics.Matrix;

import app.dispatch.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.graphics.MatrixConversions;

public final class TransformCache<T> {
    public Matrix cachedMatrix;
    public final float[] inverseValues = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    /**
     * False when the last rebuilt matrix could not be inverted.
     */
    public boolean inverseValid = true;
    public boolean isIdentity = true;
    public final float[] matrixValues = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    public boolean matrixDirty;
    public boolean inverseDirty;
    public final Function2<T, Matrix, Unit> transformBlock;

    public TransformCache(Function2<? super T, ? super Matrix, Unit> function2) {
        this.transformBlock = (Function2<T, Matrix, Unit>) function2;
    }

    public final float[] calculateMatrix(T t) {
        if (!this.matrixDirty) {
            return this.matrixValues;
        }
        Matrix matrix = this.cachedMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.cachedMatrix = matrix;
        }
        this.transformBlock.invoke(t, matrix);
        MatrixConversions.copyToArray(matrix, this.matrixValues);
        this.matrixDirty = false;
        this.isIdentity = ComposeUtils.isIdentityMatrix(this.matrixValues);
        // The returned array is this cache's own storage and is overwritten on the next rebuild.
        return this.matrixValues;
    }

    public final float[] calculateInverseMatrix(T t) {
        if (this.inverseDirty) {
            this.inverseValid = ComposeUtils.invertMatrix4x4(calculateMatrix(t), this.inverseValues);
            this.inverseDirty = false;
        }
        if (this.inverseValid) {
            return this.inverseValues;
        }
        // Null signals a matrix with no inverse, such as one with a zero scale.
        return null;
    }

    public final void invalidate() {
        this.matrixDirty = true;
        this.inverseDirty = true;
    }
}
