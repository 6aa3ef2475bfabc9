/*
 * Checks the coupon list against banners held by the test server. Only banners of the coupon
 * placement are listed. A banner with an empty link opens nothing, while a linked one starts an
 * activity with its URL. A pull to refresh picks up a banner added later and ends the spinner.
 */
package com.obtefen.apen.view.coupon

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponListActivityTest : AppTest() {

    @Test
    fun couponsListTheirBannersRefreshAndOpenTheirLink() {
        signUp("fb-me", "passed")
        // The last two arguments are the start and end times in epoch seconds, so this window
        // covers now.
        server.addBanner("coupon", "a.png", "https://coupon.example/a", 1, 0, 4_000_000_000L)
        server.addBanner("coupon", "b.png", "", 2, 0, 4_000_000_000L)
        // A homepage banner the coupon list must leave out, so only 2 rows show.
        server.addBanner("homepage", "h.png", "https://home.example", 1, 0, 4_000_000_000L)
        val coupons = launch<CouponListActivity>(Intent(app, CouponListActivity::class.java))
        val list = coupons.findViewById<RecyclerView>(R.id.list)
        // Waits until row 1 is bound as well, not just counted.
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_banner).performClick()
        assertNull(shadowOf(app).peekNextStartedActivity())
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_banner).performClick()
        assertEquals("https://coupon.example/a", nextStarted().dataString)

        server.addBanner("coupon", "c.png", "https://coupon.example/c", 3, 0, 4_000_000_000L)
        val refresh = coupons.findViewById<SwipeRefreshLayout>(R.id.layout_refresh)
        pullToRefresh(refresh)
        waitFor { list.adapter!!.itemCount == 3 }
        assertFalse(refresh.isRefreshing)
    }
}
