/*
 * Keeps helpers for a uni-app page: a stored "last update" number, checks for numbers and numeric
 * strings, px units for CSS, math for tab scrolling and drag easing, a touch tracker, order API
 * calls and pull-to-refresh time labels. useTouch returns refs that touchStart resets and
 * touchMove fills, so touchStart has to run before touchMove in each gesture. Refresh times are
 * one JSON object under a single storage key; updateRefesrherTime writes it, _getRefesrherTime
 * reads it, and _timeFormat turns an entry into a label. The order functions pass their arguments
 * to request and cast the promise it returns.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

@JvmField
val updateTime: Ref<Number> = ref(0)
val pushTime: Ref<Number> = ref(0)
/**
 * Sets the ref at once and saves the value asynchronously as a base-10 string, which getUpdateTime
 * parses back.
 */
fun setUpdateTime(kVal: Number) {
    updateTime.value = kVal
    setStorage(SetStorageOptions(key = "updateTimeKey", data = kVal.toString(10)))
}
/**
 * An empty stored string gives 0, and anything else goes through parseInt, so a stored "1700"
 * gives 1700.
 */
fun getUpdateTime() {
    val time = getStorageSync("updateTimeKey") as String
    if (time == "") {
        updateTime.value = 0
    } else {
        updateTime.value = parseInt(time)
    }
}
/**
 * Checks the runtime type name from UTSAndroid.typeof against the listed numeric type names, so
 * Int, Long and Double values all count.
 */
fun isNumber(value: Any?): Boolean {
    return _uA(
        "Byte",
        "UByte",
        "Short",
        "UShort",
        "Int",
        "UInt",
        "Long",
        "ULong",
        "Float",
        "Double",
        "number"
    ).includes(UTSAndroid.`typeof`(value))
}
fun isString(str: Any?): Boolean {
    return UTSAndroid.`typeof`(str) == "string"
}
/**
 * Null gives false and numbers give true. Strings must be an optional minus, then digits, then an
 * optional fractional part, so "-3.5" passes but "3." and "+3" do not.
 */
fun isNumeric(value: Any?): Boolean {
    when {
        value == null -> {
            return false
        }
        isNumber(value) -> {
            return true
        }
        isString(value) -> {
            val str = value as String
            return UTSRegExp("^(-)?\\d+(\\.\\d+)?\$").test(str)
        }
    }
    return false
}
/**
 * Numbers and numeric strings get a px suffix ("12" gives "12px"). Other strings such as "50%"
 * come back unchanged, and null stays null.
 */
fun addUnit(value: Any?): String? {
    if (value === null) {
        return null
    }
    val str = if (UTSAndroid.`typeof`(value) === "number") {
        (value as Number).toString(10)
    } else value as String
    return if (UTSRegExp("^-?\\d+(\\.\\d+)?\$", "").test(str)) {
        str + "px"
    } else {
        str
    }
}
/**
 * Flips the sign in the text, so "10px" gives "-10px" and "-10px" gives "10px".
 */
fun getOffsetWithMinusString(kVal: String): String {
    if (kVal.startsWith("-")) {
        return kVal.replace("-", "")
    }
    return "-${kVal}"
}
/**
 * Gives the scroll offset that centres a target in its container: offset 0, left 300, width 100
 * and container 400 give 300 - 200 + 50 = 150.
 */
fun calcScrollOffset(containerWidth: Number, targetLeft: Number, targetWidth: Number, offset: Number): Number {
    return offset + targetLeft - .5 * containerWidth + targetWidth / 2
}
/**
 * Moves of 50 or less come back as they are. Past 50, the excess is cut to a fifth and the sum is
 * multiplied by base: moveX 100 with base 1 gives 50 + 10 = 60. This branch uses the absolute
 * value, so the sign of the result comes only from base.
 */
fun ease(moveX: Number, base: Number): Number {
    var resX = moveX
    val offset = 50
    if (Math.abs(moveX) > offset) {
        resX = offset.plus((Math.abs(resX).minus(offset)).times(0.2)).times(base)
    }
    return resX
}
/**
 * Adds up the widths of the tabs before each index. With widths 50, 60 and 70, currentIdx 2 and
 * nextIdx 1 give [110, 50]. The loop stops at the end of the array, so an index past the end gets
 * the total width.
 */
fun calculateTabPositions(tabRects: UTSArray<DOMRect>, currentIdx: Number, nextIdx: Number = 0): UTSArray<Number> {
    var currentLeft: Number = 0
    var nextLeft: Number = 0
    val limit = Math.max(currentIdx, nextIdx)
    run {
        var i: Number = 0
        while(i < limit && i < tabRects.length) {
            if (i < currentIdx) {
                currentLeft += tabRects[i].width
            }
            if (i < nextIdx) {
                nextLeft += tabRects[i].width
            }
            i++
        }
    }
    return _uA(
        currentLeft,
        nextLeft
    )
}
fun clamp(kVal: Number, min: Number, max: Number): Number {
    return Math.max(min, Math.min(max, kVal))
}
/**
 * Equal inputs, including both zero, give an empty string, so the direction stays unset.
 */
