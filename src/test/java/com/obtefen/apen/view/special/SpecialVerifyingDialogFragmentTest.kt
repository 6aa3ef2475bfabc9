package com.obtefen.apen.view.special

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.utils.ApenSpecialtyUtils
import com.obtefen.apen.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpecialVerifyingDialogFragmentTest : AppTest() {

    /** Opens the dialog as a restricted category tap does, and sends a picked photo through it. */
    private fun applyWithPhoto(main: MainActivity, name: String, button: Int) {
        ApenSpecialtyUtils.handleMySpecialApplication(main, CategoryType.CLINIC, repo.getMyClinicApplication().blockingGet())
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<SpecialVerifyingDialogFragment>().single()
        fun view(id: Int) = dialog.requireView().findViewById<View>(id)
        view(button).performClick()
        val file = File(app.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { (view(R.id.txt_result) as TextView).text == "照片上傳成功！" }
        view(R.id.btn_send).performClick()
        waitFor { !dialog.isAdded }
    }

    @Test
    fun aPickedPhotoIsUploadedAndSentThenReplacedWhilePending() {
        signUp("fb-c3", "passed")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))

        applyWithPhoto(main, "licence.png", R.id.img_upload)
        val sent = repo.getMyClinicApplication().blockingGet().single()
        assertEquals("inreview", sent.review_status)

        applyWithPhoto(main, "better.png", R.id.btn_send)
        val replaced = repo.getMyClinicApplication().blockingGet().single()
        assertEquals(sent.id, replaced.id)
        assertNotEquals(sent.certificate, replaced.certificate)
    }
}
