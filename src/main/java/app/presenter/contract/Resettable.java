/*
 * A single reset operation, typed by the BaseModel that the implementer works on.
 */
package app.presenter.contract;

import model.BaseModel;

public interface Resettable<F extends BaseModel> {
    void reset();
}
