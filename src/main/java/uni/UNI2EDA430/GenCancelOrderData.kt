/*
 * Carries an order's number and id, read from the page's info map at construction.
 */
package uni.UNI2EDA430

import io.dcloud.uts.UTSJSONObject

class GenCancelOrderData internal constructor(`$this`: GenPagesOrderDetails) : UTSJSONObject() {
    lateinit var orderNo: String
    lateinit var id: Number
    /**
     * Each cast throws when its entry is missing or of another type.
     */
    private fun `constructor`(`$this`: GenPagesOrderDetails) {
        this.orderNo = `$this`.info["orderNo"] as String
        this.id = `$this`.info["id"] as Number
    }
    init {
        `constructor`(`$this`)
    }
}
