// Renamed androidx.room.DatabaseConfiguration (served by room-runtime): the context (u), the name
// (aK) and the open-helper factory (fg) the project's generated database code reads.
package bPU;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class fR_2 {
    public final DatabaseConfiguration configuration;
    public final Context u;
    public final String aK;
    public final bNr.bD.g fg;

    public fR_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.u = configuration.context;
        this.aK = configuration.name;
        this.fg = new bNr.bD.g(configuration.sqliteOpenHelperFactory);
    }
}
