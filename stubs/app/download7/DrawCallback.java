// Stand-in for the SVGA player's SVGADynamicEntity, under the shrunk name the app imports (the
// player library is not served): the images that replace an animation's slots, by slot key.
package app.download7;

import android.graphics.Bitmap;

import java.util.HashMap;

public class DrawCallback {
    public final HashMap<String, Bitmap> dynamicImage = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }
}
