// Stand-in for the third-party uni_module uni-upgrade-center-app: its upgrade popup page
// (route uni_modules/uni-upgrade-center-app/pages/uni-app-x/upgrade-popup?data=<UniUpgradeCenterResult JSON>).
// Shows title, version and contents; downloads the package with progress through uni.downloadFile and
// installs it through uni.installApk; a mandatory update has no close. The page's setup joins the
// app's Action / Ref / ShowCallback classes, which call the companion's gen_* functions.
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.installApk as uni_installApk
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Parses the page's JSON option into UniUpgradeCenterResult and copies it into the page's Refs.
 * The action button chooses its path by URL: a link ending in .apk first tries the enabled stores,
 * highest priority first, and downloads only if none opens; any other link is opened directly. The
 * setup methods pass the same Ref objects to every action, so all of them read and write one
 * shared state. Download success or failure resets the flags; closing clears them and navigates
 * back only when the page on top has this route. A malformed data string gives an empty result,
 * which show rejects before closing the popup.
 */
open class StoreListItem(
    @JsonNotNull open var enable: Boolean,
    @JsonNotNull open var name: String,
    @JsonNotNull open var scheme: String,
    @JsonNotNull open var priority: Number
) : UTSObject()

open class UniUpgradeCenterResult(
    open var title: String? = null,
    open var contents: String? = null,
    open var url: String? = null,
    open var version: String? = null,
    open var isMandatory: Boolean? = null,
    open var platform: UTSArray<String>? = null,
    open var storeList: UTSArray<StoreListItem>? = null
) : UTSObject()

