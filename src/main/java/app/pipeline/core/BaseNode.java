/*
 * Base for pipeline nodes whose start and run steps finish at once: each step signals the given
 * latch with this node and returns success right away.
 */
package app.pipeline.core;

import app.codec.PacketInfo;
import registry.CommonStatus;
import audio.timing.CompletionLatch;
import statemachine.NamedComponent;

public abstract class BaseNode extends NamedComponent {

    public BaseNode(String name) {
        super(name);
    }

    @Override public PacketInfo doStart(CompletionLatch signal) {
        signal.signal(this);
        return CommonStatus.SUCCESS;
    }

    @Override public PacketInfo doRun(CompletionLatch signal) {
        signal.signal(this);
        return CommonStatus.SUCCESS;
    }
}
