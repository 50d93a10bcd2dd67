/*
 * Abstract kg_2 subtype keeping one AppCompatTextView, passing 0 as kg_2's localFieldCount and obj
 * as super's last argument.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.kg_2;

public abstract class SubtitleTextBinding3 extends kg_2 {

    public final AppCompatTextView textView;

    public SubtitleTextBinding3(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(view, 0, obj);
        this.textView = appCompatTextView;
    }
}
