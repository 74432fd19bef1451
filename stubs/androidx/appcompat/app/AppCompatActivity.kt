// Stand-in for androidx.appcompat (not served here): the framework Activity under the androidx name.
package androidx.appcompat.app

/**
 * This extends Activity directly, unlike androidx, where AppCompatActivity extends
 * FragmentActivity.
 */
open class AppCompatActivity : android.app.Activity()
