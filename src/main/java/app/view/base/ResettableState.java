/*
 * Holds the host model for BaseViewController. Its reset only calls getClass on the host and
 * changes no fields.
 */
package app.view.base;

import model.BaseModel;
import app.presenter.contract.Resettable;

public final class ResettableState<F extends BaseModel> implements Resettable {

    public final F host;

    public ResettableState(F host) {
        this.host = host;
    }

    @Override
    public final void reset() {
        host.getClass();
    }
}
