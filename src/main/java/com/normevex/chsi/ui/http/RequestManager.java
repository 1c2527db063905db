/*
 * Every public method funnels into get. Each names an endpoint, the class Gson should map the
 * reply onto and the query as name and value pairs, and adapts its listener to the private Reply
 * and Fail callbacks. get reads BASE_URL on the calling thread, then builds the URL, fetches and
 * parses on a shared pool, and posts one callback per request to the main looper. The single
 * instance owns the Gson, the pool and the Handler, so requests from every screen compete for
 * three threads and finish in no fixed order.
 */
package com.normevex.chsi.ui.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.normevex.chsi.ui.entity.BannerContent;
import com.normevex.chsi.ui.entity.Category;
import com.normevex.chsi.ui.entity.Chapter;
import com.normevex.chsi.ui.entity.ChapterContent;
import com.normevex.chsi.ui.entity.Finish;
import com.normevex.chsi.ui.entity.Login;
import com.normevex.chsi.ui.entity.LookMore;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.ui.entity.OurWatch;
import com.normevex.chsi.ui.entity.PayInfo;
import com.normevex.chsi.ui.entity.Rank;
import com.normevex.chsi.ui.entity.Recommend;
import com.normevex.chsi.ui.entity.Register;
import com.normevex.chsi.ui.entity.Search;
import com.normevex.chsi.ui.entity.ShelfRecommend;
import com.normevex.chsi.ui.entity.TencentAD;
import com.normevex.chsi.ui.entity.UserInfo;
import com.normevex.chsi.ui.entity.YouLike;
import com.normevex.chsi.ui.listener.*;
import com.normevex.chsi.utils.Constant;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server calls. Each call is a GET of Constant.BASE_URL + its name, run off the main
 * thread; the reply {"code":0,"desc":..,"msg"|"data":..} is mapped onto the ui.entity beans and
 * the listener is called back on the main thread. Failure codes: the server's code (1 = no data),
 * NO_NET when the server could not be reached.
 */
public class RequestManager {
    /**
     * Code given to Fail for any local failure; server codes arrive unchanged, so listeners that
     * take the code can tell the two apart.
     */
    public static final int NO_NET = -1;
    private static final String NO_NET_MSG = "网络连接失败，请检查网络";
    /**
     * Created lazily in getInstance and never cleared, so its pool and Handler last as long as the
     * class stays loaded.
     */
    private static RequestManager sInstance;

    private final Gson mGson = new Gson();
    /**
     * At most three requests run at once, and the rest start in order of submission. Daemon
     * threads never keep the process from exiting, and each thread is named RequestManager.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "RequestManager");
        t.setDaemon(true);
        return t;
    });
    /**
     * Tied to the main looper, so every post in get runs its callback on the UI thread, whichever
     * worker finished the request.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized RequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    /**
     * Success gets the mapped bean and the raw reply. Calls whose data lies outside the bean, such
     * as desc, token or a string msg, read it from r.
     */
    private interface Reply<T> {
        void on(T bean, JsonObject reply);
    }

    /**
     * Failure gets the text to show and the code. Several listeners take only the text; others
     * take both, in either order.
     */
    private interface Fail {
        void on(String msg, int code);
    }

