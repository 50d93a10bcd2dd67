/*
 * Runs a lifecycle with guarded transitions. prepare moves from NONE or STOP to PREPARED. start
 * turns PAUSE, PREVIEW or RUNNING into STOP. run2 moves from PREPARED or PREVIEW to RUNNING.
 * release moves from PREPARED, NONE, ERROR, STOP_PREVIEW or STOP to RELEASE. Each transition calls
 * its do* hook and treats isKeyFrame as success, reports the old and new state to onStateChanged,
 * and on failure moves to ERROR and keeps the result in lastError.
 */
package statemachine;

import app.codec.PacketInfo;
import app.codec.StateMachine;
import app.strings.ReviewConfig;
import app.tagging.Tag;
import audio.timing.CompletionLatch;
import registry.CommonStatus;

public abstract class StateMachineBase implements StateMachine, Tag {
	public volatile NodeState state = NodeState.STATE_NONE;
	/**
	 * Starts as SUCCESS, and its packed value is the first part of every invalid-state message.
	 */
	public PacketInfo lastError = CommonStatus.SUCCESS;

	public void onStarting() {
	}

	public void onStarted() {
	}

	public final PacketInfo prepare() {
		// Calling prepare again once prepared returns SUCCESS without running any hook.
		if (isState(NodeState.STATE_PREPARED)) {
			return CommonStatus.SUCCESS;
		}
		if (isNotState(NodeState.STATE_NONE) && isNotState(NodeState.STATE_STOP)) {
			throwInvalidState();
		}
		// The old state is captured before any hooks run, so onStateChanged gets the real previous
		// state.
		NodeState state = this.state;
		beforePrepare();
		PacketInfo packed = doPrepare();
		if (packed.isKeyFrame()) {
			this.state = NodeState.STATE_PREPARED;
			onStateChanged(state, this.state);
			return CommonStatus.SUCCESS;
		}
		this.state = NodeState.STATE_ERROR;
		onStateChanged(state, this.state);
		this.lastError = packed;
		return packed;
	}

	public void beforePrepare() {
	}

	public final PacketInfo start(CompletionLatch completionLatch) {
		// If the state is already STOP, the latch is signalled and doStart is skipped.
		if (isState(NodeState.STATE_STOP)) {
			completionLatch.signal(this);
			return CommonStatus.SUCCESS;
		}
		NodeState state = this.state;
		onStarting();
		if (isPausedOrPreview()) {
			// The latch is signalled before throwing so that anyone waiting on it is not left
			// blocked.
			completionLatch.signal(this);
			throwInvalidState();
		}
		// On this path the latch is handed to doStart, and this method does not signal it.
		PacketInfo packed = doStart(completionLatch);
		if (packed.isKeyFrame()) {
			this.state = NodeState.STATE_STOP;
			onStateChanged(state, this.state);
			onStarted();
			return packed;
		}
		this.state = NodeState.STATE_ERROR;
		onStateChanged(state, this.state);
		this.lastError = packed;
		return packed;
	}

	// True when the state is none of paused, preview or running
	public final boolean isPausedOrPreview() {
		return isNotState(NodeState.STATE_PAUSE) && isNotState(NodeState.STATE_PREVIEW) && isNotState(NodeState.STATE_RUNNING);
	}

	public final PacketInfo run2(CompletionLatch completionLatch) {
		if (isState(NodeState.STATE_RUNNING)) {
			completionLatch.signal(this);
			return CommonStatus.SUCCESS;
		} else if (isNotState(NodeState.STATE_PREPARED) && isNotState(NodeState.STATE_PREVIEW)) {
			completionLatch.signal(this);
			throwInvalidState();
		}
		NodeState state = this.state;
		PacketInfo packed = doRun(completionLatch);
		if (packed.isKeyFrame()) {
			this.state = NodeState.STATE_RUNNING;
			onStateChanged(state, this.state);
			onRunning();
			return packed;
		}
		this.state = NodeState.STATE_ERROR;
		onStateChanged(state, this.state);
		this.lastError = packed;
		return packed;
	}

	public void onRunning() {
	}

	/**
	 * The result of doRelease is ignored, so the state always ends as RELEASE once the guard
	 * passes.
	 */
	public final CommonStatus release() {
		if (isState(NodeState.STATE_RELEASE)) {
			return CommonStatus.SUCCESS;
		}
		if (isNotState(NodeState.STATE_PREPARED) && isNotState(NodeState.STATE_NONE) && isNotState(NodeState.STATE_ERROR) && isNotState(NodeState.STATE_STOP_PREVIEW) && isNotState(NodeState.STATE_STOP)) {
			throwInvalidState();
		}
		NodeState state = this.state;
		doRelease();
		this.state = NodeState.STATE_RELEASE;
		onStateChanged(state, this.state);
		return CommonStatus.SUCCESS;
	}

	public final boolean isNotState(NodeState nodeState) {
		return this.state != nodeState;
	}

	public final boolean isState(NodeState nodeState) {
		return this.state == nodeState;
	}

	/**
	 * The message joins the packed lastError, hashCode and getName2 with decoded separator
	 * strings, and adds the current state's name at the end.
	 */
	public final void throwInvalidState() {
		throw new IllegalStateException(this.lastError.getTimestamp() + ReviewConfig.decodeString("0 ") + hashCode() + ReviewConfig.decodeString("0 ") + getName2() + ReviewConfig.decodeString(" Gyvvirx wxexi mw ") + this.state.name());
	}

	public abstract PacketInfo doPrepare();

	public abstract PacketInfo doRelease();

	public abstract void onStateChanged(NodeState nodeState, NodeState stateNode);

	public abstract PacketInfo doStart(CompletionLatch completionLatch);

	public abstract PacketInfo doRun(CompletionLatch completionLatch);

	public abstract String getName2();
}
