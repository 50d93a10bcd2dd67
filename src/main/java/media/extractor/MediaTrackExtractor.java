/*
 * Wraps Android MediaExtractor as a sample source. One shared extractor answers track count and
 * format queries, while prepare opens a separate extractor per track, each with just its own track
 * selected, and keeps them in tracks by index. read pulls one sample per call, records its time
 * and flags in the TrackState, then advances. One track, chosen in prepare by its type, can be
 * shifted by an offset: setOffset stores it with a signed ramp step, seek moves that track's start
 * by the offset and restarts the ramp, and getSampleTime phases the shift in sample by sample
 * without letting the reported time go backwards.
 */
package media.extractor;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.LinkedHashMap;

import status.GeneralErrors;
import status.StatusCode2;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import audio.timing.TimeStamp;

public class MediaTrackExtractor
  implements SampleSource, Tag
{

  /**
   * Per-track reading state: a dedicated extractor plus the time and flags of the sample most
   * recently read from it.
   */
  public static final class TrackState
      implements Tag
  {
    public final int index;
    public final TimeStamp timeStamp = new TimeStamp(0L);
    public final TimeStamp duration = new TimeStamp(0L);
    public MediaExtractor trackExtractor = null;
    public int flags = 0;

    public TrackState(int index)
    {
      this.index = index;
    }
  }

  /**
   * Raw map from Integer track index to TrackState, filled in index order by openTracks and
   * emptied by releaseTracks.
   */
  public final LinkedHashMap tracks = new LinkedHashMap();
  /**
   * Shared extractor for track count and format queries; null before prepare, after release, and
   * after a prepare that threw.
   */
  public MediaExtractor extractor = null;
  /**
   * Holds the time most recently returned by getSampleTime; each call returns this same instance,
   * so a caller that keeps it must copy the value.
   */
  public final TimeStamp offset = new TimeStamp(0L);
  /**
   * Last adjusted time reported for the offset track; it acts as a floor so that track's time
   * never decreases, and seek resets it to 0.
   */
  public final TimeStamp lastTimeAdjust = new TimeStamp(0L);
  /**
   * Offset stored by setOffset; while it is zero, getSampleTime skips the adjustment entirely.
   */
  public final TimeStamp offsetDelta = new TimeStamp(0L);
  public final TimeStamp seekTime = new TimeStamp(0L);
  public final TimeStamp adjust = new TimeStamp(0L);
  /**
   * Signed per-sample ramp step set by setOffset; its sign follows the sign of offsetDelta.
   */
  public final TimeStamp rate = TimeStamp.fromSeconds(0L);
  /**
   * Reads of the offset track since the last seek, counted even when a read returns no sample.
   */
  public long samplesRead = 0L;
  /**
   * Index of the track the offset applies to; it stays -1 when prepare finds no matching track,
   * and -1 never equals a track key.
   */
  public int offsetTrackIndex = -1;

  public final void releaseTracks() {
    LinkedHashMap tracks = this.tracks;

    for(TrackState track : (Collection<TrackState>)tracks.values()) {
      MediaExtractor e = track.trackExtractor;
      if (e == null) {
        continue;
      }

      e.release();
      track.trackExtractor = null;
    }

    this.tracks.clear();
  }

  @Override
  public final TimeStamp getSampleDuration(int track) {
    LinkedHashMap tracks = this.tracks;
    Integer index = track;
    TrackState trackObj = (TrackState)tracks.get(index);
    // An unknown track gets a fresh zero TimeStamp; a known one gets the TrackState's own duration
    // object rather than a copy.
    return trackObj == null ? new TimeStamp(0L) : trackObj.duration;
  }

  @Override
  public final int getSampleFlags(int track) {
    LinkedHashMap tracks = this.tracks;
    Integer index = track;
    TrackState trackObj = (TrackState)tracks.get(index);
    return trackObj == null ? 0 : trackObj.flags;
  }

  @Override
  public final TimeStamp getSampleTime(int track) {
    LinkedHashMap tracks = this.tracks;
    Integer index = track;
    TrackState trackObj = (TrackState)tracks.get(index);
    if (trackObj == null) {
      return new TimeStamp(0L);
    } else {
      TimeStamp current = this.offset;
      TimeStamp source = trackObj.timeStamp;
      // Starts from the raw time of the last sample read on this track.
      current.value = source.value;
      // spread the offset over the samples read and keep the time from going backwards
      if (this.offsetDelta.value != 0L && track == this.offsetTrackIndex) {
        // The shift grows by rate.value per sample read and is capped at offsetDelta. For example,
        // with rate.value 10 and offsetDelta.value 25, three reads give 30, which is capped to 25.
        this.adjust.value = rate.value * samplesRead;
        if (Math.abs(adjust.value) > Math.abs(offsetDelta.value)) {
          this.adjust.value = this.offsetDelta.value;
        }

        offset.subtract(this.adjust);
        // A negative floor is raised to zero, so the adjusted time reported here is never below
        // zero.
        if (lastTimeAdjust.isNegative()) {
          lastTimeAdjust.value = 0L;
        }

        TimeStamp offsetAdjusted = this.offset;
        if (offsetAdjusted.isBefore(lastTimeAdjust)) {
          offsetAdjusted.value = lastTimeAdjust.value;
        }

        lastTimeAdjust.value = offsetAdjusted.value;
      }

      return this.offset;
    }
  }

  @Override
  public final int getTrackCount() {
    MediaExtractor e = this.extractor;
    return e == null ? 0 : e.getTrackCount();
  }

  @Override
  public MediaFormat getTrackMediaFormat(int track) {
    MediaExtractor e = this.extractor;
    return e == null ? null : e.getTrackFormat(track);
  }

  @Override
  public StatusCode2 prepare(String path) {
    try {
      MediaExtractor created = new MediaExtractor();
      // Assigned before setDataSource so that openTracks and the loop below can use it; the catch
      // block resets it to null.
      this.extractor = created;
      created.setDataSource(path);
      // A false result means some per-track extractor could not select its track; openTracks has
      // already released the ones it opened.
      if (!this.openTracks(path)) {
        return GeneralErrors.ERROR_OUT_OF_MEMORY;
      }

      // Picks the first track whose type equals one of two values; the break ignores any later
      // matches.
      for(int i = 0; i < this.getTrackCount(); ++i) {
        MediaFormat format = this.extractor.getTrackFormat(i);
        if (format.containsKey(ReviewConfig.decodeString("qmqi"))) {
          String typeName = format.getString(ReviewConfig.decodeString("qmqi"));
          if (!TextUtils.isEmpty(typeName)
              && (typeName.equals(ReviewConfig.decodeString("zmhis3ezg")) || typeName.equals(ReviewConfig.decodeString("zmhis3lizg")))) {
            this.offsetTrackIndex = i;
            break;
          }
        }
      }

      return StatusCode2.SUCCESS;
    } catch (Exception ex) {
      ex.printStackTrace();
      this.extractor = null;
      return GeneralErrors.ERROR_INVALID_ARG;
    }
  }

  @Override
  public final int read(int track, ByteBuffer buffer, int unused) {
    LinkedHashMap tracks = this.tracks;
    Integer index = track;
    TrackState state = (TrackState)tracks.get(index);
    if (state == null) {
      return 0;
    } else {
      // Counted before reading, so a read that returns no sample still advances the ramp in
      // getSampleTime.
      if (track == this.offsetTrackIndex) {
        ++this.samplesRead;
      }

      // Reads into the buffer from position 0; a negative result means no sample was available,
      // and the state is left untouched.
      int res = state.trackExtractor.readSampleData(buffer, 0);
      if (res >= 0) {
        long sampleTime = state.trackExtractor.getSampleTime();
        // Time and flags are captured before advance because advance moves the extractor on to the
        // next sample.
        state.timeStamp.setMillis(sampleTime);
        state.flags = state.trackExtractor.getSampleFlags();
        state.trackExtractor.advance();
      }

      return res;
    }
  }

  @Override
  public final void release() {
    try {
      MediaExtractor e = this.extractor;
      if (e != null) {
        e.release();
      }

      // Per-track extractors are freed after the shared one, and the finally block nulls extractor
      // even if a release throws.
      this.releaseTracks();
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      this.extractor = null;
    }
  }

  @Override
  public final boolean seek(int track, TimeStamp timestamp, int seekMode) {
    LinkedHashMap tracks = this.tracks;
    Integer index = track;
    TrackState trackstate = (TrackState)tracks.get(index);
    if (trackstate == null) {
      return false;
    } else {
      seekTime.value = timestamp.value;
      if (track == this.offsetTrackIndex) {
        // For the offset track the seek lands later by offsetDelta, clamped at 0, and the ramp
        // restarts with no floor.
        seekTime.add(offsetDelta);
        if (seekTime.isNegative()) seekTime.value = 0L;

        samplesRead = 0L;
        lastTimeAdjust.value = 0L;
      }

      // The target is converted with toMillis, and seekMode is passed through unchanged to
      // MediaExtractor.seekTo.
      trackstate.trackExtractor.seekTo(seekTime.toMillis(), seekMode);
      return true;
    }
  }

  @Override
  public final boolean setOffset(TimeStamp offset) {
    // Stores the offset and picks a ramp step of -10, 10 or 0 seconds to match its sign; a zero
    // offset turns the adjustment off.
    this.offsetDelta.value = offset.value;
    if (this.offsetDelta.isNegative()) {
      this.rate.setSeconds(-10L);
    } else {
      TimeStamp rate;
      if (offset.isPositive()) {
        rate = this.rate;
        rate.setSeconds(10L);
      } else {
        rate = this.rate;
        rate.setSeconds(0L);
      }
    }

    return true;
  }

  public final boolean openTracks(String path) {
    boolean ok = true;

    for(int i = 0; i < this.extractor.getTrackCount(); ++i) {
      TrackState trackstate = new TrackState(i);
      // Each track gets its own extractor on the same path, so tracks can be read and seeked
      // independently.
      trackstate.trackExtractor = new MediaExtractor();

      try {
        trackstate.trackExtractor.setDataSource(path);
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      int trackIndex = trackstate.index;
      // An index outside this extractor's track count stops the loop and marks the whole open as
      // failed.
      if (trackIndex < 0 || trackIndex >= trackstate.trackExtractor.getTrackCount()) {
        ok = false;
      } else {
        trackstate.trackExtractor.selectTrack(trackstate.index);
        ok = true;
      }

      if (!ok) {
        break;
      }

      this.tracks.put(i, trackstate);
    }

    if (!ok) {
      // On failure every track already stored is released and the map is emptied, so no partial
      // set is kept.
      this.releaseTracks();
    }

    return ok;
  }
}
