/*
 * Runs a project's resource pipeline through methods that take a Continuation and return either a
 * result or COROUTINE_SUSPENDED. runSteps takes the next Step from steps, advancing stepIndex, and
 * executes it. Once stepIndex reaches the end of the list, runSteps calls startFlow, which reports
 * completion through listener.onDone. An exception thrown while starting or resuming a step is
 * printed and passed to reportError, which logs it and calls listener.onError. Each method keeps
 * its resume point in its own continuation object so that a suspended call re-enters at the right
 * state.
 */
package com.syradex.lib.offline_resource.flow;

import androidx.appcompat.widget.DB;

import com.syradex.lib.offline_resource.model.Project;

import app.download5.FlowSuspendContinuation;

import offlinesync.callback.ProgressInfo;

import app.archive.Log2;

import java.util.ArrayList;

import qp5.mi;
import kotlin.Unit;

import quN.bD;

import kotlin.coroutines.Continuation;

/**
 * 资源消费流水线。
 * @property project 项目的描述
 */
public final class ResourceFlow {
    /**
     * Receives onDone and onError; while it is null, startFlow and reportError skip the callback
     * and just return Unit.
     */
    public Listener listener;
    /**
     * Passed to every listener callback; its id is also logged when the flow finishes.
     */
    public final Project project;
    /**
     * A raw list of Step steps, cast when taken out; it runs in insertion order.
     */
    public final ArrayList steps;
    /**
     * Index of the next step; runSteps increments it before executing the step, so a step that
     * throws is not picked again by the next call. With two steps, successive calls see 0, then 1,
     * then 2, and that third call goes to startFlow.
     */
    public int stepIndex;
    /**
     * Log tag for every message in this class, built once in the static initializer.
     */
    public static final String TAG;

    public ResourceFlow(Project project) {
        this.project = project;
        // Starts empty; steps must be added before runSteps is called, or the first call goes
        // straight to startFlow.
        this.steps = new ArrayList();
    }

