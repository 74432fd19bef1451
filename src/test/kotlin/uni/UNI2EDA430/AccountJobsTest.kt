/*
 * Each test drives the app as a user would, through AppTest's shell. tap and input act on the
 * first actionable screen line that contains the given text, and shows asserts on the last screen
 * returned. Server-side facts come from BackendServer: the seeded phone and password, and the last
 * SMS code issued. Timed waits let a page finish what it does after a success message before the
 * next check runs.
 */
package uni.UNI2EDA430

import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Login, passwords, settings, real name, bank cards and withdrawal, through their pages. */
class AccountJobsTest : AppTest() {
    private val phone get() = BackendServer.phone
    /**
     * Throws a NullPointerException when the backend has issued no code for the phone yet, so
     * every use comes after 获取验证码 has been tapped.
     */
    private fun sms() = BackendServer.lastSmsCode(phone)!!

    private fun passwordLogin(password: String) {
        open("/pages/login/login"); tap("密码登录")
        input("手机号", phone); input("密码", password)
        // Sets the agreement radio to 1, ticking it. Without this step the login page refuses, as
        // the SMS login test shows.
        exec("change ${num("radio")} 1"); tap("登录")
    }

    /** On the bank card page: adds a card through the add page, its bank type sheet and both photos. */
    private fun addCard(no: String, bank: String) {
        tap("添加银行卡"); input("卡号", no); input("持卡人", "张三")
        // Once the type sheet closes, the field must show the chosen bank.
        tap("卡类型"); tap(bank); shows("input \"$bank\"")
        input("银行支行", "西湖支行"); tap("银行卡正面"); tap("银行卡反面")
        tap("确定"); shows("提交成功"); exec("wait 2100")
    }

    @Test
    fun passwordLoginShowsTheDriver() {
        login()
        shows("== /pages/index/index")
        open("/pages/mine/index"); shows("张师傅", "1280.5 账户余额")
    }

    @Test
    fun smsCodeLoginRefusedOnceWithoutTheAgreement() {
        open("/pages/login/login")
        input("手机号", phone); tap("获取验证码"); input("验证码", sms())
        tap("登录"); shows("请先勾选用户协议和隐私政策", "== /pages/login/login")
        exec("change ${num("radio")} 1"); tap("登录"); exec("wait 1600")
        shows("== /pages/index/index")
        open("/pages/mine/index"); shows("张师傅")
    }

    @Test
    fun loginRefusesAWrongPasswordOrCode() {
        passwordLogin("wrong-password"); shows("用户不存在/密码错误", "== /pages/login/login")
        tap("验证码登录"); tap("获取验证码")
        // Picks a code that must differ from the real one: if the backend sent 123456, 654321 is
        // typed; otherwise 123456 is typed.
        input("验证码", if (sms() == "123456") "654321" else "123456")
        tap("登录"); shows("验证码错误", "== /pages/login/login")
    }

    @Test
    fun forgotPasswordFromTheLoginPage() {
        open("/pages/login/login"); tap("密码登录"); tap("忘记密码")
        input("手机号", phone); tap("获取验证码"); input("验证码", sms())
        input("请输入新密码", "newpass1"); input("再次输入", "newpass2"); tap("完成")
        shows("两次密码输入不一致")
        // The confirmation field is found by the wrong value typed into it earlier, newpass2, and
        // overwritten with newpass1 so both entries match.
        input("newpass2", "newpass1"); tap("完成"); shows("密码设置成功")
        exec("wait 1600"); shows("== /pages/login/login")
        passwordLogin("newpass1"); exec("wait 1600"); shows("== /pages/index/index")
    }

    @Test
    fun changePasswordWhileLoggedIn() {
        login(agreePrivacy = true)
        open("/pages/mine/settings"); tap("修改密码")
        shows("input \"$phone\"")
        tap("获取验证码"); input("验证码", sms())
        input("请输入新密码", "changed1"); input("再次输入", "changed1"); tap("完成"); shows("密码设置成功")
        exec("wait 1600"); shows("== /pages/mine/settings")
        passwordLogin(BackendServer.password); shows("用户不存在/密码错误")
        passwordLogin("changed1"); exec("wait 1600"); shows("== /pages/index/index")
    }

