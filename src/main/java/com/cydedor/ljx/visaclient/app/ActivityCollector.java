package com.cydedor.ljx.visaclient.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every open activity, so that logout can finish them all.
 */
public final class ActivityCollector {
    private static ActivityCollector instance;
    public final List<Activity> activities = new ArrayList<>();

    /**
     * Created on first call. TestEnv nulls instance after each test, so every test starts with an
     * empty list.
     */
    public static ActivityCollector getInstance() {
        if (instance == null)
            instance = new ActivityCollector();
        return instance;
    }
}
