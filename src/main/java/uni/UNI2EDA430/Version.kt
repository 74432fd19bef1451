package uni.UNI2EDA430

import java.io.File
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.isNaN

// The version of this build; the update check compares the server's appVersionsNo with the code.
const val APP_VERSION_CODE = 100

fun getCurrentVersionCode(): Number = APP_VERSION_CODE
// True when the server's version code is newer than the current one.
fun compareVersionCode(server: Number, current: Number): Boolean = !isNaN(server) && server > current

// The icon font of the `my-icon` class, under the name the app gives it. The app ships no font file: on a machine
// without /static/font/iconfont.ttf a copy of a font the machine has is made under that name (in the temp folder).
const val ICON_FONT_FAMILY = "my-icon"
const val ICON_FONT_FILE = "iconfont.ttf"

fun startLoadFont() {
    val asset = File("src/main/assets/static/font/$ICON_FONT_FILE")
    // The bundled asset is used when present; otherwise the copy sits in the temp folder, so a
    // later run finds it there and skips the search.
    val font = if (asset.exists()) asset else File(System.getProperty("java.io.tmpdir"), "uni-fonts/$ICON_FONT_FILE")
    if (!font.exists()) {
        // The first .ttf met in either folder is taken, whichever the directory walk reaches
        // first.
        val systemFont = listOf("/usr/share/fonts", System.getProperty("java.home") + "/lib/fonts").asSequence()
            .flatMap { File(it).walk().filter { f -> f.isFile && f.name.endsWith(".ttf", true) } }.firstOrNull()
        if (systemFont == null) {
            console.error("加载字体失败: 没有可用的字体", ICON_FONT_FAMILY)
            return
        }
        // Creates the uni-fonts folder on first use, since copyTo needs the parent folder to
        // exist.
        font.parentFile.mkdirs()
        systemFont.copyTo(font, true)
    }
    console.log("字体已加载: " + ICON_FONT_FAMILY + " " + font.path)
}
