package gb.cydatra.pro.utils;

import android.content.Context;

import device.DeviceSettings;

public class SystemSettingsHelper {
    private final Context context;
    private final boolean enabled;

    public SystemSettingsHelper(Context context) {
        this.context = context;
        // Read once at construction; later setting changes are not seen.
        this.enabled = DeviceSettings.isEnabled(context);
    }

    public void applyValue(long value) {
        if (enabled) {
            // The int cast keeps only the low 32 bits, so larger values wrap.
            DeviceSettings.writeValue(context, (int) value);
        }
    }
}
