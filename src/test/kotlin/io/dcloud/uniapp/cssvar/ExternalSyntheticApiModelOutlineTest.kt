/*
 * Runs under Robolectric with a set-up AppCompatActivity, so each call on O acts on real framework
 * objects. After each call the test reads the effect back through that object's public getter,
 * such as autofillId, lineHeight, textCursorDrawable, isKeyboardNavigationCluster or the
 * multi-window state.
 */
package io.dcloud.uniapp.cssvar

import android.app.assist.AssistStructure
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import io.dcloud.uniapp.cssvar.ExternalSyntheticApiModelOutline0 as O
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExternalSyntheticApiModelOutlineTest {
    @Test fun wrappersForwardToTheFramework() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The returned list is copied by index into a Kotlin List so it can be compared with the
        // input, order included.
        assertEquals(listOf(Locale.US, Locale.FRANCE), O.m(arrayOf(Locale.US, Locale.FRANCE)).let { l -> List(l.size()) { l[it] } })

        // The id 7 is what the assist view node must carry once the structure has been filled in.
        val layout = TextInputLayout(activity).apply { id = 7 }
        assertNotNull(O.m(layout))
        assertEquals(layout.autofillId, O.m(layout))
        val builder = AssistStructure.ViewNodeBuilder()
        O.m(layout, builder, 0)
        assertEquals(7, builder.viewNode.id)
        assertEquals("android.widget.LinearLayout", builder.viewNode.className)
        O.`m$1`(layout, builder, 0) // the framework adds no virtual children for a plain layout
        assertEquals(0, builder.viewNode.childCount)

        val edit = AppCompatEditText(activity)
        O.m(edit, 40)
        assertEquals(40, edit.lineHeight)
        val cursor = ColorDrawable(0xff0000)
        O.m(edit, cursor)
        assertSame(cursor, edit.textCursorDrawable)

        val bar = AppBarLayout(activity)
        O.m(bar, true)
        assertTrue(bar.isKeyboardNavigationCluster)

        assertFalse(O.m(activity))
        // The Robolectric shadow switches multi-window mode on, so the same call is checked in
        // both states: first false, then true.
        shadowOf(activity).setInMultiWindowMode(true)
        assertTrue(O.m(activity))

        assertEquals("/a", O.m("/a").file)
        assertEquals("/b", O.newFileSystemLoopException("/b").file)
        // These calls pass as long as they return without throwing.
        O.m(); O.`m$1`(); O.`m$2`()
    }
}
