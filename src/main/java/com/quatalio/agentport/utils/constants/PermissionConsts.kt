/*
 * Holds the permission code strings used across the app, together with helpers that test whether
 * the logged-in employee holds a given code. The isFlag family reads a JSON string array cached
 * through SPUtils, parses it with GsonUtils on every call and checks membership. isFlagToast,
 * isFlagNext and isFlagNextToast all build on isFlag: they either call showTipDialog on denial,
 * run callbacks, or do both. The isContainsToast pair instead reads msgState and permissionList
 * from GetPropertyListPresenter. The object keeps no state of its own, so every result depends on
 * whatever those sources hold at call time.
 */
package com.quatalio.agentport.utils.constants

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 权限常量
 */
object PermissionConsts {

    /**
     * 房源跟进  fy-follow
     */
    const val FyFollow = "fy-follow"

    /**
     * 房源跟进页 添加跟进：fy-foll-addfollow
     */
    const val FyFollAddfollow = "fy-foll-addfollow"

    /**
     * 房源跟进页 强制跟进：fy-foll-forceaddfollow
     */
    const val FyFollForceaddfollow = "fy-foll-forceaddfollow"

    /**
     * 房源跟进页 删除房源跟进：fy-foll-del
     */
    const val FyFollDel = "fy-foll-del"

    /**
     * 房源跟进 电话跟进：fy-foll-telfollow
     */
    const val FyFollTelfollow = "fy-foll-telfollow"

    /**
     * 房源跟进 注意查看对方地址：fy-foll-seeaddrfollow
     */
    const val FyFollSeeaddrfollow = "fy-foll-seeaddrfollow"

    /**
     * 开发线索
     */
    const val SyExploration = "fy-exploration"
    /**
     * FyExploration holds the same string as SyExploration above, so a check through either name
     * tests the same permission entry.
     */
    const val FyExploration = "fy-exploration"
    const val FyExploratorder = "fy-exploratorder"
    const val FyExplorMutilload = "fy-explor-mutilload"

    const val FyProAdjustprice = "fy-pro-adjustprice"

    /**
     * 新增待审核房源：fy-explor-check
     */
    const val FyExplorCheck = "fy-explor-check"

    /**
     * 待审核页面：
     * ky-inq-writefollow 房源待审核页面 填写跟进
     * ky-look-cancelabout 删除待审核
     * gj-imp-check 在询客 添加
     */

    const val KyInqWritefollow = "ky-inq-writefollow"
    const val KyLookCheckAgain = "ky-look-checkagain"
    const val KyInqCancelabout = "ky-look-cancelabout"
    const val GjImpCheck = "gj-imp-check"


    /**
     * 消息
     */
    const val SyXy = "sy-xy"
    /**
     * SyQY and SyWf hold bare values without the "sy-" prefix that the neighbouring codes carry.
     * Because lookups compare whole strings, they match only a stored entry that is exactly "qy"
     * or "wf".
     */
    const val SyQY = "qy"
    const val SyWf = "wf"
    const val SyXf = "sy-xf"

    /**
     * 扫一扫
     */
    const val SyScan = "sy-qa"

    /**
     * 收藏
     */
    const val SyStore = "sy-store"

    /**
     * 拨打电话
     */
    const val SyCall = "sy-netcall"

    /**
     * 语音/视频通话
     */
    const val SyVideo = "sy-video"

    /**
     * 上传视频/语音
     */
    const val SyUploadVideo = "sy-uploadvideo"

    /**
     * 同事圈发布
     */
    const val SyCamera = "sy-camera"

    /**
     * 房源库
     */
    const val FyProperty = "fy-property"

    /**
     * 看房
     */
    const val KyInqLook = "ky-look"

    /**
     * 询客
     */
    const val KyInqInquiry = "ky-inquiry"

    /**
     * 工具
     */
    const val SyBb = "sy-bb"

    /**
     * 云号码
     */
    const val YxNetCall = "yx-netcall"

    /**
     * 名片 二维码
     */
    const val SyCard = "sy-card"

    /**
     * 工作量
     */
    const val SyWorkload = "sy-workload"

    /**
     * 计算器
     */
    const val SyCalc = "sy-calc"

    /**
     * 市场
     */
    const val SyMarket = "sy-market"

