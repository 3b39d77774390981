/*
 * Shows one contact passed in the "user" extra and routes the view model's events to other
 * screens. The start methods set the shared transition name on the tapped view, and onCreate sets
 * the same name on the avatar, so the two are matched for the animation. onCreate injects the
 * factory, binds the layout to the view model and hands it the user before observing. Chat-room
 * events open ChatRoomActivity, avatar events open ViewMediaActivity, and errors show as a
 * snackbar over the content view.
 */
package app.android.qluework.polisi110.ui.chat.detailcontact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.DetailContactBinding;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivity;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A contact's card. The avatar tapped in the list grows into this screen's avatar; "send
 * message" opens the 1:1 room and the avatar opens full size.
 */
public class DetailContactActivity extends AppCompatActivity {

    /**
     * Must be the same on both sides, on the tapped view in start and on binding.avatar in
     * onCreate, or the shared-element animation finds no match.
     */
    private static final String AVATAR_TRANSITION = "contact-avatar";

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private DetailContactBinding binding;
    private DetailContactViewModel viewModel;

    /**
     * onCreate reads the user back under the same "user" key.
     */
    private static Intent createIntent(Context context, User user) {
        Intent intent = new Intent(context, DetailContactActivity.class);
        intent.putExtra("user", user);
        return intent;
    }

    public static void start(Fragment fragment, User user, View sharedElement) {
        // The fragment must be attached, since its activity is used both to start the screen and
        // to build the transition.
        start(fragment.getActivity(), user, sharedElement);
    }

    public static void start(Activity activity, User user, View sharedElement) {
        // Overwrites any transition name the tapped view already had.
        ViewCompat.setTransitionName(sharedElement, AVATAR_TRANSITION);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, AVATAR_TRANSITION);
        activity.startActivity(createIntent(activity, user), options.toBundle());
    }

    private void openAvatar(String url) {
        // The viewer takes a list of files, so the single URL is wrapped as one image entry.
        Files files = new Files();
        files.setUrl(url);
        files.setType("image");
        List<Files> filesList = new ArrayList<>();
        filesList.add(files);
        ViewMediaActivity.startViewer(this, filesList);
    }

    private void observeViewModel() {
        viewModel.getChatRoomEvent().observe(this, room -> startActivity(ChatRoomActivity.createIntent(this, room)));
        viewModel.getAvatarEvent().observe(this, this::openAvatar);
        viewModel.getErrorMessage().observe(this, message -> CustomSnackbar.showWithoutImage((ViewGroup) findViewById(android.R.id.content), message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so viewModelFactory is filled before the view model is
        // requested.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_contact);
        ViewCompat.setTransitionName(binding.avatar, AVATAR_TRANSITION);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailContactViewModel.class);
        binding.setDetailContact(viewModel);

        setSupportActionBar(binding.toolbar);
        // Finishing after the transition lets the avatar shrink back into the view it came from.
        binding.toolbar.setNavigationOnClickListener(view -> supportFinishAfterTransition());

        // The extra must be present; without it user is null and the title line throws.
        User user = getIntent().getParcelableExtra("user");
        getSupportActionBar().setTitle(user.getName());
        viewModel.setUser(user);
        observeViewModel();
    }
}
