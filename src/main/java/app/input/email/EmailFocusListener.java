/*
 * Validates a contact form's email field when it loses focus. It reads the text from the form's
 * email layout, trims it, and sets or clears the form's email error flag from the result.
 */
package app.input.email;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.core5.Logger;

import app.ui.contactinfo.ContactInfoActivity;

import com.google.android.material.textfield.TextInputLayout;

import strings.StringUtils;

public final class EmailFocusListener implements View.OnFocusChangeListener {
   public final ContactInfoActivity form;

   public EmailFocusListener(ContactInfoActivity form) {
      this.form = form;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (!hasFocus) {
         Editable text;
         // The labeled block falls through to null when the layout or its edit text is missing;
         // String.valueOf then gives the four-character string null instead of throwing.
         readText: {
            TextInputLayout layout = this.form.emailLayout;
            if (layout != null) {
               EditText editText = layout.getEditText();
               if (editText != null) {
                  text = editText.getText();
                  break readText;
               }
            }

            text = null;
         }

         String email = StringUtils.trim(String.valueOf(text)).toString();
         if (email.length() == 0) {
            this.form.setEmailError(false);
         } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            this.form.setEmailError(true);
         } else {
            this.form.setEmailError(false);
         }
      } else {
         Logger.ActivityHelper key = ContactInfoActivity.sessionKey;
      }

   }
}
