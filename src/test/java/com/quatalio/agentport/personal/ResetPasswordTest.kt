/*
 * Drives the forgotten-password flow and two neighbouring personal screens under Robolectric,
 * against the host rule's replacement backend. verifyCode types on the login screen. It then opens
 * the verify screen from the intent login asked for, and sends and fills the SMS code;
 * toResetScreen adds the reset screen on top. Screens never start one another here: next reads the
 * intent an activity started for result, and host.launch builds it. Results must therefore be
 * handed back by hand with receiveResult, from reset to verify and then from verify to login. The
 * last two tests cover the phone change screen and an update dialog across recreation.
 */
package com.quatalio.agentport.personal

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.personal.activity.PersonSettingActivity
import com.quatalio.agentport.personal.activity.ReSetPhoneNumActivity
import com.quatalio.agentport.personal.activity.ResetPasswordActivity
import com.quatalio.agentport.personal.activity.SelectAccountActivity
import com.quatalio.agentport.personal.activity.VerifyMobileActivity
import com.quatalio.agentport.utils.fragment.UpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** Forgotten password: LoginActivity's "忘记密码" → VerifyMobileActivity (SMS code) → ResetPasswordActivity → EditEmpPwd. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @get:Rule val host = NativeHost()

    /**
     * Waits until [from] has asked for a screen for result, then takes that request off its queue
     * and checks that it names [screen]. It peeks first so the wait does not consume the request.
     * The returned request keeps the intent that a later receiveResult must be given.
     */
    private fun next(from: Activity, screen: Class<*>): IntentForResult {
        assertTrue(host.await { shadowOf(from).peekNextStartedActivityForResult() != null })
        val ask = shadowOf(from).nextStartedActivityForResult
        assertEquals(screen.name, ask.intent.component!!.className)
        return ask
    }

    /** Login with [empNo] typed → forgot → the verify screen (the account's mobile filled in, else [mobile] typed) → its SMS code sent. */
    private fun verifyCode(empNo: String, mobile: String): Triple<LoginActivity, IntentForResult, VerifyMobileActivity> {
        val login = host.launch<LoginActivity>(android.content.Intent(host.app, LoginActivity::class.java))
        // The number is typed before the forget link is tapped, so the verify screen can take the
        // account's mobile from it.
        login.findViewById<EditText>(R.id.textEmpNo).setText(empNo)
        login.findViewById<View>(R.id.textForget).performClick()
        val askVerify = next(login, VerifyMobileActivity::class.java)
        val verify = host.launch<VerifyMobileActivity>(askVerify.intent)
        val field = verify.findViewById<EditText>(R.id.editEmpNo)
        // With an employee number the screen fills in the mobile itself; without one the test
        // types it. For example, verifyCode("10001", "13800000001") waits for 13800000001 to
        // appear, while verifyCode("", "13900000009") types it.
        if (empNo.isEmpty()) field.setText(mobile)
        assertTrue(host.await { field.text.toString() == mobile })
        // The mobile field is editable only when no number came from login: expected enabled for
        // an empty empNo, disabled otherwise.
        assertEquals(empNo.isEmpty(), field.isEnabled)
        verify.findViewById<View>(R.id.textAuthCode).performClick()
        // Waits for the screen's flagSendSMS before asking the host for the code sent to this
        // mobile.
        assertTrue(host.await { verify.flagSendSMS })
        verify.findViewById<EditText>(R.id.editAuthCode).setText(host.sms(mobile))
        // The tap only starts the check; the next screen or toast is left to the caller to await.
        verify.findViewById<View>(R.id.textLogin).performClick()
        return Triple(login, askVerify, verify)
    }

    private fun toResetScreen(): Triple<LoginActivity, Pair<IntentForResult, VerifyMobileActivity>, Pair<IntentForResult, ResetPasswordActivity>> {
        val (login, askVerify, verify) = verifyCode("10001", "13800000001")
        val askReset = next(verify, ResetPasswordActivity::class.java)
        host.started()
        // Each request is kept with its activity, because handing a result back needs both.
        return Triple(login, askVerify to verify, askReset to host.launch(askReset.intent))
    }

    private fun submit(reset: ResetPasswordActivity, one: String, two: String) {
        reset.findViewById<EditText>(R.id.editPasswordOne).setText(one)
        reset.findViewById<EditText>(R.id.editPasswordTwo).setText(two)
        reset.findViewById<View>(R.id.textPasswordSubmit).performClick()
    }

    @Test
    fun theNewPasswordIsStoredAndLogsIn() {
        val (login, verifyStep, resetStep) = toResetScreen()
        val (askReset, reset) = resetStep
        submit(reset, "abc12345", "abc12345")
        // Finishing shows the new password was accepted; the toast confirms the change.
        assertTrue(host.await { reset.isFinishing })
        assertEquals("修改成功", host.toast())
        val (askVerify, verify) = verifyStep
        // Robolectric delivers no result between these screens, so reset's result is given to
        // verify under the intent verify asked with. Verify must then finish, and its own result
        // goes to login the same way.
        shadowOf(verify).receiveResult(askReset.intent, shadowOf(reset).resultCode, shadowOf(reset).resultIntent)
        assertTrue(verify.isFinishing)
        shadowOf(login).receiveResult(askVerify.intent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        // Login shows the employee number again, with the password field left empty.
        assertEquals("10001", login.findViewById<EditText>(R.id.textEmpNo).text.toString())
        assertEquals("", login.findViewById<EditText>(R.id.textPassword).text.toString())

        // Reaching MainActivity with the new password, rather than the old 123456, is what proves
        // it was stored.
        val again = host.submitLogin("10001", "abc12345")
        assertTrue(host.await { again.isFinishing })
        assertEquals(listOf(MainActivity::class.java.name), host.names(host.started()))
    }

    @Test
    fun twoDifferentPasswordsAreRefusedAndTheOldOneStays() {
        val (_, _, resetStep) = toResetScreen()
        val reset = resetStep.second
        // The two passwords differ only in their last character.
        submit(reset, "abc12345", "abc12346")
        assertEquals("密码输入不一致", host.toast())
        assertFalse(reset.isFinishing)
        // The old password still logs in, so nothing was saved.
        val again = host.submitLogin("10001", "123456")
        assertTrue(host.await { again.isFinishing })
    }

    @Test
    fun aMobileWithNoAccountIsToldSo() {
        // An empty number leaves the mobile to be typed; this one has no account.
        val (_, _, verify) = verifyCode("", "13900000009")
        assertTrue(host.await { host.toast() == "该手机号未绑定账号" })
        // No screen was asked for, and verify stays open.
        assertEquals(null, shadowOf(verify).peekNextStartedActivityForResult())
        assertFalse(verify.isFinishing)
    }

    /** A mobile with two accounts (10002, 10003) opens SelectAccountActivity with both rows in view; a tap picks one. */
    @Test
    fun aMobileWithTwoAccountsShowsBothToPickFrom() {
        val (_, _, verify) = verifyCode("", "13800000002")
        val select = host.launch<SelectAccountActivity>(next(verify, SelectAccountActivity::class.java).intent)
        val list = select.findViewById<RecyclerView>(R.id.rvAccountList)
        assertEquals(2, list.childCount) // laid out at once, not the second below the first's full height
        val shown = (0 until 2).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvAccountNum).text.toString() }
        assertEquals(listOf("10002", "10003"), shown)
        // Next stays disabled until a row is tapped; tapping the second row sets selectPosition to
        // 1 and enables it.
        assertFalse(select.findViewById<View>(R.id.btnAccountNext).isEnabled)
        list.getChildAt(1).performClick()
        assertEquals(1, select.selectPosition)
        assertTrue(select.findViewById<View>(R.id.btnAccountNext).isEnabled)
    }

    /** 修改手机号 (ReSetPhoneNumActivity): a six-digit code confirmed before any code was sent is refused, not a crash. */
    @Test
    fun aPhoneChangeConfirmedBeforeAnyCodeWasSentIsRefused() {
        host.logIn()
        val change = host.launch<ReSetPhoneNumActivity>(android.content.Intent(host.app, ReSetPhoneNumActivity::class.java))
        change.findViewById<EditText>(R.id.phoneNum).setText("13800000009")
        // Six digits, so the code's length passes; the refusal comes as a
        // please-enter-a-correct-number toast.
        change.findViewById<EditText>(R.id.code).setText("123456")
        change.findViewById<View>(R.id.makeSure).performClick()
        assertEquals("请输入正确的手机号", host.toast())
        assertFalse(change.isFinishing)
    }

    /** 检查版本 offering an update: the update dialog, open when the settings screen is recreated, still tells that update. */
    @Test
    fun anOpenUpdateDialogOutlivesARecreatedSettingsScreen() {
        // Gives the replacement backend an update answer for GetAppUpdateByType, whose Document
        // text the dialog must still show after recreation.
        host.server.data.getAsJsonObject("options").add("GetAppUpdateByType",
            com.google.gson.JsonParser.parseString("""{"Version":"999","Package":"http://files.example/app.apk","Document":"修复已知问题"}"""))
        // Built through Robolectric's controller rather than host.launch, because recreate is a
        // controller method.
        val screen = Robolectric.buildActivity(PersonSettingActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.layoutVersion).performClick()
        assertTrue(host.await { screen.get().supportFragmentManager.fragments.any { it is UpdateFragment } })
        // recreate destroys the activity and builds a new one from its saved state. Idling the
        // main looper lets the restored fragments attach before they are read.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no UpdateFragment is present, and also if two are, for instance one
        // restored and one shown anew.
        val update = screen.get().supportFragmentManager.fragments.filterIsInstance<UpdateFragment>().single()
        assertEquals("修复已知问题", update.requireView().findViewById<TextView>(R.id.textInfo).text.toString())
    }
}
