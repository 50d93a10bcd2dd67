/*
 * Abstract base for an item binding keyed on a RedPacket state. It holds a nested
 * BaseItemImageBinding as its content and passes 1 local field to its superclass.
 */
package app.databinding2;

import android.view.View;

import app.live.model2.RedPacket;

public abstract class ItemBaseBinding extends androidx.databinding.kg_2 {

    public RedPacket mState;
    public final BaseItemImageBinding contentView;

    public ItemBaseBinding(Object _bindingComponent, View _root, BaseItemImageBinding contentView) {
        super(_root, 1, _bindingComponent);
        this.contentView = contentView;
    }
    public abstract void setState(RedPacket redPacket);

}
