/*
 * Checks the membership pay screen for a signed-in user. Once loaded, it must list two offers and
 * a not-a-member status. A buy tap before the agreement checkbox is ticked must show a toast and
 * record no purchase. After an offer, a pay way and the checkbox are chosen, the purchase reaches
 * AppHost.server, which answers unpaid. After grantVip, a freshly started screen must read the
 * user as a member.
 */
package com.example.droidplugindemo.page.pay

import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    @Test
    fun showsOffersAndThePurchaseAnswersUnpaid() {
        val userId = signIn("pay-user")
        val pay = AppHost.start(PayActivity::class.java)
        // The rows are laid out only after both offers and the status have arrived, so the price
        // texts can be read.
        AppHost.await { pay.binding.recyclerOne.adapter?.itemCount == 2 && pay.binding.textOne.text == "未开通会员" }
        pay.binding.recyclerOne.measure(0, 0); pay.binding.recyclerOne.layout(0, 0, 1080, 800)
        assertTrue(AppHost.texts(pay).containsAll(listOf("月度会员  ¥15", "永久会员  ¥68", "¥15")))

        val before = AppHost.server.purchases().size
        pay.binding.textFour.performClick()
        AppHost.idle()
        assertEquals("请先阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast())
        // The refused tap must not reach the server at all.
        assertEquals(before, AppHost.server.purchases().size)

        // Row 1 becomes goods "2", and layoutTwo sets the recorded payWay to 1.
        pay.binding.recyclerOne.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pay.binding.layoutTwo.performClick()
        pay.binding.checkBox.performClick()
        pay.binding.textFour.performClick()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "未支付" }
        val purchase = AppHost.server.purchases().last()
        assertEquals(listOf("2", 1), listOf(purchase["goodsId"], purchase["payWay"]))
        // An unpaid answer leaves the status at not a member.
        AppHost.await { pay.binding.textOne.text == "未开通会员" }

        // The grant is read only by a newly started screen.
        AppHost.server.grantVip(userId, 4, 0)
        val again = AppHost.start(PayActivity::class.java)
        AppHost.await { again.binding.textOne.text == "已开通会员" }
    }
}
