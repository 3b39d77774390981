/*
 * Shows the chat home screen: a toolbar plus a view pager whose tabs hold personal rooms, group
 * rooms and contacts. onCreate binds the layout to a ChatViewModel, sets the toolbar's back arrow
 * to close the screen, and then builds the tabs, which need the binding to exist. Because it
 * supplies a fragment injector, AndroidInjectionHelper injects it during super.onCreate. Its
 * Injectable child fragments then get their dependencies through supportFragmentInjector.
 */
package app.android.qluework.polisi110.ui.chat.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChatBinding;
import app.android.qluework.polisi110.contact.model.ContactChatFragment;
import app.android.qluework.polisi110.ui.chat.tab.ChatListFragment;
import app.android.qluework.polisi110.ui.media.MediaPagerAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Chat home: personal rooms, group rooms and contacts in three tabs.
 */
public class ChatActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Filled during injection through ChatActivityInjector, which is why the field is
     * package-private rather than private.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private ChatBinding binding;

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChatActivity.class));
    }

    private void setupTabs() {
        // The adapter runs on the activity's fragment manager, so the tab fragments belong to this
        // activity.
        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        // ChatListFragment reads its flag inverted: true lists the single rooms.
        adapter.addFragment(ChatListFragment.newInstance(true), getString(R.string.lbl_tab_personal));
        // Passing false to ChatListFragment gives the group-rooms tab.
        adapter.addFragment(ChatListFragment.newInstance(false), getString(R.string.lbl_tab_group));
        // The contact tab fragment needs no arguments.
        adapter.addFragment(new ContactChatFragment(), getString(R.string.lbl_tab_contact));
        binding.viewPager.setAdapter(adapter);
        // Linking the tab layout after the adapter is set lets it take its tab titles from the
        // adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the chat layout and makes it the content view, returning the binding that
        // setupTabs and the toolbar code depend on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        // No factory is passed, so ChatViewModel is built by the default factory with its
        // no-argument constructor.
        binding.setViewModel(ViewModelProviders.of(this).get(ChatViewModel.class));

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar and is not
        // null here.
        getSupportActionBar().setTitle(R.string.chat);
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        // Runs last because it needs the binding's viewPager and tabLayout.
        setupTabs();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // AndroidSupportInjection calls this to find the injector for this activity's child
        // fragments.
        return fragmentInjector;
    }
}
