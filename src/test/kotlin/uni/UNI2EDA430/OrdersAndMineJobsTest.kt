/*
 * Covers my-orders paging and status filters, a grabbed order through its photo uploads to
 * completion, and order details with bids, grabs and cancels. It also covers the navigation link,
 * the mine tab with its entries, and the grab rules. certify puts a user through real-name and
 * vehicle review so grabs and bids are allowed. Some tests change the top page's component state
 * through EventLoop.call, re-render with exec("screen") and read the result.
 */
package uni.UNI2EDA430

import backend.BackendServer
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrdersAndMineJobsTest : AppTest() {
    /** Logs in unless [loggedIn], submits real name and a vehicle through the app's wrappers and has the backend approve them. */
    private fun certify(loggedIn: Boolean = false) {
        if (!loggedIn) login(agreePrivacy = true)
        call {
            postIdentityAuthenticationAll(_uO("userName" to "张三", "identifyNum" to "330106199001011234",
                "idCardFront" to image, "idCardBack" to image, "idCardHandFront" to image))
            val car = UTSJSONObject()
            // Every vehicle field gets "1" so none is empty. Only the plate gets a real value.
            listOf("vehicleType", "vehicleBrand", "vehicleModel", "tonnage", "totalMass", "ratedLoad", "plateNumber", "plateColor",
                "boardType", "dirType", "purchaseDate", "registerDate", "issueDate", "inspectValidDate", "licenseImage", "licenseImageVice1",
                "licenseImageVice2", "licenseImageVice3", "photoFront", "photoSide", "photoBack").forEach { car[it] = "1" }
            car["plateNumber"] = "浙A12345"
            postdrivervehicle(car)
        }
        BackendServer.approveAll()
    }

    /**
     * Depth-first search for the first circular-loading component. At each node it tries the
     * node's own component proxy, then that component's subtree, then the node's children in
     * order. It gives null when no such component exists.
     */
    private fun spinnerIn(ins: ComponentInternalInstance?): GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoading? {
        fun walk(v: VNode): GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoading? =
            v.component?.proxy as? GenUniModulesUnixUiComponentsUxCircularLoadingUxCircularLoading
                ?: spinnerIn(v.component) ?: v.kids.firstNotNullOfOrNull { walk(it) }
        return ins?.subTree?.let { walk(it) }
    }
    private fun orders() = Regex("订单号：").findAll(screen).count()

    @Test
    fun myOrdersPageThroughAndFilterByStatus() {
        certify()
        // Three grabbed orders. 1003 is then moved to status 2 with its before-photo, so it alone
        // counts as 救援中.
        call { listOf(1002, 1003, 1006).forEach { postOrderRob(_uO("id" to it)) } }
        call { putExecuteOrder(_uO("id" to 1003, "status" to 2, "photoBefore" to image)) }
        // A page size of 2 splits the three orders into pages of 2 and 1. The finally block resets
        // config so later tests get defaults.
        config = _uO("default-page-size" to 2)
        try {
            open("/pages/order/list")
            assertEquals(2, orders())
            exec("end ${num("list-view")}")
            assertEquals(3, orders())
            shows("没有更多了")
            tap("救援中")
            assertEquals(1, orders())
            shows("1003 救援中")
        } finally { config = null }
    }

    @Test
    fun grabbedOrderGoesThroughUploadStepsToDone() {
        certify()
        tap("全国订单")
        tap("解放路 88 号")      // a jump-start order (type 5: arrive, rescue, review); the home card opens the details
        tap("立即抢单")
        tap("我抢")
        shows("[toast] 抢单成功")
        open("/pages/order/list")
        tap("联系车主")
        shows("calling 13900000002")
        for ((status, button) in listOf("待到达" to "确认到达", "救援中" to "救援完成")) {
            shows("1003 $status", "\"$button\"")
            tap(button)
            exec("tap ${num("确认上传") - 1}")   // the photo picker just before the submit button
            tap("确认上传")
            exec("wait 1600")
        }
        // After the two uploads the order is under review, both in its row and next to its price.
        shows("1003 审核中 ", "¥120 审核中")
        BackendServer.approveAll()
        // The approval pass finishes orders under review, and the refresh shows them completed.
        tap("点击刷新")
        shows("1003 已完成 ", "¥120 已完成")
    }

    @Test
    fun detailsShowFeesBidGrabAndCancel() {
        certify()
        open("/pages/order/details?id=1004&type=order")
        shows("待接单", "预估价格\n  ¥150.00", "全程 0.00km", "分享收益\n  ¥5.00")
        // Only the format is checked, because the distance depends on the current location.
        assertTrue(Regex("距您 \\d+\\.\\d\\dkm").containsMatchIn(screen))
        tap("立即报价")
        tap("确认")
        // An empty bid is refused on the page. 180 then goes through and shows as my bid.
        shows("toast: 报价不能为空")
        input("请输入整数", "180")
        tap("确认")
        shows("toast: 报价成功")
        open("/pages/order/details?id=1004&type=order")
        shows("已报价，等待派单", "我的报价\n  ¥180.00")
        open("/pages/order/details?id=1002&type=order")
        tap("立即抢单")
        tap("我抢")
        shows("[toast] 抢单成功")
        open("/pages/order/details?id=1002&type=my")
        shows("待到达")
        tap("取消订单")
        exec("ok")
        // Cancelling returns the order to the open 待接单 state.
        shows("toast: 订单已取消", "待接单")
    }

    @Test
    fun locationLinkOpensOpenLocationAndInvalidCoordinatesFail() {
        login(agreePrivacy = true)
        open("/pages/order/details?id=1002&type=order")
        tap("导航")
        shows("== /uni_modules/uni-openLocation/pages/openLocation/openLocation", "起点", "浙江省杭州市西湖区文三路 478 号", "纬度 30.2776  经度 120.1382")
        exec("back")
        // Clearing the start latitude in the page's own data makes the next navigation tap fail
        // its check.
        EventLoop.call { (UniRouter.top!!.vm as GenPagesOrderDetails).info["startLatitude"] = null }
        tap("导航")
        shows("== /pages/order/details", "toast: 位置信息无效")
    }

    @Test
    fun mineTabShowsRefreshesAndOpensEntries() {
        open("/pages/mine/index")
        tap("我的余额")
        shows("== /pages/login/login")
        login(agreePrivacy = true)
        open("/pages/mine/index")
        shows("张师傅", "13800138000", "白银会员  到期：", "1280.5 账户余额(元) 1000 保证金(元)")
        call { puteditinfo(_uO("nickName" to "李师傅")) }
        tap("点击刷新")
        shows("李师傅")
        // the refresh row's spinner stops turning once it is gone
        val mine = UniRouter.top!!.vm as GenPagesMineIndex
        // Status 3 renders the spinner so it can be found. Status 0 should then stop it turning.
        EventLoop.call { mine.refreshStatus = 3 }
        exec("screen")
        val spinner = EventLoop.call { spinnerIn(UniRouter.top!!.instance as ComponentInternalInstance) }!!
        EventLoop.call { mine.refreshStatus = 0 }
        exec("screen")
        val turn = EventLoop.call { spinner.rotateNumber }
        exec("wait 100")
        // The rotation is the same before and after 100 ms, so the animation has stopped.
        assertEquals(turn, EventLoop.call { spinner.rotateNumber })
        val entries = mapOf("实名认证" to "mine/real-name", "我的余额" to "mine/balance", "银行卡" to "mine/bankCard",
            "我的车辆" to "car/list", "会员中心" to "mine/vip", "设置" to "mine/settings", "关于我们" to "mine/about", "定位日志" to "debug/index")
        for ((title, page) in entries) {
            // The leading quote and trailing space match the entry title exactly, not other text
            // that contains it.
            tap("\"$title ")
            shows("== /pages/$page")
            exec("back")
        }
    }

    @Test
    fun grabNeedsCertificationATakenOrderIsRefusedAndADeclinedCancelKeepsIt() {
        login(agreePrivacy = true)
        open("/pages/order/details?id=1002&type=order")
        tap("立即抢单")
        shows("== /pages/mine/real-name", "toast: 请先完成实名认证")
        certify(loggedIn = true)
        open("/pages/order/details?id=1002&type=order")
        tap("立即抢单")
        tap("我抢")
        // The page still offers the grab, but the order is now taken and the second try is
        // refused.
        tap("立即抢单")             // the page still offers it
        tap("我抢")
        shows("[toast] 手慢了，订单已被抢")
        open("/pages/order/details?id=1002&type=my")
        tap("取消订单")
        // Declining the confirm leaves the order with this driver.
        exec("cancel")
        open("/pages/order/details?id=1002&type=my")
        shows("待到达", "取消订单")
    }
}
