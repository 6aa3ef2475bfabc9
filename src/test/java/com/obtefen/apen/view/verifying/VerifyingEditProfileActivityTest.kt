/*
 * Tests VerifyingEditProfileActivity in its sign-up mode, opened with JSON data that marks sign-up
 * in progress and carries a Facebook token. It covers choosing a gender, uploading a licence photo
 * through the content picker, and the sign-up that stores the user, sign-up time and push token
 * before the school step opens. It also covers a cancelled pick, a failed upload and a file name
 * with no dot. The last test covers the local check on required fields and a server error. Photo
 * picks always go through nextStarted followed by receiveResult on the same screen.
 */
package com.obtefen.apen.view.verifying

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.firebase.iid.cacheInstanceIdToken
import com.google.gson.Gson
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.view.verifying.data.VerifyingEditProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VerifyingEditProfileActivityTest : AppTest() {
    /** The sign-up screen as the login leaves it for an unknown Facebook user. */
    private fun signUpScreen(fbToken: String) = launch<VerifyingEditProfileActivity>(Intent(app, VerifyingEditProfileActivity::class.java)
        .putExtra("serializable", Gson().toJson(VerifyingEditProfileData().apply { isInProgress = true; this.fbToken = fbToken })))

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun signUpWithLicencePhotoOpensTheFirstWizardStep() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = signUpScreen("fb-new")
        screen.click(R.id.txt_female)
        screen.click(R.id.txt_upload_identity)
        val picker = nextStarted()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // The file holds three arbitrary bytes, not an image.
        val photo = File(app.cacheDir, "licence.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { screen.findViewById<View>(R.id.img_upload_success).visibility == View.VISIBLE }

        // The cached push token is set before the sign-up click, since the test then expects it on
        // the server and in prefs.
        cacheInstanceIdToken("push-new")
        screen.click(R.id.toolbar_txt_right)
        val next = nextStarted()
        assertEquals(VerifyingEditProfileInfoActivity::class.java.name, next.component!!.className)
        // The wizard's first step is named by the plain string school in the same extra.
        assertEquals("school", next.getStringExtra("serializable"))
        val me = repo.getMe().blockingGet().data
        assertEquals(me.userId, PreferenceLogic.getInstance().user.userId)
        assertEquals("Female", me.gender)
        assertNotEquals(0L, PreferenceLogic.getInstance().signupTime)
        // The push token reaches the server asynchronously, hence the wait before comparing.
        waitFor { server.pushToken(me.userId) != null }
        assertEquals("push-new", server.pushToken(me.userId))
        assertEquals("push-new", PreferenceLogic.getInstance().fcmToken)
    }

    @Test
    fun aCancelledPickerOrFailedUploadEndsTheLoadingWithNoLicenceAndANameWithoutADotUploads() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = signUpScreen("fb-new")
        screen.click(R.id.txt_upload_identity)
        // A cancelled picker returns no data intent; loading must be off straight after the
        // result.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null)
        assertFalse(screen.mViewModel.loading.get())

        // failNext makes the next upload POST fail. The screen must show the network error toast,
        // end loading and keep no file name.
        server.failNext("POST api/upload")
        screen.click(R.id.txt_upload_identity)
        val photo = File(app.cacheDir, "licence.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { !screen.mViewModel.loading.get() }
        assertEquals(app.getString(R.string.network_unstable_error), ShadowToast.getTextOfLatestToast())
        assertNull(screen.mFileName)

        screen.click(R.id.txt_upload_identity)
        // The file has no dot in its name and lives in the JVM temp directory rather than the app
        // cache; deleteOnExit removes it when the JVM exits.
        val bare = File(System.getProperty("java.io.tmpdir"), "licence").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(bare)))
        waitFor { screen.findViewById<View>(R.id.img_upload_success).visibility == View.VISIBLE }
    }

    @Test
    fun signUpNeedsGenderAndIdNumberOrPhotoAndShowsServerErrors() {
        val screen = signUpScreen("fb-taken")
        screen.findViewById<EditText>(R.id.edt_identity).setText("A123456789")
        screen.click(R.id.toolbar_txt_right)
        // An ID number with no gender chosen is refused locally with the fixed toast, before any
        // server call.
        assertEquals("請填寫身份證字號或上傳證照以及選擇性別", ShadowToast.getTextOfLatestToast())

        // Signing up the same Facebook token first makes the server answer 409 to this screen's
        // attempt.
        signUp("fb-taken")
        screen.click(R.id.txt_male)
        screen.click(R.id.toolbar_txt_right)
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("發生錯誤（409）") }
        // The failed sign-up starts no activity, yet the entered ID number is already stored.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals("A123456789", PreferenceLogic.getInstance().identityId)
    }
}
