package com.cydedor.ljx.visaclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cydedor.ljx.visaclient.api.ApiServiceFactory;
import com.cydedor.ljx.visaclient.app.ActivityCollector;
import com.cydedor.ljx.visaclient.base.AppConfig;
import com.cydedor.ljx.visaclient.manager.Holder;
import com.cydedor.ljx.visaclient.manager.NotificationHelper;
import com.cydedor.ljx.visaclient.manager.PortManager;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.manager.ShipManager;
import com.cydedor.ljx.visaclient.manager.UserManager;
import com.cydedor.ljx.visaclient.mqtt.MessageManager;
import com.cydedor.util.FileLogger;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

import visaserver.VisaServer;

/**
 * Points the app at the stand-in server (started once, in-process) and the local broker, logs in
 * through the login screen, and clears the app's singletons after each test; app tests extend it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestEnv {
    /**
     * Static so one server serves every test in the JVM.
     */
    private static VisaServer server;

    @Before
    public void start() throws Exception {
        // Started only once, and only when visa.api.url is not already set, so a run can point the
        // app at another server.
        if (server == null && System.getProperty("visa.api.url") == null) {
            // Port 0 takes any free port, read back through port().
            server = new VisaServer(0);
            System.setProperty("visa.api.url", "http://127.0.0.1:" + server.port() + "/api/");
        }
        // The broker comes from visa.mqtt.url, defaulting to the local port 1883.
        AppConfig.mqttUrl = System.getProperty("visa.mqtt.url", "tcp://127.0.0.1:1883");
    }

    /** Logs in on the login screen and returns the screen that opens, once ports, ship id and MQTT are up. */
    public static Activity login(String userName, String password) {
        LoginActivity login = tryLogin(userName, password);
        // The home screen intent shows up before the session's requests finish, hence the second
        // wait below.
        waitFor("home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // All three must hold: a ship id, a non-empty port list and at least one MQTT
        // subscription.
        waitFor("session", () -> ShipManager.getInstance().shipId != null && !PortManager.getInstance().ports.isEmpty()
                && !((Map<?, ?>) getField(MessageManager.getInstance(), "subscribedTopics")).isEmpty());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Opens the login screen, types the user name and password, and taps login. */
    public static LoginActivity tryLogin(String userName, String password) {
        // setup() runs the activity through create, start and resume, so the fields and button
        // exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mUserNameEdt.setText(userName);
        login.mPwdEdt.setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 15 s with the name of what never arrived.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Idling runs callbacks posted to the main thread, and the sleep lets background
            // network threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs anything posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Disconnects MQTT and drops every singleton, so the next test starts as a new process would. */
    @After
    public void reset() throws Exception {
        // Runs what the test left queued, such as ButterKnife re-enabling its shared debounced clicks.
        shadowOf(Looper.getMainLooper()).idle();
        MessageManager mm = getStaticField(MessageManager.class, "instance");
        if (mm != null) {
            // Quitting the looper and then joining its thread, for up to 10 s, keeps this test's
            // MQTT work from running into the next test.
            mm.stop();
            mm.handler.getLooper().quitSafely();
            mm.handler.getLooper().getThread().join(10000);
        }
        ReportManager rm = getStaticField(ReportManager.class, "instance");
        if (rm != null) rm.handler.getLooper().quit();
        // Each of these classes keeps its singleton in a static field named instance; nulling it
        // makes the next getInstance build a fresh one.
        for (Class<?> c : new Class<?>[]{UserManager.class, ReportManager.class, MessageManager.class, PortManager.class,
                ShipManager.class, ApiServiceFactory.class, ActivityCollector.class, NotificationHelper.class, FileLogger.class})
            setStaticField(c, "instance", null);
        // VisaApplication registers ReportManager again for every test, so the old default bus
        // must go.
        setStaticField(EventBus.class, "defaultInstance", null);
        Holder.instance = null;
        // A static flag that would otherwise carry over into the next test.
        AppConfig.loginExpired = false;
    }
}
