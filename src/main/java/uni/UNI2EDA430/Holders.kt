/*
 * Builds, once per component, the descriptor a page passes to the framework when it registers a
 * child component by name. Each value pairs one component class with the styles, attributes,
 * injections, props, emits and child components taken from that class's companion object.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.CreateVueComponent

// Holders of the components that pages name and no other file declares; built on first use,
// so their order among the files does not matter.
val GenComponentsOrderIndexBtnItemClass: CreateVueComponent by lazy { with(GenComponentsOrderIndexBtnItem) { CreateVueComponent(GenComponentsOrderIndexBtnItem::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
/**
 * The with block looks up each bare name on the named class's companion object. Any component
 * added here needs a companion that declares styles, inheritAttrs, inject, props,
 * propsNeedCastKeys, emits and components.
 */
val GenComponentsListItemAcceptOrdersClass: CreateVueComponent by lazy { with(GenComponentsListItemAcceptOrders) { CreateVueComponent(GenComponentsListItemAcceptOrders::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxStatusBarUxStatusBarClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxStatusBarUxStatusBar) { CreateVueComponent(GenUniModulesUnixUiComponentsUxStatusBarUxStatusBar::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxHeaderUxHeaderClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxHeaderUxHeader) { CreateVueComponent(GenUniModulesUnixUiComponentsUxHeaderUxHeader::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxModalUxModalClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxModalUxModal) { CreateVueComponent(GenUniModulesUnixUiComponentsUxModalUxModal::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
/**
 * Kotlin's default lazy delegate is synchronized. Each descriptor is built once, even if two
 * threads read it first at the same moment, and every later read returns that same object.
 */
val GenUniModulesUnixUiComponentsUxSearchBarUxSearchBarClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxSearchBarUxSearchBar) { CreateVueComponent(GenUniModulesUnixUiComponentsUxSearchBarUxSearchBar::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxTagUxTagClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxTagUxTag) { CreateVueComponent(GenUniModulesUnixUiComponentsUxTagUxTag::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxSpeakerUxSpeakerClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxSpeakerUxSpeaker) { CreateVueComponent(GenUniModulesUnixUiComponentsUxSpeakerUxSpeaker::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenComponentsAllScreenedAllScreenedClass: CreateVueComponent by lazy { with(GenComponentsAllScreenedAllScreened) { CreateVueComponent(GenComponentsAllScreenedAllScreened::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
/**
 * The argument order is set by the CreateVueComponent constructor, with emits passed after
 * propsNeedCastKeys. Keep that order when copying a line for a new component.
 */
val GenComponentsCityPopupCityPopupClass: CreateVueComponent by lazy { with(GenComponentsCityPopupCityPopup) { CreateVueComponent(GenComponentsCityPopupCityPopup::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
