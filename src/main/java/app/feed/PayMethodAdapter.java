/*
 * Shows a list of pay methods as selectable rows and, for the selected method whose preset account
 * is required, an account input row. selectedIndex is the shared selection. MethodClickListener
 * writes it on a row click, onBindItem uses it for the check icon and the account row, and
 * AccountTextWatcher and getSelectedType read the method at that index. setupBinding runs for each
 * created binding and attaches the click, text and key listeners. onBindItem runs for each
 * position and restores the field text from the method's PresetAccountModel.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.pay.PayMethod;
import com.syradex.lite.vibe.app.lib_commons.model.pay.PresetAccountModel;

import app.binding2.ContentFormBinding;

import app.image3.ImageLoader;

import app.ui5.BaseRecyclerAdapter;

import app.fragment.AppUtils;

import app.ui6.ViewUtils;

import collections.ListUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

public final class PayMethodAdapter extends BaseRecyclerAdapter {
   public final Context context;
   public final List<PayMethod> payMethods;
   public int selectedIndex;
   public final Function1<Integer, Unit> onSelected;

   public PayMethodAdapter(final Context context, final List payMethods, final Function1<Integer, Unit> onSelected) {
      super(context);
      this.context = context;
      this.payMethods = payMethods;
      this.selectedIndex = 0;
      this.onSelected = onSelected;
   }

   // Shows or hides the account row and adjusts the icon's top margin to match.
   public static void applyFieldMargin(boolean show, ContentFormBinding binding) {
      // When shown, the row is made visible and the icon gets a 10 dp top margin; when hidden, the
      // row is gone and the margin is 0. The icon's layout params must be
      // ConstraintLayout.LayoutParams, or the cast throws ClassCastException.
      View view = binding.startIcon;
      LinearLayout layout = binding.actionRow;
      if (show) {
         ViewUtils.setVisible(layout);
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams == null) {
            // Null layout params throw NullPointerException with a message built by the same shift
            // decoding; the hidden branch below repeats this loop.
            char[] chars = new char[99];
            for (int i = 0; i < 99; i++) {
               int c = "rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh|2gsrwxvemrxpe}syx2{mhkix2GsrwxvemrxPe}syx2Pe}syxTeveqw"
                       .charAt(i);
               if (c <= 127 && c >= 33) {
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            throw new NullPointerException(new String(chars));
         }
         ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
         // dipToPxFloat converts 10 dp to pixels, and the result is truncated to an int.
         params.topMargin = (int) AppUtils.dipToPxFloat(10);
         view.setLayoutParams(params);
      } else {
         ViewUtils.setGone(layout);
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams == null) {
            char[] chars = new char[99];
            for (int i = 0; i < 99; i++) {
               int c = "rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh|2gsrwxvemrxpe}syx2{mhkix2GsrwxvemrxPe}syx2Pe}syxTeveqw"
                       .charAt(i);
               if (c <= 127 && c >= 33) {
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            throw new NullPointerException(new String(chars));
         }
         ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
         params.topMargin = 0;
         view.setLayoutParams(params);
      }
   }

   @Override
   public final void onBindItem(BaseRecyclerAdapter.BindingViewHolder holder, int position) {
      // A null binding skips the row entirely.
      ContentFormBinding binding = (ContentFormBinding) holder.getBinding();
      if (binding != null) {
         PayMethod method = this.payMethods.get(position);
         // MethodClickListener reads this tag to learn which row was clicked, so it is refreshed
         // on each bind of a reused view.
         binding.container.setTag(Integer.valueOf(position));
         String name = method.getName();
         binding.labelView.setText(name);
         Lazy serviceLazy = ImageLoader.serviceLazy;
         Context context = this.context;
         ImageView startIcon = binding.startIcon;
         ImageLoader.loadWithFallbackDefaults(context, startIcon, method.getIcon(), null, null, null, null, 120);
         int selected = this.selectedIndex;
         ImageView endIcon = binding.endIcon;
         // Only the row at selectedIndex gets the mbj image; every other row gets mbg.
         if (position == selected) {
            endIcon.setImageResource(R.mipmap.mbj);
         } else {
            endIcon.setImageResource(R.mipmap.mbg);
         }

         PresetAccountModel presetAccountModel = method.getPresetAccountModel();
         // The account row appears only for the selected method, and only when its preset account
         // is required.
         if (presetAccountModel != null && presetAccountModel.isRequired() && this.selectedIndex == position) {
            applyFieldMargin(true, binding);
            int length = presetAccountModel.getAccount().length();
            EditText inputField = binding.inputField;
            // A stored account is restored; otherwise the field gets only the two-character
            // prefix. Either setText fires the AccountTextWatcher added in setupBinding, which
            // writes the field text back into the selected method's model.
            if (length > 0) {
               inputField.setText(presetAccountModel.getAccount());
            } else {
               char[] chars = new char[2];
               for (int i = 0; i < 2; i++) {
                  int c = "47".charAt(i);
                  if (c <= 127 && c >= 33) {
                     c -= 37;
                     int shifted = c % 94;
                     if (shifted < 0) {
                        shifted += 94;
                     }
                     c = shifted + 33;
                  }
                  chars[i] = (char) c;
               }
               inputField.setText(new String(chars));
            }

            // The cursor goes after the text, so typing continues behind the prefix.
            inputField.setSelection(inputField.length());
         } else {
            // Views are reused, so a row that was expanded earlier is collapsed here. A positive
            // top margin on the icon marks that state, and rows already at 0 are not touched.
            ViewGroup.LayoutParams layoutParams = startIcon.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
               params = null;
            }

            if (params != null && params.topMargin > 0) {
               applyFieldMargin(false, binding);
            }
         }
      }
   }

   // Type of the selected pay method, or an empty string when none is selected.
   public final String getSelectedType() {
      List<PayMethod> payMethods = this.payMethods;
      // getOrNull gives null when no method is found at selectedIndex; a null method and a null
      // type both fall back to the value built below.
      PayMethod method = (PayMethod) ListUtils.getOrNull(this.selectedIndex, payMethods);
      String type;
      if (method != null) {
         type = method.getType();
      } else {
         type = null;
      }

      if (type == null) {
         char[] chars = new char[0];
         for (int i = 0; i < 0; i++) {
            int c = "".charAt(i);
            if (c <= 127 && c >= 33) {
               int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
               if (shifted < 0) {
                  shifted += 94;
               }
               c = shifted + 33;
            }
            chars[i] = (char) c;
         }
         type = new String(chars);
      }

      return type;
   }

   @Override
   public final void setupBinding(ViewDataBinding dataBinding) {
      ContentFormBinding binding = (ContentFormBinding) dataBinding;
      if (binding != null) {
         // Listeners are attached once per binding and read the row position and selection when an
         // event arrives, not when they are created.
         ConstraintLayout container = binding.container;
         container.setOnClickListener(new MethodClickListener(container, binding, this));
         EditText inputField = binding.inputField;
         // The prefix is written before the TextWatcher is added, so this first setText neither
         // reaches the watcher nor changes any model.
         if (inputField.length() < 2) {
            char[] chars = new char[2];
            for (int i = 0; i < 2; i++) {
               int c = "47".charAt(i);
               if (c <= 127 && c >= 33) {
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            inputField.setText(new String(chars));
            inputField.setSelection(inputField.getText().length());
         }

         inputField.addTextChangedListener(new AccountTextWatcher(binding, this));
         inputField.setOnKeyListener(new BackspaceKeyListener(binding));
      }
   }

   @Override
   public final int getItemCount() {
      return this.payMethods.size();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.pfy;
   }
}
