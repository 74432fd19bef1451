/*
 * Exercises money and order flows: balance and withdrawal records with paging, the deposit page
 * and its refusals, withdrawal review with invoice upload, vehicle certification, and the upload
 * steps of a grabbed order. Setup goes through the app's own request wrappers inside call and
 * through the backend's approval pass, and the pages are checked afterwards. The helpers find
 * elements by their numbered "[n] kind {click}" entries in the screen text. field assumes the
 * label sits on a line indented two spaces directly above its input.
 */
package uni.UNI2EDA430

import backend.BackendServer
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

private const val CARD = "6225880000000001"

class MoneyAndOrderJobsTest : AppTest() {
    /**
     * Escapes the text so brackets and other regex characters match literally.
     */
    private fun count(text: String) = Regex(Regex.escape(text)).findAll(screen).count()
    /** Taps the first empty photo slot (an uploader placeholder) on the screen. */
    private fun tapEmptyPhoto() = exec("tap " + Regex("""^\[(\d+)] view \{click}\n  image /static/image/uploader""", RegexOption.MULTILINE)
        .find(screen)!!.groupValues[1])
    /** Types into the input right below the plain label [label]. */
    private fun field(label: String, value: String) = exec("input " + Regex("""^  ${Regex.escape(label)}\n\[(\d+)] input""", RegexOption.MULTILINE)
        .find(screen)!!.groupValues[1] + " " + value)

    /** Agrees to the privacy dialog when it is up (the app asks until it is agreed once; agreement lasts one test). */
    private fun agreePrivacy() { if (screen.contains("== dialog /pages/privacy")) tap("\"同意\"") }
    /**
     * The withdrawals below name CARD as their bank account, so this card has to exist first.
     */
    private fun addCard() = call { postBankCard(_uO("bankName" to "招商银行", "bankBranch" to "西湖支行", "bankAccountNo" to CARD,
        "accountHolder" to "张师傅", "bankCardFront" to "f.png", "bankCardBack" to "b.png")) }

    @Test
    fun balanceRecordsPageThroughOnBothTabsAndAFinishedWithdrawalOffersTheInvoice() {
        login()
        // Eleven transfers of 1 give eleven 保证金转出 records, one more than a first page of ten.
        call { repeat(11) { transferDeposit(1) } }
        addCard()
        // Eleven withdrawals of 2, approved next, likewise spill past one page on the withdrawal
        // tab.
        call { repeat(11) { postWithdraw(_uO("amount" to 2, "bankName" to "招商银行", "bankAccount" to CARD)) } }
        BackendServer.approveAll()
        open("/pages/mine/index"); tap("我的余额")
        assertEquals(10, count("保证金转出"))
        // Scrolling the list to its end loads the second page, which holds the eleventh record.
        exec("end ${num("list-view")}")
        assertEquals(11, count("保证金转出"))
        tap("提现记录")
        assertEquals(10, count("上传发票"))
        exec("end ${num("list-view")}")
        assertEquals(11, count("上传发票"))
        shows("已到账", "-2元")
        tap("上传发票")
        shows("== /pages/mine/upload-invoice")
    }

    @Test
    fun depositShowsItsConfigTransfersAndEveryPayInEndsUnpaid() {
        login()
        open("/pages/mine/index"); tap("我的余额"); tap("缴纳保证金")
        // The deposit is 1000 against a 500 minimum, so transferring 100 leaves 900 and is
        // allowed.
        shows("￥1000", "最低金额 ￥500")
        input("请输入转出金额", "100"); tap("转出")
        shows("转出成功", "￥900")
        input("请输入转入金额", "200")
        tap("转入"); tap("同意协议并支付")
        // With no method chosen the pay-in goes by Alipay. The payment ends unpaid, so the deposit
        // stays at 900.
        shows("[payment alipay] not paid", "[toast] 用户取消支付")
        tap("转入"); tap("微信"); tap("同意协议并支付")
        shows("[payment wxpay] not paid", "[toast] 用户取消支付", "￥900")
        exec("back"); tap("缴纳保证金")
        // Reopening the page still shows 900, so neither failed payment changed the deposit.
        shows("￥900")
    }

    @Test
    fun depositTransferAndPayInRefuseWhatTheRulesForbid() {
        login()
        open("/pages/mine/pay-margin")
        for ((amount, refusal) in listOf("0" to "请输入正确的转出金额", "1001" to "转出金额不能大于保证金余额",
                "501" to "转出后保证金不能低于最低金额 ￥500")) {
            field("转出金额", amount); tap("转出")
            shows("[toast] $refusal")
        }
        input("请输入转入金额", "0"); tap("转入")
        shows("[toast] 请输入正确的转入金额")
        // A zero pay-in is refused before the payment method sheet opens.
        assertFalse(screen.contains("选择支付方式"))
        exec("back"); open("/pages/mine/pay-margin")
        // The refused transfers left the deposit untouched.
        shows("￥1000")
    }

