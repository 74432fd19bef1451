// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts.gson.reflect): TypeToken capturing its type argument.
package io.dcloud.uts.gson.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Subclass as `object : TypeToken<X>() {}` (or a named class) to capture X in [type]. */
open class TypeToken<T> protected constructor() {
    val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
}
