package app.media.tracks;

import media.extractor.BitrateFillingExtractor;

import java.util.ArrayList;

public final class ProbeExtractorSet extends ExtractorSet {
    public ProbeExtractorSet(String path, boolean auto, Listener listener) {
        super(path, auto, listener);
    }

    /**
     * Holds only a BitrateFillingExtractor; the list and the extractor are new on every call.
     */
    @Override
    public final ArrayList createExtractors() {
        ArrayList list = new ArrayList();
        list.add(new BitrateFillingExtractor());
        return list;
    }
}