    @Test
    fun withdrawalRecordFollowsItsReviewAndTheInvoice() {
        agreePrivacy()
        login()
        addCard()
        call { postWithdraw(_uO("amount" to 5, "bankName" to "招商银行", "bankAccount" to CARD)) }
        open("/pages/mine/balance"); tap("提现记录")
        shows("审核中", "-5元")
        // No invoice can be uploaded while the withdrawal is still under review.
        assertFalse(screen.contains("上传发票"))
        BackendServer.approveAll()
        tap("最后更新")
        shows("已到账")
        tap("上传发票"); tap("点击上传发票"); tap("提交")
        // Gives the invoice submit time to finish before the list is refreshed.
        exec("wait 1100")
        tap("最后更新")
        shows("发票审核中")
        BackendServer.approveAll()
        tap("最后更新")
        shows("已上传发票")
    }

    @Test
    fun vehicleCertificationRefusesAnEmptyFieldThenSubmitsForReview() {
        agreePrivacy()
        login()
        open("/pages/mine/index"); tap("我的车辆"); tap("添加车辆")
        tap("拖车司机")
        field("车辆品牌", "解放")
        field("型号", "J6")
        tap("请选择吨位"); tap("5吨")
        field("总质量(kg)", "4500")
        field("核定载质量(kg)", "2000")
        field("车牌号", "浙A12345")
        tap("请选择车辆类型"); tap("中型清障车")
        tap("请选择板车类型"); tap("平板")
        tap("请选择车牌颜色"); tap("黄色")
        for (d in listOf("购买日期", "注册日期", "发证日期", "检验有效期")) { tap(d); tap("确定") }
        tap("购买日期"); exec("change ${num("picker-view")} 24,1,30"); tap("确定")   // 2024, February, the 31st
        // February 2024 has 29 days, so the picked day comes out as 29.
        shows("2024-2-29")
        // Six photos get refused below and a seventh lets the form through, so seven images are
        // required.
        repeat(6) { tapEmptyPhoto() }
        tap("提交审核")
        shows("请上传完整所有信息")
        tapEmptyPhoto()
        tap("提交审核")
        shows("提交成功，需管理员审核通过后使用")
        exec("wait 2100")
        shows("== /pages/car/list", "浙A12345", "审核中")
    }

    @Test
    fun orderUploadStepsAdvanceAGrabbedOrder() {
        login()
        call {
            postIdentityAuthenticationAll(_uO("identifyNum" to "330106199001011234", "userName" to "张三", "idCardFront" to "f.png",
                "idCardBack" to "b.png", "idCardHandFront" to "h.png"))
            postdrivervehicle(_uO("vehicleType" to "拖车司机", "vehicleBrand" to "解放", "vehicleModel" to "J6", "tonnage" to "5吨",
                "totalMass" to "4500", "ratedLoad" to "2000", "plateNumber" to "浙A12345", "plateColor" to "黄色", "boardType" to "平板",
                "dirType" to "中型清障车", "purchaseDate" to "2024-01-01 00:00", "registerDate" to "2024-01-01 00:00", "issueDate" to "2024-01-01 00:00",
                "inspectValidDate" to "2026-01-01 00:00", "licenseImage" to "l.png", "licenseImageVice1" to "1.png", "licenseImageVice2" to "2.png",
                "licenseImageVice3" to "3.png", "photoFront" to "f.png", "photoSide" to "s.png", "photoBack" to "b.png"))
        }
        BackendServer.approveAll()
        System.setProperty("app.location", "30.2741,120.1551")
        agreePrivacy()
        tap("文三路"); tap("立即抢单"); tap("我抢")
        shows("抢单成功")
        open("/pages/order/list")
        tap("确认到达"); tap("确认上传")
        shows("[toast] 请至少上传一张图片"); exec("back")
        open("/pages/order/upload?name=确认到达&orderId=9999"); tapEmptyPhoto(); tap("确认上传")   // no such order
        shows("toast: 订单信息不完整，请重试"); exec("back")
        // Each upload moves this order one status on: arrival to 救援中, rescue done to 运输中,
        // transport done to 审核中.
        for ((button, status) in listOf("确认到达" to "救援中", "救援完成" to "运输中", "运输完成" to "审核中")) {
            tap(button)
            shows("== /pages/order/upload · $button")
            // The 1.6 s wait covers the return to the order list after a successful upload.
            tapEmptyPhoto(); tap("确认上传"); exec("wait 1600")
            shows("== /pages/order/list")
            // Passes the screen as the failure message so a mismatch shows what was rendered.
            assertTrue(screen, Regex("订单号：ORD\\d+ $status").containsMatchIn(screen))
        }
    }

    @Test
    fun userAgreementShows() {
        login()
        open("/pages/settings/agreement")
        shows("== /pages/settings/agreement · 用户协议", "1.协议目的", "3.适用范围")
    }

    @Test
    fun messageDetailMarksTheMessageRead() {
        login()
        tap("消息"); tap("系统通知")
        shows("平台规则更新 未读")
        tap("平台规则更新")
        shows("== /pages/message/detail", "平台规则更新", "保证金最低金额调整为 500 元。")
        exec("back")
        shows("平台规则更新 已读")
    }

    @Test
    fun debugLogShowsBackgroundLocationReports() {
        agreePrivacy()
        login()
        open("/pages/mine/index"); tap("定位日志")
        shows("== /pages/debug/index", "调试页面已启动")
        exec("wait 3500")
        // After 3.5 s the debug page shows at least one location report and a 200 answer to it.
        shows("定位上报: {\"longitude\"", "定位上报结果: {\"code\":200")
    }
}
