/*
 * Declares the views and the two bindable variables of a super-win room layout, for a generated
 * subclass to fill in and bind. The constructor takes each direct view and each included-layout
 * binding. It then copies one inner view out of seven of the includes into its own field, so
 * callers can reach that view without going through the include. setViewModel and setPresenter are
 * left abstract for the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

import com.syradex.lite.vibe.app.lib_commons.widget.NumberImageView;
import com.syradex.lite.vibe.app.lib_commons.widget.ScrollingTextView;
import com.syradex.lite.vibe.app.lib_commons.widget.SuperWinProgressBar;
import com.syradex.lite.vibe.app.live.view.RoomSuperWinCountdownView;

public abstract class RoomSuperWinBaseBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * These fields are not final, so they start null and are assigned after construction, unlike
     * the final view fields below.
     */
    public SessionViewModel mPresenter;
    public SuperWinFragment mViewModel;
    public final RoomSuperWinCountdownView countdownView;
    public final ViewItemBinding timerBinding;
    public final NumberImageBinding progressBinding;
    public final ButtonItemBinding rankBinding;
    public final Button confirmButton;
    public final ScrollingTextBaseBinding coinBinding;
    public final ItemPanelBinding bannerBinding;
    public final SuperWinProgressBar progressBar;
    public final ImageView bgImage;
    public final TextItemBinding3 titleBinding;
    public final ItemViewBinding listBinding;
    public final RecyclerListBaseBinding pagerBinding;
    public final ImageView iconView;
    public final NumberImageView rankImage;
    public final Button backButton;
    public final ScrollingTextView scrollingTitle;
    public final View bannerView;
    public final TextView titleText;
    public final View listView;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RoomSuperWinBaseBinding(Object _bindingComponent, View _root
        , RoomSuperWinCountdownView countdownView
        , ViewItemBinding timerBinding
        , NumberImageBinding progressBinding
        , ButtonItemBinding rankBinding
        , Button confirmButton
        , ScrollingTextBaseBinding coinBinding
        , ItemPanelBinding bannerBinding
        , SuperWinProgressBar progressBar
        , ImageView bgImage
        , TextItemBinding3 titleBinding
        , ItemViewBinding listBinding
        , RecyclerListBaseBinding pagerBinding
        , ImageView iconView
        ) {
        // Passes 8 to the superclass along with the root and the binding component; the view
        // fields are assigned only after this call returns.
        super(_root, 8, _bindingComponent);
        this.countdownView = countdownView;
        this.timerBinding = timerBinding;
        this.progressBinding = progressBinding;
        this.rankBinding = rankBinding;
        this.confirmButton = confirmButton;
        this.coinBinding = coinBinding;
        this.bannerBinding = bannerBinding;
        this.progressBar = progressBar;
        this.bgImage = bgImage;
        this.titleBinding = titleBinding;
        this.listBinding = listBinding;
        this.pagerBinding = pagerBinding;
        this.iconView = iconView;
        // From here on, seven fields are read out of the includes, so progressBinding,
        // rankBinding, coinBinding, bannerBinding, titleBinding, listBinding and pagerBinding must
        // all be non-null or the constructor throws a NullPointerException. Each inner view is
        // captured once, at this point.
        this.rankImage = progressBinding.numberView;
        this.backButton = rankBinding.button;
        this.scrollingTitle = coinBinding.scrollingTextView;
        this.bannerView = bannerBinding.root;
        this.titleText = titleBinding.textView;
        this.listView = listBinding.root;
        this.recyclerView = pagerBinding.recyclerView;
    }
    public abstract void setViewModel(SuperWinFragment ViewModel);
    public abstract void setPresenter(SessionViewModel Presenter);
}
