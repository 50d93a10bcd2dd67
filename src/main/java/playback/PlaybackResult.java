/*
 * Holds one playback setup in final fields set once by the constructor: an AudioFormat, a channel
 * count, a sample rate, a name, a flag and a buffer size. toString writes them as one JSON object
 * whose keys come from StringDecoder. When format is null, -1 stands in for the three values read
 * from it.
 */
package playback;

import strings.StringDecoder;

import app.tagging.Tag;

import org.json.JSONException;
import org.json.JSONObject;

import format.AudioFormat;

public final class PlaybackResult implements Tag {

	public final AudioFormat format;
	public final int channels;
	public final int sampleRate;
	public final String name;
	public final boolean flag;
	public final int bufferSize;

	public PlaybackResult(int channels, int sampleRate, AudioFormat format, String name, boolean flag, int bufferSize) {
		this.channels = channels;
		this.sampleRate = sampleRate;
		this.format = format;
		this.name = name;
		this.flag = flag;
		this.bufferSize = bufferSize;
	}

	@Override
	public String toString() {
		String result;
		try {
			JSONObject json = new JSONObject();
			json.put(StringDecoder.decodeString("weqtpicvexi"), this.format != null ? this.format.sampleRate : -1);
			AudioFormat fmt = this.format;
			json.put(StringDecoder.decodeString("glerripw"), fmt != null ? fmt.channelCount : -1);
			fmt = this.format;
			// Bytes per sample come from the format's sample format rather than from a stored
			// field, so this value follows whatever sample format the AudioFormat holds when
			// toString runs.
			json.put(StringDecoder.decodeString("weqtpicwm~i"), fmt != null ? fmt.sampleFormat.bytesPerSample() : -1);
			json.put(StringDecoder.decodeString("hizmgicmh"), this.channels);
			json.put(StringDecoder.decodeString("wiwwmsrcmh"), this.sampleRate);
			json.put(StringDecoder.decodeString("reqi"), this.name);
			json.put(StringDecoder.decodeString("mwLiehWix"), this.flag);
			json.put(StringDecoder.decodeString("wsyvgi"), this.bufferSize);
			result = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			result = "";
		}

		return result;
	}
}
