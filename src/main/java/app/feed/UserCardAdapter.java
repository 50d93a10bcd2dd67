/*
 * Supplies full-screen user cards to SwipeCardLayout from a LinkedList of UserInfo that is also
 * handed to the base adapter. onCreateView inflates a card, sizes its root to the screen plus
 * status and navigation bars, stores the binding as the view's tag and attaches click listeners
 * that read the bound user back from the root's tag. onBindView fills the card from one UserInfo,
 * stores that user as the root tag, resets the SVGA view's tag to false and starts an SVGA
 * animation through the shared parser.
 */
package app.feed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import app.binding2.AbstractLayoutBinding;
import app.context.ContextHolder;
import app.device3.StatusBarHeight;
import app.image3.ImageLoader;
import app.screen.ScreenMetrics;
import app.strings.StringTable;
import app.user.UserRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.BuilderHelper;

import java.util.LinkedList;

public final class UserCardAdapter extends SwipeCardLayout.CardAdapter<UserInfo> {
    /**
     * Callback typed with a String and the affected user; this class only stores it.
     */
    public final Function2<String, UserInfo, Unit> onAction;

    public final Context context;

    /**
     * The same list instance is handed to the base class constructor, so this class keeps direct
     * access to the card data.
     */
    public final LinkedList<UserInfo> cards;

    /**
     * One parser per adapter, reused by onBindView and by every card's SvgaPlayListener.
     */
    public final SVGAParser svgaParser;

    public UserCardAdapter(Context ctx2, CardActionCallback action) {
        // Starts with an empty card list.
        this(ctx2, action, new LinkedList<>());
    }

    private UserCardAdapter(Context ctx2, CardActionCallback action, LinkedList<UserInfo> list) {
        super(list);
        this.context = ctx2;
        this.cards = list;
        this.onAction = action;
        this.svgaParser = new SVGAParser(ctx2);
    }

    @Override
    public final View onCreateView() {
        // We need to inflate the main layout `R.layout.pcg`
        View view = LayoutInflaters.from(this.context).inflate(R.layout.pcg, null);
        AbstractLayoutBinding binding = (AbstractLayoutBinding) androidx.databinding.kg_2.u(view, R.layout.pcg, null);

        // The root's layout parameters are expected to be FrameLayout parameters.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        params.width = ScreenMetrics.screenWidth;
        Context context2 = ContextHolder.getContext();
        DisplayMetrics displayMetrics = context2.getApplicationContext().getResources().getDisplayMetrics();
        // Refreshes the shared screen fields from the application's display metrics; smallestWidth
        // is the lesser of width and height, so 1080 by 2400 gives 1080.
        ScreenMetrics.smallestWidth = Math.min(ScreenMetrics.screenWidth = displayMetrics.widthPixels,
                ScreenMetrics.screenHeight = displayMetrics.heightPixels);
        Math.max(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
        ScreenMetrics.density = displayMetrics.density;
        int statusBarHeight = ScreenMetrics.statusBarHeight;
        // The status bar height is cached. A positive cached value is kept; otherwise it is read
        // from StatusBarHeight, and a result of 0 falls back to 25 dp converted to pixels.
        if (statusBarHeight <= 0) {
            if ((ScreenMetrics.statusBarHeight = StatusBarHeight.getStatusBarHeight(context2)) == 0) {
                ScreenMetrics.statusBarHeight = ScreenMetrics.dpToPx(25.0f);
            }
            statusBarHeight = ScreenMetrics.statusBarHeight;
        }
        ScreenMetrics.statusBarHeight = statusBarHeight;
        ScreenMetrics.navBarHeight = ScreenMetrics.readDimenResource(context2);
        // Logs the screen width, height and density at debug level under a decoded tag.
        String logTag = StringTable.decode("Hiqs2WgviirYxmp");
        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.decode("wgviir[mhxlA"));
        BuilderHelper.appendValueAndText(builder, ScreenMetrics.screenWidth, " wgviirLimklxA");
        BuilderHelper.appendValueAndText(builder, ScreenMetrics.screenHeight, " hirwmx}A");
        Log.d(logTag, builder.append(ScreenMetrics.density).toString());
        // The card height adds both system bars to the screen height; for example, 2400 + 80 + 120
        // gives 2600 px.
        params.height = ScreenMetrics.screenHeight + ScreenMetrics.statusBarHeight + ScreenMetrics.navBarHeight;
        binding.rootLayout.setLayoutParams(params);

        // onBindView finds the binding through this tag; without it the binding there is null and
        // the card is left unbound.
        view.setTag(binding);

        // Each listener gets the binding so it reads the current user from the root tag at click
        // time, since one view is reused for many users.
        binding.avatarView.setOnClickListener(new MatchImageClickListener(binding.avatarView, binding, this));
        binding.nameText.setOnClickListener(new MatchButtonListener(binding.nameText, binding, this));
        binding.addressText.setOnClickListener(new MatchTextClickListener(binding.addressText, binding, this));
        binding.matchAvatarView.setOnClickListener(new AvatarFakeMatchListener(binding.matchAvatarView, binding, this));
        binding.svgaView.setOnClickListener(new SvgaPlayListener(binding.svgaView, binding, this));
        binding.svgaView.setCallback(new MatchCardCallback(binding, this));

        return binding.nc;
    }

