/*
 * Exercises SpecialVerifyingDialogFragment, the dialog that tapping the clinic category opens in
 * MainActivity's category tab. It covers picking a photo through the content picker, uploading and
 * sending it, and resending while the application is in review. It also covers closing the dialog
 * after a pick and restoring the dialog after the activity is destroyed with saved state.
 * pickPhoto opens the dialog and feeds a file back as the picker result. applyWithPhoto writes a
 * small PNG, waits for the upload result text, sends, then waits for the dialog to leave. Each
 * test adds the clinic topic and signs up first.
 */
package com.obtefen.apen.view.special

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.view.category.CategoryListFragment
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpecialVerifyingDialogFragmentTest : AppTest() {

    /** Taps the restricted clinic category, and picks a photo through the button of the dialog it opens. */
    private fun pickPhoto(main: MainActivity, categories: RecyclerView, file: File, button: Int): SpecialVerifyingDialogFragment {
        // Position 0 is tapped; each test adds the Clinic topic before opening the tab.
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is SpecialVerifyingDialogFragment } }
        // single() fails if an earlier dialog is still attached, which is why applyWithPhoto waits
        // for the dialog's removal before returning.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<SpecialVerifyingDialogFragment>().single()
        dialog.requireView().findViewById<View>(button).performClick()
        // The picker is started for a result, so its intent comes from
        // nextStartedActivityForResult. receiveResult needs that same intent to route the reply
        // back to the matching request.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return dialog
    }

    /** Sends a picked photo through the clinic dialog. */
    private fun applyWithPhoto(main: MainActivity, categories: RecyclerView, name: String, button: Int) {
        // The file holds a real 4×4 PNG, so it decodes as an image; the quality value 100 is
        // ignored for PNG.
        val file = File(app.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val dialog = pickPhoto(main, categories, file, button)
        fun view(id: Int) = dialog.requireView().findViewById<View>(id)
        // Sending is pressed only after txt_result shows the fixed success text, so the upload has
        // finished first.
        waitFor { (view(R.id.txt_result) as TextView).text == "照片上傳成功！" }
        view(R.id.btn_send).performClick()
        // isAdded turning false means the dialog dismissed itself after sending.
        waitFor { !dialog.isAdded }
    }

    @Test
    fun aPickedPhotoIsUploadedAndSentThenReplacedWhilePending() {
        server.addTopic("Clinic", "診所", "", "clinic", true)
        signUp("fb-c3", "passed")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (main, list) = categoriesTab(0)

        applyWithPhoto(main, list, "licence.png", R.id.img_upload)
        val sent = repo.getMyClinicApplication().blockingGet().single()
        assertEquals("inreview", sent.review_status)

        // This time the picker opens from btn_send; pickPhoto still checks that it starts
        // ACTION_GET_CONTENT while the first application is pending.
        applyWithPhoto(main, list, "better.png", R.id.btn_send)
        val replaced = repo.getMyClinicApplication().blockingGet().single()
        // Resending in review must update the same application with a new certificate. The
        // single() calls above also rule out a second application.
        assertEquals(sent.id, replaced.id)
        assertNotEquals(sent.certificate, replaced.certificate)
    }

    @Test
    fun aPhotoWithoutExtensionIsSentAndAClosedDialogDropsItsUpload() {
        server.addTopic("Clinic", "診所", "", "clinic", true)
        signUp("fb-c3b", "passed")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (main, list) = categoriesTab(0)
        // A file name with no extension must still upload and be sent.
        applyWithPhoto(main, list, "licence", R.id.img_upload)
        val sent = repo.getMyClinicApplication().blockingGet().single()
        assertEquals("inreview", sent.review_status)
        assertFalse(sent.certificate.contains("/"))

        // The same file is picked again, but the dialog is closed instead of sending. The upload
        // that the pick started must leave no progress dialog behind.
        val dialog = pickPhoto(main, list, File(app.cacheDir, "licence"), R.id.btn_send)
        dialog.requireView().findViewById<View>(R.id.toolbar_img_right).performClick()
        // Flushing the queued dismiss makes the wait below observe the removal rather than race
        // the pending transaction.
        main.supportFragmentManager.executePendingTransactions()
        waitFor { main.supportFragmentManager.fragments.none { it is ProgressDialogFragment || it is SpecialVerifyingDialogFragment } }
    }

    @Test
    fun aClinicDialogRestoredAfterTheProcessEndsKeepsItsType() {
        server.addTopic("Clinic", "診所", "", "clinic", true)
        signUp("fb-c3c", "passed")
        val intent = Intent(app, MainActivity::class.java)
        // A controller from buildActivity is used instead of launch so state can be saved and the
        // activity destroyed by hand.
        val first = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val tabs = bottomTabs(first.get())
        waitFor { tabs.childCount == 5 }
        tabs.getChildAt(1).performClick()
        // A lambda, because the category list sits in a child fragment manager and appears later;
        // re-evaluating on each call avoids holding an early null.
        val list = { first.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CategoryListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { first.get().supportFragmentManager.fragments.any { it is SpecialVerifyingDialogFragment } }

        val state = Bundle()
        // saveInstanceState must run before pause, stop and destroy; the same Bundle then seeds a
        // fresh activity, as when a process is killed and restored.
        first.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java, intent).setup(state).get()
        waitFor { again.supportFragmentManager.fragments.any { it is SpecialVerifyingDialogFragment && it.view != null } }
        val dialog = again.supportFragmentManager.fragments.filterIsInstance<SpecialVerifyingDialogFragment>().single()
        // The restored dialog must carry the clinic title, so its kind survives the saved state.
        assertEquals("診所醫師認證", dialog.requireView().findViewById<TextView>(R.id.toolbar_txt_title).text.toString())
    }
}
