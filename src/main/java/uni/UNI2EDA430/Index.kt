/*
 * Keeps the app's session-level behaviour: it refreshes the signed-in user's profile from several
 * requests into one stored user state, gates page navigation on a token, and runs a message
 * websocket whose messages become local notifications. openSocket connects only when a token
 * exists and no socket is held. Its open handler starts a ping heartbeat, and its close and error
 * handlers clear the shared socket, connection flag and timer. Each socket message goes through
 * createLocalPush, which first makes sure the one-time push-click handler is registered, so
 * tapping a notification opens the page named in its payload. The route guards apply only between
 * routerPermission and removeRouterPermission.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.Interceptor
import io.dcloud.uniapp.extapi.addInterceptor
import io.dcloud.uniapp.extapi.createPushMessage
import io.dcloud.uniapp.extapi.connectSocket
import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.onPushMessage
import io.dcloud.uniapp.extapi.removeInterceptor
import io.dcloud.uniapp.extapi.sendSocketMessage
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniPush.CreatePushMessageOptions
import uts.sdk.modules.DCloudUniPush.CreatePushMessageSuccess
import uts.sdk.modules.DCloudUniPush.OnPushMessageCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.OnSocketMessageCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.SendSocketMessageOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask

/**
 * Reactive flag that starts as false.
 */
val isAgreePrivacyState: Ref<Boolean> = ref(false);

val LoadFontCommon = fun() {
    startLoadFont();
}

/**
 * Only forwards to LoadFontCommon, which in turn calls startLoadFont.
 */
val runBlock2 = fun() {
    LoadFontCommon();
}
/**
 * Awaits the four requests one after another, not in parallel, then maps their fields onto a
 * single UserInfoState.
 */
fun getUserInfStore(): UTSPromise<Unit> {
  return wrapUTSPromise(suspend {
    val userInfoRes = await(getUserInfo()) as UTSJSONObject;
    // a failed membership check does not stop the rest of the refresh
    try {
        await(checkMemberExpire());
    } catch (err: Throwable) {}
    val driverRes = await(getDriverIsVerify()) as UTSJSONObject?;
    val vipRes = await(getUserVipInfo()) as UTSJSONObject;
    val vipData = vipRes.getAny("data")
    // When data is missing or not an object, an empty object is used instead, so every vip field
    // read below comes back null.
    val vip: UTSJSONObject = if (vipData != null && UTSAndroid.`typeof`(vipData) === "object") {
        vipData as UTSJSONObject
    } else {
        UTSJSONObject()
    };
    val userData = userInfoRes.getAny("data")
    val user: UTSJSONObject = if (userData != null && UTSAndroid.`typeof`(userData) === "object") {
        userData as UTSJSONObject
    } else {
        UTSJSONObject()
    };
    val userName = user.getAny("userName") as String?;
    val idCardRealName = user.getAny("idCardName") as String?;
    val idCard = user.getAny("idCardNumber") as String?;
    val idCardDataFront = user.getAny("idCardFront") as String?;
    val idCardDataBack = user.getAny("idCardBack") as String?;
    val idCardDataHand = user.getAny("idCardHandFront") as String?;
    val nickName = user.getAny("nickName") as String?;
    val userId = user.getAny("userId") as Number?;
    val userType = user.getAny("userType") as String?;
    val phone = user.getAny("phonenumber") as String?;
    val avatar = user.getAny("avatar") as String?;
    val levelName = vip.getAny("levelName") as String?;
    val isCert = user.getAny("isAutonym") as String?;
    val isDeposit = user.getAny("isDeposit") as String?;
    val isBanned = user.getAny("isBanned") as Number?;
    val withdrawAmounts = user.getAny("withdrawAmounts") as Number?;
    val depositAmounts = user.getAny("depositAmounts") as Number?;
    // This is null when the driver request resolved to null or its data is absent.
    val isVerify = driverRes?.getAny("data") as Boolean?;
    val levelId = vip.getAny("levelId") as Number?;
    val endTime = vip.getAny("endTime") as String?;
    // Only checkMemberExpire may fail. If getUserInfo, getDriverIsVerify or getUserVipInfo rejects,
    // the promise rejects and the stored user info is left unchanged.
    setAuthUserInfo(UserInfoState(userId, withdrawAmounts, depositAmounts, isBanned, userName, idCardRealName, nickName, userType, phone, avatar, levelName, levelId, endTime, isCert, isDeposit, isVerify, idCard, idCardDataFront, idCardDataBack, idCardDataHand));
  }
  );
}
/**
 * Asks the server for the driver deposit config with a GET and casts the result to a JSON object.
 */
fun getDepositConfig(): UTSPromise<UTSJSONObject> {
    return request("app/driver/deposit/config", "GET") as UTSPromise<UTSJSONObject>;
}
/**
 * Paths are compared exactly after the query is cut off, so entries need the leading slash:
 * "pages/order/list" would not match "/pages/order/list".
 */
