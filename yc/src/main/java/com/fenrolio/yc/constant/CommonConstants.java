/*
 * Holds the app-wide constants: a shared number format, a report folder path, type and page codes,
 * Chinese display labels, keyword arrays, action strings, request codes and message codes. There
 * are no methods, and every value is static and set once when the class is first loaded. Most
 * fields are final, but str1, str2 and str3 can be reassigned by any caller. Final arrays only fix
 * the reference, so any code can still overwrite their elements. The colors array calls
 * Color.parseColor during class initialization, so a malformed literal there would make loading
 * this class fail.
 */
package com.fenrolio.yc.constant;

import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 常量
 */

public class CommonConstants {
    /**
     * The "0.00" pattern always prints exactly two decimals and rounds half-even by default, so
     * 3.14159 gives "3.14", 2.5 gives "2.50" and 0.125 gives "0.12". DecimalFormat instances are
     * not synchronized, so this one shared instance needs external locking if several threads
     * format at once.
     */
    public static final DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Small plain ints, distinct from each other, and not ARGB values like the entries of colors
     * below.
     */
    public static final int blue = 6;
    public static final int green = 0;
    public static final int orange = 32;
    public static final int yellow = 14;
    public static final int red = 59;
    /**
     * Evaluated once at class load from the external storage root, so later storage changes are
     * not reflected. The literal already starts with a slash after File.separator: for a root of
     * "/sdcard" the value is "/sdcard//Yunce".
     */
    public static final String REPORT_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "/Yunce";

    //会员类型
    public static final int Member = 0;
    /**
     * Member and VIP use the distinct codes 0 and 1, so any new member type needs a value not
     * already taken.
     */
    public static final int VIP = 1;

    //菜单页面
    public static final int HOME = 0;
    /**
     * The menu codes are declared out of numeric order. Sorted, they run HOME 0, History 1,
     * Warning 2, Mine 3: four distinct, contiguous values.
     */
    public static final int Warning = 2;
    public static final int History = 1;
    public static final int Mine = 3;

    /**
     * The two literals differ, so an equality check against one never matches the other, and code
     * testing for either form has to compare with both.
     */
    public static final String ALL_DAY_TIME_ONE = "00:00-00:00";
    public static final String ALL_DAY_TIME_TWO = "00:00-23:59";
    public static final int MemberTestNum = 5;
    public static final int VIPTestNum = 100;
    /**
     * These three fields are mutable static state shared by the whole process. They start as null
     * until some code assigns them.
     */
    public static String str1, str2, str3;
    /**
     * The four period labels are only display strings, and nothing here turns them into day
     * counts.
     */
    public static final String dateType1 = "7天";
    public static final String dateType2 = "近1个月";
    public static final String dateType3 = "近3个月";
    public static final String dateType4 = "近1年";
    /**
     * Fixed at 10: paging 25 items by this size gives pages of 10, 10 and 5.
     */
    public static final int pageSize = 10;
    /**
     * The id and the display name are separate strings, so changing the shown name leaves the id
     * value untouched.
     */
    public final static String channelId = "subscribe";
    public final static String channelName = "订阅消息";
    /**
     * Lowercase keys, kept apart from the Chinese labels SF through ZH; ZHS holds "all" rather
     * than a category word.
     */
    public static final String JHS = "jihui";
    public static final String SFS = "shifa";
    public static final String ZFS = "zuofeng";//作风
    public static final String ZHS = "all";//综合
    /**
     * String comparison is case-sensitive, so "riskDegree" must be matched with that exact casing.
     */
    public static final String TIME = "time";
    public static final String RISKDEGREE = "riskDegree";

    /**
     * These four labels pair with the lowercase keys above only by position in the source, and no
     * mapping between them is defined here.
     */
    public static final String SF = "司法";
    public static final String ZF = "作风";
    public static final String JH = "发展";
    public static final String ZH = "素质";

    /**
     * Some labels contain others: GW contains G, and QW contains W. A contains-style test for W
     * therefore also hits "轻微", and one for G also hits "高危". Exact equality avoids this.
     */
    public static final String GW = "高危";
    public static final String G = "高";
    public static final String W = "微";
    public static final String YB = "一般";
    public static final String QW = "轻微";

    public static final String type = "媒体类型";

