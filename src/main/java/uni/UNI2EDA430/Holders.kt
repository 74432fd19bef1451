package uni.UNI2EDA430

import io.dcloud.uniapp.vue.CreateVueComponent

// The companions that Index.5.kt's holders read. Getters, so nothing is built before it is first needed.
val GenUniModulesUnixUiComponentsUxActionSheetUxActionSheetStyles get() = GenUniModulesUnixUiComponentsUxActionSheetUxActionSheet
val GenPagesMineAddBankStyles get() = GenPagesMineAddBank
val GenComponentsPayMethodSheetStyles get() = GenComponentsPayMethodSheet
val GenPagesMineVipStyles get() = GenPagesMineVip
val GenPagesMineRealNameStyles get() = GenPagesMineRealName
val GenComponentsCommonTabsCommonTabsStyles get() = GenComponentsCommonTabsCommonTabs
val GenPagesMineBalanceStyles get() = GenPagesMineBalance
val GenPagesMineWithdrawalStyles get() = GenPagesMineWithdrawal
val GenPagesMinePayMarginStyles get() = GenPagesMinePayMargin
val GenPagesMineAboutStyles get() = GenPagesMineAbout
val GenPagesCarListStyles get() = GenPagesCarList
val GenPagesOrderUploadStyles get() = GenPagesOrderUpload
val GenComponentsTimePickerTimePickerStyles get() = GenComponentsTimePickerTimePicker
val GenPagesCarAddStyles get() = GenPagesCarAdd
val GenPagesMineUploadInvoiceStyles get() = GenPagesMineUploadInvoice
val GenPagesDebugIndexStyles get() = GenPagesDebugIndex
val GenPagesOrderDetailsStyles get() = GenPagesOrderDetails
val GenUniModulesUniOpenLocationPagesOpenLocationOpenLocationStyles get() = GenUniModulesUniOpenLocationPagesOpenLocationOpenLocation

// Holders of the components that pages name and no other file declares; built on first use,
// so their order among the files does not matter.
val GenComponentsOrderIndexBtnItemClass: CreateVueComponent by lazy { with(GenComponentsOrderIndexBtnItem) { CreateVueComponent(GenComponentsOrderIndexBtnItem::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenComponentsListItemAcceptOrdersClass: CreateVueComponent by lazy { with(GenComponentsListItemAcceptOrders) { CreateVueComponent(GenComponentsListItemAcceptOrders::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxStatusBarUxStatusBarClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxStatusBarUxStatusBar) { CreateVueComponent(GenUniModulesUnixUiComponentsUxStatusBarUxStatusBar::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxHeaderUxHeaderClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxHeaderUxHeader) { CreateVueComponent(GenUniModulesUnixUiComponentsUxHeaderUxHeader::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxModalUxModalClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxModalUxModal) { CreateVueComponent(GenUniModulesUnixUiComponentsUxModalUxModal::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxSearchBarUxSearchBarClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxSearchBarUxSearchBar) { CreateVueComponent(GenUniModulesUnixUiComponentsUxSearchBarUxSearchBar::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxTagUxTagClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxTagUxTag) { CreateVueComponent(GenUniModulesUnixUiComponentsUxTagUxTag::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenUniModulesUnixUiComponentsUxSpeakerUxSpeakerClass: CreateVueComponent by lazy { with(GenUniModulesUnixUiComponentsUxSpeakerUxSpeaker) { CreateVueComponent(GenUniModulesUnixUiComponentsUxSpeakerUxSpeaker::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenComponentsAllScreenedAllScreenedClass: CreateVueComponent by lazy { with(GenComponentsAllScreenedAllScreened) { CreateVueComponent(GenComponentsAllScreenedAllScreened::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
val GenComponentsCityPopupCityPopupClass: CreateVueComponent by lazy { with(GenComponentsCityPopupCityPopup) { CreateVueComponent(GenComponentsCityPopupCityPopup::class.java, styles, inheritAttrs, inject, props, propsNeedCastKeys, emits, components) } }
