/*
 * Holds font-loading state for an animation drawable: an asset manager taken from the callback's
 * view context, two empty maps, a mutable pair and a suffix string set once in the constructor.
 */
package app.animation.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.strings.StringTable.ReviewConfig;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

public final class FontAssetLoader {
   public final AssetManager assets;
   public final HashMap cache;
   public final HashMap fonts;
   public final MutablePair helper;
   public String suffix;

   public FontAssetLoader(Drawable.Callback callback) {
      this.helper = new MutablePair();
      this.cache = new HashMap<>();
      this.fonts = new HashMap<>();
      this.suffix = ReviewConfig.decodeString("2xxj");
      AssetManager assetManager;
      // A callback that is not a View gives no context, so a warning is logged and assets stays
      // null; callers must cope with a null asset manager.
      if (!(callback instanceof View)) {
         Logger.warning(ReviewConfig.decodeString("PsxxmiHve{efpi qywx fi mrwmhi sj e zmi{ jsv mqekiw xs {svo2"));
         assetManager = null;
      } else {
         assetManager = ((View)callback).getContext().getAssets();
      }

      this.assets = assetManager;
   }
}
