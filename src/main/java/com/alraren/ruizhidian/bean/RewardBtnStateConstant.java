package com.alraren.ruizhidian.bean;

//奖励按钮的几种状态
 public class RewardBtnStateConstant {
    //领取
    public static final int LING_QU = 1;
    //已提交
    public static final int YI_TIJIAO = 2;
    //已发奖
    public static final int YI_FAJIANG = 3;
    //领奖信息有误
    public static final int LINGJIANG_XINXI_YOUWU = 4;
    //申请
    public static final int SHEN_QING = 5;
    //已申请
    public static final int YI_SHEN_QING = 6;
    //已返现
    public static final int YI_FANXIAN = 7;
    //未通过
    public static final int WEI_TONGGUO = 8;
    //已收货
    public static final int YI_SHOUHUO = 9;

}
