/*
 * Answers whether the current user holds a permission code, and keeps those codes as string
 * constants. isFlag reads a JSON array of code strings stored in SPUtils under
 * "com.quatalio.Permission.ModulePrivilegeBeanList" and parses it with GsonUtils. It then checks
 * whether the given code is in the list, and callers pass one of the constants below. The list
 * must be stored before isFlag can return true.
 */
package com.quatalio.agentport.utils;

import com.blankj.utilcode.util.SPUtils;
import com.quatalio.baselibrary.utils.GsonUtils;

import java.util.List;

public class LocalPermission {

    /**
     * 判断是否有权限
     */
    public static boolean isFlag(String key) {
        boolean flag = false;
        String privilege = SPUtils.getInstance().getString("com.quatalio.Permission.ModulePrivilegeBeanList");
        // An empty stored string returns false before any parsing, so with no list every code is
        // denied.
        if ("".equals(privilege)) {
            return flag;
        } else {
            // The array is parsed again on each call, so a change to the stored list is seen by
            // the next check.
            List<String> privilegeBeans = GsonUtils.parseJsonArrayWithGson(privilege, String[].class);
            // The match is exact and case-sensitive on the whole code. Holding "fy" does not grant
            // "fy-view", and "fy-info-Marketing" is not "fy-info-marketing".
            if (privilegeBeans.contains(key)) {
                flag = true;
            }
        }

        return flag;
    }


    // 1.我的房源：
    public static String houseManage = "fy";
    /**
     * Codes are built as a module prefix followed by hyphen-joined parts. isFlag treats each one
     * as an independent string, so a parent code and its children have to be granted separately.
     */
    public static String houseView = "fy-view";
    public static String houseJoinOnlineStore = "fy-info-addToOnlineStore";


    public static String houseMarketing = "fy-info-Marketing";
    public static String houseAttention = "fy-info-attention";
    /**
     * These extend the value of houseMarketing, yet each is a separate entry that the stored list
     * must name on its own.
     */
    public static String houseMarketingFxlj = "fy-info-Marketing-fxlj";
    public static String houseMarketingSxhb = "fy-info-Marketing-sxhb";
    public static String houseMarketingFxdt = "fy-info-Marketing-fxdt";
    public static String houseCallComment = "fy-info-callComment";
    public static String houseToData = "fy-info-todata";
    public static String houseSetBambooShoot = "fy-info-setbambooshoot";
    public static String houseCancelBambooShoot= "fy-info-cancelbambooshoot";
    public static String houseMyCheck = "fy-data-mycheck";
    /**
     * Mixed case inside codes, as here and in "fy-info-CallRecord", must match the stored strings
     * exactly.
     */
    public static String houseNewHouseReport = "fy-info-NewHouseReport";

    public static String houseAdd = "fy-info-add";
    public static String houseModify = "fy-info-modify";


    public static String houseViewTrack = "fy-info-showTrack";
    public static String houseAddTrack = "fy-info-writeTrack";
    public static String houseViewPhone = "fy-info-showPhoneNo";
    public static String houseViewAddress = "fy-info-showHouseNo";

    public static String houseViewPictures = "fy-info-showPicture";

    public static String houseCall = "fy-info-calling";
    public static String houseCallLog = "fy-info-CallRecord";
    public static String houseCancelAttention = "fy-info-CancelAttention";
    public static String houseLookLog = "fy-info-LookRecord";

    public static String houseLog = "fy-info-showLog";


    // 2.房联:实勘
    public static String survey = "fy-survey";
    /**
     * Survey codes sit under the same "fy" prefix as the house codes. Like every code here they
     * are checked one by one, so holding "fy-survey" alone does not make isFlag true for this
     * value.
     */
    public static String surveyViwe = "fy-survey-view";
    public static String surveyAdd = "fy-survey-add";
    public static String surveyModify = "fy-survey-update";
    public static String surveyQuery = "fy-survey-query";





    // 3.客源：
    public static String customerManage = "ky";
    public static String customerView = "ky-view";
    public static String customerAdd = "ky-info-add";
    public static String customerModify = "ky-info-modify";

    public static String customerViewEditCustomer = "ky-info-editCustomer";

    public static String customerViewCall = "ky-info-calling";
    public static String customerViewSee = "ky-abouttosee-view";
    public static String customerViewLook = "ky-look-view";
    public static String customerAddSee = "ky-abouttosee-AboutSee";

    public static String customerEditSee = "ky-abouttosee-edit";
    public static String customerConfrim = "ky-abouttosee-confirm";
    public static String customerAddEvaluate = "ky-evaluate-add";
    public static String customerLookEvaluate= "ky-evaluate-view";

