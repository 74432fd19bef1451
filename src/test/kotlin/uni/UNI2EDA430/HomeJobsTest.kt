/*
 * Exercises the home page against the backend seed. It covers the nearby and nationwide order
 * lists, the filter sheet, the city popup, position reports, unread counts and the update check.
 * It also covers the gate that sends an order tap to the real-name or vehicle page until both are
 * approved. Some checks reach past the screen into the live page: they take its vm from the router
 * and components from $refs, and read or change their state inside EventLoop.call.
 */
package uni.UNI2EDA430

import backend.BackendServer
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The home page, from the start on the text screen against the backend stand-in. */
class HomeJobsTest : AppTest() {
    private val hangzhou = "30.2741,120.1551"

    /** Starts the app at [location] and logs in, the privacy dialog agreed and the update offer put off. */
    private fun loginAt(location: String) {
        // app.location is written as latitude,longitude. For 30.2776,120.1382, the report checked
        // later carries longitude 120.1382 and latitude 30.2776.
        System.setProperty("app.location", location)
        EventLoop.call { reLaunch(ReLaunchOptions(url = "/pages/index/index")) }
        exec("screen")
        // The relaunched home page asks for privacy consent first; 同意 is matched with its quotes
        // so only that exact label is tapped.
        tap("\"同意\"")
        login()
        exec("cancel")
    }

    /**
     * Here the home page is the router's top page. If no page is open, !! throws; if another page
     * is on top, the cast fails.
     */
    private fun home() = UniRouter.top!!.vm as GenPagesIndexIndex

    private fun lacks(vararg texts: String) = texts.forEach { assertFalse("\"$it\" on\n$screen", screen.contains(it)) }

    @Test
    fun startShowsNearbyOrdersOfTheLocatedCity() {
        loginAt("31.2304,121.4737")
        shows("上海市 ▼", "swiper current=0 of 3", "世纪大道 100 号", "南京西路 1266 号")
        lacks("文三路", "人民路 1 号")
        // a card without a publish time still shows
        EventLoop.call { (home().`$refs`["list0"] as GenComponentsStickSwiperListItemStickSwiperListItem).dataList[0]["createTime"] = null }
        exec("screen")
        shows("世纪大道 100 号", "南京西路 1266 号", " 分发布")
    }

    @Test
    fun tabsAndSwipesListAllAndReturnOrders() {
        loginAt(hangzhou)
        tap("全国订单")
        shows("swiper current=1 of 3", "世纪大道 100 号", "人民路 1 号", "文三路")
        // Sets the swiper to index 2 through the line that shows of 3.
        exec("change ${num("of 3")} 2")
        shows("swiper current=2 of 3", "星湖街 328 号", "文三路")
        lacks("世纪大道", "人民路 1 号")
    }

    @Test
    fun filterNarrowsTheListsAndResetWidensThem() {
        loginAt(hangzhou)
        tap("全国订单")
        tap("筛选")
        tap("\"拖车救援\""); tap("\"今天\""); tap("\"10km\"")
        input("最低价", "200"); input("最高价", "300")
        tap("确认选择")
        shows("文三路")
        lacks("世纪大道", "解放路", "星湖街", "市心北路")
        tap("筛选")
        tap("重置")
        shows("文三路", "世纪大道", "解放路", "星湖街", "市心北路")
        // reopened, the sheet marks 不限 in each row again
        tap("筛选")
        val sheet = home().`$refs`["allScreened"] as GenComponentsAllScreenedAllScreened
        // Expects index 3 in each of the three rows. The values are read inside EventLoop.call and
        // converted to Int for the comparison.
        assertEquals(listOf(3, 3, 3), EventLoop.call { listOf(sheet.selectedIndex1, sheet.selectedIndex2, sheet.selectedIndex3).map { it.toInt() } })
    }

    @Test
    fun cityPopupSearchedByPinyinAndNameChangesTheNearbyList() {
        loginAt(hangzhou)
        tap("杭州市 ▼")
        input("{input,confirm}", "suzhou"); exec("wait 400")
        shows("\"苏州市\"")
        lacks("\"上海市\"")
        input("{input,confirm}", "上海"); exec("wait 400")
        tap("\"上海市\"")
        shows("上海市 ▼", "世纪大道 100 号")
        lacks("文三路")
    }

