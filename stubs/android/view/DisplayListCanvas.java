package android.view;

/*
 * Stand-in for the platform's hidden android.view.DisplayListCanvas (API 23 to 28), which the
 * SDK the build compiles against no longer holds. A plain canvas over a bitmap: what is drawn
 * between RenderNode.start and end is kept as that node's picture.
 */

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DisplayListCanvas extends Canvas {
    final Bitmap bitmap;

    DisplayListCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    /** Draws the node's recorded picture at its position, with its alpha. */
    public void drawRenderNode(RenderNode node) {
        Bitmap picture = node.picture;
        if (picture == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAlpha(Math.round(node.getAlpha() * 255));
        drawBitmap(picture, node.left, node.top, paint);
    }
}
