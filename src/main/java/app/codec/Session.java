package app.codec;

/**
 * What a graph node reports to (NamedComponent.listener), with the callbacks that nodes and
 * watchers implement. Each callback does nothing unless the implementer overrides it.
 */
public interface Session {

    /** Marks the objects that belong to a session. */
    interface Tag {
    }

    /** The mode a session was opened in. */
    interface Mode {
    }

    /** Told when a stream stops or ends and when its node is released. */
    interface Callback {

        default void onStop() {
        }

        default void onStreamEnd() {
        }

        default void onReleased() {
        }
    }

    /** Told of the session's start, stop, reset and release. */
    interface Callback2 {

        default void onStart7() {
        }

        default void onStop() {
        }

        default void onReset() {
        }

        default void onReleased() {
        }
    }
}
