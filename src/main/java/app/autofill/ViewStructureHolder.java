/*
 * Carries a single ViewStructure reference in a final field that is set once at construction.
 */
package app.autofill;

import android.view.ViewStructure;

public final class ViewStructureHolder {
    public final ViewStructure structure;

    public ViewStructureHolder(ViewStructure viewStructure) {
        this.structure = viewStructure;
    }
}
