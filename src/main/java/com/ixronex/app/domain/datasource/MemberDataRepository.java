/*
 * Serves as the member, order, payment and mall data layer. Each method forwards its arguments to
 * the matching MemberModuleApi call and hands the resulting stream, with the entity class it
 * should yield, to RepositoryUtils.extractData or extractDataArray. Where the call takes one, the
 * first API argument is a dotted operation string such as "member.order.pay". One instance is
 * created lazily and shared through getInstance, and the constructor builds its API proxy once.
 * Payment methods choose between the movie and drama pay operations from a flag and differ mainly
 * in the response entity class and a fixed paymethod string. getOrder is the one method that
 * reshapes the response, turning raw JSON order items into typed entities.
 */
package com.ixronex.app.domain.datasource;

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
import com.ixronex.app.model.entity.OrderBaseItemEntity;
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
import com.ixronex.app.model.net.api.MemberModuleApi;
import com.ixronex.app.model.net.repository.MemberModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MemberModuleApi-backed MemberModuleRepository on top of BaseDataRepository, which
 * supplies createService; every public method returns a Flowable without subscribing to it, so the
 * request runs when the caller subscribes.
 */
public class MemberDataRepository extends BaseDataRepository implements MemberModuleRepository {

  /**
   * Must stay volatile for the double-checked locking in getInstance: without it, a thread could
   * read a non-null reference to an object whose constructor writes, such as memberModuleApi, are
   * not yet visible.
   */
  private volatile static MemberModuleRepository instance = null;
  /**
   * Set once in the constructor and never reassigned; all request methods share this single proxy.
   */
  private MemberModuleApi memberModuleApi;

  /**
   * Double-checked locking: the unlocked check skips synchronization once the instance exists, and
   * the second check inside the lock stops two threads that both saw null from each building a
   * repository.
   */
  public static MemberModuleRepository getInstance() {

    // Copying the volatile field into a local means the common path, where the instance already
    // exists, performs a single volatile read and returns that value.
    MemberModuleRepository tempInstance = instance;
    if (tempInstance == null) {
      synchronized (MemberDataRepository.class) {
        // Re-read under the lock, because another thread may have created the instance between the
        // first check and acquiring the monitor.
        tempInstance = instance;
        if (tempInstance == null) {
          // The chained assignment publishes the new instance and keeps the local in step, so the
          // return below sees the same object.
          instance = tempInstance = new MemberDataRepository();
        }
      }
    }
    return tempInstance;
  }

  /**
   * Private so getInstance is the only way to obtain a repository; createService here is the one
   * place the API proxy is built.
   */
  private MemberDataRepository() {
    memberModuleApi = createService(MemberModuleApi.class);
  }

  /**
   * Fetches the signed-in member's own profile with only the auth code, while getMemberInfo below
   * adds a member_id to fetch another member; both map to MemberDataEntity.
   */
  @Override public Flowable<MemberDataEntity> getMineInfo(String auth_code) {
    Flowable<MemberDataEntity> memberDataBeanObservable =
        RepositoryUtils.extractData(memberModuleApi.getMineInfo("member.info.get", auth_code),
            MemberDataEntity.class);
    return memberDataBeanObservable;
  }

  @Override public Flowable<MemberDataEntity> getMemberInfo(String auth_code, int member_id) {
    Flowable<MemberDataEntity> memberDataBeanObservable =
        RepositoryUtils.extractData(memberModuleApi.getMemberInfo("", auth_code, member_id),
            MemberDataEntity.class);
    return memberDataBeanObservable;
  }

  /**
   * Here per and page_no are strings, while getFansList and the guest lists take ints; each is
   * passed to the API unchanged.
   */
  @Override
  public Flowable<FollowListDataEntity> getFollowList(String auth_code, String per,
      String page_no) {
    Flowable<FollowListDataEntity> followListDataBeanObservable =
        RepositoryUtils.extractData(
            memberModuleApi.getFollowList("member.follow.list", auth_code, per, page_no),
            FollowListDataEntity.class);
    return followListDataBeanObservable;
  }

  /**
   * addFollow and removeFollow take the same (auth_code, id) pair and map the response to Boolean;
   * getFollow reads the current follow state for that id.
   */
  @Override public Flowable<Boolean> addFollow(String auth_code, int id) {
    return RepositoryUtils.extractData(memberModuleApi.addFollow("", auth_code, id), Boolean.class);
  }

  @Override public Flowable<Boolean> removeFollow(String auth_code, int id) {
    return RepositoryUtils.extractData(memberModuleApi.removeFollow("", auth_code, id),
        Boolean.class);
  }

