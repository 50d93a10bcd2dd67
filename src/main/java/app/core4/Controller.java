/*
 * Presenter contract that adds lifecycle hooks and a title getter to Destroyable.
 */
package app.core4;

import app.host.Destroyable;

public interface Controller extends Destroyable {

    void init();

    void release();

    void refresh();

    void load();

    String getTitle();
}
