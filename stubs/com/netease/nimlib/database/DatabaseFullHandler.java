// Stand-in for the IM SDK's handler of a full database (the SDK is not served in a usable
// version): the report helper hands it the first SQLiteFullException of the process; the SDK's
// own recovery is not had, so this records the failure in the SDK's log.
package com.netease.nimlib.database;

import android.database.sqlite.SQLiteFullException;

import com.netease.nimlib.log.Logger;

public final class DatabaseFullHandler {
    private DatabaseFullHandler() {
    }

    public static void handle(SQLiteFullException e) {
        Logger.error("database full", e);
    }
}
