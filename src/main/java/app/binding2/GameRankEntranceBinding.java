/*
 * Abstract binding base that keeps one GameRankEntranceView; the root view, 0 and the binding
 * component go to the kg_2 constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.internal.widget.GameRankEntranceView;

public abstract class GameRankEntranceBinding extends kg_2 {
    public final GameRankEntranceView entranceView;

    public GameRankEntranceBinding(Object bindingComp, View view, GameRankEntranceView entranceView) {
        super(view, 0, bindingComp);
        this.entranceView = entranceView;
    }
}
