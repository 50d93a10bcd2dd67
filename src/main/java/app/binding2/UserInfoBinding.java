/*
 * Shows a NewUserInfo's country in nameText and hides that view when the country is null or empty.
 * setUserInfo stores the value, sets bit 1, notifies property 10 and calls pw, and jY sets bit 4.
 * fg copies and clears the flags and, when bit 1 or bit 4 is present, works out the text and
 * visibility and writes both.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.newuser.NewUserItem;

import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

public final class UserInfoBinding extends UserNameHolderBinding2 {

    public UserInfoBinding(Object _bindingComponent, View _root, TextView nameText) {
        super(_bindingComponent, _root, nameText);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 4 lies inside the 0x5 mask that fg checks, so a full rebind rewrites both the text
            // and the visibility.
            dirtyFlags = 4;
        }
        pw();
    }

    /**
     * Id 10 goes to setUserInfo and id 1 to setStatus; any other id returns false.
     */
    @Override
    public final boolean m3(int localFieldId, Object object) {
        boolean variableSet = true;
        if (10 == localFieldId) {
            setUserInfo((NewUserInfo) object);
        } else if (1 == localFieldId) {
            setStatus((NewUserItem) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUserInfo(NewUserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.pw();
    }

    @Override
    public final void setStatus(NewUserItem status) {

    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        return false;
    }

    /**
     * Copying and resetting the flags under one lock keeps a setUserInfo call made during the
     * update pending for the next pass.
     */
    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewUserInfo userInfo = this.userInfo;

        java.lang.String userInfoCountry = null;
        boolean userInfoCountryNull = false;
        boolean userInfoCountryEmpty = false;
        boolean userInfoCountryNullOrEmpty = true;

        if ((dirtyFlags & 0x5L) != 0) {

            if (userInfo != null) {
                // read userInfo.country
                userInfoCountry = userInfo.getCountry();
            }
            // A null userInfo also leaves the country null, so it counts as null here.
            userInfoCountryNull = (userInfoCountry) == (null);

            // Bit 0x20 is set in the local copy only for a non-null country, and the next
            // statement calls isEmpty only when that bit is set, so isEmpty is never called on
            // null.
            if ((dirtyFlags & 0x5L) != 0) {
                if (userInfoCountryNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }


        // read (userInfo.country.empty)
        userInfoCountryEmpty = ((dirtyFlags & 0x20L) != 0) ? (userInfoCountry.isEmpty()) : false;
        int countryVisible = 0;
        if ((dirtyFlags & 0x5L) != 0) {

            // A null country short-circuits to true, and otherwise the empty test decides. For
            // example, a country of "" is not null, gets bit 0x20 and gives isEmpty true, so the
            // view is GONE; a non-empty country makes it VISIBLE.
            userInfoCountryNullOrEmpty = (userInfoCountryNull) ? (true) : (userInfoCountryEmpty);
            if ((dirtyFlags & 0x5L) != 0) {
                if (userInfoCountryNullOrEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // hide the view when there is no country to show
            countryVisible = (userInfoCountryNullOrEmpty) ? (View.GONE) : (View.VISIBLE);

        }
        // Text and visibility share one mask, so a null country both sets null text and hides the
        // view in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            app.textadapters.TextBindingAdapter.setText(this.nameText, userInfoCountry);
            this.nameText.setVisibility(countryVisible);
        }
    }

    /**
     * Has no initializer, so it reads 0 until jY or setUserInfo sets a bit.
     */
    public long dirtyFlags;
}
