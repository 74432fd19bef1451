package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

/**
 * The backend base URL, always ending in "/": system property `app.baseUrl`, else env `APP_BASE_URL`.
 * Read on each use, so a setting made before the app starts is the one used.
 */
val BASE_URL: String
    get() {
        val url = System.getProperty("app.baseUrl") ?: System.getenv("APP_BASE_URL") ?: ""
        // An unset value stays empty instead of becoming "/". Example: a value of x/api is
        // returned as x/api/.
        return if (url == "" || url.endsWith("/")) url else "$url/"
    }
fun getBaseUrl(): String = BASE_URL

/**
 * Calls the backend: `url` is a path with or without a leading "/" (or a full http URL), GET data goes to the
 * query, other data is the JSON body (form-encoded when isJson is false). Sends the Bearer token when logged in.
 * Resolves with the parsed body; rejects when the call fails or answers an HTTP error without a JSON body.
 */
fun request(url: String, method: String, data: Any? = null, isJson: Boolean? = null): UTSPromise<Any?> {
    return UTSPromise<Any?>(fun(resolve, reject) {
        // trimStart drops every leading slash, so "/app/x" and "app/x" reach the same URL and the
        // base's trailing slash is never doubled.
        val full = if (url.startsWith("http://") || url.startsWith("https://")) url else BASE_URL + url.trimStart('/')
        val header: UTSJSONObject = if (authState.token != "") UploadAuthorization() else UTSJSONObject()
        // This is set after the token header is built, so it replaces any Content-Type that
        // UploadAuthorization may have put in.
        header["Content-Type"] = if (isJson == false) "application/x-www-form-urlencoded" else "application/json"
        uni_request<Any>(RequestOptions(url = full, method = method.uppercase(), data = data, header = header,
            success = fun(res: RequestSuccess<Any>) {
                // An HTTP error that carries a JSON object body still resolves, so callers must
                // check that body for the failure.
                if (res.statusCode >= 400 && res.data !is UTSJSONObject) {
                    reject(UTSError("请求失败: HTTP " + res.statusCode.toString(10)))
                } else {
                    resolve(res.data)
                }
            },
            fail = fun(err: RequestFail) {
                reject(err)
            }))
    })
}
