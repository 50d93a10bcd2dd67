/*
 * A two-step coroutine. On first entry it records an analytics event with an action and the user's
 * role, then calls the suspending It.aK with a number drawn from 1000..3000. On resume it draws
 * from 0..99: above 4 it sets autoAdvanceEnabled and starts the SVGA view on the current pager
 * page, otherwise it clears the flag. Because locals are lost when the method returns suspended,
 * host and binding are stored in fields first and read back on resume.
 */
package app.live.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.opensource.svgaplayer.SVGAImageView;

import analytics.AnalyticsTracker;
import app.binding2.MainContentBaseBinding;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;
import app.user.UserRepository;

import app.utils.Cs;
import app.utils.It;

public final class RoleCheckCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Holds the binding across the suspension; case 1 reads it back instead of re-reading the
     * fragment.
     */
    public MainContentBaseBinding binding;
    /**
     * 0 means first entry, 1 means resume after the wait call, and any other value throws.
     */
    public int step;
    /**
     * The fragment saved with the binding before suspending, restored in case 1.
     */
    public MatchWallFragment host;

    /**
     * The fragment given at construction; create passes it to each new instance.
     */
    public final MatchWallFragment owner;

    public RoleCheckCoroutine(MatchWallFragment matchWallFragment, kotlin.coroutines.Continuation<? super RoleCheckCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = matchWallFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoleCheckCoroutine(owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RoleCheckCoroutine) (Object) create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        MatchWallFragment host;
        MainContentBaseBinding binding;
        switch (this.step) {
            case 0: {
                qp5.mi.u(result);
                host = owner;
                binding = host.binding;
                if (binding == null) {
                    // Bail if the view is gone.
                    return kotlin.Unit.INSTANCE;
                }
                String action = ReviewConfig.decodeString("pmoi");
                UserInfo info = UserRepository.getUserInfo2();
                String role;
                // A fixed fallback role covers a missing user or a null role.
                if (info == null || (role = info.getRole()) == null) {
                    role = ReviewConfig.decodeString("ywiv");
                }
                WindowInsetsHandler event = new WindowInsetsHandler(ReviewConfig.decodeString("jeoicqexglcpmwxcteki"));
                AnalyticsTracker.putTwoMappings("izirxcegxmsr", event, action, "vspi", role);
                FlagHelpers.applyFlag(event, false, 3);
                long delay = qK2.mi.Ax(kotlin.random.Random.Default,
                        new kotlin.ranges.LongRange(1000L, 3000L));
                // Both are stored before step becomes 1, so a resume through case 1 finds them
                // set.
                this.host = host;
                this.binding = binding;
                this.step = 1;
                if (It.aK(delay, this) == suspended) {
                    return suspended;
                }
                // If the wait call doesn't suspend, break goes straight on to the random check in
                // this invocation.
                break;
            }
            case 1: {
                binding = this.binding;
                host = this.host;
                qp5.mi.u(result);
                break;
            }
            default: {
                // Decode the obfuscated text.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
        }
        // Show the badge animation with a 95% chance.
        if (qK2.mi.Ge(kotlin.random.Random.Default,
                new kotlin.ranges.IntProgression(0, 99, 1)) > 4) {
            // Draws of 5 through 99 (95 of the 100 values) come here, while 0 through 4 go to the
            // else branch and clear the flag.
            host.autoAdvanceEnabled = true;
            // ViewPager2 keeps its pages in a RecyclerView as its first child. If that child isn't
            // a RecyclerView, or the current item has no holder yet, nothing is shown.
            View childAt = binding.pager.getChildAt(0);
            if (childAt instanceof RecyclerView) {
                RecyclerView.ViewHolder holder =
                        ((RecyclerView) childAt).findViewHolderForAdapterPosition(binding.pager.getCurrentItem());
                if (holder != null) {
                    SVGAImageView view = (SVGAImageView) holder.itemView.findViewById(R.id.ihn);
                    // 0 is View.VISIBLE; the view is made visible before cN is called on it.
                    view.setVisibility(0);
                    view.cN();
                }
            }
        } else {
            host.autoAdvanceEnabled = false;
        }
        return kotlin.Unit.INSTANCE;
    }
}
