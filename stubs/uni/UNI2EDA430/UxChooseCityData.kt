// Stand-in data for the third-party uni_module unix-ui ux-choose-city: the cities it lists
// (name, administrative code, pinyin).
package uni.UNI2EDA430

import io.dcloud.uts.UTSArray

private const val UX_CITIES = """北京市 110100 beijing|成都市 510100 chengdu|重庆市 500100 chongqing|长春市 220100 changchun|长沙市 430100 changsha|常州市 320400 changzhou|大连市 210200 dalian|东莞市 441900 dongguan|佛山市 440600 foshan|福州市 350100 fuzhou|广州市 440100 guangzhou|贵阳市 520100 guiyang|哈尔滨市 230100 haerbin|海口市 460100 haikou|杭州市 330100 hangzhou|合肥市 340100 hefei|呼和浩特市 150100 huhehaote|济南市 370100 jinan|昆明市 530100 kunming|拉萨市 540100 lasa|兰州市 620100 lanzhou|南昌市 360100 nanchang|南京市 320100 nanjing|南宁市 450100 nanning|宁波市 330200 ningbo|青岛市 370200 qingdao|泉州市 350500 quanzhou|上海市 310100 shanghai|深圳市 440300 shenzhen|沈阳市 210100 shenyang|石家庄市 130100 shijiazhuang|苏州市 320500 suzhou|太原市 140100 taiyuan|天津市 120100 tianjin|温州市 330300 wenzhou|乌鲁木齐市 650100 wulumuqi|无锡市 320200 wuxi|武汉市 420100 wuhan|西安市 610100 xian|西宁市 630100 xining|厦门市 350200 xiamen|徐州市 320300 xuzhou|银川市 640100 yinchuan|郑州市 410100 zhengzhou"""

// A fresh list each time, sorted by pinyin, so a caller may keep or filter it freely.
fun uxChooseCityList(): UTSArray<CityItem> {
    return UTSArray(UX_CITIES.split("|").map { val p = it.split(" "); CityItem(p[0], p[1], p[2]) }.sortedBy { it.pinyin })
}
