// Renamed com.bumptech.glide.request.RequestListener (served by glide), under the names the
// project's listeners implement: aK for a failed load, u for a ready resource.
package dg2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface fR_2<R> extends RequestListener<R> {
    /** onLoadFailed. */
    boolean aK(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    /** onResourceReady, without the target. */
    boolean u(Object resource, Object model, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return aK(e, model, target, isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                                    boolean isFirstResource) {
        return u(resource, model, dataSource, isFirstResource);
    }
}
