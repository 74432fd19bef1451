/*
 * Shared app-level helpers live here: lazily built Vue component descriptors for the app's pages
 * and components, a few constant strings, date formatting and time-difference helpers, a lookup
 * into an optional JSON config, and a pick-then-upload flow for images. The upload path runs from
 * uploadImages, which opens the image picker and filters by size, to uploadSingleFile, which posts
 * one file per call to the server and resolves with the returned URL. The last few functions are
 * thin typed wrappers over request, and each returns whatever promise request produces, cast to
 * the expected result type.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Read through a getter, so every access returns the current BASE_URL. The upload URL appends
 * "common/upload" directly after it, so any path separator has to come from BASE_URL itself.
 */
private val baseUrl: String get() = BASE_URL;
/**
 * These three lateinit descriptors have no initializer here, so reading any of them before it is
 * assigned throws UninitializedPropertyAccessException.
 */
lateinit var GenUniModulesZPagingXComponentsZPagingXComponentsZPagingRefresherClass: CreateVueComponent;
lateinit var GenUniModulesZPagingXComponentsZPagingXComponentsZPagingLoadMoreClass: CreateVueComponent;
lateinit var GenUniModulesZPagingXComponentsZPagingXEmptyZPagingXEmptyClass: CreateVueComponent;
/**
 * Each lazy descriptor below is built on first access from its generated companion's styles,
 * props, emits and components, and then reused for every later read.
 */
