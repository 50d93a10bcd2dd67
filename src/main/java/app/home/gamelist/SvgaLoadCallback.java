/*
 * Receives the result of an SVGA load for a PlayerController and updates the state they share.
 * Both outcomes clear the controller's loading flag. On error, pendingViews, the views waiting for
 * the animation, is simply emptied. On success the entity is stored as videoEntity, and each
 * waiting view gets a new SvgaDrawable of it and then has cN called on it.
 */
package app.home.gamelist;

import app.collections.ListJoiner;
import app.download7.SvgaDrawable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.AbstractCollection;
import java.util.List;

public final class SvgaLoadCallback extends com.opensource.svgaplayer.g {
    public final PlayerController owner;

    public SvgaLoadCallback(SVGAImageView imageView, PlayerController playerController) {
        super(imageView);
        this.owner = playerController;
    }

    @Override
    public void onError() {
        PlayerController playerController = this.owner;
        playerController.loading = false;
        // On failure the waiting views are dropped without receiving any drawable.
        playerController.pendingViews.clear();
    }

    @Override
    public void u(SVGAVideoEntity videoEntity) {
        PlayerController playerController = this.owner;
        playerController.videoEntity = videoEntity;
        playerController.loading = false;
        AbstractCollection<SVGAImageView> pendingViews = playerController.pendingViews;
        // The views are copied and the shared collection cleared before drawing, so the loop works
        // on a snapshot even if the controller's collection changes during it.
        List<SVGAImageView> views = ListJoiner.copyToList(pendingViews);
        pendingViews.clear();
        for (SVGAImageView imageView : views) {
            // Each view gets its own SvgaDrawable wrapping the same loaded entity.
            imageView.setImageDrawable(new SvgaDrawable(videoEntity));
            imageView.cN();
        }
    }
}