  /**
   * Lists the caller's own favorites by page; getFavoriteList below adds an id string ahead of the
   * paging pair.
   */
  @Override public Flowable<MyFavoriteListDataEntity> getMyFavoriteList(String auth_code, String per,
      String page_no) {
    Flowable<MyFavoriteListDataEntity> favoriteListDataBeanObservable =
        RepositoryUtils.extractData(
            memberModuleApi.getMyFavoriteList("", auth_code, per,page_no),
            MyFavoriteListDataEntity.class);
    return favoriteListDataBeanObservable;
  }

  @Override
  public Flowable<FavoriteListDataEntity> getFavoriteList(String auth_code, String id, String per,
      String page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getFavoriteList("", auth_code, id, per, page_no),
        FavoriteListDataEntity.class);
  }

  /**
   * addFavorite and removeFavorite send the same type and id, so a type/id pair added here is the
   * one removeFavorite and getFavorite expect.
   */
  @Override public Flowable<Boolean> addFavorite(String auth_code, String type, int id) {
    return RepositoryUtils.extractData(
        memberModuleApi.addFavorite("member.favorite.add", auth_code, type, id), Boolean.class);
  }

  /**
   * addAttention and delAttention take identical arguments (relate, relateid, action) and differ
   * only in the API method called.
   */
  @Override public Flowable<Boolean> addAttention(String auth_code, String relate, int relateid, String action) {
    return RepositoryUtils.extractData(
            memberModuleApi.addAttention("", auth_code, relate, relateid, action), Boolean.class);
  }

  @Override
  public Flowable<Boolean> delAttention(String auth_code, String relate, int relateid, String action) {
    return RepositoryUtils.extractData(
            memberModuleApi.delAttention("", auth_code, relate, relateid, action), Boolean.class);
  }

  @Override public Flowable<Boolean> removeFavorite(String auth_code, String type, int id) {
    return RepositoryUtils.extractData(
        memberModuleApi.removeFavorite("member.favorite.remove", auth_code, type, id),
        Boolean.class);
  }

  /**
   * Unlike most methods here, the auth code is the last argument and the target id the first, so
   * callers must keep this order.
   */
  @Override public Flowable<Boolean> createChat(int id, String content, String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.createChat("", id, content, auth_code), Boolean.class);
  }

  @Override public Flowable<FavoriteDataEntity> getFavorite(String auth_code, String type, int id) {
    return RepositoryUtils.extractData(
        memberModuleApi.getFavorite("", auth_code, type, id), FavoriteDataEntity.class);
  }

  @Override public Flowable<FollowDataEntity> getFollow(String auth_code, int id) {
    return RepositoryUtils.extractData(
        memberModuleApi.getFollow("", auth_code, id), FollowDataEntity.class);
  }

  /**
   * Returns all favorites for the auth code in one FavoriteAllDataEntity, with no paging
   * arguments.
   */
  @Override public Flowable<FavoriteAllDataEntity> getAllFavorite(String auth_coded) {
    return RepositoryUtils.extractData(memberModuleApi.getAllFavorite("", auth_coded),
        FavoriteAllDataEntity.class);
  }

  /**
   * Obtains the upload credentials as a QiNiuAuthDataEntity; the two picture methods below send
   * only a string value, so the image itself is not transmitted by them.
   */
  @Override public Flowable<QiNiuAuthDataEntity> getQiNiuToken(String auth_coded) {
    return RepositoryUtils.extractData(memberModuleApi.getQiNiuToken("", auth_coded),
        QiNiuAuthDataEntity.class);
  }

  /**
   * headpic is forwarded as given; the result is mapped to Boolean.
   */
  @Override public Flowable<Boolean> upLoadUserHeadPic(String auth_coded, String headpic) {
    return RepositoryUtils.extractData(memberModuleApi.upLoadUserHeadPic("", auth_coded, headpic),
        Boolean.class);
  }

  /**
   * Same shape as upLoadUserHeadPic, sending bgimgurl to a separate API method.
   */
  @Override public Flowable<Boolean> upLoadBgPic(String auth_coded, String bgimgurl) {
    return RepositoryUtils.extractData(memberModuleApi.upLoadBgPic("", auth_coded, bgimgurl),
        Boolean.class);
  }

  /**
   * The order's items come back as raw JsonObjects; the map step below converts each into an
   * OrderBaseItemEntity and attaches the typed list, emitting the same entity it received.
   */
  @Override public Flowable<OrderDetailDataEntity> getOrder(String auth_coded, String tradeno) {
    return RepositoryUtils.extractData(memberModuleApi.getOrder("member.order.get", auth_coded, tradeno), OrderDetailDataEntity.class)
            .map(orderDetailDataEntity -> {
              // If getOrder() or getItems() returns null, dereferencing it inside map throws, and
              // RxJava delivers that as an error on the returned Flowable instead of an emission.
              List<JsonObject> datas = orderDetailDataEntity.getOrder().getItems();
              List<OrderBaseItemEntity> itemList = new ArrayList<>();
              // A new Gson is created for each emitted order and reused for every item of that
              // order.
              Gson gson = new Gson();
              for (JsonObject jsonObject: datas) {
                // JsonObject.get returns null only when the key is absent, so {"id":1} becomes
                // {"id":1,"cardno":""}, while an item carrying "cardno":null is a JsonNull and
                // stays as it is; the property is added to the original JsonObject in the list.
                if (jsonObject.get("cardno") == null)
                  jsonObject.addProperty("cardno", "");
                // Items are converted in list order, so itemList has the same size and order as
                // the raw items.
                itemList.add(gson.fromJson(jsonObject, OrderBaseItemEntity.class));
              }
              // The typed list is stored beside the raw items, which keep the added cardno
              // properties.
              orderDetailDataEntity.getOrder().setItemList(itemList);
              return orderDetailDataEntity;
            });
  }

  /**
   * Lists the payment methods available for the given trade number.
   */
  @Override
  public Flowable<OrderPayMethodEntity> getOrderPayMethod(String auth_coded, String tradeno) {
    return RepositoryUtils.extractData(memberModuleApi.getOrderPayMethod("member.order.paymethod.list4desc", auth_coded, tradeno), OrderPayMethodEntity.class);
  }

  /**
   * cardnos is sent as one string, so joining several card numbers is left to the caller.
   */
  @Override
  public Flowable<Boolean> modifyOrder(String auth_coded, String tradeno, String cardnos) {
    return RepositoryUtils.extractData(memberModuleApi.modifyOrder("member.order.coupon.modify", auth_coded, tradeno, cardnos), Boolean.class);
  }

  /**
   * Applies a usestatus value to the order's VIP card and maps the reply to ModifyVipEntity.
   */
  @Override
  public Flowable<ModifyVipEntity> modifyVip(String auth_coded, String tradeno, String usestatus) {
    return RepositoryUtils.extractData(memberModuleApi.modifyVip("member.order.coupon.vipcard.modify", auth_coded, tradeno, usestatus), ModifyVipEntity.class);
  }

  /**
   * Fetches the remaining value for an order by trade number.
   */
  @Override public Flowable<RemainingDataEntity> getRemaining(String auth_coded, String tradeno) {
    return RepositoryUtils.extractData(memberModuleApi.getRemaining("member.order.remaining", auth_coded, tradeno), RemainingDataEntity.class);
  }

  @Override public Flowable<SpactivitieListDataEntity> getSpactivityList(String auth_coded, String tradeno) {
    return RepositoryUtils.extractData(memberModuleApi.getSpactivityList("", auth_coded, tradeno), SpactivitieListDataEntity.class);
  }

  /**
   * The trade number, spid and updateorderitemflag are forwarded as strings without checks.
   */
  @Override public Flowable<SpactivityDetailEntity> getSpactivityDetail(String auth_coded, String tradeno, String spid, String updateorderitemflag) {
    return RepositoryUtils.extractData(memberModuleApi.getSpactivityDetail("", auth_coded, tradeno, spid, updateorderitemflag) , SpactivityDetailEntity.class);
  }

  /**
   * The caller supplies paymethod here; isMovie chooses the operation, for example isMovie=false
   * sends "member.drama.order.pay" and true sends "member.order.pay". Both branches use the same
   * payOrder API call.
   */
  @Override
  public Flowable<EmptyDataEntity> vipPayOrder(String auth_coded, String tradeno, String paymethod,
      String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, paymethod, paypass),
          EmptyDataEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, paymethod, paypass),
          EmptyDataEntity.class);
    }
  }

  /**
   * Same request as vipPayOrder; only the target class changes, so the response is mapped to
   * AlipayDataEntity.
   */
  @Override public Flowable<AlipayDataEntity> vipAlipayPayOrder(String auth_coded, String tradeno,
      String paymethod, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, paymethod, paypass),
          AlipayDataEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, paymethod, paypass),
          AlipayDataEntity.class);
    }
  }

  /**
   * Same request as vipPayOrder, with the response mapped to WeChatPayEntity.
   */
  @Override public Flowable<WeChatPayEntity> vipWeChatPayOrder(String auth_coded, String tradeno,
      String paymethod, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, paymethod, paypass),
          WeChatPayEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, paymethod, paypass),
          WeChatPayEntity.class);
    }
  }

  /**
   * Same request as vipPayOrder, with the response mapped to YinLianDataEntity.
   */
  @Override public Flowable<YinLianDataEntity> vipYinLianPayOrder(String auth_coded, String tradeno,
      String paymethod, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, paymethod, paypass),
          YinLianDataEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, paymethod, paypass),
          YinLianDataEntity.class);
    }
  }

  /**
   * Fixes paymethod to "aliPay"; as with the vip variants, isMovie only selects between the movie
   * and drama pay operations.
   */
  @Override
  public Flowable<AlipayDataEntity> alipayPayOrder(String auth_coded, String tradeno, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, "aliPay", paypass),
          AlipayDataEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, "aliPay", paypass),
          AlipayDataEntity.class);
    }
  }

  /**
   * Fixes paymethod to "unionAppPay" and maps the reply to YinLianDataEntity.
   */
  @Override
  public Flowable<YinLianDataEntity> yinLianPayOrder(String auth_coded, String tradeno, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, "unionAppPay", paypass),
          YinLianDataEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, "unionAppPay", paypass),
          YinLianDataEntity.class);
    }
  }

  /**
   * Fixes paymethod to "wxPay" and maps the reply to WeChatPayEntity.
   */
  @Override
  public Flowable<WeChatPayEntity> weChatPayOrder(String auth_coded, String tradeno, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, "wxPay", paypass),
          WeChatPayEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, "wxPay", paypass),
          WeChatPayEntity.class);
    }
  }

  /**
   * Fixes paymethod to "bocomPay"; bocomPay and bocomNoCodePay further down use their own API
   * calls rather than payOrder.
   */
  @Override
  public Flowable<BocomPayEntity> bocomPayOrder(String auth_coded, String tradeno, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, "bocomPay", paypass),
          BocomPayEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, "bocomPay", paypass),
          BocomPayEntity.class);
    }
  }

  /**
   * Fixes paymethod to "zeroPay" and maps the reply to ZeroPayEntity.
   */
  @Override
  public Flowable<ZeroPayEntity> zeroPayOrder(String auth_coded, String tradeno, String paypass, boolean isMovie) {
    if (isMovie) {
      return RepositoryUtils.extractData(
          memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, "zeroPay", paypass),
          ZeroPayEntity.class);
    } else {
      return RepositoryUtils.extractData(memberModuleApi.payOrder("member.drama.order.pay", auth_coded, tradeno, "zeroPay", paypass),
          ZeroPayEntity.class);
    }
  }

  /**
   * Has no isMovie flag: the operation is always "member.order.pay", with paymethod "dmPay".
   */
  @Override
  public Flowable<EmptyDataEntity> diamondPayOrder(String auth_coded, String tradeno, String paypass) {
    return RepositoryUtils.extractData(memberModuleApi.payOrder("member.order.pay", auth_coded, tradeno, "dmPay", paypass), EmptyDataEntity.class);
  }

  /**
   * Requests a verification code for binding a mobile; the same type value is also taken by
   * bindMobile below.
   */
  @Override public Flowable<MobileBindVerifyCodeDataEntity> sendMobileBindVerifyCode(
      String auth_code, String type, String mobile) {
    return RepositoryUtils.extractData(memberModuleApi.sendMobileBindVerifyCode(
        "auth.member.thirdparty.bindmobile.verify.send", auth_code, type, mobile),
        MobileBindVerifyCodeDataEntity.class);
  }

  /**
   * Sends open_id, mobile, the verify code and type in that order, and maps the reply to
   * ThirdAuthDataEntity.
   */
  @Override public Flowable<ThirdAuthDataEntity> bindMobile(String auth_code, String open_id,
      String mobile, String verify, String type) {
    return RepositoryUtils.extractData(
        memberModuleApi.bindMobile("auth.member.thirdparty.bindmobile", auth_code, open_id, mobile,
            verify, type), ThirdAuthDataEntity.class);
  }

  /**
   * Changing the pay password requires the old one; resetPayPassword below takes a verify code
   * instead.
   */
  @Override public Flowable<Boolean> setPayPassword(String auth_coded, String paypass,
      String oldpaypass) {
    return RepositoryUtils.extractData(
        memberModuleApi.setPayPassword("", auth_coded, paypass, oldpaypass), Boolean.class);
  }

  /**
   * Takes only the auth code, so the destination of the code is left to the server.
   */
  @Override public Flowable<MobileBindVerifyCodeDataEntity> sendSetPayPasswordVerifyCode(
      String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.sendSetPayPasswordVerifyCode("", auth_code),
        MobileBindVerifyCodeDataEntity.class);
  }

  /**
   * The verify argument takes the place of the old password used by setPayPassword.
   */
  @Override public Flowable<Boolean> resetPayPassword(String auth_coded, String paypass,
      String verify) {
    return RepositoryUtils.extractData(
        memberModuleApi.resetPayPassword("", auth_coded, paypass, verify), Boolean.class);
  }

  /**
   * Checks a mobile and code pair and maps the outcome to Boolean.
   */
  @Override public Flowable<Boolean> verifyCodeValid(String auth_coded, String mobile,
      String verify) {
    return RepositoryUtils.extractData(
        memberModuleApi.verifyCodeValid("auth.verify.valid", auth_coded, mobile, verify),
        Boolean.class);
  }

  /** HttpConstant names no method for changing the login password: it goes out blank. */
  @Override public Flowable<Boolean> resetPassword(String auth_code, String password, String new_password) {
    return RepositoryUtils.extractData(memberModuleApi.resetPassword("", auth_code, password, new_password),
        Boolean.class);
  }

  /**
   * memberinfo is sent as one string, and the reply maps to MemberinfoDataEntity rather than
   * MemberDataEntity.
   */
  @Override public Flowable<MemberinfoDataEntity> setUserInfo(String auth_code, String memberinfo) {
    return RepositoryUtils.extractData(memberModuleApi.setUserInfo("", auth_code, memberinfo),
        MemberinfoDataEntity.class);
  }

  /**
   * Maps to MemberDataEntity like getMineInfo, but through a separate API method.
   */
  @Override public Flowable<MemberDataEntity> getUserInfo(String auth_code) {
    return RepositoryUtils.extractData(memberModuleApi.getUserInfo("", auth_code),
        MemberDataEntity.class);
  }

  /**
   * Pages the caller's fans with int paging values.
   */
  @Override
  public Flowable<FansListDataEntity> getFansList(String auth_code, int per, int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getFansList("", auth_code, per,page_no), FansListDataEntity.class);
  }

  /**
   * The guest lists take the viewed member's id before the paging values.
   */
  @Override
  public Flowable<FollowListDataEntity> getGuestFollowList(String auth_code, int id, int per,
      int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getGuestFollowList("", auth_code, id, per, page_no),
        FollowListDataEntity.class);
  }

  /**
   * Fans counterpart of getGuestFollowList, mapped to FansListDataEntity.
   */
  @Override
  public Flowable<FansListDataEntity> getGuestFansList(String auth_code, int id, int per,
      int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getGuestFansList("", auth_code, id, per,page_no),
        FansListDataEntity.class);
  }

  /**
   * Returns the unpaid orders for the auth code, with no paging.
   */
  @Override
  public Flowable<NeedPayEntity> getNeedPayList(String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.getNeedPayList("member.order.unpaid.get",auth_code),
            NeedPayEntity.class);
  }

  /**
   * ordertype is forwarded unchanged after the paging values.
   */
  @Override
  public Flowable<PayOrderEntity> getPayOrderList(String auth_code, int per, int page_no,
      String ordertype) {
    return RepositoryUtils.extractData(
        memberModuleApi.getPayOrderList("",auth_code,per,page_no,ordertype),
        PayOrderEntity.class);
  }

  /**
   * The trade number comes before the auth code here, the reverse of most methods in this class.
   */
  @Override
  public Flowable<Boolean> cancelOrder(String tradeno, String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.cancelOrder("member.order.cancel",tradeno,auth_code),
        Boolean.class);
  }

  /**
   * Pages the wanted-movie list with int values.
   */
  @Override
  public Flowable<WannaMovieEntity> getWannaMovieList(String auth_code, int per, int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getWannaMovieList("",auth_code,per,page_no),
        WannaMovieEntity.class);
  }

  /**
   * Forwards to the API method getXiangeKanList and maps the reply to XiangKanEntity.
   */
  @Override public Flowable<XiangKanEntity> getXiangKanList(String auth_code, int per, int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getXiangeKanList("",auth_code,per,page_no),
        XiangKanEntity.class);
  }

  /**
   * memberid is a string here, while the guest lists take an int id.
   */
  @Override
  public Flowable<KanGuoDataEntity> getKanGuoList(String auth_code, String memberid, int per,
      int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getKanGuoList("",auth_code,memberid,per,page_no),
        KanGuoDataEntity.class);
  }

  /**
   * Pages one member's movie comments, with the same argument layout as getKanGuoList.
   */
  @Override
  public Flowable<PersonalMovieCommentDataEntity> getPersonalMovieCommentList(String auth_code,
      String memberid, int per, int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getPersonalMovieCommentList("",auth_code,memberid,per,page_no),
        PersonalMovieCommentDataEntity.class);
  }

  /**
   * Pages the list with int values and maps the reply to AiGuoDataEntity.
   */
  @Override
  public Flowable<AiGuoDataEntity> getAiGuoList(String auth_code, int per, int page_no) {
    return RepositoryUtils.extractData(
        memberModuleApi.getAiGuoList("",auth_code,per,page_no),
        AiGuoDataEntity.class);
  }

  /**
   * Fetches comment data for one movie id.
   */
  @Override public Flowable<MovieCommentDataEntity> getMovieCommentData(String auth_code, String movieid) {
    return RepositoryUtils.extractData(
            memberModuleApi.getMovieCommentData("",auth_code,movieid),
            MovieCommentDataEntity.class);
  }

  /**
   * score and content are sent as strings without checks; the reply maps to
   * MovieCommentCreateEntity.
   */
  @Override public Flowable<MovieCommentCreateEntity> createMovieComment(String auth_code, String movieid,
      String score, String content) {
    return RepositoryUtils.extractData(
            memberModuleApi.createMovieComment("",auth_code,movieid,score,content),
            MovieCommentCreateEntity.class);
  }

  /**
   * Deletes a comment by id; the result is Boolean.
   */
  @Override public Flowable<Boolean> deleteMovieComment(String auth_code, String id) {
    return RepositoryUtils.extractData(
            memberModuleApi.deleteMovieComment("",auth_code,id),
            Boolean.class);
  }

  /**
   * Votes on a comment by id; the result is Boolean.
   */
  @Override public Flowable<Boolean> voteMovieComment(String auth_code, String id) {
    return RepositoryUtils.extractData(
            memberModuleApi.voteMovieComment("",auth_code,id),
            Boolean.class);
  }

  /**
   * Fetches ticket data for a trade number.
   */
  @Override public Flowable<TicketDataEntity> getTicketData(String auth_code, String tradeno) {
      return RepositoryUtils.extractData(
              memberModuleApi.getTicketData("",auth_code,tradeno),
                TicketDataEntity.class);
  }

    /**
     * Maps to OrderDetailEntity, separate from the OrderDetailDataEntity built by getOrder.
     */
    @Override
    public Flowable<OrderDetailEntity> getOrderDetailData(String auth_code, String tradeno) {
        return RepositoryUtils.extractData(
                memberModuleApi.getOrderDetail("",auth_code,tradeno),
                OrderDetailEntity.class);
    }

    /**
     * The reply is mapped to a plain String.
     */
    @Override public Flowable<String> delOrderData(String auth_code, String tradeno) {
        return RepositoryUtils.extractData(
                memberModuleApi.delOrder("",auth_code,tradeno),
                String.class);
    }

    /**
     * Takes an int comment id, unlike the string id used by deleteMovieComment and
     * voteMovieComment.
     */
    @Override public Flowable<MovieCommentDetailsEntity> getMovieCommentDetails(String auth_code, int id) {
        return RepositoryUtils.extractData(
                memberModuleApi.getMovieCommentDetails("",auth_code,id),
                MovieCommentDetailsEntity.class);
    }

  /**
   * Sends the card and holder fields to obtain a contract code; the auth code is the last
   * argument.
   */
  @Override
  public Flowable<BocomContractCodeEntity> getBocomContractCode(String cardno, String expiredate,
      String idnumber, String mobile, String customername, String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.getBocomContractCode("", cardno, expiredate, idnumber, mobile, customername, auth_code),
        BocomContractCodeEntity.class);
  }

  /**
   * Takes the same five card fields as getBocomContractCode, plus code, codesq and invoiceno.
   */
  @Override
  public Flowable<BocomContractEntity> getBocomContract(String cardno, String expiredate, String idnumber,
      String mobile, String customername, String code, String codesq, String invoiceno, String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.getBocomContract("", cardno, expiredate, idnumber, mobile, customername, code, codesq, invoiceno, auth_code),
        BocomContractEntity.class);
  }

  /**
   * Requests a pay code for a trade number.
   */
  @Override
  public Flowable<BocomPayCodeEntity> getBocomPayCode(String tradeno, String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.getBocomPayCode("", tradeno, auth_code),
        BocomPayCodeEntity.class);
  }

  /**
   * Pays with the code fields; bocomNoCodePay below uses the pay password instead.
   */
  @Override
  public Flowable<Boolean> bocomPay(String tradeno, String code, String codesq,
      String codeinvioceno, String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.bocomPay("", tradeno, code, codesq, codeinvioceno, auth_code),
        Boolean.class);
  }

  /**
   * Pays with the pay password instead of code fields; the auth code is last.
   */
  @Override public Flowable<Boolean> bocomNoCodePay(String tradeno, String paypass, String auth_code) {
    return RepositoryUtils.extractData(
            memberModuleApi.bocomNoCodePay("", tradeno, paypass, auth_code),
            Boolean.class);
  }

  /**
   * Takes only the auth code and maps the reply to TodayOrderEntity.
   */
  @Override public Flowable<TodayOrderEntity> getTodayOrders(String auth_coded) {
    return RepositoryUtils.extractData(
            memberModuleApi.getTodayOrders("",auth_coded),
            TodayOrderEntity.class
    );
  }

  /**
   * Goes through extractDataArray rather than extractData, as do the other mall list methods
   * below.
   */
  @Override public Flowable<ShoppingDataEntity> getShopping(String auth_code) {
    return RepositoryUtils.extractDataArray(
        memberModuleApi.getShopping("member.mall.cart.list", auth_code),
        ShoppingDataEntity.class
    );
  }

  /**
   * Lists product categories.
   */
  @Override public Flowable<GoodTypeEntity> getGoodType(String auth_code) {
    return RepositoryUtils.extractDataArray(
            memberModuleApi.getGoodType("mall.product.category.list",auth_code),
            GoodTypeEntity.class
    );
  }

  /**
   * Lists the mall index categories.
   */
  @Override public Flowable<MallCategoryEntity> getMallCategory(String auth_code) {
    return RepositoryUtils.extractDataArray(
            memberModuleApi.getMallCategory("mall.index.category.list",auth_code),
            MallCategoryEntity.class
    );
  }

  /**
   * Lists discovery goods for the index page.
   */
  @Override public Flowable<FindGoodsEntity> getFindGoods(String auth_code) {
    return RepositoryUtils.extractDataArray(
            memberModuleApi.getFindGoods("mall.index.discovry.productList.list",auth_code),
            FindGoodsEntity.class
    );
  }

  /**
   * Lists categories together with brands.
   */
  @Override public Flowable<GoodBrandTypeDataEntity> getGoodBrandType(String auth_code) {
    return RepositoryUtils.extractDataArray(
            memberModuleApi.getGoodBrandType("mall.product.categoryandbrand.list",auth_code),
            GoodBrandTypeDataEntity.class
    );
  }

  /**
   * Reuses the getGoodType API method with a different operation string, so the reply is mapped to
   * GoodTypeEntity like getGoodType.
   */
  @Override public Flowable<GoodTypeEntity> getPreferenceGoods(String auth_code) {
    return RepositoryUtils.extractDataArray(
            memberModuleApi.getGoodType("mall.product.commendCategory.list",auth_code),
            GoodTypeEntity.class
    );
  }

  /**
   * All filters are forwarded as given, with asc as a boolean and pageNo as an int.
   */
  @Override public Flowable<GoodListEntity> getGoodList(String auth_code, String categoryId,
                                                        String productId, String name, String subCategoryId,
                                                        String sortField, boolean asc, int pageNo) {
    return RepositoryUtils.extractData(
            memberModuleApi.getGoodList("mall.product.list",auth_code, categoryId, productId, name, subCategoryId, sortField, asc, pageNo),
            GoodListEntity.class
    );
  }

  /**
   * Takes only the auth code and maps the reply to GoodListEntity.
   */
  @Override public Flowable<GoodListEntity> getRecommendGoodList(String auth_code) {
    return RepositoryUtils.extractData(
            memberModuleApi.getRecommendGoodList("mall.index.random.product.list",auth_code),
            GoodListEntity.class
    );
  }

  /**
   * Same target class as getRecommendGoodList, with a product id added.
   */
  @Override public Flowable<GoodListEntity> getSimilarityGoodList(String auth_code, String productId) {
    return RepositoryUtils.extractData(
            memberModuleApi.getSimilarityGoodList("mall.index.random.product.list.byProductId",auth_code,productId),
            GoodListEntity.class
    );
  }

  /**
   * The detail goes through extractData, while the SKU and picture lists below use
   * extractDataArray.
   */
  @Override public Flowable<GoodDetailEntity> getGoodDetail(String auth_code, int productId) {
    return RepositoryUtils.extractData(
            memberModuleApi.getGoodDetail("mall.product.detail",auth_code,productId),
            GoodDetailEntity.class
    );
  }

  /**
   * Lists the SKUs of one product.
   */
  @Override public Flowable<GoodSkuEntity> getGoodSku(String auth_code, int productId) {
    return RepositoryUtils.extractDataArray(
            memberModuleApi.getGoodSku("mall.product.sku.list",auth_code,productId),
            GoodSkuEntity.class
    );
  }

  /**
   * Lists the pictures of one product.
   */
  @Override public Flowable<GoodPicListEntity> getGoodPicList(String auth_code, int productId) {
    return RepositoryUtils.extractDataArray(
            memberModuleApi.getGoodPicList("mall.product.picture.list",auth_code,productId),
            GoodPicListEntity.class
    );
  }

  /**
   * Adds by SKU id; editCart and deleteCart instead address an existing cart item by cartItemId.
   */
  @Override public Flowable<String> addCart(String auth_code, int skuId, int qty) {
    return RepositoryUtils.extractData(
            memberModuleApi.addCart("member.mall.cart.add",auth_code,skuId,qty),
            String.class
    );
  }

  /**
   * Sets the quantity of an existing cart item.
   */
  @Override public Flowable<String> editCart(String auth_code, int cartItemId, int qty) {
    return RepositoryUtils.extractData(
            memberModuleApi.editCart("member.mall.cart.edit",auth_code,cartItemId,qty),
            String.class
    );
  }

  /**
   * Removes one cart item by id.
   */
  @Override public Flowable<String> deleteCart(String auth_code, int cartItemId) {
    return RepositoryUtils.extractData(
            memberModuleApi.deleteCart("member.mall.cart.del",auth_code,cartItemId),
            String.class
    );
  }

  /**
   * Prices delivery for one product and quantity; getShopExpressfree does the same for cart items.
   */
  @Override public Flowable<String> getGoodExpressfree(String auth_code, int productId,
                                                        int qty, String provincecode) {
    return RepositoryUtils.extractData(
            memberModuleApi.getGoodExpressfree("mall.product.expressfee",auth_code,productId,qty,provincecode),
            String.class
    );
  }

  /**
   * Creates a single-product order and returns the reply as a String; qty sits between addressid
   * and memberRemark, so the argument order matters.
   */
  @Override public Flowable<String> getGoodTradeno(String auth_code, int productId, int skuId,
                                                   String addressid, int qty, String memberRemark,
                                                   String mobile, String deliverydate, String deliveryhour,
                                                   String birthdaytxt) {
    return RepositoryUtils.extractData(
            memberModuleApi.getGoodTradeno("member.mall.product.createOrder",auth_code,productId,skuId,addressid,
                    qty,memberRemark,mobile,deliverydate,deliveryhour,birthdaytxt),
            String.class
    );
  }

  /**
   * cartItemIds is one string, so joining several ids is left to the caller.
   */
  @Override public Flowable<String> getShopExpressfree(String auth_code, String cartItemIds,
                                                        String provincecode) {
    return RepositoryUtils.extractData(
            memberModuleApi.getShopExpressfree("mall.product.expressfeeByCart",auth_code,cartItemIds,provincecode),
            String.class
    );
  }

  /**
   * Cart counterpart of getGoodTradeno, taking cartItemIds in place of product, SKU and quantity.
   */
  @Override
  public Flowable<String> getShopTradeno(String auth_code, String cartItemIds, String addressid,
      String memberRemark, String mobile, String deliverydate, String deliveryhour,
      String birthdaytxt) {
    return RepositoryUtils.extractData(
        memberModuleApi.getShopTradeno("member.mall.product.createOrderByCart", auth_code, cartItemIds, addressid, memberRemark, mobile, deliverydate, deliveryhour, birthdaytxt),
        String.class);
  }

  /**
   * Returns the attention count for the auth code.
   */
  @Override
  public Flowable<AttentionCountEntity> getAttentionCount(String auth_code) {
    return RepositoryUtils
        .extractData(memberModuleApi.getAttentionCount("", auth_code), AttentionCountEntity.class);
  }

  /**
   * Lists the member's identity cards.
   */
  @Override public Flowable<IdcardDataEntity> getRealIdCards(String auth_code) {
    return RepositoryUtils.extractData(
        memberModuleApi.getRealIdCards("member.idcard.list", auth_code),
        IdcardDataEntity.class
    );
  }

  /**
   * Sends a name and card number and maps the reply to SuccessResponseEntity.
   */
  @Override public Flowable<SuccessResponseEntity> getRealIdCardAdd(String auth_code, String realname, String idcard) {
    return RepositoryUtils.extractData(
        memberModuleApi.getRealIdCardAdd("member.idcard.add", auth_code, realname, idcard),
        SuccessResponseEntity.class
    );
  }

  /**
   * Deletes a card by its string id.
   */
  @Override public Flowable<SuccessResponseEntity> getRealIdCardDel(String auth_code, String id) {
    return RepositoryUtils.extractData(
        memberModuleApi.getRealIdCardDel("member.idcard.del", auth_code, id),
        SuccessResponseEntity.class
    );
  }
}
