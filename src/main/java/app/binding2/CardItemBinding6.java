package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class CardItemBinding6 extends AbstractCardBinding4 {
    public static final kg_2.cD includedLayouts = new kg_2.cD(2);

    public CardItemBinding6(Object component, View view, CardView cardView, ImageBinding8 imageView) {
        super(component, view, cardView, imageView);
    }

    /**
     * Starts at 0, unlike the other bindings here; the constructor does not call jY, so bit 2
     * appears only once jY is called.
     */
    public long mDirtyFlags;


    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.includedBinding.jY();
        this.pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedBinding.fR()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores nothing and reports true for any variable id.
     */
    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        this.includedBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                ImageBinding8 binding = (ImageBinding8)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        this.includedBinding.nN(owner);
    }

    static {
        char[] chars = new char[48];
        for (int index = 0; index < 48; index++) {
            int c = "i|xvegxcmrgpyhicmxiqcjeoicqexglctlsxsc58:67965<8".charAt(index);
            // Rotates each printable ASCII character back within the range 33..126
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String[] strings = {new String(chars)};
        // Registers the include for root view 0: it sits at index 1 of the view array and uses
        // layout R.layout.jqv, paired with the one string built above.
        includedLayouts.u(0, new int[]{1}, new int[]{R.layout.jqv}, strings);

    }
}
