/*
 * Drives an Android MediaCodec decoder in asynchronous callback mode for a FrameSink, which must
 * be a VideoEncoder because several paths cast it. Free input buffer indices are queued and
 * consumed by InputFeeder on a private Executor2 thread; it fills them from the encoder's frame
 * pool. For each output buffer the sink decides whether to render it, drop it or park it in
 * pendingOutputs for OutputDrainer. Start, stop, release and frame checks are run as task objects,
 * and CompletableTask subclasses let a caller wait on a latch until one has run. The volatile
 * flags stopped, released and errored are shared between the codec callbacks and these tasks.
 */
package media.codec;

import app.strings.ReviewConfig;
import app.tagging.Tag;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import logging.BuildConfig;
import app.encoder.VideoEncoder;
import pool.ObjectPool;
import statemachine.Executor2;
import task2.SyncTask;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncCodec
  extends MediaCodec.Callback
  implements Tag
{
  public final Executor2 thread;
  public final LinkedBlockingDeque<Integer> inputIndices;
  /**
   * Slots whose sink decision was neither RENDER nor DROP wait here until OutputDrainer releases
   * them at their timestamp.
   */
  public final LinkedBlockingDeque<OutputSlot> pendingOutputs;
  public final InputFeeder inputFeeder;
  public final OutputDrainer outputDrainer;
  public final ObjectPool<OutputSlot> slotPool;
  public final FrameSink sink;
  public final TimeStamp presentationClock = new TimeStamp(0L);
  public MediaCodec codec = null;
  public volatile boolean stopped = false;
  public volatile boolean released = false;
  public volatile boolean errored = false;
  public MediaFormat outputFormat = null;
  public MediaFormat inputFormat = null;
  public Surface surface = null;
  public final AtomicBoolean endOfStream = new AtomicBoolean(false);
  public volatile boolean formatChanged = false;
  
  public AsyncCodec(FrameSink sink)
  {
    // Decode the stored name character by character.
    char[] chars = new char[27];
    // Each code from 33 to 127 becomes c - 37 taken modulo 94 and raised into the range, plus 33,
    // which moves it back by 4 with wrap-around. For example, 'A' (65) gives 28 + 33 = 61, '='.
    for (int i = 0; i < 27; i++) {
      int c = "Ew}rgQihmeGshigZmhisHigshiv".charAt(i);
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
    String name = new String(chars);
    this.thread = new Executor2(name);
    this.inputIndices = new LinkedBlockingDeque();
    this.pendingOutputs = new LinkedBlockingDeque();
    this.inputFeeder = new InputFeeder(this);
    this.outputDrainer = new OutputDrainer(this);
    // Slots come from this pool when available. OutputDrainer returns slots to it after releasing
    // them.
    this.slotPool = new ObjectPool(50);
    this.sink = sink;
    // The executor is started here, so InputFeeder can be submitted as soon as a codec is
    // attached.
    this.thread.start();
  }
  
  @Override
  public void onError(MediaCodec mediaCodec, MediaCodec.CodecException exception)
  {
    // The flag is set first so StopTask and SyncStartTask skip codec.stop() on this codec.
    this.errored = true;
    exception.printStackTrace();
    char[] chars = new char[27];
    for (int i = 0; i < 27; i++) {
      int c = "Ew}rgQihmeGshigZmhisHigshiv".charAt(i);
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
    BuildConfig.logError(new String(chars), exception.toString());
    exception.getErrorCode();
    // The sink is cast without a check; any sink that is not a VideoEncoder throws
    // ClassCastException here.
    VideoEncoder encoder = (VideoEncoder)this.sink;
    encoder.setState(VideoEncoder.State.ERROR);
    this.thread.shutdown();
  }
  
  @Override
  public void onInputBufferAvailable(MediaCodec mediaCodec, int index)
  {
    // Once stopped, the index is dropped rather than queued.
    if (this.stopped) {
      return;
    }
    // The index is queued even when no codec is attached yet, but InputFeeder is only scheduled
    // once codec is set.
    this.inputIndices.offer(Integer.valueOf(index));
    if (this.codec != null) {
      this.thread.submit(this.inputFeeder);
    }
  }
  
  @Override
  public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info)
  {
    if (this.stopped) {
      return;
    }
    ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
    // 0x4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM. An end-of-stream buffer is neither offered to
    // the sink nor released here.
    this.endOfStream.set((info.flags & 0x4) == 4);
    this.presentationClock.setMillis(info.presentationTimeUs);
    if (!this.endOfStream.get())
    {
      // acquire may return null, for example when the pool is empty; a fresh slot is then
      // allocated.
      OutputSlot slot = this.slotPool.acquire();
      if (slot == null) {
        slot = new OutputSlot();
      }
      slot.index = index;
      slot.timestamp.value = this.presentationClock.value;
      // RENDER sends the buffer to the output surface, DROP discards it, and any other decision
      // defers the release to OutputDrainer.
      FrameSink.Decision decision = this.sink.onOutputBuffer(outputBuffer, info.offset, info.size, info.flags, this.presentationClock);
      if (decision == FrameSink.Decision.RENDER)
      {
        this.codec.releaseOutputBuffer(slot.index, true);
      }
      else if (decision == FrameSink.Decision.DROP)
      {
        this.codec.releaseOutputBuffer(slot.index, false);
      }
      else
      {
        this.pendingOutputs.offer(slot);
      }
    }
    else
    {
      BuildConfig.logInfo(ReviewConfig.decodeString("Ew}rgQihmeGshigZmhisHigshiv"), ReviewConfig.decodeString("syxtyx IrhSjWxvieq erh viqemr> ") + this.pendingOutputs.size());
      VideoEncoder encoder = (VideoEncoder)this.sink;
      BuildConfig.logInfo(ReviewConfig.decodeString("Ew}rgZmhisHigshiTvsgiwwsv"), ReviewConfig.decodeString("srIrhSjWxvieq> {emxmrk ") + encoder.frameQueue.size());
      // End of stream is handed to the encoder's own executor instead of being handled on this
      // callback.
      VideoEncoder.EndOfStreamTask endOfStreamTask = new VideoEncoder.EndOfStreamTask(encoder);
      encoder.executor.submit(endOfStreamTask);
    }
  }
  
  @Override
  public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format)
  {
    this.outputFormat = format;
    this.formatChanged = true;
  }
  
  public static final class ErrorReleaseTask
    extends AsyncCodec.CompletableTask
  {
    public final AsyncCodec thread;
    
    public ErrorReleaseTask(AsyncCodec owner)
    {
      this.thread = owner;
    }
    
    @Override
    public void execute()
    {
      BuildConfig.logError(ReviewConfig.decodeString("Ew}rgQihmeGshigZmhisHigshiv"), ReviewConfig.decodeString("VipiewiVyrrefpi"));
      // codec must still be set when this runs, or the release call throws NullPointerException.
      this.thread.codec.release();
      this.thread.codec = null;
      this.thread.released = true;
    }
  }
  
  public static final class InputFeeder
    implements Runnable, Tag
  {
    public final AsyncCodec owner;
    
    public InputFeeder(AsyncCodec owner)
    {
      this.owner = owner;
    }
    
    @Override
    public void run()
    {
      // Each run queues at most one input buffer, the oldest free index.
      if (this.owner.codec == null) {
        return;
      }
      if (this.owner.inputIndices.isEmpty()) {
        return;
      }
      // After a release the codec is not touched: one pooled frame is recycled and run with a null
      // input buffer.
      if (this.owner.released)
      {
        VideoEncoder encoder = (VideoEncoder)this.owner.sink;
        VideoEncoder.InputBuffer frame = encoder.framePool.poll();
        if (frame != null)
        {
          encoder.bufferPool.recycle();
          frame.inputBuffer = null;
          frame.run();
        }
        return;
      }
      // peekFirst keeps the index queued, so the same index is tried again on a later run if no
      // data is ready.
      Integer index = this.owner.inputIndices.peekFirst();
      if (index == null) {
        // Builds the exception message with the same shift-by-four loop used in the constructor.
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
          int c = "mrhi| mw rypp".charAt(i);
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
        throw new NullPointerException(new String(chars));
      }
      ByteBuffer inputBuffer = this.owner.codec.getInputBuffer(index);
      VideoEncoder encoder = (VideoEncoder)this.owner.sink;
      VideoEncoder.InputBuffer frame = encoder.framePool.poll();
      FrameSink.InputResult inputResult;
      if (frame == null) {
        // With no pooled frame, the encoder's current outputState decides whether anything is
        // queued.
        inputResult = encoder.outputState;
      } else {
        frame.inputBuffer = inputBuffer;
        frame.run();
        inputResult = frame.result;
      }
      if ((inputResult.hasData) || (inputResult.endOfStream))
      {
        // A negative size is clamped to 0; an end-of-stream result with size -1 queues an empty
        // buffer.
        int size = Math.max(inputResult.size, 0);
        int flags;
        if (inputResult.endOfStream) {
          // 4 is BUFFER_FLAG_END_OF_STREAM, telling the codec that no further input follows.
          flags = 4;
        } else {
          flags = 0;
        }
        this.owner.codec.queueInputBuffer(index, 0, size, inputResult.timestamp.toMillis(), flags);
        // The index is removed only after queueInputBuffer succeeded, so a throwing call leaves it
        // queued.
        this.owner.inputIndices.pop();
      }
    }
  }
  
  public static final class SyncStartTask
    implements Runnable, Tag
  {
    public final AsyncCodec thread;
    public final CompletionLatch latch;
    
    public SyncStartTask(AsyncCodec owner, CompletionLatch latch)
    {
      this.thread = owner;
      this.latch = latch;
    }
    
    @Override
    public void run()
    {
      try
      {
        BuildConfig.logError(ReviewConfig.decodeString("Ew}rgQihmeGshigZmhisHigshiv"), ReviewConfig.decodeString("WxstVyrrefpi"));
        // stop() is skipped for a codec that reported an error; the queues are still cleared and
        // released set.
        if (!this.thread.errored) {
          this.thread.codec.stop();
        }
        this.thread.inputIndices.clear();
        this.thread.pendingOutputs.clear();
        this.thread.released = true;
        VideoEncoder encoder = (VideoEncoder)this.thread.sink;
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
          int c = "WxstEgxmsr".charAt(i);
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
        String name = new String(chars);
        VideoEncoder.StopTask stopTask = new VideoEncoder.StopTask(encoder);
        Executor2 handler = encoder.executor;
        // The encoder's StopTask is wrapped in a SyncTask together with the encoder executor and
        // false, and run on the current thread.
        new SyncTask(name, handler, stopTask, false).run();
      }
      finally
      {
        // The latch is signalled in finally, so a waiter is released even if stopping throws.
        this.latch.signal(this);
      }
    }
  }
  
  public static final class StartTask
    extends AsyncCodec.CompletableTask
  {
    public final MediaFormat format;
    public final boolean checkFirst;
    public final AsyncCodec owner;
    public boolean started = false;
    
    public StartTask(AsyncCodec owner, MediaFormat format, boolean checkFirst)
    {
      this.owner = owner;
      this.format = format;
      this.checkFirst = checkFirst;
    }
    
    @Override
    public void execute()
    {
      try
      {
        // A codec kept from an earlier start is reused; otherwise a decoder is created from the
        // MIME type string read from the format.
        if (this.owner.codec == null) {
          char[] chars = new char[4];
          for (int i = 0; i < 4; i++) {
            int c = "qmqi".charAt(i);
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
          this.owner.codec = MediaCodec.createDecoderByType(this.format.getString(new String(chars)));
        }
        // Indices and slots from a previous session are cleared before the new callback can add
        // fresh ones.
        this.owner.inputIndices.clear();
        this.owner.pendingOutputs.clear();
        // The callback must be set before configure for MediaCodec to run asynchronously.
        this.owner.codec.setCallback(this.owner);
        this.owner.codec.configure(this.format, this.owner.surface, null, 0);
        if (this.checkFirst)
        {
          // When checkSupport returns false the codec stays configured but not started. stopped is
          // reset either way.
          this.started = ((VideoEncoder)this.owner.sink).checkSupport();
          this.owner.stopped = false;
          BuildConfig.logInfo(ReviewConfig.decodeString("Ew}rgQihmeGshigZmhisHigshiv"), ReviewConfig.decodeString("irh jpywlmrk> ") + this.started);
          if (!this.started) {
            return;
          }
        }
        this.owner.codec.start();
        // State is reset only after start() succeeds. Any exception ends with started false, and
        // the finished latch still counts down.
        this.owner.released = false;
        this.owner.errored = false;
        this.owner.endOfStream.set(false);
        this.owner.outputFormat = this.owner.codec.getOutputFormat();
        this.started = true;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        this.started = false;
      }
    }
  }
  
  public static final class StopTask
    extends AsyncCodec.CompletableTask
  {
    public final AsyncCodec owner;
    
    public StopTask(AsyncCodec owner)
    {
      this.owner = owner;
    }
    
    @Override
    public void execute()
    {
      BuildConfig.logInfo(ReviewConfig.decodeString("Ew}rgQihmeGshigZmhisHigshiv"), ReviewConfig.decodeString("wxevx jpywlmrk"));
      // stopped is set first so callbacks arriving during teardown are ignored.
      this.owner.stopped = true;
      if (!this.owner.errored) {
        this.owner.codec.stop();
      }
      this.owner.codec.release();
      // codec is cleared so the next StartTask creates a new decoder. Running this with no codec
      // throws NullPointerException.
      this.owner.codec = null;
      this.owner.inputIndices.clear();
      this.owner.pendingOutputs.clear();
    }
  }
  
  public static final class OutputDrainer
    implements Runnable, Tag
  {
    public final AsyncCodec owner;
    
    public OutputDrainer(AsyncCodec owner)
    {
      this.owner = owner;
    }
    
    @Override
    public void run()
    {
      if ((!this.owner.stopped) && (!this.owner.errored)) {
        if (!this.owner.stopped) {
          // Releases one parked buffer per run, rendering it at the slot's timestamp, and returns
          // the slot to the pool.
          OutputSlot slot = this.owner.pendingOutputs.poll();
          if (slot != null) {
            this.owner.codec.releaseOutputBuffer(slot.index, slot.timestamp.value);
            this.owner.slotPool.release(slot);
          }
        }
      }
    }
  }
  
  public static final class FrameCheckTask
    extends AsyncCodec.CompletableTask
  {
    public final TimeStamp timestamp = new TimeStamp(0L);
    public final AsyncCodec owner;
    public boolean rendered = false;
    
    public FrameCheckTask(AsyncCodec owner, TimeStamp time)
    {
      // The value is copied so later changes to the caller's TimeStamp do not affect the check.
      this.timestamp.value = time.value;
      this.owner = owner;
    }
    
    @Override
    public void execute()
    {
      this.rendered = this.owner.sink.shouldRender(this.timestamp);
    }
  }
  
  public static final class OutputSlot
    implements Tag
  {
    public final TimeStamp timestamp = new TimeStamp(0L);
    public int index;
  }
  
  public abstract static class CompletableTask
    implements Runnable, Tag
  {
    /**
     * A count of 1 makes each task one-shot; after the first run, awaitDone returns at once.
     */
    public final CountDownLatch done = new CountDownLatch(1);
    
    public abstract void execute();
    
    public final void awaitDone()
    {
      try
      {
        // If the wait is interrupted, the trace is printed and awaitDone returns without the task
        // having finished.
        this.done.await();
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    
    @Override
    public final void run()
    {
      CountDownLatch latch = this.done;
      try
      {
        execute();
        return;
      }
      finally
      {
        // Counting down in finally wakes waiters even when execute throws, and the exception still
        // propagates to the executing thread.
        latch.countDown();
      }
    }
  }
}
