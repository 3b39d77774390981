/*
 * One card in the report's progress pager. newInstance stores a progress, which may be null, and
 * the step position in the fragment arguments. onCreateView inflates the card, binds this fragment
 * to the layout, reads the progress back, then bindProgress fills the views: the position picks
 * the step icon, a null progress shows a placeholder, and otherwise the description and the first
 * file's thumbnail are shown. The files list it copies is what openMediaViewer opens.
 */
package app.android.qluework.polisi110.ui.detailreport;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.DetailReportItemBinding;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivity;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProgressFollowUpFragment extends Fragment {

    /**
     * Used as the page tag when DetailReportActivity adds this fragment to its adapter.
     */
    public static final String TAG = "s";

    CardView cardView;
    DetailReportItemBinding binding;
    Progress progress;
    /**
     * Filled only when the progress has files; while empty, openMediaViewer does nothing.
     */
    List<Files> files = new ArrayList<>();

    public static ProgressFollowUpFragment newInstance(Progress progressOut, Integer position) {
        Bundle args = new Bundle();
        args.putParcelable(Progress.NAME, progressOut);
        args.putInt("position", position);
        ProgressFollowUpFragment fragment = new ProgressFollowUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindProgress() {
        cardView = binding.cardView;
        // Lets the card's elevation go up to eight times its resting value.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 8);
        Drawable drawable;
        // Same scale as the status bar: 2 is done, 1 is in process, and anything else is waiting.
        if (getArguments().getInt("position") == 2) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_step_done);
        } else if (getArguments().getInt("position") == 1) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_step_process);
        } else {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_step_wait);
        }
        binding.lblDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // An empty step shows grey placeholder text and no media badges.
        if (this.progress == null) {
            binding.ivGroups.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.GONE);
            binding.tvDesc.setText(getString(R.string.write_something));
            binding.tvDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.greyishTwo));
        } else {
            binding.tvDesc.setText(progress.getDescription());
            binding.ivPlay.setVisibility(View.GONE);
            binding.tvDesc.setBackground(null);
            // The thumbnail always comes from the first file; the group badge appears only for
            // more than one file, and the play badge when the first file's type is not "image".
            // Example: a video followed by a photo shows both badges.
            if (progress.getFiles().size() > 0) {
                files.clear();
                for (Files item : progress.getFiles()) {
                    files.add(item);
                }
                binding.ivGroups.setVisibility(progress.getFiles().size() > 1 ? View.VISIBLE : View.GONE);

                GlideImageLoader.loadImage(getActivity(),
                        progress.getFiles().get(0).getUrl(),
                        binding.ivIcon,
                        R.dimen.followup_corner_radius);
                binding.ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!progress.getFiles().get(0).getType().equals("image")) {
                    binding.ivPlay.setVisibility(View.VISIBLE);
                }
            } else {
                // No files: the no-media icon is shown centred instead of a cropped thumbnail.
                binding.ivGroups.setVisibility(View.GONE);
                binding.ivIcon.setImageResource(R.drawable.ic_no_media);
                binding.ivIcon.setScaleType(ImageView.ScaleType.CENTER);
            }
        }
    }

    public CardView getCardView() {
        return cardView;
    }

    /**
     * Opens the viewer with every copied file of this progress, and does nothing when there are
     * none.
     */
    public void openMediaViewer() {
        if(files.size() > 0) {
            ViewMediaActivity.startViewer(getActivity(), files);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.item_followup, container, false);
        binding.setViewModel(this);
        // Must run before bindProgress, which reads the field to choose between placeholder and
        // content.
        progress = getArguments().getParcelable(Progress.NAME);
        bindProgress();
        return binding.getRoot();
    }
}
