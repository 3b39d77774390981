package app.android.qluework.polisi110;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/** What a user sees on a screen and the taps they make on it. */
public final class Screen {

    private Screen() {
    }

    /** Every visible text under the view, in order, each after " | ". */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The first view of the type under the root. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text view showing the text. */
    public static void tap(View root, String text) {
        tapAt(root, text, 0);
    }

    /** Taps the view just before the label in its row (a check box beside its label). */
    public static void tapBeside(View root, String label) {
        tapAt(root, label, -1);
    }

    private static boolean tapAt(View root, String text, int offset) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) {
                    group.getChildAt(i + offset).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
                if (tapAt(child, text, offset)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the anchor and then the item of the popup menu it opens. */
    @SuppressWarnings("unchecked")
    public static void chooseFromMenu(View anchor, String title) throws Exception {
        anchor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> windows = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        ListView menu = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (text(menu.getChildAt(i)).contains(title)) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