val routerWhiteList: UTSArray<String> = utsArrayOf(
    "/pages/index/index",
    "/pages/order/list",
    "/pages/mine/index",
    "/pages/login/login", "/pages/login/forgetPassword", "/pages/webview/webview"
);
val loginUrl: String = "/pages/login/login";
/**
 * Returning true lets the navigation proceed, and returning false cancels it after a redirect to
 * the login page.
 */
val navigateToInterceptor = Interceptor(
    invoke = fun(opts: NavigateToOptions): Any {
        // Any query string is removed before the whitelist lookup, so "/pages/order/list?id=1"
        // still matches.
        if (routerWhiteList.includes(opts.url.substringBefore("?"))) {
            return true;
        }
        if (authState.token != "") {
            return true;
        }
        // The redirect passes through this same interceptor, but loginUrl is whitelisted, so it is
        // let through instead of redirecting again.
        uni_navigateTo(NavigateToOptions(
            url = loginUrl
        ));
        return false;
    }
);

/**
 * Uses the same whitelist and token rules as navigateTo, but redirects with navigateTo instead of
 * switchTab.
 */
val switchTabInterceptor = Interceptor(
    invoke = fun(opts: SwitchTabOptions): Any {
        if (routerWhiteList.includes(opts.url.substringBefore("?"))) {
            return true;
        }
        if (authState.token != "") {
            return true;
        }
        uni_navigateTo(NavigateToOptions(
            url = loginUrl
        ));
        return false;
     }
);
fun routerPermission() {
    addInterceptor("navigateTo", navigateToInterceptor);
    addInterceptor("switchTab", switchTabInterceptor);
}
fun removeRouterPermission() {
    removeInterceptor("navigateTo", null);
    removeInterceptor("switchTab", null);
}
/**
 * createLocalPush calls registerPushClickHandler on every socket message, so this flag keeps
 * onPushMessage from getting a new callback each time.
 */
var pushClickHandlerRegistered: Boolean = false;
fun registerPushClickHandler() {
    if (pushClickHandlerRegistered) {
         return;
    }

    pushClickHandlerRegistered = true;
    onPushMessage(
        fun(msg: OnPushMessageCallbackResult){
            // Only taps on a notification are handled here. Other push message types are ignored.
            if (msg.type == "click") {
                var targetPath: String;
                // A string payload is parsed as JSON and an object payload is read directly. For
                // example, '{"targetPath":"/pages/order/list"}' yields that path, while
                // '{"id":5}', non-string data or a parse error all fall back to
                // "/pages/message/index".
                try {
                    val msgData = msg.data;
                    if (UTSAndroid.`typeof`(msgData) === "string") {
                        val payload = JSON.parse<UTSJSONObject>(msgData as String);
                        val pathValue = payload?.get("targetPath");
                        if (pathValue != null && UTSAndroid.`typeof`(pathValue) === "string") {
                            targetPath = pathValue as String;
                        } else {
                            targetPath = "/pages/message/index";
                        }
                    } else if (UTSAndroid.`typeof`(msgData) === "object") {
                        val pathValue = (msgData as UTSJSONObject).get("targetPath");
                        if (pathValue != null && UTSAndroid.`typeof`(pathValue) === "string") {
                            targetPath = pathValue as String;
                        } else {
                            targetPath = "/pages/message/index";
                        }
                    } else {
                        targetPath = "/pages/message/index";
                    }
                } catch (e: Throwable) {
                    console.error("处理推送点击事件失败:", e);
                    targetPath = "/pages/message/index";
                }

                val pages = getCurrentPages();
                if (pages.length > 0) {
                    // Page routes carry no leading slash, which is why the cases below are written
                    // without one.
                    val currentRoute = pages[pages.length - 1].route;
                    // already on a message page: stay there
                    when (currentRoute) {
                        "pages/message/index",
                        "pages/message/list",
                        "pages/message/detail" -> return;
                    }
                }

                uni_navigateTo(NavigateToOptions(
                    url = targetPath
                ));
            }
        }
    );
}
var overallSocket: SocketTask? = null;
var isConnected: Boolean = false;
private val wsScheme: String = if (BASE_URL.startsWith("https://")) "wss://" else "ws://";
private val wsBaseUrl = BASE_URL.replace( 
    UTSRegExp("^https?:\\/\\/", ""),""
 ).replace( 
    UTSRegExp("\\/+$", ""),""
);
/**
 * This is in milliseconds, so a ping goes out every 30 seconds.
 */
val HEARTBEAT_INTERVAL: Number = 30000;
/**
 * A value of 0 means that no heartbeat interval is running.
 */
var heartbeatTimer: Number = 0;

/**
 * Any earlier interval is cleared first, so at most one heartbeat runs at a time. Each tick is
 * skipped while isConnected is false.
 */
fun startHeartbeat() {
    if (!numberEquals(heartbeatTimer, 0)) {
        clearInterval(heartbeatTimer);
    }
    heartbeatTimer = setInterval(fun(){
        if (!isConnected) {
            return
        }
        try {
            // This sends through the global sendSocketMessage call, not through overallSocket.
            sendSocketMessage(SendSocketMessageOptions(
                data = "ping"
            ));
        } catch (err: Throwable) {
            console.error("发送心跳失败:", err)
        }
    }, HEARTBEAT_INTERVAL);
}

