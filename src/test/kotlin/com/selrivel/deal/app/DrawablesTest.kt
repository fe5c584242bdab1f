/*
 * Loads each listed drawable from the application context and checks that its intrinsic width and
 * height are both positive.
 */
package com.selrivel.deal.app

import com.selrivel.deal.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The art the screens draw loads with a size. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DrawablesTest {

    @Test
    fun drawablesLoadWithASize() {
        val context = RuntimeEnvironment.getApplication()
        val ids = listOf(
            R.drawable.ic_logo_mark, R.drawable.ic_logo_name, R.drawable.icon_ai_chat_entry, R.drawable.ic_login_logo, R.drawable.icon_navigation_ai_conversation,
            R.drawable.icon_toolbar_add_file, R.drawable.icon_toolbar_search, R.drawable.icon_floder,
        )
        for (id in ids) {
            // The !! fails the test if a resource resolves to no drawable.
            val drawable = context.getDrawable(id)!!
            // The resource entry name is the assertion message, so a failure names the drawable
            // with no size. An unsized drawable reports -1 here.
            assertTrue(context.resources.getResourceEntryName(id), drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
        }
    }
}
