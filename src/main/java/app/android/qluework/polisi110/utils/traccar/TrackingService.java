/*
 * Declares a service that does nothing and refuses binding, since onBind always answers null.
 */
package app.android.qluework.polisi110.utils.traccar;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TrackingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
