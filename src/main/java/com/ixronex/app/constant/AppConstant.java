/*
 * Gathers string and int constants that the app passes around as type tags, event tags, sort keys,
 * an order status code and share page paths. Each value is a plain literal, so callers compare or
 * concatenate them directly.
 */
package com.ixronex.app.constant;

/**
 * Holds only static final fields, so it is used without creating instances.
 */
public class AppConstant {

    /**
     * 默认的文件上传
     */
    public static final String TYPE_HEADERPIC = "HEADERPIC";

    /**
     * 商城品牌详情界面===进入不同组营销产品
     */
    //预购
    public static final String BUY_TYPE_PREBUY = "prebuy";
    //购买
    public static final String BUY_TYPE_BUY = "buy";

    //想看
    public static final String ATTENTION_TAG_ACTION_XIANGKAN = "xiangkan";
    //看过
    public static final String ATTENTION_TAG_ACTION_KANGUO = "kanguo";
    //喜欢
    public static final String ATTENTION_TAG_ACTION_LOVE = "love";


    /**
     * 动画排期列表
     */
    public static final String TAG_DRAMA = "drama";//排期tag
    //电影
    public static final String TAG_MOVIE = "movie";
    /**
     * "mall" and "goods" sit beside the drama and movie tags as tag values of the same kind.
     */
    public static final String TAG_MALL = "mall";//商城tag
    public static final String TAG_GOODS = "goods";//商品tag


    /**
     * 关注收藏的类型drama、movie、news
     */
    public static final String ATTENTION_TAG_RELATE_DRAMA = "drama";
    /**
     * These literals repeat TAG_DRAMA and TAG_MOVIE ("drama", "movie"), so comparing a string
     * against either constant gives the same result.
     */
    public static final String ATTENTION_TAG_RELATE_MOVIE = "movie";
    public static final String ATTENTION_TAG_RELATE_NEWS = "news";


    /**
     * 首页位置 弹窗图片
     */
    public static final String TYPE_INDEXPOPUP = "indexpopup";
    /**
     * 首页位置 电影列表
     */
    public static final String TYPE_MOVIELIST = "movielist";

    /**
     * 首页位置   闪屏
     */
    public static final String TYPE_SPLASHSCREEN = "splashscreen";

    /*
     * 影院列表
     */
    public static final String TYPE_CINEMALIST = "cinemalist";
    /*
     * 首页位置   付费影片
     */
    public static final String TYPE_PAID = "paid";

    /**
     *
     * 商品订单页事件标签
     *
     */
    public static final String EVENT_TAG_SHOPPING_ADD = "add";
    /**
     * The shopping event tags are distinct strings, so equals() on the tag tells each action
     * apart.
     */
    public static final String EVENT_TAG_SHOPPING_DELETE = "delete";
    public static final String EVENT_TAG_SHOPPING_SUBTRACT = "subtract";
    public static final String EVENT_TAG_SHOPPING_ALL = "all";

    /**
     * "none" is a further value alongside add, delete, subtract and all.
     */
    public static final String EVENT_TAG_SHOPPING_NONE= "none";

    /**
     * 品牌排序
     * sold:按销量排列
     * price:按价格排列
     */

    public static final String SHOP_BRAND_SORT_TYPE_SOLD = "sold";
    /**
     * Each sort key is a lowercase literal: "sold" for sales volume and "price" for price.
     */
    public static final String SHOP_BRAND_SORT_TYPE_PRICE = "price";

    // order状态码为  6021时  前端引导去支付
    public static final int ERROR_PAY_NEED = 6021;

    /**
     * 微信分享给朋友
     * 分享路径
     */
    public static final String WECHAT_SHARE_INDEX = "pages/enterprise/startPage/startPage";
    /**
     * Paths ending in "=" expect an id to be appended. For example, WECHAT_SHARE_SHOP + 12 gives
     * "pages/mallProductDetail/mallProductDetail?productId=12". WECHAT_SHARE_INDEX takes no id.
     */
    public static final String WECHAT_SHARE_SHOP = "pages/mallProductDetail/mallProductDetail?productId=";
    public static final String WECHAT_SHARE_SHOW = "pages/showDetail/showDetail?did=";

    /**
     * The news and movie paths follow the same pattern, with the id appended after "newsid=" or
     * "movieid=".
     */
    public static final String WECHAT_SHARE_NEWS = "pages/news/news?newsid=";
    public static final String WECHAT_SHARE_MOIVE = "pages/movieDetail/movieDetail?movieid=";
}
