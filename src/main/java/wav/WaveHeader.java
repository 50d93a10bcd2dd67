/*
 * Mutable holder for the values WaveReader.open parses from a WAV file header: four four-byte
 * chunk ids, the RIFF size, the fmt chunk fields, the data chunk size and the byte offset where
 * sample data begins. toString builds a one-line description. It pairs each field with a label
 * string through small helper append calls, and turns the id byte arrays into text as UTF-8.
 */
package wav;

import FormatUtil.MessageBuilder2;

import strings.StringDecoder;

import app.tagging.Tag;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;

public final class WaveHeader implements Tag {

	public final byte[] riffId = new byte[4];
	public int riffSize;
	public final byte[] waveId = new byte[4];
	public final byte[] fmtId = new byte[4];
	public int fmtChunkSize;
	public short audioFormat;
	public short channelCount;
	public int sampleRate;
	public int byteRate;
	public short blockAlign;
	public short bitsPerSample;
	/**
	 * Id of the chunk that comes just before the sample data; open may skip one extra chunk before
	 * it fills this.
	 */
	public final byte[] dataId = new byte[4];
	public int dataSize;
	/**
	 * File position of the first sample byte: open sets it to the buffer position just after the
	 * data size field, and seek adds its clamped byte offsets to it.
	 */
	public long dataOffset;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decodeString("[ezLiehiv!qVMJJXekA"));
		Charset charset = StandardCharsets.UTF_8;
		// Ids are raw bytes from the file, so bytes that are not valid UTF-8 appear as replacement
		// characters instead of causing an error.
		StringHelper.append(sb, new String(this.riffId, charset), "0 qVMJJPirkxlA");
		sb.append(this.riffSize);
		sb.append(StringDecoder.decodeString("0 qJsvqexA"));
		sb.append(new String(this.waveId, charset));
		sb.append(StringDecoder.decodeString("0 qJsvqexXekA"));
		StringHelper.append(sb, new String(this.fmtId, charset), "0 qJsvqexPirkxlA");
		LogHelper.append(sb, this.fmtChunkSize, "0 qJsvqexGshiA");
		LogHelper.append(sb, this.audioFormat, "0 qGlerripRyqfivA");
		LogHelper.append(sb, this.channelCount, "0 qWeqtpiVexiA");
		LogHelper.append(sb, this.sampleRate, "0 qF}xiTivWigsrhA");
		LogHelper.append(sb, this.byteRate, "0 qFpsgoEpmkrA");
		LogHelper.append(sb, this.blockAlign, "0 qFmxwTivWeqtpiA");
		sb.append(this.bitsPerSample);
		sb.append(StringDecoder.decodeString("0 qHexeXekA"));
		StringHelper.append(sb, new String(this.dataId, charset), "0 qHexeTswmxmsrA");
		ImageProxyHelper.append(sb, this.dataOffset, "0 qHexePirkxlA");
		// dataSize goes to the last helper together with the closing '}' character, and that
		// helper's String result is what toString returns.
		return MessageBuilder2.appendAndBuild(sb, this.dataSize, '}');
	}
}
