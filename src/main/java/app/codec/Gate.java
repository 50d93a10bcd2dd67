package app.codec;

import audio.timing.TimeStamp;

/**
 * The input side of a link that decides whether data may pass: admit lets a time stamp through,
 * isReady reports a flushed input and isFull a stopped one.
 */
public interface Gate {

    boolean admit(TimeStamp timeStamp);

    boolean isReady();

    boolean isFull();

    /** The pin that acts as this gate. */
    Port.Input self();
}
