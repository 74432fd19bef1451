package uni.UNI2EDA430

import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

open class GenComponentsStickSwiperListItemStickSwiperListItem : VueComponent {
	constructor(ins: ComponentInternalInstance) : super(ins) {
		this.`$watch`(fun(): Any? {
			return this.currentIndex
		}
		, fun(number: Number){
			if (numberEquals(number, this.tabIndex) && !this.firstLoaded) {
				this.`$nextTick`(fun(){
					this.isCurrentPage = true
				}
				)
			}
		}
		, WatchOptions(deep = true, immediate = true))
		this.`$watch`(fun(): Any? {
			return this.obj
		}
		, fun(newVal: UTSJSONObject){
			val serviceTypeId = newVal.get("serviceTypeId")
			val timeRange = newVal.get("timeRange")
			val maxDistance = newVal.get("maxDistance")
			val minFinalPrice = newVal.get("minFinalPrice")
			val maxFinalPrice = newVal.get("maxFinalPrice")
			val startRegionName = newVal.get("startRegionName")
			val endRegionName = newVal.get("endRegionName")
			this.tagsIn = object:UTSJSONObject() {
				var serviceTypeId: Any? = serviceTypeId
					get() = field
					set(value) {
						field = value
					}
				var timeRange: Any? = timeRange
					get() = field
					set(value) {
						field = value
					}
				var maxDistance: Any? = maxDistance
					get() = field
					set(value) {
						field = value
					}
				var minFinalPrice: Any? = minFinalPrice
					get() = field
					set(value) {
						field = value
					}
				var maxFinalPrice: Any? = maxFinalPrice
					get() = field
					set(value) {
						field = value
					}
				var startRegionName: Any? = startRegionName
					get() = field
					set(value) {
						field = value
					}
				var endRegionName: Any? = endRegionName
					get() = field
					set(value) {
						field = value
					}
			}
		}
		, WatchOptions(deep = true, immediate = true))
	}

	override fun `$render`(): Any? = with(this) {
		val _cache = this.`$`.renderCache
		val _component_item = resolveComponent("item")
		val _component_z_paging_x = resolveEasyComponent("z-paging-x", GenUniModulesZPagingXComponentsZPagingXZPagingXClass)
		return if (isTrue(this.firstLoaded || this.isCurrentPage)) {
			_cV(_component_z_paging_x, _uM("key" to 0, "ref" to "pagingX", "modelValue" to this.dataList, "onUpdate:modelValue" to fun(value: UTSArray<UTSJSONObject>){
				this.dataList = value
			}
			, "listId" to this.id, "custom-nested-scroll" to true, "clean-list-when-reload" to false, "onQuery" to this.queryList), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
				return _uA(
					_cE(Fragment, null, RenderHelpers.renderList(this.dataList, fun(listItem: UTSJSONObject, index: Number, __index: Number, _cached: Any?): Any {
						return _cE("list-item", _uM("key" to index, "onScroll" to this.lscroll), _uA(
							_cE("view", _uM("style" to _nS(_uM("margin" to "24rpx", "margin-bottom" to "0"))), _uA(
								_cV(_component_item, _uM("item" to listItem, "tabIndex" to this.tabIndex), null, 8, _uA(
									"item",
									"tabIndex"
								))
							), 4)
						), 40, _uA(
							"onScroll"
						))
					}), 128)
				)
			}), "_" to 1), 8, _uA(
				"modelValue",
				"onUpdate:modelValue",
				"listId",
				"onQuery"
			))
		} else {
			_cC("v-if", true)
		}
	}

	open var tabIndex: Number by `$props`

	open var currentIndex: Number by `$props`

	open var id: String by `$props`

	open var obj: UTSJSONObject? by `$props`

	open var city: String? by `$props`

	open var dataList: UTSArray<UTSJSONObject> by `$data`

	open var firstLoaded: Boolean by `$data`

	open var isCurrentPage: Boolean by `$data`

	open var refreshComplete: (() -> Unit)? by `$data`

	open var tagsIn: UTSJSONObject by `$data`

	override fun data(): Map<String, Any?> {
		return _uM("dataList" to UTSArray<UTSJSONObject>(), "firstLoaded" to false, "isCurrentPage" to false, "refreshComplete" to null, "tagsIn" to UTSJSONObject())
	}

	open var lscroll = ::gen_lscroll_fn

	open fun gen_lscroll_fn(e: UniScrollEvent) {
		console.log(e)
	}

	open var refresh = ::gen_refresh_fn

	open fun gen_refresh_fn(refreshComplete: () -> Unit) {
		this.refreshComplete = refreshComplete
		(this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).reload()
	}

	open var firstLoadedrefresh = ::gen_firstLoadedrefresh_fn

	open fun gen_firstLoadedrefresh_fn(refreshComplete: () -> Unit) {
		if (this.firstLoaded) {
			this.refreshComplete = refreshComplete
			(this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).reload()
		}
	}

	open var queryList = ::gen_queryList_fn

	open fun gen_queryList_fn(pageNo: Number, pageSize: Number) {
		val query = _uO("pageNum" to pageNo, "pageSize" to pageSize, "serviceTypeId" to this.tagsIn["serviceTypeId"] as Number?, "timeRange" to this.tagsIn["timeRange"] as Number?, "maxDistance" to this.tagsIn["maxDistance"] as Number?, "minFinalPrice" to this.tagsIn["minFinalPrice"] as String?, "maxFinalPrice" to this.tagsIn["maxFinalPrice"] as String?, "startRegionName" to this.tagsIn["startRegionName"] as String?, "endRegionName" to this.tagsIn["endRegionName"] as String?)
		// the first tab limits both regions to the current city
		if (numberEquals(this.tabIndex, 0)) {
			query["startRegionName"] = this.city
			query["endRegionName"] = this.city
		}
		getOrderList(query).then(fun(result: UTSJSONObject){
			if (numberEquals(result["code"], 200)) {
				(this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).complete(result["rows"] as UTSArray<Any>)
			} else {
				(this.`$refs`["pagingX"] as GenUniModulesZPagingXComponentsZPagingXZPagingX).completeByError()
			}
			if (numberEquals(pageNo, 1) && this.refreshComplete != null) {
				(this.refreshComplete!!)()
			}
			this.firstLoaded = true
		}
		)
	}

	companion object {
		var name = "swiper-list-item"
		var `inject`: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props: Map<String, Map<String, Any?>> = _nP(_uM("tabIndex" to _uM("type" to "Number", "default" to 0), "currentIndex" to _uM("type" to "Number", "default" to 0), "id" to _uM("type" to "String", "default" to ""), "obj" to _uM("type" to "Object"), "city" to _uM("type" to "String")))
		var propsNeedCastKeys: UTSArray<String> = _uA(
			"tabIndex",
			"currentIndex",
			"id"
		)
		var components: Map<String, CreateVueComponent> = _uM("item" to GenComponentsListItemAcceptOrdersClass)
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM("list-item" to _pS(_uM("height" to "300rpx")))
			}
		var inheritAttrs = true
	}
}
