/*
 * Input port that keeps its connected output peer, the pin format agreed for the connection and a
 * buffer allocator. The output side drives connection: it calls checkConnection to test a format,
 * setPin to record it, getAllocator or attachAllocator for buffers, then setConnected; disconnect
 * clears all three fields together.
 */
package graph.node;

import app.codec.Codec;
import app.codec.FormatResult;
import app.codec.OutputSink;
import app.codec.Port;
import app.codec.StateMachine;
import app.decoder.BaseCodec;
import app.decoder.ByteBufferCodec;
import statemachine.CryptoInfo;

/**
 * Input pin that accepts connections from output pins and keeps the chosen pin format and
 * the buffer allocator of the connection.
 */
public abstract class ConnectableNode extends Port.Input {
    /**
     * Output pin connected to this pin.
     */
    public Port.Output peer;
    /**
     * Allocator for buffers, created for the pin format or attached by the connecting pin.
     */
    public Codec allocator2;
    /**
     * Pin format chosen for the connection.
     */
    public CryptoInfo pin;

    public ConnectableNode(final OutputSink parent) {
        super(parent);
    }

    @Override
    public final Port.Output getPeer() {
        return peer;
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    /**
     * Connecting only records the peer; disconnecting goes through disconnect, which may refuse,
     * yet the requested flag is still returned.
     */
    @Override
    public boolean setConnected(final boolean connected, final Port.Output pin) {
        if (connected) {
            peer = pin;
        } else {
            disconnect();
        }
        return connected;
    }

    @Override
    public final boolean isConnected() {
        return null != peer;
    }

    @Override
    public boolean disconnect() {
        final StateMachine state = this.state;
        // Refusal needs both state checks to hold; otherwise peer, format and allocator are
        // dropped together so isConnected and getAllocator see no stale connection.
        if (state.checkState(StateMachine.NodeState.STATE_STOP) && state.checkState(StateMachine.NodeState.STATE_PREPARED)) {
            return false;
        }
        peer = null;
        pin = null;
        allocator2 = null;
        return true;
    }

    @Override
    public final Codec getAllocator() {
        // Without a chosen format there is nothing to build an allocator for, so null is returned.
        if (pin == null) {
            return null;
        }
        if (allocator2 == null) {
            // Created lazily on first request and cached; unlike attachAllocator, the results of
            // setCapacity and setPrefetch are not checked here.
            allocator2 = createAllocator(pin);
            if (allocator2 != null) {
                allocator2.setCapacity(getMinSize());
                allocator2.setPrefetch(getAlignment());
            }
        }
        return allocator2;
    }

    @Override
    public final void setAllocator(final Codec allocator) {
        allocator2 = allocator;
    }

    @Override
    public final FormatResult checkConnection(
            final Port.Output pin,
            final CryptoInfo pinInfo
    ) {
        final StateMachine state = this.state;
        if (state.checkState(StateMachine.NodeState.STATE_STOP) && state.checkState(StateMachine.NodeState.STATE_PREPARED)) {
            return FormatResult.NODE_STATE_NOT_MATCHED;
        }
        // A connection coming from another input port is rejected before the subclass sees the
        // format.
        if (pin.getDirection() == Port.Direction.PIN_DIRECTION_INPUT) {
            return FormatResult.PIN_TYPE_NOT_MATCHED;
        }
        return validatePin(pinInfo);
    }

    @Override
    public void setPin(final CryptoInfo pinInfo) {
        pin = pinInfo;
    }

    public abstract int getMinSize();

    public abstract int getAlignment();

    public abstract FormatResult validatePin(CryptoInfo pinInfo);

    public void clearAllocator() {
        allocator2 = null;
    }

    public Codec createAllocator(CryptoInfo pin) {
        final BaseCodec allocator = new ByteBufferCodec();
        allocator.setCryptoInfo(pin);
        return allocator;
    }

    public final boolean attachAllocator(Codec allocator) {
        // Refuses to replace an existing allocator, so callers clear it first; an allocator
        // rejecting the minimum size or alignment is not stored.
        if (allocator2 != null) return false;
        if (!allocator.setCapacity(getMinSize())) return false;
        if (!allocator.setPrefetch(getAlignment())) return false;
        allocator2 = allocator;
        return true;
    }
}
