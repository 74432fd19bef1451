// Stand-in for the uni-app x runtime: options and results of uni.request / uni.uploadFile / uni.downloadFile
// (module DCloudUniNetwork). The work itself is in io.dcloud.uniapp.extapi (Network.kt).
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.UniError
import java.util.concurrent.Future

/** data: UTSJSONObject, a Map or a String; header: UTSJSONObject or Map of header names to values. */
open class RequestOptions<T>(
    var url: String, var method: String? = "GET", var data: Any? = null, var header: Any? = null,
    var success: ((RequestSuccess<T>) -> Unit)? = null, var fail: ((RequestFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null, var timeout: Number? = null)

/** data is the parsed JSON body (UTSJSONObject, UTSArray, …), or the body text when it is not JSON. */
open class RequestSuccess<T>(var data: T?, var statusCode: Number, var header: Any) {
    override fun toString() = "RequestSuccess(statusCode=$statusCode, data=$data)"
}

open class RequestFail(errCode: Number, errMsg: String) : UniError("uni-request", errCode, errMsg)

open class UploadFileOptions(
    var url: String, var filePath: String, var name: String, var header: Any? = null, var formData: Any? = null,
    var success: ((UploadFileSuccess) -> Unit)? = null, var fail: ((UploadFileFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null, var timeout: Number? = null)

/** data is the response body text. */
open class UploadFileSuccess(var data: String, var statusCode: Number) {
    override fun toString() = "UploadFileSuccess(statusCode=$statusCode, data=$data)"
}

open class UploadFileFail(errCode: Number, errMsg: String) : UniError("uni-uploadFile", errCode, errMsg)

open class DownloadFileOptions(
    var url: String, var header: Any? = null,
    var success: ((DownloadFileSuccess) -> Unit)? = null, var fail: ((DownloadFileFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null, var timeout: Number? = null)

open class DownloadFileSuccess(var tempFilePath: String, var statusCode: Number) {
    override fun toString() = "DownloadFileSuccess(statusCode=$statusCode, tempFilePath=$tempFilePath)"
}

open class DownloadFileFail(errCode: Number, errMsg: String) : UniError("uni-downloadFile", errCode, errMsg)

/** A running download; abort() stops it and its fail callback gets "downloadFile:fail abort". */
open class DownloadTask {
    @Volatile internal var future: Future<*>? = null
    fun abort() { future?.cancel(true) }
}
