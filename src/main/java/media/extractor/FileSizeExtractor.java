/*
 * Extends the track extractor so that, for tracks whose type string contains one of two tokens,
 * the returned format carries an integer under one key even when the container leaves it out. The
 * value is copied from a fallback key when that key is present. Otherwise it is derived from the
 * file length recorded by prepare and the track's long value, after subtracting the share of the
 * file taken by the other tracks. prepare must therefore run first. A missing or empty file makes
 * prepare return an error before the parent opens any extractor.
 */
package media.extractor;

import android.media.MediaFormat;

import java.io.File;
import java.util.Locale;

import status.GeneralErrors;
import status.StatusCode2;
import app.strings.ReviewConfig;

public final class FileSizeExtractor
  extends MediaTrackExtractor {
  /**
   * Byte length of the file at the last prepare, or 0 when the file was missing;
   * getTrackMediaFormat reads it as the starting total.
   */
  public long fileLength;

  @Override
  public final MediaFormat getTrackMediaFormat(int track) {
    MediaFormat format = super.getTrackMediaFormat(track);
    if (format == null) {
      return null;
    } else {
      // The type string is upper-cased with Locale.ROOT, so the token checks below ignore case and
      // do not depend on the device locale.
      String typeName = format.getString(ReviewConfig.decodeString("qmqi")).toUpperCase(Locale.ROOT);
      if (typeName.contains(ReviewConfig.decodeString("EYHMS")) || typeName.contains(ReviewConfig.decodeString("ZMHIS"))) {
        if (format.containsKey(ReviewConfig.decodeString("fmxvexi"))) {
          return format;
        } else if (format.containsKey(ReviewConfig.decodeString("qe|1fmxvexi"))) {
          // Copies the fallback value into the primary key; execution then falls through to the
          // final return of format.
          format.setInteger(ReviewConfig.decodeString("fmxvexi"), format.getInteger(ReviewConfig.decodeString("qe|1fmxvexi")));
        } else if (format.containsKey(ReviewConfig.decodeString("hyvexmsrYw"))) {
          long trackLong;
          if (!format.containsKey(ReviewConfig.decodeString("hyvexmsrYw"))) {
            trackLong = 0L;
          } else {
            trackLong = format.getLong(ReviewConfig.decodeString("hyvexmsrYw"));
          }

          // Skipping zero and negative values keeps the division further down from dividing by
          // zero.
          if (trackLong <= 0L) {
            return format;
          } else {
            long remaining = fileLength;
            int count = getTrackCount();
            if (count > 1) {
              // subtract the share of the file taken by the other tracks
              for (int c = 0; c < count; ++c) {
                if (c != track) {
                  MediaFormat other = super.getTrackMediaFormat(c);
                  int size = 0;
                  boolean sizeOk = false;
                  if (other.containsKey(ReviewConfig.decodeString("fmxvexi"))) {
                    size = other.getInteger(ReviewConfig.decodeString("fmxvexi"));
                    sizeOk = true;
                  } else if (other.containsKey(ReviewConfig.decodeString("qe|1fmxvexi"))) {
                    size = other.getInteger(ReviewConfig.decodeString("qe|1fmxvexi"));
                    sizeOk = true;
                  }

                  if (sizeOk) {
                    long otherLong;
                    if (!other.containsKey(ReviewConfig.decodeString("hyvexmsrYw"))) {
                      otherLong = 0L;
                    } else {
                      otherLong = other.getLong(ReviewConfig.decodeString("hyvexmsrYw"));
                    }

                    // Each other track's share is its size times its long value, divided by 8 and
                    // by a million. For example, 60,000,000 × 128,000 gives 960,000 to subtract.
                    remaining -= (long) size * otherLong / 8L / 1000L / 1000L;
                  }
                }
              }
            }

            // Continuing the example, a file of 10,000,000 leaves 9,040,000, and with trackLong
            // 256,000 this gives 9,040,000 × 8,000,000 / 256,000 = 282,500,000.
            long computed = remaining * 8000000L / trackLong;
            int computedValue = (int) computed;
            // The key name is built by moving each character code from 33 to 127 within a 94-value
            // cycle starting at 33; other characters pass through as they are.
            char[] chars = new char[7];
            for (int n = 0; n < 7; n++) {
              int c = "fmxvexi".charAt(n);
              // shift printable characters back into place
              if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                  shifted += 94;
                }
                c = shifted + 33;
              }
              chars[n] = (char) c;
            }
            format.setInteger(new String(chars), computedValue);
            return format;
          }
        } else {
          return format;
        }
      } else {
        return format;
      }
    }
    return format;
  }

  @Override
  public final StatusCode2 prepare(String path) {
    File file = new File(path);
    long len = 0L;
    if (file.exists()) {
      len = file.length();
    }

    fileLength = len;
    // A missing or empty file returns an error without calling super.prepare, so this call opens
    // no extractor.
    return len <= 0L ?
        GeneralErrors.ERROR_TIMEOUT
        :
        super.prepare(path);
  }
}
