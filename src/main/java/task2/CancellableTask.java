package task2;

import app.tagging.Tag;

import audio.timing.TimeStamp;

import java.util.concurrent.atomic.AtomicBoolean;

import statemachine.Executor2;

/** Executes a task, reschedules it while the executor accepts work and can be cancelled */
public abstract class CancellableTask implements Runnable, Tag {
  public final TimeStamp taskState;
  public final Executor2 executor;
  public final AtomicBoolean cancelled;

  /** Execution logic */
  public abstract void execute();

  /**
   * Cancels the task. A run that starts after this returns without executing
   * and without rescheduling the task
   */
  public final void cancel() {
    cancelled.set(true);
  }

  @Override
  public final void run() {
    final TimeStamp timeStamp = taskState;
    final Executor2 executor2 = this.executor;
    // Cancellation is checked only at the start; a run already executing still finishes and
    // reschedules.
    if (cancelled.get()) {
      return;
    }
    try {
      execute();
    } finally {
      if (executor2.isAccepting()) {
        if (timeStamp.isPositive()) {
          executor2.schedule(this, timeStamp);
        } else {
          executor2.submit(this);
        }
      }
    }
  }

  public CancellableTask(Executor2 executor, TimeStamp timeStamp) {
    this.cancelled = new AtomicBoolean(false);
    // Copies the delay value into its own TimeStamp, so later changes to the caller's object do
    // not affect it.
    this.taskState = new TimeStamp(0L);
    this.executor = executor;
    this.taskState.value = timeStamp.value;
  }
}
