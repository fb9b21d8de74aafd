package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.AiGuoDataEntity;
import com.ixronex.app.model.entity.AlipayDataEntity;
import com.ixronex.app.model.entity.AttentionCountEntity;
import com.ixronex.app.model.entity.BocomContractCodeEntity;
import com.ixronex.app.model.entity.BocomContractEntity;
import com.ixronex.app.model.entity.BocomPayCodeEntity;
import com.ixronex.app.model.entity.BocomPayEntity;
import com.ixronex.app.model.entity.EmptyDataEntity;
import com.ixronex.app.model.entity.FansListDataEntity;
import com.ixronex.app.model.entity.FavoriteAllDataEntity;
import com.ixronex.app.model.entity.FavoriteDataEntity;
import com.ixronex.app.model.entity.FavoriteListDataEntity;
import com.ixronex.app.model.entity.FindGoodsEntity;
import com.ixronex.app.model.entity.FollowDataEntity;
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodDetailEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodPicListEntity;
import com.ixronex.app.model.entity.GoodSkuEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.IdcardDataEntity;
import com.ixronex.app.model.entity.KanGuoDataEntity;
import com.ixronex.app.model.entity.MallCategoryEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.ixronex.app.model.entity.MobileBindVerifyCodeDataEntity;
import com.ixronex.app.model.entity.ModifyVipEntity;
import com.ixronex.app.model.entity.MovieCommentCreateEntity;
import com.ixronex.app.model.entity.MovieCommentDataEntity;
import com.ixronex.app.model.entity.MovieCommentDetailsEntity;
import com.ixronex.app.model.entity.MyFavoriteListDataEntity;
import com.ixronex.app.model.entity.NeedPayEntity;
import com.ixronex.app.model.entity.OrderDetailDataEntity;
import com.ixronex.app.model.entity.OrderDetailEntity;
import com.ixronex.app.model.entity.OrderPayMethodEntity;
import com.ixronex.app.model.entity.PayOrderEntity;
import com.ixronex.app.model.entity.PersonalMovieCommentDataEntity;
import com.ixronex.app.model.entity.QiNiuAuthDataEntity;
import com.ixronex.app.model.entity.RemainingDataEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.ixronex.app.model.entity.SpactivityDetailEntity;
import com.ixronex.app.model.entity.SuccessResponseEntity;
import com.ixronex.app.model.entity.ThirdAuthDataEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.ixronex.app.model.entity.TodayOrderEntity;
import com.ixronex.app.model.entity.WannaMovieEntity;
import com.ixronex.app.model.entity.WeChatPayEntity;
import com.ixronex.app.model.entity.XiangKanEntity;
import com.ixronex.app.model.entity.YinLianDataEntity;
import com.ixronex.app.model.entity.ZeroPayEntity;

import io.reactivex.Flowable;

public interface MemberModuleRepository {
    /**
     * 获取当前用户信息
     * @param token
     * @return
     */
    Flowable<MemberDataEntity> getUserInfo(String token);

    /**
     * 获取会员信息
     * @param token
     * @return
     */
    Flowable<MemberDataEntity> getMemberInfo(String token, int uid);

    /**
     *获取可发起订单的活动列表
     *@param token
     *@param page
     */
    Flowable<SpactivitieListDataEntity> getSpactivityList(
            String token,
            String page);

    /**
     * 获取预订订单
     * @param page
     * @param rows
     * @param type
     * @param token
     * @return
     */
    Flowable<PayOrderEntity> getPayOrderList(
    		String token, int page, int rows, String type);

    /**
     * 电影活动预订详情
     * @param time
     * @param days
     * @return
     */
    Flowable<SpactivityDetailEntity> getSpactivityDetail(String token,
    		String actId,
    		String time,
    		String days);

    /**
     * 获取发现商品
     * @param token
     * @return
     */
    Flowable<FindGoodsEntity> getFindGoods(String token);

    /**
     * 获取订单剩余时间
     * @param token
     * @param orderType
     * @return
     */
    Flowable<RemainingDataEntity> getRemaining(String token, String orderType);

    /**
     * 获取待付款数量
     * @param token
     * @return
     */
    Flowable<NeedPayEntity> getNeedPayList(String token);

