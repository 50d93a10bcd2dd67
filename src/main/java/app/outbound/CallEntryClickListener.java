package app.outbound;

import android.view.View;

/** What a tap on the outbound call entry row does; the chat screen hands it to OutboundViewHolder. */
public interface CallEntryClickListener extends View.OnClickListener {
}
