/*
 * Creates a CallViewModel for the given Android context as this FactoryHolder.Factory
 * implementation.
 */
package camera.factory;

import android.content.Context;

import app.dispatch3.CallViewModel;

import app.tasks2.FactoryHolder;

public final class CameraInfoFactory implements FactoryHolder.Factory {
    @Override
    public final CallViewModel create(final Context context) {
        return new CallViewModel(context);
    }
}
