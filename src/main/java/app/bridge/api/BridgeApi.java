/*
 * Declares the operations a bridge exposes: binding configuration, clearing the cache, reading
 * state, token and user info, and sending commands, envelopes, payloads, updates, profile queries
 * and messages. Ten calls return a CommandResult at once. The three that take a Continuation
 * follow the Kotlin coroutine convention, where the caller's coroutine is passed in and resumed
 * with the result.
 */
package app.bridge.api;

import app.db.CommandEnvelope;
import app.db.CommandPayload;
import app.db.CommandRequest;
import app.db.CommandResult;
import app.db.CursorValue;
import app.message.MessageRequest;
import app.settings.ConfigRequest;
import kotlin.coroutines.Continuation;
import app.update.UpdateRequest;

/**
 * Methods taking a Continuation return Object rather than CommandResult, so callers must check the
 * result type before using it.
 */
public interface BridgeApi {
    CommandResult bindConfig(ConfigRequest configRequest);

    CommandResult clearCache();

    CommandResult currentState();

    CommandResult getToken();

    CommandResult getUserInfo();

    /**
     * The Continuation is the caller's coroutine, which is resumed with the result when the call
     * does not finish right away.
     */
    Object postUpdate(UpdateRequest updateRequest, Continuation suspendFrame);

    Object queryProfile(CursorValue cursorValue, Continuation suspendFrame);

    CommandResult refresh();

    CommandResult sendEnvelope(CommandEnvelope commandEnvelope);

    Object sendMessage(MessageRequest messageRequest, Continuation suspendFrame);

    CommandResult sendCommand(CommandRequest commandRequest);

    CommandResult sendPayload(CommandPayload commandPayload);

    CommandResult snapshotState();
}
