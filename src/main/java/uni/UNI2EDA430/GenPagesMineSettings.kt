package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchFail
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesMineSettings : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    override fun `$render`(): Any? {
        return _cE("scroll-view", _uM("class" to "ux-flex1 ux-page-color"), _uA(
            _cE("view", _uM("class" to "ux-bg-white", "style" to _nS(_uM("margin-top" to "20rpx"))), _uA(
                _cE("view", _uM("class" to "ux-list-items", "hover-class" to "ux-tap", "onClick" to upPhoto), _uA(
                    _cE("image", _uM("src" to "/static/image/f4.png", "class" to "icon", "mode" to ""), null),
                    _cE("view", _uM("class" to "ux-list-body ux-border-b"), _uA(
                        _cE("text", _uM("class" to "ux-list-title-text ux-primary-text"), "头像")
                    )),
                    _cE("view", _uM("class" to "ux-row ux-align-items-center"), _uA(
                        _cE("image", _uM("src" to userInfo.avatar, "mode" to "aspectFill", "class" to "icon"), null, 8, _uA(
                            "src"
                        )),
                        _cE("text", _uM("class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601")),
                        /* ux-arrow-right */
                    ))
                ), 8, _uA(
                    "onClick"
                )),
                _cE("view", _uM("class" to "ux-list-items", "hover-class" to "ux-tap"), _uA(
                    _cE("image", _uM("src" to "/static/image/f5.png", "class" to "icon", "mode" to ""), null),
                    _cE("view", _uM("class" to "ux-list-body ux-border-b"), _uA(
                        _cE("view", _uM("class" to "ux-list-title"), _uA(
                            _cE("text", _uM("class" to "ux-list-title-text ux-list-one-line ux-primary-text"), "手机号码"),
                            _cE("text", _uM("class" to "ux-list-title-desc ux-color-grey2"), _tD(userInfo.phonenumber), 1)
                        ))
                    )),
                    _cE("text", _uM("class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601")),
                    /* ux-arrow-right */
                ))
            ), 4),
            _cE("view", _uM("class" to "ux-bg-white", "style" to _nS(_uM("margin-top" to "20rpx"))), _uA(
                _cE("view", _uM("class" to "ux-list-items", "hover-class" to "ux-tap", "onClick" to fun(){
                    go("/pages/login/forgetPassword");
                }
                ), _uA(
                    _cE("image", _uM("src" to "/static/image/Component 63@2x.png", "class" to "icon", "mode" to ""), null),
                    _cE("view", _uM("class" to "ux-list-body ux-border-b"), _uA(
                        _cE("text", _uM("class" to "ux-list-title-text ux-primary-text"), "修改密码")
                    )),
                    _cE("text", _uM("class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601")),
                    /* ux-arrow-right */
                ), 8, _uA(
                    "onClick"
                )),
                _cE("view", _uM("class" to "ux-list-items", "hover-class" to "ux-tap", "onClick" to fun(){
                    go("/pages/mine/bankCard");
                }
                ), _uA(
                    _cE("image", _uM("src" to "/static/image/f3.png", "class" to "icon", "mode" to ""), null),
                    _cE("view", _uM("class" to "ux-list-body ux-border-b"), _uA(
                        _cE("view", _uM("class" to "ux-list-title"), _uA(
                            _cE("text", _uM("class" to "ux-list-title-text ux-list-one-line ux-primary-text"), "银行卡")
                        ))
                    )),
                    _cE("text", _uM("class" to "ux-list-arrow-right ux-icons ux-color-grey3"), _tD("\ue601")),
                    /* ux-arrow-right */
                ), 8, _uA(
                    "onClick"
                ))
            ), 4),
            _cE("button", _uM("type" to "default", "class" to "xu-button exit", "onClick" to exit, "style" to _nS(_uM("margin-bottom" to "15rpx"))), " 退出登录 ", 12, _uA(
                "onClick"
            )),
            _cE("button", _uM("type" to "default", "class" to "xu-button cancel-account", "onClick" to cancelAccount), " 注销账号 ", 8, _uA(
                "onClick"
            ))
        ));
    }
    open var userInfo: UserInfoState by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("userInfo" to computed<UserInfoState>(fun(): UserInfoState {
            return authState.userInfo as UserInfoState;
        }
        ));
    }
    open var upPhoto = ::gen_upPhoto_fn
    open fun gen_upPhoto_fn() {
        uploadImages(1, _uA(
            "album",
            "camera"
        )).then(fun(res: UTSArray<UploadedImage>){
            var url: String = res[0].url;
            console.log(url);
            puteditinfo(_uO(
                "avatar" to url,
                "userName" to this.userInfo.userName
            )).then(fun(_res: UTSJSONObject){
                getUserInfStore();
                showToast(ShowToastOptions(title = "更新成功", icon = "none"));
            });
        });
    }
    open var go = ::gen_go_fn
    open fun gen_go_fn(url: String) {
        navigateTo(NavigateToOptions(url = url));
    }
    open var cancelAccount = ::gen_cancelAccount_fn
    open fun gen_cancelAccount_fn() {
        showModal(ShowModalOptions(title = "注销账号", content = "注销后账号数据将无法恢复，确定要注销吗？", cancelText = "取消", confirmText = "确定注销", confirmColor = "#FF6B35", success = fun(res: UniShowModalResult){
            if (res.confirm) {
                this.confirmCancelAccount();
            }
        }
        ));
    }
    open var confirmCancelAccount = ::gen_confirmCancelAccount_fn
    open fun gen_confirmCancelAccount_fn(): UTSPromise<Unit> {
        return wrapUTSPromise<Unit>(suspend {
            try {
                showLoading(ShowLoadingOptions(title = "正在注销...", mask = true));
                var resObj = await(writeOff());
                console.log(resObj);
                if (numberEquals(resObj.get("code"), 200)) {
                    hideLoading();
                    showToast(ShowToastOptions(title = "注销成功", icon = "success", duration = 2000));
                    closeSocket();
                    clearAuthState();
                    stopBackgroundLocationGlobal();
                    // Leave time for the success toast before returning to the login page
                    setTimeout(fun(){
                        reLaunch(ReLaunchOptions(url = "/pages/login/login", success = fun(result: AsyncApiSuccessResult){
                            console.log("跳转到登录页成功");
                        }
                        , fail = fun(err: ReLaunchFail){
                            console.error("跳转到登录页失败:", err);
                        }
                        ));
                    }
                    , 2000);
                } else {
                    hideLoading();
                    showToast(ShowToastOptions(title = "注销失败，请重试", icon = "none"));
                }
            } catch (e: Throwable) {
                hideLoading();
                console.error("注销账号失败:", e);
                showToast(ShowToastOptions(title = "注销失败，请重试", icon = "none"));
            }
        }
        );
    }
    open var exit = ::gen_exit_fn
    open fun gen_exit_fn() {
        showLoading(ShowLoadingOptions(title = "正在退出...", mask = true));
        closeSocket();
        clearAuthState();
        stopBackgroundLocationGlobal();
        setTimeout(fun(){
            reLaunch(ReLaunchOptions(url = "/pages/index/index", success = fun(result: AsyncApiSuccessResult){
                hideLoading();
                showToast(ShowToastOptions(title = "已退出登录", icon = "success"));
            }
            , fail = fun(err: ReLaunchFail){
                hideLoading();
                showToast(ShowToastOptions(title = "退出失败", icon = "none"));
            }
            ));
        }
        , 500);
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0,
                ), _uA(
                GenApp.styles
                ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("icon" to _pS(_uM("width" to "48rpx", "height" to "48rpx")), "cancel-account" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FF6B35", "lineHeight" to "96rpx", "bottom" to "186rpx")), "exit" to _pS(_uM("fontWeight" to "400", "fontSize" to "28rpx", "color" to "#F90000", "lineHeight" to "96rpx", "bottom" to "50rpx")), "xu-button" to _pS(_uM("width" to "750rpx", "height" to "96rpx", "backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to "0rpx", "borderTopRightRadius" to "0rpx", "borderBottomRightRadius" to "0rpx", "borderBottomLeftRadius" to "0rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "position" to "fixed")))
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys = UTSArray<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
