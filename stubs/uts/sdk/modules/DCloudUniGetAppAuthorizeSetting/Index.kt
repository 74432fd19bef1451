// Stand-in for the uni-app x runtime: result of uni.getAppAuthorizeSetting (module DCloudUniGetAppAuthorizeSetting).
package uts.sdk.modules.DCloudUniGetAppAuthorizeSetting

/** Each value is "authorized", "denied" or "not determined". */
open class GetAppAuthorizeSettingResult(var locationAuthorized: String, var notificationAuthorized: String) {
    override fun toString() = "GetAppAuthorizeSettingResult(location=$locationAuthorized, notification=$notificationAuthorized)"
}
