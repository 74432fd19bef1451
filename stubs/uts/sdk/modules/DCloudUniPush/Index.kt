// Stand-in for the uni-app x runtime: options and results of uni.createPushMessage / uni.onPushMessage (module DCloudUniPush).
package uts.sdk.modules.DCloudUniPush

import io.dcloud.uniapp.UniError

open class CreatePushMessageOptions(
    var title: String? = null, var content: String, var icon: String? = null, var sound: String? = null,
    var channelId: String? = null, var cover: Boolean? = null, var delay: Number? = null,
    var `when`: Number? = null, var payload: Any? = null,
    var success: ((CreatePushMessageSuccess) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null,
    var complete: ((Any?) -> Unit)? = null)

open class CreatePushMessageSuccess(var errMsg: String = "createPushMessage:ok") {
    override fun toString() = errMsg
}

/** type is "click" when the user taps a notification ("receive" when one arrives). */
open class OnPushMessageCallbackResult(var type: String, var data: Any?)
