// Stand-in for the SVGA player's parser under its plain name (the player library is not
// served): the parser of cD, with the asset call by name.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser extends cD {
    public SVGAParser(Context context) {
        super(context);
    }

    public final void decodeFromAssets(String assetName, cD.aK callback) {
        cD.u(this, assetName, callback);
    }
}
