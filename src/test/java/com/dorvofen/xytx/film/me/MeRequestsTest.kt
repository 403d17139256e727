package com.dorvofen.xytx.film.me

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.di.FilmApi
import app.json.ApiClient
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.widget.CacheManager
import com.dorvofen.xytx.film.widget.dialog.CleanDialog
import com.dorvofen.xytx.film.widget.shareCurrentApk
import com.google.gson.Gson
import filmstub.FilmServerRule
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Me screens' requests (OtherShareVM -> OtherShareRepo -> FilmApi) against the server stand-in, the cache
 * clean (CleanDialog) and the APK share, while the screens themselves wait for the DI graph (src/test/pending).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class MeRequestsTest {

    @get:Rule
    val server = FilmServerRule()

    @Test
    fun feedbackComplaintAndFilmRequestReachTheServer() {
        setNetworkValidated()
        // A client of its own, so that the server of this test is the one asked.
        val api = ApiClient().getService<FilmApi>(FilmApi::class.java)!!
        signIn(server.server())
        val userId = runBlocking { api.getUserInfo() }.data!!.userId
        val vm = OtherShareVM(OtherShareRepo(api, Gson()))

        vm.loadFilmCategories()
        waitFor(what = "categories") { vm.filmCategoriesFlow.value.isNotEmpty() }
        vm.submitFeedback(userId, "1002", "21", "21104", "21104", "片源太少", "")
        vm.submitComplaint(userId, "侵权内容")
        vm.submitFilmInfo(userId, vm.filmCategoriesFlow.value[1].id, "流浪地球")
        val s = server.server()
        waitFor(what = "all three kept") { s.kept("feedback") == 1 && s.kept("complaint") == 1 && s.kept("video-request") == 1 }
        waitFor(what = "reply reaches the VM") { vm.feedbackResultFlow.value.isNotEmpty() }
    }

    @Test
    fun cleanDialogEmptiesTheCacheDirs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        File(activity.cacheDir, "probe.bin").writeBytes(ByteArray(2048))
        assertEquals("2.00 KB", CacheManager.getCacheSize(activity))
        var done = false
        CleanDialog(activity).setFragmentManager(activity.supportFragmentManager).setCompleteCallback { done = true }.showSafely()
        waitFor(what = "cleaned") { done }
        assertFalse(File(activity.cacheDir, "probe.bin").exists())
        assertEquals("0K", CacheManager.getCacheSize(activity))
    }

    @Test
    fun shareSendsTheApkCopyThroughTheFileProvider() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.applicationInfo.sourceDir = File.createTempFile("base", ".apk").apply { writeText("apk") }.path
        val share = CoroutineScope(Dispatchers.Unconfined).launch { shareCurrentApk(activity) }
        waitFor(what = "shared") { share.isCompleted }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
        assertEquals("apk", File(activity.cacheDir, "apks").listFiles()!!.single().readText())
    }
}