    /**
     * 资讯
     */
    const val SyQa = "sy-qa"

    /**
     * 录音
     */
    const val YxNetSound = "yx-net-sound"
    const val KyMarketSound = "ky-market-sound"

    /**
     * 发布市场得电话
     */
    const val KyMarketInput = "ky-market-input"
    /**
     * 市场合并
     */
    const val KyMarketMerge = "ky-market-merge"
    /**
     * 市场高级查询
     */
    const val KyMarketQuery = "ky-market-query"
    /**
     * 市场批量删除
     */
    const val KyMarketDel = "ky-market-del"
    /**
     * 市场拨打电话
     */
    const val KyMarketTel = "ky-market-tel"
    /**
     * 市场拨打网络电话
     */
    const val KyMarketCallTel = "ky-market-calltel"

    /**
     *待审核--》状态变为失败或无效
     */
   const val KyInqActivateapply = "ky-inq-activateapply"

    /**
     *删除
     */
    const val KyInqDelapplye = "ky-inq-delapplye"

    /**
     *待审核--》添加
     */
    const val KyInqAdd = "ky-inq-add"

    /**
     *待审核列表 页  房源跟进plus号 添加   ky-inq-follfile
     */
    const val KyFollFile = "ky-inq-follfile"

    /**
     *市场标记电话
     */
    const val KyInqTagtel = "ky-inq-tagtel"
    /**
     *移到市场
     */
    const val KyInqPublic = "ky-inq-public"
    /**
     *市场拨打网络电话
     */
    const val KyInqCalltel = "ky-inq-calltel"

    /**
     *看房预约拨打网络电话
     */
    const val KyInqCfmbeltwatch = "ky-look-cfmbeltwatch"

    /**
     *网络电话--记录呼出
     */
    const val KyInqCancelSignTel = "ky-inq-cancelsigntel"

    /**
     *询客拨打电话
     */
    const val KyInqLooktel = "ky-inq-looktel"

    const val SeeCard = "rs-org-emp-seecard"

    /**
     *查看电话
     */
    const val SeeTel = "rs-org-emp-seetel"

    /**
     *修改详盘
     */
    const val FyProEdit = "fy-pro-edit"
    /**
     *修改标题
     */
    const val EditHouseTitle = "fy-pro-edittitle"
    /**
     *添加业主
     */
    const val AddOwner = "fy-pro-addownertel"

    /**
     *添加跟进
     */
    const val FyFollFile = "fy-pro-follfile"

    const val FyChangeJp = "fy-pro-changejp"

    const val FyProChangestatus = "fy-pro-changestatus"
    /**
     *合同查看权限
     */
    const val FyProHeTong = "fy-pro-hetong"


    /**
     *导入查看房源
     */
    const val FyExplorAdd = "fy-explor-add"

    /**
     *房源宣传图编辑
     */
    const val FyExplorUphouseimg= "fy-explor-uphouseimg"

    /**
     *勘察预约撤销
     */
    const val FyExploroCancelorder= "fy-exploro-cancelorder"

    /**
     *勘察预约强制撤销
     */
    const val FyExploroForcedcancel= "fy-exploro-forcedcancel"

    /**
     *勘察预约上传资料
     */
    const val FyExploroUpload= "fy-exploro-upload"

    /**
     *勘察预约勘察预约
     */
    const val FyExploroReserve= "fy-exploro-reserve"


    /**
     *房源盘管-公盘房源筛选
     */
    const val FyProPulicpriv= "fy-pro-pulicpriv"

    /**
     *房源盘管-我的跟进筛选
     */
    const val FyProWhfollow= "fy-pro-whfollow"

    /**
     *房源盘管-优化筛选
     */
    const val FyProOptimiza= "fy-pro-optimiza"

    /**
     *房源盘管-淘房
     */
    const val FyProTaoPull= "fy-pro-taopull"

    /**
     *房源盘管-淘房房源筛选
     */
    const val FyProTaoroom= "fy-pro-taoroom"

    /**
     *房源盘管-转为新房
     */
    const val FyProTonewhouse= "fy-pro-tonewhouse"

    /**
     *房源盘管-淘宝筛选
     */
    const val FyProTaobao= "fy-pro-taobao"

    const val FyProTodata = "fy-pro-todata"

    /**
     *业主直接成交
     */
    const val OwnerMeet  = "fy-pro-ownermeet"

