package app.media.tracks;

import app.codec.PacketInfo;
import app.codec.Port;
import audio.timing.CompletionLatch;
import statemachine.NamedComponent;
import registry.CommonStatus;

/**
 * Base node that commits or decommits the allocators of its unbound ports
 * and then signals the latch.
 */
public abstract class ResourceHolder extends NamedComponent {

    public ResourceHolder(String name) {
        super(name);
    }

    /**
     * Commits the allocator of every port not bound to a peer, then signals the latch; bound ports
     * are left alone. getPort must return a port for each index below getPortCount().
     */
    @Override
    public PacketInfo doStart(CompletionLatch latch) {
        for (int i = 0; i < getPortCount(); i++) {
            final Port port = getPort(i);
            if (!port.isBound()) {
                port.getAllocator().commit();
            }
        }
        latch.signal(this);
        return CommonStatus.SUCCESS;
    }

    /**
     * This mirrors doStart: it decommits the same unbound allocators, then signals the latch.
     */
    @Override
    public PacketInfo doRun(CompletionLatch latch) {
        for (int i = 0; i < getPortCount(); i++) {
            final Port port = getPort(i);
            if (!port.isBound()) {
                port.getAllocator().decommit();
            }
        }
        latch.signal(this);
        return CommonStatus.SUCCESS;
    }

}
