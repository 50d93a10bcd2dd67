package app.codec;

import java.util.Vector;

import statemachine.CryptoInfo;

/**
 * A pin of a graph node. An output pin connects to an input pin; both then share the buffer
 * allocator (Codec) set up for the pin format they agreed on.
 */
public abstract class Port {

    public enum Direction {
        PIN_DIRECTION_INPUT,
        PIN_DIRECTION_OUTPUT
    }

    /** The node that holds this pin. */
    public final OutputSink owner;

    /** The owner's states, which decide when the pin may link or unlink. */
    public final StateMachine state;

    public Port(OutputSink owner) {
        this.owner = owner;
        this.state = owner;
    }

    public abstract Direction getDirection();

    public abstract boolean isConnected();

    /** Whether the pin is bound to a peer pin, i.e. connected. */
    public boolean isBound() {
        return isConnected();
    }

    public abstract boolean disconnect();

    public abstract boolean isDetachable();

    public abstract Codec getAllocator();

    /** The pin formats this pin offers, most wanted first; null when it offers none. */
    public abstract Vector<CryptoInfo> getPins();

    /** An output pin: it connects itself to an input pin. */
    public abstract static class Output extends Port {

        public Output(OutputSink owner) {
            super(owner);
        }

        @Override
        public final Direction getDirection() {
            return Direction.PIN_DIRECTION_OUTPUT;
        }

        public abstract FormatResult connect(Input next);

        public abstract Input getNode();
    }

    /** An input pin: an output pin checks it, sets its format and allocator, then links it. */
    public abstract static class Input extends Port {

        public Input(OutputSink owner) {
            super(owner);
        }

        @Override
        public final Direction getDirection() {
            return Direction.PIN_DIRECTION_INPUT;
        }

        public abstract Output getPeer();

        public abstract boolean setConnected(boolean connected, Output pin);

        public abstract FormatResult checkConnection(Output pin, CryptoInfo pinInfo);

        public abstract void setPin(CryptoInfo pinInfo);

        public abstract void setAllocator(Codec allocator);

        /** The gate that admits data into this pin, or null when the pin has none. */
        public Gate getGate() {
            return this instanceof Gate ? (Gate) this : null;
        }
    }
}
