/*
 * Abstract base holding a header include, a subtitle include and two TextViews. countView is not a
 * separate view but the subtitle include's subtitleText, so subtitle must be non-null at
 * construction or a NullPointerException is thrown.
 */
package app.binding2;

import android.view.View;

abstract public class HeaderRowBinding2 extends androidx.databinding.kg_2 {

    public final app.binding2.HeaderBinding4 headerBinding;

    public final android.widget.TextView titleView;

    public final app.binding2.SubtitleBinding subtitleBinding;

    public final android.widget.TextView buttonView;

    public final android.widget.TextView countView;

    public HeaderRowBinding2(Object bindingComponent, View view, app.binding2.HeaderBinding4 header, android.widget.TextView title, app.binding2.SubtitleBinding subtitle, android.widget.TextView button) {
        super(view, 2, bindingComponent);
        this.headerBinding = header;
        this.titleView = title;
        this.subtitleBinding = subtitle;
        this.buttonView = button;
        this.countView = subtitle.subtitleText;
    }

    /** Inflates this binding's layout and binds it. */
    public static HeaderRowBinding2 inflate(android.view.LayoutInflater inflater) {
        // The result is cast without a check, so R.layout.pd3 has to yield a HeaderRowBinding2
        // subtype. No parent is given and nothing is attached.
        return (HeaderRowBinding2) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.pd3, null, false, null);
    }
}