    /**
     * 获取我的收藏
     * @param page
     * @param rows
     * @param token
     * @return
     */
    Flowable<MyFavoriteListDataEntity> getMyFavoriteList(
            String token, String page, String rows);

    /**
     * 获取收藏列表
     * @param token
     * @param page
     * @param rows
     * @param type
     * @return
     */
    Flowable<FavoriteListDataEntity> getFavoriteList(
            String token, String page, String rows, String type);

    /**
     * 获取收藏目录
     * @param token
     * @return
     */
    Flowable<FavoriteAllDataEntity> getAllFavorite(String token);

    /**
     * 获取关注列表
     * @param page
     * @param rows
     * @param token
     * @return
     */
    Flowable<FollowListDataEntity> getFollowList(String token,
                                                 String page,
                                                 String rows);

    /**
     * 获取Ta的关注列表
     * @param token
     * @param uid
     * @param page
     * @param rows
     * @return
     */
    Flowable<FollowListDataEntity> getGuestFollowList(String token,
                                                      int uid,
                                                      int page,
                                                      int rows);

    /**
     * 获取粉丝列表
     * @param token
     * @param page
     * @param rows
     * @return
     */
    Flowable<FansListDataEntity> getFansList(String token,
                                             int page,
                                             int rows);

    /**
     * 获取Ta的粉丝列表
     * @param token
     * @param page
     * @param rows
     * @param uid
     * @return
     */
    Flowable<FansListDataEntity> getGuestFansList(String token,
                                             int uid,
                                             int page,
                                             int rows);

    /**
     * 看过列表
     * @param token
     * @param status
     * @param page
     * @param rows
     * @return
     */
    Flowable<KanGuoDataEntity> getKanGuoList(String token,
                                             String status,
                                             int page,
                                             int rows);

    /**
     * 陪片
     * @param token
     * @param page
     * @param rows
     * @return
     */
    Flowable<AiGuoDataEntity> getAiGuoList(String token,
                                             int page,
                                             int rows);

    /**
     * 某会员的影评列表
     */
    Flowable<PersonalMovieCommentDataEntity> getPersonalMovieCommentList(String token,
                                                                         String memberid,
                                                                         int per,
                                                                         int page_no);

    /**
     * 想看列表
     * @param token
     * @param page
     * @param rows
     * @return
     */
    Flowable<XiangKanEntity> getXiangKanList(String token,
                                           int page,
                                           int rows);

    /**
     * 想看列表
     * @param token
     * @param page
     * @param rows
     * @return
     */
    Flowable<WannaMovieEntity> getWannaMovieList(String token,
                                                 int page,
                                                 int rows);

    /**
     * 获取关注数量
     * @param token
     * @return
     */
    Flowable<AttentionCountEntity> getAttentionCount(String token);

    /**
     * 添加关注
     * @param token
     * @param targetId
     * @param module
     * @param type
     * @return
     */
    Flowable<Boolean> addAttention(String token,
                                   String targetId,
                                   int module,
                                   String type);

    /**
     * 取消关注
     * @param token
     * @param targetId
     * @param module
     * @param type
     * @return
     */
    Flowable<Boolean> delAttention(String token,
                                   String targetId,
                                   int module,
                                   String type);

    /**
     *获取我的信息
     *@param token
     */
    Flowable<MemberDataEntity> getMineInfo(String token);

    /**
     * 手机绑定验证
     * @param token
     * @param verifyCode
     * @return
     */
    Flowable<Boolean> verifyCodeValid(String token,
                                      String mobile,
                                      String verifyCode);

    Flowable<Boolean> resetPassword(String token, String password, String newPassword);

    /**
     * 修改订单
     * @param token
     * @param orderId
     * @param nickname
     * @return
     */
    Flowable<Boolean> modifyOrder(String token,
                                  String orderId,
                                  String nickname);

    /**
     * 修改用户信息
     * @param userinfo
     * @return
     */
    Flowable<MemberinfoDataEntity> setUserInfo(String token,
    		String userinfo);

    /**
     * 上传自定义背景图
     * @param headImg
     * @return
     */
    Flowable<Boolean> upLoadBgPic(String token, String headImg);

    /**
     * 上传用户头像
     * @param token
     * @param headImg
     * @return
     */
    Flowable<Boolean> upLoadUserHeadPic(String token, String headImg);

