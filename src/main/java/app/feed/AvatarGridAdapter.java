/*
 * Fills a grid of at most eight avatar cells from the urls list, giving each bind its own url and
 * loading the image off the main thread. onBindItem adds a top margin to cells 1 and 3 and records
 * in positions which url went to which position. It shows a placeholder while the cell has no
 * drawable, then launches AvatarLoader on the IO dispatcher in the activity's lifecycle scope.
 * AvatarLoader fetches the bitmap and passes it to AvatarLoaderStep on the main dispatcher.
 * context must be a FragmentActivity, because both the scope lookup and the loader cast it.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import app.binding2.AbstractCardBinding4;

import app.ui5.BaseRecyclerAdapter;

import app.share.util2.ShareUtils;

import app.fragment.AppUtils;

import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AvatarGridAdapter extends BaseRecyclerAdapter {
   public final ArrayList<Integer> placeholders;
   public final HashMap<String, Integer> positions;
   public final ArrayList<String> urls;
   public final Context context;

   @Override
   public final int getItemCount() {
      ArrayList<String> urls = this.urls;
      // Capped at eight to match the eight placeholders, which keeps placeholders.get(position) in
      // range: 3 urls give 3 cells, and 12 urls give 8.
      return urls.size() <= 8 ? urls.size() : 8;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.pcl;
   }

   @Override
   public final void onBindItem(BaseRecyclerAdapter.BindingViewHolder holder, int position) {
      AbstractCardBinding4 binding = (AbstractCardBinding4) holder.getBinding();
      if (binding != null) {
         View cardView = binding.cardView;
         ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
         // Only positions 1 and 3 get the 19dp margin. Position 1 passes because (1+1)%2 == 0,
         // while position 5 fails the position < 4 test.
         layoutParams.topMargin = position < 4 && (position + 1) % 2 == 0 ? (int) AppUtils.dipScale(19) : 0;
         cardView.setLayoutParams(layoutParams);
         // Picks the first url not yet bound to a position, or an empty one when all are taken.
         Iterator<String> iterator = urls.iterator();
         HashMap<String, Integer> positions;
         String url;
         do {
            boolean hasNext = iterator.hasNext();
            positions = this.positions;
            if (!hasNext) {
               char[] cs = new char[0];
               url = new String(cs);
               break;
            }
            url = iterator.next();
         } while (positions.get(url) != null);

         // The chosen url is recorded even when it is the empty string. With urls [a, b], binds
         // take a, then b, then the empty string for every later bind, including a rebind of
         // position 0.
         positions.put(url, position);
         ImageView avatarView = binding.contentView;
         // The placeholder is set only on an empty ImageView, so a recycled cell keeps its
         // previous image until the loader replaces it.
         if (avatarView.getDrawable() == null) {
            avatarView.setImageResource(((Number) placeholders.get(position)).intValue());
         }

         // The loader is given this adapter, for its context, along with the chosen url and the
         // cell's ImageView.
         CoroutineLauncher.launch(ShareUtils.getLifecycleScope((FragmentActivity) context), Dispatchers.IO, null, new AvatarLoader(this, url, avatarView, null), 2);
      }

   }

   public AvatarGridAdapter(Context context) {
      super(context);
      this.context = context;
      this.urls = new ArrayList<>();
      ArrayList<Integer> placeholders = new ArrayList<>();
      placeholders.add(Integer.valueOf(R.mipmap.m_e));
      placeholders.add(Integer.valueOf(R.mipmap.m_b));
      placeholders.add(Integer.valueOf(R.mipmap.m_h));
      placeholders.add(Integer.valueOf(R.mipmap.m_c));
      placeholders.add(Integer.valueOf(R.mipmap.m_i));
      placeholders.add(Integer.valueOf(R.mipmap.m_f));
      placeholders.add(Integer.valueOf(R.mipmap.m_l));
      placeholders.add(Integer.valueOf(R.mipmap.m_g));
      this.placeholders = placeholders;
      this.positions = new HashMap<>();
   }

   @Override
   public final void setupBinding(ViewDataBinding viewBinding) {
      // Nothing is attached here; the cast only fixes the binding type.
      AbstractCardBinding4 binding = (AbstractCardBinding4) viewBinding;
   }
}
