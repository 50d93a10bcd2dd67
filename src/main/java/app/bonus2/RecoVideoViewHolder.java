/*
 * View helper for a recommended-video item bound to a lifecycle owner. bindView caches the item
 * view and the SVGA view, then wires three click targets to dispatchers that receive this holder
 * and an index from 0 to 2. Pause and resume forward to the SVGA view through hW and cN, and
 * getVideoUid reads the public video field.
 */
package app.bonus2;

import android.view.View;

import app.account.ClickActionDispatcher;
import app.account.ItemClickDispatcher;
import logging.Logger;
import app.strings.ReviewConfig;
import app.ui5.LifecycleViewHelper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;

public final class RecoVideoViewHolder extends LifecycleViewHelper {
    public View itemView;
    public SVGAImageView svgaView;
    public RecoVideoEntity video;

    @Override
    public final void onDetachView() {
    }

    public final String getVideoUid() {
        String uid;
        RecoVideoEntity recoVideoEntity = this.video;
        if (recoVideoEntity != null && (uid = recoVideoEntity.getUid()) != null) {
            return uid;
        }
        // decode the shifted fallback text
        char[] chars = new char[0];
        for (int i = 0; i < 0; i++) {
            int charAt = "".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return new String(chars);
    }

    @Override
    public final void onViewPaused() {
        this.svgaView.hW();
    }

    @Override
    public final void bindView(View view) {
        // itemView must be assigned first because the three listener lookups below go through it.
        this.itemView = view;
        this.svgaView = (SVGAImageView) view.findViewById(R.id.ihf);
        this.itemView.findViewById(R.id.l9n).setOnClickListener(new RecoVideoClickListener(this, 0));
        this.itemView.findViewById(R.id.li9).setOnClickListener(new ClickActionDispatcher(this, 1));
        this.itemView.findViewById(R.id.fhx).setOnClickListener(new ItemClickDispatcher(this, 2));
    }

    @Override
    public final void onViewResumed() {
        Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisJps{mrkXstGsrxvsppiv"), ReviewConfig.decodeString("srViwyqi"));
        this.svgaView.cN();
    }

    public RecoVideoViewHolder(View view, androidx.lifecycle.LifecycleOwner owner, boolean z) {
        super(view, owner, z);
    }
}
