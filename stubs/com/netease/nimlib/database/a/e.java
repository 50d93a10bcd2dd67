// Stand-in for the IM SDK's table definition (outside code, not served): a table's name and its
// schema steps, one per database version, each giving the statements that create the table as of
// that version and those that upgrade it from the step before. com.netease.nimlib.database.e
// builds these.
package com.netease.nimlib.database.a;

import java.util.ArrayList;
import java.util.List;

public class e {
    public final String name;
    /** The steps in the order they were added, lowest version first. */
    public final List<a> steps = new ArrayList<>();

    public e(String name) {
        this.name = name;
    }

    /** Adds the step for a later version and returns this definition, so steps chain. */
    public e a(a step) {
        steps.add(step);
        return this;
    }

    /** One schema step of a table, at the database version it belongs to. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** The statements that create the table as it stands at this version. */
        public abstract String[] a();

        /** The statements that bring the table from the previous step to this one; null if none. */
        public abstract String[] a(a previous);
    }
}