fun getDirection(x: Number, y: Number): String {
    if (x > y) {
        return "horizontal"
    }
    if (y > x) {
        return "vertical"
    }
    return ""
}
fun useTouch(): UseTouchResult {
    val startX: Ref<Number> = ref(0)
    val startY: Ref<Number> = ref(0)
    val deltaX: Ref<Number> = ref(0)
    val deltaY: Ref<Number> = ref(0)
    val offsetX: Ref<Number> = ref(0)
    val offsetY: Ref<Number> = ref(0)
    val direction: Ref<String> = ref("")
    val isTap: Ref<Boolean> = ref(true)
    val isVertical = fun(): Boolean {
        return direction.value === "vertical"
    }
    val isHorizontal = fun(): Boolean {
        return direction.value === "horizontal"
    }
    val reset = fun() {
        deltaX.value = 0
        deltaY.value = 0
        offsetX.value = 0
        offsetY.value = 0
        direction.value = ""
        isTap.value = true
    }
    // Resets first so that deltas, the direction lock and the tap flag from the last gesture do
    // not carry over.
    val touchStart = fun(event: UniTouchEvent) {
        reset()
        startX.value = event.touches[0].clientX
        startY.value = event.touches[0].clientY
    }
    val touchMove = fun(event: UniTouchEvent) {
        val touch = event.touches[0]
        // A negative clientX is treated as 0
        deltaX.value = (if (touch.clientX < 0) {
            0
        } else {
            touch.clientX
        }) - startX.value
        deltaY.value = touch.clientY - startY.value
        offsetX.value = Math.abs(deltaX.value)
        offsetY.value = Math.abs(deltaY.value)
        val LOCK_DIRECTION_DISTANCE = 10
        // The direction is recomputed while it is unset or while both offsets are under 10. Once
        // it is set and either offset reaches 10, it stays fixed for the rest of the gesture.
        if (direction.value == "" || offsetX.value < LOCK_DIRECTION_DISTANCE && offsetY.value < LOCK_DIRECTION_DISTANCE) {
            direction.value = getDirection(offsetX.value, offsetY.value)
        }
        // Moving more than 5 on either axis ends the tap for this gesture, and only reset sets it
        // back to true.
        if (isTap.value && (offsetX.value > 5 || offsetY.value > 5)) {
            isTap.value = false
        }
    }
    return UseTouchResult(touchStart = touchStart, touchMove = touchMove, startX = startX, startY = startY, deltaX = deltaX, deltaY = deltaY, offsetX = offsetX, offsetY = offsetY, direction = direction, isVertical = isVertical, isHorizontal = isHorizontal, isTap = isTap)
}
/**
 * Each order call hands its path, method and data to request and casts the result to a promise of
 * a JSON object.
 */
fun getOrderList(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/list", "GET", data) as UTSPromise<UTSJSONObject>
}
fun getMyOrderList(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/my/orderList", "GET", data) as UTSPromise<UTSJSONObject>
}
fun getOrderTypeList(): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/type/list", "GET") as UTSPromise<UTSJSONObject>
}
/**
 * The argument is placed straight into the URL path.
 */
fun getOrderInfo(data: String): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/${data}", "GET") as UTSPromise<UTSJSONObject>
}
fun postOrderAddBid(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/addBid", "POST", data) as UTSPromise<UTSJSONObject>
}
fun postOrderRob(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/rob/order", "PUT", data) as UTSPromise<UTSJSONObject>
}
fun putExecuteOrder(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/execute/order", "PUT", data) as UTSPromise<UTSJSONObject>
}
fun putCancelOrder(data: UTSJSONObject): UTSPromise<UTSJSONObject> {
    return request("app/ord/order/cancel/order", "PUT", data) as UTSPromise<UTSJSONObject>
}
/**
 * Reads the current map, or starts an empty one, and sets this key to the current milliseconds. It
 * then writes the whole map back, so times stored under other keys are kept.
 */
fun updateRefesrherTime(key: String) {
    var refresherTimeObj = _getRefesrherTime()
    if (refresherTimeObj == null) {
        refresherTimeObj = UTSJSONObject()
    }
    refresherTimeObj[key] = getTime()
    setStorageSync(refresherTimeStorageKey, refresherTimeObj)
}
/**
 * A key with no stored time gives the title followed by "-".
 */
fun getRefesrherFormatTimeByKey(key: String): String {
    val value = _getRefesrherTimeByKey(key)
    val time = if (value != null) {
        _timeFormat(value)
    } else {
        refresherTimeTextMap.none;
    };
    return refresherTimeTextMap.title + time
}
fun getTime(): Number {
    return Date().getTime()
}
val refresherTimeStorageKey: String = "refresher-time";
val refresherTimeTextMap: RefresherTimeTextMapType = RefresherTimeTextMapType(title = "最后更新：", yesterday = "昨天", today = "今天", none = "-")
fun _getRefesrherTime(): UTSJSONObject? {
    val value = getStorageSync(refresherTimeStorageKey);
    // Any stored value that is not a JSON object is treated as no record.
    if (value != null && value is UTSJSONObject) {
        return value;
    }
    return null;
}
fun _getRefesrherTimeByKey(key: String): Number? {
    val refresherTimeObj = _getRefesrherTime();
    if (refresherTimeObj != null) {
        return (refresherTimeObj.getNumber(key))
    }
    return null;
}
fun _timeFormat(time: Number): String {
    val date = Date(time);
    val now = Date();
    // Takes the difference between the _onlyKeepDateDay results for the stored time and for now. A
    // difference of 0 gives "today" and exactly minus one day in milliseconds gives "yesterday".
    // Any other value uses _dateDayFormat, with the year shown only when it differs from the
    // current year.
    val timeDay = _onlyKeepDateDay(Date(time))
    val todayDay = _onlyKeepDateDay(Date())
    val dayDiff = timeDay.getTime() - todayDay.getTime()
    val timeText = _dateTimeFormat(date);
    var text = "";
    if (numberEquals(dayDiff, 0)) {
        text = refresherTimeTextMap.today;
    } else if (numberEquals(dayDiff, -24 * 60 * 60 * 1000)) {
        text = refresherTimeTextMap.yesterday;
    } else {
        val showYear = !numberEquals(date.getFullYear(), now.getFullYear());
        text = _dateDayFormat(date, showYear);
    }
    return text + " " + timeText;
}
