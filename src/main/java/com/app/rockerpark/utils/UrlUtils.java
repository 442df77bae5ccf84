/*
 * Holds the endpoint addresses the app requests, as string constants. Each in-app endpoint is
 * built by appending a path to the single base constant, grouped by comment into login, user,
 * venue, order, consumption, door, home page, region and booking sections. The WeChat addresses at
 * the end are absolute and do not depend on that base. Several names resolve to the same string,
 * so a path change has to be repeated in each of them.
 */
package com.app.rockerpark.utils;

public class UrlUtils {

   /**
    * The base has no trailing slash and every path below starts with one, so concatenation leaves
    * exactly one slash; the base plus "/u/info" ends in "/V2/u/info". The base and all paths are
    * constant expressions, so the compiler inlines each concatenated value into the classes that
    * read it. Changing the base therefore needs those classes recompiled as well.
    */
   public static final String JOYWAY_SERVICE = "https://api.venue-booking.example/V2";


    /**微信登陆*/
    public static final String JOYWAY_PASSPORT_WECHAT_LOGIN = JOYWAY_SERVICE + "/passport/wechatLogin";
    /**微信绑定登陆*/
    public static final String JOYWAY_PASSPORT_WECHAT_BINDING_LOGIN = JOYWAY_SERVICE + "/passport/wechatBindingLogin";
    /**门店登陆*/
    public static final String JOYWAY_PASSPORT_LKSTORE_LOGIN = JOYWAY_SERVICE + "/passport/lkStore/login";
    public static final String JOYWAY_COMMON_SEND_CODE = JOYWAY_SERVICE + "/common/sendCode";
    //登录
    public static final String JOYWAY_USER_LOGIN = JOYWAY_SERVICE + "/passport/login";
    /**
     * From here on most paths carry the /u/ segment. The exceptions are built without it, such as
     * the venue lists, the ticket QR code, the door, the common lists and the block booking paths.
     */
    public static final String JOYWAY_USER_INFO = JOYWAY_SERVICE + "/u/info";
    public static final String JOYWAY_USER_MY_VENUES = JOYWAY_SERVICE + "/u/myVenues";
    /**
     * Same string as JOYWAY_ORDER_VIPCARD_LIST; editing one leaves the other at the old path.
     */
    public static final String JOYWAY_USER_MY_VIP_CARD_LIST = JOYWAY_SERVICE + "/u/vipCardList";
    public static final String JOYWAY_USER_RECHARGE_LIST = JOYWAY_SERVICE + "/u/rechargeList";
    public static final String JOYWAY_USER_MY_COLLECT = JOYWAY_SERVICE + "/u/myCollect";
    public static final String JOYWAY_USER_FEEDBACK = JOYWAY_SERVICE + "/u/feedback";
    public static final String JOYWAY_USER_MY_ORDER = JOYWAY_SERVICE + "/u/myOrder";
    public static final String JOYWAY_USER_CANCEL_ORDER = JOYWAY_SERVICE + "/u/cancelOrder";
    public static final String JOYWAY_USER_PAY = JOYWAY_SERVICE + "/u/pay";
    /**
     * Differs from JOYWAY_ORDER_DETAIL, which points at /u/order/orderDetail, so the two are
     * separate endpoints.
     */
    public static final String JOYWAY_USER_ORDER_DETAIL = JOYWAY_SERVICE + "/u/orderDetail";
    public static final String JOYWAY_USER_VIP_BALANCE = JOYWAY_SERVICE + "/u/vipBalance";
    public static final String JOYWAY_USER_CONFIRM = JOYWAY_SERVICE + "/u/confirm";
    /**
     * Equal to JOYWAY_ORDER_CANCEL_COLLECT, and the next constant equals
     * JOYWAY_ORDER_CREATE_COLLECT; each pair has to be kept in step by hand.
     */
    public static final String JOYWAY_USER_CANCEL_COLLECT = JOYWAY_SERVICE + "/u/cancelCollect";
    public static final String JOYWAY_USER_CREATE_COLLECT = JOYWAY_SERVICE + "/u/createCollect";
    public static final String JOYWAY_USER_RECHARGE__Vip_LIST = JOYWAY_SERVICE + "/u/vipRechargeList";
    public static final String JOYWAY_USER_SING_IN = JOYWAY_SERVICE + "/u/singIn";
    public static final String JOYWAY_USER_COUPON_LIST = JOYWAY_SERVICE + "/u/couponList";
    public static final String JOYWAY_USER_TICKET_LIST = JOYWAY_SERVICE + "/u/ticketList";
    public static final String JOYWAY_USER_TICKET_JUDGE = JOYWAY_SERVICE + "/u/judge";
    public static final String JOYWAY_USER_RECHARGE = JOYWAY_SERVICE + "/u/recharge";
    public static final String JOYWAY_USER_VALIDATE = JOYWAY_SERVICE + "/u/validate";
    public static final String JOYWAY_USER_VALIDATE_TOKEN = JOYWAY_SERVICE + "/u/validateToken";
    public static final String JOYWAY_USER_IDENTIFY = JOYWAY_SERVICE + "/u/identify";
    public static final String JOYWAY_USER_UPDATE_IDENTIFY = JOYWAY_SERVICE + "/u/updateIdentify";
    public static final String JOYWAY_USER_UPDATE_BIND = JOYWAY_SERVICE + "/u/updateBind";
    public static final String JOYWAY_USER_UPDATE_ACCOUNT = JOYWAY_SERVICE + "/u/updateAccount";
    /**
     * Ends in a slash, so a value the caller appends becomes the last path segment; appending 12
     * gives ".../venuesDetail/details/12".
     */
    public static final String JOYWAY_VENUES_WEB = JOYWAY_SERVICE + "/venuesDetail/details/";
    //上传图片
    public static final String JOYWAY_COMMON_UPLOAD = JOYWAY_SERVICE + "/common/upload";
    /**
     * Already carries a query string, so any further parameter must be joined with "&", not "?";
     * adding x=1 gives "...&encode=utf-8&x=1".
     */
    public static final String JOYWAY_UPLOAD_IMAGE = JOYWAY_SERVICE + "/api/jsp/controller.jsp?action=uploadimage&encode=utf-8";
    //场馆
    public static final String JOYWAY_VENUES_AppointmentConfirm = JOYWAY_SERVICE + "/u/order/cancel/appointmentConfirm";
    public static final String JOYWAY_VENUES_Preferential = JOYWAY_SERVICE + "/venues/preferential";
    public static final String JOYWAY_VENUES_Movement = JOYWAY_SERVICE + "/venues/movement";
    public static final String JOYWAY_VENUES_Announcement = JOYWAY_SERVICE + "/venues/announcement";
    /**
     * Same path as JOYWAY_VENUES_SOLITARY below; the names differ only in letter case.
     */
    public static final String JOYWAY_VENUES_Solitary = JOYWAY_SERVICE + "/venues/solitary";
    public static final String JOYWAY_VENUES_SelectCoupon = JOYWAY_SERVICE + "/u/order/selectCoupon";
    public static final String JOYWAY_VENUES_SOLITARY = JOYWAY_SERVICE + "/venues/solitary";
    public static final String JOYWAY_VENUES_INTRODUCE = JOYWAY_SERVICE + "/venues/introduce";
    /**
     * Its name differs from JOYWAY_VENUES_ShopCoupon only in case, yet the paths differ: this one
     * is under /venues/, that one under /u/.
     */
    public static final String JOYWAY_VENUES_SHOP_COUPON = JOYWAY_SERVICE + "/venues/shopCoupon";
    public static final String JOYWAY_VENUES_VIP_INTRODUCE = JOYWAY_SERVICE + "/venues/vipIntroduce";
    public static final String JOYWAY_VENUES_RECOMMEND = JOYWAY_SERVICE + "/venues/recommend";
    public static final String JOYWAY_VENUES_ShopCoupon = JOYWAY_SERVICE + "/u/shopCoupon";
    /**
     * Points at orderConfirm, while JOYWAY_ORDER_BLOCK_CONFIRM points at blockConfirm, so the two
     * confirm calls are not interchangeable.
     */
    public static final String JOYWAY_VENUES_BlockConfirm = JOYWAY_SERVICE + "/u/order/orderConfirm";
    /**
     * Identical to JOYWAY_ORDER_PAY_ORDER.
     */
    public static final String JOYWAY_VENUES_PayOrder = JOYWAY_SERVICE + "/u/order/payOrder";
    public static final String JOYWAY_TicketEmploy = JOYWAY_SERVICE + "/u/ticketEmploy";
    public static final String JOYWAY_Detail = JOYWAY_SERVICE + "/u/service/detail";
    public static final String JOYWAY_Service = JOYWAY_SERVICE + "/u/service/list";
    public static final String JOYWAY_ServiceConfirm = JOYWAY_SERVICE + "/u/order/serviceConfirm";
    public static final String JOYWAY_Application = JOYWAY_SERVICE + "/u/order/confirm/application";
    public static final String JOYWAY_PayQrCode = JOYWAY_SERVICE + "/u/payQrCode";

