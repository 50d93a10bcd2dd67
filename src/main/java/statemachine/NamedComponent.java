/*
 * Serves as an abstract, named stage on top of StateMachineBase. The constructor rejects a null or
 * empty name. The default do* hooks all return SUCCESS, so a subclass overrides only the phases it
 * needs. The busy flag is set to true when start begins and to false before prepare or after a
 * successful start.
 */
package statemachine;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.codec.OutputSink;
import app.codec.PacketInfo;
import app.codec.Session;
import audio.timing.CompletionLatch;
import registry.CommonStatus;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NamedComponent extends SilentStateMachine implements OutputSink {
	public final String name;
	public final AtomicBoolean busy = new AtomicBoolean(false);
	public Session listener;

	public NamedComponent(String name) {
		// TextUtils.isEmpty is true for both null and "", and either one causes a
		// NullPointerException.
		if (TextUtils.isEmpty(name)) {
			// Shift printable characters back to recover the error message
			char[] out = new char[20];
			for (int i = 0; i < 20; i++) {
				int ch = "rshi reqi mw mrzepmh".charAt(i);
				if (ch <= 127 && ch >= 33) {
					int shifted = DB.hW(ch, 33, 4, 94);
					if (shifted < 0) {
						shifted += 94;
					}
					ch = shifted + 33;
				}
				out[i] = (char) ch;
			}
			throw new NullPointerException(new String(out));
		}
		this.name = name;
	}

	public PacketInfo doStart(CompletionLatch completionLatch) {
		return CommonStatus.SUCCESS;
	}

	public final void setListener(Session listener) {
		this.listener = listener;
	}

	public final String getName() {
		return this.name;
	}

	public PacketInfo doPrepare() {
		return CommonStatus.SUCCESS;
	}

	public PacketInfo doRun(CompletionLatch completionLatch) {
		return CommonStatus.SUCCESS;
	}

	public PacketInfo doRelease() {
		return CommonStatus.SUCCESS;
	}

	/**
	 * prepare calls this before doPrepare, so busy is cleared on every prepare attempt.
	 */
	public final void beforePrepare() {
		this.busy.set(false);
	}

	/**
	 * start calls this before its state check, so busy becomes true even when start then throws or
	 * doStart fails. In those cases it stays true until the next prepare.
	 */
	public final void onStarting() {
		this.busy.set(true);
	}

	public final void onStarted() {
		this.busy.set(false);
	}

	/**
	 * throwInvalidState puts this name into its exception message.
	 */
	public final String getName2() {
		return this.name;
	}
}