fun stopHeartbeat() {
    if (!numberEquals(heartbeatTimer, 0)) {
        clearInterval(heartbeatTimer);
        // Resetting to 0 keeps a later startHeartbeat from clearing an interval id that has
        // already been cleared.
        heartbeatTimer = 0
    }
}
fun createLocalPush(payload: OnSocketMessageCallbackResult?) {
    // This runs before the null check, so the click handler is in place even when there is nothing
    // to show.
    registerPushClickHandler();
    if (payload == null) {
        return;
    }
    val authSetting = getAppAuthorizeSetting();
    // If notifications are not authorized, only an error toast is shown and no notification is
    // created.
    if (authSetting.notificationAuthorized != "authorized") {
        showToast(ShowToastOptions(
            icon = "error",
            title = "请在设置中开启通知权限"
        ));
        return;
    }
    // The title keeps its default unless the JSON holds a string "title". For example,
    // '{"title":"A","content":"B"}' gives A and B, while '{"title":5}' gives the default title and
    // empty content. Non-string data or a parse failure also gives empty content.
    var title = "新消息";
    var content = try {
        val msgData = payload.data;
        if (UTSAndroid.`typeof`(msgData) === "string") {
            val jsonData = JSON.parse<UTSJSONObject>(msgData as String);
            if (jsonData != null) {
                val titleValue = jsonData.get("title");
                val contentValue = jsonData.get("content");
                if (titleValue != null && UTSAndroid.`typeof`(titleValue) === "string") {
                    title = titleValue as String;
                }
                if (contentValue != null && UTSAndroid.`typeof`(contentValue) === "string") {
                    contentValue as String
                } else {
                    ""
                }
            } else {
                "";
            }
        } else {
            "";
        }
    } catch (err: Throwable) {
        console.error("解析推送消息失败:", err)
        "";
    };
    // The notification is scheduled with a delay of 1 and a "when" value 10 seconds ahead of now.
    createPushMessage(CreatePushMessageOptions(
        title = title,
        content = content,
        icon = "/static/logo.png",
        sound = "system",
        channelId = "channel-id",
        cover = true,
        delay = 1,
        `when` = Date.now() + 10000,
        payload = object : UTSJSONObject() {
            // targetPath is the key the click handler reads, so tapping this notification opens
            // the message index page.
            var targetPath = "/pages/message/index"
        },
        success = fun(res: CreatePushMessageSuccess) {
            console.log(("res: " + res));
            hideToast();
            showToast(ShowToastOptions(
                title = "创建本地通知消息成功"
            ));
        },
        fail = fun(err: UniError) {
            console.log(("fail :" + err));
            hideToast();
            showToast(ShowToastOptions(
                icon = "error",
                title = "创建本地通知消息失败"
            ));
        },
        complete = fun(info: Any?) {
            console.log(("complete :" + toString(info, 10)));
        }
    ));
}
/**
 * Connects the per-user message socket and wires its lifecycle handlers to the shared socket,
 * connection flag and heartbeat state.
 */
fun openSocket() {
    val userId = authState.userInfo?.get("userId");
    // The URL is scheme plus host path plus "/ws/message?userId=" plus the stored userId. It is
    // built before the guard below.
    val socketUrl = ((wsScheme + wsBaseUrl.replace(UTSRegExp("^https?:\\/\\/", ""),"").replace(UTSRegExp("\\/+$", ""),"")) + "/ws/message?userId=") + toString_number_nullable(userId, 10);
    // Returns without connecting when there is no token or a socket is already open or opening;
    // the socket is dropped when it closes or fails.
    if (authState.token == "" || isConnected || overallSocket != null) {
        return;
    }
    // isConnected stays false until onOpen fires, so while the socket is opening it is the
    // non-null overallSocket that stops a second call from connecting again.
    overallSocket = connectSocket(ConnectSocketOptions(
        url = socketUrl
    ));
    overallSocket?.onOpen(fun(res: Any?) {
        console.log("websocket已打开")
        isConnected = true;
        startHeartbeat();
    });
    // Clearing the socket lets a later openSocket call reconnect. Nothing in this file reconnects
    // automatically.
    overallSocket?.onClose(fun(res: Any) {
        console.log("websocket已关闭")
        isConnected = false;
        overallSocket = null;
        stopHeartbeat();
    } 
    );
    overallSocket?.onError { res ->
        console.log(res.errMsg);
        isConnected = false;
        overallSocket = null;
        stopHeartbeat();
    };
    // 当收到服务器发送的消息时，触发此事件
    overallSocket?.onMessage(fun(res: OnSocketMessageCallbackResult){
        // The error is caught here so that a bad message only gets logged and does not escape the
        // socket callback.
        try {
            createLocalPush(res);
        } catch (err: Throwable) {
            console.error("failed to handle websocket message:", err);
        }
    }
);
}
