/*
 * Output port that negotiates a pin format with an input port and sets up the buffer allocator
 * both ends use. connect tries this port's own formats first and the input's formats second,
 * records the winner on the input with setPin, then reuses the input's allocator or builds a new
 * one, hands it to both sides and marks the input connected. The node and allocator fields stay
 * set only while connected; disconnect releases the allocator after the input agrees to
 * disconnect.
 */
package graph.node;

import java.util.Vector;

import app.codec.Codec;
import app.codec.OutputSink;
import app.codec.FormatResult;
import app.codec.Port;
import app.codec.StateMachine;
import app.decoder.ByteBufferCodec;
import app.tagging.Tag;
import format.AudioFormat;
import geometry.Size3;
import statemachine.CryptoInfo;
import video.VideoPort;

/**
 * Output pin that connects to an input pin: it agrees on a pin format with the input pin
 * and sets up the allocator shared by both sides.
 */
public abstract class PinConnector extends Port.Output {
    /**
     * Pin of next node to which pin is connected.
     */
    public Port.Input node;
    /**
     * Allocator shared with the connected input pin.
     */
    public Codec allocator;

    public PinConnector(final OutputSink parent) {
        super(parent);
    }

    /**
     * Check direction and connected state, then look for a pin format accepted by both sides, first among
     * own pins, then among the pins of the input. Reuse or create the allocator and return SUCCESS if
     * success and vice versa.
     *
     * @param next A next input pin in pipeline.
     * @return CONNECTED_SUCCESS if OK.
     */
    @Override
    public FormatResult connect(final Port.Input next) {
        // Ports of the same direction never connect, and an output port accepts only an input port
        // as its target.
        if (this.getDirection() == next.getDirection()) {
            return FormatResult.PIN_TYPE_NOT_MATCHED;
        }
        if (this.getDirection() == Port.Direction.PIN_DIRECTION_OUTPUT &&
                next.getDirection() != Port.Direction.PIN_DIRECTION_INPUT) {
            return FormatResult.PIN_TYPE_NOT_MATCHED;
        }
        if (isConnected()) {
            return FormatResult.PIN_ALREADY_CONNECTED;
        }
        ConnectResult connectResult = null;
        final Vector<CryptoInfo> preferPins = getPins();
        FormatResult result = FormatResult.CONNECTED_FAILED;
        if (preferPins != null) {
            int iter;
            // Own formats in order of preference: the input must accept a format before this port
            // validates it. Example: with own formats [A, B], if the input rejects A, accepts B
            // and B validates, the loop stops at iter 1 and B is chosen.
            for (iter = 0; iter < preferPins.size(); iter++) {
                result = next.checkConnection(this, preferPins.get(iter));
                if (result == FormatResult.CONNECTED_SUCCESS) {
                    result = validatePin(preferPins.get(iter));
                    if (result == FormatResult.CONNECTED_SUCCESS) {
                        break;
                    }
                }
            }
            // iter reaches the list size only when no format passed both checks.
            if (iter != preferPins.size()) {
                next.setPin(preferPins.get(iter));
                connectResult = new ConnectResult(result, preferPins.get(iter));
            }
        }
        if (connectResult == null) {
            // Fallback over the input's formats, validated by this port first; if the input lists
            // none, the failure result of the first pass is kept.
            final Vector<CryptoInfo> supportedPins = next.getPins();
            if (supportedPins != null) {
                CryptoInfo finallyPin = null;
                FormatResult finallyResult = FormatResult.CONNECTED_FAILED;
                for (CryptoInfo pin : supportedPins) {
                    finallyResult = validatePin(pin);
                    if (finallyResult == FormatResult.CONNECTED_SUCCESS) {
                        finallyResult = next.checkConnection(this, pin);
                        if (finallyResult == FormatResult.CONNECTED_SUCCESS) {
                            finallyPin = pin;
                            break;
                        }
                    }
                }
                if (finallyPin != null) {
                    next.setPin(finallyPin);
                }
                connectResult = new ConnectResult(finallyResult, finallyPin);
            } else {
                connectResult = new ConnectResult(result, null);
            }
        }

        // On any negotiation failure the input is told it is not connected, which for a
        // ConnectableNode clears its peer, format and allocator.
        if (connectResult.result != FormatResult.CONNECTED_SUCCESS) {
            next.setConnected(false, null);
            return connectResult.result;
        }

        // The cast requires the input to be a ConnectableNode; its getAllocator lazily builds an
        // allocator for the format just set.
        ConnectableNode baseInput = (ConnectableNode) next;
        Codec byteBufferAllocator = baseInput.getAllocator();
        boolean reused = false;
        if (byteBufferAllocator != null) {
            // The input's allocator is reused only when sharing is allowed and it accepts this
            // port's buffer size and the chosen format's size; otherwise it is detached and
            // released so attachAllocator below can succeed.
            if (usesSharedAllocator() && byteBufferAllocator.setCapacity(getBufferSize()) &&
                    byteBufferAllocator.setPrefetch(getPinSize(connectResult.pin))) {
                reused = true;
            } else {
                baseInput.clearAllocator();
                byteBufferAllocator.release();
            }
        }
        if (!reused) {
            byteBufferAllocator = createAllocator();
            // Any failing step, including the input refusing the allocator, leaves it null and the
            // connection is abandoned with ALLOCATOR_NOT_CREATED.
            if (byteBufferAllocator == null || !byteBufferAllocator.setCryptoInfo(connectResult.pin) ||
                    !byteBufferAllocator.setCapacity(getBufferSize()) ||
                    !byteBufferAllocator.setPrefetch(getPinSize(connectResult.pin)) ||
                    !baseInput.attachAllocator(byteBufferAllocator)) {
                byteBufferAllocator = null;
            }
        }

        if (byteBufferAllocator == null) {
            next.setConnected(false, null);
            return FormatResult.ALLOCATOR_NOT_CREATED;
        }
        next.setAllocator(byteBufferAllocator);
        // The allocator is reset and handed to the input before setConnected, so the input is
        // equipped when it records this port as peer.
        byteBufferAllocator.reset();
        final boolean connectResult2 = next.setConnected(true, this);
        if (connectResult2) {
            this.node = next;
            if (!bindAllocator(byteBufferAllocator, connectResult.pin)) {
                return FormatResult.CONNECTED_FAILED;
            }
        } else {
            this.disconnect();
        }
        return connectResult2 ? FormatResult.CONNECTED_SUCCESS : FormatResult.CONNECTED_FAILED;
    }

