// Stand-in for the SVGA player's SVGADynamicEntity, under the shrunk name the app imports (the
// player library is not served): the images and texts that replace an animation's slots, by slot key.
package app.download7;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;

public class DrawCallback {
    public final HashMap<String, Bitmap> dynamicImage = new HashMap<>();
    /** The text laid out for slots, by slot key (AnimEffectView's text sources). */
    public final HashMap<String, StaticLayout> dynamicTextLayout = new HashMap<>();
    /** Set when dynamicTextLayout has changed. */
    public boolean textChanged;

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }
}
