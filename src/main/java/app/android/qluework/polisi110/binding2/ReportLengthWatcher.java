/*
 * Recolours a report field's border by length on every change. The trimmed text length is compared
 * with the min_lentgh_report integer resource. At or above it the normal frame is used, and below
 * it the red-bordered frame. For example, if that resource were 10, "  short  " trims to 5
 * characters and turns red, so surrounding spaces never count.
 */
package app.android.qluework.polisi110.binding2;

import android.text.Editable;
import android.text.TextWatcher;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.utils.view.CustomEditText;

final class ReportLengthWatcher implements TextWatcher {

    final CustomEditText editText;

    ReportLengthWatcher(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String inputText = s.toString().trim();
        Integer totalLength = Integer.valueOf(inputText.length());

        Integer minLength = editText.getContext()
                .getResources()
                .getInteger(R.integer.min_lentgh_report);

        if (totalLength >= minLength) {
            editText.setBackgroundResource(R.drawable.frame_edittext);
        } else {
            editText.setBackgroundResource(R.drawable.frame_edittext_red_border);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
