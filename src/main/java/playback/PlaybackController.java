/*
 * Base class for playback controllers. Its final prepare, start and stop methods call the abstract
 * innerPrepare, innerStart and innerStop hooks that subclasses implement, and return their results
 * unchanged.
 */
package playback;

import android.content.Context;

import app.tagging.Tag;

import format.AudioFormat;

public abstract class PlaybackController implements Tag {

	private StatusListener mStatusChangedListener;

	public final void setStatusChangedListener(StatusListener listener) {
	}

	public final EventChannelHolder prepare(Context context, AudioFormat format, int channelIndex) {
		EventChannelHolder holder = this.innerPrepare(context, format, channelIndex);
		StatusListener mStatusChangedListener = this.mStatusChangedListener;
		if (mStatusChangedListener != null) {
			mStatusChangedListener.getClass();
		}

		return holder;
	}

	public final EventChannelHolder start() {
		return this.innerStart();
	}

	public final boolean stop() {
		boolean stopped = this.innerStop();
		return stopped;
	}

	/**
	 * Subclass hook that does the real preparation for the given context, format and channel
	 * index; prepare hands its EventChannelHolder straight back to the caller.
	 */
	public abstract EventChannelHolder innerPrepare(Context context, AudioFormat format, int channelIndex);

	public abstract EventChannelHolder innerStart();

	public abstract boolean innerStop();

}
