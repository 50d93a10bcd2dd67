/*
 * Tracks a small multi-selection of text tags and marks selected ones with a color and a visible
 * marker. toggleSelection edits the selection and rebinds the whole list. getSelectedText joins
 * the selection in the order the tags were picked.
 */
package app.feed;

import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.collections.CollectionUtils;
import utils.ResUtils;

public final class SelectableTagAdapter extends BaseBinderAdapter {
   /**
    * Set to 3 in the constructor; at that size a new pick evicts the oldest one.
    */
   public final int maxSelection;
   public final ArrayList<String> selected;
   public final ArrayList<String> extraTags;

   public SelectableTagAdapter() {
      super(R.layout.pip, null);
      maxSelection = 3;
      selected = new ArrayList<>();
      extraTags = new ArrayList<>();
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      String tag = (String) item;
      if (holder != null && tag != null) {
         holder.setText(R.id.o6d, tag);
         ArrayList<String> selected = this.selected;
         int color = selected.contains(tag) ? ResUtils.getColor(R.color.cjc) : ResUtils.getColor(R.color.cwk);
         ((TextView) holder.getView(R.id.o6d)).setTextColor(color);
         holder.setVisible(R.id.lpc, selected.contains(tag));
      }
   }

   public final String getSelectedText() {
      ArrayList<String> selected = this.selected;
      // Shift-decodes the separator
      char[] chars = new char[1];
      int ch = "0".charAt(0);
      if (ch <= 127 && ch >= 33) {
         ch -= 37;
         int shifted = ch % 94;
         ch = (shifted < 0 ? shifted + 94 : shifted) + 33;
      }
      chars[0] = (char) ch;
      return CollectionUtils.joinToString(selected, new String(chars), null, null, null, 62);
   }

   public final void toggleSelection(String tag) {
      ArrayList<String> selected = this.selected;
      if (selected.contains(tag)) {
         selected.remove(tag);
      } else if (selected.size() >= maxSelection) {
         selected.remove(0);
         selected.add(tag);
      } else {
         selected.add(tag);
      }
      // A full rebind is needed because an eviction changes a row other than the one toggled.
      notifyDataSetChanged();
   }
}
