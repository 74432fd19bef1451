/*
 * Holds one plugin record: its id, name, image link, intro, paid flag, counts, score, tags, two
 * category names, update date and author details, each marked JsonNotNull. It extends
 * UTSReactiveObject, and __v_create returns a PluginTypeReactiveObject built from this instance.
 */
package uni.UNI2EDA430

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

// 应用类的数据类型
open class PluginType(
    @JsonNotNull 
    open var plugin_id: Number,
    @JsonNotNull 
    open var plugin_name: String,
    @JsonNotNull 
    open var plugin_img_link: String,
    @JsonNotNull 
    open var plugin_intro: String,
    @JsonNotNull 
    open var is_paid: Number,
    @JsonNotNull 
    open var collection_count: Number,
    @JsonNotNull 
    open var support_count: Number,
    @JsonNotNull 
    open var buy_count: Number,
    @JsonNotNull 
    open var download_count: Number,
    @JsonNotNull 
    open var score: Number,
    @JsonNotNull 
    open var rater_count: Number,
    @JsonNotNull 
    open var tags: UTSArray<String>,
    @JsonNotNull 
    open var category_level1_name: String,
    @JsonNotNull 
    open var category_level2_name: String,
    @JsonNotNull 
    open var update_date: String,
    @JsonNotNull 
    open var author_avatar_link: String,
    @JsonNotNull 
    open var author_name: String
) : UTSReactiveObject() {
    // 创建响应式代理对象
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // A new wrapper is built on each call, and the three flags are passed on unchanged in the
        // same order: readonly, shallow, skip.
        return PluginTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
