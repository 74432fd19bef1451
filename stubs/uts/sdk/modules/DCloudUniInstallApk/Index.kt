// Stand-in for the uni-app x runtime: options and results of uni.installApk (module DCloudUniInstallApk).
package uts.sdk.modules.DCloudUniInstallApk

import io.dcloud.uniapp.UniError

open class InstallApkOptions(
    var filePath: String,
    var success: ((InstallApkSuccess) -> Unit)? = null, var fail: ((InstallApkFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null)

open class InstallApkSuccess(var errMsg: String)

open class InstallApkFail(errCode: Number, errMsg: String) : UniError("uni-installApk", errCode, errMsg)
