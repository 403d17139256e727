package com.dorvofen.xytx.film

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    @Test
    fun holderIdsAreTheLinkedResourceIds() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals(R.id.banner_ad_view, ViewIds.banner_ad_view)
        assertEquals("banner_ad_view", res.getResourceEntryName(ViewIds.banner_ad_view))
    }
}
