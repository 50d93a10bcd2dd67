/*
 * Immutable carrier for a command name, a callback id and its argument map.
 */
package app.db;

import java.util.Map;

public final class CommandEnvelope {
    public final String callbackId;
    public final String command;
    public final Map<String, Object> arguments;

    /**
     * Note the parameter order: command first, then callbackId.
     */
    public CommandEnvelope(String command, String callbackId, Map arguments) {
        this.command = command;
        this.callbackId = callbackId;
        this.arguments = arguments;
    }
}
