package nortavel.zhihuiyou.com.zhytmc.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.myactivity.AboutActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The older generation's account screens, each started by its Intent as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static <A extends android.app.Activity> A start(Class<A> screen) {
        Context context = RuntimeEnvironment.getApplication();
        A activity = Robolectric.buildActivity(screen, new Intent(context, screen)).setup().get();
        waitFor(() -> true);
        return activity;
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPsActivity a = start(ForgetPsActivity.class);
        String mobile = ServerState.EMPLOYEE2_MOBILE;
        type(a, R.id.et_forget_phone, mobile);
        a.findViewById(R.id.tv_forget_code).performClick();
        waitFor(() -> server.state().lastSmsCode(mobile) != null);
        type(a, R.id.et_forget_code, server.state().lastSmsCode(mobile));
        type(a, R.id.et_forget_new, "abc12345");
        type(a, R.id.et_forget_confirm, "abc12346");
        a.findViewById(R.id.tv_forget_reset).performClick();
        assertEquals(a.getString(R.string.setting_password_new_illegal), ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_forget_confirm, "abc12345");
        a.findViewById(R.id.tv_forget_reset).performClick();
        waitFor(a::isFinishing);
        assertEquals("abc12345", server.state().userByMobile(mobile).password);
    }

    @Test
    public void aboutShowsTheVersionAndTheLicence() {
        AboutActivity a = start(AboutActivity.class);
        assertEquals(a.getString(R.string.about_version, "1.1.0"), ((TextView) a.findViewById(R.id.tvAboutVersion)).getText().toString());
        a.findViewById(R.id.tvShowLicence).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
