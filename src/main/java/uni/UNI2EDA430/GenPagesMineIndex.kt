package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout

/**
 * “我的” tab：头像、姓名、手机号、会员等级与到期时间、余额与保证金，以及各功能入口。
 * 显示时和点击顶部刷新行（ux-refresh-box）时用 getUserInfStore 刷新；未登录时引导去登录。
 */
open class GenPagesMineIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageShow(fun() {
            this.loadUserInfo()
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_ux_refresh_box = resolveEasyComponent("ux-refresh-box", GenUniModulesUnixUiComponentsUxRefreshBoxUxRefreshBoxClass)
        val _component_ux_circular_loading = resolveEasyComponent("ux-circular-loading", GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoadingClass)
        val user = _ctx.userInfo
        return _cE("scroll-view", _uM("class" to "ux-flex1 ux-page-color"), _uA(
            _cE("view", _uM("class" to "refresher", "onClick" to _ctx.onRefresh), _uA(
                _cV(_component_ux_refresh_box, _uM("status" to _ctx.refreshStatus, "labels" to _ctx.refreshLabels), null, 8, _uA(
                    "status",
                    "labels"
                ))
            ), 8, _uA(
                "onClick"
            )),
            _cE("view", _uM("class" to "top"), _uA(
                if (_ctx.isLogin() && user != null) {
                    _cE("view", _uM("key" to 0, "class" to "ux-row ux-align-items-center"), _uA(
                        _cE("image", _uM("class" to "avatar", "src" to (if (user.avatar == null || user.avatar == "") "/static/logo.png" else user.avatar), "mode" to "aspectFill"), null, 8, _uA(
                            "src"
                        )),
                        _cE("view", null, _uA(
                            _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                                _cE("text", _uM("class" to "name"), _tD(user.nickName ?: user.userName), 1),
                                if (_ctx.loading) {
                                    _cV(_component_ux_circular_loading, _uM("key" to 0, "size" to 30, "color" to "#FFFFFF"))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("text", _uM("class" to "phone"), _tD(user.phonenumber), 1),
                            _cE("text", _uM("class" to "vip"), _tD(_ctx.vipText()), 1)
                        ))
                    ))
                } else {
                    _cE("view", _uM("key" to 1, "class" to "ux-row ux-align-items-center", "onClick" to _ctx.goLogin), _uA(
                        _cE("image", _uM("class" to "avatar", "src" to "/static/logo.png", "mode" to "aspectFill")),
                        _cE("text", _uM("class" to "name"), "登录/注册")
                    ), 8, _uA(
                        "onClick"
                    ))
                },
                _cE("view", _uM("class" to "money ux-row ux-space-around", "onClick" to fun(){
                    _ctx.go("/pages/mine/balance")
                }), _uA(
                    _cE("view", _uM("class" to "ux-column ux-align-items-center"), _uA(
                        _cE("text", _uM("class" to "num"), _tD(user?.withdrawAmounts ?: 0), 1),
                        _cE("text", _uM("class" to "label"), "账户余额(元)")
                    )),
                    _cE("view", _uM("class" to "ux-column ux-align-items-center"), _uA(
                        _cE("text", _uM("class" to "num"), _tD(user?.depositAmounts ?: 0), 1),
                        _cE("text", _uM("class" to "label"), "保证金(元)")
                    ))
                ), 8, _uA(
                    "onClick"
                ))
            )),
            _cE("view", _uM("class" to "ux-bg-white menus"), _uA(
                _cE(Fragment, null, RenderHelpers.renderList(_ctx.menus, fun(item, index, __index, _cached): Any {
                    return _cE("view", _uM("key" to index, "class" to "ux-list-items", "hover-class" to "ux-tap", "onClick" to fun(){
                        _ctx.go(item["url"] as String)
                    }), _uA(
                        _cE("image", _uM("src" to item["icon"], "class" to "icon", "mode" to ""), null, 8, _uA(
                            "src"
                        )),
                        _cE("view", _uM("class" to "ux-list-body ux-border-b"), _uA(
                            _cE("text", _uM("class" to "ux-list-title-text ux-primary-text"), _tD(item["title"]), 1)
                        )),
                        _cE("text", _uM("class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601"))
                    ), 8, _uA(
                        "onClick"
                    ))
                }), 128)
            ))
        ))
    }
    open var userInfo: UserInfoState? by `$data`
    open var refreshing: Boolean by `$data`
    open var refreshStatus: Number by `$data`
    open var refreshLabels: UTSArray<String> by `$data`
    open var loading: Boolean by `$data`
    open var menus: UTSArray<UTSJSONObject> by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("userInfo" to computed<UserInfoState?>(fun(): UserInfoState? {
            return authState.userInfo
        }), "refreshing" to false, "refreshStatus" to 0, "refreshLabels" to _uA(
            "点击刷新",
            "继续下拉刷新",
            "松开手指开始刷新",
            "数据刷新中",
            "数据已刷新"
        ), "loading" to false, "menus" to _uA(
            _uO("title" to "实名认证", "icon" to "/static/image/f4.png", "url" to "/pages/mine/real-name"),
            _uO("title" to "我的余额", "icon" to "/static/image/1.png", "url" to "/pages/mine/balance"),
            _uO("title" to "银行卡", "icon" to "/static/image/f3.png", "url" to "/pages/mine/bankCard"),
            _uO("title" to "我的车辆", "icon" to "/static/image/2.png", "url" to "/pages/car/list"),
            _uO("title" to "会员中心", "icon" to "/static/image/3.png", "url" to "/pages/mine/vip"),
            _uO("title" to "设置", "icon" to "/static/image/f5.png", "url" to "/pages/mine/settings"),
            _uO("title" to "关于我们", "icon" to "/static/image/Frame@2x.png", "url" to "/pages/mine/about"),
            _uO("title" to "定位日志", "icon" to "/static/image/Frame@2x(1).png", "url" to "/pages/debug/index")
        ))
    }
    open var isLogin = ::gen_isLogin_fn
    open fun gen_isLogin_fn(): Boolean {
        return authState.token != ""
    }
    open var vipText = ::gen_vipText_fn
    open fun gen_vipText_fn(): String {
        val user = this.userInfo
        if (user?.levelName == null || user.levelName == "") {
            return "普通用户"
        }
        return user.levelName + (if (user.endTime != null && user.endTime != "") "  到期：" + user.endTime else "")
    }
    open var loadUserInfo = ::gen_loadUserInfo_fn
    open fun gen_loadUserInfo_fn() {
        if (!this.isLogin()) {
            return
        }
        this.loading = true
        getUserInfStore().`catch`(fun(err: Any?) {
            console.error("刷新用户信息失败:", err)
        }).`finally`(fun() {
            this.loading = false
        })
    }
    open var onRefresh = ::gen_onRefresh_fn
    open fun gen_onRefresh_fn() {
        // 刷新行：文字界面上用点击代替下拉
        if (this.refreshing) {
            return
        }
        this.refreshing = true
        this.refreshStatus = 3
        val done = fun() {
            this.refreshStatus = 4
            setTimeout(fun() {
                this.refreshing = false
                this.refreshStatus = 0
            }, 500)
        }
        if (!this.isLogin()) {
            done()
            return
        }
        getUserInfStore().then(fun(_: Unit) {
            done()
        }).`catch`(fun(err: Any?) {
            console.error("刷新用户信息失败:", err)
            done()
        })
    }
    open var goLogin = ::gen_goLogin_fn
    open fun gen_goLogin_fn() {
        navigateTo(NavigateToOptions(url = "/pages/login/login"))
    }
    open var go = ::gen_go_fn
    open fun gen_go_fn(url: String) {
        if (!this.isLogin()) {
            this.goLogin()
            return
        }
        navigateTo(NavigateToOptions(url = url))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("top" to _pS(_uM("paddingTop" to "120rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx", "backgroundColor" to "#1C82F5")), "avatar" to _pS(_uM("width" to "120rpx", "height" to "120rpx", "borderTopLeftRadius" to "60rpx", "borderTopRightRadius" to "60rpx", "borderBottomRightRadius" to "60rpx", "borderBottomLeftRadius" to "60rpx", "marginRight" to "24rpx", "backgroundColor" to "#FFFFFF")), "name" to _pS(_uM("fontWeight" to "bold", "fontSize" to "36rpx", "color" to "#FFFFFF", "marginRight" to "12rpx")), "phone" to _pS(_uM("fontSize" to "26rpx", "color" to "#FFFFFF", "marginTop" to "8rpx")), "vip" to _pS(_uM("fontSize" to "22rpx", "color" to "#FFE7A8", "marginTop" to "8rpx")), "money" to _pS(_uM("marginTop" to "40rpx", "paddingTop" to "24rpx", "paddingBottom" to "24rpx", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx")), "num" to _pS(_uM("fontWeight" to "bold", "fontSize" to "40rpx", "color" to "#111111")), "label" to _pS(_uM("fontSize" to "24rpx", "color" to "#949494", "marginTop" to "8rpx")), "menus" to _pS(_uM("marginTop" to "20rpx")), "refresher" to _pS(_uM("backgroundColor" to "#1C82F5")), "icon" to _pS(_uM("width" to "44rpx", "height" to "44rpx", "marginRight" to "20rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
