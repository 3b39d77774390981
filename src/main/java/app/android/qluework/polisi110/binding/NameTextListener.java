/*
 * Carries text from ProfileSettingBinding.nameInput back to AccountViewModel. onChange reads the
 * input's current string and writes it into the bound model's name observable; the binding
 * reference is its only state.
 */
package app.android.qluework.polisi110.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.ui.setting.account.AccountViewModel;

/**
 * Inverse binding for nameInput. Each edit copies the field's current text into the view model's
 * name field.
 */
class NameTextListener implements InverseBindingListener {
    final ProfileSettingBinding target;

    NameTextListener(ProfileSettingBinding target) {
        this.target = target;
    }

    @Override
    public void onChange() {
        String name = TextViewBindingAdapter.getTextString(target.nameInput);
        AccountViewModel viewModel = target.mViewModel;
        // With no view model set, or a null name observable, the edit is dropped and the model
        // keeps its old value.
        if ((viewModel != null)) {
            ObservableField<String> nameObserve = viewModel.name;
            if ((nameObserve != null)) {
                nameObserve.set(name);
            }
        }
    }
}
