package com.app.rockerpark;

import android.app.Activity;
import android.view.View;

import com.app.rockerpark.login.WelcomeTwoActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class LaunchTest extends AppTestCase {

    @Test
    public void launcherOpensWithItsBoundViews() {
        Activity splash = launch(WelcomeTwoActivity.class);
        View enter = splash.findViewById(R.id.tv_enter);
        assertNotNull(enter);
        assertNotNull(splash.findViewById(R.id.viewpager));
    }
}
