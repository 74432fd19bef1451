// Stand-in for the uni-app x runtime: options of uni.openAppAuthorizeSetting (module DCloudUniOpenAppAuthorizeSetting).
package uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting

open class OpenAppAuthorizeSettingOptions(
    var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