val GenUniModulesZPagingXComponentsZPagingXZPagingXClass: CreateVueComponent by lazy { with(GenUniModulesZPagingXComponentsZPagingXZPagingX) { CreateVueComponent(GenUniModulesZPagingXComponentsZPagingXZPagingX::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenComponentsStickSwiperListItemStickSwiperListItemClass: CreateVueComponent by lazy { with(GenComponentsStickSwiperListItemStickSwiperListItem) { CreateVueComponent(GenComponentsStickSwiperListItemStickSwiperListItem::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesIndexIndexClass: CreateVueComponent by lazy { with(GenPagesIndexIndex) { CreateVueComponent(GenPagesIndexIndex::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
/**
 * Platform names kept as plain strings so callers can compare them with string equality.
 */
val platform_iOS: String = "iOS";
val platform_Android: String = "Android";
val platform_Harmony: String = "Harmony";
val GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopupClass: CreateVueComponent by lazy { with(GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup) { CreateVueComponent(GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val default__1: String = "/static/logo.png";
val GenPagesLoginLoginClass: CreateVueComponent by lazy { with(GenPagesLoginLogin) { CreateVueComponent(GenPagesLoginLogin::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesWebviewWebviewClass: CreateVueComponent by lazy { with(GenPagesWebviewWebview) { CreateVueComponent(GenPagesWebviewWebview::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesLoginForgetPasswordClass: CreateVueComponent by lazy { with(GenPagesLoginForgetPassword) { CreateVueComponent(GenPagesLoginForgetPassword::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val default__2: String = "/static/image/privacy.png";
val GenPagesPrivacyPrivacyClass: CreateVueComponent by lazy { with(GenPagesPrivacyPrivacy) { CreateVueComponent(GenPagesPrivacyPrivacy::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoadingClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoading) { CreateVueComponent(GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoading::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenUniModulesUnixUiComponentsUxRefreshBoxUxRefreshBoxClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxRefreshBoxUxRefreshBox) { CreateVueComponent(GenUniModulesUnixUiComponentsUxRefreshBoxUxRefreshBox::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesMineIndexClass: CreateVueComponent by lazy { with(GenPagesMineIndex) { CreateVueComponent(GenPagesMineIndex::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesMineSettingsClass: CreateVueComponent by lazy { with(GenPagesMineSettings) { CreateVueComponent(GenPagesMineSettings::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesIndexUpdateClass: CreateVueComponent by lazy { with(GenPagesIndexUpdate) { CreateVueComponent(GenPagesIndexUpdate::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesSettingsPlatformClass: CreateVueComponent by lazy { with(GenPagesSettingsPlatform) { CreateVueComponent(GenPagesSettingsPlatform::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesSettingsAgreementClass: CreateVueComponent by lazy { with(GenPagesSettingsAgreement) { CreateVueComponent(GenPagesSettingsAgreement::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesIndexPrivacyClass: CreateVueComponent by lazy { with(GenPagesIndexPrivacy) { CreateVueComponent(GenPagesIndexPrivacy::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesIndexHttpClass: CreateVueComponent by lazy { with(GenPagesIndexHttp) { CreateVueComponent(GenPagesIndexHttp::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesMessageIndexClass: CreateVueComponent by lazy { with(GenPagesMessageIndex) { CreateVueComponent(GenPagesMessageIndex::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesMessageListClass: CreateVueComponent by lazy { with(GenPagesMessageList) { CreateVueComponent(GenPagesMessageList::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesMessageDetailClass: CreateVueComponent by lazy { with(GenPagesMessageDetail) { CreateVueComponent(GenPagesMessageDetail::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenComponentsOrderBtnOptionClass: CreateVueComponent by lazy { with(GenComponentsOrderBtnOption) { CreateVueComponent(GenComponentsOrderBtnOption::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenComponentsListItemMyOrderItemClass: CreateVueComponent by lazy { with(GenComponentsListItemMyOrderItem) { CreateVueComponent(GenComponentsListItemMyOrderItem::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenUniModulesUnixUiComponentsUxStagUxStagClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxStagUxStag) { CreateVueComponent(GenUniModulesUnixUiComponentsUxStagUxStag::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesOrderListClass: CreateVueComponent by lazy { with(GenPagesOrderList) { CreateVueComponent(GenPagesOrderList::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
val GenPagesMineBankCardClass: CreateVueComponent by lazy { with(GenPagesMineBankCard) { CreateVueComponent(GenPagesMineBankCard::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } };
/**
 * Clears the time fields on the passed Date itself and returns that same object, so the caller's
 * date changes too. For example, 14:35:20.123 becomes 00:00:00.000 on the same local day.
 */
fun _onlyKeepDateDay(date: Date): Date {
    date.setHours(0);
    date.setMinutes(0);
    date.setSeconds(0);
    date.setMilliseconds(0);
    return date;
}

/**
 * With showYear set, the result is year-MM-DD; without it, only MM-DD. Month and day are always
 * padded to two digits.
 */
fun _dateDayFormat(date: Date, showYear: Boolean = true): String {
    val fullYear = date.getFullYear();
    // getMonth is zero-based, so a month index of 2 becomes 3 and is then printed as "03".
    val month = date.getMonth() + 1;
    val day = date.getDate();
    if (showYear) {
        return fullYear.toString(10) + "-" + _fullZeroToTwo(month) + "-" + _fullZeroToTwo(day);
    }
    // The leading empty string makes the concatenation produce a String from the start.
    return "" + _fullZeroToTwo(month) + "-" + _fullZeroToTwo(day);
}

/**
 * Gives HH:mm from the local hours and minutes, for example 9 and 5 become "09:05". Seconds are
 * dropped.
 */
fun _dateTimeFormat(date: Date): String {
    val hours = date.getHours();
    val minutes = date.getMinutes();
    return "" + _fullZeroToTwo(hours) + ":" + _fullZeroToTwo(minutes);
}

/**
 * Pads only a one-character decimal string: 7 becomes "07", 12 stays "12", and a value with three
 * or more characters is returned unchanged.
 */
fun _fullZeroToTwo(value: Number): String {
    val s = value.toString(10);
    if (s.length == 1) {
        return "0" + s;
    }
    return s;
}

/**
 * Stays null until something assigns it. Until then, gc always returns the default.
 */
var config: UTSJSONObject? = null;
/**
 * Returns the config entry for key, or defaultValue when config is null or the entry is missing or
 * null. The cast to T is unchecked because of type erasure, so a value of the wrong type only
 * fails where the caller uses it.
 */
fun <T> gc(key: String, defaultValue: T): T {
    if (config != null) {
        val o = config!!.get(key);
        if (o != null) {
            return o as T;
        }
    }
    return defaultValue;
}

// Accepts Date, date string or timestamp; 10-digit numbers are taken as seconds.
fun fcTimeSubSecond(reassignedDate1: Any, reassignedDate2: Any = Date()): Number {
    // Every input is first normalised to milliseconds, then the difference is divided by this
    // value and rounded.
    val msPerSecond: Number = 1000;
    var date1: Any = reassignedDate1;
    var date2: Any = reassignedDate2;
    if (date1 is Date) {
        date1 = date1.getTime();
    } else if (UTSAndroid.`typeof`(date1) == "string") {
        date1 = Date(date1 as String).getTime();
    } else if (UTSAndroid.`typeof`(date1) == "number") {
        // This standalone cast smart-casts date1 to Number, so toString(10) and the multiplication
        // below compile.
        date1 as Number;
        // Digit count decides the unit. A 10-digit value such as 1000000000 is read as seconds and
        // becomes 1000000000000 ms. A 13-digit value is already taken as milliseconds.
        if (date1.toString(10).length == 10) {
            date1 = date1 * msPerSecond;
        }
    }
    if (date2 is Date) {
        date2 = date2.getTime();
    } else if (UTSAndroid.`typeof`(date2) == "string") {
        date2 = Date(date2 as String).getTime();
    } else if (UTSAndroid.`typeof`(date2) == "number") {
        date2 as Number;
        if (date2.toString(10).length == 10) {
            date2 = date2 * msPerSecond;
        }
    }
    // The casts bind tighter than the subtraction. For example, a difference of 1500 ms becomes
    // 1.5, which rounds to 2.
    return Math.round((date1 as Number - date2 as Number) / msPerSecond);
}

/**
 * Uploads one local file as the multipart field "file" with an empty header and form data. The
 * promise resolves with an UploadedImage holding the "url" field of the JSON response.
 */
fun uploadSingleFile(filePath: String): UTSPromise<UploadedImage> {
    return UTSPromise<UploadedImage>(fun(resolve, reject){
        uploadFile(
            UploadFileOptions(
                url = "${baseUrl}common/upload",
                filePath = filePath,
                name = "file",
                header = object : UTSJSONObject() {},
                formData = object : UTSJSONObject() {},
                success = fun(uploadedData: UploadFileSuccess){
                    val statusCode = uploadedData.statusCode as Int
                    console.log(uploadedData)
                    // Only status 200 counts as success. Any other status shows a toast and
                    // rejects without reading the body.
                    if (statusCode == 200) {
                        // The body is parsed as a JSON object and must contain a string "url".
                        // Otherwise the casts here throw inside the success callback.
                        val responseData = JSON.parse(uploadedData.data) as UTSJSONObject
                        val url = responseData.get("url") as String
                        resolve(UploadedImage(url = url))
                    } else {
                        showToast(ShowToastOptions(title = "上传失败:", icon = "none"))
                        reject(UTSError("上传失败:"))
                    }
                },
                fail = fun(err: UploadFileFail){
                    showToast(ShowToastOptions(title = "网络请求失败", icon = "none"))
                    // For network-level failures, the rejection carries the UploadFileFail object
                    // itself, not an UTSError.
                    reject(err)
                }
            )
        )
    })
}

/**
 * Lets the user pick up to count images from the given sources, rejects the whole batch if any
 * image is too large, then uploads all of them in parallel. It resolves with the uploaded images
 * in the same order as the picked paths.
 */
fun uploadImages(count: Number = 1, sourceType: UTSArray<String> = _uA("album", "camera")): UTSPromise<UTSArray<UploadedImage>> {
    return UTSPromise<UTSArray<UploadedImage>>(fun(resolve, reject){
        // Background location is stopped before the picker opens and restarted at the end of this
        // executor.
        stopBackgroundLocationGlobal()
        try {
            chooseImage(
                ChooseImageOptions(
                    count = count,
                    sourceType = sourceType,
                    success = fun(selectedImages: ChooseImageSuccess){
                        val tempFilePaths = selectedImages.tempFilePaths
                        // A missing tempFiles list becomes empty, so the size loop never runs and
                        // the call rejects below with no valid images.
                        val tempFiles = selectedImages.tempFiles ?: UTSArray<ChooseImageTempFile>()
                        // 5 MB per image
                        val maxSizeBytes: Number = 5242880
                        val validPaths = UTSArray<String>()
                        var i: Number = 0
                        // Loops over tempFiles and takes the matching path from tempFilePaths by
                        // the same index, so the two arrays are assumed to line up.
                        while(i < tempFiles.length){
                            val file = tempFiles[i]
                            var fileSize: Number = 0
                            // An image with no reported size is treated as 0 bytes and always
                            // passes the size check.
                            if (file.size != null) {
                                fileSize = file.size!!
                            }
                            if (fileSize > maxSizeBytes) {
                                showToast(ShowToastOptions(
                                    title = "第" + (i + 1).toString(10) + "张图片超过5MB，请选择较小的图片",
                                    icon = "none"
                                ))
                                // One image over the limit ends the whole selection: the promise
                                // is rejected and no upload starts.
                                reject("图片超过5MB")
                                return
                            }
                            validPaths.push(tempFilePaths[i])
                            i++
                        }
                        // After the loop finishes, validPaths holds every picked image, so it is
                        // empty only when there were no file entries.
                        if (numberEquals(validPaths.length, 0)) {
                            reject("没有有效的图片")
                            return
                        }
                        val uploadPromises = UTSArray<UTSPromise<UploadedImage>>()
                        showLoading(ShowLoadingOptions(
                            title = "上传中..."
                        ))
                        // All uploads start at once, one uploadSingleFile promise per path.
                        validPaths.forEach(fun(imgPath: String){
                            uploadPromises.push(uploadSingleFile(imgPath))
                        }
                        )
                        // Promise.all keeps the input order and rejects on the first failed
                        // upload. The loading indicator is hidden on both outcomes.
                        UTSPromise.all(uploadPromises).then(fun(results: UTSArray<UploadedImage>){
                            hideLoading()
                            resolve(results)
                        }
                        ).`catch`(fun(error: Any?){
                            hideLoading()
                            reject(error)
                        }
                        )
                    },
                    fail = fun(chooseError: IMediaError){
                        console.log("选择图片失败:", chooseError)
                        // Showing the toast is wrapped on its own, so a failing toast still
                        // reaches the reject below.
                        try {
                            showToast(ShowToastOptions(title = "选择图片失败", icon = "none"))
                        } catch (e: Throwable) {
                            console.log("显示提示失败:", e)
                        }
                        reject("选择图片失败")
                    }
                )
            )
        }
         catch (e: Throwable) {
            console.log("图片选择异常:", e)
            try {
                showToast(ShowToastOptions(title = "图片选择异常", icon = "none"))
            } catch (e: Throwable) {
                console.log("显示异常提示失败:", e)
            }
            reject("图片选择异常")
        }
        // chooseImage reports back through callbacks, so this line runs as soon as that call
        // returns. It does not wait for the user's selection or for the uploads.
        startBackgroundLocationAsync()
    })
}

/**
 * Sends a POST to the writeOff endpoint with no body. The result is request's promise cast to a
 * JSON-object promise, and that cast is unchecked.
 */
fun writeOff(): UTSPromise<UTSJSONObject> {
    return request("/mini/system/user/writeOff", "POST") as UTSPromise<UTSJSONObject>
}

/**
 * Sends data with a GET and passes true as request's fourth argument. The result is cast to a
 * promise of a PluginType array.
 */
fun getPluginList(data: UTSJSONObject): UTSPromise<UTSArray<PluginType>> {
    return request("plugin/uniappx-plugin-list", "GET", data, true) as UTSPromise<UTSArray<PluginType>>
}

/**
 * Sends data with a POST to the bank-add endpoint, with the same fourth argument as getPluginList.
 */
fun postBankCard(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/driver/bank/add", "POST", data, true) as UTSPromise<UTSJSONObject>
}

/**
 * Sends a GET with no data. The result is typed as a JSON object, whatever the list's actual
 * shape.
 */
fun getbanktypelist(): UTSPromise<UTSJSONObject> {
    return request("app/driver/bank/type/list", "GET") as UTSPromise<UTSJSONObject>
}
