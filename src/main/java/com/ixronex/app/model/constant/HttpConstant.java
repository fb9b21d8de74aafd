/*
 * Holds the client's fixed request settings as string constants: two full base addresses, a
 * separate text address, a relative file name, a key named route, a default page size, and a long
 * list of dotted route names such as member.order.get. No method, state or call order lives here,
 * and other code reads these fields directly. Every field is public static final and set from a
 * literal, so Java treats each as a compile-time constant, copies its value into each class that
 * reads it, and allows it in switch case labels. After changing a value, rebuild every class that
 * uses it, or those classes keep the old text.
 */
package com.ixronex.app.model.constant;

/**
 * The class only groups fields and declares no constructor, so Java supplies a public no-argument
 * one; an instance would carry nothing beyond the static fields.
 */
public class HttpConstant {
    // API配置
    public static final String BASE_URL = "https://appapi.ticketapp.example/";
    /**
     * Both base addresses end in a slash and differ only in host, so a relative name appended to
     * either forms a well-formed address; nothing in this class chooses between them.
     */
    public static final String BASE_URL_DEBUG = "https://devinnerapi.ticketapp.example/";
    /**
     * Unlike the base addresses, this is a complete address with its own scheme, host and file
     * name, so it needs no base prefix to form an address.
     */
    public static final String TEXT_POST = "http://local.ticketapp.example/emoji/save.dhtml";
    /**
     * A bare file name with no leading slash; joined to a base ending in a slash, such as
     * BASE_URL, it gives that base followed directly by get.dhtml.
     */
    public static final String TEXT_GET = "get.dhtml";
    /**
     * A single word without dots, so it is a different kind of value from the dotted route strings
     * below.
     */
    public static final String ROUTE = "route";

    //业务参数
    public static final String PARAM_DEFAUL_PAGER_SIZE = "10";

