package com.belrivel.fix;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.belrivel.fix.activity.LoginActivity;
import com.belrivel.fix.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {

    @Test
    public void launcherReachesLogin() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            }
            next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginChoosesCompanyAndShowsHome() {
        MainActivity main = login("13800000003", "123456", 1);
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_company_name)).getText().length() > 0);
        assertEquals("东湖物业服务有限公司", ((TextView) main.findViewById(R.id.tv_company_name)).getText().toString());
    }
}
