package app.pipeline.core;

import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.StateMachine;
import audio.timing.TimeStamp;
import graph.node.ReleasableNode;
import statemachine.CryptoInfo;
import registry.CommonStatus;

import java.util.Vector;

/**
 * A stage with a single port; the port forwards its calls to the stage.
 */
public abstract class BaseStage extends BaseNode {

    /* The single port of this stage. */
    public final StageDelegate delegate = new StageDelegate(this);

    /**
     * The name is passed to the base node unchanged; this class adds no naming rule of its own.
     */
    public BaseStage(String name) {
        super(name);
    }

    /**
     * By default the stage is always ready. StageDelegate.isReady forwards here, so an override
     * changes what the port reports.
     */
    public boolean isReady() {
        return true;
    }

    public boolean acceptsInput(TimeStamp now) {
        return true;
    }

    public abstract PacketInfo processFrame(OutputBuffer buffer);

    public abstract FormatResult createSink(CryptoInfo key);

    public abstract Vector<CryptoInfo> getTracks();

    /**
     * Only index 0 maps to the port. Every other index, negative ones included, gets null, which
     * matches getPortCount() of 1.
     */
    @Override
    public Port getPort(int index) {
        return index == 0 ? delegate : null;
    }

    @Override
    public final int getPortCount() {
        return 1;
    }

    /**
     * The port of a {@link BaseStage}; hands its work to the owning stage.
     */
    public static class StageDelegate extends ReleasableNode {

        public final BaseStage owner;

        public StageDelegate(BaseStage owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final int getMinSize() {
            return 0;
        }

        @Override
        public final boolean admit(TimeStamp now) {
            return owner.acceptsInput(now);
        }

        @Override
        public final boolean isReady() {
            return owner.isReady();
        }

        @Override
        public final Vector<CryptoInfo> getPins() {
            return owner.getTracks();
        }

        @Override
        public FormatResult validatePin(CryptoInfo key) {
            return owner.createSink(key);
        }

        /**
         * Every buffer handed to the port passes through here. In STATE_STOP the buffer is
         * released and SUCCESS is returned, so processFrame never receives a buffer after stop.
         */
        @Override
        public final PacketInfo releaseImpl(OutputBuffer buffer) {
            final BaseStage stage = owner;
            if (stage.isState(StateMachine.NodeState.STATE_STOP)) {
                // A stopped stage drops the buffer.
                buffer.release();
                return CommonStatus.SUCCESS;
            }
            return stage.processFrame(buffer);
        }
    }
}