    public static String customerCancelSee = "ky-abouttosee-cancel";
    public static String customerAddLook = "ky-look-add";
    public static String customerLookLog = "ky-look-query";

    public static String customerNewHouseJoinOnlineStore = "ky-NewHouseInfo-addToOnlineStore";
    /**
     * This has the same suffix as houseNewHouseReport but under "ky", so the two are distinct
     * codes that can be granted independently.
     */
    public static String customerNewHouseReport = "ky-info-NewHouseReport";


    public static String customerAbutToSee = "ky-abouttosee";
    public static String customerTagLog = "ky-info-lookLog";


    public static String customerDeleteApply = "ky-info-deleteApply";
    public static String customerActiveApply = "ky-info-activeApply";
    public static String customerToHouse = "ky-info-custToHouse";
    public static String customerTrackLog = "ky-info-track";
    public static String customerAddTrack = "ky-info-newTrack";


    // 4.首页：
    public static String homePage = "app-sy";
    public static String homeBanner = "app-sy-banner";
    public static String homeNav = "app-sy-Nav";
    public static String homeSearch = "app-sy-search";
    public static String homeScan = "app-sy-scancode";
    /**
     * "app-sy-online" is also the start of the value of onLineStatistics, yet holding one does not
     * imply the other.
     */
    public static String homeInternetShop = "app-sy-online";

    // 5.机会管家：
    public static String opportunity = "app-sy-opportunity";
    public static String opporDetail = "app-sy-oppor-detail";
    public static String opporCall = "app-sy-oppor-call";

    // 6.再识别：
    public static String examine = "app-sy-examine";


    // 7.经纪公司：
    public static String km = "app-sy-jjxy";

    // 8.我的：
    public static String mine = "app-mine";
    public static String mineEditStaffImage = "app-mine-info-editStaffImage";
    public static String mineEditQRCode = "app-mine-info-editQRCode";
    public static String minePersonalInfo = "app-mine-info";
    public static String mineResetPwd = "app-mine-set-editpwd";
    public static String mineSetting = "app-mine-set";

    // 10.报备：
    public static String report = "app-sy-report";


    // 11.本周线上运营统计：
    public static String onLineStatistics = "app-sy-online-statistics";

    // 12.本日行程：
    public static String today = "app-sy-jrxc";
    /**
     * These extend the value of today, and a user may hold either one without the other or without
     * today itself.
     */
    public static String todaySale = "app-sy-jrxc-sale";
    public static String todayRent = "app-sy-jrxc-rent";


    // 13.宝 ：
    public static String treasureBox = "app-sy-bbx";

    // 14.销售通话列表：
    public static String syList = "app-sy-400communicate-list";

    // 15.销售通话：
    public static String syCall = "app-sy-400communicate-call";

    // 16.跟进沟通：
    public static String communicate = "app-sy-400communicate";

    // 17.海报：
    public static String fyhbShare = "app-sy-bbx-yxsc-fyhbShare";
    /**
     * These sharing codes extend the value of marketingMaterial, "app-sy-bbx-yxsc", which in turn
     * extends the value of treasureBox, "app-sy-bbx". Each level is still checked as its own code.
     */
    public static String jjrhbShare = "app-sy-bbx-yxsc-jjrhbShare";
    public static String pyqfsmShare = "app-sy-bbx-yxsc-pyqfsmShare";
    public static String pxhbShare = "app-sy-bbx-yxsc-pxhbShare";

    // 18.电子名片：
    public static String dzbShare = "app-sy-bbx-yxsc-dzbShare";
    public static String electronicCard = "app-sy-bbx-dzmp";

    // 19.VR
    public static String fysurveyShareVR = "fy-survey-ShareVR";

    // 21.聚焦

    public static String focus = "fy-focus";

    public static String focusQuery = "fy-focus-query";

    // 24.营销素材
    public static String marketingMaterial = "app-sy-bbx-yxsc";

    // 25.营=公式计算器
    public static String taxCalculator = "app-sy-bbx-jsq";

    // 26.问答
    public static String qa = "app-sy-bbx-qa";

    // 28.批量改派
    public static String batchModifyEmp = "fy-info-batchModifyEmp";

    // 29.新房
    public static String newHouse = "ky-info-NewHouseInfo";

    // 30.主页新房
    public static String mainNewHouse = "ky-NewHouse";

    // 30.预约带看
    public static String surveyReservationView="fy-survey-cha";
}