    @Test
    fun positionIsReportedAndTheDebugPageShowsIt() {
        loginAt("30.2776,120.1382")
        open("/pages/debug/index")
        exec("wait 3500")
        shows("定位上报: {\"longitude\":120.1382,\"latitude\":30.2776", "位置已更新")
        exec("back")
        tap("点击刷新")
        // The order at 文三路 478 号 must read 0.00km from the position reported above.
        shows("文三路 478 号", "距您0.00km")
    }

    @Test
    fun unreadCountDropsAfterAMessageIsRead() {
        loginAt(hangzhou)
        shows("\"消息 2\"")
        tap("消息 2")
        tap("系统通知")
        tap("平台规则更新")
        // Three backs leave the notice, the notice list and the message page, returning home,
        // where the count is read again.
        exec("back"); exec("back"); exec("back")
        shows("\"消息 1\"")
    }

    @Test
    fun updateDownloadsAndInstallsTheNewerVersion() {
        login()
        shows("发现新版本 v200")
        exec("ok")
        shows("[install] ", "安装成功，请手动重启应用")
    }

    /** Runs [block] against a backend whose newest version is written [version] in its answer. */
    private fun withServerVersion(version: String, block: () -> Unit) {
        val seed = File.createTempFile("seed", ".json")
        // Only the exact text "appVersionsNo": "200" is replaced. With \"100\" the seed holds the
        // string "100"; with 200 it holds the bare number 200.
        seed.writeText(File("stubs/backend/seed.json").readText().replace("\"appVersionsNo\": \"200\"", "\"appVersionsNo\": $version"))
        System.setProperty("backend.seed", seed.path)
        try {
            BackendServer.start(System.getProperty("app.baseUrl").substringAfterLast(':').trim('/').toInt())
            block()
        } finally { System.clearProperty("backend.seed"); seed.delete() }
    }

    /** Starts the unattended update check and tells whether its promise has settled once the app is idle. */
    private fun unattendedCheckSettles(): Boolean {
        var settled = false
        // Both the success and the failure callback set settled, so a rejected check also counts
        // as settled.
        EventLoop.call { unattendedUpdate("app/system/versions/new").then(fun(_: Unit) { settled = true }, fun(_: Any?) { settled = true }) }
        exec("screen")
        return settled
    }

    @Test
    fun updateCheckSaysTheAppIsCurrentWhenItIs() = withServerVersion("\"100\"") {
        login()
        open("/pages/index/update")
        tap("检查更新")
        shows("当前已是最新版本")
        lacks("发现新版本")
        assertTrue(unattendedCheckSettles())
    }

    @Test
    fun updateChecksReadANumericServerVersion() = withServerVersion("200") {
        login()
        shows("modal: 发现新版本 v200")
        exec("cancel")
        // The result is not asserted here; the check only has to show the offer again after the
        // first offer was cancelled.
        unattendedCheckSettles()
        shows("modal: 发现新版本 v200")
    }

    @Test
    fun orderCardSaysWhatIsMissingThenOpensTheDetailsOnceCertified() {
        loginAt(hangzhou)
        tap("文三路")
        shows("== /pages/mine/real-name", "请先完成实名认证")
        val vehicle = UTSJSONObject()
        listOf("vehicleType", "vehicleBrand", "vehicleModel", "tonnage", "totalMass", "ratedLoad", "plateNumber", "plateColor",
            "boardType", "dirType", "purchaseDate", "registerDate", "issueDate", "inspectValidDate", "licenseImage", "licenseImageVice1",
            "licenseImageVice2", "licenseImageVice3", "photoFront", "photoSide", "photoBack").forEach { vehicle[it] = "1" }
        call { postIdentityAuthenticationAll(_uO("userName" to "张三", "identifyNum" to "330106199001011234", "idCardFront" to "a", "idCardBack" to "b", "idCardHandFront" to "c")) }
        // Approves the pending submissions on the backend so the next tap on the order gets past
        // this step.
        BackendServer.approveAll()
        exec("back")
        tap("文三路")
        shows("== /pages/car/add", "请先完成车辆认证")
        call { postdrivervehicle(vehicle) }
        BackendServer.approveAll()
        exec("back")
        tap("文三路")
        shows("== /pages/order/details", "文三路 478 号")
    }
}
