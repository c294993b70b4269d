package com.alraren.ruizhidian.db.sqlit;

/**
 * Constant tags. Interface fields are implicitly public static final, so each value is fixed at
 * compile time. The string value, not the field name, is the tag, so changing a value gives a
 * different tag even when the name stays.
 */
public interface StatisticsTag {
    String confirmGiftClick = "confirmGiftClick";           // 赠送 -- 确认赠送按钮
    String orderPaidSuccess = "orderPaidSuccess";           //   支付成功页面
    String pasCodeId = "pasCodeId";                         // 密码登录
    String orderPaidSuccessSendClick  = "orderPaidSuccessSendClick";  //   支付成功页面的赠送按钮
    String confirmOrderClick = "confirmOrderClick";         //  提交订单
    String verCodeId = "verCodeId";                         // 验证码登录
    String confirmGiftOrder = "confirmGiftOrder";           // 确认赠送页面框架
    String forgetPasId = "forgetPasId";                     // 忘记密码
    String courseForMe = "courseForMe";                     // 课程礼物自己赠送页面框架
    String courseDetPage = "courseDetPage";                 // 课程详情页面
    String videoCoursePage = "videoCoursePage";             // 课程详情页面框架 -- 视频课程
    String courseGiftForme = "courseGiftForme";             // 课程礼物自己账户框架页面
    String audioCoursePage = "audioCoursePage";             // 课程详情页面框架 -- 音频课程
    String courseGiftSentout = "courseGiftSentout";         // 课程礼物赠送给别人账户框架页面
    String imtextCoursePage = "imtextCoursePage";           // 课程详情页面框架 -- 图文课程
    String courseSentOut = "courseSentOut";                 // 课程礼物赠送页面框架
    String learnMaterPage = "learnMaterPage";               // 学习内容页面框架
    String courseCouponPage = "courseCouponPage";           // 课程优惠券页面框架
    String syllabusPage = "syllabusPage";                   // 学习资料页面框架
    String recCouponPage = "recCouponPage";                 // 可用课程优惠券页面框架
    String courseCatalogPage = "courseCatalogPage";         // 课程目录页面框架
    String hisCouponPage = "hisCouponPage";                 // 历史课程优惠券页面框架
    String problemList = "problemList";                     // 教学内容 -- 常见问题列表接口

    /**
     * One duration tag per course type: audio, video and image-text.
     */
    String durationAudioTime = "durationAudioTime";         // 生命周期 -- 音频
    String durationVideoTime = "durationVideoTime";         // 生命周期 -- 视频
    String durationImtextTime = "durationImtextTime";       // 生命周期 -- 图文

    /**
     * Progress bar tags exist only for audio and video; image-text courses have none.
     */
    String audioProBar = "audioProBar";                     // 课程详情页面 进度条 -- 音频课程
    String videoProBar = "videoProBar";                     // 课程详情页面 进度条 -- 视频课程

    String videoSpeedClick = "videoSpeedClick";             // 课程详情页面 播放速度 -- 视频课程
    String audioSpeedClick = "audioSpeedClick";             // 课程详情页面 播放速度 -- 音频课程

    String audioLoopPatternClick = "audioLoopPatternClick"; // 课程详情页面 循环播放方式 -- 音频课程
    String audioReduceFifteenClick = "audioReduceFifteenClick";  // 课程详情页面 回退15秒 -- 音频课程
    String audioPlusFifteenClick = "audioPlusFifteenClick";    // 课程详情页面 快进15秒 -- 音频课程

    String videoLoopPatternClick = "videoLoopPatternClick"; // 课程详情页面 循环播放方式 -- 视频课程
    String videoPlayPatternClick = "videoPlayPatternClick"; // 课程详情页面 播放方式 -- 视频课程

    String courseAllClick = "courseAllClick";               // 课程详情页面 全屏按钮  -- 视频课程
    String courseListItemClick = "courseListItemClick";     // 课程详情页面 点击课程列表 -- 视频课程
    String courseShareModeClick = "courseShareModeClick";   // 课程详情页面 分享按钮  -- 视频课程
    String courseCatalogItemClick = "courseCatalogItemClick";   // 课程详情页面 点击课程目录 -- 图文课程
    String courseCatalogueClick = "courseCatalogueClick";   // 课程详情页面 点击课程课程列表 -- 图文课程


    String couponClick = "couponClick";                     // 课程详情页面 点击优惠券按钮
    String courseGiveClick = "courseGiveClick";             // 课程详情页面 点击赠送按钮
    String courseAdviserClick = "courseAdviserClick";       // 课程详情页面 点击课程顾问按钮
    String courseShopCarClick = "courseShopCarClick";       // 课程详情页面 点击购物车按钮
    String courseAddShopCarClick = "courseAddShopCarClick"; // 课程详情页面 点击加入购物车按钮
    String courseBuyClick = "courseBuyClick";               // 课程详情页面 点击立即购买按钮
    String courseShareClick = "courseShareClick";           // 课程详情页面 点击分享购买按钮


