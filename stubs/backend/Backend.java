/*
 * Stand-in for the vendor backend: the /mag/user/*.action calls of GaltadorApis, the ping.action that
 * MainActivity checks and WeatherTempApis' /user/getWeatherTemp.action, plus the SMS gateway (captcha
 * codes are printed to stdout). All data is in memory; the weather table is weather.txt beside this file.
 * start() serves it on a free loopback port and points the app at it through the system properties
 * mjk.backend, mjk.weather and mjk.ping (read by HttpModule and MainActivity).
 * Replies: {"code":200,"msg":"...","data":...}; code 400 = refused (msg says why), 4001 = bad token.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    public static final int OK = 200;
    public static final int FAIL = 400;
    public static final int TOKEN_EXPIRE = 4001;
    public static final int PAGE_SIZE = 20;
    private static final String USER = "/mag/user/";
    private static final List<String> TOKEN_CALLS = Arrays.asList("refreshToken", "logout", "modifyPsw",
            "findInstallByPage", "findRepairByPage", "commitInstall", "commitRepair");
    private static final String MONITOR_TYPE = "燃气壁挂炉";

    private static HttpServer server;
    private static String baseUrl;
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, User> tokens = new HashMap<>();
    private static final Map<String, String> captchas = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static int nextId = 1;

    private static class User {
        int id;
        String phone;
        String password;
        String token;
        final List<JSONObject> installs = new ArrayList<>();
        final List<JSONObject> repairs = new ArrayList<>();
    }

    private Backend() {
    }

    /** Starts the server once (later calls return the same URL), e.g. "http://127.0.0.1:40123". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", Backend::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        // Set on every call: the properties are JVM-wide, and a test sandbox with its own copy of this
        // class (another graphics mode) may have pointed them at its own server meanwhile.
        System.setProperty("mjk.backend", baseUrl + USER);
        System.setProperty("mjk.weather", baseUrl + "/user/");
        System.setProperty("mjk.ping", baseUrl + USER + "ping.action");
        return baseUrl;
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** Forgets every user, token, captcha and record. */
    public static synchronized void reset() {
        users.clear();
        tokens.clear();
        captchas.clear();
    }

    /** The code last "sent" to this phone and not used yet, or null. */
    public static synchronized String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** Registers a user as sign.action would, without a captcha. */
    public static synchronized void addUser(String phone, String password) {
        User user = new User();
        user.id = nextId++;
        user.phone = phone;
        user.password = password;
        users.put(phone, user);
    }

    /** The phone of the user holding this token, or null: the IoT cloud's auth-code login asks this. */
    public static synchronized String phoneOf(String token) {
        User user = tokens.get(token);
        return user == null ? null : user.phone;
    }

    /** Makes this token unknown, so the next call with it answers TOKEN_EXPIRE. */
    public static synchronized void expireToken(String token) {
        User user = tokens.remove(token);
        if (user != null) {
            user.token = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        JSONObject reply = null;
        if (!path.equals(USER + "ping.action")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (Backend.class) {
                reply = answer(path, ex.getRequestURI().getRawQuery(), type == null ? "" : type, body);
            }
        }
        if (reply == null) {
            ex.sendResponseHeaders(path.equals(USER + "ping.action") ? 200 : 404, -1);
        } else {
            byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static JSONObject answer(String path, String query, String type, byte[] body) throws IOException {
        if (path.equals("/user/getWeatherTemp.action")) {
            return weather(JSON.parseObject(new String(body, StandardCharsets.UTF_8)).getString("adcode"));
        }
        if (!path.startsWith(USER) || !path.endsWith(".action")) {
            return null;
        }
        String call = path.substring(USER.length(), path.length() - ".action".length());
        JSONObject in;
        if (type.startsWith("multipart/")) {
            in = multipart(type, body);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            in = form(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            in = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        } else {
            in = form(query);
        }
        User user = tokens.get(in.getString("token"));
        if (TOKEN_CALLS.contains(call) && user == null) {
            return reply(TOKEN_EXPIRE, "token失效，请重新登录", null);
        }
        String phone = in.getString("phone");
        switch (call) {
            case "getCaptcha":
                return users.containsKey(phone) ? reply(FAIL, "该手机号已注册", null) : sendCaptcha(phone);
            case "findpsw":
                return users.containsKey(phone) ? sendCaptcha(phone) : reply(FAIL, "该手机号未注册", null);
            case "sign":
                if (users.containsKey(phone)) {
                    return reply(FAIL, "该手机号已注册", null);
                }
                if (!useCaptcha(phone, in.getString("captcha"))) {
                    return reply(FAIL, "验证码错误", null);
                }
                addUser(phone, in.getString("password"));
                return reply(OK, "注册成功", null);
            case "commitpsw":
                if (!users.containsKey(phone)) {
                    return reply(FAIL, "该手机号未注册", null);
                }
                if (!useCaptcha(phone, in.getString("captcha"))) {
                    return reply(FAIL, "验证码错误", null);
                }
                users.get(phone).password = in.getString("password");
                return reply(OK, "密码重置成功", null);
            case "login":
                user = users.get(in.getString("loginName"));
                if (user == null || !user.password.equals(in.getString("password"))) {
                    return reply(FAIL, "账号或密码错误", null);
                }
                return reply(OK, "登录成功", userData(user));
            case "refreshToken":
                return reply(OK, "刷新成功", userData(user));
            case "logout":
                expireToken(user.token);
                return reply(OK, "退出成功", null);
            case "modifyPsw":
                if (!user.password.equals(in.getString("password"))) {
                    return reply(FAIL, "原密码错误", null);
                }
                user.password = in.getString("newpsw");
                return reply(OK, "修改成功", null);
            case "findInstallByPage":
                return reply(OK, "查询成功", page(user.installs, in.getIntValue("page")));
            case "findRepairByPage":
                return reply(OK, "查询成功", page(user.repairs, in.getIntValue("page")));
            case "commitInstall":
                return commitInstall(user, in);
            case "commitRepair":
                return commitRepair(user, in);
            default:
                return null;
        }
    }

    private static JSONObject sendCaptcha(String phone) {
        if (phone == null || phone.isEmpty()) {
            return reply(FAIL, "手机号不能为空", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码：" + code);
        return reply(OK, "验证码已发送", null);
    }

    private static boolean useCaptcha(String phone, String code) {
        return code != null && code.equals(captchas.get(phone)) && captchas.remove(phone) != null;
    }

    /** The UserBean fields, with a new token replacing the user's old one. */
    private static JSONObject userData(User user) {
        expireToken(user.token);
        user.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(user.token, user);
        JSONObject data = new JSONObject(true);
        data.put("userinfoId", user.id);
        data.put("userinfoMobile", user.phone);
        data.put("userinfoLoginName", user.phone);
        data.put("userinfoSex", 0);
        data.put("userinfoPicture", "");
        data.put("userinfoAddressId", 0);
        data.put("addressFullAddress", "");
        data.put("addressId", "");
        data.put("userinfoOpenId", "");
        data.put("devType", "{}");
        data.put("token", user.token);
        return data;
    }

    private static JSONObject commitInstall(User user, JSONObject in) {
        String time = in.getString("installInstallTime");
        try {
            time = format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            // not millis: kept as sent
        }
        JSONObject record = new JSONObject(true);
        record.put("installMonitorType", MONITOR_TYPE);
        record.put("installInstallTime", time);
        record.put("installIsReceive", "0");
        record.put("installName", in.getString("installName"));
        record.put("installMobile", in.getString("installMobile"));
        record.put("installAddress", in.getString("installAddress"));
        user.installs.add(0, record);
        return reply(OK, "提交成功", null);
    }

    private static JSONObject commitRepair(User user, JSONObject in) {
        byte[] file = in.get("file") instanceof byte[] ? (byte[]) in.get("file") : null;
        if (file == null || file.length == 0) {
            return reply(FAIL, "图片不能为空", null);
        }
        JSONObject record = new JSONObject(true);
        record.put("repairMonitorType", MONITOR_TYPE);
        record.put("repairRepairTime", format(new Date()));
        record.put("repairIsReceive", "0");
        for (String key : new String[]{"repairName", "repairMobile", "repairAddress", "repairQuestion"}) {
            record.put(key, in.getString(key));
        }
        record.put("repairPicture", in.getString("fileName"));
        record.put("repairPictureSize", file.length);
        user.repairs.add(0, record);
        return reply(OK, "提交成功", null);
    }

    /** Page numbers start at 0, newest record first. */
    private static JSONArray page(List<JSONObject> records, int page) {
        JSONArray list = new JSONArray();
        for (int i = Math.max(0, page * PAGE_SIZE); i < records.size() && i < (page + 1) * PAGE_SIZE; i++) {
            list.add(records.get(i));
        }
        return list;
    }

    /** Feels-like value from weather.txt (lines "adcode value place", '#' starts a comment). */
    private static JSONObject weather(String adcode) throws IOException {
        String table = new String(readAll(Backend.class.getResourceAsStream("weather.txt")), StandardCharsets.UTF_8);
        for (String line : table.split("\n")) {
            String[] cols = line.trim().split("\\s+");
            if (!line.startsWith("#") && cols.length >= 2 && cols[0].equals(adcode)) {
                JSONObject data = new JSONObject(true);
                data.put("adcode", adcode);
                data.put("value", cols[1]);
                return reply(OK, "查询成功", data);
            }
        }
        return reply(FAIL, "暂无该地区的天气信息", null);
    }

    private static JSONObject reply(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static JSONObject form(String text) throws IOException {
        JSONObject in = new JSONObject();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                in.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return in;
    }

    /** Text parts as strings; a file part as byte[] under its name, its file name under name + "Name". */
    private static JSONObject multipart(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        JSONObject in = new JSONObject();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            String name = head < 0 ? null : attribute(part.substring(0, head), "name");
            if (name == null || !part.endsWith("\r\n")) {
                continue;
            }
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attribute(part.substring(0, head), "filename");
            if (fileName != null) {
                in.put(name, value);
                in.put(name + "Name", fileName);
            } else {
                in.put(name, new String(value, StandardCharsets.UTF_8));
            }
        }
        return in;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
