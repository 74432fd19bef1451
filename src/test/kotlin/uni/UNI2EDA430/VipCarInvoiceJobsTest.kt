/*
 * Covers vip levels and an unpaid upgrade, editing and adding vehicles, invoice upload for an
 * approved withdrawal including the image size limit, and the about page. Each test agrees to the
 * privacy dialog before logging in.
 */
package uni.UNI2EDA430

import backend.BackendServer
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.File
import java.io.RandomAccessFile

class VipCarInvoiceJobsTest : AppTest() {
    /** Agrees to the privacy dialog first: the location reports that start after a login would open it on whatever page is on top. */
    private fun loginAgreed() { tap("\"同意\""); login() }

    @Test
    fun vipLevelsPayUnpaidAndAgreement() {
        loginAgreed()
        open("/pages/mine/vip")
        shows("当前等级：白银会员", "白银会员（当前） ¥99 / 30天", "黄金会员权益", "报价不限次数", "立即开通 ¥268")
        tap("白银会员（当前）")
        shows("白银会员权益", "每日报价 20 次", "立即续费 ¥99")
        tap("黄金会员")
        tap("立即开通")
        tap("微信")
        tap("同意协议并开通 ¥268")
        // The WeChat payment stays unpaid, so the level does not change.
        shows("[payment wxpay] not paid", "会员等级未变更")
        open("/pages/mine/vip")
        shows("当前等级：白银会员")
        tap("普通会员")
        tap("基础等级无需开通")
        shows("该等级无需开通")
        assertFalse(screen, screen.contains("选择支付方式"))
        tap("《会员服务协议》")
        shows("== /pages/webview/webview · 会员服务协议")
    }

    @Test
    fun vehicleListEditResubmitAndAdd() {
        loginAgreed()
        val v = _uO("vehicleType" to "拖车司机", "vehicleBrand" to "解放", "vehicleModel" to "J6", "tonnage" to "5吨", "totalMass" to "3000",
            "ratedLoad" to "2000", "plateNumber" to "浙A12345", "plateColor" to "蓝色", "boardType" to "平板", "dirType" to "轻型清障车")
        "purchaseDate registerDate issueDate inspectValidDate".split(" ").forEach { v[it] = "2024-01-02" }
        "licenseImage licenseImageVice1 licenseImageVice2 licenseImageVice3 photoFront photoSide photoBack".split(" ").forEach { v[it] = "/static/logo.png" }
        call { postdrivervehicle(v) }
        open("/pages/car/list")
        shows("浙A12345 解放 J6 5吨 审核中")
        tap("浙A12345")
        // Editing prefills the stored values and offers resubmit instead of submit.
        shows("== /pages/car/add", "input \"解放\"", "input \"J6\"", "input \"5吨\"", "input \"浙A12345\"", "input \"2024-01-02\"", "拖车司机", "修改并提交审核")
        input("解放", "东风")
        tap("修改并提交审核")
        exec("wait 2200")
        shows("== /pages/car/list", "浙A12345 东风 J6 5吨 审核中")
        tap("+ 添加车辆")
        shows("== /pages/car/add", "提交审核", "(placeholder \"请选择吨位\")", "(placeholder \"请选择日期\")")
        // The add page starts empty even right after an edit.
        assertFalse(screen, screen.contains("input \"东风\"") || screen.contains("修改并提交审核"))
    }

    @Test
    fun invoiceUploadForFinishedWithdrawal() {
        loginAgreed()
        call { postBankCard(_uO("bankName" to "中国工商银行", "bankBranch" to "西湖支行", "bankAccountNo" to "6222020202020202",
            "accountHolder" to "张师傅", "bankCardFront" to "f.png", "bankCardBack" to "b.png")) }
        open("/pages/mine/withdrawal")
        input("{input}", "100")
        tap("\"提现\"")
        // Gives the withdrawal submit time to finish before the approval pass.
        exec("wait 2200")
        BackendServer.approveAll()
        open("/pages/mine/balance")
        tap("提现记录")
        shows("已到账", "-100元")
        tap("上传发票")
        shows("== /pages/mine/upload-invoice")
        tap("提交")
        shows("请先上传发票图片")
        val big = File.createTempFile("invoice", ".png")   // over the 5 MB an image may have
        // 5242881 bytes is 5 × 1024 × 1024 + 1, one byte over the limit.
        RandomAccessFile(big, "rw").use { it.setLength(5242881) }
        System.setProperty("app.images", big.path)
        var refused: Any? = null
        // With app.images pointing at the oversized file, uploadImages(1) should reject with the
        // size message. The file is deleted only after the call returns.
        call { uploadImages(1).`catch`(fun(e: Any?) { refused = e }) }; big.delete()
        assertEquals("图片超过5MB", refused)
        // Restores the normal image for the real upload that follows.
        System.setProperty("app.images", image)
        tap("点击上传发票")
        tap("提交")
        exec("wait 1200")
        tap("最后更新")
        shows("== /pages/mine/balance", "发票审核中")
    }

    @Test
    fun aboutShowsVersionAndLinks() {
        loginAgreed()
        open("/pages/mine/about")
        shows("版本号：${getCurrentVersionCode()}")
        tap("用户协议")
        shows("== /pages/settings/agreement")
        exec("back"); tap("平台规则")
        shows("== /pages/settings/platform")
        exec("back"); tap("检查更新")
        shows("== /pages/index/update")
    }
}