    String coursePackageAllClick = "coursePackageAllClick"; // 课程套餐页面 全屏按钮
    String coursePackageShareModeClick = "coursePackageShareModeClick";   // 课程套餐页面 分享按钮
    String coursePackageGiveClick = "coursePackageGiveClick";             // 课程套餐页面 点击赠送按钮
    String coursePackageAdviserClick = "coursePackageAdviserClick";       // 课程套餐页面 点击课程顾问按钮
    String coursePackageShopCarClick = "coursePackageShopCarClick";       // 课程套餐页面 点击购物车按钮
    String coursePackageAddShopCarClick = "coursePackageAddShopCarClick"; // 课程套餐页面 点击加入购物车按钮
    String coursePackageBuyClick = "coursePackageBuyClick";               // 课程套餐页面 点击立即购买按钮
    String coursePackageShareClick = "coursePackageShareClick";           // 课程套餐页面 点击分享购买按钮

    String receiveCouponClick = "receiveCouponClick";       // 可用优惠券 立即领取按钮
    String historyCouponClick = "historyCouponClick";       // 可用优惠券 历史优惠券 按钮
    String useCouponClick = "useCouponClick";               // 历史优惠券 立即使用按钮


    String audioCourseSpend = "audioCourseSpend";    //音频课程消耗页面
    String videoCourseSpend = "videoCourseSpend";    //视频课程能消耗页面
    String learnCenterPage = "learnCenterPage";      //学习中心页面框架

    /**
     * These four values are all lower case, unlike their camel-case field names; match on the
     * value.
     */
    String coldStartCount = "coldstartcount";        //冷启动次数
    String hotStartCount = "hotstartcount";          //热启动次数
    String appDuration = "appduration";              //启动累计时长
    String downloadChannel = "downloadchannel";      //下载渠道统计
    String courseListPage = "courseListPage";        //课程列表页

    String homePage = "homePage";                    //首页
    String shopCarClick = "shopCarClick";            //首页-点击购物车
    String editProfilePage = "editProfilePage";      //编辑资料页


    String confirmOrderPage = "confirmOrderPage";          //确认订单页
    String orderDetPage = "orderDetPage";                  //订单详情页
    String shopCarSettlementClick = "shopCarSettlementClick";        //购物车-去结算
    String shopCarEditClick = "shopCarEditClick";         //购物车-编辑
    String shopCarDeleteClick = "shopCarDeleteClick";      //购物车-删除

    String personFilePage = "personFilePage";               //个人信息页
    String mineOrderClick = "mineOrderClick";               //个人信息-我的订单
    String mineContractClick = "mineContractClick";         //个人信息-我的合同

    String courseShopcarPage = "courseShopcarPage";               //正式上课－待购课程
    String courseAdvisor = "courseAdvisor";                       //正式上课－课程顾问
    /**
     * contractLapser and contractInvalidClick are two distinct tags despite the similar
     * descriptions.
     */
    String contractLapser = "contractLapser";                     //合同页面合失效点击量
    String contractInvalidClick = "contractInvalidClick";         //合同-已失效点击量
    /**
     * contractSigned and contractSignedClick share a description but are distinct values;
     * contractCompleted and contractCompletedClick below are the same case.
     */
    String contractSigned = "contractSigned";                     //合同页面已签署点击量
    String contractSignedClick = "contractSignedClick";                     //合同页面已签署点击量
    String contractCompleted = "contractCompleted";               //合同页面已完结点击量
    String contractCompletedClick = "contractCompletedClick";     //合同页面已完结点击量
    //学习中心排序
    String studyCenterSortClick = "studyCenterSortClick";                //学习中心－排序
    //手机号登录
    String loginPasswordClick = "loginPasswordClick";                //密码登录-
    String loginWechatClick = "loginWechatClick";                //微信登录-
    String loginVerifyClick = "loginVerifyClick";                //验证码登录-
    //订单列表页 cell的点击
    String orderListItemClick = "OrderListItemClick";
    /**
     * Like orderListItemClick above, this value starts with a capital letter while the field name
     * does not; orderCancelClick below does too.
     */
    String orderPaymentClick = "OrderPaymentClick";                     //支付

    //订单列表页，各个状态的点击
    String orderListPage = "orderListPage";                                    //订单列表页框架
    String orderCancelClick = "OrderCancelClick";                    //取消交易


    //绑定手机号
    String bindingMobileNextClick = "bindingMobileNextClick";
    //没有绑定手机号的用户，是通过微信登录的，统计数量；绑定手机号成功，计一次数量
    String bindingMobileId = "bindingMobileId";

    //重置密码
    String accountReset ="accountReset";
    //帮助与反馈
    String helpAndFeedback ="helpAndFeedback";
}
