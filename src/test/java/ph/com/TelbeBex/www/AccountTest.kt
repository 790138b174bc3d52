/*
 * Robolectric UI tests of the account flows, driven through AppHost against a fake server. The
 * assertions read the server's tables and the SMS codes it has issued. Each test starts signed out
 * and reaches the login screen from the Me tab. It then taps and types by view id or shown text,
 * running the main looper after steps that hit the network. Several tests rely on seeded user
 * rows, such as row 1 with +639171234567 and row 2 with +639181112222.
 */
package ph.com.TelbeBex.www

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ph.com.TelbeBex.www.business.login.LoginActivity
import ph.com.TelbeBex.www.business.login.TelCodeDialog
import ph.com.TelbeBex.www.business.login.bind.BindPhoneActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.pay.pwd.PayPasswordActivity
import ph.com.TelbeBex.www.business.user.UserInfoActivity
import ph.com.TelbeBex.www.business.user.deregister.DeregisterActivity
import ph.com.TelbeBex.www.business.user.modify.ModifyPhoneActivity
import ph.com.TelbeBex.www.utils.DeviceUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import stubs.str

class AccountTest : AppTest() {

    /** The signed-in user is kept in memory by the app's singleton, which outlives a test in this JVM. */
    @Before
    fun signedOut() = UserUtil.deleteAll(true)

    /**
     * Dialogs are closed after the main screen opens because AppHost refuses to tap a view that
     * sits under a shown dialog.
     */
    private fun loginScreen() = openMain().let { closeDialogs() }.tap("Me").tap("Log In / Sign Up")

    /**
     * Logs in with a local number, then taps the nickname to open the profile. The assertion stops
     * the test early if that tap did not reach UserInfoActivity.
     */
    private fun userInfo(phone: String): AppHost {
        loginScreen()
        logIn(phone).tap("nickname")
        assertEquals(UserInfoActivity::class.java, host.top!!.javaClass)
        return host
    }

    /**
     * Only texts shown in the top activity's window are searched, so text inside a dialog is not
     * matched.
     */
    private fun shows(text: String) = host.texts(host.top!!.window.decorView).contains(text)

    /**
     * Users are looked up by their stored phone, which is kept in +63 form. Callers therefore pass
     * +639170000002, not the typed 9170000002.
     */
    private fun user(phone: String) = server.state.table("user").firstOrNull { it["userPhone"] == phone }

    /**
     * One second of looper time lets the code request reach the server before the test reads
     * server.state.codes.
     */
    private fun sendCode(phone: String) = host.type("phoneNum", phone).tap("getCode").run(1000)

    @Test
    fun smsCodeLogsInMariaTypedWithTrunkZeroAndRefusesAWrongCode() {
        loginScreen()
        // The number is typed with its trunk zero as 09171234567, yet its real code is read below
        // under +639171234567. The code 000000 must be refused.
        sendCode("09171234567").type("phoneCode", "000000")
        host.tap("loginAgreement")
        host.tap("login").run(1500)
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)
        // A wrong code must leave the user on LoginActivity and signed out.
        assertFalse(UserUtil.getInstance().isLogin)

