// Stand-in for the uni-app x runtime: options and results of uni.setStorage / uni.getStorage (module DCloudUniStorage).
package uts.sdk.modules.DCloudUniStorage

import io.dcloud.uniapp.UniError

open class SetStorageOptions(
    var key: String, var data: Any,
    var success: ((Any) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)

open class GetStorageOptions(
    var key: String,
    var success: ((GetStorageSuccess) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null)

open class GetStorageSuccess(var data: Any?)
