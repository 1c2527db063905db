/*
 * Stands in for the app's own server, which can't be had: a small HTTP server (JDK HttpServer +
 * Gson) that answers every call ui.http.RequestManager makes. Books, banners and pay plans come
 * from stubs/server/data.json (read relative to the project directory, where Maven runs); users,
 * verification codes, feedback and orders live in memory. Codes are written to the log (standing in for the SMS gateway)
 * and read by tests through lastCode(phone). Images are solid-colour PNGs drawn per request.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class StubServer {
    static class Chapter { String name, text; }
    static class Book {
        int id, sex, genre, complete, hot, popularity;
        boolean editor;
        String name, author, brief, score, color;
        List<Chapter> chapters;
    }
    static class Banner { int book; String color; }
    static class Plan { String recharge_title, discount_price, original_cost; }
    static class Data { int news; String contract; List<Plan> plans; List<Banner> banners; List<Book> books; }
    static class User { String id, phone, pwd, name, img; int sex; }

    private final Gson mGson = new Gson();
    private final Random mRandom = new Random();
    private final Data mData;
    private final HttpServer mServer;
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();     // type + ":" + phone -> code
    private final Map<String, String> mLastCodes = new HashMap<>(); // phone -> last code
    private final List<String[]> mFeedback = new ArrayList<>();
    private final Map<String, JsonObject> mOrders = new LinkedHashMap<>();
    private int mNextUser = 10001, mNextOrder = 1;

    private StubServer() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            mData = mGson.fromJson(in, Data.class);
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts a server on a free port of localhost. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** The last verification code "sent" to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return mLastCodes.get(phone);
    }

    /** Adds a user with no phone bound (as a WeChat sign-in would make) and answers its id. */
    public synchronized String addUserWithoutPhone() {
        User u = newUser("0000", null, 0);
        u.phone = null;
        return u.id;
    }

    public void stop() {
        mServer.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("img")) {
            body = png(q.get("c"), num(q, "w", 60), num(q, "h", 80));
            type = "image/png";
        } else if (path.equals("news")) {
            // The news page (NewsActivity's WebView): headlines from the books of the data file.
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>新闻</title></head><body><h3>今日新闻</h3><ul>");
            for (Book b : mData.books) html.append("<li>新书速递：《").append(b.name).append("》 ").append(b.author).append("</li>");
            body = html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = mGson.toJson(answer(path, q)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> q) {
        int sex = num(q, "sex", 0);
        switch (path) {
            case "banner":
                return list(mData.banners.stream().filter(b -> ofSex(book(b.book), sex)).map(b -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("ban_book", String.valueOf(b.book));
                    m.put("ban_img", img(b.color, 360, 150));
                    return m;
                }));
            case "recommend": {
                List<Map<String, Object>> out = new ArrayList<>();
                books(b -> ofSex(b, sex) && b.editor, null).forEach(b -> out.add(item(b, 1)));
                books(b -> ofSex(b, sex), byDesc(b -> b.hot)).forEach(b -> out.add(item(b, 2)));
                books(b -> ofSex(b, sex) && b.complete == 0, byDesc(b -> b.hot)).forEach(b -> out.add(item(b, 3)));
                return list(out.stream());
            }
            case "rank":
                return items(b -> ofSex(b, sex), byDesc(num(q, "type", 1) == 2 ? b -> b.popularity : b -> b.hot));
            case "finish":
                return items(b -> ofSex(b, sex) && b.complete == 1, byDesc(b -> b.hot));
            case "lookMore":
                return "serialize".equals(q.get("type"))
                        ? items(b -> ofSex(b, sex) && b.complete == 0, byDesc(b -> b.hot))
                        : items(b -> ofSex(b, sex), byDesc(b -> b.hot));
            case "youLike": {
                List<String> likes = Arrays.asList(q.getOrDefault("likes", "0").split(","));
                return items(b -> ofSex(b, sex) && (likes.contains("0") || likes.contains(String.valueOf(b.genre))),
                        byDesc(b -> b.popularity));
            }
            case "category": {
                int status = num(q, "status", 0), genre = num(q, "genre", 0);
                return items(b -> ofSex(b, sex) && (status == 0 || (status == 1) == (b.complete == 1))
                        && (genre == 0 || b.genre == genre), byDesc(b -> b.hot));
            }
            case "search": {
                String key = q.getOrDefault("keyword", "").trim();
                return ok(books(b -> !key.isEmpty() && (b.name.contains(key) || b.author.contains(key)), null)
                        .stream().map(b -> item(b, 0)).collect(Collectors.toList()));
            }
            case "ourWatch": {
                List<Book> all = new ArrayList<>(mData.books);
                Collections.shuffle(all, mRandom);
                return list(all.subList(0, 4).stream().map(b -> item(b, 0)));
            }
            case "shelfRecommend":
                return items(b -> b.editor, byDesc(b -> b.popularity));
            case "novelDetail": {
                Book b = book(num(q, "book_id", 0));
                if (b == null) return fail(1, "暂无数据");
                Map<String, Object> m = item(b, 0);
                m.put("mood", b.popularity + "万人气");
                m.put("score", b.score);
                m.put("newest", b.chapters.get(b.chapters.size() - 1).name);
                m.put("allChapter", b.chapters.size());
                return ok(m);
            }
            case "chapter": {
                Book b = book(num(q, "book_id", 0));
                if (b == null) return fail(1, "暂无数据");
                List<Map<String, Object>> out = new ArrayList<>();
                for (int i = 0; i < b.chapters.size(); i++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("chapter_id", b.id * 1000 + i + 1);
                    m.put("chapter_name", b.chapters.get(i).name);
                    m.put("chapter_bookid", b.id);
                    m.put("chapter_chapterId", i + 1);
                    m.put("chapter_type", b.genre);
                    out.add(m);
                }
                if (num(q, "order", 1) != 1) Collections.reverse(out);
                return ok(out);
            }
            case "chapterContent": {
                Book b = book(num(q, "book_id", 0));
                int i = num(q, "chapter_id", 0);
                if (b == null || i < 1 || i > b.chapters.size()) return fail(1, "暂无数据");
                return ok(Collections.singletonMap("content_content", b.chapters.get(i - 1).text));
            }
            case "tencentAD": {
                JsonObject r = ok(null);
                r.add("data", mGson.toJsonTree(Collections.singletonMap("news", mData.news)));
                return r;
            }
            case "contract":
                return ok(mData.contract);
            case "payInfo":
                return ok(mData.plans);
            default:
                return account(path, q);
        }
    }

    private Object account(String path, Map<String, String> q) {
        String phone = q.get("phone");
        User u = mUsers.get(q.getOrDefault("user_id", ""));
        switch (path) {
            case "code": {
                if (phone == null || !phone.matches("1\\d{10}")) return fail(2, "请输入正确的手机号");
                String code = String.format("%06d", mRandom.nextInt(1000000));
                mCodes.put(q.get("type") + ":" + phone, code);
                mLastCodes.put(phone, code);
                System.out.println("[sms] " + q.get("type") + " code for " + phone + ": " + code);
                return ok(null, "验证码已发送");
            }
            case "login": {
                u = byPhone(phone);
                if ("2".equals(q.get("type"))) {
                    if (!checkCode("login", phone, q.get("secret"))) return fail(3, "验证码错误");
                    if (u == null) u = newUser(phone, null, 0);
                } else if (u == null || u.pwd == null || !u.pwd.equals(q.get("secret"))) {
                    return fail(2, "账号或密码错误");
                }
                return ok(Collections.singletonMap("user_id", u.id), "登录成功");
            }
            case "register": {
                if (byPhone(phone) != null) return fail(2, "该手机号已注册");
                if (!checkCode("register", phone, q.get("code"))) return fail(3, "验证码错误");
                u = newUser(phone, q.get("pwd"), num(q, "sex", 0));
                JsonObject r = ok(Collections.singletonMap("user_id", u.id), "注册成功");
                r.addProperty("token", UUID.randomUUID().toString());
                r.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
                return r;
            }
            case "forgetPassword":
                u = byPhone(phone);
                if (u == null) return fail(2, "该手机号未注册");
                if (!checkCode("forget", phone, q.get("code"))) return fail(3, "验证码错误");
                u.pwd = q.get("pwd");
                return ok(null, "密码修改成功");
            case "bindPhone":
                if (u == null) return fail(1, "用户不存在");
                if (byPhone(phone) != null) return fail(2, "该手机号已被绑定");
                if (!checkCode("bind", phone, q.get("code"))) return fail(3, "验证码错误");
                u.phone = phone;
                return ok(null, "绑定成功");
            case "userInfo": {
                if (u == null) return fail(1, "用户不存在");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", u.id);
                m.put("user_name", u.name);
                m.put("user_img", u.img);
                m.put("user_sex", u.sex);
                // No order is ever paid (the billing stand-in answers unpaid): nobody is a member.
                m.put("user_member", 0);
                m.put("end_date", "");
                m.put("user_phone", u.phone == null ? "" : u.phone);
                return ok(m);
            }
            case "editUserInfo":
                if (u == null) return fail(1, "用户不存在");
                if (q.get("name") != null) u.name = q.get("name");
                if (q.get("icon") != null) u.img = q.get("icon");
                u.sex = num(q, "sex", u.sex);
                return ok(null, "修改成功");
            case "userLogout":
                if (u == null) return fail(1, "用户不存在");
                mUsers.remove(u.id);
                return ok(null, "注销成功");
            case "help":
                mFeedback.add(new String[]{q.get("suggestion"), q.getOrDefault("contact", "")});
                System.out.println("[feedback] " + q.get("suggestion") + " / " + q.get("contact"));
                return ok(null, "提交成功，感谢您的反馈");
            case "pay": {
                int time = num(q, "pay_time", 0);
                if (u == null) return fail(1, "用户不存在");
                if (time < 1 || time > mData.plans.size()) return fail(2, "请选择充值套餐");
                Plan plan = mData.plans.get(time - 1);
                String id = "SO" + (mNextOrder++);
                JsonObject order = new JsonObject();
                order.addProperty("user_id", u.id);
                order.addProperty("price", plan.discount_price);
                order.addProperty("pay_type", num(q, "pay_type", 2));
                order.addProperty("paid", false);
                mOrders.put(id, order);
                return ok("out_trade_no=" + id + "&subject=" + plan.recharge_title + "&total_amount=" + plan.discount_price);
            }
            default:
                return fail(404, "未知接口：" + path);
        }
    }

    private boolean checkCode(String type, String phone, String code) {
        return code != null && code.equals(mCodes.get(type + ":" + phone));
    }

    private User byPhone(String phone) {
        for (User u : mUsers.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    private User newUser(String phone, String pwd, int sex) {
        User u = new User();
        u.id = String.valueOf(mNextUser++);
        u.phone = phone;
        u.pwd = pwd;
        u.sex = sex;
        u.name = "书友" + phone.substring(phone.length() - 4);
        u.img = img("8899aa", 64, 64);
        mUsers.put(u.id, u);
        return u;
    }

    // ---- books ----

    private Book book(int id) {
        for (Book b : mData.books) if (b.id == id) return b;
        return null;
    }

    private static boolean ofSex(Book b, int sex) {
        return b != null && (sex == 0 || b.sex == sex);
    }

    private static Comparator<Book> byDesc(Function<Book, Integer> key) {
        return (a, b) -> key.apply(b) - key.apply(a);
    }

    private List<Book> books(Predicate<Book> filter, Comparator<Book> order) {
        List<Book> out = mData.books.stream().filter(filter).collect(Collectors.toList());
        if (order != null) out.sort(order);
        return out;
    }

    private Object items(Predicate<Book> filter, Comparator<Book> order) {
        return list(books(filter, order).stream().map(b -> item(b, 0)));
    }

    private Map<String, Object> item(Book b, int listType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_id", b.id);
        m.put("book_name", b.name);
        m.put("book_author", b.author);
        m.put("book_cover", img(b.color, 90, 120));
        m.put("book_brief", b.brief);
        m.put("book_complete", b.complete);
        m.put("book_type", b.genre);
        if (listType > 0) m.put("listType", listType);
        return m;
    }

    // ---- replies ----

    /** A list reply; no items answers code 1 (no data). */
    private JsonObject list(Stream<?> items) {
        List<?> l = items.collect(Collectors.toList());
        return l.isEmpty() ? fail(1, "暂无数据") : ok(l);
    }

    private JsonObject ok(Object msg) {
        return ok(msg, "成功");
    }

    private JsonObject ok(Object msg, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("desc", desc);
        if (msg != null) r.add("msg", mGson.toJsonTree(msg));
        return r;
    }

    private static JsonObject fail(int code, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("desc", desc);
        return r;
    }

    private static int num(Map<String, String> q, String key, int def) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private String img(String color, int w, int h) {
        return url() + "img?c=" + color + "&w=" + w + "&h=" + h;
    }

    private static byte[] png(String color, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(color, 16)).getRGB();
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
