/*
 * Drives the app through message lists and pushed notifications, the router's login guard, the
 * agreement web views, the privacy dialog that gates location, and the update and info pages. Most
 * tests log in, dismiss the popup that follows, move around by page paths and visible texts, and
 * check the rendered screen text. Some tests set system properties before the app acts: location,
 * location permission or notification permission.
 */
package uni.UNI2EDA430

import backend.BackendServer
import io.dcloud.uniapp.extapi.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Messages, notifications, the router guard, the web view, the privacy dialog, update and the remaining pages. */
class MessagesAndGuardJobsTest : AppTest() {
    /** Submits a bank card through its page: the server pushes "银行卡已提交". */
    private fun addBankCard() {
        // Every field and both photo slots are filled before 确定. The 500 ms wait gives the
        // submission and its pushed message time to land before the caller checks the
        // notification.
        open("/pages/mine/addBank")
        input("请输入卡号", "6222020200112233445"); input("持卡人姓名", "张三")
        tap("卡类型"); tap("中国工商银行"); input("银行支行", "西湖支行")
        tap("银行卡正面"); tap("银行卡反面"); tap("确定"); exec("wait 500")
    }

    @Test fun messageIndexListAndDetail() {
        login(); exec("cancel")
        open("/pages/message/index"); shows("系统通知 实名、车辆、银行卡、提现等审核结果 1条未读", "订单消息 报价、派单等订单动态 1条未读")
        tap("系统通知")
        // The unread rule update must come before the read welcome message. `in 0 until` also
        // fails when the rule update is missing, because indexOf then gives -1.
        assertTrue(screen.indexOf("平台规则更新 未读") in 0 until screen.indexOf("欢迎使用拖车救援司机端 已读"))
        tap("平台规则更新"); shows("/pages/message/detail", "保证金最低金额调整为 500 元。")
        exec("back"); shows("平台规则更新 已读")
        // After reading the only unread system message, its row should end right after the
        // description with no unread count. Order messages keep their count.
        exec("back"); shows("系统通知 实名、车辆、银行卡、提现等审核结果\"", "订单消息 报价、派单等订单动态 1条未读")
    }

    @Test fun pushedMessageBecomesNotificationWithHeartbeat() {
        login(agreePrivacy = true); exec("cancel")
        addBankCard(); shows("notification 1: 银行卡已提交 / 尾号 3445 的银行卡已提交，请等待审核。")
        exec("wait 30500")   // one heartbeat period: the server hears "ping" and the app shows nothing new
        assertTrue(BackendServer.heartbeats >= 1); assertEquals(1, Host.notifications.size)
        // Two are unread: the rule update present at login plus the bank-card message.
        exec("click 1"); shows("== /pages/message/index", "系统通知 实名、车辆、银行卡、提现等审核结果 2条未读")
    }

    @Test fun notificationClickOnMessagePageAndPermissionOff() {
        login(agreePrivacy = true); exec("cancel"); addBankCard()
        open("/pages/message/list?msgCategory=1"); exec("click 1"); shows("== /pages/message/list")
        // Clicking the notification while a message list is on top pushes no extra page, so one
        // back leaves the message pages.
        exec("back"); assertFalse(screen.contains("== /pages/message/"))
        System.setProperty("app.notificationAuthorized", "denied")
        // With permission denied, the approval messages bring a toast instead of notifications.
        // The count stays at the card's one.
        BackendServer.approveAll(); exec("wait 500")
        shows("toast: 请在设置中开启通知权限"); assertEquals(1, Host.notifications.size)
    }

    @Test fun routerGuard() {
        open("/pages/message/index"); shows("== /pages/login/login")
        open("/pages/index/update"); shows("== /pages/login/login")
        open("/pages/order/list"); shows("== /pages/order/list", "[订单]")
        open("/pages/mine/index"); shows("== /pages/mine/index", "[我的]")
        open("/pages/login/login"); tap("密码登录"); tap("忘记密码"); shows("== /pages/login/forgetPassword")
    }

    @Test fun webViewShowsAgreements() {
        open("/pages/login/login"); tap("《用户协议》"); shows("== /pages/webview/webview · 用户协议", "拖车救援 APP 用户协议")
        exec("back"); tap("《隐私政策》"); shows("== /pages/webview/webview · 隐私政策", "拖车救援 APP 隐私政策")
        login(); exec("cancel")
        open("/pages/mine/vip"); tap("立即开通")
        // Picks the last tappable element with that text, because after 立即开通 more than one such
        // link is on screen.
        exec("tap ${Regex("""\[(\d+)] text \{click} "《会员服务协议》"""").findAll(screen).last().groupValues[1]}")
        shows("== /pages/webview/webview · 会员服务协议", "拖车救援 APP 会员服务协议")
    }

    @Test fun privacyDialogGatesLocation() {
        System.setProperty("app.location", "30.2741,120.1551")
        shows("== dialog /pages/privacy/privacy")
        tap("不同意"); shows("toast: 未同意《隐私政策》，无法使用定位功能")
        // Declining does not stick. After login and a 3 s wait the dialog is back and the city is
        // still unresolved.
        login(); exec("cancel"); exec("wait 3000"); shows("定位中 ▼", "== dialog /pages/privacy/privacy")
        tap("\"同意\""); exec("wait 500"); shows("杭州市 ▼")
    }

    @Test fun deniedLocationLeadsToSettings() {
        System.setProperty("app.locationAuthorized", "denied")
        // With location permission denied, agreeing leads to a settings modal and the city stays
        // at 定位中.
        tap("\"同意\""); shows("modal: 定位权限已经被拒绝，请前往设置中开启   [ok: 前往设置]", "定位中 ▼")
        exec("ok"); shows("log: [settings] app permission settings opened")
    }

    @Test fun updateAndInfoPages() {
        login(); exec("cancel")
        open("/pages/index/update"); shows("当前版本号：100")
        tap("检查更新"); shows("modal: 发现新版本 v200")
        exec("cancel"); shows("用户取消更新")
        open("/pages/settings/platform"); shows("平台规则", "1.接单资格：司机须完成实名认证与车辆认证")
        open("/pages/index/privacy"); shows("隐私政策测试页面", "1.信息收集")
        open("/pages/index/http"); shows("共 2 个插件", "拖车导航助手", "照片水印（付费）")
    }
}
