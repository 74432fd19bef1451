// Stand-in for the uni-app x runtime: uni storage (get/set/remove/clearStorageSync, setStorage, getStorage), in memory.
// Strings are kept as they are; other values go through JSON like the real store, so a UTSJSONObject (its declared
// fields included) comes back as a plain UTSJSONObject.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uts.JSON
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions
import java.util.concurrent.ConcurrentHashMap

private class StoredJson(val text: String)
/**
 * Kept in memory only, so stored values end with the process, whereas uni storage persists across
 * launches.
 */
private val storage = ConcurrentHashMap<String, Any>()

fun setStorageSync(key: String, data: Any?) { storage[key] = if (data is String) data else StoredJson(JSON.stringify(data)) }

/** The stored value, or "" when the key is not set. */
fun getStorageSync(key: String): Any? = when (val v = storage[key]) { null -> ""; is StoredJson -> JSON.parse(v.text); else -> v }

fun removeStorageSync(key: String) { storage.remove(key) }

fun clearStorageSync() { storage.clear() }

fun setStorage(options: SetStorageOptions) {
    setStorageSync(options.key, options.data)
    ok("setStorage", options.success, options.complete)
}

fun getStorage(options: GetStorageOptions) {
    val found = storage.containsKey(options.key)
    val data = getStorageSync(options.key)
    deliver {
        if (found) GetStorageSuccess(data).let { options.success?.invoke(it); options.complete?.invoke(it) }
        else UniError("uni-getStorage", 1, "getStorage:fail data not found").let { options.fail?.invoke(it); options.complete?.invoke(it) }
    }
}