    //模块路由
    public static final String METHOD_UNPAY_LIST = "member.order.unpaid.get";
    /**
     * Route values use a dotted lowercase pattern, area first and action last, as in
     * mall.product.list; those starting with member. form their own group, as member.mall.cart.add
     * does beside the plain mall.product.list.
     */
    public static final String METHOD_MALL_PRODUCT_LIST = "mall.product.list";//首页
    public static final String METHOD_MALL_PRODUCT_COMMENDCATEGORY_LIST = "mall.product.commendCategory.list";//商品目录
    public static final String METHOD_MALL_PRODUCT_DETAIL = "mall.product.detail";//商品详情
    public static final String METHOD_MALL_PRODUCT_PICTURE_LIST = "mall.product.picture.list";
    public static final String METHOD_MALL_PRODUCT_SKU = "mall.product.sku.list";
    public static final String METHOD_MALL_PRODUCT_EXPRESSFEE = "mall.product.expressfee";
    /**
     * Single-product and cart forms of freight fee and order creation are separate strings, so
     * picking the ByCart constant instead of its sibling selects a different route, for example
     * mall.product.expressfee versus mall.product.expressfeeByCart.
     */
    public static final String METHOD_MALL_PRODUCT_EXPRESSFEEBYCART = "mall.product.expressfeeByCart";
    public static final String METHOD_MALL_PRODUCT_CREATEORDER = "member.mall.product.createOrder";
    public static final String METHOD_MALL_PRODUCT_CREATEORDERBYCART = "member.mall.product.createOrderByCart";
    public static final String METHOD_MALL_LIST = "mall.product.category.list";//商品列表
    public static final String METHOD_CART_LIST = "member.mall.cart.list";
    public static final String METHOD_MALL_CART_ADD = "member.mall.cart.add";
    public static final String METHOD_MALL_CART_EDIT = "member.mall.cart.edit";
    public static final String METHOD_MALL_CART_DEL = "member.mall.cart.del";
    public static final String METHOD_MALL_PRODUCT_CATEGORYANDBRAND_LIST = "mall.product.categoryandbrand.list";//商品筛选条件
    /**
     * These four constants omit the METHOD_ prefix used by almost every other route field, so a
     * search for METHOD_ names misses them.
     */
    public static final String MALL_INDEX_CATEGORY_LIST = "mall.index.category.list";//首页商品分类
    public static final String MALL_INDEX_RANDOM_PRODUCT_LIST = "mall.index.random.product.list";//首页商品随机分类
    public static final String MALL_INDEX_RANDOM_PRODUCT_LIST_BYPRODUCTID = "mall.index.random.product.list.byProductId";//首页商品随机分类
    public static final String MALL_INDEX_DISCOVRY_PRODUCTLIST_LIST = "mall.index.discovry.productList.list";//发现频道
    public static final String MEMBER_PAIDORDER_DETAIL = "";
    public static final String METHOD_MEMBER_IDCARD_LIST = "member.idcard.list";//获取已有证件
    public static final String METHOD_MEMBER_IDCARD_ADD = "member.idcard.add";//添加证件
    public static final String METHOD_MEMBER_IDCARD_DEL = "member.idcard.del";//删除证件
    public static final String METHOD_AUTH_JYDL_LOGIN = "jydl.login";//登陆
    public static final String METHOD_MOVIE_CITY_LIST = "movie.city.list";//城市列表
    /**
     * The value carries a .new. segment that the constant name lacks, as movie.new.hot.list does
     * further down; go by the value, not the name.
     */
    public static final String METHOD_MOVIE_CINEMA_LIST = "movie.new.cinema.list";//影院列表
    public static final String METHOD_MOVIE_SEAT = "movie.opi.seat";//获取座位
    /**
     * Not the same route as METHOD_DRAMA_PLAYITEM near the end, whose value is
     * drama.playitem.datelist; the names look alike but the strings differ.
     */
    public static final String METHOD_MOVIE_DRAMA_PLAYITEM = "drama.playitem.list";//演出剧目
    public static final String METHOD_OPENPLAY_DETAIL = "movie.openplay.info.detail";//演出详情
    public static final String METHOD_MOVIE_SEAT_VALID = "movie.seat.validposition";//选座验证
    public static final String METHOD_MOVIE_DETAIL = "";
    /**
     * The capital V in detailV4 is part of the value, so a case-sensitive comparison against
     * movie.detailV4 needs that exact casing.
     */
    public static final String METHOD_MOVIE_DETAILV4 = "movie.detailV4";
    public static final String METHOD_CINEMA_DETAIL = "movie.cinema.detail";//影院详情
    public static final String METHOD_MOVIE_DATE_LIST = "movie.opi.date.list";//首页排期时间列表
    public static final String METHOD_HOME_LAYOUT = "layout.get";//首页配置数据
    public static final String METHOD_HOME_PRODUCT_CATEGORY = "mall.product.categoryandsub.list";
    public static final String METHOD_HOME_BOTTOM_PRODUCT = "mall.index.bottom.product.list";
    public static final String METHOD_HOME_HOT_PRODUCT = "mall.index.hot.product.list";
    public static final String METHOD_HOME_CATE_PRODUCT = "mall.cate.product.list";
    public static final String METHOD_GOODS_INFO = "goods.info.get";
    /**
     * Order creation is spread over several constants: member.goods.order.create here,
     * member.order.create below, member.drama.order.create, and the two mall createOrder routes;
     * each is its own string and none is built from another.
     */
    public static final String METHOD_GOODS_ORDER_CREATE = "member.goods.order.create";
    public static final String METHOD_MEMBER_ORDER_CREATE = "member.order.create";//创建订单
    public static final String METHOD_HOME_INDEX_CATE_PRODUCT = "mall.index.cate.product.list";
    public static final String METHOD_MOVIE_FUTURE_LIST = "movie.future.list";//即将上映
    public static final String METHOD_MOVIE_HOT_LIST = "movie.new.hot.list";//首页热推
    public static final String METHOD_MOVIE_INFO_LIST = "movie.opi.list";//首页订座
    public static final String METHOD_HOME_CATE_CATEGORY = "mall.cate.sub.category.list";
    /**
     * The mixed-case List appears only in the Java name; the value search.word.list is all
     * lowercase.
     */
    public static final String METHOD_SEARCH_WORD_List = "search.word.list";//搜索
    public static final String METHOD_MOVIE_SEARCH_GLOBAL_LIST = "movie.search.global.list";
    /**
     * A separate route from the line above, differing only by the trailing 2; both are defined.
     */
    public static final String METHOD_MOVIE_SEARCH_GLOBAL_LIST2 = "movie.search.global.list2";
    public static final String METHOD_MOVIE_COUNTRY_LIST = "movie.county.list";
    public static final String METHOD_COUPON_VIPCARD_LIST = "member.coupon.vipcard.list"; //优惠卡列表
    /**
     * Applying a coupon and applying a card to an order use different routes,
     * member.order.coupon.modify here and member.order.coupon.vipcard.modify two lines down.
     */
    public static final String METHOD_MEMBER_ORDER_MODIFY = "member.order.coupon.modify"; //使用优惠券
    public static final String METHOD_COUPON_CARD = "member.query.card"; //会员支付码和条形码
    public static final String METHOD_COUPON_VIPCARD_MODIFY = "member.order.coupon.vipcard.modify"; //使用优惠卡
    public static final String METHOD_COUPON_GET_LIST = "member.coupon.list"; //优惠券列表
    public static final String METHOD_AVAILABLE_COUPON_GET_LIST = "member.coupon.available.list"; //下单页获取自己可用优惠券列表
    public static final String METHOD_COUPON_GET_DETAIL = "member.coupon.get"; //优惠券详情
    public static final String METHOD_COUPON_COUPON_BIND = "member.coupon.bind"; //绑定优惠券
    /**
     * Three verification-code senders exist under different routes: this coupon one,
     * METHOD_MEMBER_MOBILEBIND_SEND_VERIFY and METHOD_FORGET_SEND_VERIFY at the end; their values
     * are not interchangeable.
     */
    public static final String METHOD_COUPON_SEND_VERIFY = "member.coupon.verify.send"; //优惠券发验证码

