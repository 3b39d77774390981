/*
 * Checks the generated data binding for the section item layout. One test binds a view model and
 * follows a title change through to the text view. The other gives an inflated root a tag that
 * names another layout and expects the binder mapper to refuse it with a message naming both
 * layouts.
 */
package app.android.qluework.polisi110.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.android.qluework.polisi110.PolisiKuDataBinderMapper;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.chat.tab.adapter.ChatSectionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void aBoundValueReachesItsView() {
        BaseTaskStatusBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_section, null, false);
        ChatSectionViewModel viewModel = new ChatSectionViewModel("Pesan");
        binding.setViewModel(viewModel);
        // Bindings are applied later by default; executePendingBindings applies them now so the
        // text can be read straight away.
        binding.executePendingBindings();
        assertEquals("Pesan", binding.messageView.getText().toString());

        // Setting the observable title only schedules a rebind, so without the second
        // executePendingBindings the view would still show the first value.
        viewModel.title.set("Kontak");
        binding.executePendingBindings();
        assertEquals("Kontak", binding.messageView.getText().toString());
    }

    @Test
    public void aWrongRootTagIsRejected() {
        // Inflated with the plain inflater, so the view is not bound; its root tag is then
        // replaced with one that names another layout, and the mapper's tag check is what rejects
        // it.
        View root = inflater.inflate(R.layout.item_section, null, false);
        root.setTag("layout/item_label_0");
        try {
            new PolisiKuDataBinderMapper().getDataBinder(null, root, R.layout.item_section);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for item_section is invalid. Received: layout/item_label_0", e.getMessage());
        }
    }
}