    /**
     * Acts only in the NONE, PREPARED, STOP, STOP_PREVIEW or ERROR state, and only when connected
     * and the input agrees to disconnect; in any other case nothing changes and false is returned.
     */
    @Override
    public boolean disconnect() {
        final StateMachine.NodeState[] searchStates = {
                StateMachine.NodeState.STATE_NONE,
                StateMachine.NodeState.STATE_PREPARED,
                StateMachine.NodeState.STATE_STOP,
                StateMachine.NodeState.STATE_STOP_PREVIEW,
                StateMachine.NodeState.STATE_ERROR
        };
        for (int i = 0; i < 5; i++) {
            final StateMachine.NodeState searchState = searchStates[i];
            if (state.isState(searchState)) {
                if (!isConnected()) {
                    return false;
                }
                final boolean disconResult = node.disconnect();
                if (!disconResult) {
                    return false;
                }
                node = null;
                allocator.release();
                allocator = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    @Override
    public final Codec getAllocator() {
        return allocator;
    }

    @Override
    public final Port.Input getNode() {
        return node;
    }

    /**
     * Pairs a negotiation outcome with the chosen format; the format is null when the fallback
     * pass found none.
     */
    public static final class ConnectResult implements Tag {
        public final FormatResult result;

        public final CryptoInfo pin;

        public ConnectResult(
                final FormatResult result,
                final CryptoInfo pin
        ) {
            this.result = result;
            this.pin = pin;
        }

    }

    /**
     * Stores the allocator as this port's own and returns true; connect reports CONNECTED_FAILED
     * when an overriding version returns false.
     */
    public boolean bindAllocator(final Codec allocator, final CryptoInfo pin) {
        AudioFormat pinFormat = new AudioFormat();
        final Object logObj = pin.extra;
        AudioFormat pinAudioFormat = pin.format;
        if (pinAudioFormat != null) {
            AudioFormat.copy(pinFormat, pinAudioFormat);
        }
        final Size3 size = pin.size;
        this.allocator = allocator;
        return true;
    }

    public Codec createAllocator() {
        return new ByteBufferCodec();
    }

    @Override
    public final boolean isConnected() {
        return null != node;
    }

    public boolean usesSharedAllocator() {
        // Video output ports never reuse the input's allocator and always get a freshly created
        // one during connect.
        return !(this instanceof VideoPort.VideoOutputPort);
    }

    public abstract FormatResult validatePin(CryptoInfo pinInfo);

    public abstract int getBufferSize();

    public abstract int getPinSize(CryptoInfo pinInfo);
}
