package com.dorvofen.xytx.film.widget

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorvofen.xytx.film.bean.AppVersionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The update check offers a version above this build's (101) and only that. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class AppUpdateCheckerTest {
    @Test
    fun dialogForANewerVersionNotForThisOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppUpdateChecker.INSTANCE.checkForUpdate(activity, AppVersionEntity(versionCode = 101, versionName = "1.0.1")) {}
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())

        val clicks = mutableListOf<Any?>()
        val newer = AppVersionEntity(versionCode = 102, versionName = "1.0.2", versionDesc = "修复已知问题")
        AppUpdateChecker.INSTANCE.checkForUpdate(activity, newer) { clicks.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(0), clicks)
    }
}
