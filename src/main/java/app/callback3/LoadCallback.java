/*
 * Declares three image-load callbacks: one for a ready image and its load result, one for an image
 * that failed with an error result, and one for a loaded item list.
 */
package app.callback3;

import java.util.ArrayList;

import app.render.CachedImage;
import app.render.ErrorResult;
import app.render.LoadResult;

/**
 * Callbacks for image load results.
 */
public interface LoadCallback {
    void onImageReady(CachedImage image, LoadResult result);
    void onImageError(CachedImage image, ErrorResult error);
    void onItemsLoaded(ArrayList items);
}
