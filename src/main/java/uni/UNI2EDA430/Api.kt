/*
 * Thin wrappers over request for the app's backend calls on user, login, driver, bank and message
 * endpoints. Each one passes a path and an HTTP method, plus the caller's data where the call
 * takes any, and casts the returned promise to UTSPromise<UTSJSONObject>. The POST and PUT calls
 * that carry data also pass true as a fourth argument. The GET calls with data, and
 * markMessageAsRead, do not. Nothing is cached, so every call reaches request again.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toString

fun getUserInfo(): UTSPromise<UTSJSONObject> {
    return request("app/user/info", "GET") as UTSPromise<UTSJSONObject>
}
fun getUserVipInfo(): UTSPromise<UTSJSONObject> {
    return request("app/member/info", "GET") as UTSPromise<UTSJSONObject>
}
fun getDriverIsVerify(): UTSPromise<UTSJSONObject> {
    return request("app/driver/isVerify", "GET") as UTSPromise<UTSJSONObject>
}
fun checkMemberExpire(): UTSPromise<UTSJSONObject> {
    return request("app/member/checkExpire", "GET") as UTSPromise<UTSJSONObject>
}
fun passwordLogin(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/login", "POST", data, true) as UTSPromise<UTSJSONObject>
}
fun phoneLogin(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/phoneLogin", "POST", data, true) as UTSPromise<UTSJSONObject>
}
fun sendSmsCode(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/sms/send", "POST", data, true) as UTSPromise<UTSJSONObject>
}
fun appResetPassword(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/resetPassword", "POST", data, true) as UTSPromise<UTSJSONObject>
}
fun postIdentityAuthenticationAll(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/driver/identity", "POST", data, true) as UTSPromise<UTSJSONObject>
}
fun puteditinfo(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/user/edit", "PUT", data, true) as UTSPromise<UTSJSONObject>
}
fun getBankList(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    // A GET call that carries data, yet it passes no fourth argument, unlike the PUT that follows.
    return request("app/driver/bank/list", "GET", data) as UTSPromise<UTSJSONObject>
}
fun setBankList(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/driver/bank/default", "PUT", data, true) as UTSPromise<UTSJSONObject>
}
/**
 * The id goes into the path instead of a body. An id of 42 becomes "app/message/read/42" through
 * toString(10).
 */
fun markMessageAsRead(id: Any): UTSPromise<UTSJSONObject> {
    return request("app/message/read/" + id.toString(10), "PUT") as UTSPromise<UTSJSONObject>
}
// data: {msgCategory, pageNum, pageSize} → rows, total
fun getMessageList(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/message/list", "GET", data) as UTSPromise<UTSJSONObject>
}
// data: {msgCategory} → data = the unread count
fun getUnreadCount(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/message/unread/count", "GET", data) as UTSPromise<UTSJSONObject>
}