    /**
     *房源盘管-跨区盘详场
     */
    const val FyProKcExplor  = "fy-pro-kc-explor"

    /**
     *房源盘管-独家房源
     */
    const val FyProKcUnique  = "fy-pro-kc-unique"

    const val FyProKcExclu = "fy-pro-kc-exclu"

    const val FyProKcLowprice = "fy-pro-kc-lowprice"

    /**
     *房源盘管-今日新盘
     */
    const val FyProKcNewToday  = "fy-pro-kc-newtoday"

    /**
     *房源盘管-同事分享
     */
    const val FyProKcSharePull  = "fy-pro-kc-share"

    /**
     *房源盘管-钥匙柜房源
     */
    const val FyProKcKey  = "fy-pro-kc-key"

    /**
     *房源盘管-区域公盘
     */
    const val FyProKcAreapublic  = "fy-pro-kc-areapublic"

    /**
     *房源盘管-门店公盘
     */
    const val FyProKcStorepublic  = "fy-pro-kc-storepublic"

    /**
     *房源盘管-跟进此房
     */
    const val FyProFocus  = "fy-pro-focus"

    /**
     *房源盘管-查看业主房源
     */
    const val FyProOwerassets  = "fy-pro-owerassets"

    /**
     *房源盘管-查看成交日志
     */
    const val FyProHistorydeal  = "fy-pro-historydeal"

    /**
     *房源盘管-历史公盘
     */
    const val FyProHistoryFocus  = "fy-pro-kc-focus"

    /**
     *房源盘管-新增房源助手
     */
    const val FyProAdd  = "fy-pro-add"

    /**
     *房源盘管-新增查看房源
     */
    const val FyProAddcheck  = "fy-pro-addcheck"

    /**
     *房源盘管-新增入库房源
     */
    const val FyProAddstore  = "fy-pro-addstore"

    const val FyProCheck = "fy-pro-check"

    /**
     *房源盘管-自由勘察编辑
     */
    const val FyProFreeEmp  = "fy-pro-freeemp"

    /**
     *房源盘管-房源商学院
     */
    const val FyProBest  = "fy-pro-best"

    /**
     *房源盘管-系统变更状态
     */
    const val FyProInvalidchangestatus  = "fy-pro-invalidchangestatus"

    /**
     *房源盘管-修改权证人
     */
    const val FyProIdcardinfo  = "fy-pro-idcardinfo"

    /**
     *房源盘管-成员管理门店审核
     */
    const val FyProStoreverify  = "fy-pro-storeverify"

    /**
     *房源盘管-备忘录修改记录
     */
    const val FyProRecordvaluate  = "fy-pro-recordvaluate"

    /**
     *房源盘管-档案查看电话
     */
    const val FyProLooktel  = "fy-pro-looktel"

    /**
     *房源盘管-档案取消电话
     */
    const val FyProCancelsigntel  = "fy-pro-cancelsigntel"

    const val FyProEditerror  = "fy-pro-editerror"

    /**
     *房源盘管-快速跟进
     */
    const val FyProFastFocus  = "fy-pro-fastfocus"

    /**
     *房源盘管-批量导入
     */
    const val FyProMutil  = "fy-pro-mutil"

    /**
     *房源盘管-批量删除
     */
    const val FyProMutildel  = "fy-pro-mutildel"

    /**
     *房源盘管-抢盘
     */
    const val FyProRobroom  = "fy-pro-robroom"

    /**
     *房源盘管-房源审核不通过
     */
    const val FyProTransdataappeal  = "fy-pro-transdataappeal"

    /**
     *房源盘管-分享打印
     */
    const val FyProShared  = "fy-pro-shared"

    /**
     *房源盘管-转租/售
     */
    const val FyProTransterWHapply  = "fy-pro-transterWHapply"

    /**
     *房源盘管-拨打网络电话
     */
    const val FyProCalltel  = "fy-pro-calltel"

    /**
     *房源盘管-删除房源
     */
    const val FyProDel  = "fy-pro-del"

    /**
     *房源盘管-删除房源电话
     */
    const val FyProDelphone  = "fy-pro-delphone"

    /**
     *房源盘管-回收日志
     */
    const val FyProQueryLog  = "fy-pro-query-log"

