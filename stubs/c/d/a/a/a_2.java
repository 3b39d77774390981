// Stand-in for the unidentified logger the code calls c.d.a.a.a_2: writes to android.util.Log.
package c.d.a.a;

import android.util.Log;

public class a_2 {
    public static void a(int priority, String message) {
        Log.println(priority, a_2.class.getName(), message);
    }
}
