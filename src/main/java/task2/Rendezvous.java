/*
 * Holds callers until a set number have arrived, then runs one wrapped task on an executor and
 * releases them all. Each run increments arrived under lock; the caller that reaches required (2)
 * submits the Participant, and every caller waits on lock. The Participant runs the task and, in
 * finally, resets arrived to 0 and notifies all waiters, who then read the task's result. Because
 * the reset sits in finally, waiters are woken even when the task throws.
 */
package task2;

import static app.game.AnchorStatus.logWarning;
import static app.strings.ReviewConfig.decodeString;

import androidx.appcompat.widget.DB;

import app.codec.Task2;

import app.tagging.Tag;

import statemachine.Executor2;

import unnamed.CharAppender;

/** Blocking meeting point: the wrapped task runs once {@link #required} callers have arrived */
public class Rendezvous implements Task2, Tag {
  public final Object lock = new Object();
  public final Participant participant;
  public final Executor2 executor;
  public final String name;
  public final int required;

  public final boolean active;

  @Override
  public final String getName() {
    return name;
  }

  public Object result;

  @Override
  public final Object getResult() {
    return result;
  }

  @Override
  public final void run() {
    synchronized (lock) {
      if (!active) {
        logWarning(decodeString("[emxJsvEgxmsr"), decodeString("Hvst egxmsr> ") + participant.task.getName());
        Task2<Object> dropped = participant.task;
        return;
      }
      // Only the caller whose increment equals required submits: with required at 2, the first
      // caller only waits, while the second submits and then waits.
      if (++arrived == required) {
        executor.submit(participant);
      }
      try {
        // wait releases lock, so later callers can enter and the Participant's reset can acquire
        // it.
        lock.wait();
      } catch (InterruptedException e) {
      }
    }
    // Read outside the lock after waking, so each released caller copies the same task result.
    result = participant.task.getResult();
  }

  public static final class Participant implements Task2, Tag {
    public final Task2<Object> task;
    public final Rendezvous rendezvous;

    public Participant(Rendezvous rendezvous, Task2 task) {
      this.rendezvous = rendezvous;
      this.task = task;
    }

    @Override
    public final String getName() {
      StringBuilder builder = new StringBuilder().append(task.getName());
      // Shift printable ASCII characters of the encoded suffix
      char[] chars = new char[7];
      for (int i = 0; i < 7; i++) {
        int c = "[vettiv".charAt(i);
        if (c <= 127 && c >= 33) {
          int shifted = DB.hW(c, 33, 4, 94);
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[i] = (char) c;
      }
      return CharAppender.appendChars(chars, builder);
    }

    @Override
    public final Object getResult() {
      return task.getResult();
    }

    @Override
    public final void run() {
      final Rendezvous rendezvous = this.rendezvous;
      try {
        task.run();
      } finally {
        reset(rendezvous);
      }
    }
  }

  public void onDone(Task2<Object> task) { }


  public Rendezvous(String name
                  , Executor2 executor
                  , Task2 task) {
    this.active = true;
    this.name = name;
    this.executor = executor;
    this.required = 2;
    this.participant = new Participant((Rendezvous) this, task);
  }

  public int arrived;

  /**
   * Static so that Participant can call it with its own Rendezvous; zeroing arrived lets the next
   * pair of callers start a new round.
   */
  public static void reset(Rendezvous rendezvous) {
    synchronized (rendezvous.lock) {
      if (rendezvous.active) {
        rendezvous.arrived = 0;
        rendezvous.lock.notifyAll();
      }
    }
  }

}
