/*
 * Base for the module sets; it reads ConnectionRecord.INSTANCE before any subclass constructor
 * body runs.
 */
package app.modules;

import connection.ConnectionRecord;

public abstract class ModuleBase {
    public ModuleBase() {
        ConnectionRecord record = ConnectionRecord.INSTANCE;
    }
}
