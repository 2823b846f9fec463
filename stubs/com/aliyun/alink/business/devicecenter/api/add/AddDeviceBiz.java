/*
 * Provisioning is imitated through StubCloud, so the mode given to setAliProvisionMode and the
 * timeout given to toggleProvision have no effect here, whereas the Aliyun SDK uses them to choose
 * the provisioning mode and to limit how long provisioning runs.
 */
package com.aliyun.alink.business.devicecenter.api.add;

// Stand-in for the Aliyun IoT SDK (not served by any registry): AddDeviceBiz, Wi-Fi provisioning. After
// toggleProvision a new device of the chosen product joins StubCloud's cloud (unbound); when no device is in range
// (StubCloud.setDeviceInRange(false)) or the product is unknown it reports the timeout code "617". Callbacks come on
// the main looper.

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.StubCloud;

public class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();

    private DeviceInfo device;
    private IAddDeviceListener listener;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo deviceInfo) {
        device = deviceInfo;
    }

    public void setAliProvisionMode(String linkType) {
    }

    public void startAddDevice(Context context, IAddDeviceListener addListener) {
        listener = addListener;
        DeviceInfo info = device;
        StubCloud.deliver(() -> {
            if (listener != addListener) {
                return;
            }
            if (info == null || info.productKey == null || info.productKey.isEmpty()) {
                addListener.onPreCheck(false, new DCErrorCode("101", "productKey为空"));
                return;
            }
            addListener.onPreCheck(true, null);
            addListener.onProvisionPrepare(1);
        });
    }

    public void toggleProvision(String ssid, String password, int timeout) {
        IAddDeviceListener current = listener;
        DeviceInfo info = device;
        if (current == null || info == null) {
            return;
        }
        StubCloud.deliver(() -> {
            if (listener != current) {
                return;
            }
            current.onProvisioning();
            String deviceName = StubCloud.provision(info.productKey);
            if (deviceName == null) {
                current.onProvisionedResult(false, null, new DCErrorCode("617", "配网超时"));
                return;
            }
            DeviceInfo result = new DeviceInfo();
            result.productKey = info.productKey;
            result.deviceName = deviceName;
            current.onProvisionedResult(true, result, null);
        });
    }

    public void stopAddDevice() {
        listener = null;
    }

    public String getCurrentSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1 ? ssid.substring(1, ssid.length() - 1) : ssid;
    }
}
