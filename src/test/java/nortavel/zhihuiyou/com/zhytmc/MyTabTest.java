/*
 * Covers the my tab's pages (personal info, settings, logout, password, company, admin hand-over,
 * about) and the home tab's activity list. Each test logs in through the login screen against a
 * StubServer. Helpers locate views by id or by exact shown text and wait for them with
 * Screens.waitFor, and they all read the activity field that login sets. Dialogs are taken as the
 * latest one shown, and WebViews are reached through the platform WebView that the wrapper
 * returns. Results are checked on screen, on disk, in UserSession and in the server's state.
 */
package nortavel.zhihuiyou.com.zhytmc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.auth.UserSession;
import stubserver.ServerState;
import stubserver.StubServer;

import static nortavel.zhihuiyou.com.zhytmc.Screens.texts;
import static nortavel.zhihuiyou.com.zhytmc.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab's pages and the home tab's activities, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Started before and stopped after every test, even a failing one.
     */
    StubServer server;
    MainActivity activity;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in with the password through the login screen and opens the my tab. */
    void loginToMyTab(String phone) {
        login(phone);
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main_tab)).setSelectedItemId(R.id.myFragment);
        // Waits for at least one laid-out row, since the my tab entries are found by their text
        // and then tapped.
        waitFor(() -> shown(R.id.rv_my_items) && ((RecyclerView) activity.findViewById(R.id.rv_my_items)).getChildCount() > 0);
    }

    void login(String phone) {
        activity = StartTest.startAndAccept();
        AccountTest.loginByPassword(activity, phone, ServerState.PASSWORD);
        waitFor(() -> shown(R.id.bnv_main_tab));
    }

    boolean shown(int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    boolean screenShows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Clicks the shown view whose text is the string. */
    void tap(int string) {
        // Resolves the string resource first, then matches it exactly against shown text views.
        String text = activity.getString(string);
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * The same search as in MembersTest but without the null check: v must be non-null, which
     * holds for the decor view and for any list that exists. Hidden branches are skipped and the
     * first match in child order wins.
     */
    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The row of the list that shows the text. */
    View row(int list, String text) {
        // Precondition: the text is already shown inside the list, otherwise find returns null and
        // the climb fails. The result is the item whose parent is the RecyclerView.
        View v = find(activity.findViewById(list), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Sets the text without waiting, so the field must already be on screen.
     */
    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for the view to be shown so that a click made right after navigation reaches the new
     * screen.
     */
    void click(int id) {
        waitFor(() -> shown(id));
        activity.findViewById(id).performClick();
    }

    static Dialog lastDialog() {
        // Only the latest dialog counts; an older dialog that is still showing is ignored.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog.
     */
    static void confirm() {
        ((AlertDialog) lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void personalInfoShowsTheUserAndSaveGoesBack() {
        loginToMyTab(ServerState.ADMIN_MOBILE);
        tap(R.string.title_personal);
        // The name field holding the admin's name shows the profile has loaded before saving;
        // saving returns to the my list.
        waitFor(() -> shown(R.id.btnPersonalSave) && ServerState.ADMIN_NAME.contentEquals(
                ((EditText) activity.findViewById(R.id.et_personal_name)).getText()));
        click(R.id.btnPersonalSave);
        waitFor(() -> shown(R.id.rv_my_items));
    }

    @Test
    public void loggingOutClearsTheSavedLoginAndShowsTheLoginScreen() {
        loginToMyTab(ServerState.ADMIN_MOBILE);
        // The saved login lives in the files dir at the path UserSession reports. It must exist
        // after login and be gone after logout, with the token reset to an empty string.
        File saved = new File(activity.getFilesDir(), UserSession.instance.getUserFilePath());
        assertTrue(saved.exists());
        tap(R.string.title_personal_setting);
        click(R.id.btn_personal_setting_logout);
        confirm();
        waitFor(() -> shown(R.id.btn_login_action));
        assertFalse(saved.exists());
        assertEquals("", UserSession.instance.getToken());
    }

    @Test
    public void changingThePasswordChecksTheRepeatAndSavesTheNewOne() {
        loginToMyTab(ServerState.ADMIN_MOBILE);
        tap(R.string.title_personal_setting);
        click(R.id.tv_personal_setting_password);
        waitFor(() -> shown(R.id.btn_alert_password));
        type(R.id.alert_password_current, ServerState.PASSWORD);
        type(R.id.alert_password_new, "abc12345");
        // A confirmation that differs in its last character is rejected with the
        // illegal-new-password message and leaves the server's password unchanged. The matching
        // retype is accepted and returns to settings.
        type(R.id.alert_password_confirm, "abc12346");
        click(R.id.btn_alert_password);
        waitFor(() -> screenShows(activity.getString(R.string.setting_password_new_illegal)));
        ServerState.User admin = server.state().userByMobile(ServerState.ADMIN_MOBILE);
        assertEquals(ServerState.PASSWORD, admin.password);
        type(R.id.alert_password_confirm, "abc12345");
        click(R.id.btn_alert_password);
        waitFor(() -> shown(R.id.btn_personal_setting_logout));
        // admin is the same User object read before the change, so this check sees the server
        // update it in place.
        assertEquals("abc12345", admin.password);
    }

    @Test
    public void quittingTheCompanyLeavesItAndShowsTheLoginScreen() {
        loginToMyTab(ServerState.EMPLOYEE_MOBILE);
        click(R.id.clMyCompany);
        waitFor(() -> screenShows(ServerState.COMPANY_NAME));
        // An employee's company page has no admin change button. Leaving the company logs out and
        // removes the membership on the server.
        assertFalse(shown(R.id.btnCompanyChange));
        click(R.id.btnCompanyLogout);
        confirm();
        waitFor(() -> shown(R.id.btn_login_action));
        ServerState.User me = server.state().userByMobile(ServerState.EMPLOYEE_MOBILE);
        assertNull(server.state().membership(me.id, ServerState.COMPANY_ID));
    }

    @Test
    public void theAdminAppliesToHandOverTheCompany() throws Exception {
        // WRITE_EXTERNAL_STORAGE is granted up front so the authorisation picture can be chosen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginToMyTab(ServerState.ADMIN_MOBILE);
        click(R.id.clMyCompany);
        click(R.id.btnCompanyChange);
        waitFor(() -> shown(R.id.btnChangeAdmin));
        click(R.id.btnChangeAdmin);
        // The first click on btnChangeAdmin only opens the form; the new-admin hint shows that the
        // form is ready.
        waitFor(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.hint_new_admin)) != null);

        click(R.id.ivChangeAdminPicker);
        Dialog picker = lastDialog();
        // The employee's row in the picker dialog is the view two levels above its name text,
        // which ties this line to that layout. The right popup button confirms, and the chosen
        // name must then fill the new-admin label.
        waitFor(() -> find(picker.getWindow().getDecorView(), ServerState.EMPLOYEE_NAME) != null);
        ((View) find(picker.getWindow().getDecorView(), ServerState.EMPLOYEE_NAME).getParent().getParent()).performClick();
        picker.findViewById(R.id.tv_popup_right).performClick();
        waitFor(() -> ServerState.EMPLOYEE_NAME.contentEquals(((TextView) activity.findViewById(R.id.tvChangeAdminNew)).getText()));

        click(R.id.tvChangeAdminCode);
        // The code is read from the server's last SMS record for the admin's number.
        waitFor(() -> server.state().lastSmsCode(ServerState.ADMIN_MOBILE) != null);
        type(R.id.etChangeAdminCode, server.state().lastSmsCode(ServerState.ADMIN_MOBILE));
        // Snackbars raised so far are waited out before the upload step.
        Screens.waitForSnackbarsToGo(activity);

        File picked = new File(activity.getFilesDir(), "authorisation.png");
        // A small file written into the files dir is returned as the chooser's result through a
        // file Uri, and the upload must then report success.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        click(R.id.ivChangeAdminTicket);
        // The ticket click starts an activity for a result, and the test answers that same intent
        // with RESULT_OK.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> screenShows(activity.getString(R.string.msg_upload_success)));

        click(R.id.btnChangeAdmin);
        // Submitting sends the hand-over application and returns to the login screen. The first
        // stored application must be of kind admin and carry the employee's id, as a string, under
        // newAdminId.
        waitFor(() -> shown(R.id.btn_login_action));
        ServerState.Application apply = server.state().applications().get(0);
        assertEquals("admin", apply.kind);
        assertEquals(String.valueOf(server.state().userByMobile(ServerState.EMPLOYEE_MOBILE).id), apply.fields.get("newAdminId"));
    }

    @Test
    public void aboutShowsTheVersionAndCopiesTheAccount() {
        loginToMyTab(ServerState.ADMIN_MOBILE);
        tap(R.string.about_us);
        // The version text is the about_version resource formatted with 1.3.1.
        waitFor(() -> screenShows(activity.getString(R.string.about_version, "1.3.1")));
        click(R.id.tvAboutClick);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the account copies the company_wechat_value string as the clipboard's first
        // item.
        assertEquals(activity.getString(R.string.company_wechat_value), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.tvShowLicence);
        Dialog licence = lastDialog();
        // The licence dialog's WebView wrapper exposes the platform WebView through getView, and
        // that WebView's shadow reports the asset URL that was loaded.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) licence.findViewById(R.id.wvLicence)).getView();
        assertEquals("file:///android_asset/licence.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void hotActivitiesLeadToTheArticleAndItsLink() {
        login(ServerState.ADMIN_MOBILE);
        // The home tab shows two of the server's activities but not a third; the more link opens
        // the full list.
        waitFor(() -> screenShows("春季差旅节") && screenShows("企业会员专享"));
        assertFalse(screenShows("冬季特惠"));
        click(R.id.tv_home_more);
        waitFor(() -> shown(R.id.rv_activity_list) && find(activity.findViewById(R.id.rv_activity_list), "企业会员专享") != null);
        row(R.id.rv_activity_list, "春季差旅节").performClick();
        waitFor(() -> shown(R.id.tv_activity_date));
        assertEquals("春季差旅节", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        android.webkit.WebView article = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.wv_activity_content)).getView();
        // The article body is loaded as data with a base URL, so its HTML is read from that call
        // and checked for the text, the video file name and the rules link text.
        String html = shadowOf(article).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("春季出行") && html.contains("spring-2.mp4") && html.contains("查看活动规则"));
        String link = "https://www.example.com/activity/spring";
        // Passing the link to the WebViewClient must hide the article title and load that URL in
        // the same content WebView, which is read again after the switch.
        shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, link);
        waitFor(() -> !shown(R.id.tv_activity_title) && shown(R.id.wv_activity_content));
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.wv_activity_content)).getView();
        waitFor(() -> link.equals(shadowOf(page).getLastLoadedUrl()));
    }
}
