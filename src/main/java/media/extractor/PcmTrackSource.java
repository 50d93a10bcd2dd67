/*
 * Serves one uncompressed wave file as a single-track sample source, reading raw bytes straight
 * from the file channel in whole-frame chunks. prepare opens the WaveReader, copies its format,
 * and records the data duration as endTime and one sample period as step. A positive offset from
 * setOffset moves seeks forward into the file. A negative offset makes read return zeroed silence
 * before the data. After the data ends, read keeps padding with silence until position reaches
 * endTime and then returns -1. position and sampleDuration, both updated by read, drive
 * getSampleTime.
 */
package media.extractor;

import android.media.MediaFormat;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import format.AudioFormat;

import status.StatusCode2;
import status.StreamErrors;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import audio.timing.AudioTimeUtils;
import audio.timing.TimeStamp;

import wav.WaveReader;

public final class PcmTrackSource
  implements SampleSource, Tag
{

    // объект с форматом аудио
    public final AudioFormat format = new AudioFormat();

    /**
     * Owns the file stream and header; prepare opens it and release closes it.
     */
    public final WaveReader reader = new WaveReader();

    /**
     * Shift set by setOffset: it is added to seek targets and read start times, and subtracted
     * from elapsed time to give position.
     */
    public final TimeStamp offset = new TimeStamp(0L);

    /**
     * Scratch value: the read start time plus one step, tested for lying before the start of the
     * data.
     */
    public final TimeStamp sampleStart = new TimeStamp(0L);

    public final TimeStamp seekTarget = new TimeStamp(0L);

    /**
     * Duration of the chunk last returned by read; getSampleTime subtracts it from position.
     */
    public final TimeStamp sampleDuration = new TimeStamp(0L);

    /**
     * Duration of the whole data chunk, computed once in prepare.
     */
    public final TimeStamp sampleBase = new TimeStamp(0L);

    /**
     * Time at which read stops padding with silence and returns -1.
     */
    public final TimeStamp endTime = new TimeStamp(0L);

    /**
     * Scratch value: the length of silence to produce, then replaced by the time actually
     * produced.
     */
    public final TimeStamp chunkTime = new TimeStamp(0L);

    /**
     * Elapsed reader time copied after each successful read.
     */
    public final TimeStamp chunkDuration = new TimeStamp(0L);

    // шаг
    public final TimeStamp step = new TimeStamp(0L);

    // сэмпл тайм
    public final TimeStamp sampleTime = new TimeStamp(0L);

    // позиция
    public final TimeStamp position = new TimeStamp(0L);


    @Override
    public final int getTrackCount() {
	return 1;
    }


    @Override
    public final MediaFormat getTrackMediaFormat(int track) {
	if (track != 0) {
	    // Any index other than 0 throws, with a message built by the same character rotation that
	    // seek uses.
	    char[] chars = new char[18];
	    for (int n = 0; n < 18; n++) {
		int c = "{ez srp} sri xvego".charAt(n);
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
	    String message = new String(chars);
	    throw new IllegalArgumentException(message);
	}
	// Builds the format from the wave header's rate and channel count and adds the PCM encoding
	// mapped from the sample format.
	MediaFormat format = MediaFormat.createAudioFormat(
	    ReviewConfig.decodeString("eyhms3ve{"),
	    reader.header.sampleRate,
	    reader.header.channelCount
	);
	format.setInteger(
	    ReviewConfig.decodeString("tgq1irgshmrk"),
	    AudioFormat.toPcmEncoding(reader.format.sampleFormat)
	);
	return format;
    }


    @Override
    public final StatusCode2 prepare(String path) {
	try {
	    // A failed open is returned as is, leaving format and endTime unchanged.
	    StatusCode2 result = reader.open(path);
	    if (!result.isSuccess()) {
		return result;
	    }
	    AudioFormat waveFormat = reader.format;
	    AudioFormat.copy(format, waveFormat);
	    // Converts the data chunk size into a duration, which becomes endTime.
	    AudioTimeUtils.samplesToTime(
		reader.dataSize,
		format,
		sampleBase
	    );
	    endTime.value = sampleBase.value;
	    // One sample period; for example, 1,000,000,000 / 44,100 truncates to 22,675.
	    step.value = 1000000000L / format.sampleRate;
	} catch (Exception e) {
	    e.printStackTrace();
	    // Any exception while opening or converting is reported as
	    // StreamErrors.ERROR_STREAM_CLOSED.
	    return StreamErrors.ERROR_STREAM_CLOSED;
	}
	return StatusCode2.SUCCESS;
    }


    @Override
    public final int read(int track, ByteBuffer buffer, int unused) {
	// The chunk starts at position shifted by offset. If it is still negative one step later, the
	// chunk lies before the data and is filled with silence.
	sampleStart.value = position.value;
	sampleStart.add(offset);
	chunkTime.value = sampleStart.value;
	sampleStart.add(step);
	if (sampleStart.isNegative()) {
	    // The silence length is the distance to zero; for example, -50,000 gives 50,000, which
	    // fillSilence then limits to the buffer.
	    chunkTime.value = Math.abs(chunkTime.value);
	    int silenceLength = fillSilence(chunkTime, buffer);
	    AudioTimeUtils.samplesToTime(silenceLength, format, chunkTime);
	    position.add(chunkTime);
	    sampleDuration.value = chunkTime.value;
	    return silenceLength;
	}
	WaveReader reader = this.reader;
	int waveResult = -1;
	try {
	    long filePosition = reader.stream.getChannel().position();
	    long end = reader.dataSize + reader.header.dataOffset;
	    // Once the channel is past the end of the data chunk, nothing more is read from the file.
	    if (filePosition >= end) {
		waveResult = -1;
	    } else {
		int capacity = buffer.capacity();
		AudioFormat readerFormat = reader.format;
		// For a 4,096-byte buffer of 16-bit stereo at 44,100 Hz this gives 2,048 samples and 1,024
		// frames, but the round trip through the rate truncates to 1,023 frames, so 4,092 bytes
		// are read.
		long frames = capacity / readerFormat.sampleFormat.bytesPerSample();
		long channels = readerFormat.channelCount;
		long scaled = frames / channels * 1000000000L;
		long rate = readerFormat.sampleRate;
		// read only whole frames that fit into the buffer
		int toRead = (int) Math.min(end - filePosition,
		    (int) (scaled / rate * rate / 1000000000L * channels * readerFormat.sampleFormat.bytesPerSample()));
		((Buffer) buffer).rewind();
		((Buffer) buffer).limit(toRead);
		// Reads into the buffer from index 0 up to toRead, advancing the channel's own position.
		waveResult = reader.stream.getChannel().read(buffer);
		if (waveResult > 0) {
		    AudioTimeUtils.samplesToTime(waveResult, reader.format, reader.readDuration);
		} else {
		    reader.readDuration.value = 0L;
		}
		reader.lastDuration.value = reader.readDuration.value;
		// A full read adds its duration to elapsed; a short read means the data ended, so elapsed
		// jumps to the total.
		if (waveResult == toRead) {
		    reader.elapsed.add(reader.lastDuration);
		} else {
		    reader.elapsed.value = reader.totalDuration.value;
		}
	    }
	} catch (Exception e) {
	    // An exception before the channel read leaves waveResult at -1, so it is handled like the
	    // end of the data.
	    e.printStackTrace();
	}
	if (waveResult > 0) {
	    sampleDuration.value = this.reader.lastDuration.value;
	    chunkDuration.value = this.reader.elapsed.value;
	    // position is the reader's elapsed time minus offset, so with a positive offset it runs
	    // behind the file time.
	    position.value = chunkDuration.value;
	    position.subtract(offset);
	    return waveResult;
	} else {
	    // After the data, position moves one step and silence pads the remainder up to endTime;
	    // reaching endTime ends the stream with -1.
	    position.add(step);
	    if (position.isAtLeast(endTime)) {
		return -1;
	    }
	    chunkTime.value = endTime.value - position.value;
	}
	int silenceLength = fillSilence(chunkTime, buffer);
	// Zero bytes of silence, such as a gap shorter than one frame, also ends the stream.
	if (silenceLength == 0) {
	    return -1;
	}
	AudioTimeUtils.samplesToTime(silenceLength, format, chunkTime);
	position.add(chunkTime);
	sampleDuration.value = chunkTime.value;
	return silenceLength;
    }


    @Override
    public final int getSampleFlags(int track) {
	return 0;
    }


    @Override
    public final TimeStamp getSampleTime(int track) {
	// position already points past the last chunk, so subtracting its duration gives the chunk's
	// start; the same sampleTime object is returned every time.
	position.subtractTo(sampleDuration, sampleTime);
	return sampleTime;
    }


    @Override
    public final TimeStamp getSampleDuration(int track) {
	return sampleDuration;
    }


    @Override
    public final void release() {
	WaveReader reader = this.reader;
	try {
	    FileInputStream stream = reader.stream;
	    if (stream != null) {
		stream.close();
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    // Nulling the stream in finally makes a second release skip the close.
	    reader.stream = null;
	}
    }


    @Override
    public final boolean seek(int track, TimeStamp timestamp, int mode) {
	switch (track) {
	    case 0:
		seekTarget.value = timestamp.value;
		// The offset shifts the file position, and a target before the start is clamped to 0.
		seekTarget.add(offset);
		if (seekTarget.isNegative()) {
		    seekTarget.value = 0L;
		}
		position.value = seekTarget.value;
		try {
		    // position is set before this call, so it keeps the target even when the seek throws
		    // and false is returned.
		    reader.seek(seekTarget);
		} catch (IOException e) {
		    e.printStackTrace();
		    return false;
		}
		return true;
	    default:
		char[] chars = new char[18];
		for (int n = 0; n < 18; n++) {
		    int c = "{ez srp} sri xvego".charAt(n);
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
		String message = new String(chars);
		throw new IllegalArgumentException(message);
	}
    }


    @Override
    public final boolean setOffset(TimeStamp offset) {
	// Copies only the value; it takes effect on the next seek or read, and no other state is
	// reset.
	this.offset.value = offset.value;
	return true;
    }


    public final int fillSilence(TimeStamp duration, ByteBuffer buffer) {
	// Takes a frame-aligned count from AudioTimeUtils, caps it at the buffer limit and rounds it
	// down to whole frames; for example, 1,001 with 4-byte frames gives 1,000.
	int count = (int) AudioTimeUtils.alignToFrame(duration, format);
	count = Math.min(count, buffer.limit());
	int frameSize = format.sampleFormat.bytesPerSample() * format.channelCount;
	count = count / frameSize * frameSize;
	ByteBufferHelper.zeroBuffer(buffer, 0, count);
	return count;
    }
}