    @Test
    fun avatarUploadChangesTheAvatarAndAsksPrivacyOnce() {
        login()
        open("/pages/mine/settings"); shows("image (no src)")
        tap("头像"); shows("更新成功", "image http://127.0.0.1:")
        // Each photo pick restarts background location: the privacy dialog is still asked only once.
        tap("头像")
        // Counts every privacy dialog line on the screen after the second pick; exactly one is
        // expected.
        assertEquals(1, Regex("dialog /pages/privacy").findAll(screen).count())
    }

    @Test
    fun logoutReturnsHomeLoggedOut() {
        login(); open("/pages/mine/settings")
        tap("退出登录"); exec("wait 600")
        shows("== /pages/index/index", "已退出登录")
        open("/pages/mine/index"); shows("登录/注册")
    }

    @Test
    fun deleteAccountAsksFirstThenRemovesIt() {
        login(); open("/pages/mine/settings")
        tap("注销账号"); shows("确定要注销吗"); exec("cancel")
        tap("注销账号"); exec("ok"); shows("注销成功")
        exec("wait 2100"); shows("== /pages/login/login")
        passwordLogin(BackendServer.password); shows("用户不存在/密码错误")
    }

    @Test
    fun realNameSubmission() {
        login(agreePrivacy = true)
        open("/pages/mine/real-name")
        input("真实姓名", "李四"); tap("人像面"); tap("国徽面"); tap("手持身份证")
        tap("提交审核"); shows("请输入身份证号")
        input("身份证号", "330106199001011234"); tap("提交审核"); shows("提交成功")
        exec("wait 1600"); shows("== /pages/index/index")
        open("/pages/mine/real-name"); shows("input \"李四\"", "input \"330106199001011234\"")
    }

    @Test
    fun addBankCard() {
        login(agreePrivacy = true)
        open("/pages/mine/bankCard"); shows("没有数据哦~")
        addCard("6222021234567890123", "招商银行")
        tap("点击刷新"); shows("招商银行 6222021234567890123", "image /static/bank/cmb.png")
    }

    @Test
    fun setAnotherDefaultCardAndChooseOneForWithdrawal() {
        login(agreePrivacy = true)
        open("/pages/mine/bankCard")
        addCard("6222021234567890123", "中国工商银行"); addCard("6217001234567890", "招商银行")
        // Tapping the chosen card opens the card list. The first card added is switched on as
        // default, and the second is off.
        open("/pages/mine/withdrawal"); tap("中国工商银行（0123）")
        shows("中国工商银行 6222021234567890123", "switch on", "招商银行 6217001234567890", "switch off")
        // Turns on the second card's switch, whose line is the first still reading switch off.
        exec("tap ${num("switch off")}"); shows("已设为默认")
        tap("招商银行 6217001234567890"); shows("== /pages/mine/withdrawal", "招商银行（7890）")
        open("/pages/mine/withdrawal"); shows("招商银行（7890）")
    }

    @Test
    fun withdrawal() {
        login(agreePrivacy = true)
        open("/pages/mine/bankCard"); addCard("6222021234567890123", "中国工商银行")
        open("/pages/mine/withdrawal"); shows("中国工商银行（0123）")
        // 5000 is over the 1280.5 balance and is refused. The label is matched with its quotes so
        // that the exact 提现 button is tapped, not 全部提现.
        input("input", "5000"); tap("\"提现\""); shows("提现金额不能大于账户余额")
        tap("全部提现"); shows("input \"1280.5\"")
        tap("\"提现\""); shows("提交成功"); exec("wait 2100")
        // After withdrawing all 1280.5, the balance must read 0.
        open("/pages/mine/index"); shows("\"0 账户余额")
    }
}
