/*
 * Carries text from ProfileSettingBinding.phoneInput back to AccountViewModel. onChange reads the
 * input's current string and writes it into the bound model's username observable; the binding
 * reference is its only state.
 */
package app.android.qluework.polisi110.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.ui.setting.account.AccountViewModel;

/**
 * Inverse binding for phoneInput. Each edit copies the field's current text into the view
 * model's username field.
 */
class ReasonTextListener implements InverseBindingListener {
    final ProfileSettingBinding target;

    ReasonTextListener(ProfileSettingBinding target) {
        this.target = target;
    }

    @Override
    public void onChange() {
        String username = TextViewBindingAdapter.getTextString(target.phoneInput);
        AccountViewModel viewModel = target.mViewModel;
        // With no view model set, or a null username observable, the edit is dropped and the model
        // keeps its previous value.
        if ((viewModel != null)) {
            ObservableField<String> usernameObserve = viewModel.username;
            if ((usernameObserve != null)) {
                usernameObserve.set(username);
            }
        }
    }
}
