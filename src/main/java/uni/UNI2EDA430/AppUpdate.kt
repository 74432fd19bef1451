/*
 * Checks a server endpoint for a newer app version and, when one is found, takes the user through
 * a confirm dialog, an APK download and an install. Both functions follow the same chain: they
 * read the current version code, call request with GET, and read appVersionsNo, appFilePath,
 * updateContent and forceUpdate from the response's data object. They then build the download URL
 * from getBaseUrl and the file path, and compare version codes. Each returns a promise that
 * resolves when the app is current or the install call succeeds, and rejects on incomplete data, a
 * failed request, download or install, or a declined dialog. They differ only in the up-to-date
 * case, where unattendedUpdate just logs and checkUpdate shows a toast.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.installApk as uni_installApk
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import io.dcloud.uts.substring
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// Update check flows: fetch the server's version info and offer or run an app update.
fun unattendedUpdate(updateApiUrl: String): UTSPromise<Unit> {
    // wrapUTSPromise wraps the suspend block, but callers observe the inner UTSPromise, which is
    // settled from inside the nested platform callbacks, not when the block returns.
    return wrapUTSPromise<Unit>(suspend w@{
        return@w UTSPromise<Unit>{ resolve, reject ->
            try {
                // The current code is read once, before the request, and captured by the response
                // callback for the comparison below; an exception thrown here reaches the catch at
                // the end.
                val currentCode = getCurrentVersionCode()
                // request gets the endpoint path, GET, an empty JSON body and false; the first
                // callback handles the response and the second forwards a request error as the
                // rejection reason.
                request(updateApiUrl, "GET", UTSJSONObject(), false).then(fun(response: Any?){
                    console.log(response)
                    // The response is treated as a UTSJSONObject whose data field is itself an
                    // object, and every field below is read from that object.
                    val data = (response as UTSJSONObject).get("data") as UTSJSONObject
                    val appVersionsNo = data.get("appVersionsNo")
                    val appFilePath = data.get("appFilePath")
                    // When updateContent is absent, the default prompt text becomes the dialog
                    // body.
                    val updateContent = data.get("updateContent") as String? ?: "发现新版本，是否立即更新？"
                    // Only the exact string Y turns on forced update; null, lowercase y or any
                    // other value leaves it false.
                    val forceUpdate = data.get("forceUpdate") == "Y"

                    // Both fields must be non-null to go on; otherwise the promise rejects with
                    // the incomplete-data error in the else branch below.
                    if (appVersionsNo != null && appFilePath != null) {
                        val versionNo = appVersionsNo
                        val filePath = appFilePath as String
                        // 确保 downloadUrl 总是有值的
                        if (filePath.length == 0) {
                            reject(UTSError("服务器返回数据不完整：下载链接为空"))
                            // This return leaves only the response callback, so after the
                            // rejection no URL is built and no dialog appears.
                            return
                        }

                        // At most one trailing slash is trimmed from the base and one leading
                        // slash is ensured on the path, so a base ending in api/ joined with
                        // files/app.apk gives api/files/app.apk with a single separator.
                        var baseUrl = getBaseUrl()
                        if (baseUrl.endsWith("/")) {
                            baseUrl = baseUrl.substring(0 as Number, (baseUrl.length - 1) as Number)
                        }

                        var filePathStr = filePath
                        if (!filePathStr.startsWith("/")) {
                            filePathStr = "/" + filePathStr
                        }

                        val downloadUrl = baseUrl + filePathStr
                        // The server may send the version as a string or a number; a string goes
                        // through parseInt, so the string 12 and the number 12 compare the same,
                        // and anything else is cast to Number.
                        val serverVersionCode = if (UTSAndroid.`typeof`(versionNo) == "string") {
                            parseInt(versionNo as String)
                        } else {
                            versionNo as Number
                        }
                        console.log(currentCode)

                        // 检查版本号
                        if (compareVersionCode(serverVersionCode, currentCode)) {
                            // 显示更新弹窗
                            uni_showModal(ShowModalOptions(
                                title = "发现新版本 v".plus(versionNo),
                                content = updateContent,
                                showCancel = true,
                                cancelText = "稍后更新",
                                confirmText = "立即更新",
                                success = fun(result){
                                    // Only a confirmed result starts the download; any other
                                    // result goes to the else branch and ends in a rejection.
                                    if (result.confirm) {
                                        // 用户确认更新，开始下载
                                        uni_showToast(ShowToastOptions(
                                            title = "开始下载...",
                                            icon = "none"
                                        ))
                                        // The toast above does not block, so the download starts
                                        // at once from the URL built earlier.
                                        uni_downloadFile(DownloadFileOptions(
                                            url = downloadUrl,
                                            success = fun(downloadRes){
                                                // Only status 200 counts as a finished download; any
                                                // other status rejects with a plain download
                                                // failure, and the temporary file is not installed.
                                                if (numberEquals(downloadRes.statusCode, 200)) {
                                                    // 下载成功，安装APK
                                                    uni_installApk(InstallApkOptions(
                                                        filePath = downloadRes.tempFilePath,
                                                        success = fun(errMsg){
                                                            // The success toast tells the user to restart by
                                                            // hand, because nothing here restarts the app.
                                                            uni_showToast(ShowToastOptions(
                                                                title = "安装成功，请手动重启应用",
                                                                icon = "success"
                                                            ));
                                                            // With forced update the app exits after 2000 ms,
                                                            // which leaves time for the toast to show; the
                                                            // promise is resolved right away, before that timer
                                                            // fires.
                                                            if (forceUpdate) {
                                                                setTimeout(fun(){
                                                                    uni_exit(null)
                                                                }, 2000);
                                                            }
                                                            resolve(Unit)
                                                        },
                                                        fail = fun(error){
                                                            // On an install failure the error is logged, then
                                                            // shown in a single-button dialog.
                                                            console.error("安装失败:", error)
                                                            // 安装失败时的提示
                                                            uni_showModal(ShowModalOptions(
                                                                title = "安装失败",
                                                                content = if (error.errMsg.isNotEmpty()) error.errMsg else "请手动安装下载的APK文件",
                                                                showCancel = false
                                                            ));
                                                            // The rejection carries a fixed message, while the
                                                            // platform's own message goes only into the dialog
                                                            // and the log.
                                                            reject(UTSError("安装失败"))
                                                        }
                                                    ));
                                                } else {
                                                    // A non-200 response ends here without any dialog;
                                                    // only the promise reports it.
                                                    reject(UTSError("下载失败"))
                                                }
                                            },
                                            fail = fun(error){
                                                console.error("下载失败:", error);
                                                // Unlike the status failure above, this rejection
                                                // appends the platform error message to its text.
                                                reject(UTSError("下载失败: ".plus(error.errMsg)))
                                            }
                                        ))
                                    } else {
                                        // 如果是强制更新且用户取消，强制退出应用
                                        if (forceUpdate) {
                                            // A declined forced update gets a notice with no
                                            // cancel button, and the app exits once it is
                                            // dismissed; the promise below rejects at once without
                                            // waiting for the notice.
                                            uni_showModal(ShowModalOptions(
                                                title = "提示",
                                                content = "必须更新到最新版本才能继续使用",
                                                showCancel = false,
                                                success = fun(result2){
                                                    uni_exit(null);
                                                }
                                            ))
                                        }
                                        // Declining always rejects, forced or not, so a caller
                                        // sees a user's cancel as a failure.
                                        reject(UTSError("用户取消更新"))
                                    }
                                },
                                fail = fun(error){
                                    // If the dialog itself cannot be shown, the flow stops with a
                                    // rejection and nothing is downloaded.
                                    reject(UTSError("显示更新弹窗失败"))
                                }
                            ))
                        } else {
                            // When compareVersionCode returns false the user sees nothing: the
                            // check only logs and resolves.
                            console.log("检查更新结果:最新版本")
                            resolve(Unit)
                        }
                    } else {
                        reject(UTSError("服务器返回数据不完整"));
                    }
                }, fun(error: Any?){
                    console.error("检查更新请求失败:", error);
                    // The request error is passed through unchanged, so its type depends on what
                    // request rejects with.
                    reject(error);
                })
            } catch (e: Throwable) {
                // This catch covers only code that runs synchronously in the executor, such as
                // reading the version code and starting the request, not the later callbacks.
                console.error("检查更新异常:", e)
                reject(e);
            }
        }
    })
}

/**
 * Called without an argument, it sends the relative path app/system/versions/new to request, which
 * decides how that path meets a host.
 */