    /**
     * Holds 11 labels. The first five have no leading space, and each of the last six starts with
     * a space, so compare trimmed values when matching input against this array.
     */
    public static final String[] mParties = {"新闻", "论坛", "留言板", "微信", "新浪微博", " 博客",
            " 贴吧", " 平媒", " 搜索引擎", " 微视频", " 移动媒体"};

    /**
     * Also holds 11 entries, parsed from #RRGGBB literals into opaque ARGB ints, so its length
     * matches mParties. Index i in one array has an in-range partner in the other, and adding an
     * entry to only one array breaks that match.
     */
    public static final int[] colors = {Color.parseColor("#7cb5ec"), Color.parseColor("#434348"), Color.parseColor("#90ed7d"), Color.parseColor("#f7a35c"),
            Color.parseColor("#8085e9"), Color.parseColor("#f15c80"), Color.parseColor("#e4d354"), Color.parseColor("#34b5cc"),
            Color.parseColor("#8169c6"), Color.parseColor("#ca4561"), Color.parseColor("#fee335")};

    /**
     * The color-name labels are plain strings; nothing links them to the colors array or to the
     * int fields near the top.
     */
    public static final String RED = "红色";
    public static final String ORANGE = "橙色";
    public static final String YRLLOW = "黄色";
    public static final String ALL = "全部";

    /**
     * Entries are exact strings, not patterns. At least one name appears twice and one entry ends
     * with a trailing space, so the count of distinct words is below the array length, and an
     * exact match on that entry needs the same trailing space or trimming on both sides.
     */
    public static final String[] keyWords = {"达赖", "蔡英文", "陈水扁", "李登辉", "钟小舟", "欧青禾", "范一苇", "卓晴川", "热比娅·卡德尔", "邵子墨", "冉若溪",
            "柯书白", "闻知秋", "裘予安", "甄星澜", "岑云舒", "蒲砚秋", "宋听雪", "汤望舒", "孟念初", "夏清越", "秦沐阳",
            "韦景行", "庞怀瑾", "鲍南乔", "谭北辰", "祁若愚", "尚以宁", "李洪志", "严雨桐", "时静姝", "方嘉禾", "程乐游", "葛知远", "邹晓岚", "喻澄", "蓝舒朗", "窦可欣 ",
            "褚子衿", "杭一鸣", "王洪文", "缪向晚", "季松涛", "邱慕白", "房逸尘", "黄之锋", "阎梓萱", "滕若曦", "周庭", "周永康", "习近平", "习大大", "习总书记", "习主席", "胡锦涛", "胡总书记", "胡主席", "吴邦国", "温家宝", "温总理", "贾庆林", "李长春", "李克强", "李总理", "贺国强", "江泽民", "江总书记", "江主席", "赵紫阳", "赵总理", "胡耀邦", "胡乱邦",
            "华国锋", "华主席", "华总理", "毛泽东", "毛主席", "毛润之", "毛爷爷", "毛老爷子", "毛委员", "天朝太祖", "苏兆征", "李立三", "陈独秀", "李鹏", "月月鸟", "叶剑英", "叶委员长", "王洪文", "林彪", "刘少奇", "刘主席", "刘委员长", "朱德", "朱总司令", "朱委员长",
            "向忠发", "徐锡根", "张国焘", "栗战书", "张德江", "朱镕基", "朱总理", "乔石", "邓小平", "邓主席", "邓希贤", "邓爷爷", "邓老爷子", "天朝太宗", "陈伯达", "周恩来", "周总理", "项英", "杨殷", "蔡和森", "汪洋", "俞正声", "李瑞环", "胡启立", "李先念", "王沪宁", "刘云山", "曾庆红", "姚依林", "汪东兴", "李德生", "康生", "陈云", "任弼时", "赵乐际", "王岐山", "黄菊", "尉健行", "刘华清", "张春桥", "韩正", "张高丽", "吴官正", "李岚清", "罗干", "董必武"
    };

