/*
 * Tests RequestManager against TestSupport's stub server: filtered and sorted lists, an empty list
 * reported as a failure, login by sent code or by password, and a server that cannot be reached.
 * Each call gets an anonymous listener that puts the success payload in mResult or a failure flag
 * in mCode. await idles until either field is set. A test therefore has to clear the fields before
 * reusing them, or await would return at once on the old value; login does this for every attempt.
 */
package com.normevex.chsi.ui.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.entity.Category;
import com.normevex.chsi.ui.entity.Finish;
import com.normevex.chsi.ui.entity.Login;
import com.normevex.chsi.ui.entity.Rank;
import com.normevex.chsi.ui.listener.OnCategoryListener;
import com.normevex.chsi.ui.listener.OnCodeListener;
import com.normevex.chsi.ui.listener.OnFinishListener;
import com.normevex.chsi.ui.listener.OnLoginListener;
import com.normevex.chsi.ui.listener.OnRankListener;
import com.normevex.chsi.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /** What a listener got: the list or user id on success, the code on failure. */
    private Object mResult;
    /**
     * Boxed so that null means no failure has been reported; listeners store their flag or a plain
     * marker such as -2 or 0.
     */
    private Integer mCode;

    private void await() {
        TestSupport.idleUntil(() -> mResult != null || mCode != null);
    }

    @Test
    public void listsAreFilteredAndSortedAndEmptyOnesAnswerNoData() {
        TestSupport.server();
        RequestManager.getInstance().rank(15, 2, new OnRankListener() {
            public void onRankSuccess(List<Rank.MsgBean> msg) { mResult = msg; }
            public void onRankFail(String msg, int flag) { mCode = flag; }
        });
        await();
        List<Rank.MsgBean> rank = (List<Rank.MsgBean>) mResult;
        // The stub's rank data for these arguments is expected to give exactly five books, with
        // the first and last ones named here.
        assertEquals(5, rank.size());
        assertEquals("星河炼灵诀", rank.get(0).getBook_name());
        assertEquals("边关烽火", rank.get(rank.size() - 1).getBook_name());

        // mCode is still null because the rank call succeeded, so clearing mResult alone is enough
        // for await to wait for the category reply.
        mResult = null;
        // No girls' finished military book in the data.
        RequestManager.getInstance().category(1, 1, 4, new OnCategoryListener() {
            public void onCategorySuccess(List<Category.MsgBean> msg) { mResult = msg; }
            public void onCategoryFail(String msg, int code) { mCode = code; }
        });
        await();
        assertNull(mResult);
        // An empty result comes back through the failure callback with code 1 and never through
        // the success one.
        assertEquals(1, (int) mCode);
    }

    @Test
    public void loginTakesOnlyTheSentCodeOrTheRightPassword() {
        StubServer server = TestSupport.server();
        String phone = "13912345678";
        RequestManager.getInstance().logincode(phone, new OnCodeListener() {
            public void onCodeSuccess(String msg) { mResult = msg; }
            // -2 only marks that the code request failed; any non-null value ends await.
            public void onCodeFail(String msg) { mCode = -2; }
        });
        await();
        String code = server.lastCode(phone);
        assertNotNull(code);

        // Picks a code sure to be wrong: a sent 000000 gets 111111 tried, and anything else gets
        // 000000.
        login(2, phone, code.equals("000000") ? "111111" : "000000");
        assertNull(mResult);
        login(2, phone, code);
        assertNotNull(mResult);
        // The code login made a user without a password: no password lets it in.
        login(1, phone, code);
        // Type 1 is the password login here: the sent code given as a password is refused.
        assertNull(mResult);
    }

    private void login(int type, String phone, String secret) {
        // Both fields are cleared because the previous attempt left one of them set, which would
        // end await before this reply.
        mResult = null;
        mCode = null;
        RequestManager.getInstance().login(type, phone, secret, new OnLoginListener() {
            public void onLoginSuccess(String msg, Login.MsgBean msgBean, String usertype, String userId) {
                mResult = userId;
            }
            // 0 only marks a failed login; the success callback keeps the user id instead.
            public void onLoginFail(String msg) { mCode = 0; }
        });
        await();
    }

    @Test
    public void serverDownAnswersNoNetwork() {
        StubServer down = StubServer.start();
        // Started and stopped at once to get a URL where nothing is listening, so the request
        // fails to connect and RequestManager is expected to report NO_NET.
        down.stop();
        Constant.BASE_URL = down.url();
        RequestManager.getInstance().finish(0, "imei", new OnFinishListener() {
            public void onFinishSuccess(List<Finish.MsgBean> msg) { mResult = msg; }
            public void onFinishFail(String msg, int status) { mCode = status; }
        });
        await();
        assertEquals(RequestManager.NO_NET, (int) mCode);
    }
}
