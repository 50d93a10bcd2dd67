/*
 * Keeps the account input of a pay method row in a fixed form and copies it into the model. After
 * each edit, text that does not start with the prefix from StringTable is rebuilt. The rebuilt
 * text is that prefix followed by the digits found in the edited text, passed through
 * StringUtils.limitLength with 9, with the cursor moved to the end. The final field text is then
 * stored in the preset account model of the pay method at PayMethodAdapter's selectedIndex, which
 * onBindItem reads back when the row is bound again.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.pay.PayMethod;
import com.syradex.lite.vibe.app.lib_commons.model.pay.PresetAccountModel;

import app.binding2.ContentFormBinding;

import app.strings.StringTable;

import app.text.StringUtils;

import collections.ListUtils;

import java.util.List;

public final class AccountTextWatcher implements TextWatcher {
   public final ContentFormBinding binding;
   public final PayMethodAdapter adapter;

   public AccountTextWatcher(final ContentFormBinding binding, final PayMethodAdapter adapter) {
      this.binding = binding;
      this.adapter = adapter;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // Null or empty text is left as it is and is not copied to the model.
      if (editable != null && editable.length() != 0) {
         boolean hasPrefix = editable.toString().startsWith(StringTable.decodeString("47"));
         ContentFormBinding binding = this.binding;
         // The setText below fires afterTextChanged again; the new text begins with the prefix, so
         // that nested call skips this branch and does not loop.
         if (!hasPrefix) {
            // Restore the prefix and keep at most the allowed number of digits.
            TextView inputView = binding.inputField;
            StringBuilder builder = new StringBuilder().append(StringTable.decodeString("47"));
            String text = editable.toString();
            StringBuilder digits = new StringBuilder();
            int length = text.length();
            for (int i = 0; i < length; i++) {
               char c = text.charAt(i);
               if (Character.isDigit(c)) {
                  digits.append(c);
               }
            }
            inputView.setText(builder.append(StringUtils.limitLength(9, digits.toString())).toString());
            EditText inputField = binding.inputField;
            // Replacing the text resets the cursor, so it is put back at the end for further
            // typing.
            inputField.setSelection(inputField.getText().length());
         }

         PayMethodAdapter adapter = this.adapter;
         List<PayMethod> payMethods = adapter.payMethods;
         // getOrNull yields null when no method is found at selectedIndex, and then nothing is
         // stored.
         PayMethod method = (PayMethod) ListUtils.getOrNull(adapter.selectedIndex, payMethods);
         PresetAccountModel presetAccountModel;
         if (method != null) {
            presetAccountModel = method.getPresetAccountModel();
         } else {
            presetAccountModel = null;
         }

         if (presetAccountModel != null) {
            presetAccountModel.setAccount(binding.inputField.getText().toString());
         }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
