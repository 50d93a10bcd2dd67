package app.media.tracks;

import com.sydatro.Infrastructure.media.core.engine.media.extractor.Bento4MediaExtractor;
import media.extractor.MediaTrackExtractor;

import java.util.ArrayList;

public final class Bento4ExtractorSet extends ExtractorSet {
    public Bento4ExtractorSet(String path, boolean auto, Listener listener) {
        super(path, auto, listener);
    }

    /** The Bento4 extractor first, then the track extractor. */
    @Override
    public final ArrayList createExtractors() {
        // Each call builds a fresh list and fresh extractors, so callers may change the list
        // without affecting later calls.
        ArrayList list = new ArrayList();
        list.add(new Bento4MediaExtractor());
        list.add(new MediaTrackExtractor());
        return list;
    }
}
