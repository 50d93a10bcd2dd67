/*
 * Reuses BaseTextHolder's layout and binding unchanged; it only passes the adapter through to the
 * parent constructor.
 */
package app.chat.viewholder;

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public final class TextVariantHolder extends BaseTextHolder {
    public TextVariantHolder(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }
}
