/*
 * Builds the app's routing table and global configuration for the uni-app x framework, then
 * exposes two small helpers. definePageRoutes appends one UniPageRoute per page to the shared
 * __uniRoutes list, pairing each path with its generated page class, a UniPageMeta flag and a
 * style map. defineAppConfig fills the shared __uniConfig object, including the entry page, the
 * global style and the tab bar. Only after those fields are assigned does it set ready to true.
 * getApp and toBoolean are standalone helpers with no dependence on the config.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.framework.UniPageMeta
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.getUniApp
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Declared lateinit with no assignment in this file, so reading either before some other code sets
 * it throws UninitializedPropertyAccessException.
 */
lateinit var __uniTabBar: Map<String, Any>
lateinit var __uniLaunchPage: Map<String, Any>
/**
 * Each page's path is its key in the routing table, and style keys given here sit alongside the
 * global style set in defineAppConfig. Pages with navigationStyle custom draw their own header, so
 * most of them set no title.
 */
fun definePageRoutes() {
// The index page is the only route registered with UniPageMeta(true); every other call passes
// false. It is also the entry page and the first tab in defineAppConfig.
__uniRoutes.push(UniPageRoute("pages/index/index", GenPagesIndexIndexClass, UniPageMeta(true), _uM("navigationStyle" to "custom", "navigationBarBackgroundColor" to "transparent")))
__uniRoutes.push(UniPageRoute("uni_modules/uni-upgrade-center-app/pages/uni-app-x/upgrade-popup", GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopupClass, UniPageMeta(false), _uM()))
__uniRoutes.push(UniPageRoute("pages/login/login", GenPagesLoginLoginClass, UniPageMeta(false), _uM("navigationStyle" to "custom")))
__uniRoutes.push(UniPageRoute("pages/webview/webview", GenPagesWebviewWebviewClass, UniPageMeta(false), _uM("navigationBarTitleText" to "")))
__uniRoutes.push(UniPageRoute("pages/login/forgetPassword", GenPagesLoginForgetPasswordClass, UniPageMeta(false), _uM("navigationBarTitleText" to "设置密码", "navigationBarBackgroundColor" to "#FFFFFF")))
__uniRoutes.push(UniPageRoute("pages/privacy/privacy", GenPagesPrivacyPrivacyClass, UniPageMeta(false), _uM("navigationBarTitleText" to "")))
__uniRoutes.push(UniPageRoute("pages/mine/index", GenPagesMineIndexClass, UniPageMeta(false), _uM("navigationStyle" to "custom")))
__uniRoutes.push(UniPageRoute("pages/mine/settings", GenPagesMineSettingsClass, UniPageMeta(false), _uM("navigationBarTitleText" to "设置", "navigationBarBackgroundColor" to "#FFFFFF")))
__uniRoutes.push(UniPageRoute("pages/index/update", GenPagesIndexUpdateClass, UniPageMeta(false), _uM("navigationBarTitleText" to "应用更新", "navigationBarBackgroundColor" to "#FFFFFF")))
__uniRoutes.push(UniPageRoute("pages/settings/platform", GenPagesSettingsPlatformClass, UniPageMeta(false), _uM("navigationBarTitleText" to "平台规则", "navigationBarBackgroundColor" to "#FFFFFF", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/settings/agreement", GenPagesSettingsAgreementClass, UniPageMeta(false), _uM("navigationBarTitleText" to "用户协议", "navigationBarBackgroundColor" to "#FFFFFF", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/index/privacy", GenPagesIndexPrivacyClass, UniPageMeta(false), _uM("navigationBarTitleText" to "隐私政策测试页面")))
__uniRoutes.push(UniPageRoute("pages/index/http", GenPagesIndexHttpClass, UniPageMeta(false), _uM("navigationBarTitleText" to "http")))
__uniRoutes.push(UniPageRoute("pages/message/index", GenPagesMessageIndexClass, UniPageMeta(false), _uM("navigationStyle" to "custom")))
__uniRoutes.push(UniPageRoute("pages/message/list", GenPagesMessageListClass, UniPageMeta(false), _uM("navigationBarTitleText" to "通知列表", "navigationBarBackgroundColor" to "#FFFFFF", "backgroundColorContent" to "#333")))
__uniRoutes.push(UniPageRoute("pages/message/detail", GenPagesMessageDetailClass, UniPageMeta(false), _uM("navigationBarTitleText" to "消息详情", "navigationBarBackgroundColor" to "#fff", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/order/list", GenPagesOrderListClass, UniPageMeta(false), _uM("navigationStyle" to "custom")))
__uniRoutes.push(UniPageRoute("pages/mine/bankCard", GenPagesMineBankCardClass, UniPageMeta(false), _uM("navigationBarTitleText" to "银行卡", "navigationBarBackgroundColor" to "#FFFFFF")))
__uniRoutes.push(UniPageRoute("pages/mine/addBank", GenPagesMineAddBankClass, UniPageMeta(false), _uM("navigationBarTitleText" to "绑定银行卡", "navigationBarBackgroundColor" to "#FFFFFF", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/mine/vip", GenPagesMineVipClass, UniPageMeta(false), _uM("navigationStyle" to "custom")))
__uniRoutes.push(UniPageRoute("pages/mine/real-name", GenPagesMineRealNameClass, UniPageMeta(false), _uM("navigationBarTitleText" to "实名认证", "navigationBarBackgroundColor" to "#FFFFFF", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/mine/balance", GenPagesMineBalanceClass, UniPageMeta(false), _uM("navigationBarTitleText" to "我的余额", "navigationBarBackgroundColor" to "#1C82F5", "navigationBarTextStyle" to "white", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/mine/withdrawal", GenPagesMineWithdrawalClass, UniPageMeta(false), _uM("navigationBarTitleText" to "提现", "navigationBarBackgroundColor" to "#fff", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/mine/pay-margin", GenPagesMinePayMarginClass, UniPageMeta(false), _uM("navigationBarTitleText" to "缴纳保证金", "navigationBarBackgroundColor" to "#FFFFFF", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/mine/about", GenPagesMineAboutClass, UniPageMeta(false), _uM("navigationBarTitleText" to "关于我们", "navigationBarBackgroundColor" to "#FFFFFF", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/car/list", GenPagesCarListClass, UniPageMeta(false), _uM("navigationBarTitleText" to "车辆列表", "navigationBarBackgroundColor" to "#fff", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/order/upload", GenPagesOrderUploadClass, UniPageMeta(false), _uM("navigationBarTitleText" to "", "navigationBarBackgroundColor" to "#fff", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/car/add", GenPagesCarAddClass, UniPageMeta(false), _uM("navigationBarTitleText" to "车辆认证", "navigationBarBackgroundColor" to "#fff", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/mine/upload-invoice", GenPagesMineUploadInvoiceClass, UniPageMeta(false), _uM("navigationBarTitleText" to "上传发票", "navigationBarBackgroundColor" to "#1C82F5", "navigationBarTextStyle" to "white", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/debug/index", GenPagesDebugIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "日志", "navigationBarBackgroundColor" to "#fff", "backgroundColorContent" to "#F8F8F8")))
__uniRoutes.push(UniPageRoute("pages/order/details", GenPagesOrderDetailsClass, UniPageMeta(false), _uM("navigationStyle" to "custom")))
// This module page uses a custom navigation style, sets its title to a single space and passes
// disableSwipeBack as a Boolean, unlike the other maps, which hold only strings.
__uniRoutes.push(UniPageRoute("uni_modules/uni-openLocation/pages/openLocation/openLocation", GenUniModulesUniOpenLocationPagesOpenLocationOpenLocationClass, UniPageMeta(false), _uM("disableSwipeBack" to false, "navigationBarTitleText" to " ", "navigationStyle" to "custom")))
}
/**
 * The order matters: getTabBarConfig must be assigned before it is invoked to fill tabBar, and
 * ready is set last, after every other field.
 */
fun defineAppConfig() {
// Uses a leading slash, while the route paths registered above and the tab pagePath values are
// written without one.
__uniConfig.entryPagePath = "/pages/index/index"
__uniConfig.globalStyle = _uM("navigationBarTextStyle" to "black", "navigationBarTitleText" to "示例应用", "navigationBarBackgroundColor" to "#F8F8F8", "backgroundColor" to "#FFFFFF")
// Declared as returning a nullable map, but this version always returns a non-null map with three
// tabs. Their pagePath values (index, order list, mine index) all match routes registered in
// definePageRoutes.
__uniConfig.getTabBarConfig = fun(): Map<String, Any>? {
    return _uM("color" to "#949494", "selectedColor" to "#1C82F5", "borderStyle" to "#F8F8F8", "backgroundColor" to "#FFFFFF", "list" to _uA(
        _uM("pagePath" to "pages/index/index", "iconPath" to "/static/image/2.png", "selectedIconPath" to "/static/image/Frame@2x.png", "text" to "首页"),
        _uM("pagePath" to "pages/order/list", "iconPath" to "/static/image/Frame@2x(1).png", "selectedIconPath" to "/static/image/1.png", "text" to "订单"),
        _uM("pagePath" to "pages/mine/index", "iconPath" to "/static/image/Frame@2x(2).png", "selectedIconPath" to "/static/image/3.png", "text" to "我的")
    ))
}
// Invokes the function once, so tabBar holds a snapshot of its result at this point.
__uniConfig.tabBar = __uniConfig.getTabBarConfig()
__uniConfig.conditionUrl = ""
__uniConfig.uniIdRouter = _uM()
// Set only after the entry path, styles, tab bar and router fields above have been assigned.
__uniConfig.ready = true
}
/**
 * Casts the framework's app instance to GenUniApp. If getUniApp returns any other type, the
 * unchecked cast throws ClassCastException.
 */
fun getApp(): GenUniApp {
    return getUniApp() as GenUniApp
}
/**
 * Tests only for null, not for truthiness, so any non-null value yields true. For example,
 * toBoolean(0) and toBoolean(false) both return true, while toBoolean(null) returns false.
 */
fun toBoolean(value: Any?): Boolean {
    return value != null
}
