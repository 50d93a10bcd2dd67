/*
 * Observable list item read from JSON. Its setters for the new flag, resource id and red dot each
 * notify data binding with a fixed property id so bound views refresh. getItemType hands btnType
 * to the multi-type adapter.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import adapter.MultiTypeItem;

import androidx.databinding.BaseObservable;

public final class ActionItem extends BaseObservable implements MultiTypeItem {
    @SerializedName("btn_type")
    private final int btnType;
    @SerializedName("is_new")
    private boolean isNew;
    @SerializedName("name")
    private String name;
    @SerializedName("res_id")
    private int resId;
    @SerializedName("show_red_dot")
    private boolean showRedDot;

    /**
     * Passes mask 3, so bit 0 replaces the null name with an empty string.
     */
    public ActionItem() {
        this(null, 3);
    }

    public final int getResId() {
        return this.resId;
    }

    public final void setIsNew(boolean isNew) {
        this.isNew = isNew;
        notifyPropertyChanged(18);
    }

    public final void setResId(int i) {
        this.resId = i;
        notifyPropertyChanged(26);
    }

    public final void setShowRedDot(boolean z) {
        this.showRedDot = z;
        notifyPropertyChanged(30);
    }

    public final boolean getShowRedDot() {
        return this.showRedDot;
    }

    /**
     * Both constructors set btnType to 0.
     */
    @Override
    public final int getItemType() {
        return this.btnType;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getIsNew() {
        return this.isNew;
    }

    /**
     * When bit 0 is clear, the given name is stored as is, null included.
     */
    public ActionItem(String str, int i) {
        super();
        // bit 0 of the mask selects the default (empty) name
        if ((i & 1) != 0) {
            str = new String(new char[0]);
        }
        this.name = str;
        this.btnType = 0;
    }
}
