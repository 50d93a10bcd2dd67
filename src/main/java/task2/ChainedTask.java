/*
 * Runs a list of sub-tasks as one task. run gives every sub-task a shared CompletionLatch sized to
 * the list, starts each in order, waits on the latch and then stores execute()'s verdict as the
 * result. BlockingTask does its work on the calling thread and signals the latch itself.
 * ScheduledTask instead submits a CallbackTask to an executor and hands over the latch as that
 * task's callback.
 */
package task2;

import app.codec.Task2;

import app.tagging.Tag;

import audio.timing.CompletionLatch;

import java.util.Vector;

import statemachine.Executor2;

/** Composite task runs wrapped tasks and waits for all of them to signal completion */
public abstract class ChainedTask implements Task2, Tag {
  /** Result of {@link #execute()} once all sub-tasks have completed */
  public Boolean result;

  public final Vector<BaseTask> tasks = new Vector<>();
  public final String name;

  public abstract Boolean execute();

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final Object getResult() {
    return result;
  }

  @Override
  public final synchronized void run() {
    // An empty list returns at once and leaves result unchanged.
    if (tasks.isEmpty()) {
      return;
    }
    CompletionLatch latch = new CompletionLatch(tasks.size());
    // Every latch is assigned before any task starts, so no task can run without one.
    for (int i = 0; i < tasks.size(); i++) {
      tasks.get(i).latch = latch;
    }
    for (int i = 0; i < tasks.size(); i++) {
      tasks.get(i).run();
    }
    try {
      latch.await();
    } catch (Exception e) {
    }
    // Runs only after await returns or throws, so execute reads results once the wait ends.
    result = execute();
  }

  public abstract static class BaseTask implements Task2, Tag {
    public CompletionLatch latch;
  }

  public abstract static class BlockingTask extends BaseTask {
    public abstract void perform();
    @Override
    public final void run() {
      perform();
      latch.signal(this);
    }
  }

  public static final class ScheduledTask extends BaseTask {
    public CallbackTask task;
    public final Executor2 executor;
    public ScheduledTask(Executor2 executor) {
      this.executor = executor;
    }

    @Override
    public final String getName() {
      return task == null ? "" : task.getName();
    }

    @Override
    public final Object getResult() {
      return task == null ? null : task.getResult();
    }

    @Override
    public final void run() {
      // The latch is handed over before submitting, so the callback task has it when it finishes.
      task.callback = latch;
      executor.submit(task);
    }
  }

  public ChainedTask(String name) {
    this.name = name;
  }
}