    /**
     * 收藏
     * @param token
     * @param targetId
     * @param module
     * @return
     */
    Flowable<Boolean> addFavorite(
            String token,
            String targetId,
            int module);

    /**
     * 取消收藏
     * @param token
     * @param targetId
     * @param module
     * @return
     */
    Flowable<Boolean> removeFavorite(
            String token,
            String targetId,
            int module);

    /**
     * 判断是否已经收藏
     * @param token
     * @param targetId
     * @param module
     * @return
     */
    Flowable<FavoriteDataEntity> getFavorite(
    		String token,
            String targetId,
            int module);

    /**
     * 获取关注
     * @param token
     * @param targetId
     * @return
     */
    Flowable<FollowDataEntity> getFollow(
            String token,
            int targetId);

    /**
     * 添加关注
     * @param token
     * @param targetId
     * @return
     */
    Flowable<Boolean> addFollow(
            String token,
            int targetId);

    /**
     * 取消关注
     * @param token
     * @param targetId
     * @return
     */
    Flowable<Boolean> removeFollow(String token, int targetId);

    /**
     * 创建聊天
     * @param id
     * @param token
     * @param content
     * @return
     */
    Flowable<Boolean> createChat(int id, String token, String content);

    /**
     * 获取七牛上传需要的token
     * @param token
     * @return
     */
    Flowable<QiNiuAuthDataEntity> getQiNiuToken(String token);

    /**
     * 获取订单详情
     * @param token
     * @param orderHash
     * @return
     */
    Flowable<OrderDetailDataEntity> getOrder(String token, String orderHash);

    /**
     * 获取订单详情
     * @param token
     * @param tradeNo
     * @return
     */
    Flowable<TicketDataEntity> getTicketData(String token, String tradeNo);

    /**
     * 设置支付密码
     * @param token
     * @param payPassword
     * @param verifyCode
     * @return
     */
    Flowable<Boolean> setPayPassword(
            String token, String payPassword, String verifyCode);

    /**
     * 重置支付密码
     * @param token
     * @param payPassword
     * @param verifyCode
     * @return
     */
    Flowable<Boolean> resetPayPassword(
            String token, String payPassword, String verifyCode);

    /**
     * 取消订单
     * @param token
     * @param orderId
     * @return
     */
    Flowable<Boolean> cancelOrder(
            String token, String orderId);

    /**
     * 删除订单
     * @param token
     * @param orderId
     * @return
     */
    Flowable<String> delOrderData(
            String token, String orderId);

    /**
     * 钻石付款
     * @param token
     * @param orderId
     * @param payPassword
     * @return
     */
    Flowable<EmptyDataEntity> diamondPayOrder(
            String token, String orderId, String payPassword);

    /**
     * 发送设置密码的验证码
     * @param token
     * @return
     */
    Flowable<MobileBindVerifyCodeDataEntity> sendSetPayPasswordVerifyCode(
            String token);

    /**
     * 支付宝支付订单获取支付信息
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @param useDiamond
     * @return
     */
    Flowable<AlipayDataEntity> alipayPayOrder(
            String token, String outTradeNo, String couponCode,
            boolean useDiamond);

    /**
     * 微信支付订单获取支付信息
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @param useDiamond
     * @return
     */
    Flowable<WeChatPayEntity> weChatPayOrder(
            String token, String outTradeNo, String couponCode,
            boolean useDiamond);

    /**
     * 0元付款
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @param useDiamond
     * @return
     */
    Flowable<ZeroPayEntity> zeroPayOrder(
            String token, String outTradeNo, String couponCode,
            boolean useDiamond);


    /**
     * 获取绑定卡支付密钥
     * @param token
     * @param tradeNo
     * @return
     */
    Flowable<BocomPayCodeEntity> getBocomPayCode(
    		String token, String tradeNo);


    /**
     * 用绑定卡密钥支付
     * @param token
     * @param tradeNo
     * @param certiNo
     * @return
     */
    Flowable<Boolean> bocomNoCodePay(
    		String token, String tradeNo, String certiNo);


    /**
     * 交行支付订单
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @param useDiamond
     * @return
     */
    Flowable<BocomPayEntity> bocomPayOrder(
    		String token, String outTradeNo, String couponCode,
    		boolean useDiamond);


