/*
 * Binds each String item into view o68 of layout pii; a null helper or a null item is skipped.
 */
package app.feed;

import com.syradex.lite.vibe.app.R;

public final class TagTextAdapter extends dkz.bD {

    public TagTextAdapter() {
        super(R.layout.pii, null);
    }

    @Override
    public void dx(dkz.gK helper, Object item) {
        String str = (String) item;
        if (helper != null && str != null) {
            int id = R.id.o68;
            helper.al(id, str);
        }
    }
}