    /** params: name, value, name, value...; null values are left out. */
    private <T> void get(String path, Class<T> type, Reply<T> ok, Fail fail, Object... params) {
        String base = Constant.BASE_URL;
        mExecutor.execute(() -> {
            try {
                StringBuilder url = new StringBuilder(base).append(path);
                char sep = '?';
                // Walks params as pairs. For example, ("sex", 1, "imei", null, "type", 2) gives
                // ?sex=1&type=2, because the null pair is skipped and sep turns to & only once a
                // pair is written. An odd count makes params[i + 1] throw, which the catch reports
                // as NO_NET.
                for (int i = 0; i < params.length; i += 2) {
                    if (params[i + 1] == null) continue;
                    // Values pass through String.valueOf and are percent-encoded as UTF-8, so an
                    // int becomes its decimal text. Names are written unencoded.
                    url.append(sep).append(params[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
                    sep = '&';
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                // Allows five seconds to connect and ten to read; a timeout throws and ends as
                // NO_NET.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                JsonObject reply;
                try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                    reply = mGson.fromJson(in, JsonObject.class);
                } finally {
                    conn.disconnect();
                }
                // A reply with no code member makes get return null, so this line throws and is
                // reported as NO_NET, just like a network failure.
                int code = reply.get("code").getAsInt();
                // desc is read before branching so the failure lambda can capture it. A missing or
                // JSON null desc becomes an empty string rather than throwing.
                String desc = text(reply, "desc");
                // Any non-zero code skips mapping the body and passes the server's own code and
                // desc to fail.
                if (code != 0) {
                    mHandler.post(() -> fail.on(desc, code));
                    return;
                }
                // Maps the tree already parsed, so the body is read only once. Calls that pass
                // JsonObject.class ignore b and read r.
                T bean = mGson.fromJson(reply, type);
                mHandler.post(() -> ok.on(bean, reply));
            } catch (Exception e) {
                // Reached for every exception on the worker. This includes a bad URL, an HTTP
                // error status (getInputStream throws for those) and a body Gson cannot parse.
                mHandler.post(() -> fail.on(NO_NET_MSG, NO_NET));
            }
        });
    }

    private static String text(JsonObject reply, String key) {
        JsonElement e = reply.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- book mall ----

    public void banner(int sex, OnBannerContentListener l) {
        get("banner", BannerContent.class, (b, r) -> l.onSuccess(b.getMsg()), (m, c) -> l.onFail(m), "sex", sex);
    }

    public void recommend(Context context, String appid, String imei, int sex, OnRecommendListener l) {
        get("recommend", Recommend.class, (b, r) -> l.onRecommendSuccess(b.getMsg()),
                (m, c) -> l.onRecommendFail(m), "appid", appid, "imei", imei, "sex", sex);
    }

    /** type 1 = hot, 2 = popularity. */
    public void rank(int sex, int type, OnRankListener l) {
        get("rank", Rank.class, (b, r) -> l.onRankSuccess(b.getMsg()), l::onRankFail, "sex", sex, "type", type);
    }

    /**
     * Method references such as l::onFinishFail pass both text and code, so this listener can tell
     * NO_NET from a server code.
     */
    public void finish(int sex, String imei, OnFinishListener l) {
        get("finish", Finish.class, (b, r) -> l.onFinishSuccess(b.getMsg()), l::onFinishFail, "sex", sex, "imei", imei);
    }

    public void hotLookMore(String appid, String imei, int sex, OnLookMorelListener l) {
        lookMore("hot", appid, imei, sex, l);
    }

    public void serializeLookMore(String appid, String imei, int sex, OnLookMorelListener l) {
        lookMore("serialize", appid, imei, sex, l);
    }

    /**
     * hotLookMore and serializeLookMore share this endpoint and differ only in the type value, hot
     * or serialize.
     */
    private void lookMore(String type, String appid, String imei, int sex, OnLookMorelListener l) {
        get("lookMore", LookMore.class, (b, r) -> l.onLookMoreSuccess(b.getMsg()), (m, c) -> l.onLookMoreFail(m),
                "type", type, "appid", appid, "imei", imei, "sex", sex);
    }

    /** likes: genre ids joined by ",", or "0" for any. */
    public void youLike(int sex, String likes, OnYouLikeListener l) {
        get("youLike", YouLike.class, (b, r) -> l.OnYouLikeSuccess(b.getMsg()), l::OnYouLikeFail,
                "sex", sex, "likes", likes);
    }

    /**
     * keyword is percent-encoded in get, so spaces and non-ASCII text arrive intact. A null
     * keyword drops the parameter and sends the bare endpoint.
     */
    public void search(String keyword, OnSearchListener l) {
        get("search", Search.class, (b, r) -> l.onSearchSuccess(b.getMsg()), l::onSearchFail, "keyword", keyword);
    }

    /** sex 0 all / 15 boy / 1 girl; status 0 all / 1 finished / 2 serialising; genre 0 all or a genre id. */
    public void category(int sex, int status, int genre, OnCategoryListener l) {
        get("category", Category.class, (b, r) -> l.onCategorySuccess(b.getMsg()), l::onCategoryFail,
                "sex", sex, "status", status, "genre", genre);
    }

    /**
     * Hands the whole Novel wrapper to the listener, not its msg, unlike the list calls.
     */
    public void novelDetail(String bookId, OnNovelListener l) {
        get("novelDetail", Novel.class, (b, r) -> l.onSuccess(b), (m, c) -> l.onFail(m), "book_id", bookId);
    }

    public void ourWatch(String appid, String imei, OnOurWatchListener l) {
        get("ourWatch", OurWatch.class, (b, r) -> l.onOurWatchSuccess(b.getMsg()), (m, c) -> l.onOurWatchFail(m),
                "appid", appid, "imei", imei);
    }

    public void shelfRecommend(OnShelfRecommendListener l) {
        get("shelfRecommend", ShelfRecommend.class, (b, r) -> l.onSuccess(b.getMsg()), l::onFail);
    }

    // ---- reading ----

    public void chapter(int bookId, int bookType, int order, OnChapterListener l) {
        get("chapter", JsonObject.class, (b, r) -> l.onChapterSuccess(
                mGson.fromJson(r.get("msg"), new TypeToken<List<Chapter>>() {}.getType())),
                l::onChapterFail, "book_id", bookId, "book_type", bookType, "order", order);
    }

    /**
     * Maps to JsonObject and then parses msg, because the reply has no wrapper bean. chapter above
     * does the same with a TypeToken, since List<Chapter> cannot be given as a Class.
     */
    public void chapterContent(int bookId, int chapterId, int type, OnChapterContentListener l) {
        get("chapterContent", JsonObject.class, (b, r) -> l.onChapterContentSuccess(
                mGson.fromJson(r.get("msg"), ChapterContent.class)), l::onChapterContentFail,
                "book_id", bookId, "chapter_id", chapterId, "type", type);
    }

    /**
     * Hands on data, not msg, and its failure callback takes the code first, then the text.
     */
    public void requestTencentAD(OnTencentADListener l) {
        get("tencentAD", TencentAD.class, (b, r) -> l.onOffSuccess(b.getData()), (m, c) -> l.onOffFail(c, m));
    }

    // ---- account ----

    public void logincode(String phone, OnCodeListener l) {
        code("login", phone, l);
    }

    public void registercode(String phone, OnCodeListener l) {
        code("register", phone, l);
    }

    public void forgetcode(String phone, OnCodeListener l) {
        code("forget", phone, l);
    }

    public void bindcode(String phone, OnCodeListener l) {
        code("bind", phone, l);
    }

    /**
     * The four code requests share this endpoint and are told apart by type: login, register,
     * forget or bind. Success yields the server's desc text, not a bean.
     */
    private void code(String type, String phone, OnCodeListener l) {
        get("code", JsonObject.class, (b, r) -> l.onCodeSuccess(text(r, "desc")), (m, c) -> l.onCodeFail(m),
                "type", type, "phone", phone);
    }

    /** type 1 = password, 2 = verification code. */
    public void login(int type, String phone, String pwdOrCode, OnLoginListener l) {
        get("login", Login.class, (b, r) -> l.onLoginSuccess(text(r, "desc"), b.getMsg(), String.valueOf(type),
                b.getMsg().getUser_id()), (m, c) -> l.onLoginFail(m),
                "type", type, "phone", phone, "secret", pwdOrCode);
    }

    /**
     * On success, token and timestamp are read as text from the top level of the reply, beside
     * msg; each is empty when absent.
     */
    public void register(String phone, String pwd, int sexCategory, String code, OnRegisterListener l) {
        get("register", Register.class, (b, r) -> l.onRegisterSuccess(text(r, "desc"), b.getMsg(),
                text(r, "token"), text(r, "timestamp")), (m, c) -> l.onRegisterFail(m),
                "phone", phone, "pwd", pwd, "sex", sexCategory, "code", code);
    }

    public void forgetPassword(String phone, String newPwd, String code, OnForgetListener l) {
        get("forgetPassword", JsonObject.class, (b, r) -> l.onForgetSuccess(text(r, "desc")),
                (m, c) -> l.onForgetFail(m), "phone", phone, "pwd", newPwd, "code", code);
    }

    public void bindPhone(String phone, String code, String userId, OnBindPhoneListener l) {
        get("bindPhone", JsonObject.class, (b, r) -> l.onBindPhoneSuccess(text(r, "desc")),
                (m, c) -> l.onBindPhoneFail(m), "phone", phone, "code", code, "user_id", userId);
    }

    public void queryUserInfo(String userId, OnUserInfoListener l) {
        get("userInfo", UserInfo.class, (b, r) -> l.onUserInfoSuccess(b.getMsg()), l::onUserInfoFail,
                "user_id", userId);
    }

    /** sex: 2 or 15 male, 1 female, 0 unknown. */
    public void editUserInfo(String userId, String name, String icon, int sex, OnEditUserInfoListener l) {
        get("editUserInfo", JsonObject.class, (b, r) -> l.OnEditUserInfoSuccess(text(r, "desc")),
                l::OnEditUserInfoFail, "user_id", userId, "name", name, "icon", icon, "sex", sex);
    }

    /** Deletes the account. */
    public void requestUserLogout(String userId, OnUserLogoutListener l) {
        get("userLogout", JsonObject.class, (b, r) -> l.OnUserLogoutSuccess(), (m, c) -> l.OnUserLogoutFail(c, m),
                "user_id", userId);
    }

    /**
     * A null contact is left out of the query rather than sent empty; success yields only desc.
     */
    public void help(String suggestion, String contact, OnHelpListener l) {
        get("help", JsonObject.class, (b, r) -> l.onHelpSuccess(text(r, "desc")), (m, c) -> l.onHelpFail(m),
                "suggestion", suggestion, "contact", contact);
    }

    /**
     * Here msg is the answer itself, read as text by text(r, "msg") rather than mapped to a bean;
     * an absent msg gives an empty string.
     */
    public void contract(OnContractListener l) {
        get("contract", JsonObject.class, (b, r) -> l.onContractSuccess(text(r, "msg")),
                (m, c) -> l.onContractFail(m));
    }

    // ---- membership ----

    public void getPayInfo(OnPayInfoListener l) {
        get("payInfo", PayInfo.class, (b, r) -> l.onPayInfoSuccess(b.getMsg()), l::onPayInfoFail);
    }

    /** payTime 1/2/3 = 7 days/month/year; payType 1 WeChat, 2 Alipay. Answers the order string. */
    public void pay(String userId, String appid, int payTime, String price, int payType, OnPayListener l) {
        get("pay", JsonObject.class, (b, r) -> l.onPaySuccess(text(r, "msg")), l::onPayFail,
                "user_id", userId, "appid", appid, "pay_time", payTime, "price", price, "pay_type", payType);
    }
}
