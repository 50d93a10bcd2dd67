/*
 * Binds each String item into view l56 of layout pi9. helper.u runs for l56 whenever a helper is
 * present, and al runs only when the text is not null as well.
 */
package app.feed;

import com.syradex.lite.vibe.app.R;

public final class TextItemAdapter extends dkz.bD {

    public TextItemAdapter() {
        super(R.layout.pi9, null);
    }

    @Override
    public void dx(dkz.gK helper, Object item) {
        String text = (String) item;
        if (helper != null) {
            helper.u(R.id.l56);
        }
        if (text != null && helper != null) {
            helper.al(R.id.l56, text);
        }
    }
}