    /**
     *房源盘管-角色变更
     */
    const val FyProRolechange  = "fy-pro-rolechange"

    /**
     *房源盘管-查看钥匙编号
     */
    const val FyProQueryNum  = "fy-pro-query-num"

    /**
     *房源盘管-查看钥匙业主电话
     */
    const val FyProQueryTel  = "fy-pro-query-tel"

    /**
     *房源盘管-查看钥匙地址
     */
    const val FyProLookaddress  = "fy-pro-lookaddress"

    const val FyProDetail  = "fy-pro-detail"

    /**
     *房源盘管-角色经纪人
     */
    const val FyProRoleJP  = "fy-pro-role-jp"

    /**
     *房源盘管-角色维护人
     */
    const val FyProRoleWH  = "fy-pro-role-wh"

    /**
     *房源盘管-角色钥匙管理人
     */
    const val FyProRoleKP  = "fy-pro-role-kp"

    const val FyProRoleDJ  = "fy-pro-role-dj"
    const val FyProRoleFK  = "fy-pro-role-fk"
    const val FyProRoleWT  = "fy-pro-role-wt"
    const val FyProRoleYS  = "fy-pro-role-ys"

    /**
     *待审核-编辑
     */
    const val KyInqEdit = "ky-inq-edit"

    /**
     *待审核-标记无效
     */
    const val KyInqChangestatus = "ky-inq-changestatus"

    /**
     *待审核-指定自动分销
     */
    const val KyInqAddaboutbelt = "ky-inq-addaboutbelt"

    /**
     *待审核-批量修改附属人
     */
    const val KyInqBatchaccendant = "ky-inq-batchaccendant"

    /**
     *待审核-编辑附属人
     */
    const val KyInqChangeaccendant = "ky-inq-changeaccendant"

    /**
     *待审核-编辑排外
     */
    const val KyInqChangeabout = "ky-look-changeabout"

    /**
     *待审核-批量排外导入
     */
    const val KyInqBeltcheck = "ky-look-beltcheck"

    /**
     *待审核-商铺转新房 ky-inq-transfernewhouse
     */
    const val KyInqTransfernewhouse = "ky-inq-transfernewhouse"

    /**
     *待审核-信息强制跟进 ky-inq-forcedwritefollow
     */
    const val KyInqForcedwritefollow = "ky-inq-forcedwritefollow"

    /**
     *待审核-转介绍
     */
    const val KyReferral = "ky-inq-referral"

    const val FyMatDisc = "fy-mat-disc"

    /**
     *权限校验 没有权限时 弹出 toast
     */
    fun isFlagToast(permission: String): Boolean {
        // The one-argument form forwards to the two-argument isFlagToast with NoPermissionMessage.
        // That constant is declared further down, and this works because member order inside an
        // object does not matter for a const val.
        return isFlagToast(permission, NoPermissionMessage)
    }

    /**
     * The key-related codes below have no helper of their own; callers pass them to isFlag or one
     * of its wrappers.
     */
    const val FyExplorDel = "fy-explor-del"
    const val FyExplorAppeal = "fy-explor-appeal"
    const val FyKeyAdd = "fy-key-add"
    const val FyKeyEdit = "fy-key-edit"
    const val FyKeyGiveBack = "fy-key-giveback"
    const val FyKeyInvalid = "fy-key-invalid"
    const val FyKeyLoan = "fy-key-loan"
    const val FyKeyLose = "fy-key-lose"
    /**
     * FyKeyNoLookKeyNum and FyKeyNoLookkeynum differ only in the case of their names and hold
     * identical values, so both test the same entry.
     */
    const val FyKeyNoLookKeyNum = "fy-key-nolookkeynum"
    const val FyKeyNoLookkeynum = "fy-key-nolookkeynum"
    const val FyKeyRecycle = "fy-key-recycle"

    const val WDEditTel = "wd-edittel"

    /**
     * 没有权限时所展示信息
     */
    const val NoPermissionMessage = "无权限操作"

