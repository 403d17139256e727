/*
 * Loads a null url into a fresh ImageView and checks, through Robolectric's drawable shadow, that
 * the view ends up holding the drawable made from the given placeholder resource.
 */
package image

import android.widget.ImageView
import com.dorvofen.xytx.film.DrawableIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With no url to load, the image view shows the placeholder it was given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageLoaderTest {

    @Test
    fun missingUrlShowsThePlaceholder() {
        val app = RuntimeEnvironment.getApplication()
        val view = ImageView(app)
        ImageLoader.instance.load(app, null, view, defaultPlaceHolder = DrawableIds.shape_e5e5e5_0dp)
        // createdFromResId ties the drawable to the resource id it came from, so the check holds
        // whatever the shape looks like.
        assertEquals(DrawableIds.shape_e5e5e5_0dp, shadowOf(view.drawable).createdFromResId)
    }
}
