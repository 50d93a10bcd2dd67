package app.chat;

import qp5.nN;

import qxy.al_2;

/**
 * Also supplies a shared flow through FlowProvider, besides handling markers.
 */
public interface EventHandler extends FlowProvider {
    Object handle(StateMarker stateMarker, al_2<? super nN> continuation);

    boolean accepts(StateMarker stateMarker);
}
