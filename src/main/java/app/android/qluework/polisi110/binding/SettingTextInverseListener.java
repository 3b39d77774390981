/*
 * Carries edits from a ProfileSettingBinding's emailInput back into its AccountViewModel. On each
 * onChange it reads the field's current text and stores it in the model's email observable.
 */
package app.android.qluework.polisi110.binding;

class SettingTextInverseListener implements androidx.databinding.InverseBindingListener {
    final app.android.qluework.polisi110.binding.ProfileSettingBinding target;

    SettingTextInverseListener(app.android.qluework.polisi110.binding.ProfileSettingBinding viewDataBinding) {
        target = viewDataBinding;
    }

    @Override
    public void onChange() {
        // Writes the edited text back into viewModel.email
        java.lang.String viewModelEmailGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(target.emailInput);
        boolean viewModelJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;

        // Read at change time, so the edit goes to whichever model the binding holds at that
        // moment.
        app.android.qluework.polisi110.ui.setting.account.AccountViewModel viewModel = target.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelEmail = viewModel.email;

            boolean viewModelEmailJavaLangObjectNull = false;
            viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
            // When either the model or its email field is null, the text read above is discarded
            // and nothing is stored.
            if (viewModelEmailJavaLangObjectNull) {




                viewModelEmail.set(((java.lang.String) (viewModelEmailGet)));
            }
        }
    }
}
