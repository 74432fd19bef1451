// Stand-in for the uni-app x runtime: options and result of uni.showModal (module DCloudUniModal).
package uts.sdk.modules.DCloudUniModal

import io.dcloud.uniapp.UniError

/**
 * Unlike uni.showModal, this stub takes no editable or placeholderText option.
 */
open class ShowModalOptions(
    var title: String? = null, var content: String? = null, var showCancel: Boolean? = null,
    var cancelText: String? = null, var cancelColor: String? = null,
    var confirmText: String? = null, var confirmColor: String? = null,
    var success: ((UniShowModalResult) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null)

open class UniShowModalResult(var confirm: Boolean, var cancel: Boolean, var content: String? = null) {
    override fun toString() = "UniShowModalResult(confirm=$confirm, cancel=$cancel)"
}
