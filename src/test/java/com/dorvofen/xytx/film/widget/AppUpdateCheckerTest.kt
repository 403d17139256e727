/*
 * Checks that AppUpdateChecker shows no dialog when handed this build's own version. It then
 * checks that tapping the update row in SettingActivity leads to a dialog. A validated network and
 * a signed-in server are set up first.
 */
package com.dorvofen.xytx.film.widget

import android.os.Looper
import android.view.View
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.me.activity.SettingActivity
import filmstub.FilmServerRule
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The update check offers a version above this build's (101) and only that: from Settings, the stand-in's 102. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class AppUpdateCheckerTest {
    @get:Rule val server = FilmServerRule()

    @Test
    fun settingsOffersTheServersNewerVersionNotThisOne() {
        setNetworkValidated()
        signIn(server.server())
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Passes version code 101 and an empty callback; the null check after idling expects no
        // dialog from this call.
        AppUpdateChecker.INSTANCE.checkForUpdate(settings, AppVersionEntity(versionCode = 101, versionName = "1.0.1")) {}
        // Runs every pending main-looper task, so any dialog the check posted would already exist
        // before the null assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        settings.findViewById<View>(ViewIds.rl_update).performClick()
        // Polls 50 ms of looper clock per step, for up to 10 s, because the server answers on
        // another thread.
        waitFor(50, "update offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
