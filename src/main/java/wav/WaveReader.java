/*
 * Opens a WAV file, parses its header into a WaveHeader, fills an AudioFormat from it and
 * positions the file at the sample data. open must succeed before seek, because seek reads the
 * header, the format and dataSize that open fills in. open reads at most 80 header bytes in native
 * byte order. It allows an fmt extension and one extra chunk before the data chunk, checks the
 * four chunk ids and the audio format code, and reports the outcome as a StatusCode2. The four
 * TimeStamp fields are reset on open, and seek updates bufferTime and elapsedTime.
 */
package wav;

import androidx.appcompat.widget.N1_2;

import format.AudioFormat;

import logging.Logger;

import status.DecoderErrors;
import status.StatusCode2;

import strings.StringDecoder;

import app.tagging.Tag;

import audio.timing.AudioTimeUtils;
import audio.timing.TimeStamp;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WaveReader implements Tag {

	/**
	 * Opened by open and later repositioned by seek through its channel.
	 */
	public FileInputStream file = null;
	/**
	 * Stays null when the file is shorter than 44 bytes or has no bytes left after the data
	 * offset, and open then returns ERROR_DECODE_FAILED.
	 */
	public WaveHeader header = null;
	public final AudioFormat format = new AudioFormat();
	public final TimeStamp elapsedTime = new TimeStamp(0L);
	public final TimeStamp segmentTime = new TimeStamp(0L);
	public final TimeStamp bufferTime = new TimeStamp(0L);
	public final TimeStamp baseTime = new TimeStamp(0L);
	/**
	 * Byte length of the sample data, copied from the header; seek never moves past it.
	 */
	public int dataSize = 0;

	/**
	 * Converts the time to a frame-aligned byte offset, caps it at dataSize and moves the file to
	 * dataOffset plus that offset. If the time maps to 10,000 bytes and dataSize is 8,000, the
	 * file lands at dataOffset + 8,000. This needs a successful open first, always returns true,
	 * and lets I/O errors propagate.
	 */
	public final boolean seek(TimeStamp time) throws IOException {
		this.bufferTime.value = time.value;

		long position = this.header.dataOffset + (long) Math.min(AudioTimeUtils.alignToFrame(this.bufferTime, this.format), this.dataSize);

		this.file.getChannel().position(position);
		this.elapsedTime.value = 0L;
		// Converts the clamped offset back into bufferTime, so elapsedTime reports the position
		// actually reached rather than the time that was asked for.
		AudioTimeUtils.samplesToTime((int) (position - this.header.dataOffset), this.format, this.bufferTime);
		this.elapsedTime.add(this.bufferTime);
		return true;
	}

	/**
	 * Parses the header of fileName and sets up format, dataSize and the time fields. It returns
	 * SUCCESS or a decoder error code, and an IOException from opening or reading propagates.
	 */
	public final StatusCode2 open(String fileName) throws IOException {
		StatusCode2 status;
		this.file = new FileInputStream(fileName);
		WaveHeader hdr = new WaveHeader();
		file.getChannel().position(0L);
		// 44 bytes is a minimal header with no extension and no extra chunk; anything shorter
		// leaves header null.
		if (file.available() < 44) {
			this.header = null;
		} else {
			// Reads at most 80 bytes: the 44-byte minimum plus 36 bytes of room for an fmt
			// extension and one skipped chunk. Multi-byte fields are read in native byte order.
			ByteBuffer buffer = ByteBuffer.allocateDirect(Math.min(44 + 36, file.available())).order(ByteOrder.nativeOrder());
			file.getChannel().read(buffer);
			((Buffer) buffer).rewind();

			// Each get advances the buffer position, so the fields must be read in exactly the
			// order of the header layout.
			buffer.get(hdr.riffId);
			hdr.riffSize = buffer.getInt();
			buffer.get(hdr.waveId);
			buffer.get(hdr.fmtId);
			hdr.fmtChunkSize = buffer.getInt();
			hdr.audioFormat = buffer.getShort();
			hdr.channelCount = buffer.getShort();
			hdr.sampleRate = buffer.getInt();
			hdr.byteRate = buffer.getInt();
			hdr.blockAlign = buffer.getShort();
			hdr.bitsPerSample = buffer.getShort();

			// An fmt chunk larger than 16 bytes carries an extension with a size prefix, read here
			// as a short and then skipped. For example, fmtChunkSize 18 with an extension size of
			// 0 skips nothing beyond the two-byte size itself.
			if (hdr.fmtChunkSize > 16) {
				int skipBytes = buffer.getShort();
				((Buffer) buffer).position(buffer.position() + skipBytes);
			}

			byte[] tempId = new byte[4];
			buffer.get(tempId);
			String id = new String(tempId, StandardCharsets.UTF_8);

			// Decode the chunk id that precedes an extra chunk
			char[] expectedId = new char[4];
			// Characters from 33 to 127 are shifted back by four within the 94 codes that start at
			// 33, and others pass through unchanged; for example 37 becomes 33, and 33 wraps
			// around to 123.
			for (int i = 0; i < 4; i++) {
				int c = "jegx".charAt(i);
				if (c <= 127 && c >= 33) {
					c -= 37;
					int shifted = c % 94;
					if (shifted < 0) {
						shifted += 94;
					}
					c = shifted + 33;
				}
				expectedId[i] = (char) c;
			}

			// When the id read matches, one extra chunk is skipped using its four-byte size and
			// the next id becomes the data id. Otherwise the id just read is taken as the data id.
			if (N1_2.fg(expectedId, id)) {
				int skipBytes = buffer.getInt();
				((Buffer) buffer).position(buffer.position() + skipBytes);
				buffer.get(hdr.dataId);
			} else {
				System.arraycopy(tempId, 0, hdr.dataId, 0, 4);
			}

			// The buffer position after the data size field equals the file offset, because the
			// buffer was filled starting from file position 0.
			hdr.dataSize = buffer.getInt();
			hdr.dataOffset = buffer.position();

			file.getChannel().position(hdr.dataOffset);

			// A header with no bytes after the data offset is rejected in the same way as a file
			// that is too short.
			if (file.available() <= 0) {
				hdr = null;
			}

			this.header = hdr;
		}

		if (this.header == null) {

			// Logs how many bytes remain available before the failure code is returned.
			Logger.logError(StringDecoder.decodeString("[ezViehiv"), StringDecoder.decodeString("JMPIcPIRKXLcXSScWLSVX jmpi wm~i A ") + file.available());

			return DecoderErrors.ERROR_DECODE_FAILED;
		}
			// The checks run in order and stop at the first mismatch, each returning its own
			// DecoderErrors code. The last check passes only the PCM and IEEE float format codes
			// from Frame.
			status = StatusCode2.SUCCESS;
			if (!new String(this.header.riffId).equals(StringDecoder.decodeString("VMJJ"))) {
				status = DecoderErrors.ERROR_UNSUPPORTED_FORMAT;
			} else if (!new String(this.header.waveId).equals(StringDecoder.decodeString("[EZI"))) {
				status = DecoderErrors.ERROR_BUFFER_OVERFLOW;
			} else if (!new String(this.header.fmtId).equals(StringDecoder.decodeString("jqx "))) {
				status = DecoderErrors.ERROR_BAD_CHANNELS;
			} else if (!new String(this.header.dataId).equals(StringDecoder.decodeString("hexe"))) {
				status = DecoderErrors.ERROR_BAD_ENCODING;
			} else {
				short wfmtpcm = Frame.WAVE_FORMAT_PCM.getCode();
				short wfmtflt = Frame.WAVE_FORMAT_IEEE_FLOAT.getCode();
				if (this.header.audioFormat != wfmtpcm && this.header.audioFormat != wfmtflt) {
					status = DecoderErrors.ERROR_BAD_BITS;
				}
			}
			if (!status.isSuccess()) {
				return status;
			} else {
				// Builds the log tag with the same character shift that is used for the chunk id
				// above.
				char[] tag = new char[9];
				for (int i = 0; i < 9; i++) {
					int c = "[ezViehiv".charAt(i);
					if (c <= 127 && c >= 33) {
						c -= 37;
						int shifted = c % 94;
						if (shifted < 0) {
							shifted += 94;
						}
						c = shifted + 33;
					}
					tag[i] = (char) c;
				}
				Logger.logError(new String(tag), this.header.toString());
				this.dataSize = this.header.dataSize;
				this.format.sampleRate = this.header.sampleRate;
				this.format.channelCount = this.header.channelCount;
				// Bits per sample choose the sample format. A 32-bit width means float only when
				// the header carries the IEEE float code, and integer otherwise. Any other width
				// sets sampleFormat to null.
				switch (this.header.bitsPerSample) {
					case 8:
						this.format.sampleFormat = AudioFormat.SampleFormat.PCM_8_BIT;
						break;
					case 16:
						this.format.sampleFormat = AudioFormat.SampleFormat.PCM_16_BIT;
						break;
					case 24:
						this.format.sampleFormat = AudioFormat.SampleFormat.PCM_24_BIT;
						break;
					case 32:
						if (this.header.audioFormat == Frame.WAVE_FORMAT_IEEE_FLOAT.getCode()) {
							this.format.sampleFormat = AudioFormat.SampleFormat.PCM_FLOAT;
						} else {
							this.format.sampleFormat = AudioFormat.SampleFormat.PCM_32_BIT;
						}
						break;
					default:

						this.format.sampleFormat = null;
				}

				// Converts dataSize into bufferTime and keeps a copy as baseTime; elapsed and
				// segment times restart from zero.
				AudioTimeUtils.samplesToTime(this.dataSize, this.format, this.bufferTime);
				this.baseTime.value = this.bufferTime.value;
				this.elapsedTime.value = 0L;
				this.segmentTime.value = 0L;
				return StatusCode2.SUCCESS;
			}

	}
}