    public static final String JOYWAY_ORDER_CONFIRM = JOYWAY_SERVICE + "/u/confirmPage";
    /**
     * Block, package, time and ticket bookings each get a Confirm, a Pay and a Detail path under
     * /u/order/, with the kind as the prefix, for example timeConfirm, timePay and timeDetail.
     */
    public static final String JOYWAY_ORDER_BLOCK_CONFIRM = JOYWAY_SERVICE + "/u/order/blockConfirm";
    public static final String JOYWAY_ORDER_BLOCK_PAY = JOYWAY_SERVICE + "/u/order/blockPay";
    public static final String JOYWAY_ORDER_PACKAGE_CONFIRM = JOYWAY_SERVICE + "/u/order/packageConfirm";
    public static final String JOYWAY_ORDER_PACKAGE_PAY = JOYWAY_SERVICE + "/u/order/packagePay";

    public static final String JOYWAY_ORDER_TIME_CONFIRM = JOYWAY_SERVICE + "/u/order/timeConfirm";
    public static final String JOYWAY_ORDER_TIME_PAY = JOYWAY_SERVICE + "/u/order/timePay";
    public static final String JOYWAY_ORDER_TICKET_CONFIRM = JOYWAY_SERVICE + "/u/order/ticketConfirm";
    public static final String JOYWAY_ORDER_ticket_Pay = JOYWAY_SERVICE + "/u/order/ticketPay";
    public static final String JOYWAY_ORDER_BLOCK_DETAIL = JOYWAY_SERVICE + "/u/order/blockDetail";
    public static final String JOYWAY_ORDER_PACKAGE_DETAIL = JOYWAY_SERVICE + "/u/order/packageDetail";
    public static final String JOYWAY_ORDER_TIME_DETAIL = JOYWAY_SERVICE + "/u/order/timeDetail";
    public static final String JOYWAY_ORDER_TICKET_DETAIL = JOYWAY_SERVICE + "/u/order/ticketDetail";
    /**
     * Distinct from JOYWAY_USER_CANCEL_ORDER, whose path is /u/cancelOrder without the /order/
     * segment.
     */
    public static final String JOYWAY_ORDER_CANCEL = JOYWAY_SERVICE + "/u/order/cancel";
    public static final String JOYWAY_ORDER_WHETHER_COLLECT = JOYWAY_SERVICE + "/u/whetherCollect";
    public static final String JOYWAY_ORDER_CREATE_COLLECT = JOYWAY_SERVICE + "/u/createCollect";
    public static final String JOYWAY_ORDER_CANCEL_COLLECT = JOYWAY_SERVICE + "/u/cancelCollect";
    public static final String JOYWAY_ORDER_COLLECT_LIST = JOYWAY_SERVICE + "/u/collectList";
    public static final String JOYWAY_ORDER_PAY_ORDER = JOYWAY_SERVICE + "/u/order/payOrder";
    public static final String JOYWAY_ORDER_DETAIL = JOYWAY_SERVICE + "/u/order/orderDetail";
    public static final String JOYWAY_ORDER_VIPCARD_LIST = JOYWAY_SERVICE + "/u/vipCardList";
    public static final String JOYWAY_ORDER_VENUES_LIST = JOYWAY_SERVICE + "/u/venuesList";
    public static final String JOYWAY_ORDER_PAYMENT_LIST = JOYWAY_SERVICE + "/u/order/paymentList";
    /**
     * Distinct from JOYWAY_USER_MY_ORDER at /u/myOrder; the two list calls are separate endpoints.
     */
    public static final String JOYWAY_ORDER_LIST = JOYWAY_SERVICE + "/u/order/list";
    public static final String JOYWAY_ORDER_APPLICATION_REFUND = JOYWAY_SERVICE + "/u/order/applicationRefund";
    public static final String JOYWAY_ORDER_CANCEL_APPOINTMENT = JOYWAY_SERVICE + "/u/order/cancelAppointment";
    public static final String JOYWAY_ORDER_PACKAGE_LIST = JOYWAY_SERVICE + "/u/packageList";

