/*
 * Holds the signed-in user in process-wide static state: a token, a UnionUser profile built from
 * login responses, and the older screens' LoginInfo. That LoginInfo is mirrored as JSON in an
 * account file under the app's files directory. Calls go through the shared instance, but every
 * field is static, so all instances see one state. restoreLogin loads the account file lazily and
 * may fill the token. login and setAccount write the file back through saveLogin, and logout and
 * clearUserFile clear the token and delete files.
 */
package app.auth;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.model.Account;
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin;
import nortavel.zhihuiyou.com.zhytmc.model.Customer;
import nortavel.zhihuiyou.com.zhytmc.model.LoginInfo;
import nortavel.zhihuiyou.com.zhytmc.model.CurrentUser;
import nortavel.zhihuiyou.com.zhytmc.model.LoginUser;
import nortavel.zhihuiyou.com.zhytmc.model.SaveUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public final class UserSession {
    public static final UserSession instance;
    public static final String userFilePath;
    /**
     * Starts empty, and an empty token is what lets restoreLogin adopt the stored one.
     */
    public static String token;
    public static UnionUser unionUser;
    /** The older screens' login (token, account and company), kept beside the newer one's file. */
    public static final String accountFilePath;
    public static LoginInfo loginInfo;

    static {
        instance = new UserSession();
        userFilePath = "user" + File.separator + "user";
        accountFilePath = "user" + File.separator + "account";
        token = "";
        unionUser = new UnionUser();
    }

    public final String getUserFilePath() {
        return userFilePath;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String string) {
        token = string;
    }

    /** The name orders record as their creator: the user's mobile. */
    public final String getLoginName() {
        return unionUser.getMobile();
    }

    public final UnionUser getUnionUser() {
        return unionUser;
    }

    public final void setUnionUser(UnionUser unionUser) {
        UserSession.unionUser = unionUser;
    }

    /**
     * Applies the three sources in order, each only when non-null, so a later source overrides an
     * earlier one: a SaveUser's customerId replaces the one taken from the BaseLogin. Nulls inside
     * a source become 0 or empty strings; for example, a CurrentUser with no deptId sets deptId to
     * 0.
     */
    public final void updateUser(BaseLogin user, CurrentUser current, SaveUser saved) {
        String empty = "";
        if (user != null) {
            UserSession.token = user.getToken();
            LoginUser loginUser = user.getUserInfoDetailDTO();
            Long customerId;
            String userName, linkMan, cardNo, linkPhone;
            UnionUser unionUser = UserSession.unionUser;
            // A null loginUser resets all six login fields to 0 or "" instead of keeping older
            // values.
            unionUser.setCustomerId(loginUser != null && (customerId = loginUser.getCustomerId()) != null ? customerId : 0L);
            unionUser = UserSession.unionUser;
            unionUser.setUserName(loginUser != null && (userName = loginUser.getUserName()) != null ? userName : "");
            unionUser = UserSession.unionUser;
            unionUser.setLinkMan(loginUser != null && (linkMan = loginUser.getLinkMan()) != null ? linkMan : "");
            unionUser = UserSession.unionUser;
            unionUser.setCardNo(loginUser != null && (cardNo = loginUser.getCardNo()) != null ? cardNo : "");
            unionUser = UserSession.unionUser;
            unionUser.setLinkPhone(loginUser != null && (linkPhone = loginUser.getLinkPhone()) != null ? linkPhone : "");
            // The mobile is the login name that orders record as their creator.
            unionUser.setMobile(loginUser != null && loginUser.getMobile() != null ? loginUser.getMobile() : "");
        }
        if (current != null) {
            Long userId = current.id;
            UnionUser unionUser = UserSession.unionUser;
            unionUser.setId(userId != null ? userId.longValue() : 0L);
            UnionUser adminName = UserSession.unionUser;
            String adminNameS = current.getCustomerAdminName();
            if (adminNameS == null) {
                adminNameS = empty;
            }
            adminName.setAdminName(adminNameS);

            UnionUser linkPhone = UserSession.unionUser;
            String linkPhoneS = current.getCustomerAdminMobile();
            linkPhoneS = linkPhoneS != null ? linkPhoneS : empty;
            linkPhone.setAdminPhone(linkPhoneS);
            UnionUser depId = UserSession.unionUser;
            Long depIdValue = current.getDeptId();
            depId.setDeptId(depIdValue != null ? depIdValue.longValue() : 0L);
            UnionUser userType = UserSession.unionUser;
            Integer integer;
            userType.setRoleType((integer = current.getRoleType()) != null ? integer.intValue() : 0);
        }

        if (saved != null) {
            long saveCustId = saved.customerId;
            UnionUser unionUser = UserSession.unionUser;
            unionUser.setCustomerId(saveCustId);
            UnionUser unionUser2 = UserSession.unionUser;
            String saveCustName = saved.getCustomerName();
            unionUser2.setCustomerName(saveCustName != null ? saveCustName : empty);
        }
    }

    public final void clearUserFile(Context context) {
        token = "";
        // With a null context the parent is null, so the path resolves against the working
        // directory instead of the app's files directory.
        File file = new File(context != null ? context.getFilesDir() : null, userFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public final Account getAccount() {
        // Reads the file only until a valid login is cached; after that the in-memory copy is
        // returned.
        LoginInfo info = restoreLogin(AppApplication.appContext);
        return info == null ? null : info.user;
    }

    public final Customer getCompany() {
        LoginInfo info = restoreLogin(AppApplication.appContext);
        return info == null ? null : info.customer;
    }

    /** Replaces the stored account, e.g. with a freshly fetched profile. */
    public final void setAccount(Account account) {
        // Without a cached login nothing is changed or saved. This does not read the file first,
        // so a login that is only on disk must be restored, for example through getAccount or
        // checkLogin, before calling this.
        if (loginInfo != null) {
            loginInfo.user = account;
            saveLogin(AppApplication.appContext);
        }
    }

    /** Keeps the older screens' login and its token; the callback gets the token once stored. */
    public final void login(Context context, LoginInfo info, ResultCallback<String> callback) {
        // The in-memory state is set before saving, so even if the write fails the session stays
        // logged in for this process.
        loginInfo = info;
        token = info.token;
        saveLogin(context);
        // The callback runs on the calling thread right after the write, with the token taken from
        // info.
        callback.onSuccess(token);
    }

    /** Succeeds with a stored login of the older screens, whose token then serves the requests. */
    public final void checkLogin(Context context, ResultCallback<Boolean> callback) {
        // A missing, unreadable or incomplete account file counts as not logged in and is reported
        // as code 401 with a null first argument.
        if (restoreLogin(context) == null) {
            callback.onError(null, 401);
            return;
        }
        callback.onSuccess(true);
    }

    /**
     * The older screens' login, read from its file once per process; its token serves the requests
     * unless the newer screens have logged in.
     */
    private LoginInfo restoreLogin(Context context) {
        // Once loginInfo is set the file is not reread. An invalid file leaves loginInfo null, so
        // each later call tries the file again.
        if (loginInfo == null && context != null) {
            try (Reader in = new FileReader(new File(context.getFilesDir(), accountFilePath))) {
                LoginInfo info = new Gson().fromJson(in, LoginInfo.class);
                // Only a login with a non-empty token and an account is accepted; a JSON null or a
                // partial record is ignored.
                if (info != null && info.token != null && !info.token.isEmpty() && info.user != null) {
                    loginInfo = info;
                    // A token that is already set, for example by updateUser for the newer
                    // screens, is kept.
                    if (token.isEmpty()) {
                        token = info.token;
                    }
                }
            } catch (IOException | RuntimeException e) {
                loginInfo = null;
            }
        }
        return loginInfo;
    }

    public final void logout(Context context) {
        loginInfo = null;
        clearUserFile(context);
        // Both the newer screens' user file and the account file are removed, so the next
        // restoreLogin finds nothing to load.
        new File(context.getFilesDir(), accountFilePath).delete();
    }

    private void saveLogin(Context context) {
        File file = new File(context.getFilesDir(), accountFilePath);
        // The user directory may not exist yet, and FileWriter cannot create the file without it.
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Gson().toJson(loginInfo, out);
        } catch (IOException e) {
            // Write failures are only printed, and the caller is not told.
            e.printStackTrace();
        }
    }
}
