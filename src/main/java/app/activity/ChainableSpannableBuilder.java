/*
 * SpannableStringBuilder whose append(CharSequence) returns this same builder, so appends can be
 * chained on it.
 */
package app.activity;

import android.text.SpannableStringBuilder;

public final class ChainableSpannableBuilder extends SpannableStringBuilder {
    
    public int counter;
    
    public ChainableSpannableBuilder(CharSequence charSequence) {
        super(charSequence);
    }
    
    @Override
    public final SpannableStringBuilder append(CharSequence charSequence) {
        super.append(charSequence);
        return this;
    }
}
