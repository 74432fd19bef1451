/*
 * Holds a bank card's display and account fields, all nullable. When a reactive view is requested,
 * it returns a BankCardReactiveObject that wraps this same instance rather than a copy.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.UTSReactiveObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class BankCard(
    open var bankCardIcon: String? = null,
    open var bankName: String? = null,
    open var bankAccountNo: String? = null,
    open var id: Number? = null,
    open var bankAccountLast4: String? = null
) : UTSReactiveObject() {
    override fun __v_create(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): UTSReactiveObject {
        return BankCardReactiveObject(
            this,
            __v_isReadonly,
            __v_isShallow,
            __v_skip
        )
    }
}
