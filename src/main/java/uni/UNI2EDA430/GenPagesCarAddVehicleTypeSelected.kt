/*
 * Function object that passes the chosen number unchanged to gen_vehicleTypeSelected_fn.
 */
package uni.UNI2EDA430

internal class GenPagesCarAddVehicleTypeSelected(private val target: GenPagesCarAdd) : (Number) -> Unit {
    override fun invoke(value: Number) {
        return target.gen_vehicleTypeSelected_fn(value)
    }
}