    /**
     *权限校验 没有权限时 弹出 弹框
     */
    fun isFlag(permission: String): Boolean {
        // Reads the cached permission JSON from the default SPUtils store on every call. A new
        // value written there is therefore seen by the next check, but each check also re-parses
        // the whole array.
        var key = SPUtils.getInstance().getString("cache_consts_login_emp_permission")
        // StringUtils.isEmpty is true for both null and "". With no cached value, the method
        // returns false for every code and never reaches the parser.
        if (!StringUtils.isEmpty(key)) {
            // Expects a JSON array of strings, for example ["fy-follow","fy-pro-edit"], and yields
            // an Array<String>.
            var arr = GsonUtils.parseJsonArrayWithGson(key, Array<String>::class.java)
            // Array.contains compares with equals, so matching is exact and case-sensitive, with
            // no prefix or hierarchy logic. With the example array, isFlag(FyFollow) is true but
            // isFlag(FyFollAddfollow) is false, even though "fy-foll-addfollow" starts similarly.
            // FyProTransterWHapply also matches only its mixed-case form.
            return arr.contains(permission)
        } else {
            return false
        }
    }


    /**
     *权限校验 没有权限时 弹出 toast Dialog
     */
    fun isFlagToast(permission: String, message: String): Boolean {
        // showTipDialog is called with the caller's message only on denial. A granted check
        // returns true silently, so callers still branch on the returned value.
        var result = isFlag(permission)
        if (!result) {
            showTipDialog(message)
        }
        return result
    }

    /**
     *权限校验  有权限 执行接下来操作
     */
    fun isFlagNext(permission: String, onPermission: () -> Unit): Boolean {
        // onPermission runs synchronously before the method returns, so whatever it changes is
        // already in place when the caller sees true. On denial nothing runs and no tip is shown.
        var result = isFlag(permission)
        if (result) {
            onPermission.invoke()
        }
        return result
    }
    /**
     * Exactly one of the two callbacks runs on each call, chosen by isFlag, and the returned value
     * tells the caller which one it was. This overload shows no tip; handling denial is left
     * entirely to onNoPermission.
     */
    fun isFlagNext(permission: String, onPermission: () -> Unit, onNoPermission: () -> Unit): Boolean {
        var result = isFlag(permission)
          if (result) {
              onPermission.invoke()
          } else {
              onNoPermission.invoke()
          }

        return result
    }

    /**
     *权限校验  没有权限 弹出 提示消息，有权限 执行接下来操作
     */
    fun isFlagNextToast(permission: String, onPermission: () -> Unit) {
        // The function is declared with no result type, so this return simply forwards the Unit of
        // the three-argument overload, passing NoPermissionMessage as the tip text.
        return isFlagNextToast(permission, PermissionConsts.NoPermissionMessage, onPermission)
    }

    /**
     *权限校验  没有权限 弹出 提示消息，有权限 执行接下来操作
     */
    fun isFlagNextToast(permission: String, message: String, onPermission: () -> Unit) {
        // isFlagNext runs onPermission when the code is granted, and only its false result
        // triggers the tip. So for any one call, either the callback runs or the tip appears,
        // never both.
        if (!isFlagNext(permission, onPermission)) {
            showTipDialog(message)
        }
    }


    /**
     * 另一种权限的获取
     * 加载房源后的处理
     */
    fun isContainsToast(permission: String): Boolean{
        // Does not read the SPUtils cache at all. It relies on msgState and permissionList held by
        // GetPropertyListPresenter, which must already be populated before this is called.
        val msgState= GetPropertyListPresenter.msgState
        // When msgState equals -1, the check returns true without consulting permissionList and
        // without any tip. Any other value, for example 0, falls through to the list lookup below.
        if (msgState==-1){
            //加载房源详情
            return true
        }else{
            var result=GetPropertyListPresenter.permissionList.contains(permission)
            // Denial here always uses the default NoPermissionMessage, because this overload
            // offers no custom message.
            if (!result) {
                showTipDialog(PermissionConsts.NoPermissionMessage)
            }
            return  result
        }
    }

    /**
     * Unlike the one-argument overload, this ignores msgState and always checks permissionList.
     * onPermission is only ever invoked with true, and on denial it is not invoked at all, so a
     * refusal surfaces only through showTipDialog. The function returns nothing.
     */
    fun isContainsToast(permission: String,onPermission:(Boolean)-> Unit ){
        var result=GetPropertyListPresenter.permissionList.contains(permission)
        if (result){
            onPermission.invoke(true)
        }else{
            showTipDialog(PermissionConsts.NoPermissionMessage)
        }
    }
}
