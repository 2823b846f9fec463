// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK): takes one fix from
// Android's LocationManager (the newest last known location of the enabled providers, else the
// first update), fills adcode/province/city/district from the nearest district centre of a small
// table (within 60 km; else they stay empty) and reports it on the main looper. Error code 12:
// no location permission; 4: no provider enabled.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    /** adcode, province, city, district, latitude, longitude of each district centre. */
    private static final String[][] REGIONS = {
            {"440606", "广东省", "佛山市", "顺德区", "22.8054", "113.2933"},
            {"440604", "广东省", "佛山市", "禅城区", "23.0094", "113.1229"},
            {"440605", "广东省", "佛山市", "南海区", "23.0288", "113.1433"},
            {"440106", "广东省", "广州市", "天河区", "23.1246", "113.3612"},
            {"440104", "广东省", "广州市", "越秀区", "23.1290", "113.2668"},
            {"440305", "广东省", "深圳市", "南山区", "22.5333", "113.9304"},
            {"440304", "广东省", "深圳市", "福田区", "22.5410", "114.0554"},
            {"110101", "北京市", "北京市", "东城区", "39.9288", "116.4160"},
            {"110108", "北京市", "北京市", "海淀区", "39.9593", "116.2981"},
            {"310101", "上海市", "上海市", "黄浦区", "31.2317", "121.4846"},
            {"330106", "浙江省", "杭州市", "西湖区", "30.2595", "120.1300"},
    };
    private static final float MAX_DISTANCE_M = 60000f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is dropped here, while the real client uses it to pick its locating mode and
     * whether to stop after one fix.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Unlike the real client, which by default keeps reporting fixes at an interval until stopped,
     * this posts a single result and then stops listening.
     */
    public void startLocation() {
        stopLocation();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new AMapLocation(12));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            deliver(withRegion(best));
        } else if (providers.isEmpty()) {
            deliver(new AMapLocation(4));
        } else {
            updates = location -> {
                stopLocation();
                deliver(withRegion(location));
            };
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
            }
        }
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    private void deliver(AMapLocation location) {
        AMapLocationListener target = listener;
        if (target != null) {
            handler.post(() -> target.onLocationChanged(location));
        }
    }

    private static AMapLocation withRegion(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        String[] nearest = null;
        float nearestDistance = MAX_DISTANCE_M;
        float[] result = new float[1];
        for (String[] region : REGIONS) {
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(),
                    Double.parseDouble(region[4]), Double.parseDouble(region[5]), result);
            if (result[0] <= nearestDistance) {
                nearestDistance = result[0];
                nearest = region;
            }
        }
        if (nearest != null) {
            location.setRegion(nearest[0], nearest[1], nearest[2], nearest[3]);
        }
        return location;
    }
}
