// Stand-in for the uni-app x runtime: options and results of uni.chooseImage (module DCloudUniMedia).
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray

open class ChooseImageOptions(
    var count: Number? = null, var sizeType: UTSArray<String>? = null, var sourceType: UTSArray<String>? = null,
    var success: ((ChooseImageSuccess) -> Unit)? = null, var fail: ((IMediaError) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null)

open class ChooseImageSuccess(
    var errMsg: String, var tempFilePaths: UTSArray<String>, var tempFiles: UTSArray<ChooseImageTempFile>?) {
    override fun toString() = "ChooseImageSuccess(tempFilePaths=$tempFilePaths)"
}

open class ChooseImageTempFile(var path: String, var size: Number?) {
    override fun toString() = "ChooseImageTempFile(path=$path, size=$size)"
}

interface IMediaError { val errCode: Number; val errMsg: String }

open class MediaError(errCode: Number, errMsg: String) : UniError("uni-chooseImage", errCode, errMsg), IMediaError