    public static final String METHOD_MEMBER_ORDER_GET = "member.order.get"; //会员中心订单
    public static final String METHOD_MEMBER_ORDER_REMAING = "member.order.remaining"; //会员中心待支付订单
    public static final String METHOD_MEMBER_ORDER_PAY = "member.order.pay"; //订单支付
    /**
     * The value starts with auth. although the name starts with METHOD_MEMBER_, as with
     * METHOD_MEMBER_BIND_MOBILE two lines down, so a name's prefix does not predict the route's
     * first segment.
     */
    public static final String METHOD_MEMBER_MOBILEBIND_SEND_VERIFY = "auth.member.thirdparty.bindmobile.verify.send"; //微信登录绑定发验证码
    public static final String METHOD_MEMBER_VERFIY_CODE_VALID = "auth.verify.valid"; //验证码校验
    public static final String METHOD_MEMBER_BIND_MOBILE = "auth.member.thirdparty.bindmobile"; //微信登录绑定

    public static final String METHOD_MEMBER_MyMsg = ""; //我的私信
    public static final String METHOD_MEMBER_MyMsgDelete = ""; //我的私信删除
    public static final String METHOD_TICKETDATA = ""; //选票数据
    public static final String METHOD_MEMBER_SendComment = ""; //我的回复
    public static final String METHOD_MEMBER_SendCommentDelete = ""; //我的回复删除
    public static final String METHOD_MEMBER_GET_INFO = "member.info.get"; //获取用户信息
    public static final String METHOD_PAYMETHOD_LIST4DESC = "member.order.paymethod.list4desc"; //获取支付方式
    public static final String METHOD_PAYMETHOD_LIST = ""; //获取支付方式
    public static final String METHOD_GET_USERINFO = ""; //获取用户信息
    public static final String METHOD_SET_USERINFO = ""; //设置用户信息
    public static final String METHOD_GET_UNREADMSG_CNT = ""; //获取未读消息数
    public static final String METHOD_GET_URGENT_NOTICE = ""; //获取紧急公告
    public static final String METHOD_MEMBER_HEADPIC_UPLOAD = ""; //上传头像
    public static final String METHOD_MEMBER_BGPIC_UPLOAD = ""; //上传背景图
    /**
     * The value has just two segments, login.mode, fewer than the auth. routes around it.
     */
    public static final String METHOD_AUTH_LOGIN_MODE = "login.mode"; //判断是否存在对应用户名 1 格式 电话号码或会员号等
    /**
     * The value repeats verify twice; an equality check against it fails on the shorter
     * auth.login.verify.
     */
    public static final String METHOD_AUTH_REG_OR_LOGIN = "auth.login.verify.verify"; //登录或注册
    public static final String METHOD_COMMON_FEEDBACK_POST = "common.feedback.post"; //反馈
    public static final String METHOD_AUTH_THIRDPARTY = "auth.thirdparty.login"; //微信登录
    public static final String METHOD_THIRDPART_BIND = "member.thirdpart.bind"; //微信绑定
    /**
     * Binding and reading binding status are separate routes; the status one appends .status to
     * member.thirdpart.bind.
     */
    public static final String METHOD_BINDWX = "member.thirdpart.bind.status"; //微信绑定状态
    public static final String METHOD_QINIU_AUTH_TOKEN = ""; //获取七牛uptoken
    public static final String METHOD_PUSH_REG = ""; //getui注册
    public static final String METHOD_NEWS_LIST = ""; //新闻列表
    public static final String METHOD_NEWS_DETAIL = ""; //新闻详情
    public static final String METHOD_NEWS_LIST_V4 = ""; //新闻列表
    public static final String METHOD_NEWS_DETAIL_GETV4 = ""; //新闻详情
    public static final String METHOD_VIDEO_LIST = ""; //视频列表
    public static final String METHOD_VIDEO_DETAIL = ""; //视频详情
    /**
     * The three feedback routes share member.feedback, while posting feedback uses
     * common.feedback.post above, outside the member. group.
     */
    public static final String METHOD_FEEDBACK_STATUS_SET = "member.feedback.status.set"; //反馈屏蔽已阅读
    public static final String METHOD_FEEDBACK_LIST = "member.feedback.list"; //反馈列表
    public static final String METHOD_FEEDBACK_REPLY_LIST = "member.feedback.reply.list"; //反馈回复列表
    public static final String METHOD_GUEST_GET_INFO = ""; //用户信息，包括关注、粉丝等
    public static final String METHOD_GUEST_ITEM_LIST = ""; //用户状态
    public static final String METHOD_GUEST_FANS_LIST = ""; //用户的粉丝
    public static final String METHOD_GUEST_FOLLOW_LIST = ""; //用户关注的人
    public static final String METHOD_LIVING_CHAT_LIST = ""; //直播间聊天内容
    public static final String METHOD_LIVING_DEATIL = ""; //直播间详细
    public static final String METHOD_BOCOM_PAYCODE = ""; //交行支付请求授权码
    public static final String METHOD_BOCOM_NOCODE_PAY = ""; //交行 无码支付
    public static final String METHOD_BOCOM_PAY = ""; //交行支付
    public static final String METHOD_BOCOM_CONTRACT_CODE = ""; //交行支付协议入口
    public static final String METHOD_BOCOM_Contract = ""; //交行支付协议入口
    public static final String METHOD_MEMBER_ORDER_YOUHUI_LIST = ""; //订单可用优惠列表
    public static final String METHOD_MEMBER_ORDER_DEL = ""; //用户删除订单
    public static final String METHOD_MEMBER_CHAT_CREATE = ""; //私信关注
    public static final String METHOD_PUSH_BIND = ""; //推送绑定
    public static final String METHOD_MEMBER_ORDER_YOUHUI_DETIAL = ""; //订单可用优惠详细信息
    public static final String METHOD_WANNAMOVIE_LIST = ""; //想看的电影
    public static final String METHOD_PAY_LIST = ""; //获取支付宝微信
    public static final String METHOD_CHARGE_GET_BALANCE = "member.charge.get"; //获取余额
    public static final String METHOD_MEMBER_PAY_SEND_VERIFY = ""; //支付宝短信验证码
    public static final String METHOD_MEMBER_PAY_RESET_PASSWORD = ""; //支付宝重设密码
    public static final String METHOD_MEMBER_PAY_SET_PASSWORD = ""; //支付宝设密码
    public static final String METHOD_COMMENT_SEND = ""; //评论发送
    public static final String METHOD_COMMENT_LIKE = ""; //评论点赞
    public static final String METHOD_COMMENT_LIST = ""; //评论列表
    public static final String METHOD_MEMBER_FOLLOW_LIST = "member.follow.list"; //获取关注列表
    public static final String METHOD_FANS_LIST = ""; //获取粉丝
    public static final String METHOD_MEMBER_FOLLOW_ADD = ""; //添加关注
    public static final String METHOD_MEMBER_FOLLOW_REMOVE = ""; //移除关注
    public static final String METHOD_MEMBER_FOLLOW_GET = ""; //获取关注
    public static final String METHOD_RELATIONSHIP_ADD = ""; //添加关系
    public static final String METHOD_RELATIONSHIP_CANCEL = ""; //取消关系
    public static final String METHOD_MEMBER_FAVORITE_LIST = ""; //收藏列表
    public static final String METHOD_MEMBER_FAVORITE_GET = ""; //获取收藏
    /**
     * Adding and removing favourites share the member.favorite prefix and differ only in the last
     * segment.
     */
    public static final String METHOD_MEMBER_FAVORITE_ADD = "member.favorite.add"; //添加收藏
    public static final String METHOD_MEMBER_FAVORITE_REMOVE = "member.favorite.remove"; //移除收藏
    public static final String METHOD_MEMBER_FAVORITE_ALL = ""; //我的收藏全部内容
    public static final String METHOD_MEMBER_ATTENTION_DEL = ""; //删除
    public static final String METHOD_MEMBER_ATTENTION_COUNT = ""; //获取数量
    public static final String METHOD_MEMBER_ATTENTION_LOVE_LIST = ""; //电影下想看影片
    public static final String METHOD_MEMBER_ATTENTION_ADD = ""; //添加关注
    public static final String METHOD_MEMBER_ATTENTION_XIANGKAN_LIST = ""; //想看影片
    public static final String METHOD_MEMBER_ATTENTION_KANGUO_LIST = ""; //看过影片
    public static final String METHOD_SEARCH_BY_TAG = ""; //根据TAG搜索
    /**
     * Movie and drama searches are separate routes, movie.search.list and drama.search.list, apart
     * from the two global search routes defined earlier.
     */
    public static final String METHOD_SEARCH_MOVIE_LIST = "movie.search.list"; //电影搜索
    public static final String METHOD_SEARCH_MOVIE_DRAMA = "drama.search.list"; //演出搜索
    public static final String METHOD_SEARCH_NEWS_List = ""; //新闻搜索
    public static final String METHOD_MOVIECOMMENT_CREATE = ""; //点评创建，电影下评论
    public static final String METHOD_MOVIECOMMENT_DELETE = ""; //点评删除，我的点评
    public static final String METHOD_MOVIECOMMENT_DETAILS = ""; //点评详情，我的点评详情
    public static final String METHOD_MOVIECOMMENT_LIST = ""; //点评列表
    /**
     * Routes from here through app.const carry no member. prefix and have two or three segments,
     * such as ad.list and app.version.get.
     */
    public static final String METHOD_AD_LIST = "ad.list";
    public static final String METHOD_GET_APP_VERSION = "app.version.get";
    public static final String METHOD_APP_BASE_INFO = "app.base.info";
    public static final String METHOD_APP_NOTICE = "app.notice";
    public static final String METHOD_APP_CONST = "app.const";
    public static final String METHOD_MOVIECOMMENT_MODIFY = ""; //点评修改
    public static final String METHOD_MOVIECOMMENT_VOTE = ""; //点评点赞
    public static final String METHOD_MOVIE_DRAMA_DETAIL = "drama.detail";
    /**
     * Cancelling uses member.order.cancel, in the same member.order family as member.order.get,
     * member.order.pay and member.order.remaining.
     */
    public static final String METHOD_CANCEL_ORDER = "member.order.cancel";
    public static final String METHOD_INDEX_LIST = "index.item.list";
    public static final String METHOD_ORDER_TODAY_LIST = ""; //预定详情中的订单信息
    /**
     * This and METHOD_MOVIE_DRAMA_DETAIL, whose value is drama.detail, are two separate drama
     * detail routes; neither refers to the other.
     */
    public static final String METHOD_DRAMA_DETAILV4="drama.detailV4";//演出 新
    /**
     * The value has a .new. segment, drama.playitem.new.ticketqtylist, that the constant name
     * leaves out.
     */
    public static final String METHOD_DRAMA_TICKET="drama.playitem.new.ticketqtylist";//选票 新
    public static final String METHOD_DRAMA_ORDER_CREATE="member.drama.order.create";//生成订单 新
    public static final String METHOD_DRAMA_ORDER_PAY="member.drama.order.pay";//订单支付
    public static final String METHOD_DRAMA_AREA_LIST="drama.area.list";//演出区域
    /**
     * The name says EXP_FREE while the value says expressfree; match against the value as written.
     */
    public static final String METHOD_DRAMA_EXP_FREE_GET="drama.expressfree.get"; //获取快递费
    /**
     * Address list, delete and add share the prefix member.drama.express.address and differ only
     * in the final segment.
     */
    public static final String METHOD_DRAMA_ADDRESS_LIST="member.drama.express.address.list"; //获取收货地址列表
    public static final String METHOD_DRAMA_ADDRESS_DEL="member.drama.express.address.del"; //删除收货地址
    public static final String METHOD_DRAMA_ADDRESS_ADD="member.drama.express.address.add"; //新增收货地址
    public static final String METHOD_DRAMA_EXPRESS_INFO="member.drama.expressinfo"; //物流信息
    public static final String METHOD_DRAMA_LIST="drama.list"; //话剧广告界面的话剧列表
    public static final String METHOD_DRAMA_PLAYITEM="drama.playitem.datelist"; //获取可售演期列表
    public static final String METHOD_DRAMA_CATEGORY_LIST="drama.category.list"; //获取演出的多类型
    /**
     * The FAQ pair use two-segment values, member.faq and member.faqcall, with no separate action
     * segment.
     */
    public static final String METHOD_FAQ_LIST="member.faq";
    public static final String METHOD_FAQ_DETAIL="member.faqcall";
    /**
     * This sender sits under auth.verify, alongside auth.verify.valid used by
     * METHOD_MEMBER_VERFIY_CODE_VALID to check codes.
     */
    public static final String METHOD_FORGET_SEND_VERIFY="auth.verify.send";
}
