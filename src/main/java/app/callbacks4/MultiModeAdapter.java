/*
 * Implements several single-method callback interfaces in one class so that one instance can stand
 * in for any of them. The mode set at construction matters only for transform and fromBundle,
 * where it chooses between two delegates; the other methods behave the same for every mode. Each
 * method casts or forwards its input directly, so callers must pass the types the delegate
 * expects.
 */
package app.callbacks4;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.aK;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.syradex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.syradex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;
import com.netease.nimlib.biz.quickcomment.e;
import com.netease.nimlib.database.base.b;
import com.netease.nimlib.util.a_2;
import com.netease.nimlib.util.f;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.List;
import java.util.Map;

import function.Mapper;

public final class MultiModeAdapter implements Mapper, Bundleable.Creator, ExtractorsFactory, Id3Decoder.FramePredicate, NumberPicker.Formatter, f.a, a_2.a {
        /**
         * Read only by transform and fromBundle.
         */
        public final int mode;

        public MultiModeAdapter(int mode) {
            this.mode = mode;
        }

        @Override // com.netease.nimlib.p.f.a
        public Object transform(Object obj) {
            // Mode 6 passes the input as an IMMessageImpl to e.u. Every other mode passes it as a
            // String to b.aK, so a non-String input throws ClassCastException.
            switch (this.mode) {
                case 6:
                    return e.u((IMMessageImpl) obj);
                default:
                    return b.aK((String) obj);
            }
        }

        @Override // function.Mapper
        public Object apply(Object obj) {
            // Ignores the list and always yields null. TakePictureFunction chains this after
            // allAsList, so the picture future completes with null once every stage future
            // succeeds.
            List list = (List) obj;
            ImageCaptureController.State state = ImageCaptureController.IDLE;
            return null;
        }

        @Override // com.google.android.exoplayer2.Bundleable.Creator
        public Bundleable fromBundle(Bundle bundle) {
            // Mode 1 rebuilds an ExoPlaybackException from the bundle; every other mode rebuilds
            // PlaybackParameters.
            switch (this.mode) {
                case 1:
                    return ExoPlaybackException.u(bundle);
                default:
                    return PlaybackParameters.u(bundle);
            }
        }

        @Override // com.syradex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker.Formatter
        public String format(int i2) {
            MultiModeAdapter formatter = DateTimePicker.TWO_DIGIT_FORMATTER;
            // Any value below 10 gets a leading "0": 7 gives "07" and 12 gives "12". Negatives
            // also take the prefix, so -3 gives "0-3".
            String s = String.valueOf(i2);
            return i2 < 10 ? text.Strings.concat("0", s) : s;
        }

        @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
        public Extractor[] createExtractors() {
            // The extractor list comes entirely from PsExtractor.u; mode plays no part.
            return PsExtractor.u();
        }

        @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
        public boolean evaluate(int i2, int i3, int i4, int i5, int i6) {
            // Forwards all five frame-header values unchanged to Id3Decoder.u.
            return Id3Decoder.u(i2, i3, i4, i5, i6);
        }

        @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
        public Extractor[] createExtractors(Uri uri, Map map) {
            // Passes this adapter itself, together with the uri and response headers, to aK.u.
            return aK.u(this, uri, map);
        }
}
