// Stand-in for the SVGA player's parsed animation (the player library is not served). It keeps
// the bytes the parser read; no frames are decoded, as no SVGA renderer is rebuilt here.
package com.opensource.svgaplayer;

import java.util.Collections;
import java.util.List;

public class SVGAVideoEntity {
    public final byte[] data;
    public final String cacheKey;
    public boolean antiAlias = true;

    public SVGAVideoEntity(byte[] data, String cacheKey) {
        this.data = data;
        this.cacheKey = cacheKey;
    }

    /** Sets anti-aliasing for drawing. */
    public final void pw(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    /** The sprites of the animation: none, as nothing is decoded. */
    public final List<Object> jY() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity(" + cacheKey + ", " + data.length + " bytes)";
    }
}
