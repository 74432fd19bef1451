package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// The login is kept in storage under these keys, so a restart stays logged in (restoreAuthState).
const val TOKEN_KEY = "token"
const val USER_INFO_KEY = "userInfo"

/**
 * Memory and storage are set together so restoreAuthState can bring the login back after a
 * restart.
 */
fun setAuthToken(token: String) {
    authState.token = token
    setStorageSync(TOKEN_KEY, token)
}
fun setAuthUserInfo(info: UserInfoState) {
    authState.userInfo = info
    setStorageSync(USER_INFO_KEY, info)
}
fun clearAuthState() {
    // The empty string is the logged-out token that isCertification and the location reports check
    // for.
    authState.token = ""
    authState.userInfo = null
    removeStorageSync(TOKEN_KEY)
    removeStorageSync(USER_INFO_KEY)
}
// Takes the stored login back into authState; true when there is one.
fun restoreAuthState(): Boolean {
    val token = getStorageSync(TOKEN_KEY)
    // A missing, non-string or empty token counts as logged out; authState is then left untouched.
    if (token !is String || token == "") {
        return false
    }
    authState.token = token
    val info = getStorageSync(USER_INFO_KEY)
    // When the stored info is not a JSON object, the token is restored but userInfo keeps its
    // current value.
    if (info is UTSJSONObject) {
        authState.userInfo = UserInfoState.fromJSONObject(info)
    }
    return true
}

/**
 * Whether the user may take orders: logged in, real name passed and vehicle verified (as the backend says now).
 * Otherwise a toast says what is missing, the page that fixes it opens, and it resolves false.
 */
fun isCertification(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        if (authState.token == "") {
            return@w certificationMissing("请先登录", loginUrl)
        }
        try {
            // A failed refresh is only logged; the checks below then use the userInfo already
            // held, which may be old or null.
            await(getUserInfStore())
        } catch (e: Throwable) {
            console.error("刷新用户信息失败:", e)
        }
        val info = authState.userInfo
        // isAutonym must be the string "1"; null info also sends the user to real-name
        // verification.
        if (info == null || info.isAutonym != "1") {
            return@w certificationMissing("请先完成实名认证", "/pages/mine/real-name")
        }
        // Compared with true so that a null flag also counts as not verified.
        if (info.driverIsVerify != true) {
            return@w certificationMissing("请先完成车辆认证", "/pages/car/add")
        }
        return@w true
    })
}
private fun certificationMissing(title: String, url: String): Boolean {
    showToast(ShowToastOptions(title = title, icon = "none"))
    navigateTo(NavigateToOptions(url = url))
    return false
}
