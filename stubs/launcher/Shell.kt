// Stand-in for the host shell of the uni-app x runtime: starts the app (`main(UniNativeApp())`) on the
// event loop, prints the top page as text after each command and reads commands from standard input.
// Tests drive the same object: `Shell.start(); Shell.exec("tap 3")`.
package launcher

import backend.BackendServer
import io.dcloud.uniapp.extapi.Host
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Engine
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSArray
import uni.UNI2EDA430.main as appMain
import java.io.File
import java.util.IdentityHashMap
import kotlin.system.exitProcess

const val HELP = """commands: tap N | input N TEXT | confirm N | blur N | change N VALUE | end N | ok | cancel | back |
          open URL | click N | wait MS | screen | help | quit"""

object Shell {
    private var started = false
    private var logSeen = 0
    private val numbered = ArrayList<VNode>()
    private val widgets = setOf("input", "textarea", "switch", "checkbox", "radio", "picker-view", "swiper", "slider", "navigator")

    /** Calls the app's `main(UniNativeApp())` on the event loop and waits until it settles. */
    fun start() {
        if (started) return
        started = true
        EventLoop.call { try { appMain(UniNativeApp()) } catch (e: Throwable) { Engine.report("main", e) } }
        settle()
    }

    /** Waits for the loop to go idle, renders, and waits again for what rendering set off (twice: a render
     *  may set off a change whose own render is left to a timer, e.g. a list shown after `$nextTick`). */
    private fun settle() {
        repeat(2) { EventLoop.awaitIdle(); EventLoop.call { Engine.flush() } }
        EventLoop.awaitIdle()
    }

    /** Runs one command, waits for the app to settle and returns the screen. */
    fun exec(command: String): String {
        val p = command.trim().split(Regex("\\s+"), limit = 3)
        val msg = try {
            when (p[0]) {
                "wait" -> { EventLoop.sleep(p[1].toLong()); null }
                "", "screen" -> null
                "help" -> HELP
                else -> EventLoop.call { act(p) }
            }
        } catch (e: Exception) { "! ${e.message ?: e}" }
        settle()
        return (msg?.let { "$it\n" } ?: "") + screen()
    }

    /** The screen text: top page (and dialog pages over it), tab bar, toast / loading / modal, new log lines. */
    fun screen(): String = EventLoop.call {
        Engine.flush()
        val sb = StringBuilder()
        numbered.clear()
        val top = UniRouter.top
        if (top == null) sb.append("(no page)\n")
        else (listOf(top) + top.dialogPages).forEach { page -> drawPage(page, sb) }
        top?.takeIf { UniRouter.isTab(it.route) }?.let { t ->
            val list = (__uniConfig.tabBar?.get("list") as? Iterable<*>)?.mapNotNull { it as? kotlin.collections.Map<*, *> } ?: emptyList()
            sb.append("tabbar: ").append(list.joinToString("  ") { if (it["pagePath"] == t.route) "[${it["text"]}]" else "${it["text"]} (open /${it["pagePath"]})" }).append('\n')
        }
        hostLines(sb)
        sb.toString()
    }

    private fun hostLines(sb: StringBuilder) {
        Host.toast?.let { sb.append("toast: ").append(it).append('\n') }
        Host.loading?.let { sb.append("loading: ").append(it).append('\n') }
        Host.modal?.let { m -> sb.append("modal: ").append(listOf(m.title, m.content).filter { it.isNotEmpty() }.joinToString(" / "))
            .append("   [ok: ${m.confirmText}]").append(if (m.showCancel) " [cancel: ${m.cancelText}]" else "").append('\n') }
        Host.notifications.toList().forEachIndexed { i, n -> sb.append("notification ${i + 1}: ${n.title} / ${n.content}   (click ${i + 1})\n") }
        val log = Host.log.toList()
        if (logSeen > log.size) logSeen = 0
        log.drop(logSeen).forEach { sb.append("log: ").append(it).append('\n') }
        logSeen = log.size
        if (Host.exited) sb.append("(app exited)\n")
    }

    private fun drawPage(page: UniPage, sb: StringBuilder) {
        val style = UniRouter.route(page.route)?.style
        val title = page.title ?: if (page.isDialog || style?.get("navigationStyle") == "custom") null
            else (style?.get("navigationBarTitleText") ?: __uniConfig.globalStyle["navigationBarTitleText"]) as? String
        sb.append(if (page.isDialog) "== dialog /" else "== /").append(page.route).append(title?.takeIf { it.isNotBlank() }?.let { " · $it" } ?: "").append('\n')
        val consumed = IdentityHashMap<VNode, Boolean>()
        (page.instance as? ComponentInternalInstance)?.subTree?.let { walk(it, sb, consumed) }
    }

