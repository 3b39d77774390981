/*
 * Turns an EditText into a password field with a tappable eye icon, and swaps its border
 * background on focus and validation state. A touch listener toggles masking when the right
 * compound drawable is tapped. A PasswordToggleWatcher redraws the icons on every edit. The
 * field's own transformation method is the only state: it decides both visibility and which eye
 * icon shows. Taps count only once a right drawable exists, which the watcher first draws on a
 * text change. Touch and focus listeners replace earlier ones, while each call adds another
 * watcher.
 */
package app.android.qluework.polisi110.binding2;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.AppContextHolder;

public class PasswordToggle {

    /**
     * A left icon of 0 means the icon row carries no left drawable.
     */
    public static void enablePasswordToggle(EditText editText, Boolean customTypeface) {
        int leftIconRes = 0;
        attachToggleTouch(editText, leftIconRes);
        attachTextChangeIcon(editText, leftIconRes);
    }

    /**
     * Same as enablePasswordToggle, but with a lock icon on the left and gold-on-focus borders.
     */
    public static void setupField(EditText editText, Boolean customTypeface) {
        int leftIconRes = R.drawable.ic_lock;

        attachFocusBackground(editText);
        attachToggleTouch(editText, leftIconRes);
        attachTextChangeIcon(editText, leftIconRes);
    }

    /**
     * Matching ignores case, and any other value does nothing. "error" removes the focus listener
     * so the red border survives later focus changes. "changed" and "reset" set their border and
     * re-attach the focus listener. stateField must not be null.
     */
    public static void setFieldState(EditText editText, String stateField) {
        if (stateField.equalsIgnoreCase("error")) {
            editText.setOnFocusChangeListener(null);
            editText.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext2(), R.drawable.frame_pink_solid_red_border));
        } else if (stateField.equalsIgnoreCase("changed")) {
            editText.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext2(), R.drawable.frame_white_solid_gold_border));
            attachFocusBackground(editText);
        } else if (stateField.equalsIgnoreCase("reset")) {
            editText.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext2(), R.drawable.frame_white_solid));
            attachFocusBackground(editText);
        }
    }

    /**
     * Only a finger lift over a present right icon is examined. Returning false otherwise lets the
     * EditText handle the touch normally, for example to place the cursor.
     */
    private static void attachToggleTouch(EditText editText, int leftIconRes) {
        editText.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && editText.getCompoundDrawables()[2] != null) {
                return handleToggleTouch(event, editText, leftIconRes);
            }
            return false;
        });
    }

    private static void attachFocusBackground(EditText editText) {
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                editText.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext2(), R.drawable.frame_white_solid));
            } else {
                editText.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext2(), R.drawable.frame_white_solid_gold_border));
            }
        });
    }

    private static Boolean handleToggleTouch(MotionEvent event, EditText editText, int leftIconRes) {
        int drawableWidth = editText.getCompoundDrawables()[2].getBounds().width();
        // Left edge of the tap zone for the icon. For example, width 1000, icon 48 and padding 24
        // give 928.
        int drawableEnd = editText.getWidth() - (drawableWidth + editText.getPaddingRight());

        // getX is measured from the view's left edge, so any tap at or past the icon's left edge
        // toggles. The selection is saved and restored around the swap so the cursor stays where
        // it was. Returning true consumes the tap.
        if (event.getX() >= drawableEnd) {
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();

            if (editText.getTransformationMethod() != null) {
                editText.setTransformationMethod(null);
                editText.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0,
                        R.drawable.ic_eye_hide, 0);
            } else {
                editText.setTransformationMethod(new PasswordTransformationMethod());
                editText.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0,
                        R.drawable.ic_eye_show, 0);
            }

            editText.setSelection(selectionStart, selectionEnd);
            return true;
        }
        return false;
    }

    private static void attachTextChangeIcon(EditText editText, int leftIconRes) {
        editText.addTextChangedListener(new PasswordToggleWatcher(editText, leftIconRes));
    }

}
