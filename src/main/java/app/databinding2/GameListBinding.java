package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

/**
 * Binding of layout game_list (generated code): the game list dialog's close image and its two lists.
 * The layout binds no variables.
 */
public final class GameListBinding extends kg_2 {
    public final ImageView progressView;
    public final RecyclerView sideRecycler;
    public final RecyclerView gameRecycler;

    private GameListBinding(View root) {
        super(root, 0, null);
        this.progressView = root.findViewById(R.id.progress_view);
        this.sideRecycler = root.findViewById(R.id.side_recycler);
        this.gameRecycler = root.findViewById(R.id.game_recycler);
    }

    public static GameListBinding inflate(LayoutInflater inflater) {
        return new GameListBinding(inflater.inflate(R.layout.game_list, null, false));
    }

    // The layout binds no expressions, so there is never anything pending to apply.
    @Override
    public void fg() {
    }

    @Override
    public boolean fR() {
        return false;
    }

    @Override
    public void jY() {
    }

    @Override
    public boolean m3(int variableId, Object value) {
        return false;
    }
}
