// Stand-in for the Salesforce service SDK's device identifier
// (com.salesforce.android.service.common.utilities.internal.device), which DatabaseAccess uses but the tree
// lacks and no registry here serves: a random id made on first use and kept in the app's preferences.
package com.salesforce.android.service.common.utilities.internal.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdentifier {
    private static final String PREFS_NAME = "com.salesforce.android.service.common.device";
    private static final String KEY_DEVICE_ID = "deviceId";

    private final String deviceId;

    private DeviceIdentifier(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public static class Builder {
        private Context context;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public DeviceIdentifier build() {
            SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            synchronized (DeviceIdentifier.class) {
                String id = preferences.getString(KEY_DEVICE_ID, null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    preferences.edit().putString(KEY_DEVICE_ID, id).apply();
                }
                return new DeviceIdentifier(id);
            }
        }
    }
}