    /**
     * The same person often appears in several forms: bare title plus name, ministry or region
     * prefix, full and short office names. Many entries are exact duplicates, and one has a space
     * inside it. A substring search will match the shortest form first, and deduplicating before
     * use changes the count but not which text matches.
     */
    public static final String[] keyWordsTwo = {"国务院副总理孙春兰", "国务院副总理胡春华", "国务院副总理刘鹤",
            "国务院国务委员魏凤和", "国务院国务委员王勇", "国务院国务委员王毅", "国务院国务委员肖捷", "国务院国务委员赵克志",
            "副总理孙春兰", "副总理胡春华", "副总理刘鹤", "国务委员魏凤和", "国务委员王勇", "国务委员王毅", "国务委员肖捷", "国务委员赵克志",
            "国务院孙春兰", "国务院胡春华", "国务院刘鹤", "国务院魏凤和", "国务院王勇", "国务院王毅", "国务院肖捷", "国务院赵克志",
            "主任杨晓渡", "院长周强", "检察长张军", "部长王毅", "部长魏凤和", "主任何立峰", "部长陈宝生", "部长王志刚", "部长苗圩",
            "主任巴特尔", "部长赵克志", "部长陈文清", "部长黄树贤", "部长傅政华", "部长刘昆", "部长张纪南", "部长陆昊", "部长李干杰",
            "部长王蒙徽", "部长李小鹏", "部长鄂竟平", "部长韩长赋", "部长钟山", "部长雒树刚", "主任马晓伟", "部长孙绍骋",
            "部长王玉普", "行长易纲", "审计长胡泽君", "主任肖亚庆", "局长舒晓琴", "局长张务锋", "局长章建华", "局长张克俨", "局长张建民",
            "局长许甘露", "局长张建龙", "局长杨宇栋", "局长冯正霖", "局长马军胜", "局长刘玉珠", "局长于文明", "局长黄玉治", "局长潘功胜",
            "局长焦红", "局长申长雨", "国监委杨晓渡", "最高法周强", "最高检张军", "发改委何立峰", "科技部王志刚", "工信部苗圩",
            "国家民委巴特尔", "国安部陈文清", "人社部张纪南", "住建部王蒙徽", "卫健委马晓伟", "国资委肖亚庆", "国防科工局张克俨", "烟草局张建民",
            "移民局许甘露", "民航局冯正霖", "药监局焦红", "国家监察委员会主任杨晓渡", "最高人民法院院长周强", "最高人民法院长周强",
            "最高人民检察院检察长张军", "外交部部长王毅", "国防部部长魏凤和", "外交部长王毅", "国防部长魏凤和",
            "国家发展和改革委员会主任何立峰", "教育部部长陈宝生", "科学技术部部长王志刚", "教育部长陈宝生", "科学技术部长王志刚",
            "工业和信息化部长苗圩", "工业和信息化部部长苗圩", "国家民族事务委员会主任巴特尔", "公安部长赵克志", "国家安全部长陈文清",
            "民政部长黄树贤", "公安部部长赵克志", "国家安全部部长陈文清", "民政部部长黄树贤", "司法部部长傅政华", "财政部部长刘昆",
            "人力资源和社会保障部部长张纪南", "自然资源部部长陆昊", "生态环境部部长李干杰", "司法部长傅政华", "财政部长刘昆",
            "人力资源和社会保障部长张纪南", "自然资源部长陆昊", "生态环境部长李干杰", "住房和城乡建设部长王蒙徽", "交通运输部长李小鹏",
            "水利部长鄂竟平", "农业农村部长韩长赋", "商务部长钟山", "住房和城乡建设部部长王蒙徽", "交通运输部部长李小鹏",
            "水利部部长鄂竟平", "农业农村部部长韩长赋", "商务部部长钟山", "文化和旅游部部长雒树刚", "国家卫生健康委员会主任马晓伟",
            "退役军人事务部部长孙绍骋", "应急管理部部长王玉普", "文化和旅游部长雒树刚", "退役军人事务部长孙绍骋",
            "应急管理部长王玉普", "中国人民银行行长易纲", "中国人民银行长易纲", "信访局长舒晓琴", "粮食和物资储备局长张务锋",
            "审计署审计长胡泽君", "国有资产监督管理委员会主任肖亚庆", "信访局局长舒晓琴", "粮食和物资储备局局长张务锋",
            "能源局局长章建华", "国防科技工业局局长张克俨", "烟草专卖局局长张建民", "移民管理局局长许甘露", "林业和草原局局长张建龙",
            "能源局长章建华", "国防科技工业局长张克俨", "烟草专卖局长张建民", "移民管理局长许甘露", "林业和草原局长张建龙",
            "铁路局局长杨宇栋", "中国民用航空局局长冯正霖", "国家邮政局局长马军胜", "文物局局长刘玉珠", "中医药管理局局长于文明",
            "铁路局长杨宇栋", "中国民用航空局长冯正霖", "国家邮政局长马军胜", "文物局长刘玉珠", "中医药管理局长于文明",
            "煤矿安全监察局局长黄玉治", "国家外汇管理局局长潘功胜", "药品监督管理局局长焦红", "知识产权局局长申长雨",
            "煤矿安全监察局长黄玉治", "国家外汇管理局长潘功胜", "药品监督管理局长焦红", "知识产权局长申长雨",
            "国家监察委员会主任杨晓渡", "最高人民法院长周强", "最高人民检察院检察长张军", "外交部长王毅", "国防部长魏凤和",
            "最高人民法院院长周强", "最高人民检察院检察长张军", "外交部长王毅", "国防部长魏凤和",
            "国家发展和改革委员会主任何立峰", "教育部长陈宝生", "科学技术部长王志刚", "工业和信息化部长苗圩",
            "国家民族事务委员会主任巴特尔", "公安部长赵克志", "国家安全部长陈文清", "民政部长黄树贤", "司法部长傅政华", "财政部长刘昆",
            "人力资源和社会保障部长张纪南", "自然资源部长陆昊", "生态环境部长李干杰", "住房和城乡建设部长王蒙徽", "交通运输部长李小鹏",
            "水利部长鄂竟平", "农业农村部长韩长赋", "商务部长钟山", "文化和旅游部长雒树刚", "国家卫生健康委员会主任马晓伟",
            "退役军人事务部长孙绍骋", "应急管理部长王玉普", "中国人民银行行长易纲", "审计署审计长胡泽君",
            "国有资产监督管理委员会主任肖亚庆", "信访局长舒晓琴", "粮食和物资储备局长张务锋", "能源局长章建华",
            "国防科技工业局长张克俨", "烟草专卖局长张建民", "移民管理局长许甘露", "林业和草原局长张建龙", "铁路局长杨宇栋",
            "中国民用航空局长冯正霖", "国家邮政局长马军胜", "文物局长刘玉珠", "中医药管理局长于文明", "煤矿安全监察局长黄玉治",
            "国家外汇管理局长潘功胜", "药品监督管理局长焦红", "知识产权局长申长雨",
            "国监委主任杨晓渡", "最高法院长周强", "最高检检察长张军", "发改委主任何立峰", "科技部部长王志刚", "工信部部长苗圩",
            "国家民委主任巴特尔", "国安部部长陈文清", "人社部部长张纪南", "住建部部长王蒙徽", "卫健委主任马晓伟", "国资委主任肖亚庆",
            "国防科工局局长张克俨", "烟草局局长张建民", "移民局局长许甘露", "民航局局长冯正霖", "药监局局长焦红",
            "国监委主任杨晓渡", "最高法院长周强", "最高检察长张军", "发改委主任何立峰", "科技部长王志刚", "工信部长苗圩",
            "国家民委主任巴特尔", "国安部长陈文清", "人社部长张纪南", "住建部长王蒙徽", "卫健委主任马晓伟", "国资委主任肖亚庆",
            "国防科工局长张克俨", "烟草局长张建民", "移民局长许甘露", "民航局长冯正霖", "药监局长焦红",
            "国务院孙春兰", "国务院胡春华", "国务院刘鹤", "国务院魏凤和", "国务院王勇", "国务院王毅", "国务院肖捷", "国务院赵克志",
            "国务院肖捷", "国家监察委员会杨晓渡", "最高人民法院周强", "最高人民检察院张军", "外交部王毅", "国防部魏凤和",
            "国家发展和改革委员会何立峰", "教育部陈宝生", "科学技术部王志刚", "工业和信息化部苗圩", "国家民族事务委员会巴特尔",
            "公安部赵克志", "国家安全部陈文清", "民政部黄树贤", "司法部傅政华", "财政部刘昆", "人力资源和社会保障部张纪南",
            "自然资源部陆昊", "生态环境部李干杰", "住房和城乡建设部王蒙徽", "交通运输部李小鹏", "水利部鄂竟平", "农业农村部韩长赋",
            "商务部钟山", "文化和旅游部雒树刚", "国家卫生健康委员会马晓伟", "退役军人事务部孙绍骋", "应急管理部王玉普",
            "中国人民银行易纲", "审计署胡泽君", "国有资产监督管理委员会肖亚庆", "信访局舒晓琴", "粮食和物资储备局张务锋",
            "能源局章建华", "国防科技工业局张克俨", "烟草专卖局张建民", "移民管理局许甘露", "林业和草原局张建龙", "铁路局杨宇栋",
            "中国民用航空局冯正霖", "国家邮政局马军胜", "文物局刘玉珠", "中医药管理局于文明", "煤矿安全监察局黄玉治",
            "国家外汇管理局潘功胜", "药品监督管理局焦红", "知识产权局申长雨",
            "副总理孙春兰", "副总理胡春华", "副总理刘鹤", "国务委员魏凤和", "国务委员王勇", "国务委员王毅", "国务委员肖捷", "国务委员赵克志",
            "秘书长肖捷", "主任杨晓渡", "院长周强", "检察长张军", "部长 王毅", "部长魏凤和", "主任何立峰", "部长陈宝生", "部长王志刚",
            "部长苗圩", "主任巴特尔", "部长赵克志", "部长陈文清", "部长黄树贤", "部长傅政华", "部长刘昆", "部长张纪南", "部长陆昊",
            "部长李干杰", "部长王蒙徽", "部长李小鹏", "部长鄂竟平", "部长韩长赋", "部长钟山", "部长雒树刚", "主任马晓伟", "部长孙绍骋",
            "部长王玉普", "行长易纲", "审计长胡泽君", "主任肖亚庆", "局长舒晓琴", "局长张务锋", "局长章建华", "局长张克俨", "局长张建民",
            "局长许甘露", "局长张建龙", "局长杨宇栋", "局长冯正霖", "局长马军胜", "局长刘玉珠", "局长于文明", "局长黄玉治", "局长潘功胜",
            "局长焦红", "局长申长雨",
            "北京市蔡奇", "北京市陈吉宁", "天津市李鸿忠", "天津市张国清", "河北省王东峰", "河北省许勤", "山西省骆惠宁", "山西省楼阳生",
            "内蒙古自治区李纪恒", "内蒙古自治区布小林", "辽宁省陈求发", "辽宁省唐一军", "吉林省巴音朝鲁", "吉林省景俊海",
            "黑龙江省张庆伟", "黑龙江省王文涛", "上海市李强", "上海市应勇", "江苏省娄勤俭", "江苏省吴政隆", "浙江省车俊", "浙江省袁家军",
            "安徽省李锦斌", "安徽省李国英", "福建省于伟国", "福建省唐登杰", "江西省刘奇", "江西省易炼红", "山东省刘家义", "山东省龚正",
            "河南省王国生", "河南省陈润儿", "湖北省蒋超良", "湖北省王晓东", "湖南省杜家毫", "湖南省许达哲", "广东省李希", "广东省马兴瑞",
            "广西壮族自治区鹿心社", "广西壮族自治区陈武", "海南省刘赐贵", "海南省沈晓明", "重庆市陈敏尔", "重庆市唐良智",
            "四川省彭清华", "四川省尹力", "贵州省孙志刚", "贵州省谌贻琴", "云南省陈豪", "云南省阮成发", "西藏自治区吴英杰",
            "西藏自治区齐扎拉", "陕西省胡和平", "陕西省刘国中", "甘肃省林铎", "甘肃省唐仁健", "青海省王建军", "青海省刘宁",
            "宁夏回族自治区石泰峰", "宁夏回族自治区咸辉", "新疆维吾尔自治区陈全国", "新疆维吾尔自治区雪克来提·扎克尔",
            "香港特别行政区林郑月娥", "澳门特别行政区崔世安",
            "市委书记蔡奇", "市长陈吉宁", "市委书记李鸿忠", "市长张国清", "省委书记王东峰", "省长许勤", "省委书记骆惠宁", "省长楼阳生",
            "区党委书记李纪恒", "区主席布小林", "省委书记陈求发", "省长唐一军", "省委书记巴音朝鲁", "省长景俊海", "省委书记张庆伟",
            "省长王文涛", "市委书记李强", "市长应勇", "省委书记娄勤俭", "省长吴政隆", "省委书记车俊", "省长袁家军", "省委书记李锦斌",
            "省长李国英", "省委书记于伟国", "省长唐登杰", "省委书记刘奇", "省长易炼红", "省委书记刘家义", "省长龚正", "省委书记王国生",
            "省长陈润儿", "省委书记蒋超良", "省长王晓东", "省委书记杜家毫", "省长许达哲", "省委书记李希", "省长马兴瑞",
            "区党委书记鹿心社", "区主席陈武", "省委书记刘赐贵", "省长沈晓明", "市委书记陈敏尔", "市长唐良智", "省委书记彭清华",
            "省长尹力", "省委书记、省长孙志刚", "省委副书记谌贻琴", "省委书记陈豪", "省长阮成发", "区党委书记吴英杰", "区主席齐扎拉",
            "省委书记胡和平", "省长刘国中", "省委书记林铎", "省长唐仁健", "省委书记王建军", "省长刘宁", "区党委书记石泰峰", "区主席咸辉",
            "区党委书记陈全国", "区主席雪克来提·扎克尔", "行政长官林郑月娥", "行政长官崔世安",
            "北京市蔡奇", "北京市陈吉宁", "天津市李鸿忠", "天津市张国清", "河北省王东峰", "河北省许勤", "山西省骆惠宁", "山西省楼阳生",
            "内蒙古自治区李纪恒", "内蒙古自治区布小林", "辽宁省陈求发", "辽宁省唐一军", "吉林省巴音朝鲁", "吉林省景俊海",
            "黑龙江省张庆伟", "黑龙江省王文涛", "上海市李强", "上海市应勇", "江苏省娄勤俭", "江苏省吴政隆", "浙江省车俊", "浙江省袁家军",
            "安徽省李锦斌", "安徽省李国英", "福建省于伟国", "福建省唐登杰", "江西省刘奇", "江西省易炼红", "山东省刘家义", "山东省龚正",
            "河南省王国生", "河南省陈润儿", "湖北省蒋超良", "湖北省王晓东", "湖南省杜家毫", "湖南省许达哲", "广东省李希", "广东省马兴瑞",
            "广西壮族自治区鹿心社", "广西壮族自治区陈武", "海南省刘赐贵", "海南省沈晓明", "重庆市陈敏尔", "重庆市唐良智",
            "四川省彭清华", "四川省尹力", "贵州省孙志刚", "贵州省孙志刚", "云南省陈豪", "云南省阮成发", "西藏自治区吴英杰",
            "西藏自治区齐扎拉", "陕西省胡和平", "陕西省刘国中", "甘肃省林铎", "甘肃省唐仁健", "青海省王建军", "青海省刘宁",
            "宁夏回族自治区石泰峰", "宁夏回族自治区咸辉", "新疆维吾尔自治区陈全国", "新疆维吾尔自治区雪克来提·扎克尔",
            "香港特别行政区林郑月娥", "澳门特别行政区崔世安",
            "市委书记蔡奇", "市长陈吉宁", "市委书记李鸿忠", "市长张国清", "省委书记王东峰", "省长许勤", "省委书记骆惠宁", "省长楼阳生",
            "区党委书记李纪恒", "区主席布小林", "省委书记陈求发", "省长唐一军", "省委书记巴音朝鲁", "省长景俊海", "省委书记张庆伟",
            "省长王文涛", "市委书记李强", "市长应勇", "省委书记娄勤俭", "省长吴政隆", "省委书记车俊", "省长袁家军", "省委书记李锦斌",
            "省长李国英", "省委书记于伟国", "省长唐登杰", "省委书记刘奇", "省长易炼红", "省委书记刘家义", "省长龚正", "省委书记王国生",
            "省长陈润儿", "省委书记蒋超良", "省长王晓东", "省委书记杜家毫", "省长许达哲", "省委书记李希", "省长马兴瑞",
            "区党委书记鹿心社", "区主席陈武", "省委书记刘赐贵", "省长沈晓明", "市委书记陈敏尔", "市长唐良智", "省委书记彭清华",
            "省长尹力", "省委书记孙志刚", "省长孙志刚", "省委书记陈豪", "省长阮成发", "区党委书记吴英杰", "区主席齐扎拉",
            "省委书记胡和平", "省长刘国中", "省委书记林铎", "省长唐仁健", "省委书记王建军", "省长刘宁", "区党委书记石泰峰", "区主席咸辉",
            "区党委书记陈全国", "区主席雪克来提·扎克尔", "行政长官林郑月娥", "行政长官崔世安",
            "北京市市委书记蔡奇", "北京市市长陈吉宁", "天津市市委书记李鸿忠", "天津市市长张国清", "河北省省委书记王东峰",
            "河北省省长许勤", "山西省省委书记骆惠宁", "山西省省长楼阳生", "内蒙古自治区区党委书记李纪恒", "内蒙古自治区区主席布小林",
            "辽宁省省委书记陈求发", "辽宁省省长唐一军", "吉林省省委书记巴音朝鲁", "吉林省省长景俊海", "黑龙江省省委书记张庆伟",
            "黑龙江省省长王文涛", "上海市市委书记李强", "上海市市长应勇", "江苏省省委书记娄勤俭", "江苏省省长吴政隆",
            "浙江省省委书记车俊", "浙江省省长袁家军", "安徽省省委书记李锦斌", "安徽省省长李国英", "福建省省委书记于伟国",
            "福建省省长唐登杰", "江西省省委书记刘奇", "江西省省长易炼红", "山东省省委书记刘家义", "山东省省长龚正",
            "河南省省委书记王国生", "河南省省长陈润儿", "湖北省省委书记蒋超良", "湖北省省长王晓东", "湖南省省委书记杜家毫",
            "湖南省省长许达哲", "广东省省委书记李希", "广东省省长马兴瑞", "广西壮族自治区区党委书记鹿心社", "广西壮族自治区区主席陈武",
            "海南省省委书记刘赐贵", "海南省省长沈晓明", "重庆市市委书记陈敏尔", "重庆市市长唐良智", "四川省省委书记彭清华",
            "四川省省长尹力", "贵州省省委书记孙志刚", "贵州省省长孙志刚", "云南省省委书记陈豪", "云南省省长阮成发",
            "西藏自治区区党委书记吴英杰", "西藏自治区区主席齐扎拉", "陕西省省委书记胡和平", "陕西省省长刘国中", "甘肃省省委书记林铎",
            "甘肃省省长唐仁健", "青海省省委书记王建军", "青海省省长刘宁", "宁夏回族自治区区党委书记石泰峰", "宁夏回族自治区区主席咸辉",
            "新疆维吾尔自治区区党委书记陈全国", "新疆维吾尔自治区区主席雪克来提·扎克尔", "香港特别行政区行政长官林郑月娥",
            "澳门特别行政区行政长官崔世安",
            "北京市委书记蔡奇", "北京市长陈吉宁", "天津市委书记李鸿忠", "天津市长张国清", "河北省委书记王东峰", "河北省长许勤",
            "山西省委书记骆惠宁", "山西省长楼阳生", "内蒙古自治区党委书记李纪恒", "内蒙古自治区主席布小林", "辽宁省委书记陈求发",
            "辽宁省长唐一军", "吉林省委书记巴音朝鲁", "吉林省长景俊海", "黑龙江省委书记张庆伟", "黑龙江省长王文涛",
            "上海市委书记李强", "上海市长应勇", "江苏省委书记娄勤俭", "江苏省长吴政隆", "浙江省委书记车俊", "浙江省长袁家军",
            "安徽省委书记李锦斌", "安徽省长李国英", "福建省委书记于伟国", "福建省长唐登杰", "江西省委书记刘奇", "江西省长易炼红",
            "山东省委书记刘家义", "山东省长龚正", "河南省委书记王国生", "河南省长陈润儿", "湖北省委书记蒋超良", "湖北省长王晓东",
            "湖南省委书记杜家毫", "湖南省长许达哲", "广东省委书记李希", "广东省长马兴瑞", "广西壮族自治区党委书记鹿心社",
            "广西壮族自治区主席陈武", "海南省委书记刘赐贵", "海南省长沈晓明", "重庆市委书记陈敏尔", "重庆市长唐良智",
            "四川省委书记彭清华", "四川省长尹力", "贵州省委书记孙志刚", "贵州省长孙志刚", "云南省委书记陈豪", "云南省长阮成发",
            "西藏自治区党委书记吴英杰", "西藏自治区主席齐扎拉", "陕西省委书记胡和平", "陕西省长刘国中", "甘肃省委书记林铎",
            "甘肃省长唐仁健", "青海省委书记王建军", "青海省长刘宁", "宁夏回族自治区党委书记石泰峰", "宁夏回族自治区主席咸辉",
            "新疆维吾尔自治区党委书记陈全国", "新疆维吾尔自治区主席雪克来提·扎克尔", "香港特别行政区行政长官林郑月娥",
            "澳门特别行政区行政长官崔世安"};
    /**
     * Indexed by the SKIN_ codes below: SKIN_LIBS[SKIN_WHITE] is "white.skin" and
     * SKIN_LIBS[SKIN_RED] is "red.skin". Slot 0, for SKIN_DEFAULT, carries no file name.
     */
    public static final String[] SKIN_LIBS = {"", "white.skin", "red.skin"};
    /**
     * Distinct from PERMISSION_EXTERNAL_STORAGE (1113) and REQUEST_CODE_DETAIL_ACTIVITY (1114), so
     * results that arrive in one callback can be told apart by code.
     */
    public static final int MY_PERMISSION_REQUEST_CODE = 10000; // 权限
    /**
     * Some values differ from their field names: ACTION_UPDATE_MINEUI holds
     * "ACTION_UPDATE_MINE_UI", and ACTION_SWITCH_WARNTASK holds "ACTION_switchWarningTask". Any
     * matching has to use the value, and every value here must stay unique to keep the actions
     * distinguishable.
     */
    public static final String ACTION_UPDATE_MINEUI = "ACTION_UPDATE_MINE_UI";
    public static final String ACTION_OPEN_VIP = "ACTION_OPEN_VIP";
    public static final String ACTION_UPDATA_UNREADCOUNT = "ACTION_UPDATA_UNREADCOUNT";
    public static final String ACTION_SEARCH = "ACTION_SEARCH";
    public static final String ACTION_SEARCH_OVER = "ACTION_SEARCH_OVER";
    public static final String ACTION_TASK_SEARCH = "ACTION_TASK_SEARCH";
    public static final String ACTION_SWITCH_WARNTASK = "ACTION_switchWarningTask";
    public static final String ACTION_UPDATA_MAIN = "ACTION_UPDATA_MAIN";
    public static final String ACTION_ONLY_UNREAD_UPDATA_MAIN = "ACTION_ONLY_UNREAD_UPDATA_MAIN";
    public static final String ACTION_UPDATA_SEARCH = "ACTION_UPDATA_SEARCH";
    public static final String ACTION_AGIAN_UPDATA_SEARCH = "ACTION_AGIAN_UPDATA_SEARCH";
    public static final String ACTION_SEARCH_NODATA = "ACTION_SEARCH_NODATA";
    public static final String ACTION_CHANGE_MYINFO = "ACTION_CHANGE_MYINFO";
    public static final String ACTION_IUPDATA = "ACTION_IUPDATA";
    public static final String ACTION_READ_QRCODE = "ACTION_READ_QRCODE";
    public static final String ACTION_FINISH_TESTING = "ACTION_FINISH_TESTING";
    //微信支付返回结果
    public static final String WECHATPAY_RESULT = "wechatPay_result";