    /**
     * Built without /u/, like the other /block/ paths in the booking section.
     */
    public static final String JOYWAY_ORDER_PriceList = JOYWAY_SERVICE + "/block/status/priceList";

    /**消费*/
    public static final String JOYWAY_CONSUMPTION_SPORTS_BALANCE = JOYWAY_SERVICE + "/u/consumption/sportsBalance";
    public static final String JOYWAY_CONSUMPTION_SPORTS_TIME = JOYWAY_SERVICE + "/u/consumption/sportsTime";
    public static final String JOYWAY_CONSUMPTION_WHETHER_SPORTS = JOYWAY_SERVICE + "/u/consumption/whetherSports";
    /**
     * Same string as JOYWAY_CONSUMPTION_TIME_QRCODE, so block and time QR codes go to one
     * endpoint.
     */
    public static final String JOYWAY_CONSUMPTION_BLOCK_QRCODE = JOYWAY_SERVICE + "/u/consumption/qrCode";
    /**
     * The only consumption path without the /u/ segment.
     */
    public static final String JOYWAY_CONSUMPTION_TICKET_QRCODE = JOYWAY_SERVICE + "/consumption/ticketQrCode";
    public static final String JOYWAY_CONSUMPTION_TIME_QRCODE = JOYWAY_SERVICE + "/u/consumption/qrCode";
    public static final String JOYWAY_CONSUMPTION_FORTHWITH = JOYWAY_SERVICE + "/u/consumption/forthwith";

