/*
 * Restores and switches the signed-in user's session. loadLoginAndRefresh reads the saved login
 * JSON from the session file path, and refreshSession stores its token and fetches the current
 * user. switchUser then fetches the user again, updates UserSession and writes the login back to
 * that same file. chooseUserExtention picks a customer extension, and switchToExtention saves it
 * through userService before switching. The failure lambdas in these chains navigate to the login
 * fragment.
 */
package app.viewmodel

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.api.UserApiProvider
import app.auth.UserSession
import app.net.FileRepository
import app.util.isNotBlank
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor
import nortavel.zhihuiyou.com.zhytmc.R
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin
import nortavel.zhihuiyou.com.zhytmc.model.CurrentUser
import nortavel.zhihuiyou.com.zhytmc.model.LoginUser
import nortavel.zhihuiyou.com.zhytmc.model.SaveUser
import nortavel.zhihuiyou.com.zhytmc.model.UserInfoExtention

class UserLoginViewModel : AppViewModel() {
    val currentUser: MutableLiveData<CurrentUser> = MutableLiveData()

    val errorMessage = MutableLiveData<String?>()
    /**
     * Each service is created on first access and added to the inherited taskList.
     */
    val userService: UserApiProvider by lazy { UserApiProvider().apply { taskList.add(this) } }
    val loginService: FileRepository by lazy { FileRepository().apply { taskList.add(this) } }

    fun loadLoginAndRefresh(context: Context) {
        async({
            // The union user read from the file goes into the session, and switchUser later copies
            // it back onto login before rewriting the file.
            it?.user?.let { UserSession.instance.unionUser = it }
            refreshSession(context, it)
        }, {
            // A failed read still yields a container, with a null BaseLogin plus the read's msg
            // and code.
            this.loginService.readFile(context, UserSession.instance.userFilePath).let {
                DataContainor(if (it.isSuccess) loginService.gson.fromJson(it.data, BaseLogin::class.java) else null, it.msg, it.code)
            }
        }, ({
            appInterface.navigation(R.id.loginFragment, null, null, null)
            true
        }))
    }

    fun refreshSession(context: Context, login: BaseLogin?) {
        // The token is stored before the user-info request is issued, and a missing login stores
        // an empty token.
        UserSession.instance.token = login?.token ?: ""
        async({ currentUser.value = it;
            switchUser(context, login);UserSession.instance.updateUser(login,it,null) }, { userService.execute { getCurrentUserInfo() } }, ({ appInterface.navigation(R.id.loginFragment, null, null, null);true }))
    }

    fun switchUser(context: Context?, login: BaseLogin?, user: SaveUser? = null) {
        async({
            async(errorMessage, {
                UserSession.instance.updateUser(login, it, user)
                login?.user = UserSession.instance.unionUser;
                // This writes the same path that loadLoginAndRefresh reads, so the next start
                // restores this login.
                this.loginService.writeJson(context, UserSession.instance.userFilePath, login)
            }, {appInterface.navigation(R.id.loginFragment, null, null, null);true})
        }, { this.userService.execute { getCurrentUserInfo() } })
    }

    fun switchToExtention(context: Context?, login: BaseLogin?, extention: UserInfoExtention?, onSaved: ((SaveUser) -> Unit)? = null) {
        val user = login?.userInfoDetailDTO ?: LoginUser()
        val list = user?.userInfoExtendDTOS
        // Passing null uses the first listed extension. If that list is empty, a blank
        // UserInfoExtention is used.
        val ext = extention ?: list?.firstOrNull() ?: UserInfoExtention()
        val userSave = SaveUser()
        userSave.accountNo = ext?.accountNo
        userSave.customerId = ext.customerId
        userSave.customerName = ext?.customerName
        userSave.customerTypeNo = ext?.customerTypeNo
        userSave.lastLoginCustomerid = ext?.customerId.toString()
        userSave.roleType = ext.roleType
        // A non-numeric or missing deptId becomes 0, while "42" becomes 42.
        userSave.deptId = ext?.deptId?.toLongOrNull() ?: 0
        userSave.email = user?.email
        userSave.employeeNo = user?.unionId
        userSave.cardNo = user?.cardNo
        userSave.mobile = user?.mobile
        userSave.userId = user?.id
        userSave.userName = user?.userName
        userSave.owner = user?.owner

        // Session update, switchUser and onSaved run only in the success lambda of the save call.
        async({UserSession.instance.updateUser(login, null, userSave);switchUser(context, login, userSave);onSaved?.invoke(userSave) }, { userService.execute { saveUserInfoToRedis(userSave) } })
    }

    fun chooseUserExtention(context: Context?, login: BaseLogin?) {
        val user = login?.userInfoDetailDTO
        val list = user?.userInfoExtendDTOS
        // isPersonnal alone is enough to take the last-customer branch.
        val isAdmin = user?.isPersonnal == true
        var saveUser: UserInfoExtention? = null
        // Reuse the last customer unless it is unset or the default "10000"
        if (isAdmin || (isNotBlank(user?.lastLoginCustomerid) && "10000" != user?.lastLoginCustomerid)) {
            // A lastLoginCustomerid of "205" picks the extension whose customerId prints as "205".
            // With no match, saveUser stays null and switchToExtention falls back to the first
            // extension.
            saveUser = list?.firstOrNull { it.customerId.toString() == user?.lastLoginCustomerid }
        } else if (user?.userInfoExtendDTOS?.size != 1) {
            // Several customers available: let the user pick one
            val ss = list?.map { it.customerName }?.toTypedArray() ?: arrayOf()
            // context must be non-null here. A null extension list gives an empty choice array.
            AlertDialog.Builder(context!!).setTitle(R.string.title_choose_admin).setCancelable(false).setSingleChoiceItems(ss, 0) { dia, pos ->
                val name = ss[pos]
                // The choice is matched by name, so duplicate names resolve to the first extension
                // with that name.
                val item = list?.first { it.customerName == name }

                // The dialog is not cancelable and is dismissed only from onSaved, after the save
                // succeeds.
                switchToExtention(context, login, item) { dia.dismiss() }
            }.show()
            // Returning here leaves switching to the dialog's callback.
            return
        } else
            saveUser = list?.first()
        // This runs with the matched extension, or with the only one when the list has exactly one
        // entry.
        switchToExtention(context, login, saveUser)
    }
}
