/*
 * Forwards window insets into the shared holder object, both from the platform inset listener and
 * from the bmU.Yq.aK callbacks. The prepared and runningAnimation flags decide whether new insets
 * are applied at once or saved in savedInsets until run or u applies them. Each applied value goes
 * through holder.kJ.eI, holder.nN.eI and Jj.alL.u. Callbacks return bmU.abv_2.aK_4 instead of the
 * incoming insets whenever holder.sK is set.
 */
package app.camera.layout;

import android.os.Build;
import android.view.View;

public final class InsetsListener extends bmU.Yq.aK implements Runnable, bmU.p7, View.OnAttachStateChangeListener {

    public final Jj.alL holder;

    public bmU.abv_2 savedInsets;

    public boolean prepared;

    public boolean runningAnimation;

    public InsetsListener(Jj.alL holder) {
        // The superclass gets 1 when holder.sK is false and 0 when it is true.
        super(!holder.sK ? 1 : 0);
        this.holder = holder;
    }

    @Override
    public final void aK() {
        // Setting both flags makes onApplyWindowInsets hold back nN and Jj.alL.u until run or u
        // applies the saved insets.
        this.prepared = true;
        this.runningAnimation = true;
    }

    @Override
    public final bmU.Yq.g al(bmU.Yq.g bounds) {
        // Clearing prepared here stops a posted run from applying the saved insets.
        this.prepared = false;
        return bounds;
    }

    @Override
    public final bmU.abv_2 fg(bmU.abv_2 insets) {
        Jj.alL holder = this.holder;
        // Pushes each value through Jj.alL.u as it arrives, without touching kJ or nN.
        Jj.alL.u(holder, insets);
        return holder.sK ? bmU.abv_2.aK_4 : insets;
    }

    @Override
    public final bmU.abv_2 onApplyWindowInsets(View view, bmU.abv_2 insets) {
        this.savedInsets = insets;
        Jj.alL holder = this.holder;
        // kJ is updated on every call, even while application is held back; nN only changes once
        // insets are applied.
        holder.kJ.eI(Jj.at8.u(insets.u.cN(8)));
        if (this.prepared) {
            // Only on API level 30 is run posted to apply the saved insets later; on other levels
            // they wait for u.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.runningAnimation) {
            holder.nN.eI(Jj.at8.u(insets.u.cN(8)));
            Jj.alL.u(holder, insets);
        }
        return holder.sK ? bmU.abv_2.aK_4 : insets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Requesting insets on attach makes onApplyWindowInsets run for the newly attached view.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Does nothing once al or u has cleared prepared; otherwise it applies savedInsets once
        // and drops them.
        if (this.prepared) {
            this.prepared = false;
            this.runningAnimation = false;
            bmU.abv_2 insets = this.savedInsets;
            if (insets != null) {
                Jj.alL holder = this.holder;
                holder.nN.eI(Jj.at8.u(insets.u.cN(8)));
                Jj.alL.u(holder, insets);
                this.savedInsets = null;
            }
        }
    }

    @Override
    public final void u(bmU.Yq animation) {
        this.prepared = false;
        this.runningAnimation = false;
        bmU.abv_2 insets = this.savedInsets;
        // Applies the saved insets only when animation.u.u() is non-zero and some were saved;
        // savedInsets is cleared in every case.
        if (!(animation.u.u() == 0 || insets == null)) {
            Jj.alL holder = this.holder;
            holder.nN.eI(Jj.at8.u(insets.u.cN(8)));
            holder.kJ.eI(Jj.at8.u(insets.u.cN(8)));
            Jj.alL.u(holder, insets);
        }
        this.savedInsets = null;
    }
}
