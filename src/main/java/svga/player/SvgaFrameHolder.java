/*
 * Wraps an SVGAVideoEntity together with a FrameTransform and a KeyToken. The transform starts at
 * unit scale. The KeyToken is built from the size of the entity's jY() collection, with a floor of
 * 1, plus the value 1.
 */
package svga.player;

import keys.KeyToken;

import com.opensource.svgaplayer.SVGAVideoEntity;

import frames.FrameInfo;

import svga.geometry.FrameTransform;

public class SvgaFrameHolder {

    public final SVGAVideoEntity videoEntity;
    public final FrameTransform transform;
    public final KeyToken dimensions;

    public SvgaFrameHolder(SVGAVideoEntity videoEntity) {
        this.videoEntity = videoEntity;

        final FrameTransform t = new FrameTransform();
        // FrameTransform scales default to 0, so both are set to 1 to keep the frame at its
        // natural size.
        t.scaleX = 1;
        t.scaleY = 1;
        this.transform = t;

        // Math.max keeps the first value at least 1: an empty collection gives 1 and three entries
        // give 3.
        this.dimensions = new KeyToken(Math.max(1, videoEntity.jY().size()), 1);
    }

    /**
     * An inner class, so each AudioEntry needs an enclosing SvgaFrameHolder, and its fields start
     * as null.
     */
    public final class AudioEntry {
        public String audioKey;
        public String audioName;
        public FrameInfo audioData;

        public AudioEntry() {
            throw null;
        }

        public AudioEntry(int unused) {
        }
    }
}