    private fun kidsOf(v: VNode): List<VNode> = if (v.isComponent) listOfNotNull(v.component?.subTree) else v.kids

    /** What shows below v: a swiper that does not play by itself shows only its current item. */
    private fun childrenOf(v: VNode): List<VNode> = if (v.tag != "swiper" || v.props?.get("autoplay") == true) kidsOf(v)
        else listOfNotNull(items(v, "swiper-item").getOrNull((prop(v, "current") as? Number)?.toInt() ?: 0))

    private fun hidden(v: VNode): Boolean {
        val s = v.props?.get("style")
        return v.props?.get("hidden") == true || (s is kotlin.collections.Map<*, *> && s["display"] == "none") ||
            (s is String && s.replace(" ", "").contains("display:none"))
    }

    private fun handlers(v: VNode) = v.props.orEmpty().filter { (k, h) -> h != null && Engine.isOn(k) }.keys.map { it.substring(2).replaceFirstChar { c -> c.lowercaseChar() } }

    private fun actionable(v: VNode) = !v.isComponent && v.type is String && (v.tag in widgets || handlers(v).isNotEmpty())

    private fun walk(v: VNode, sb: StringBuilder, consumed: IdentityHashMap<VNode, Boolean>) {
        if (hidden(v)) return
        if (actionable(v)) {
            numbered.add(v)
            val texts = ArrayList<String>()
            if (v.tag == "picker-view") { describe(v).let { sb.append("[${numbered.size}] ").append(it) }
                handlers(v).takeIf { it.isNotEmpty() }?.let { sb.append(" {").append(it.joinToString(",")).append('}') }
                sb.append('\n'); return }
            collectTexts(v, texts, consumed, true)
            sb.append("[${numbered.size}] ").append(describe(v))
            handlers(v).takeIf { it.isNotEmpty() }?.let { sb.append(" {").append(it.joinToString(",")).append('}') }
            if (texts.isNotEmpty()) sb.append(" \"").append(texts.joinToString(" ")).append('"')
            sb.append('\n')
        } else if (!consumed.containsKey(v)) {
            v.text?.trim()?.takeIf { it.isNotEmpty() && !v.isComponent && v.type != io.dcloud.uniapp.vue.Fragment && v.tag != "#comment" }
                ?.let { sb.append("  ").append(it).append('\n') }
            if (v.tag == "image") sb.append("  ").append(image(v)).append('\n')
        }
        childrenOf(v).forEach { walk(it, sb, consumed) }
    }

    private fun collectTexts(v: VNode, out: MutableList<String>, consumed: IdentityHashMap<VNode, Boolean>, self: Boolean) {
        if (hidden(v) || (!self && actionable(v))) return
        if (!v.isComponent && v.tag != "#comment") v.text?.trim()?.takeIf { it.isNotEmpty() }?.let { out.add(it); consumed[v] = true }
        childrenOf(v).forEach { collectTexts(it, out, consumed, false) }
    }

    private fun image(v: VNode): String {
        val src = v.props?.get("src")?.toString().orEmpty()
        val missing = src.startsWith("/static/") && !File("src/main/assets$src").exists()
        return "image " + (src.ifEmpty { "(no src)" }) + (if (missing) " (missing)" else "")
    }

    /** A prop as the user left it: a value the user set wins until the app changes that prop. */
    private fun prop(v: VNode, vararg names: String): Any? = names.firstNotNullOfOrNull { n ->
        val pv = v.props?.get(n)
        if (v.state.containsKey(n) && v.state["$n@"] == pv) v.state[n] else pv
    }
    private fun set(v: VNode, name: String, value: Any?) { v.state[name] = value; v.state["$name@"] = v.props?.get(name) }

