/*
 * Forwards each RecyclerView scroll-state change to PhotoWallFragment.animateRandomMatch, passing
 * the fragment's match view or null when there is no binding. Any Exception is printed rather than
 * thrown back into the RecyclerView's scroll dispatch.
 */
package app.home4;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RandomMatchBaseBinding;

public final class TabScrollListener extends RecyclerView.OnScrollListener {

  public final PhotoWallFragment fragment2;

  public TabScrollListener(PhotoWallFragment photoWallFragment) {
    this.fragment2 = photoWallFragment;
  }
    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
        try {
            super.onScrollStateChanged(recyclerView, n);
            final PhotoWallFragment fragment2 = this.fragment2;
            final RandomMatchBaseBinding binding = fragment2.binding;
            PhotoWallFragment.animateRandomMatch(fragment2, binding != null ? binding.matchView : null, n);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
