package com.normevex.chsi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.normevex.chsi.utils.Constant;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.StubServer;

/** Test helpers: the stub server and idling the main looper. */
public class TestSupport {
    private static StubServer sServer;

    /** Starts the stub server once per JVM and points Constant.BASE_URL at it; clicks are enabled again. */
    public static synchronized StubServer server() {
        if (sServer == null) {
            sServer = StubServer.start();
        }
        Constant.BASE_URL = sServer.url();
        enableClicks();
        return sServer;
    }

    /** ButterKnife's click debouncing is re-enabled by a post that dies with an earlier test's looper. */
    public static void enableClicks() {
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Idles the main looper until c holds; fails after about 10 s. */
    public static void idleUntil(BooleanSupplier c) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
