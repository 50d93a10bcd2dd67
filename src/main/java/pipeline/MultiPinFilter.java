/*
 * Manages a component with several indexed input and output pins; each output pin forwards admit,
 * ready and full requests to the input pin with the same index. An output pin's admit calls
 * deliverToPin, which finds that input pin and passes the timestamp to the gate of its connected
 * node. isReady and isFull reach the gate's isReady and isFull the same way. Starting releases the
 * allocators of unbound input pins and running decommits them, and each then signals the
 * completion latch. Subclasses supply the pin lists, which every lookup fetches again.
 */
package pipeline;

import app.codec.FormatResult;
import app.codec.Gate;
import app.codec.PacketInfo;
import app.codec.Port;
import graph.node.PinConnector;
import graph.node.ReleasableNode;
import logging.AppLog;
import statemachine.NamedComponent;
import registry.CommonStatus;
import strings.StringTable;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import unnamed.PairAppender;

import java.util.List;
import java.util.Vector;

public abstract class MultiPinFilter extends NamedComponent {

    public abstract static class InputPin extends PinConnector {

        public final int pinIndex;
        public final MultiPinFilter filter;

        public InputPin(MultiPinFilter filter, int pinIndex) {
            super(filter);
            this.filter = filter;
            this.pinIndex = pinIndex;
        }

        /**
         * Returns false when the pin is unconnected or the peer has no gate; otherwise the gate
         * decides whether the timestamp is admitted.
         */
        public boolean deliverData(TimeStamp timeStamp) {
            if (!isConnected()) {
                return false;
            }
            Gate gate = node.getGate();
            if (gate == null) {
                return false;
            }
            return gate.admit(timeStamp);
        }

        @Override
        public final FormatResult connect(Port.Input connection) {
            List<OutputPin> outputPins = filter.getOutputPins();
            for (OutputPin outputPin : outputPins) {
                if (!outputPin.isBound() && !outputPin.isConnected()) {
                    return FormatResult.UPSTREAM_INPUT_PIN_NOT_CONNECTED;
                }
            }
            return super.connect(connection);
        }

        public final boolean isFlushed() {
            if (!isConnected()) {
                return false;
            }
            Gate gate = node.getGate();
            if (gate == null) {
                return false;
            }
            return gate.isReady();
        }

        public final boolean isStopped() {
            if (!isConnected()) {
                return false;
            }
            Gate gate = node.getGate();
            if (gate == null) {
                return false;
            }
            return gate.isFull();
        }

    }

    public abstract static class OutputPin extends ReleasableNode {

        public final MultiPinFilter filter;
        public final int pinIndex;

        public OutputPin(MultiPinFilter filter, int pinIndex) {
            super(filter);
            this.filter = filter;
            this.pinIndex = pinIndex;
        }

        @Override
        public boolean admit(TimeStamp timeStamp) {
            return filter.deliverToPin(pinIndex, timeStamp);
        }

        @Override
        public boolean isReady() {
            return filter.flushPin(pinIndex);
        }

        @Override
        public boolean isFull() {
            String tag = StringTable.decode("EfwxvegxTvsgiwwsv");
            StringBuilder builder = new StringBuilder();
            PairAppender.appendPair(builder, filter.name, "ctmr");
            AppLog.logInfo(tag, builder.append(pinIndex).append(StringTable.decode(" vigimziIrhSjWxvieq")).toString());
            return filter.stopPin(pinIndex);
        }

    }

    public MultiPinFilter(String name) {
        super(name);
    }

    @Override
    public PacketInfo doStart(CompletionLatch completionLatch) {
        // The latch is signalled only after the release loop has finished.
        flushPins();
        completionLatch.signal(this);
        return CommonStatus.SUCCESS;
    }

    /**
     * Pins bound to a peer are skipped; every other pin's allocator is released.
     */
    public final void flushPins() {
        List<InputPin> pins = getInputPins();
        for (int i = 0; i < pins.size(); i++) {
            InputPin pin = pins.get(i);
            if (pin.isBound()) {
                continue;
            }
            pin.allocator.release();
        }
    }

    /**
     * Matches on each pin's pinIndex field, not on its position in the list. The first match wins,
     * and no match returns false. stopPin and deliverToPin search the same way.
     */
    public boolean flushPin(int pinIndex) {
        List<InputPin> pins = getInputPins();
        for (InputPin pin : pins) {
            if (pin.pinIndex == pinIndex) {
                return pin.isFlushed();
            }
        }
        return false;
    }

    @Override
    public PacketInfo doRun(CompletionLatch completionLatch) {
        stopPins();
        completionLatch.signal(this);
        return CommonStatus.SUCCESS;
    }

    /**
     * Uses the same skip rule as flushPins, but decommits each unbound pin's allocator instead of
     * releasing it.
     */
    public final void stopPins() {
        List<InputPin> pins = getInputPins();
        for (int i = 0; i < pins.size(); i++) {
            InputPin pin = pins.get(i);
            if (pin.isBound()) {
                continue;
            }
            pin.allocator.decommit();
        }
    }

    public boolean stopPin(int pinIndex) {
        List<InputPin> pins = getInputPins();
        for (InputPin pin : pins) {
            if (pin.pinIndex == pinIndex) {
                return pin.isStopped();
            }
        }
        return false;
    }

    public boolean deliverToPin(int pinIndex, TimeStamp timeStamp) {
        List<InputPin> pins = getInputPins();
        for (InputPin pin : pins) {
            if (pin.pinIndex == pinIndex) {
                return pin.deliverData(timeStamp);
            }
        }
        return false;
    }

    public abstract Vector<OutputPin> getOutputPins();

    public abstract Vector<InputPin> getInputPins();

}
