// Stand-in for the uni-app x runtime: options of uni.makePhoneCall (module DCloudUniMakePhoneCall).
package uts.sdk.modules.DCloudUniMakePhoneCall

open class MakePhoneCallOptions(
    var phoneNumber: String,
    var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
