// Stand-in for the uni-app x runtime's UTS library (io.dcloud.uts): console and UTSAndroid.
package io.dcloud.uts

/** JS console: log/info/debug to stdout, warn/error to stderr; arguments joined by spaces, UTS objects/maps/arrays as JSON. */
object console {
    private fun text(a: Array<out Any?>) = a.joinToString(" ") { v ->
        when (v) {
            is String -> v
            is UTSObject, is kotlin.collections.Map<*, *>, is Collection<*> -> try { JSON.stringify(v) } catch (e: Throwable) { v.toString() }
            else -> jsString(v)
        }
    }
    fun log(vararg a: Any?) = println(text(a))
    fun info(vararg a: Any?) = println(text(a))
    fun debug(vararg a: Any?) = println(text(a))
    fun warn(vararg a: Any?) = System.err.println(text(a))
    fun error(vararg a: Any?) = System.err.println(text(a))
}

object UTSAndroid {
    /** Set by the host (tests under Robolectric set it to the application context). */
    @JvmField @Volatile var appContext: android.content.Context? = null
    fun getAppContext(): android.content.Context? = appContext

    /** JS typeof: "string", "number", "boolean", "function", "undefined" for Unit, else "object" (null included). */
    fun `typeof`(v: Any?): String = when (v) {
        is String, is Char -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*>, is kotlin.reflect.KFunction<*> -> "function"
        is Unit -> "undefined"
        else -> "object"
    }
}
