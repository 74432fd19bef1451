/*
 * Maps one privilege entry to a "view" row holding an optional "image" node and a "text" node.
 * Only the entry's icon and privilegeDesc fields are read, and the key, index and ctx arguments go
 * unused.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

internal object GenPagesMineVipRenderItem : Function4<Any?, Number, Number, Any?, Any?> {
    override fun invoke(rawItem: Any?, __key: Number, index: Number, ctx: Any?): Any? {
        // Throws if the entry is null or not a UTSJSONObject.
        val item = rawItem as UTSJSONObject
        return _cE(
            "view",
            _uM("class" to "privilegeIten ux-row ux-align-items-center"),
            _uA(
                if ((item.getString("icon") ?: "") != "") {
                    _cE(
                        "image",
                        _uM("key" to 0, "class" to "icon", "src" to item.getString("icon"), "mode" to ""),
                        null,
                        8,
                        _uA(
                            "src"
                        )
                    )
                } else {
                    // Without an icon this entry fills the image's slot, so the child list always
                    // has two entries.
                    _cC("v-if", true)
                },
                _cE(
                    "text",
                    _uM("class" to "msg11"),
                    _tD(item.getString("privilegeDesc")),
                    1
                )
            )
        )
    }

}