    @Override
    public final void onBindView(View view, int position, Object obj) {
        UserInfo item = (UserInfo) obj;
        // A null user, or a view without a binding tag, returns early and leaves the card's
        // previous contents in place.
        if (item == null) {
            return;
        }
        Object tag = view != null ? view.getTag() : null;
        AbstractLayoutBinding binding = tag instanceof AbstractLayoutBinding ? (AbstractLayoutBinding) tag : null;
        if (binding == null) {
            return;
        }

        // Every click listener on the card reads the user stored here.
        binding.rootLayout.setTag(item);

        ImageLoader.loadWithFallbackDefaults(this.context, binding.avatarView, item.getAvatarUrl(), null, null, null, null, 120);

        // Example: nickname "abc" with age 24 shows "abc,24"; an age of 0 or less shows just
        // "abc".
        String nameAge = item.getAge() > 0 ? item.getNickName() + "," + item.getAge() : item.getNickName();
        binding.nameText.setText(nameAge);

        // An empty address uses visibility 4 (INVISIBLE), so the text view keeps its space in the
        // layout.
        boolean isAddressBlank = item.getAddressNew().length() == 0;
        if (isAddressBlank) {
            binding.addressText.setVisibility(4);
        } else {
            binding.addressText.setVisibility(0);
            binding.addressText.setText(item.getAddressNew());
        }

        // A missing user or avatar from UserRepository.getUserInfo2 falls back to an empty URL
        // rather than null.
        UserProperties userInfo = UserRepository.getUserInfo2();
        String userAvatarUrl;
        if (userInfo == null || (userAvatarUrl = userInfo.getAvatarUrl()) == null) {
            userAvatarUrl = "";
        }
        ImageLoader.loadWithTransforms(this.context, binding.myAvatarView, userAvatarUrl, 12.0f, R.mipmap.pvd, null, null, 224);
        ImageLoader.loadWithTransforms(this.context, binding.matchAvatarView, item.getAvatarUrl(), 12.0f, R.mipmap.pvd, null, null, 224);

        // Both labels and both dividers are hidden on every bind; 8 is GONE.
        binding.textView1.setVisibility(8);
        binding.textView2.setVisibility(8);
        binding.divider2.setVisibility(8);
        binding.divider.setVisibility(8);

        // Resetting the tag to false re-arms SvgaPlayListener, which loads its asset only while
        // the tag is false.
        Object fKey = Boolean.FALSE;
        SVGAImageView svgaView = binding.svgaView;
        svgaView.setTag(fKey);
        svgaView.setLoops(-1);

        // Character-shift decoding of the asset name
        char[] chars = new char[39];
        for (int i = 0; i < 39; i++) {
            int ch = "ermq3ermqcjeoicqexglcwgvsppcyrpmoi2wzke".charAt(i);
            // Same rotation as in SvgaPlayListener, applied to a 39-character input: characters
            // from 33 to 127 are shifted down by 37 within a 94-character cycle.
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String assetName = new String(chars);
        // The asset is loaded through the shared parser, and SvgaDrawableCallback receives this
        // card's svgaView.
        SVGAParser.u(this.svgaParser, assetName, new SvgaDrawableCallback(svgaView));
    }

}
