/*
 * Click handler that reads the checked radio button of a group and passes its text, with the
 * dialog, to RadioCallback.onTextSelected. It does not close the dialog itself.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;


import app.ui5.FullBleedDialog;

public final class RadioChoiceClickListener implements View.OnClickListener {
    public final RadioCallback callback;
    public final Dialog dialog;
    public final RadioGroup group;
    public final View container;

    public RadioChoiceClickListener(RadioCallback callback, FullBleedDialog dialog, RadioGroup group, View container) {
        this.callback = callback;
        this.dialog = dialog;
        this.group = group;
        this.container = container;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // With nothing checked, the id is -1 (View.NO_ID), findViewById returns null, and the
        // callback gets an empty string.
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        // The lookup runs on container, so the checked button must sit inside it.
        RadioButton radioButton = container.findViewById(checkedRadioButtonId);

        String radioText;

        CharSequence text = radioButton != null ? radioButton.getText() : null;
        if (text != null) {
            radioText = text.toString();
        } else {
            radioText = new String();
        }
        callback.onTextSelected(dialog,
                radioText);
    }
}
