package app.android.qluework.polisi110.utils.camera;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Follows the device orientation, snapped to 0, 90, 180 or 270 degrees. getOrientation returns
 * the value kept by the last rememberOrientation, so a picture is rotated as the device was held
 * when it was taken.
 */
public class DeviceOrientationListener extends OrientationEventListener {

    private int currentOrientation = 0;
    private int rememberedOrientation = 0;

    public DeviceOrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Unknown while the device lies flat; the last known value is kept.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        currentOrientation = ((orientation + 45) / 90 * 90) % 360;
    }

    public void rememberOrientation() {
        rememberedOrientation = currentOrientation;
    }

    public int getOrientation() {
        return rememberedOrientation;
    }
}