    /**
     * 交行绑定卡订单支付
     * @param token
     * @param tradeNo
     * @param smsCode
     * @param certiNo
     * @param sign
     * @return
     */
    Flowable<Boolean> bocomPay(
    		String token, String tradeNo, String smsCode,
    		String certiNo, String sign);

    /**
     * 获取绑定银行卡验证码
     * @param token
     * @param bankCardNo
     * @param phone
     * @param name
     * @param certNo
     * @param validity
     * @return
     */
    Flowable<BocomContractCodeEntity> getBocomContractCode(
    		String token, String bankCardNo, String phone, String name, String certNo,
    		String validity);

    /**
     * 绑定银行卡
     * @param token
     * @param bankCardNo
     * @param trueName
     * @param phone
     * @param certNo
     * @param validity
     * @param smsCode
     * @param contractno
     * @param bankId
     * @return
     */
    Flowable<BocomContractEntity> getBocomContract(
    		String token, String bankCardNo, String trueName, String phone, String certNo,
    		String validity, String smsCode, String contractno, String bankId);

    /**
     * 获取支付渠道
     * @param token
     * @param outTradeNo
     * @return
     */
    Flowable<OrderPayMethodEntity> getOrderPayMethod(
    		String token, String outTradeNo);

    /**
     * 获取今日订单
     * @param token
     * @return
     */
    Flowable<TodayOrderEntity> getTodayOrders(String token);

    /**
     * 获取绑定的身份证
     * @param token
     * @return
     */

    Flowable<IdcardDataEntity> getRealIdCards(String token);

    /**
     * 添加身份证绑定
     * @param token
     * @param realName
     * @param idcard
     * @return
     */
    Flowable<SuccessResponseEntity> getRealIdCardAdd(
    		String token, String realName, String idcard);

    /**
     * 删除身份证绑定
     * @param token
     * @param idCard
     * @return
     */
    Flowable<SuccessResponseEntity> getRealIdCardDel(
    		String token, String idCard);

    /**
     * 发送手机绑定验证
     * @param token
     * @param mobile
     * @param flag
     * @return
     */
    Flowable<MobileBindVerifyCodeDataEntity> sendMobileBindVerifyCode(
            String token,
            String mobile,
            String flag);

    /**
     * 钻石支付充值订单
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @return
     */
    Flowable<EmptyDataEntity> vipPayOrder(
            String token, String outTradeNo, String couponCode,
            String certiNo, boolean useDiamond);

    /**
     * 支付宝支付充值订单获取支付信息
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @return
     */
    Flowable<AlipayDataEntity> vipAlipayPayOrder(
            String token, String outTradeNo, String couponCode, String certiNo,
            boolean useDiamond);

    /**
     * 微信支付充值订单获取支付信息
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @return
     */
    Flowable<WeChatPayEntity> vipWeChatPayOrder(
            String token, String outTradeNo, String couponCode, String certiNo,
            boolean useDiamond);


    /**
     * 银联支付充值订单获取支付信息
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @return
     */
    Flowable<YinLianDataEntity> vipYinLianPayOrder(
            String token, String outTradeNo, String couponCode, String certiNo,
            boolean useDiamond);


    /**
     * 银联支付订单获取支付信息
     * @param token
     * @param outTradeNo
     * @param couponCode
     * @param useDiamond
     * @return
     */
    Flowable<YinLianDataEntity> yinLianPayOrder(
            String token, String outTradeNo, String couponCode,
            boolean useDiamond);

    /**
     * 获取商品下单参数
     * @param token
     * @param productId
     * @return
     */
    Flowable<String> getGoodTradeno(
    		String token, int productId, int amount,
    		String receiverMobile, int receiverType,
    		String receiverAddress, String receiverName,
    		String receiverTel, String payType,
            String extra);

    /**
     * 获取商品运费
     * @param token
     * @param productId
     * @param amount
     * @param receiverAddress
     * @return
     */
    Flowable<String> getGoodExpressfree(
            String token, int productId, int amount,
            String receiverAddress);

    /**
     * 修改会员卡
     * @param token
     * @param vtUserphysicalId
     * @param message
     * @return
     */
    Flowable<ModifyVipEntity> modifyVip(
            String token, String vtUserphysicalId, String message);

