/*
 * Contract that reports orientation and returns an int from two ints, a placeable and a direction.
 */
package app.camera.layout;

public interface MeasureSource extends Jj.Yh {
    boolean isVertical();

    int measureLines(int i, int i2, aAP.Vc placeable, aVv.kz direction);
}
