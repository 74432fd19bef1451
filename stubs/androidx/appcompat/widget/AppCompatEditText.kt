// Stand-in for androidx.appcompat (not served here): the framework EditText under the androidx name.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

open class AppCompatEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.EditText(context, attrs)