    /**开门*/
    public static final String JOYWAY_CONSUMPTION_OPEN_DOOR = JOYWAY_SERVICE + "/door/openDoor";

    /**
     * Same string as JOYWAY_VENUES_GET_LIST further down.
     */
    public static final String JOYWAY_VENUES_LIST = JOYWAY_SERVICE + "/venues/getList";

    //首页
    public static final String JOYWAY_HOME_IMAGE_LIST = JOYWAY_SERVICE + "/common/imageList";
    public static final String JOYWAY_TIME_IMAGE_LIST = JOYWAY_SERVICE + "/common/timeImageList";
    //获取省
    public static final String JOYWAY_COMMON_LIST_PROVINCE = JOYWAY_SERVICE + "/common/listProvince";
    //获取市
    public static final String JOYWAY_COMMON_LIST_CITY = JOYWAY_SERVICE + "/common/listCity";

    /**
     * Differs from JOYWAY_VENUES_GET_LIST: this is /venues/list, that is /venues/getList.
     */
    public static final String JOYWAY_VENUES_HOME_LIST = JOYWAY_SERVICE + "/venues/list";
    public static final String JOYWAY_VENUES_GET_LIST = JOYWAY_SERVICE + "/venues/getList";
    public static final String JOYWAY_VENUES_DETAIL = JOYWAY_SERVICE + "/venues/detail";
    public static final String JOYWAY_VENUES_WHETHER_BLOCK = JOYWAY_SERVICE + "/venues/whetheBlock";
    public static final String JOYWAY_BLOCK_DATE_LIST = JOYWAY_SERVICE + "/block/date/list";
    public static final String JOYWAY_BLOCK_SPORTSTYPE = JOYWAY_SERVICE + "/block/sportsType/get";
    public static final String JOYWAY_BLOCK_GROUND_LIST = JOYWAY_SERVICE + "/block/ground/list";

    public static final String JOYWAY_COMMON_LIST_AREA = JOYWAY_SERVICE + "/common/listArea";
    //创建预约
    public static final String JOYWAY_BLOCK_ORDER_CREATE = JOYWAY_SERVICE + "/block/order/create";
    //创建订单
    public static final String JOYWAY_BLOCK_CreateBlcok = JOYWAY_SERVICE + "/u/order/createBlcok";
    //确认订单
    public static final String JOYWAY_BLOCK_ORDER_CONFIRM = JOYWAY_SERVICE + "/block/order/confirm";
    public static final String JOYWAY_MONEY_LIST = JOYWAY_SERVICE + "/common/moneyList";
    public static final String JOYWAY_ADVERTISING_IMAGE = JOYWAY_SERVICE + "/common/advertising";
    public static final String JOYWAY_GUIDE_IMAGE_LIST = JOYWAY_SERVICE + "/common/guideImageList";

    // 微信相关
    public static final String JOYWAY_WECHAT_OAUTH = "https://api.weixin.qq.com/sns/auth?";
    /**
     * 获取access_token
     */
    public static final String JOYWAY_WECHAT_OAUTH2_ACCESS = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    /**
     * 刷新或续期access_token
     */
    public static final String JOYWAY_WECHAT_OAUTH2_REFRESH = "https://api.weixin.qq.com/sns/oauth2/refresh_token?";
    /**
     * 获取用户个人信息
     */
    public static final String JOYWAY_WECHAT_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?";

}
