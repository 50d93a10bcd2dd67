package app.databinding;

import android.view.View;

public final class ClickHandler {
    public final qFu.kg_2<View, qp5.nN> clickHandler;

    /**
     * Stores the handler itself, after an unchecked cast that fixes the argument type to View.
     */
    public ClickHandler(qFu.kg_2<? super View, qp5.nN> handler) {
        this.clickHandler = (qFu.kg_2<View, qp5.nN>) handler;
    }
}