        host.type("phoneCode", server.state.codes["+639171234567"]!!).tap("login").run(1500)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertTrue(shows("Maria") && shows("+639171234567"))
        // The token the app now holds must resolve on the server to user id 1, the seeded account
        // for this phone.
        assertEquals(1L, server.state.userByToken(UserUtil.getInstance().token)!!["id"])
    }

    @Test
    fun anonymousLoginSignsInTheDevice() {
        loginScreen().tap("loginAgreement")
        host.tap("anonymousLogin").run(1500)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        // single fails the test if the device key matches no user row or more than one.
        val row = server.state.table("user").single { it["ident"] == DeviceUtil.getDeviceKey() }
        assertEquals(row, server.state.userByToken(UserUtil.getInstance().token))
        assertTrue(row.str("userNick")!!.startsWith("Guest") && shows(row.str("userNick")!!))
    }

    @Test
    fun weChatLoginAnswersNotInstalledAndReturnsToTheLoginScreen() {
        // The user count is taken before login so the test can show that a failed third-party
        // login creates no account.
        val users = server.state.table("user").size
        loginScreen().tap("loginAgreement")
        host.tap("wechatLogin").run(1500)
        assertEquals("WeChat is not installed or is out of date", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)
        // The button must be enabled again after the failure so the user can retry.
        assertTrue(host.find("wechatLogin")!!.isEnabled)
        assertEquals(users, server.state.table("user").size)
    }

    @Test
    fun facebookLoginShowsTheSdksScreenAndBackReturnsToTheLoginScreen() {
        val users = server.state.table("user").size
        loginScreen().tap("loginAgreement")
        host.tap("facebookLogin").run(1500)
        // Only the simple class name of the SDK's activity is checked. Pressing back must then
        // return to the login screen with no user created.
        assertEquals("the SDK's login screen stays", "FacebookActivity", host.top!!.javaClass.simpleName)
        host.back()
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)
        assertTrue(host.find("facebookLogin")!!.isEnabled)
        assertEquals(users, server.state.table("user").size)
    }

    @Test
    fun anonymousUserBindsAPhoneFromTheMeTab() {
        loginScreen().tap("loginAgreement")
        host.tap("anonymousLogin").run(1500).tap("phoneTip")
        assertEquals(BindPhoneActivity::class.java, host.top!!.javaClass)
        // The number is typed without a trunk zero and still gets the +63 prefix.
        sendCode("9175550101").type("phoneCode", server.state.codes["+639175550101"]!!).tap("confirm").run(1500)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertTrue(shows("+639175550101"))
        val row = user("+639175550101")!!
        // The bound phone is on the row whose ident is the device key, which is the anonymous
        // account, and that row's userType is 10.
        assertEquals(DeviceUtil.getDeviceKey(), row["ident"])
        assertEquals(10, (row["userType"] as Number).toInt())
    }

    @Test
    fun logoutFromUserInfoEndsTheSession() {
        userInfo("9171234567")
        // The token is saved before logout so the test can check that the server no longer
        // resolves it.
        val token = UserUtil.getInstance().token
        host.tap("logout").run(1500)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertFalse(shows("+639171234567"))
        assertTrue(shows("Log In / Sign Up"))
        assertNull(server.state.userByToken(token))
    }

    @Test
    fun deregisterDeletesTheUser() {
        userInfo("9170000002").tap("deregisterTitle")
        assertEquals(DeregisterActivity::class.java, host.top!!.javaClass)
        host.tap("deregister").run(1500)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertFalse(UserUtil.getInstance().isLogin)
        // Deregistering must remove the server row, not just sign out locally.
        assertNull(user("+639170000002"))
    }

    @Test
    fun userInfoEditsTheNicknameAndChangesThePhone() {
        userInfo("9181112222").tap("nicknameTitle").type("nickname", "Jose R").tap("save").run(1500)
        assertEquals(UserInfoActivity::class.java, host.top!!.javaClass)
        assertTrue(shows("Jose R"))
        // Row 2 belongs to +639181112222. Both the nickname and the phone change are checked on
        // that row.
        assertEquals("Jose R", server.state.row("user", 2)!!["userNick"])

        host.tap("accountModify")
        assertEquals(ModifyPhoneActivity::class.java, host.top!!.javaClass)
        assertTrue(shows("Current phone: +639181112222"))
        // The code is sent to the new number, so the next step reads it from the entry keyed
        // +639181113333.
        host.type("newPhone", "9181113333").tap("getCode").run(1000)
        host.type("phoneCode", server.state.codes["+639181113333"]!!).tap("modify").run(1500)
        assertEquals(UserInfoActivity::class.java, host.top!!.javaClass)
        assertTrue(shows("+639181113333"))
        assertEquals("+639181113333", server.state.row("user", 2)!!["userPhone"])
    }

    @Test
    fun newUserSetsAPayPassword() {
        userInfo("9170000003").tap("payPasswordTitle")
        assertEquals(PayPasswordActivity::class.java, host.top!!.javaClass)
        assertTrue(shows("Set Payment Password"))
        host.type("pwd", "246810").type("pwdRe", "246810").tap("confirm").run(1500)
        assertEquals(UserInfoActivity::class.java, host.top!!.javaClass)
        assertTrue(UserUtil.getInstance().hasPayPwd())
        // The fake server stores payPwd as typed, so it is compared to 246810 directly.
        assertEquals("246810", user("+639170000003")!!["payPwd"])
    }

    @Test
    fun mariaChangesHerPayPassword() {
        userInfo("9171234567").tap("payPasswordTitle")
        assertTrue(shows("Change Payment Password"))
        // The mismatched confirm field must be refused with a toast. Retyping only pwdRe then
        // succeeds and updates row 1.
        host.type("pwd", "654321").type("pwdRe", "654320").tap("confirm")
        assertEquals("The two passwords do not match", ShadowToast.getTextOfLatestToast())
        host.type("pwdRe", "654321").tap("confirm").run(1500)
        assertEquals(UserInfoActivity::class.java, host.top!!.javaClass)
        assertEquals("654321", server.state.row("user", 1)!!["payPwd"])
    }

    @Test
    fun loginScreenRefusesPhonesOutsideThePhilippinePattern() {
        loginScreen()
        // A snapshot of the numbers that already have codes; refused numbers must add none.
        val sent = server.state.codes.keys.toSet()
        // Each case breaks one rule: nine digits, a leading 1, a 00 prefix, and a trailing letter.
        for (bad in listOf("917123456", "1171234567", "00917123456", "91712345678x")) {
            sendCode(bad)
            assertEquals(bad, "Please enter a valid phone number", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(sent, server.state.codes.keys)
        // A ten-digit number starting with 8 is accepted and gets the +63 prefix.
        sendCode("8171234567")
        assertTrue(server.state.codes.containsKey("+638171234567"))
    }

    @Test
    fun telCodePickerSendsTheChosenCountryCode() {
        loginScreen().tap("telCodeLayout")
        assertTrue(host.dialog is TelCodeDialog)
        // Picking China switches the prefix to +86. After that the Philippine-style number is
        // refused, and an 11-digit number is sent under +86.
        host.tap("+86  China")
        assertTrue(shows("+86"))
        sendCode("9171234567")
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast())
        sendCode("13812345678")
        assertTrue(server.state.codes.containsKey("+8613812345678"))
    }
}
