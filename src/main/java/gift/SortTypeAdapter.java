/*
 * Decodes a wire integer into the nested SortOptions.SortType for Wire: 0 NONE, 1 PRICE_ASC, 2
 * PRICE_DESC, 3 PROBABILITY_ASC and 4 PROBABILITY_DESC, and any other value returns null.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class SortTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? null : SortOptions.SortType.SORT_TYPE_PROBABILITY_DESC : SortOptions.SortType.SORT_TYPE_PROBABILITY_ASC : SortOptions.SortType.SORT_TYPE_PRICE_DESC : SortOptions.SortType.SORT_TYPE_PRICE_ASC : SortOptions.SortType.SORT_TYPE_NONE;
    }

    public SortTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum sortType) {
        super(classReference, syntax, sortType);
    }
}
