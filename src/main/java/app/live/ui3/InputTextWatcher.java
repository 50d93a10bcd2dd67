/*
 * Text watcher for an owner UserModel. After each edit it trims the input field's text, pushes the
 * trimmed value to the view model's loadState when both exist, and writes the same value into
 * countView.
 */
package app.live.ui3;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.zM;

import app.databinding2.ItemDetailBindingBase;
import app.guess.PrivateRoomViewModel;
import app.utils.StringUtils;

public final class InputTextWatcher implements TextWatcher {

    public final UserModel owner;

    public InputTextWatcher(UserModel owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        UserModel self = owner;
        ItemDetailBindingBase item = self.detailBinding;
        ItemDetailBindingBase root = item == null ? null : item;
        // The value is read from the binding's inputField rather than from the Editable argument.
        String value = StringUtils.trim(root.inputField.getText().toString()).toString();
        PrivateRoomViewModel vm = self.viewModel;
        // A missing viewModel or loadState skips only the push; countView is still updated.
        zM live = vm != null ? vm.loadState : null;
        if (live != null) {
            live.jY(value);
        }
        ItemDetailBindingBase finalBinding = self.detailBinding;
        (finalBinding == null ? null : finalBinding).countView.setText(value);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
