/*
 * Keeps a password field's icons in step with its masking after every text change. A null
 * transformation method means the password is visible and gets ic_eye_hide, and anything else gets
 * ic_eye_show. The left icon given at construction is redrawn each time, with 0 meaning none.
 */
package app.android.qluework.polisi110.binding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.android.qluework.polisi110.R;

final class PasswordToggleWatcher implements TextWatcher {
    final EditText editText;
    final int leftIconRes;

    PasswordToggleWatcher(EditText editText, int leftIconRes) {
        this.editText = editText;
        this.leftIconRes = leftIconRes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // right icon reflects whether the password is currently visible
        if (editText.getTransformationMethod() == null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, R.drawable.ic_eye_hide, 0);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, R.drawable.ic_eye_show, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
