package com.quatalio.agentport.customer

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.CustomerAddFollowActivity
import com.quatalio.agentport.customer.activity.CustomerDetailActivity
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.utils.MessageToLandPageUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A customer's detail as a push about it opens it (MsgType 1031), and the follow-up written from there. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailTest {
    @get:Rule val host = NativeHost()

    private fun server(path: String, form: String? = null): JSONObject {
        val c = URL("http://127.0.0.1:${host.server.port()}$path").openConnection() as HttpURLConnection
        if (form != null) {
            c.doOutput = true
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** Logged in, a customer stored as the add form posts it, its detail opened from the push landing. */
    private fun openDetail(): Pair<Int, CustomerDetailActivity> {
        val l = host.submitLogin("10001", "123456")
        assertTrue(host.await { l.isFinishing })
        val ways = URLEncoder.encode("""[{"Name":"李四","Tel":"13700000000","Relation":2,"IsPolicymaker":1}]""", "UTF-8")
        val code = server("/API/Inquiry/AddInquiry", "Trade=2&Purpose=1&Source=2&PsychoMinPrice=200&InquiryContactWayStr=$ways")
            .getJSONObject("Data").getInt("InquiryCode")
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.started()
        MessageToLandPageUtil.JumpToPage(from, """{"MsgType":1031,"InquiryCode":$code}""")
        val detail = host.launch<CustomerDetailActivity>(shadowOf(from).nextStartedActivityForResult.intent)
        assertTrue(host.await { detail.findViewById<TextView>(R.id.tv_CustName).text.isNotEmpty() })
        return code to detail
    }

    @Test
    fun theDetailShowsTheStoredCustomer() {
        val (code, detail) = openDetail()
        assertEquals("李四", detail.findViewById<TextView>(R.id.tv_CustName).text.toString())
        assertEquals("[KY$code]", detail.findViewById<TextView>(R.id.tv_customer_code).text.toString())
    }

    /** 写跟进 (ll_fllowup): no forced follow-up pending, so the ordinary form opens; saving stores it and closes the form. */
    private fun openFollow(): Pair<Int, CustomerAddFollowActivity> {
        val (code, detail) = openDetail()
        host.started()
        detail.findViewById<View>(R.id.ll_fllowup).performClick()
        assertTrue(host.await { shadowOf(detail).peekNextStartedActivityForResult() != null })
        val form = host.launch<CustomerAddFollowActivity>(shadowOf(detail).nextStartedActivityForResult.intent)
        assertEquals("$code", form.inquiryCode)
        assertTrue(host.await { form.typeAdapter.data.isNotEmpty() })
        return code to form
    }

    @Test
    fun aWrittenFollowUpIsStoredForTheCustomer() {
        val (code, form) = openFollow()
        form.findViewById<EditText>(R.id.editText).setText("客户想看三居室")
        form.findViewById<View>(R.id.right_action).performClick()
        assertTrue(host.await(200) { form.isFinishing }) // the form closes 2 s after the answer
        val list = server("/API/InquiryFollow/GetFollowList?InquiryCode=$code").getJSONArray("Data")
        assertEquals(1, list.length())
        assertEquals("客户想看三居室", list.getJSONObject(0).getString("Remark"))
        assertEquals("1", list.getJSONObject(0).getString("FollowType"))
    }

    @Test
    fun anEmptyFollowUpIsRefusedOnTheForm() {
        val (code, form) = openFollow()
        form.findViewById<View>(R.id.right_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请填写", host.toast())
        assertFalse(form.isFinishing)
        assertEquals(0, server("/API/InquiryFollow/GetFollowList?InquiryCode=$code").getJSONArray("Data").length())
    }
}
