/*
 * Shows one of two mipmap icons in an ImageView according to a RatingInfo's isSelect result, but
 * only once a RatingInfoBinder presenter has been set. Variable id 10 sets the info and id 1 the
 * presenter. The info is also handed to qh at local field 0, whose changes arrive in hv. fg
 * recomputes the icon whenever any of the four dirty bits is set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.eI;

import app.databinding.BindingAdapters;
import app.feed.RatingInfoBinder;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.RatingInfo;

public final class RatingIconBinding extends SplashBaseBinding {
    public final ImageView selectIcon;
    /**
     * Bits: 1 means info set or info field 0 changed, 2 presenter set, 4 info field 29 changed, 8
     * set by jY; the constructor's jY call replaces the initial -1 with 8.
     */
    public long mDirtyFlags = -1L;

    public RatingIconBinding(View view, eI component) {
        this(view, component, kg(component, view, 2, null, null));
    }

    private RatingIconBinding(View view, eI component, Object[] views) {
        super(view, 1, component);

        FrameLayout viewGroup = (FrameLayout)views[0];
        viewGroup.setTag(null);


        this.selectIcon = (ImageView)views[1];
        this.selectIcon.setTag(null);

        view.setTag(R.id.fxh, this);
        this.jY();
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        if (10 == variableId) {
            // qh receives the info before it is stored, under local field id 0, the id hv handles.
            this.qh(0, (RatingInfo)object);
            this.info = (RatingInfo)object;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(10);
            this.pw();
            return true;
        } else if (1 != variableId) {
            return false;
        } else {
            this.setPresenter((RatingInfoBinder)object);
            return true;
        }
    }

    public final void setPresenter(RatingInfoBinder uId) {
        this.presenter = uId;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        this.pw();
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RatingInfo ratingInfo = (RatingInfo)this.info;
        RatingInfoBinder ratingInfoBinder = (RatingInfoBinder)this.presenter;
        boolean isSelect = false;
        // iconId stays 0 when the presenter is null, so setImageResource is then called with 0
        // even if the info is selected.
        int iconId = 0;
        if ((dirtyFlags & 15L) != 0L) {
            // A null info counts as not selected. Example: with a presenter set, info.isSelect()
            // true gives R.mipmap.muz, and a null info gives R.mipmap.mu1.
            isSelect = ratingInfo != null ? ratingInfo.isSelect() : false;
            if (ratingInfoBinder != null) {
                if (isSelect) {
                    iconId = R.mipmap.muz;
                } else {
                    iconId = R.mipmap.mu1;
                }
            }
        }

        if ((dirtyFlags & 15L) != 0L) {
            BindingAdapters.setImageResource(this.selectIcon, iconId);
        }

    }


    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Field 0 and field 29 both mark the info dirty. Every bit lies under mask 15, so either
        // change recomputes the icon on the next fg.
        switch(localFieldId) {
            case 0:
                RatingInfo modelRatingInfo = (RatingInfo)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                } else {
                    if (fieldId == 29) {
                        synchronized(this) {
                            this.mDirtyFlags |= 4L;
                        }
                        return true;
                    }

                    return false;
                }
            default:
                return false;
        }
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }
}
