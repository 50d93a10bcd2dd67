/*
 * Declares the operations an audio encoder offers: preparing for an AudioFormat, encoding from one
 * ByteBuffer into another, segment and timestamp handling, flushing, draining and release, most of
 * them returning an int.
 */
package encoding;

import app.media6.MediaFormatHolder;

import audio.timing.TimeStamp;

import java.nio.ByteBuffer;

import format.AudioFormat;

public interface AudioEncoder {

	int prepare(AudioFormat format);

	int encode(ByteBuffer data, int bytes, ByteBuffer output);

	void newSegment(TimeStamp durationLimit);

	MediaFormatHolder getMediaFormatExternalData();

	TimeStamp getTimestamp();

	int flush();

	int drainEncodedData(ByteBuffer outputData);

	int release();
}
