package uni.UNI2EDA430

/**
 * Function object that passes the date field name, null included, unchanged to gen_openTimeSelcet_fn.
 */
internal class GenPagesCarAddOpenTimeSelcet(private val target: GenPagesCarAdd) : (String?) -> Unit {
    override fun invoke(fieldName: String?) {
        return target.gen_openTimeSelcet_fn(fieldName)
    }
}
