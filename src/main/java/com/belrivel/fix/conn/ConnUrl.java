/*
 * Holds the server addresses, the reply envelope's field keys and code values, and the app's
 * relative API paths. SERVER is the host named by @HttpServer on BaseGet and BasePost. A path is
 * named by @HttpInlet on a request class, as ApplyJson does with LOGIN_APPLY. The base parsers
 * compare the code values as strings against the reply's code field.
 */
package com.belrivel.fix.conn;

public class ConnUrl {

    /**
     * This ends with a slash, and the api paths below start without one.
     */
    public static final String SERVER = "https://app.repair.example/index.php/";

    /**
     * A full URL on the same host but outside the index.php/ base, so it is not relative to
     * SERVER.
     */
    public static final String AUTHSERVERURL = "https://app.repair.example/sts-server/sts-server/sts.php";


    /**
     * 网络关键字
     */
    public static final String NET_CODE = "code";
    /**
     * The base parsers copy this field into TOAST whenever it is non-empty and the code is not
     * 200.
     */
    public static final String NET_MSG = "message";
    /**
     * Code values are strings because the parsers compare them with optString results. 200 is the
     * only code whose reply reaches parserData.
     */
    public static final String NET_STATUS_SUCCESS = "200";
    /**
     * The base parsers clear the stored user info and open the login screen on this code.
     */
    public static final String NET_STATUS_LOGOUT = "300";
    /**
     * Only its message surfaces, as TOAST, and the reply itself yields null.
     */
    public static final String NET_STATUS_EXPERIENCE = "301";
    public static final String NET_STATUS_FAIL = "400";

    /**
     * 注册模块
     */
    public static final String LOGIN_INDEX = "api/Login/index";
    public static final String LOGIN_FIND_PSW = "api/Login/find_psw";
    public static final String LOGIN_C_LIST = "api/Login/c_list";
    /**
     * ApplyJson sends its login application here.
     */
    public static final String LOGIN_APPLY = "api/Login/apply";
    public static final String LOGIN_CONTACT_US = "api/Login/contact_us";
    public static final String LOGIN_COMPANY_LIST = "api/Login/company_list";
    public static final String LOGIN_ORDER_QUANTITY = "api/Login/order_quantity";


    /**
     * Oss
     */
    public static final String OSS_BUCKET = "api/Oss/param";

    /**
     * 维修工单
     */
    public static final String REPAIRS_INDEX = "api/Repairs/index";
    /**
     * Each path follows the api/Controller/action shape and is used relative to SERVER.
     */
    public static final String REPAIRS_GOODSTYPE = "api/Repairs/goodstype";
    public static final String REPAIRS_FAULTTYPE = "api/Repairs/faulttype";
    public static final String REPAIRS_AFFIRM = "api/Repairs/affirm";
    public static final String REPAIRS_ORDERLIST = "api/Repairs/orderlist";
    public static final String REPAIRS_ORDERDETAILS = "api/Repairs/orderdetails";

    /**
     * 工单处理
     */
    public static final String ORDERDISPOSE_MYORDER = "api/Orderdispose/myorder";
    public static final String ORDERDISPOSE_PERSONNEL = "api/Orderdispose/personnel";
    public static final String ORDERDISPOSE_ALLOCATION = "api/Orderdispose/allocation";
    public static final String ORDERDISPOSE_TRANSFER = "api/Orderdispose/transfer";
    public static final String ORDERDISPOSE_RECEIVING = "api/Orderdispose/receiving";
    public static final String ORDERDISPOSE_REPAIRS_ORDER = "api/Orderdispose/repairs_order";
    public static final String ORDERDISPOSE_REPAIRS = "api/Orderdispose/repairs";

    public static final String ORDERDISPOSE_MAINTAIN = "api/Orderdispose/maintain";
    public static final String ORDERDISPOSE_MAINTAIN_ORDER = "api/Orderdispose/maintain_order";

    /**
     * 我的
     */
    public static final String MYCENTER_INDEX = "api/Mycenter/index";
    public static final String MYCENTER_AVATAR = "api/Mycenter/avatar";
    public static final String MYCENTER_INFO = "api/Mycenter/info";
    public static final String MYCENTER_LOGOUT = "api/Mycenter/logout";
    public static final String MYCENTER_PSW_EDIT = "api/Mycenter/psw_edit";
    public static final String MYCENTER_VERSIONS = "api/Mycenter/versions";
    public static final String MYCENTER_MY_ORDER = "api/Mycenter/my_order";
    public static final String MYCENTER_MY_INTEGRAL = "api/Mycenter/my_integral";
    public static final String MYCENTER_HELP_CENTER = "api/Mycenter/help_center";
    public static final String MYCENTER_FOOD_POLICY = "api/Mycenter/food_policy";
    public static final String MYCENTER_USER_AGREEMENT = "api/Mycenter/user_agreement";
    public static final String MYCENTER_RANK = "api/Mycenter/rank";
    public static final String MYCENTER_FEEDBACK_TYPE = "api/Mycenter/feedback_type";
    public static final String MYCENTER_FEEDBACK = "api/Mycenter/feedback";

    /**
     * 设备详情
     */
    public static final String GOODSDETAILS_INDEX = "api/Goodsdetails/index";
    public static final String GOODSDETAILS_QRCODE = "api/Goodsdetails/qrcode";
    public static final String GOODSDETAILS_GOODS_RECORD = "api/Goodsdetails/goods_record";
    public static final String GOODSDETAILS_GOODS_FILE = "api/Goodsdetails/goods_file";


    /**
     * 高级管理
     */
    public static final String HIGHER_INTEGRAL_SET = "api/Higher/integral_set";
    public static final String HIGHER_MAINTAIN_GRADE = "api/Higher/maintain_grade";
    public static final String HIGHER_REPAIRS_GRADE = "api/Higher/repairs_grade";
    public static final String HIGHER_TRANSFER_LIST = "api/Higher/transfer_list";
    public static final String HIGHER_REPAIRS_LIST = "api/Higher/repairs_list";
    public static final String HIGHER_MAINTAIN_LIST = "api/Higher/maintain_list";

    /**
     * 消息
     */
    public static final String MESSAGE_MESSAGE = "api/Message/message";


    /**
     * Unlike the paths above, these short names have no api/ prefix and no slash.
     */
    public static final String URL_PIC = "repairPicture";
    public static final String URL_AVATAR = "avatar";
    public static final String URL_VOICE = "repairVoice";
    public static final String URL_VIDEO = "repairVideo";
}
