package task2;

import static app.game.AnchorStatus.logError;
import static app.strings.ReviewConfig.decodeString;

import app.codec.Task2;

import app.tagging.Tag;

import statemachine.Executor2;

/** Executes a task synchronously on the supplied thread/executor */
public final class SyncTask implements Task2, Tag {
  public final String name;
  public final Executor2 worker;
  public final Notifier task;
  public final boolean blocking;

  /**
   * Shared with the Notifier: run waits on this lock and the Notifier notifies it when the wrapped
   * task is done.
   */
  public final Object lock = new Object();

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final Object getResult() {
    return task.wrapped.getResult();
  }

  @Override
  public final void run() {
    synchronized (lock) {
      // Waiting on the worker's own thread would deadlock, because the submitted task could never
      // run while this thread waits.
      if (Thread.currentThread().getId() == worker.getId()) {
        // Shift printable ASCII characters of the encoded message
        char[] chars = new char[31];
        for (int i = 0; i < 31; i++) {
          int c = "xli weqi xlvieh mr fpsgo egxmsr".charAt(i);
          if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            if (shifted < 0) {
              shifted += 94;
            }
            c = shifted + 33;
          }
          chars[i] = (char) c;
        }
        throw new RuntimeException(new String(chars));
      }
      if (blocking) {
        worker.submitBlocking(task);
      } else {
        worker.submit(task);
      }
      // When the worker is stopping or stopped, this logs and returns without waiting, and
      // getResult may then reflect no run.
      Executor2.State state = worker.state;
      if (state == Executor2.State.STOPPING || worker.state == Executor2.State.STOPPED) {
        logError(decodeString("FpsgomrkEgxmsr")
            , decodeString(" xlvieh A ") + worker.getName()
            + decodeString(" mw wxsttmrk A ") + (worker.state == Executor2.State.STOPPING)
            + decodeString(" mw wxsttih A ") + (worker.state == Executor2.State.STOPPED)
            + decodeString(" i|igyxmrk egxmsr A ") + task.wrapped.getClass().getName() + decodeString(" ") + task.wrapped.getName() + decodeString(" mw pswx")
        );
        return;
      }
      // The lock is held from submit until wait, so the Notifier cannot notify before this thread
      // waits; wait releases the lock.
      try {
        // An interrupt ends the wait, and the exception is swallowed.
        lock.wait();
      } catch (Exception e) {
      }
    }
  }

  /** Wrapper allows notification of caller once task is complete */
  public static final class Notifier implements Runnable, Tag {
    public final Task2<Object> wrapped;
    public final Object lock;

    public Notifier(Task2<Object> wrapped, Object lock) {
      this.wrapped = wrapped;
      this.lock = lock;
    }

    @Override
    public final void run() {
      wrapped.run();
      synchronized (lock) {
        // notify wakes one waiter, which matches the single caller blocked in run.
        lock.notify();
      }
    }
  }

  /**
   * Creates a synchronous task, i.e., {@link #run()} blocks until wrapped has run to completion
   * on the given executor.
   *
   * @param worker   is the executor on which to submit wrapped
   * @param wrapped  is the task to be run synchronously
   * @param blocking use {@link Executor2#submitBlocking}
   */
  public SyncTask(String name, Executor2 worker, Task2<Object> wrapped, boolean blocking) {
    this.name = name;
    this.worker = worker;
    this.task = new Notifier(wrapped, lock);
    this.blocking = blocking;
  }
}