    /**
     * 添加点赞
     * @param token
     * @param commentId
     * @return
     */
    Flowable<Boolean> voteMovieComment(String token, String commentId);

    /**
     * 获取电影是否点评
     * @param token
     * @param movieId
     * @return
     */
    Flowable<MovieCommentDetailsEntity> getMovieCommentDetails(String token, int movieId);

    /**
     * 绑定手机验证微信登录
     * @param token
     * @param mobile
     * @param verifyCode
     * @param openId
     * @param unionId
     * @return
     */
    Flowable<ThirdAuthDataEntity> bindMobile(String token,
                                   String mobile,
                                   String verifyCode,
                                   String openId,
                                   String unionId);

    /**
     * 创建电影点评
     * @param token
     * @param commentId
     * @param content
     * @return
     */
    Flowable<MovieCommentCreateEntity> createMovieComment(String token, String commentId, String content, String score);

    /**
     * 删除电影点评
     * @param token
     * @param commentId
     * @return
     */
    Flowable<Boolean> deleteMovieComment(String token, String commentId);

    /**
     * 获取影片点评列表
     * @param commentId
     * @return
     */
    Flowable<MovieCommentDataEntity> getMovieCommentData(String token, String commentId);

    /**
     * 查询订单详情
     * @param token
     * @param orderNo
     * @return
     */
    Flowable<OrderDetailEntity> getOrderDetailData(String token, String orderNo);

    /**
     * 加入购物车
     * @param token
     * @param goodsId
     * @param count
     * @return
     */
    Flowable<String> addCart(String token, int goodsId, int count);

    /**
     * 修改购物车数量
     * @param token
     * @param cartId
     * @param count
     * @return
     */
    Flowable<String> editCart(String token, int cartId, int count);

    /**
     * 删除购物车商品
     * @param token
     * @param cartId
     * @return
     */
    Flowable<String> deleteCart(String token, int cartId);

    /**
     * 获取品牌分类列表
     * @param token
     * @return
     */
    Flowable<GoodBrandTypeDataEntity> getGoodBrandType(String token);

    /**
     * 获取商品分类
     * @param token
     * @return
     */
    Flowable<GoodTypeEntity> getGoodType(String token);

    /**
     * 获取商城分类
     * @param token
     * @return
     */
    Flowable<MallCategoryEntity> getMallCategory(String token);

    /**
     * 获取用户购物偏好推荐列表
     * @param token
     * @return
     */
    Flowable<GoodTypeEntity> getPreferenceGoods(String token);

    /**
     * 获取推荐商品列表
     * @param token
     * @return
     */
    Flowable<GoodListEntity> getRecommendGoodList(String token);

    /**
     * 获取购物车列表
     *
     * @param token
     * @return
     */
    Flowable<ShoppingDataEntity> getShopping(String token);

    /**
     * 获取购物车运费
     * @param token
     * @param cartIds
     * @param receiverAddress
     * @return
     */
    Flowable<String> getShopExpressfree(
            String token, String cartIds, String receiverAddress);

    /**
     * 获取购物车下单参数
     * @param token
     * @param cartIds
     * @return
     */
    Flowable<String> getShopTradeno(
            String token, String cartIds, String receiverMobile,
            String receiverAddress, String receiverName,
            String receiverTel, String payType, String extra);

    /**
     * 获取商品详情
     * @param token
     * @param goodID
     * @return
     */
    Flowable<GoodDetailEntity> getGoodDetail(
    		String token, int goodID);

    /**
     * 获取商品套餐
     * @param token
     * @param goodID
     * @return
     */
    Flowable<GoodSkuEntity> getGoodSku(
    		String token, int goodID);

    /**
     * 获取商品图文详情
     *
     * @param token
     * @param goodID
     * @return
     */
    Flowable<GoodPicListEntity> getGoodPicList(
            String token, int goodID);

    /**
     * 获取相似商品列表
     * @param token
     * @return
     */
    Flowable<GoodListEntity> getSimilarityGoodList(
            String token, String goodID);

    /**
     * 获取商品列表
     * @param token
     * @return
     */
    Flowable<GoodListEntity> getGoodList(
            String token, String goodID, String brand,
            String type, String depart, String searchName,
            boolean get_all, int page);

}
