// Stand-in for the nine-patch helper library the app used (not served): builds a NinePatchDrawable
// from a bitmap, reading the 1-pixel marker border of a raw nine-patch image when there is one.
package ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class NinePatchHelper {
    private static final int MARKER = 0xFF000000;
    private static final int NO_COLOR = 1;

    private NinePatchHelper() {
    }

    /** True when the bitmap carries a raw nine-patch border: black or clear marks on all four edges, clear corners. */
    public static boolean isNinePatchBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 3 || height < 3) {
            return false;
        }
        if (!isClear(bitmap.getPixel(0, 0)) || !isClear(bitmap.getPixel(width - 1, 0))
                || !isClear(bitmap.getPixel(0, height - 1)) || !isClear(bitmap.getPixel(width - 1, height - 1))) {
            return false;
        }
        boolean top = false;
        boolean left = false;
        for (int x = 1; x < width - 1; x++) {
            int topPixel = bitmap.getPixel(x, 0);
            int bottomPixel = bitmap.getPixel(x, height - 1);
            if (!isMark(topPixel) || !isMark(bottomPixel)) {
                return false;
            }
            top |= topPixel == MARKER;
        }
        for (int y = 1; y < height - 1; y++) {
            int leftPixel = bitmap.getPixel(0, y);
            int rightPixel = bitmap.getPixel(width - 1, y);
            if (!isMark(leftPixel) || !isMark(rightPixel)) {
                return false;
            }
            left |= leftPixel == MARKER;
        }
        return top && left;
    }

    /**
     * A bitmap with a compiled chunk keeps it; a raw nine-patch is cut from its border, which gives
     * the stretch areas and the padding; any other bitmap stretches as a whole.
     */
    public static NinePatchDrawable createDrawable(Context context, Bitmap bitmap) {
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
        }
        if (!isNinePatchBitmap(bitmap)) {
            int[] xDivs = {0, bitmap.getWidth()};
            int[] yDivs = {0, bitmap.getHeight()};
            Rect padding = new Rect();
            return new NinePatchDrawable(context.getResources(), bitmap, chunk(xDivs, yDivs, padding), padding, null);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        int[] column = new int[height];
        bitmap.getPixels(row, 0, width, 0, 0, width, 1);
        bitmap.getPixels(column, 0, 1, 0, 0, 1, height);
        int[] xDivs = divs(row);
        int[] yDivs = divs(column);
        bitmap.getPixels(row, 0, width, 0, height - 1, width, 1);
        bitmap.getPixels(column, 0, 1, width - 1, 0, 1, height);
        int[] horizontal = span(row);
        int[] vertical = span(column);
        Rect padding = new Rect();
        if (horizontal != null) {
            padding.left = horizontal[0];
            padding.right = width - 2 - horizontal[1];
        }
        if (vertical != null) {
            padding.top = vertical[0];
            padding.bottom = height - 2 - vertical[1];
        }
        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, width - 2, height - 2);
        return new NinePatchDrawable(context.getResources(), content, chunk(xDivs, yDivs, padding), padding, null);
    }

    private static boolean isClear(int pixel) {
        return pixel >>> 24 == 0;
    }

    private static boolean isMark(int pixel) {
        return pixel == MARKER || isClear(pixel);
    }

    /** Start and end (exclusive) of each marked run along an edge, inside the border. */
    private static int[] divs(int[] edge) {
        List<Integer> divs = new ArrayList<>();
        boolean inRun = false;
        for (int i = 1; i < edge.length - 1; i++) {
            boolean marked = edge[i] == MARKER;
            if (marked != inRun) {
                divs.add(i - 1);
                inRun = marked;
            }
        }
        if (inRun) {
            divs.add(edge.length - 2);
        }
        int[] result = new int[divs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = divs.get(i);
        }
        return result;
    }

    /** First and last-plus-one marked position along a padding edge, inside the border; null when unmarked. */
    private static int[] span(int[] edge) {
        int[] divs = divs(edge);
        if (divs.length == 0) {
            return null;
        }
        return new int[]{divs[0], divs[divs.length - 1]};
    }

    /** The serialized Res_png_9patch chunk that NinePatch reads. */
    private static byte[] chunk(int[] xDivs, int[] yDivs, Rect padding) {
        int colors = (xDivs.length + 1) * (yDivs.length + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors)).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) colors);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
