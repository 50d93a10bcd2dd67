/*
 * A coroutine that PageChangeListener launches on each page selection. On first entry it calls the
 * suspending It.aK with 200. Then it finds the current pager page's holder and calls cN on the
 * SVGAImageView with id R.id.ihq inside it. The field state marks first entry as 0 and resume as
 * 1; any other value throws.
 */
package app.live.ui2;

import android.view.View;

import androidx.appcompat.widget.DB;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;

import app.binding2.MainContentBaseBinding;

import app.utils.Cs;
import app.utils.It;

public final class SvgaReplayer extends quN.g2 implements qFu.pw_2 {
    public int state;

    public SvgaReplayer(MainContentBaseBinding playerPageBinding, kotlin.coroutines.Continuation<? super SvgaReplayer> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.binding = playerPageBinding;
    }

    public final MainContentBaseBinding binding;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SvgaReplayer(binding, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SvgaReplayer) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with state 1 goes straight to the lookup. State 0 sets state 1 before the wait
        // call, and if that call doesn't suspend it also continues into the lookup.
        if (this.state != 0) {
            if (this.state != 1) {
                // Decode the obfuscated text.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        // Here DB.hW is given the character with 33, 4 and 94. The negative
                        // correction and the +33 afterwards match the other coroutines.
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            qp5.mi.u(obj);
        } else {
            qp5.mi.u(obj);
            this.state = 1;
            if (It.aK(200L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        MainContentBaseBinding binding = this.binding;
        // The lookup runs after the 200 wait. If the pager's first child isn't a RecyclerView, or
        // the current item has no bound holder, nothing plays.
        View childAt = binding.pager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            RecyclerView.ViewHolder findViewHolderForAdapterPosition =
                    ((RecyclerView) childAt).findViewHolderForAdapterPosition(binding.pager.getCurrentItem());
            if (findViewHolderForAdapterPosition != null) {
                SVGAImageView sVGAImageView = (SVGAImageView) findViewHolderForAdapterPosition.itemView.findViewById(R.id.ihq);

                sVGAImageView.cN();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
