/*
 * Builds an ImageHandler for a context and lifecycle owner, turning CameraUnavailableException
 * into InitializationException so callers handle a single checked exception type.
 */
package camera.factory;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import app.dispatch3.ImageHandler;

import app.tasks2.MapAdapterFactory;

public final class CameraProviderFactory implements MapAdapterFactory.Provider {
    @Override
    public final ImageHandler create(final Context context, final Object lifecycleOwner) throws InitializationException {
        try {
            return new ImageHandler(
                    context,
                    lifecycleOwner
            );
        } catch (final CameraUnavailableException cuex) {
            // The camera exception is kept as the cause.
            throw new InitializationException(cuex);
        }
    }
}