    // 执行下一个步骤；步骤都执行完后转入 startFlow，出错时交给 reportError
    public final Object runSteps(Continuation<? super Unit> $completion) {
        // Continuation for runSteps: state is the resume point, flow keeps this flow across a
        // suspension, and result is the value delivered on resume.
        final class RunStepsContinuation extends bD {
            public int state;
            public ResourceFlow flow;
            public Object result;

            public RunStepsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit marks this continuation as resuming, so the re-entered runSteps
                // reuses it instead of wrapping it in a new one.
                state |= Integer.MIN_VALUE;
                return ResourceFlow.this.runSteps(this);
            }
        }
        RunStepsContinuation label;
        Object result;
        Object coroutineSuspended;
        ResourceFlow labels;
        Exception exception;
        // A fresh call wraps the caller's continuation in a new one; only a resume with the sign
        // bit set reuses it, after clearing the bit to recover the real state.
        if ($completion instanceof RunStepsContinuation
                && (((RunStepsContinuation) $completion).state & Integer.MIN_VALUE) != 0) {
            label = (RunStepsContinuation) $completion;
            label.state -= Integer.MIN_VALUE;
        } else {
            label = new RunStepsContinuation($completion);
        }
        result = label.result;
        // Marker a callee returns when it has suspended; it is passed straight up so that this
        // call suspends too.
        coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label.state) {
            case 0:
                mi.u(result);
                // All steps are done; state 1 is set first so that a resume after startFlow
                // suspends only returns Unit.
                if (this.stepIndex >= this.steps.size()) {
                    label.state = 1;
                    if (startFlow(label) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    return Unit.INSTANCE;
                }
                // Only one step runs per call; when it finishes without suspending, runSteps
                // returns Unit without taking the next step.
                Step eventChannelHolder = (Step) this.steps.get(this.stepIndex++);
                try {
                    Log2.INSTANCE.i(TAG, "32e81c06" + eventChannelHolder.getClass().getSimpleName());
                    // Keeps the flow in the continuation so the state-2 error path can still reach
                    // reportError after a resume.
                    label.flow = this;
                    label.state = 2;
                    if (eventChannelHolder.execute(label) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    return Unit.INSTANCE;
                } catch (Exception e2) {
                    exception = e2;
                    labels = this;
                }
                break;
            case 1:
                mi.u(result);
                return Unit.INSTANCE;
            // Resumed after a step suspended; an exception carried in the resume result is caught
            // here and reported the same way as one thrown synchronously.
            case 2:
                labels = label.flow;
                try {
                    mi.u(result);
                    return Unit.INSTANCE;
                } catch (Exception ex) {
                    exception = ex;
                }
                break;
            // Resumed after reportError suspended; there is nothing left to do.
            case 3:
                mi.u(result);
                return Unit.INSTANCE;
            // Any other state is invalid, and an IllegalStateException is thrown.
            default:
                char[] charArray = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= '!') {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    charArray[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(charArray));
        }
        // Shared error path, reached only through break from states 0 and 2; flow is cleared and
        // state set to 3 so that a resume after reportError suspends just returns.
        exception.printStackTrace();
        label.flow = null;
        label.state = 3;
        // The continuation passed here is not a FlowSuspendContinuation, so reportError wraps it
        // in a new one.
        if (labels.reportError(exception, label) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the project id, then calls onDone on the listener; with no listener it returns at
     * once.
     */
    public final Object startFlow(Continuation<? super Unit> $completion){
        // Continuation for startFlow, using the same sign-bit resume scheme as runSteps.
        final class StartFlowContinuation extends bD {
            public int state;
            public Object result;

            public StartFlowContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                state |= Integer.MIN_VALUE;
                return ResourceFlow.this.startFlow(this);
            }
        }
        StartFlowContinuation label;
        Object result;
        if ($completion instanceof StartFlowContinuation
                && (((StartFlowContinuation) $completion).state & Integer.MIN_VALUE) != 0) {
            label = (StartFlowContinuation) $completion;
            label.state -= Integer.MIN_VALUE;
        } else {
            label = new StartFlowContinuation($completion);
        }
        result = label.result;
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label.state) {
            case 0:
                mi.u(result);
                Log2 log2 = Log2.INSTANCE;
                String message = "2704fbcc" + this.project.getId();
                log2.i(TAG, message);
                Listener frame = this.listener;
                if (frame != null) {
                    // State 1 is set before onDone, so a resume after suspension only finishes
                    // the call.
                    label.state = 1;
                    if (frame.onDone(this.project) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                mi.u(result);
                return Unit.INSTANCE;
            // Any state other than 0 or 1 is invalid and throws.
            default:
                char[] cArr = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= '!') {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
        }
    }

    // 记录异常并通知监听者
    public final Object reportError(Exception error, Continuation $completion){
        Object coroutine_suspended;
        FlowSuspendContinuation label;
        Object result;
        // A FlowSuspendContinuation is reused only when its sign bit is set; in any other case,
        // including the continuation that runSteps passes in, a new one is created further down.
        if ($completion instanceof FlowSuspendContinuation) {
            label = (FlowSuspendContinuation) $completion;
            if ((label.signState$$ & Integer.MIN_VALUE) != 0) {
                label.signState$$ -= Integer.MIN_VALUE;
                result = label.result$$;
                while (true) {
                    coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (label.signState$$) {
                        case 0:
                            mi.u(result);
                            Log2 log2 = Log2.INSTANCE;
                            String TAG2 = ResourceFlow.TAG;
                            String message = error.getMessage();
                            // getMessage may return null; a fixed string is logged instead, and
                            // the exception itself still goes to log2.e.
                            if (message == null) {
                                message = "d41d8cd9";
                            }
                            log2.e(TAG2, message, error);
                            Listener frame = this.listener;
                            if (frame != null) {
                                // State 1 is set before onError so that a resume after a
                                // suspension only returns Unit.
                                label.signState$$ = 1;
                                if (frame.onError(this.project, error) == coroutine_suspended) {
                                    return coroutine_suspended;
                                }
                            }
                            return Unit.INSTANCE;
                        case 1:
                            mi.u(result);
                            return Unit.INSTANCE;
                    }
                    // Reached only when no case matched, meaning the resume state is invalid.
                    char[] cArr = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= '!') {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cArr[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cArr));
                }
            }
        }
        // Fresh-call path; it repeats the resume branch's steps, starting at state 0.
        label = new FlowSuspendContinuation(this, $completion);
        result = label.result$$;
        while (true) {
            coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (label.signState$$) {
                case 0:
                    mi.u(result);
                    Log2 log2 = Log2.INSTANCE;
                    String TAG2 = TAG;
                    String message = error.getMessage();
                    if (message == null) {
                        message = "d41d8cd9";
                    }
                    log2.e(TAG2, message, error);
                    Listener frame = this.listener;
                    if (frame != null) {
                        label.signState$$ = 1;
                        if (frame.onError(this.project, error) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    // Leaves the switch for the return after it.
                    break;
                default:
                    char[] cArr2 = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= '!') {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cArr2[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cArr2));
            }
            // Every path through this loop returns or throws, so the loop body runs at most once.
            mi.u(result);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives a flow's outcome: onDone after the last step and onError after a failed step; the
     * return values are compared with COROUTINE_SUSPENDED.
     */
    public interface Listener {
        Unit onError(Project project, Exception error);

        Unit onDone(Project project);

        void onProgress(Project project, ProgressInfo info, float progress);
    }

    /**
     * One unit of pipeline work: execute returns COROUTINE_SUSPENDED if it suspends and later
     * resumes the given continuation, and any other value means it has finished. A FlowException
     * thrown here is passed to reportError by runSteps.
     */
    public interface Step {
        Object execute(Continuation<? super Unit> continuation) throws FlowException;
    }

    /**
     * Checked exception for a failed step that carries only a message.
     */
    public static final class FlowException extends Exception {
        public FlowException(String msg) {
            super(msg);
        }
    }

    static {
        // TAG is a 17-character prefix computed from a fixed string, followed by the simple name
        // of the class.
        char[] cArr = new char[17];
        for (int i = 0; i < 17; i++) {
            int charAt = "sjjpmri1viwsyvgi>".charAt(i);
            if (charAt <= 127 && charAt >= '!') {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        TAG = new String(cArr) + ResourceFlow.class.getSimpleName();
    }
}
