/*
 * Reacts to page selection in the fragment's ViewPager2. It cancels the fragment's follow job and
 * clears autoAdvanceEnabled. When few pages are left, it launches LoadUsersCoroutine in the view
 * model's scope. Past the first page it hides the badge animation. It then launches SvgaReplayer
 * to restart the current page's SVGA view.
 */
package app.live.ui2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.avatar2.LoadUsersCoroutine;
import app.avatar2.MatchUsersViewModel;
import app.binding2.MainContentBaseBinding;
import app.feed.UserListAdapter;

import app.utils.aoe;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MatchWallFragment owner;
    public final MainContentBaseBinding binding;

    public PageChangeListener(MatchWallFragment owner, MainContentBaseBinding playerPageBinding) {
        this.owner = owner;
        this.binding = playerPageBinding;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        aoe followJob = owner.followJob;
        if (followJob != null) {
            followJob.cancel(null);
        }
        // RetryOnEnd calls advancePage only while this flag is false, and RoleCheckCoroutine sets
        // it true on most runs. Clearing it here lets the next animator end advance the page.
        owner.autoAdvanceEnabled = false;
        // Load more users when fewer than four pages remain.
        UserListAdapter pagerAdapter = owner.pagerAdapter;
        // Worked example: with 10 users, selecting page 7 gives 10 - 7 = 3 < 4 and starts a load,
        // while page 6 gives 4 and doesn't. A null adapter skips loading.
        if (pagerAdapter != null && pagerAdapter.users.size() - i < 4) {
            MatchUsersViewModel viewModel = owner.viewModel;
            qOz.gK.fg(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new LoadUsersCoroutine(viewModel, null), 3);
        }
        MainContentBaseBinding currentBinding = owner.binding;
        if (currentBinding != null) {
            // The badge is hidden through the binding passed to the constructor, whereas
            // SvgaReplayer gets the fragment's current binding. Page 0 leaves the badge as it is.
            if (i > 0) {
                binding.badgeAnimation.setVisibility(View.GONE);
            }
            qOz.gK.fg(
                    androidx.lifecycle.p7.u(owner.getLifecycle()),
                    null, null,
                    new SvgaReplayer(currentBinding, null), 3);
        }
    }
}
