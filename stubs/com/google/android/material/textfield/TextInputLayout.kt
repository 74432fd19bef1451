// Stand-in for Material Components (not served here): a framework LinearLayout under the material name.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * No floating hint, error or counter text, unlike Material's TextInputLayout, and the orientation
 * stays horizontal.
 */
open class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