    private fun describe(v: VNode): String {
        val p = v.props.orEmpty()
        return when (v.tag) {
            "input", "textarea" -> {
                val value = _tD(prop(v, "value", "modelValue"))
                v.tag + if (value.isNotEmpty()) " \"$value\"" else " (placeholder \"${_tD(p["placeholder"])}\")"
            }
            "switch" -> "switch " + if (checked(v)) "on" else "off"
            "checkbox" -> "checkbox " + (if (checked(v)) "[x] " else "[ ] ") + _tD(p["value"])
            "radio" -> "radio " + (if (checked(v)) "(*) " else "( ) ") + _tD(p["value"])
            "swiper" -> "swiper current=${_tD(prop(v, "current") ?: 0)} of ${items(v, "swiper-item").size}"
            "picker-view" -> {
                val idx = pickerValue(v)
                val cols = items(v, "picker-view-column").map { c -> c.kids.flatMap { flat(it) } }
                "picker-view [${idx.joinToString(",")}]" + cols.mapIndexed { i, c -> texts(c.getOrNull(idx.getOrElse(i) { 0 })) }.joinToString(" ", " = ") +
                    cols.joinToString("/", " (", " options)") { it.size.toString() }
            }
            "image" -> image(v)
            "navigator" -> "navigator -> ${_tD(p["url"])}"
            else -> v.tag
        }
    }

    private fun checked(v: VNode) = io.dcloud.uniapp.vue.shared.isTrue(prop(v, "checked"))
    private fun pickerValue(v: VNode): List<Int> = ((prop(v, "value") as? Iterable<*>)?.map { (it as? Number)?.toInt() ?: 0 }) ?: emptyList()
    private fun flat(v: VNode): List<VNode> = if (v.type == io.dcloud.uniapp.vue.Fragment) v.kids.flatMap { flat(it) } else listOf(v)
    private fun texts(v: VNode?): String = if (v == null) "" else ArrayList<String>().also { collectTexts(v, it, IdentityHashMap(), true) }.joinToString(" ")

    /** Elements with this tag below v (through components). */
    private fun items(v: VNode, tag: String): List<VNode> = kidsOf(v).flatMap { if (it.tag == tag) listOf(it) else items(it, tag) }

    /** Fires handler `key` on v and (when bubbling) on its element ancestors until one stops propagation. */
    private fun fire(v: VNode, keys: List<String>, ev: UniEvent, bubble: Boolean = false): Boolean {
        var n: VNode? = v
        var fired = false
        ev.target = v
        while (n != null) {
            if (!n.isComponent) for (k in keys) n.props?.get(k)?.let { h ->
                fired = true
                ev.currentTarget = n
                Engine.guard(k) { callFn(h, listOf(ev)) }
            }
            if (!bubble || ev.propagationStopped) break
            n = n.parentNode
        }
        return fired
    }

    private fun ancestor(v: VNode, tag: String): VNode? { var n = v.parentNode; while (n != null && n.tag != tag) n = n.parentNode; return n }

    private fun node(n: String?): VNode {
        screen()   // number the current tree (as the last printed screen showed it, unless the app changed since)
        val i = n?.toIntOrNull() ?: throw IllegalArgumentException("a number is needed")
        return numbered.getOrNull(i - 1) ?: throw IllegalArgumentException("no element $i")
    }

    /** One command on the loop thread; returns a message or null. */
    private fun act(p: List<String>): String? {
        val arg = p.getOrNull(1)
        val rest = if (p.size > 2) p[2] else ""
        when (p[0]) {
            "tap" -> tap(node(arg))
            "input" -> { val v = node(arg); set(v, if (v.props?.containsKey("modelValue") == true) "modelValue" else "value", rest); if (!fire(v, listOf("onInput"), UniInputEvent("input", UniInputEventDetail(rest)))) return "(no input handler)" }
            "confirm" -> { val v = node(arg); fire(v, listOf("onConfirm"), UniInputConfirmEvent("confirm", UniInputConfirmEventDetail(_tD(prop(v, "value", "modelValue"))))) }
            "blur" -> { val v = node(arg); fire(v, listOf("onBlur"), UniInputBlurEvent("blur", UniInputBlurEventDetail(_tD(prop(v, "value", "modelValue"))))) }
            "change" -> change(node(arg), rest.trim())
            "end" -> { if (!fire(node(arg), listOf("onScrolltolower"), UniScrollToLowerEvent())) return "(no scrolltolower handler)" }
            "ok", "cancel" -> if (!Host.answerModal(p[0] == "ok")) return "(no modal)"
            "back" -> return UniRouter.backKey()
            "open" -> { val url = arg ?: return "open URL"
                if (UniRouter.isTab(UniRouter.parse(url).first)) switchTab(SwitchTabOptions(url = url)) else navigateTo(NavigateToOptions(url = url)) }
            "click" -> { val i = (arg?.toIntOrNull() ?: 1) - 1
                if (i !in Host.notifications.indices) return "no notification ${i + 1}"; Host.clickNotification(i) }
            else -> return "unknown command\n$HELP"
        }
        return null
    }

