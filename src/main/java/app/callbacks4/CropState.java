/*
 * Plain mutable holder for an aspect ratio and three integers named w, x and y.
 */
package app.callbacks4;

import android.util.Rational;

public final class CropState {
    public Rational aspectRatio;
    public int w;
    public int x;
    public int y;
}
