/*
 * Binds PageRange entries into rows of layout pfv, each showing a text and a top drawable taken
 * from the entry.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;

import app.activity.AppResources;

import app.fragment.AppUtils;

public final class PayItemAdapter extends BaseBinderAdapter {
   public PayItemAdapter() {
      super(R.layout.pfv, null);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      PageRange entry = (PageRange) item;
      // A null holder or entry leaves the row unchanged.
      if (holder != null && entry != null) {
         TextView textView = (TextView) holder.getView(R.id.o36);
         View markView = holder.getView(R.id.o4h);
         textView.setText(entry.startIndex);
         textView.setCompoundDrawablesWithIntrinsicBounds(null, AppResources.getDrawableById(entry.endIndex), null, null);
         boolean isLast = entry.isLast;
         textView.setEnabled(isLast);
         // Rows with isLast set are drawn at half opacity, and the same flag sets the text's
         // enabled state and is passed to setGone for the mark view.
         if (isLast) {
            holder.itemView.setAlpha(0.5F);
         }

         AppUtils.setGone(markView, isLast);
      }
   }
}