    private fun tap(v: VNode) {
        when (v.tag) {
            "switch" -> { change(v, (!checked(v)).toString()); return }
            "checkbox" -> {
                set(v, "checked", !checked(v))
                ancestor(v, "checkbox-group")?.let { g -> groupChange(g) }
            }
            "radio" -> ancestor(v, "radio-group")?.let { g -> change(g, _tD(v.props?.get("value"))) } ?: run { set(v, "checked", true) }
            "navigator" -> {
                val url = _tD(v.props?.get("url"))
                when (v.props?.get("open-type") ?: v.props?.get("openType")) {
                    "redirect" -> io.dcloud.uniapp.extapi.redirectTo(io.dcloud.uniapp.framework.extapi.RedirectToOptions(url = url))
                    "switchTab" -> switchTab(SwitchTabOptions(url = url))
                    "reLaunch" -> io.dcloud.uniapp.extapi.reLaunch(io.dcloud.uniapp.framework.extapi.ReLaunchOptions(url = url))
                    "navigateBack" -> io.dcloud.uniapp.extapi.navigateBack(null)
                    else -> navigateTo(NavigateToOptions(url = url))
                }
            }
        }
        fire(v, listOf("onClick", "onTap"), UniPointerEvent("click"), bubble = true)
    }

    private fun groupChange(g: VNode) {
        val values = UTSArray<String>().also { a -> items(g, "checkbox").filter { checked(it) }.forEach { a.add(_tD(it.props?.get("value"))) } }
        fire(g, listOf("onChange"), UniCheckboxGroupChangeEvent(UniCheckboxGroupChangeEventDetail(values)))
    }

    private fun change(v: VNode, value: String) {
        val ok = when (v.tag) {
            "switch" -> { val b = value == "true" || value == "on" || value == "1"; set(v, "checked", b)
                fire(v, listOf("onChange"), UniSwitchChangeEvent(UniSwitchChangeEventDetail(b))) }
            "radio-group", "radio" -> { val g = if (v.tag == "radio") ancestor(v, "radio-group") ?: v else v
                items(g, "radio").forEach { set(it, "checked", _tD(it.props?.get("value")) == value) }
                fire(g, listOf("onChange"), UniRadioGroupChangeEvent(UniRadioGroupChangeEventDetail(value))) }
            "checkbox-group", "checkbox" -> { val g = if (v.tag == "checkbox") ancestor(v, "checkbox-group") ?: v else v
                val chosen = value.split(',').map { it.trim() }.toSet()
                items(g, "checkbox").forEach { set(it, "checked", _tD(it.props?.get("value")) in chosen) }
                groupChange(g); true }
            "picker-view" -> { val a = UTSArray<Number>().also { a -> value.split(',').forEach { a.add(it.trim().toInt()) } }
                set(v, "value", a)
                fire(v, listOf("onChange"), UniPickerViewChangeEvent(UniPickerViewChangeEventDetail(a))) }
            "swiper" -> { set(v, "current", value.toInt())
                fire(v, listOf("onChange"), UniSwiperChangeEvent("change", UniSwiperChangeEventDetail(value.toInt()))) }
            "slider" -> { set(v, "value", value.toDouble())
                fire(v, listOf("onChange"), UniSliderChangeEvent(UniSliderChangeEventDetail(value.toDouble()))) }
            else -> throw IllegalArgumentException("change is for switch, radio, checkbox, picker-view, swiper, slider")
        }
        if (!ok) throw IllegalArgumentException("(no change handler)")
    }
}

/** The start command: without a base URL setting it starts the backend stand-in (stubs/backend) on a free loopback port. */
fun main() {
    if (System.getProperty("app.baseUrl") == null && System.getenv("APP_BASE_URL") == null) runCatching {
        val port = BackendServer.start(0)
        System.setProperty("app.baseUrl", "http://127.0.0.1:$port/")
        println("backend stand-in on http://127.0.0.1:$port/")
    }.onFailure { System.err.println("backend stand-in not started: $it") }
    Shell.start()
    print(Shell.screen())
    val echo = System.console() == null
    val reader = System.`in`.bufferedReader()
    while (true) {
        print("> ")
        val line = reader.readLine() ?: break
        if (echo) println(line)
        if (line.trim() == "quit") break
        print(Shell.exec(line))
    }
    exitProcess(0)
}
