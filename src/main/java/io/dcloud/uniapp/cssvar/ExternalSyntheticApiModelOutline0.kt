/*
 * Static one-line forwarders to Android, AndroidX and java.nio APIs, each passing its arguments
 * straight to a single constructor or method and returning the result. Through @JvmStatic they can
 * be called as plain static methods from Java. The overloads of m differ only by parameter types,
 * and the three no-argument methods have empty bodies and do nothing.
 */
package io.dcloud.uniapp.cssvar

import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.ViewStructure
import android.view.autofill.AutofillId
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException
import java.util.Locale

// Thin wrappers around framework calls that only exist on newer API levels.
object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(locales: Array<Locale>): LocaleList {
        // The array is spread into the LocaleList vararg constructor in its given order.
        return LocaleList(*locales)
    }

    @JvmStatic
    fun m(layout: TextInputLayout): AutofillId? {
        return layout.autofillId
    }

    @JvmStatic
    fun m(s: String): FileSystemException {
        return FileSystemException(s)
    }

    @JvmStatic
    fun newFileSystemLoopException(s: String): FileSystemLoopException {
        return FileSystemLoopException(s)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(text: AppCompatEditText, i: Int) {
        text.setLineHeight(i)
    }

    @JvmStatic
    fun m(text: AppCompatEditText, drawable: Drawable) {
        text.setTextCursorDrawable(drawable)
    }

    @JvmStatic
    fun m(layout: AppBarLayout, z: Boolean) {
        layout.setKeyboardNavigationCluster(z)
    }

    @JvmStatic
    fun m(layout: TextInputLayout, structure: ViewStructure, i: Int) {
        layout.onProvideAutofillStructure(structure, i)
    }

    @JvmStatic
    fun m(activity: AppCompatActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    @JvmStatic
    fun `m$1`() {
    }

    @JvmStatic
    fun `m$1`(layout: TextInputLayout, structure: ViewStructure, i: Int) {
        layout.onProvideAutofillVirtualStructure(structure, i)
    }

    @JvmStatic
    fun `m$2`() {
    }
}
