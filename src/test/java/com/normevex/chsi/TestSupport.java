package com.normevex.chsi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.normevex.chsi.utils.Constant;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Test helpers: the stub server and idling the main looper. */
public class TestSupport {
    private static StubServer sServer;

    /** Starts the stub server once per JVM and points Constant.BASE_URL at it. */
    public static synchronized StubServer server() {
        if (sServer == null) {
            sServer = StubServer.start();
        }
        Constant.BASE_URL = sServer.url();
        return sServer;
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
