package app.bridge.api;

import app.db.CommandEnvelope;
import app.db.CommandPayload;
import app.db.CommandRequest;
import app.db.CommandResult;
import app.db.CursorValue;
import app.message.MessageRequest;
import app.settings.ConfigRequest;
import app.suspend.SuspendFrame;
import app.update.UpdateRequest;

/**
 * Methods taking a SuspendFrame return Object rather than CommandResult, so callers must check the
 * result type before using it.
 */
public interface BridgeApi {
    CommandResult bindConfig(ConfigRequest configRequest);

    CommandResult clearCache();

    CommandResult currentState();

    CommandResult getToken();

    CommandResult getUserInfo();

    Object postUpdate(UpdateRequest updateRequest, SuspendFrame suspendFrame);

    Object queryProfile(CursorValue cursorValue, SuspendFrame suspendFrame);

    CommandResult refresh();

    CommandResult sendEnvelope(CommandEnvelope commandEnvelope);

    Object sendMessage(MessageRequest messageRequest, SuspendFrame suspendFrame);

    CommandResult sendCommand(CommandRequest commandRequest);

    CommandResult sendPayload(CommandPayload commandPayload);

    CommandResult snapshotState();
}
