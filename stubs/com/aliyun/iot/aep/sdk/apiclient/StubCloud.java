/*
 * Requests are answered in the calling thread by handle, a switch on the API path over static
 * collections, with no network. That state exists only in this process, so it starts empty and is
 * lost when the process ends, unlike the hosted cloud. Product lookup is the only path that works
 * without a login. Every other path needs a logged-in account and the "iotAuth" auth type. Device
 * reports raised while a request runs wait in the outbox and reach the channel listeners on the
 * main looper only when flush runs.
 */
package com.aliyun.iot.aep.sdk.apiclient;

// Stand-in for the Aliyun IoT cloud behind the SDK (not served by any registry): one JVM-wide in-memory cloud
// with accounts, bound devices (owner flag, nickname), share QR keys, device notices and a simulated boiler per
// device. The stand-in IoTAPIClient, LoginBusiness, OpenAccountService, MobileChannel, AddDeviceBiz and
// LocalDeviceMgr talk to it; the public "test hook" methods let tests and the launcher shape it.
// Products come from products.json, the boiler's TSL (with the "Error" event's fault texts) from tsl.json.

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class StubCloud {
    /** SwitchGroup1 value bit of the momentary "manual reset" command (its mask bit is 20). */
    private static final int RESET_BIT = 1 << 4;
    private static final Object[] DEFAULTS = {"CmdId", 0, "SwitchGroup1", 0, "BathTemperature", 25,
            "HeatingTemperature", 25, "SettingBathTemperature", 42, "SettingHeatingTemperature", 60,
            "MondayTiming", 0, "TuesdayTiming", 0, "WednesdayTiming", 0, "ThursdayTiming", 0, "FridayTiming", 0,
            "SaturdayTiming", 0, "SundayTiming", 0, "ExternalVoltage", 220, "WaterFlow", 0, "CurrentFireLevel", 0,
            "AntifreezeRunning", 0};

    private static final class Device {
        String iotId;
        String productKey;
        String deviceName;
        String token;
        boolean online = true;
        int fault;
        final Map<String, Object> props = new LinkedHashMap<>();
        final Map<String, Long> times = new HashMap<>();
        final JSONArray events = new JSONArray();
    }

    private static final class Binding {
        final String account;
        final String iotId;
        final boolean owner;
        String nickName;
        final long time = System.currentTimeMillis();

        Binding(String account, String iotId, boolean owner) {
            this.account = account;
            this.iotId = iotId;
            this.owner = owner;
        }
    }

        private static final Map<String, String> identities = new HashMap<>();
    private static final Map<String, Device> devices = new LinkedHashMap<>();
    private static final List<Binding> bindings = new ArrayList<>();
    private static final Map<String, JSONArray> qrKeys = new HashMap<>();
    private static final Map<String, List<JSONObject>> messages = new HashMap<>();
    private static final List<IMobileDownstreamListener> listeners = new ArrayList<>();
    private static final List<Runnable> outbox = new ArrayList<>();
    private static String account;
    private static String iotToken;
    private static String channelAccount;
    private static boolean deviceInRange = true;
    private static long seq = 1000;
    private static String productsText;
    private static String tslText;

    private StubCloud() {
    }

    // ---- test hooks ----

    /** Test hook: forgets all accounts, devices, bindings, messages, the session and the channel. */
    public static synchronized void reset() {
        identities.clear();
        devices.clear();
        bindings.clear();
        qrKeys.clear();
        messages.clear();
        listeners.clear();
        outbox.clear();
        account = null;
        iotToken = null;
        channelAccount = null;
        deviceInRange = true;
    }

    /** Test hook: makes a new (unbound, online) boiler and returns its iotId. */
    public static synchronized String addDevice(String productKey, String deviceName) {
        Device d = new Device();
        d.iotId = "iot" + (++seq);
        d.productKey = productKey;
        d.deviceName = deviceName;
        for (int i = 0; i < DEFAULTS.length; i += 2) {
            put(d, (String) DEFAULTS[i], DEFAULTS[i + 1]);
        }
        devices.put(d.iotId, d);
        return d.iotId;
    }

    /** Test hook: binds a device to an account (as owner when it has none yet). */
    public static synchronized void bindDevice(String accountName, String iotId) {
        if (binding(accountName, iotId) == null) {
            bindings.add(new Binding(accountName, iotId, owner(iotId) == null));
        }
    }

    /** Test hook: iotIds bound to an account, oldest binding first. */
    public static synchronized List<String> boundIotIds(String accountName) {
        List<String> ids = new ArrayList<>();
        for (Binding b : bindings) {
            if (b.account.equals(accountName)) {
                ids.add(b.iotId);
            }
        }
        return ids;
    }

    /** Test hook: takes a device on- or offline (offline: property set answers 9201, status 3). */
    public static synchronized void setOnline(String iotId, boolean online) {
        devices.get(iotId).online = online;
    }

    /** Test hook: the device reports fault code (0 clears); pushes the Error event and notifies its users. */
    public static synchronized void setFault(String iotId, int code) {
        fault(devices.get(iotId), code);
        flush();
    }

    /** Test hook: the device reports a new property value (e.g. WaterFlow, BathTemperature, ExternalVoltage), that item alone. */
    public static synchronized void setProperty(String iotId, String name, Object value) {
        Device d = devices.get(iotId);
        put(d, name, value);
        reportProperties(d, new JSONObject().fluentPut(name, properties(d).get(name)));
        flush();
    }

    /** Test hook: a property's current value. */
    public static synchronized Object getProperty(String iotId, String name) {
        return devices.get(iotId).props.get(name);
    }

    /** Test hook: with false, Wi-Fi provisioning finds no device and reports the timeout "617". */
    public static synchronized void setDeviceInRange(boolean inRange) {
        deviceInRange = inRange;
    }

    /** The logged-in account (also a test hook); null when logged out. */
    public static synchronized String currentAccount() {
        return account;
    }

    // ---- SDK side ----

    public static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static synchronized void flush() {
        for (Runnable r : outbox) {
            deliver(r);
        }
        outbox.clear();
    }

    public static synchronized String login(String authCode) {
        String acc = authCode == null || authCode.isEmpty() ? null : backend.Backend.phoneOf(authCode);
        if (acc == null) {
            return null;
        }
        account = acc;
        iotToken = "iotToken" + (++seq);
        return identity(acc);
    }

    public static synchronized void logout() {
        account = null;
        iotToken = null;
        channelAccount = null;
    }

    public static synchronized String iotToken() {
        return iotToken;
    }

    public static synchronized boolean bindChannel(String token) {
        if (token == null || !token.equals(iotToken)) {
            return false;
        }
        channelAccount = account;
        return true;
    }

    public static synchronized void addListener(IMobileDownstreamListener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeListener(IMobileDownstreamListener listener) {
        listeners.remove(listener);
    }

    /** A device of the product joins the network; returns its deviceName, null when none was found. */
    public static synchronized String provision(String productKey) {
        if (!deviceInRange || product(productKey) == null) {
            return null;
        }
        String deviceName = "GB" + (++seq);
        addDevice(productKey, deviceName);
        return deviceName;
    }

    /** The device's one-time bind token, null when no such device is on the network. */
    public static synchronized String deviceToken(String productKey, String deviceName) {
        Device d = find(productKey, deviceName);
        if (d == null) {
            return null;
        }
        d.token = "token" + (++seq);
        return d.token;
    }

    static synchronized IoTResponse handle(IoTRequest request) {
        String path = request.getPath();
        Map<String, Object> p = request.getParams();
        if ("/thing/productInfo/getByAppKey".equals(path)) {
            return ok(JSON.parseArray(products()));
        }
        if (account == null || !"iotAuth".equals(request.getAuthType())) {
            return error(401, "用户未登录");
        }
        switch (path) {
            case "/uc/listBindingByAccount": {
                List<JSONObject> rows = new ArrayList<>();
                for (Binding b : bindings) {
                    if (b.account.equals(account)) {
                        rows.add(deviceRow(b));
                    }
                }
                return ok(page(rows, num(p.get("pageNo")), num(p.get("pageSize"))));
            }
            case "/uc/listBindingByDev": {
                if (bound(p) == null) {
                    return error(2065, "用户未绑定该设备");
                }
                List<JSONObject> rows = new ArrayList<>();
                for (Binding b : bindings) {
                    if (b.iotId.equals(p.get("iotId"))) {
                        JSONObject row = new JSONObject(true);
                        row.put("identityId", identity(b.account));
                        row.put("identityAlias", b.account);
                        row.put("owned", b.owner ? 1 : 0);
                        row.put("bindTime", b.time);
                        rows.add(row);
                    }
                }
                return ok(page(rows, num(p.get("pageNo")), num(p.get("pageSize"))));
            }
            case "/uc/setDeviceNickName": {
                Binding mine = binding(account, (String) p.get("iotId"));
                if (mine == null) {
                    return error(2065, "用户未绑定该设备");
                }
                mine.nickName = (String) p.get("nickName");
                return ok(null);
            }
            case "/uc/generateShareQrCode": {
                JSONArray ids = array(p.get("iotIdList"));
                for (Object id : ids) {
                    if (binding(account, (String) id) == null) {
                        return error(2065, "用户未绑定该设备");
                    }
                }
                String qrKey = "qr" + (++seq);
                qrKeys.put(qrKey, ids);
                JSONObject data = new JSONObject();
                data.put("qrKey", qrKey);
                return ok(data);
            }
            case "/uc/scanBindByShareQrCode": {
                JSONArray ids = qrKeys.get(p.get("qrKey"));
                if (ids == null) {
                    return error(2067, "二维码无效或已过期");
                }
                for (Object id : ids) {
                    Device d = devices.get(id);
                    if (d == null || binding(account, d.iotId) != null) {
                        continue;
                    }
                    String ownerName = owner(d.iotId);
                    bindings.add(new Binding(account, d.iotId, ownerName == null));
                    notice(account, d, "设备分享", "已添加分享的设备" + productName(d) + "（" + d.deviceName + "）");
                    if (ownerName != null) {
                        notice(ownerName, d, "设备分享", account + "已通过分享绑定设备" + productName(d));
                    }
                }
                return ok(ids);
            }
            case "/uc/unbindByManager": {
                String target = (String) p.get("targetIdentityId");
                for (Object id : array(p.get("iotIdList"))) {
                    Binding mine = binding(account, (String) id);
                    if (mine == null || !mine.owner) {
                        return error(2066, "用户为非管理员");
                    }
                }
                for (Object id : array(p.get("iotIdList"))) {
                    bindings.removeIf(b -> b.iotId.equals(id) && identity(b.account).equals(target));
                }
                return ok(null);
            }
            case "/uc/unbindAccountAndDev": {
                Binding mine = binding(account, (String) p.get("iotId"));
                if (mine == null) {
                    return error(2065, "用户未绑定该设备");
                }
                // The owner's unbinding also ends every share of the device.
                bindings.removeIf(b -> b == mine || (mine.owner && b.iotId.equals(mine.iotId)));
                return ok(null);
            }
            case "/awss/enrollee/user/bind": {
                Device d = find((String) p.get("productKey"), (String) p.get("deviceName"));
                if (d == null || d.token == null || !d.token.equals(p.get("token"))) {
                    return error(6221, "设备token无效");
                }
                String ownerName = owner(d.iotId);
                if (ownerName != null && !ownerName.equals(account)) {
                    return error(2064, "设备已被其他用户绑定");
                }
                d.token = null;
                if (ownerName == null) {
                    bindings.add(new Binding(account, d.iotId, true));
                    notice(account, d, "设备绑定", "设备" + productName(d) + "（" + d.deviceName + "）已绑定到您的账号");
                }
                return ok(d.iotId);
            }
            case "/thing/properties/get": {
                Device d = bound(p);
                if (d == null) {
                    return error(2065, "用户未绑定该设备");
                }
                // The cloud answers the properties the device last reported, online or not.
                return ok(properties(d));
            }
            case "/thing/properties/set":
                return setProperties(bound(p), p.get("items"));
            case "/thing/status/get": {
                Device d = bound(p);
                if (d == null) {
                    return error(2065, "用户未绑定该设备");
                }
                JSONObject data = new JSONObject();
                data.put("status", d.online ? 1 : 3);
                data.put("time", System.currentTimeMillis());
                return ok(data);
            }
            case "/thing/events/get": {
                Device d = bound(p);
                return d == null ? error(2065, "用户未绑定该设备") : ok(d.events.clone());
            }
            case "/thing/tsl/get":
                return bound(p) == null ? error(2065, "用户未绑定该设备") : ok(JSON.parseObject(tsl()));
            case "/message/center/record/query": {
                JSONObject dto = object(p.get("requestDTO"));
                List<JSONObject> list = messages.get(account);
                return ok(page(list == null ? new ArrayList<>() : list, num(dto.get("pageNo")), num(dto.get("pageSize"))));
            }
            case "/message/center/record/delete": {
                long id = object(p.get("requestDTO")).getLongValue("id");
                List<JSONObject> list = messages.get(account);
                if (list == null || !list.removeIf(m -> m.getLongValue("id") == id)) {
                    return error(2068, "消息不存在");
                }
                return ok(null);
            }
            case "/account/taobao/bind": {
                Object code = p.get("authCode");
                return code == null || code.toString().isEmpty() ? error(2401, "authCode不能为空") : ok(null);
            }
            default:
                return error(404, "API不存在：" + path);
        }
    }

    private static IoTResponse setProperties(Device d, Object itemsParam) {
        if (d == null) {
            return error(2065, "用户未绑定该设备");
        }
        if (!d.online) {
            return error(9201, "设备不在线");
        }
        JSONObject items = object(itemsParam);
        for (String name : items.keySet()) {
            if (!d.props.containsKey(name)) {
                return error(6200, "物模型中不存在属性：" + name);
            }
        }
        boolean reset = false;
        for (Map.Entry<String, Object> e : items.entrySet()) {
            Object value = e.getValue();
            if ("SwitchGroup1".equals(e.getKey())) {
                // The upper 16 bits are the mask of the lower bits written.
                int written = num(value);
                int mask = written >>> 16;
                int old = num(d.props.get("SwitchGroup1"));
                reset = (mask & written & RESET_BIT) != 0;
                value = ((old & ~mask) | (written & mask)) & 0xFFFF & ~RESET_BIT;
            }
            put(d, e.getKey(), value);
        }
        reportProperties(d, properties(d));
        if (reset && d.fault > 0) {
            fault(d, 0);
        }
        return ok(null);
    }

    private static void fault(Device d, int code) {
        d.fault = code;
        JSONObject body = new JSONObject();
        body.put("ErrorCode", code);
        JSONObject event = new JSONObject();
        event.put("identifier", "Error");
        event.put("iotId", d.iotId);
        event.put("eventBody", body);
        event.put("time", System.currentTimeMillis());
        d.events.add(event);
        JSONObject push = new JSONObject();
        push.put("identifier", "Error");
        push.put("value", body);
        push.put("time", event.get("time"));
        report(d, "events", push);
        if (code > 0) {
            JSONObject specs = JSON.parseObject(tsl()).getJSONArray("events").getJSONObject(0)
                    .getJSONArray("outputData").getJSONObject(0).getJSONObject("dataType").getJSONObject("specs");
            String text = specs.containsKey("" + code) ? specs.getString("" + code) : "未知故障";
            for (Binding b : bindings) {
                if (b.iotId.equals(d.iotId)) {
                    String name = b.nickName == null || b.nickName.isEmpty() ? productName(d) : b.nickName;
                    notice(b.account, d, "设备故障", name + "发生故障：" + text + "（故障代码" + code + "）");
                }
            }
        }
    }

    private static void reportProperties(Device d, JSONObject items) {
        JSONObject push = new JSONObject();
        push.put("items", items);
        report(d, "properties", push);
    }

    /** Queues a push to the channel's listeners when the channel's account is bound to the device. */
    private static void report(Device d, String kind, JSONObject push) {
        if (channelAccount == null || binding(channelAccount, d.iotId) == null) {
            return;
        }
        push.put("productKey", d.productKey);
        push.put("deviceName", d.deviceName);
        push.put("iotId", d.iotId);
        String topic = "/sys/" + d.productKey + "/" + d.deviceName + "/app/down/thing/" + kind;
        String payload = push.toJSONString();
        for (IMobileDownstreamListener l : listeners) {
            outbox.add(() -> {
                if (l.shouldHandle(topic)) {
                    l.onCommand(topic, payload);
                }
            });
        }
    }

    private static void notice(String acc, Device d, String title, String body) {
        JSONObject device = new JSONObject(true);
        device.put("iotId", d.iotId);
        device.put("productKey", d.productKey);
        device.put("deviceName", d.deviceName);
        device.put("productName", productName(d));
        JSONObject extData = new JSONObject();
        extData.put("device", device);
        JSONObject m = new JSONObject(true);
        m.put("id", ++seq);
        m.put("type", "NOTICE");
        m.put("messageType", "device");
        m.put("title", title);
        m.put("body", body);
        m.put("iotId", d.iotId);
        m.put("productKey", d.productKey);
        m.put("deviceName", d.deviceName);
        m.put("gmtCreate", System.currentTimeMillis());
        m.put("extData", extData);
        messages.computeIfAbsent(acc, k -> new ArrayList<>()).add(0, m);
    }

    private static JSONObject deviceRow(Binding b) {
        Device d = devices.get(b.iotId);
        JSONObject product = product(d.productKey);
        JSONObject row = new JSONObject(true);
        row.put("iotId", d.iotId);
        row.put("productKey", d.productKey);
        row.put("productName", product == null ? d.productKey : product.getString("name"));
        row.put("productImage", product == null ? "" : product.getString("image"));
        row.put("deviceName", d.deviceName);
        row.put("nickName", b.nickName);
        row.put("status", d.online ? 1 : 3);
        row.put("owned", b.owner ? 1 : 0);
        row.put("identityId", identity(b.account));
        row.put("gmtModified", b.time);
        return row;
    }

    private static JSONObject page(List<JSONObject> rows, int pageNo, int pageSize) {
        pageNo = Math.max(pageNo, 1);
        pageSize = pageSize > 0 ? pageSize : 20;
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        JSONArray data = new JSONArray();
        data.addAll(rows.subList(from, Math.min(rows.size(), from + pageSize)));
        JSONObject o = new JSONObject(true);
        o.put("total", rows.size());
        o.put("pageNo", pageNo);
        o.put("pageSize", pageSize);
        o.put("data", data);
        return o;
    }

    private static JSONObject properties(Device d) {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, Object> e : d.props.entrySet()) {
            JSONObject v = new JSONObject();
            v.put("value", e.getValue());
            v.put("time", d.times.get(e.getKey()));
            o.put(e.getKey(), v);
        }
        return o;
    }

    private static void put(Device d, String name, Object value) {
        d.props.put(name, value);
        d.times.put(name, System.currentTimeMillis());
    }

    private static Device bound(Map<String, Object> p) {
        Object iotId = p.get("iotId");
        return iotId != null && binding(account, iotId.toString()) != null ? devices.get(iotId.toString()) : null;
    }

    private static Binding binding(String acc, String iotId) {
        for (Binding b : bindings) {
            if (b.account.equals(acc) && b.iotId.equals(iotId)) {
                return b;
            }
        }
        return null;
    }

    private static String owner(String iotId) {
        for (Binding b : bindings) {
            if (b.owner && b.iotId.equals(iotId)) {
                return b.account;
            }
        }
        return null;
    }

    private static Device find(String productKey, String deviceName) {
        for (Device d : devices.values()) {
            if (d.productKey.equals(productKey) && d.deviceName.equals(deviceName)) {
                return d;
            }
        }
        return null;
    }

    private static String identity(String acc) {
        String id = identities.get(acc);
        if (id == null) {
            id = "identity" + (++seq);
            identities.put(acc, id);
        }
        return id;
    }

    private static JSONObject product(String productKey) {
        for (Object o : JSON.parseArray(products())) {
            JSONObject product = (JSONObject) o;
            if (product.getString("productKey").equals(productKey)) {
                return product;
            }
        }
        return null;
    }

    private static String productName(Device d) {
        JSONObject product = product(d.productKey);
        return product == null ? d.productKey : product.getString("name");
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : Integer.parseInt(o.toString().trim());
    }

    private static JSONObject object(Object o) {
        return o instanceof String ? JSON.parseObject((String) o) : o == null ? new JSONObject() : (JSONObject) JSON.toJSON(o);
    }

    private static JSONArray array(Object o) {
        return o instanceof String ? JSON.parseArray((String) o) : o == null ? new JSONArray() : (JSONArray) JSON.toJSON(o);
    }

    private static IoTResponse ok(Object data) {
        return new IoTResponse(200, data, null);
    }

    private static IoTResponse error(int code, String msg) {
        return new IoTResponse(code, null, msg);
    }

    private static String products() {
        if (productsText == null) {
            productsText = resource("products.json");
        }
        return productsText;
    }

    private static String tsl() {
        if (tslText == null) {
            tslText = resource("tsl.json");
        }
        return tslText;
    }

    private static String resource(String name) {
        try (Scanner s = new Scanner(StubCloud.class.getResourceAsStream(name), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
