/*
 * Abstract base that stores one AnimEffectView as effectView and passes the root, 0 and the
 * binding component to the kg_2 constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public abstract class EffectBinding extends kg_2 {

    @NonNull
    public final AnimEffectView effectView;

    public EffectBinding(Object _bindingComponent, View _root, AnimEffectView effectView) {
        super(_root, 0, _bindingComponent);
        this.effectView = effectView;
    }
}
