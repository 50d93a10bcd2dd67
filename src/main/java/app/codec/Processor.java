package app.codec;

import audio.timing.TimeStamp;
import task2.ChainedTask;

/**
 * A node that does work when the graph runs: for each run it hands the engine's chain the task
 * that processes input from the given time; reset drops what it holds from an earlier run.
 */
public interface Processor {

    ChainedTask.BaseTask processInput(TimeStamp time);

    void reset();
}
