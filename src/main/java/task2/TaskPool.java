package task2;

import app.codec.Task2;

import app.tagging.Tag;

import java.util.ArrayList;

public final class TaskPool implements Tag {
  public final Object lock = new Object();
  /**
   * active holds every task the factory created and is what cancelAll walks; free holds tasks
   * ready to be handed out again.
   */
  public final ArrayList<PooledTask> active = new ArrayList<>();
  public final ArrayList<PooledTask> free = new ArrayList<>();
  public final Factory<Object> factory;

  public abstract static class PooledTask implements Task2, Tag {
    public TaskPool pool;
    public final Object lock = new Object();
    public volatile boolean fresh = true;

    @Override
    public final void run() {
      boolean f;

      // fresh is read and cleared together, so each obtain allows at most one execute, and none
      // after markCancelled.
      synchronized (lock) {
        f = fresh;
        fresh = false;
      }

      if (f) {
        execute();
      } else {
        onReuse();
      }
      // Always returns itself to the pool; pool is set by obtain, so only obtained tasks may run.
      pool.recycle(this);
    }

    /** Called instead of {@link #execute()} when the task is no longer fresh */
    public void onReuse() {
    }

    /** Called when the task object is returned by pool */
    public void onObtain() {
    }

    public abstract void execute();

    @Override
    public Object getResult() {
      return null;
    }

    public final void markCancelled() {
      synchronized (lock) {
        fresh = false;
      }
    }
  }


  public interface Factory<R> {
    PooledTask create();
  }

  public TaskPool(Factory<Object> factory) {
    this.factory = factory;
  }

  public final void reset() {
    synchronized (lock) {
      // Tasks still running will recycle into the emptied free list but are no longer in active.
      active.clear();
      free.clear();
    }
  }

  /** Mark a {@link PooledTask} for reuse. */
  public final void recycle(PooledTask task) {
    // Recycling a task already in free, without an obtain in between, throws with the task name
    // appended.
    if (!free.contains(task)) {
      synchronized (lock) {
        free.add(task);
      }
    } else {
      // Shift printable ASCII characters of the encoded message
      char[] chars = new char[30];
      for (int i = 0; i < 30; i++) {
        int c = "Xli egxmsr lew fiir vig}gpih> ".charAt(i);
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
      throw new RuntimeException(new StringBuilder().append(new String(chars)).append(task.getName()).toString());
    }
  }

  /** Obtain an object from the pool. Construct it if there's no free object in the pool. */
  public final <E> E obtain() {
    PooledTask obj;

    synchronized (lock) {
      if (free.isEmpty()) {
        obj = factory.create();
        active.add(obj);
      } else {
        // Takes the most recently recycled task.
        obj = free.remove(free.size() - 1);
      }
    }

    obj.pool = this;
    // Resets fresh so the next run executes instead of calling onReuse.
    obj.fresh = true;
    obj.onObtain();
    //noinspection unchecked
    return (E) obj;
  }

  /** Marks all active tasks as cancelled */
  public final void cancelAll() {
    synchronized (lock) {
      for (int i = 0; i < active.size(); i++) {
        active.get(i).markCancelled();
      }
    }
  }
}
