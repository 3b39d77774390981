package app.android.qluework.polisi110.notification;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.Reports;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        Preferences.setBaseUrl(server.baseUrl());
        Host.installProviders();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void explore() throws Exception {
        Issue posted = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        Host.signIn("manager@polda.test", "manager123");
        MainActivity main = (MainActivity) Host.follow(Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        main.findViewById(R.id.notif).performClick();
        Host.follow(main);
        NotificationFragment notif = (NotificationFragment) main.getSupportFragmentManager().findFragmentByTag("w");
        RecyclerView list = notif.binding.recyclerView;
        System.out.println("notif:" + text(notif.getView()));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).peekNextStartedActivity();
        System.out.println("next " + next + " " + (next == null ? null : next.getExtras()));
        Host.follow(main);
        System.out.println("notif after:" + text(notif.getView()));
    }

    static String text(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }
}
