/*
 * Its constructor creates an audio-only extractor set, an amplitude filter and an input fragment,
 * each named with an embedded text that ReviewConfig decodes. It keeps no reference to any of
 * them. ClassCodeRegistry lists this class.
 */
package startup;

import app.strings.ReviewConfig;

import app.media.tracks.Bento4ExtractorSet;
import app.media.tracks.ExtractorOptions;

import pipeline.AmplitudeFilter;
import pipeline.InputFragment;

public final class MediaDefaults {
    public MediaDefaults() {
        ReviewConfig.decodeString("Eggsqter}");
        new Bento4ExtractorSet(ReviewConfig.decodeString("Eggsqter}Wsyvgi"), true, ExtractorOptions.TrackMode.ONLY_AUDIO);
        new AmplitudeFilter(ReviewConfig.decodeString("Eggsqter}EqtpmxyhiQshmjmiv"));
        new InputFragment(ReviewConfig.decodeString("Eggsqter}Gets"));
    }
}
