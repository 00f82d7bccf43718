/*
 * Test support for driving the app: start launches an OrderServer, rewrites AppConfig.baseUrl to
 * point at it and stores the user id where UserManager reads it. waitFor and tap step the main
 * looper by hand, one 16 ms frame at a time. Replies posted from HttpHelper's thread only take
 * effect when that looper runs.
 */
package com.welroto.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.welroto.app.manager.UserManager;
import com.welroto.server.OrderServer;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part for the tests and the start: the order server's stand-in, a signed-in user, waiting for answers. */
public class Host {

    /** Starts the stand-in on a free port, points the app at it and signs in userId. */
    public static OrderServer start(String userId) throws Exception {
        OrderServer server = new OrderServer(0);
        AppConfig.baseUrl = "http://localhost:" + server.getPort() + "/";
        App.getContext().getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(UserManager.KEY_USER_ID, userId).commit();
        return server;
    }

    /**
     * Runs the main thread until done holds, its clock a frame further each round: the pull
     * header's scroller reposts itself at once until its time has run out.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline uses real time, because the reply comes from a real thread over a real
        // socket.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            // The sleep gives the request thread time to work; advancing the simulated clock alone
            // would not.
            Thread.sleep(5);
            runFrame();
        }
    }

    /** Taps a view as a user does: ButterKnife's binders take no second tap before the next frame. */
    public static void tap(View view) {
        view.performClick();
        runFrame();
    }

    private static void runFrame() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        // Runs at most 100 tasks per frame, so a task that keeps reposting itself cannot hang the
        // loop; anything left waits for the next frame.
        for (int i = 0; i < 100 && !looper.isIdle(); i++)
            looper.runOneTask();
    }
}
