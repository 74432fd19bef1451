// Stand-in for the uni-app x runtime: option and failure classes of the router APIs and the
// app's launch/show options.
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uts.UTSJSONObject

open class NavigateToOptions(var url: String, var events: Any? = null, var animationType: String? = null, var animationDuration: Number? = null,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((NavigateToFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class RedirectToOptions(var url: String,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((RedirectToFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class ReLaunchOptions(var url: String,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((ReLaunchFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class SwitchTabOptions(var url: String,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((SwitchTabFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class NavigateBackOptions(var delta: Number? = null, var animationType: String? = null, var animationDuration: Number? = null,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((NavigateBackFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class OpenDialogPageOptions(var url: String, var animationType: String? = null, var disableEscBack: Boolean? = null, var parentPage: UniPage? = null,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((OpenDialogPageFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class CloseDialogPageOptions(var dialogPage: UniPage? = null, var animationType: String? = null,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((CloseDialogPageFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class SetNavigationBarTitleOptions(var title: String,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)

/** Router failures: errCode 4 = page not found, 1 = other. */
open class NavigateToFail(errCode: Number = 4, errMsg: String = "") : RouterFail("uni-navigateTo", errCode, errMsg)
open class RedirectToFail(errCode: Number = 4, errMsg: String = "") : RouterFail("uni-redirectTo", errCode, errMsg)
open class ReLaunchFail(errCode: Number = 4, errMsg: String = "") : RouterFail("uni-reLaunch", errCode, errMsg)
open class SwitchTabFail(errCode: Number = 4, errMsg: String = "") : RouterFail("uni-switchTab", errCode, errMsg)
open class NavigateBackFail(errCode: Number = 4, errMsg: String = "") : RouterFail("uni-navigateBack", errCode, errMsg)
open class OpenDialogPageFail(errCode: Number = 4, errMsg: String = "") : RouterFail("uni-openDialogPage", errCode, errMsg)
open class CloseDialogPageFail(errCode: Number = 4, errMsg: String = "") : RouterFail("uni-closeDialogPage", errCode, errMsg)
open class RouterFail(subject: String, code: Number, msg: String) : UniError(subject, code, msg)

/** What the app's onLaunch / onAppShow hooks receive. */
open class OnLaunchOptions(var path: String = "", var query: UTSJSONObject = UTSJSONObject(), var appScheme: String? = null,
                           var appLink: String? = null, var referrerInfo: Any? = null)
open class OnShowOptions(var path: String = "", var query: UTSJSONObject = UTSJSONObject(), var appScheme: String? = null,
                         var appLink: String? = null, var referrerInfo: Any? = null)
