package pipeline;

/** Which way a filter's media flows: from capture towards the encoder, or from the decoder to playback. */
public enum PortDirection {
    UP_STREAM,
    DOWN_STREAM
}
