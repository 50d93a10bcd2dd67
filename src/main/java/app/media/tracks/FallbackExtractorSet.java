package app.media.tracks;

import media.extractor.PcmTrackSource;

import java.util.ArrayList;

public final class FallbackExtractorSet extends ExtractorSet {
    public FallbackExtractorSet(String path, boolean auto, Listener listener) {
        super(path, auto, listener);
    }

    /**
     * Holds a single PcmTrackSource, newly created on every call.
     */
    @Override
    public final ArrayList createExtractors() {
        ArrayList list = new ArrayList();
        list.add(new PcmTrackSource());
        return list;
    }
}