open class GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            this.show(upgradeResultOf(options["data"] ?: ""))
        }, __ins)
        // The back key takes the close button's way: refused when mandatory, a running download asks first.
        onBackPress(fun(_: Any?): Boolean? {
            this.closeUpdate()
            return true
        }, __ins)
    }
    // setup: the popup's state, shared by reference with the actions below
    val title: Ref<String?> = ref(null)
    val url: Ref<String> = ref("")
    val contents: Ref<String> = ref("")
    val is_mandatory: Ref<Boolean> = ref(false)
    val platform: Ref<UTSArray<String>> = ref(UTSArray())
    val version: Ref<String> = ref("")
    val store_list: Ref<UTSArray<StoreListItem>> = ref(UTSArray())
    val downloadSuccess: Ref<Boolean> = ref(false)
    val downloading: Ref<Boolean> = ref(false)
    val downLoadPercent: Ref<Number> = ref(0)
    val downloadedSize: Ref<Number> = ref(0)
    val packageFileSize: Ref<Number> = ref(0)
    val tempFilePath: Ref<String> = ref("")
    val installing: Ref<Boolean> = ref(false)
    val installed: Ref<Boolean> = ref(false)
    val downLoadBtnText: Ref<String> = ref(DOWNLOAD_TEXT)
    val downloadTask = ObjectRef<DownloadTask?>()
    val openSchemePromise = ObjectRef<UTSPromise<Boolean>?>()
    // A non-mandatory update may be left; its progress is also told by toasts, the notification stand-in.
    val needNotificationProgress: ComputedRef<Boolean> = computed(fun(): Boolean {
        return !this.is_mandatory.value
    })
    // No app store runs on this host: http(s) links open in the web view page, other schemes cannot open.
    val openSchema: (url: String) -> UTSPromise<Boolean> = fun(link: String): UTSPromise<Boolean> {
        return UTSPromise<Boolean>(fun(resolve, reject) {
            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                console.log("upgrade-popup: no app can open " + link)
                resolve(false)
                return
            }
            uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?url=" + encodeURIComponent(link), success = { _ -> resolve(true) }, fail = { _ -> resolve(false) }))
        })
    }
    fun getCurrentDialogPage(): UniPage = GetCurrentDialogPageAction()
    fun closePopup() = ClosePopupAction(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, tempFilePath, installing, installed, ::getCurrentDialogPage)()
    fun askAbortDownload() = AskAbortDownloadAction(downloadTask, needNotificationProgress, ::closePopup)()
    fun closeUpdate() = CloseUpdateAction(downloading, needNotificationProgress, ::askAbortDownload, ::closePopup)()
    fun installPackage() = InstallPackageAction(installing, tempFilePath, is_mandatory, installed)()
    fun downLoadComplete() = DownLoadCompleteAction(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downloadTask, needNotificationProgress, ::installPackage, is_mandatory)()
    fun downloadFail() = DownloadFailAction(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downLoadBtnText, downloadTask, needNotificationProgress)()
    fun downloadPackage() = DownloadPackageAction(downloadTask, url, downloading, needNotificationProgress, ::closePopup, tempFilePath, ::downLoadComplete, ::downloadFail, downLoadPercent, downloadedSize, packageFileSize, downloadSuccess, ::askAbortDownload)()
    fun checkStoreScheme(): UTSPromise<Boolean> = CheckStoreSchemeAction(store_list, openSchemePromise, openSchema)()
    fun updateApp() = UpdateAppRef(::checkStoreScheme, ::downloadPackage, openSchemePromise)()
    fun jumpToAppStore() = JumpToAppStoreRef(openSchema, url)()
    fun show(result: UniUpgradeCenterResult) = ShowCallback(_uA("version", "url", "contents"), ::closePopup, title, url, contents, is_mandatory, platform, version, store_list)(result)
    open var update = ::gen_update_fn
    open fun gen_update_fn() {
        if (this.url.value.lowercase().endsWith(".apk")) this.updateApp() else this.jumpToAppStore()
    }
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("view", _uM("class" to "upgrade-popup"), _uA(
            _cE("text", _uM("class" to "upgrade-title"), _tD(_ctx.title.value ?: "发现新版本"), 1),
            _cE("text", _uM("class" to "upgrade-version"), "v" + _tD(_ctx.version.value), 1),
            _cE("text", _uM("class" to "upgrade-contents"), _tD(_ctx.contents.value), 1),
            if (_ctx.downloading.value) {
                _cE("text", _uM("key" to 0, "class" to "upgrade-progress"), "下载中 " + _tD(_ctx.downLoadPercent.value) + "%  " + sizeText(_ctx.downloadedSize.value) + "/" + sizeText(_ctx.packageFileSize.value), 1)
            } else if (_ctx.installed.value) {
                _cE("text", _uM("key" to 1, "class" to "upgrade-progress"), "安装完成，请重启应用")
            } else if (_ctx.downloadSuccess.value) {
                _cE("text", _uM("key" to 2, "class" to "upgrade-button", "onClick" to _ctx::installPackage), if (_ctx.installing.value) "正在安装..." else "安装新版本", 9, _uA("onClick"))
            } else {
                _cE("text", _uM("key" to 3, "class" to "upgrade-button", "onClick" to _ctx.update), _tD(_ctx.downLoadBtnText.value), 9, _uA("onClick"))
            },
            if (!_ctx.is_mandatory.value) {
                _cE("text", _uM("key" to 4, "class" to "upgrade-close", "onClick" to _ctx::closeUpdate), "关闭", 8, _uA("onClick"))
            } else {
                _cC("v-if", true)
            }
        ))
    }
    companion object {
        const val ROUTE = "uni_modules/uni-upgrade-center-app/pages/uni-app-x/upgrade-popup"
        const val DOWNLOAD_TEXT = "立即下载更新"
        fun sizeText(bytes: Number): String = String.format("%.1fMB", bytes.toDouble() / 1048576)
        private fun call(f: KFunction<*>): Any? = (f as () -> Any?)()
        private fun toast(title: String) = uni_showToast(ShowToastOptions(title = title, icon = "none"))
        // The popup's data: the JSON of the `data` option (keys as UniUpgradeCenterResult names them).
        fun upgradeResultOf(text: String): UniUpgradeCenterResult {
            val j = (try { JSON.parse(text) } catch (e: Throwable) { null }) as? UTSJSONObject ?: UTSJSONObject()
            val stores = UTSArray<StoreListItem>()
            for (s in (j["storeList"] as? UTSArray<*>) ?: listOf<Any?>()) {
                if (s is UTSJSONObject) stores.add(StoreListItem(s["enable"] != false, s.getString("name") ?: "", s.getString("scheme") ?: "", s.getNumber("priority") ?: 0))
            }
            return UniUpgradeCenterResult(j.getString("title"), j.getString("contents"), j.getString("url"), j.getString("version"), j["isMandatory"] == true, UTSArray((j["platform"] as? UTSArray<*>)?.map { it.toString() } ?: listOf()), stores)
        }
        // The page the user sees: the top page's last dialog page, else the top page.
        fun gen_getCurrentDialogPage_fn(): UniPage {
            val pages = getCurrentPages()
            val top = pages[pages.size - 1]
            return top.dialogPages.lastOrNull() ?: top
        }
        fun `setup$lambda$28$gen_show_fn`(requiredKey: UTSArray<String>, closePopup: KFunction<Unit>, title: Ref<String?>, url: Ref<String>, contents: Ref<String>, isMandatory: Ref<Boolean>, platform: Ref<UTSArray<String>>, version: Ref<String>, storeList: Ref<UTSArray<StoreListItem>>, result: UniUpgradeCenterResult) {
            for (key in requiredKey) {
                if (result[key] == null) {
                    console.error("upgrade-popup: missing " + key)
                    call(closePopup)
                    return
                }
            }
            title.value = result.title
            url.value = result.url ?: ""
            contents.value = result.contents ?: ""
            version.value = result.version ?: ""
            isMandatory.value = result.isMandatory == true
            platform.value = result.platform ?: UTSArray()
            storeList.value = UTSArray((result.storeList ?: UTSArray()).filter { it.enable }.sortedByDescending { it.priority.toDouble() })
        }
        // Tries the enabled stores in priority order; resolves true once one opens. The pending check is
        // kept in openSchemePromise so a second tap waits for the same answer.
        fun gen_checkStoreScheme_fn(store_list: Ref<UTSArray<StoreListItem>>, openSchemePromise: ObjectRef<UTSPromise<Boolean>?>, openSchema: (data: String) -> UTSPromise<Boolean>): UTSPromise<Boolean> {
            val pending = openSchemePromise.element
            if (pending != null) {
                return pending
            }
            val stores = store_list.value
            val p = UTSPromise<Boolean>(fun(resolve, reject) {
                fun tryAt(i: Int) {
                    if (i >= stores.size) {
                        resolve(false)
                        return
                    }
                    openSchema(stores[i].scheme).then(fun(opened: Boolean) {
                        if (opened) resolve(true) else tryAt(i + 1)
                    }, fun(err: Any?) {
                        tryAt(i + 1)
                    })
                }
                tryAt(0)
            }).then(fun(opened: Boolean): Boolean {
                openSchemePromise.element = null
                return opened
            })
            openSchemePromise.element = p
            return p
        }
        fun `setup$lambda$28$gen_updateApp_fn`(checkStoreScheme: KFunction<UTSPromise<Boolean>>, downloadPackage: KFunction<Unit>, openSchemePromise: ObjectRef<UTSPromise<Boolean>?>) {
            if (openSchemePromise.element != null) {
                return
            }
            (call(checkStoreScheme) as UTSPromise<Boolean>).then(fun(opened: Boolean) {
                if (!opened) call(downloadPackage)
            })
        }
        fun `setup$lambda$28$gen_jumpToAppStore_fn`(openSchema: (url: String) -> UTSPromise<Boolean>, url: Ref<String>) {
            openSchema(url.value).then(fun(opened: Boolean) {
                if (!opened) toast("无法打开应用市场")
            })
        }
        fun gen_downloadPackage_fn(downloadTask: ObjectRef<DownloadTask?>, url: Ref<String>, downloading: Ref<Boolean>, needNotificationProgress: ComputedRef<Boolean>, closePopup: KFunction<Unit>, tempFilePath: Ref<String>, downLoadComplete: KFunction<Unit>, downloadFail: KFunction<Unit>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downloadSuccess: Ref<Boolean>, askAbortDownload: KFunction<Unit>) {
            if (downloading.value) {
                call(askAbortDownload)
                return
            }
            downloading.value = true
            downloadSuccess.value = false
            downLoadPercent.value = 0
            downloadedSize.value = 0
            packageFileSize.value = 0
            tempFilePath.value = ""
            if (needNotificationProgress.value) toast("开始下载新版本")
            // An aborted download is one whose popup stopped downloading; its late answer is dropped.
            downloadTask.element = uni_downloadFile(DownloadFileOptions(url = url.value, success = fun(res) {
                if (!downloading.value) return
                if (numberEquals(res.statusCode, 200)) {
                    tempFilePath.value = res.tempFilePath
                    packageFileSize.value = java.io.File(res.tempFilePath).length()
                    call(downLoadComplete)
                } else {
                    call(downloadFail)
                }
            }, fail = fun(err) {
                if (!downloading.value) return
                console.error("upgrade-popup: download failed", err.errMsg)
                call(downloadFail)
            }))
        }
        fun gen_downLoadComplete_fn(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downloadTask: ObjectRef<DownloadTask?>, needNotificationProgress: ComputedRef<Boolean>, installPackage: KFunction<Unit>, is_mandatory: Ref<Boolean>) {
            downloadSuccess.value = true
            downloading.value = false
            downLoadPercent.value = 100
            downloadedSize.value = packageFileSize.value
            downloadTask.element = null
            if (needNotificationProgress.value) toast("新版本下载完成")
            // A mandatory update installs at once; otherwise the popup offers the install.
            if (is_mandatory.value) call(installPackage)
        }
        fun gen_downloadFail_fn(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, downLoadBtnText: Ref<String>, downloadTask: ObjectRef<DownloadTask?>, needNotificationProgress: ComputedRef<Boolean>) {
            downloadSuccess.value = false
            downloading.value = false
            downLoadPercent.value = 0
            downloadedSize.value = 0
            packageFileSize.value = 0
            downLoadBtnText.value = "下载失败，重新下载"
            downloadTask.element = null
            if (needNotificationProgress.value) toast("新版本下载失败")
        }
        fun gen_installPackage_fn(installing: Ref<Boolean>, tempFilePath: Ref<String>, is_mandatory: Ref<Boolean>, installed: Ref<Boolean>) {
            if (installing.value || tempFilePath.value == "") {
                return
            }
            installing.value = true
            uni_installApk(InstallApkOptions(filePath = tempFilePath.value, success = fun(res) {
                installing.value = false
                installed.value = true
                toast("安装完成，请重启应用")
                // As the app's own update check does: a mandatory update leaves the old version.
                if (is_mandatory.value) {
                    setTimeout(fun() {
                        uni_exit(null)
                    }, 2000)
                }
            }, fail = fun(err) {
                installing.value = false
                toast("安装失败：" + err.errMsg)
            }))
        }
        fun gen_askAbortDownload_fn(downloadTask: ObjectRef<DownloadTask?>, needNotificationProgress: ComputedRef<Boolean>, closePopup: KFunction<Unit>) {
            uni_showModal(ShowModalOptions(title = "提示", content = "新版本正在下载，是否取消下载？", showCancel = true, cancelText = "继续下载", confirmText = "取消下载", success = fun(res) {
                if (res.confirm) {
                    downloadTask.element?.abort()
                    downloadTask.element = null
                    call(closePopup)
                }
            }))
        }
        fun gen_closeUpdate_fn(downloading: Ref<Boolean>, needNotificationProgress: ComputedRef<Boolean>, askAbortDownload: KFunction<Unit>, closePopup: KFunction<Unit>) {
            if (!needNotificationProgress.value) {
                toast("此版本为强制更新，请更新后使用")
                return
            }
            call(if (downloading.value) askAbortDownload else closePopup)
        }
        fun gen_closePopup_fn(downloadSuccess: Ref<Boolean>, downloading: Ref<Boolean>, downLoadPercent: Ref<Number>, downloadedSize: Ref<Number>, packageFileSize: Ref<Number>, tempFilePath: Ref<String>, installing: Ref<Boolean>, installed: Ref<Boolean>, getCurrentDialogPage: KFunction<UniPage>) {
            downloadSuccess.value = false
            downloading.value = false
            downLoadPercent.value = 0
            downloadedSize.value = 0
            packageFileSize.value = 0
            tempFilePath.value = ""
            installing.value = false
            installed.value = false
            if ((call(getCurrentDialogPage) as UniPage).route == ROUTE) {
                uni_navigateBack(null)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("upgrade-popup" to _pS(_uM("margin" to "60rpx", "padding" to "40rpx", "backgroundColor" to "#FFFFFF", "borderRadius" to "16rpx")), "upgrade-title" to _pS(_uM("fontSize" to "36rpx", "fontWeight" to "bold", "color" to "#111111")), "upgrade-version" to _pS(_uM("fontSize" to "26rpx", "color" to "#949494", "marginTop" to "10rpx")), "upgrade-contents" to _pS(_uM("fontSize" to "28rpx", "color" to "#454545", "marginTop" to "30rpx", "lineHeight" to "44rpx")), "upgrade-progress" to _pS(_uM("fontSize" to "26rpx", "color" to "#1C82F5", "marginTop" to "40rpx", "textAlign" to "center")), "upgrade-button" to _pS(_uM("marginTop" to "40rpx", "height" to "80rpx", "lineHeight" to "80rpx", "textAlign" to "center", "color" to "#FFFFFF", "backgroundColor" to "#1C82F5", "borderRadius" to "40rpx")), "upgrade-close" to _pS(_uM("marginTop" to "30rpx", "textAlign" to "center", "fontSize" to "26rpx", "color" to "#949494")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
