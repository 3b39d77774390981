/*
 * Shows a centered, non-cancellable confirmation dialog for leaving a group chat. It passes the
 * room id from its arguments to a LeaveGroupViewModel scoped to this fragment. The view model's
 * events drive the outcome: closeEvent just dismisses, while leftGroupEvent also finishes the host
 * activity with RESULT_OK and a "LeaveRoom" extra set to true.
 */
package app.android.qluework.polisi110.ui.chat.groupinfo.leave;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.GroupInfoBaseBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;

public class LeaveGroupDialogFragment extends DialogFragment {
    private static String roomIdKey = "key-room-id";
    private Context context;
    private LayoutInflater inflater;
    private LeaveGroupViewModel viewModel;
    private GroupInfoBaseBinding binding;

    /**
     * roomId must not be null, because Bundle.putLong unboxes it.
     */
    public static LeaveGroupDialogFragment newInstance(Long roomId) {
        LeaveGroupDialogFragment leaveGroupDialogFragment = new LeaveGroupDialogFragment();

        Bundle args = new Bundle();

        args.putLong(roomIdKey, roomId);

        leaveGroupDialogFragment.setArguments(args);

        return leaveGroupDialogFragment;
    }

    /**
     * Must run after viewModel is created in onCreateDialog. Observers are tied to this fragment's
     * lifecycle.
     */
    private void observeEvents() {
        viewModel.closeEvent.observe(this, aVoid -> dismiss());
        viewModel.leftGroupEvent.observe(this, aVoid -> {
            if (getActivity() != null) {
                Intent intent = new Intent();

                intent.putExtra("LeaveRoom", true);

                getActivity().setResult(Activity.RESULT_OK, intent);

                getActivity().finish();
            }

            dismiss();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        // onCreateDialog inflates with this inflater, relying on onAttach running first in the
        // fragment lifecycle.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_leave_group, null, false);

        viewModel = ViewModelProviders.of(this)
                .get(LeaveGroupViewModel.class);

        binding.setViewModel(viewModel);

        if (getArguments() != null) {
            // A missing room id is read as 0. Without arguments no id is set, and onPositiveClick then
            // does nothing.
            Long roomId = getArguments().getLong(roomIdKey, 0);

            viewModel.setRoomId(roomId);
        } else {
            dismiss();
        }

        // Touches outside and the back key cannot close the dialog, so it closes only through the
        // view model's events. The width comes from AppConstants.dialogWidth.
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(binding.getRoot());

        dialog.getWindow()
                .setGravity(Gravity.CENTER);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow()
                .setLayout(AppConstants.dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        observeEvents();

        return dialog;
    }
}