    // ---------------------------------------------Handler消息类型------------------------------
    public static final int MSG_DELAY_ONE_SECOND = 1001;
    // ---------------------------------------------HTTP/HTTPS相关---------------------------------
    public static final int TIMEOUT_CONNECTION = 15;
    /**
     * Shares the value 15 with TIMEOUT_CONNECTION. The unit is fixed by whatever consumes these
     * numbers, not here.
     */
    public static final int TIMEOUT_READ = 15;

    /**
     * NormalResult is an int, while the other three results are the strings "2", "1" and "3". An
     * int 0 cannot be compared directly with them, and the strings need equals rather than ==.
     */
    public static final int NormalResult = 0;
    public static final String PositiveResult = "2";
    public static final String NegativeResult = "1";
    public static final String NoResult = "3";

    // 权限申请请求码
    public static final int PERMISSION_EXTERNAL_STORAGE = 1113;

    /**
     * Comes right after the storage permission code 1113, keeping the two request codes distinct.
     */
    public static final int REQUEST_CODE_DETAIL_ACTIVITY = 1114;

    /**
     * These three values double as indexes into SKIN_LIBS, so reordering that array or renumbering
     * these codes has to be done together.
     */
    public static final int SKIN_DEFAULT = 0;
    public static final int SKIN_WHITE = 1;
    public static final int SKIN_RED = 2;

    /**
     * The values 1, 2 and 3 stay clear of MSG_DELAY_ONE_SECOND (1001), so none of these message
     * codes collide if one Handler receives all of them.
     */
    public static final int MSG_FINISH_ACTIVITY = 0X01;
    public static final int MSG_START_FL_ACTIVITY = 0X02;
    public static final int MSG_START_FW_ACTIVITY = 0X03;

}
