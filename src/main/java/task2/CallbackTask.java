package task2;

import app.codec.Task2;

import app.tagging.Tag;

import audio.timing.CompletionLatch;

/** Signals a {@link CompletionLatch} via {@link CompletionLatch#signal} after run */
public abstract class CallbackTask implements Task2, Tag {
  public CompletionLatch callback;
  public abstract void perform();

  @Override
  public final void run() {
    perform();
    // The callback is cleared after signalling, so a later run signals only if a new latch was
    // set.
    if (this.callback != null) {
      this.callback.signal(this);
      this.callback = null;
    }
  }
}
