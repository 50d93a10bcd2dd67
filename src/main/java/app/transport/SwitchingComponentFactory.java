/*
 * Firebase ComponentFactory that picks what to build from the kind passed to its constructor.
 */
package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class SwitchingComponentFactory implements ComponentFactory {
    public SwitchingComponentFactory(int i) {
        this.kind = i;
    }

    public final int kind;

    @Override
    public final Object create(ComponentContainer container) {
        // Only kind 0 goes to TransportRegistrar.aK. Any other value, such as 1 or -1, goes to
        // DefaultUserAgentPublisher.u.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.aK(container);
            default:
                return DefaultUserAgentPublisher.u(container);
        }
    }
}