fun checkUpdate(updateApiUrl: String = "app/system/versions/new"): UTSPromise<Unit> {
    return wrapUTSPromise<Unit>(suspend w@{
        return@w UTSPromise<Unit>{ resolve, reject ->
            try {
                val currentCode = getCurrentVersionCode()
                request(updateApiUrl, "GET", UTSJSONObject(), false).then(fun(response: Any?){
                    console.log(response)
                    // As in unattendedUpdate, the response and its data field are cast directly,
                    // and these four fields drive every later step.
                    val data = (response as UTSJSONObject).get("data") as UTSJSONObject
                    val appVersionsNo = data.get("appVersionsNo")
                    val appFilePath = data.get("appFilePath")
                    // A null updateContent yields the same default prompt text used by
                    // unattendedUpdate.
                    val updateContent = data.get("updateContent") as String? ?: "发现新版本，是否立即更新？"
                    val forceUpdate = data.get("forceUpdate") == "Y"

                    if (appVersionsNo != null && appFilePath != null) {
                        val versionNo = appVersionsNo
                        val filePath = appFilePath as String
                        // 确保 downloadUrl 总是有值的
                        if (filePath.length == 0) {
                            // An empty path rejects here, separately from the null case handled by
                            // the else branch at the end.
                            reject(UTSError("服务器返回数据不完整：下载链接为空"))
                            return
                        }

                        var baseUrl = getBaseUrl()
                        if (baseUrl.endsWith("/")) {
                            // substring keeps the characters from index 0 up to, but not
                            // including, the last one, so a base of length 10 keeps its first 9
                            // characters.
                            baseUrl = baseUrl.substring(0 as Number, (baseUrl.length - 1) as Number)
                        }

                        var filePathStr = filePath
                        if (!filePathStr.startsWith("/")) {
                            filePathStr = "/" + filePathStr
                        }

                        val downloadUrl = baseUrl + filePathStr
                        // parseInt turns a string such as 105 into the number 105 before
                        // comparison, so string and numeric versions from the server behave alike.
                        val serverVersionCode = if (UTSAndroid.`typeof`(versionNo) == "string") {
                            parseInt(versionNo as String)
                        } else {
                            versionNo as Number
                        }

                        console.log(currentCode)
                        // 检查版本号
                        if (compareVersionCode(serverVersionCode, currentCode)) {
                            // 显示更新弹窗
                            uni_showModal(ShowModalOptions(
                                title = "发现新版本 v".plus(versionNo),
                                content = updateContent,
                                showCancel = true,
                                cancelText = "稍后更新",
                                confirmText = "立即更新",
                                success = fun(result){
                                    // Only the confirm button leads to download and install; any
                                    // other result ends in a rejection.
                                    if (result.confirm) {
                                        // 用户确认更新，开始下载
                                        uni_showToast(ShowToastOptions(
                                            title = "开始下载...",
                                            icon = "none"
                                        ))
                                        uni_downloadFile(DownloadFileOptions(
                                            url = downloadUrl,
                                            success = fun(downloadRes){
                                                // The download only counts as complete at status
                                                // 200; any other status skips the install.
                                                if (numberEquals(downloadRes.statusCode, 200)) {
                                                    // 下载成功，安装APK
                                                    uni_installApk(InstallApkOptions(
                                                        filePath = downloadRes.tempFilePath,
                                                        success = fun(errMsg){
                                                            uni_showToast(ShowToastOptions(
                                                                title = "安装成功，请手动重启应用",
                                                                icon = "success"
                                                            ));
                                                            // The delayed exit runs only for forced updates, and
                                                            // resolve is called before the 2000 ms timer fires.
                                                            if (forceUpdate) {
                                                                setTimeout(fun(){
                                                                    uni_exit(null)
                                                                }, 2000);
                                                            }
                                                            resolve(Unit)
                                                        },
                                                        fail = fun(error){
                                                            console.error("安装失败:", error)
                                                            // 安装失败时的提示
                                                            uni_showModal(ShowModalOptions(
                                                                title = "安装失败",
                                                                content = if (error.errMsg.isNotEmpty()) error.errMsg else "请手动安装下载的APK文件",
                                                                showCancel = false
                                                            ));
                                                            reject(UTSError("安装失败"))
                                                        }
                                                    ));
                                                } else {
                                                    reject(UTSError("下载失败"))
                                                }
                                            },
                                            fail = fun(error){
                                                console.error("下载失败:", error);
                                                // The platform error message is kept in the
                                                // rejection text so the caller can show or log it.
                                                reject(UTSError("下载失败: ".plus(error.errMsg)))
                                            }
                                        ))
                                    } else {
                                        // 如果是强制更新且用户取消，强制退出应用
                                        if (forceUpdate) {
                                            // With forced update, a declined dialog is followed by
                                            // a notice that has no cancel option.
                                            uni_showModal(ShowModalOptions(
                                                title = "提示",
                                                content = "必须更新到最新版本才能继续使用",
                                                showCancel = false,
                                                success = fun(result2){
                                                    // Any dismissal of the forced-update notice exits
                                                    // the app, whatever result2 holds.
                                                    uni_exit(null)
                                                }
                                            ))
                                        }
                                        // The rejection happens right away, whether or not an exit
                                        // follows later.
                                        reject(UTSError("用户取消更新"))
                                    }
                                },
                                fail = fun(error){
                                    // A dialog that cannot be shown rejects before any download
                                    // begins.
                                    reject(UTSError("显示更新弹窗失败"))
                                }
                            ))
                        } else {
                            // Unlike unattendedUpdate, the up-to-date case is shown to the user as
                            // a toast.
                            uni_showToast(ShowToastOptions(
                                title = "当前已是最新版本",
                                icon = "none"
                            ))
                            // The promise resolves after the toast is requested, without waiting
                            // for it to close.
                            resolve(Unit)
                        }
                    } else {
                        reject(UTSError("服务器返回数据不完整"));
                    }
                }, fun(error: Any?){
                    console.error("检查更新请求失败:", error);
                    // Request errors reach the caller unchanged, as in unattendedUpdate.
                    reject(error);
                })
            } catch (e: Throwable) {
                console.error("检查更新异常:", e)
                // Only synchronous failures in the executor end here; failures inside later
                // callbacks are not caught by this block.
                reject(e);
            }
        }
    })
}
