/*
 * Keeps the account-number field of a payment form in a fixed shape and mirrors it into the
 * selected payment method. After every edit, text that lacks the decoded prefix is rebuilt as the
 * prefix plus the digits the user typed, and the caret is moved to the end. The field's final text
 * is then stored on the PresetAccountModel of the method at the adapter's selected index.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.binding2.FormBindingBase;
import app.collections.ListJoiner;
import app.strings.ReviewConfig;
import app.text.TextLimits;
import com.syradex.lite.vibe.app.lib_commons.model.pay.PayMethod;
import com.syradex.lite.vibe.app.lib_commons.model.pay.PresetAccountModel;

import java.util.List;

public final class AccountNumberWatcher implements TextWatcher {

    // 输入框绑定
    public final FormBindingBase holder;
    // 支付方式适配器
    public final PayMethodAdapter2 viewModel;

    public AccountNumberWatcher(FormBindingBase holder, PayMethodAdapter2 viewModel) {
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        List<PayMethod> methodList;
        PayMethod selected;
        PresetAccountModel presetModel;
        Editable str = editable;
        // Empty or null text is left alone, so clearing the field neither re-inserts the prefix
        // nor updates the model.
        if (str == null || str.length() == 0) {
            return;
        }

        boolean hasPrefix = str.toString().startsWith(ReviewConfig.decodeString("47"));
        if (!hasPrefix) {
            // 补上前缀，只保留数字部分
            TextView field = holder.inputField;
            // Non-digit characters are dropped before TextLimits.limit is applied with 9, so
            // typing "a1-2b3" leaves the prefix followed by "123".
            StringBuilder builder = new StringBuilder();
            builder.append(ReviewConfig.decodeString("47"));
            String raw = str.toString();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < raw.length(); i++) {
                char ch = raw.charAt(i);
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            String digitsOnly = sb.toString();
            String trimmed = TextLimits.limit(9, digitsOnly);
            builder.append(trimmed);
            field.setText(builder.toString());
            EditText editText = holder.inputField;
            // Moving the caret to the end lets typing continue after the rewritten text.
            editText.setSelection(editText.getText().length());
        }

        methodList = viewModel.methods;
        // A null result leaves the account model untouched.
        selected = (PayMethod) ListJoiner.getOrNull(viewModel.selectedIndex, methodList);
        if (selected != null) {
            presetModel = selected.getPresetAccountModel();
        } else {
            presetModel = null;
        }
        if (presetModel != null) {
            // The field is read again instead of using editable, so the stored value includes any
            // prefix added above.
            String accountText = holder.inputField.getText().toString();
            presetModel.setAccount(accountText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // no-op
    }
}
