package app.codec;

/**
 * A node of the media graph: a named part with states that owns pins. The pins are read by index
 * under two names, getTrackCount/getTrack and getPortCount/getPort; a node that has pins
 * overrides one of the two pairs, and each pair answers through the other.
 */
public interface OutputSink extends StateMachine {

    String getName();

    default int getTrackCount() {
        return getPortCount();
    }

    default Port getTrack(int index) {
        return getPort(index);
    }

    default int getPortCount() {
        return getTrackCount();
    }

    default Port getPort(int index) {
        return getTrack(index);
    }
}
