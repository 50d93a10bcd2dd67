/*
 * Firebase ComponentFactory whose create returns whatever TransportRegistrar.fg builds from the
 * container, for the component registry to call when it needs that component.
 */
package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class LegacyTransportFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.fg(componentContainer);
    }
}
