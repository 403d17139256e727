/*
 * Checks under Robolectric that every field of the id holders (LayoutIds, ColorIds, DrawableIds,
 * StringIds, StyleIds, ViewIds) holds the same int as the generated R field of that name.
 */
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
        // Mapping the id back to its entry name shows it is a real linked resource.
        assertEquals("banner_ad_view", res.getResourceEntryName(ViewIds.banner_ad_view))
        // every pinned holder field equals the R field of the same name and type
        val holders = mapOf(
            LayoutIds::class.java to R.layout::class.java, ColorIds::class.java to R.color::class.java,
            DrawableIds::class.java to R.drawable::class.java, StringIds::class.java to R.string::class.java,
            StyleIds::class.java to R.style::class.java, ViewIds::class.java to R.id::class.java,
        )
        for ((holder, r) in holders) {
            for (field in holder.declaredFields) {
                // Static fields are read with a null receiver; a holder name that R lacks makes
                // getField throw, and the message names the field.
                assertEquals(holder.simpleName + "." + field.name, r.getField(field.name).getInt(null), field.getInt(null))
            }
        }
    }
}
