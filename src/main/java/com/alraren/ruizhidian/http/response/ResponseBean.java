/*
 * Generic envelope for server replies: a numeric code, a message, a success flag and a typed data
 * payload, plus named constants for codes the app reacts to. ResponseInterceptor fills the private
 * fields with Gson. isSuccess needs both the flag and an accepted code.
 */
package com.alraren.ruizhidian.http.response;

public class ResponseBean<T> {
    public static final int SUCCESSCODE = 200;
    public static final int QUERYEMPTY = 102;
    /**
     * Unlike every other code constant this one is a String, so it cannot be compared directly
     * with the int from getCode.
     */
    public static final String TOKENOVERDUE = "90004";
    public static final int PASSWORDLOGINFAIL = 10008;
    public static final int NOTLOGIN = 302;
    public static final int ORDERUNPAID = 430;
    public static final int NO_AUTHORITY = 406;
    public static final int NETFAILUPLOADPIC = 1;
    public static final int CATEGORY_CHANGE = 41012;
    public static final int SECTION_ONLINE = 41011;
    public static final int LIMIT_STREAM = 800;
    public static final int LIMIT_DOWNLOADS = 40020;
    public static final int NO_TRY_LEARN_AUTHORITY = 30001;//没有试学特权
    public static final int NO_PREFERENTIAL_QUALIFICATION = 30002;//不具备当前直播间的优惠资格
    public static final int LIVE_NOT_NO_SHELF = 30003;//直播间不存在或已下架
    public static final int LIVE_HAS_DOWN = 30004;//直播已下课
    public static final int LIVE_START_IMMEDIATELY = 30005;//直播马上开始了

    /**
     * code : 事件返回code值
     * msg : 异常描述信息
     * success : 请求成功true 失败false
     * data : 返回结果数据
     */
    private int code;
    private String msg;
    private boolean success;
    private T data;
    public int mFailedTag;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }



    public boolean isSuccess() {
        // Example: success true with code 102 counts as success; success true with code 302, or
        // success false with code 200, does not.
        if (success == true && (code == SUCCESSCODE || code == QUERYEMPTY)) {
            return true;
        } else {
            return false;
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isLimitStream() {
        return code == LIMIT_STREAM;
    }

}
