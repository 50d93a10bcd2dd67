/*
 * Handles a finished SVGA parse. On success it wraps the entity in an SvgaDrawable, sets it on the
 * binding's svgaBadge, calls cN() on that view and copies the constructor's visible flag into the
 * dialog's isLive field.
 */
package app.banner2;

import com.opensource.svgaplayer.SVGAVideoEntity;

import app.binding2.ProfileHeaderBinding;

import app.download7.SvgaDrawable;

public final class SvgaLoadCallback implements com.opensource.svgaplayer.cD.aK {
    public final ProfileHeaderBinding holder;
    public final boolean visible;
    public final UserInfoCardDialog target;

    public SvgaLoadCallback(ProfileHeaderBinding holder, UserInfoCardDialog target, boolean visible) {
        this.holder = holder;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void u(SVGAVideoEntity entity) {
        SvgaDrawable drawable = new SvgaDrawable(entity);
        ProfileHeaderBinding holder = this.holder;
        holder.svgaBadge.setImageDrawable(drawable);
        holder.svgaBadge.cN();
        // isLive changes only after the drawable has been set, so a parse that never completes
        // leaves it untouched.
        this.target.isLive = this.visible;
    }

    @Override
    public final com.opensource.svgaplayer.cD.aK.g aK() {
        return null;
    }

    @Override
    public final void onError() {
    }
}
