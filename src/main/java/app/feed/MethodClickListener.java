/*
 * Selects a pay method when its row is clicked: the row position stored as the container's tag
 * becomes PayMethodAdapter.selectedIndex and is passed to the adapter's onSelected callback.
 */
package app.feed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ContentFormBinding;

public final class MethodClickListener implements View.OnClickListener {
   public final View view;
   public final ContentFormBinding binding;
   public final PayMethodAdapter adapter;

   public MethodClickListener(final ConstraintLayout view, final ContentFormBinding binding, final PayMethodAdapter adapter) {
      this.view = view;
      this.binding = binding;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View clicked) {
      View view = this.view;
      view.setClickable(false);
      // The tag must hold an Integer; onBindItem sets it to the row's position on every bind.
      int index = (Integer) this.binding.container.getTag();
      PayMethodAdapter adapter = this.adapter;
      adapter.selectedIndex = index;
      adapter.onSelected.invoke(index);
      // Re-enable the view after a short delay to block repeated clicks.
      view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            view.setClickable(true);
         }
      }, 600L);
   }
}
