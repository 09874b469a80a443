package com.quatalio.agentport.network.sproperty.requestbean

import java.io.Serializable

/**
 * 在盘房源
 */
class ActivePropertyRequestBean(

        //入口类型
        var ActiveEntranceType : Int = 0,

        //是否自定义房号
        var IsCustomHouseNum : Int = 0,

        //房源Code
        var DataPropertyCode : Int = 0,

        //房源code
        var PropertyCode : Int = 0,

        //业务类型
        var Trade : Int = 0,

        //物业类型
        var Purpose : Int = 0,

        //区Code
        var AreaID : Int = 0,

        //区名称
        var AreaName : String = "",

        //商圈Code
        var ShangQuanID : Int = 0,

        //商圈名称
        var ShangQuanName : String = "",

        //楼盘Code
        var BuildingCode : Int = 0,

        //楼盘名
        var BuildingName : String = "",

        //栋
        var RidgepoleCode : Int = 0,

        //栋名称
        var RidgepoleName : String = "",

        //单元
        var UnitCode : Int = 0,

        //单元号
        var RidgepoleUnitName : String = "",

        //房号
        var HouseNumCode : Int = 0,

        //房号
        var HouseNum : String = "",

        //所在楼层
        var Floor : Int = 0,

        //租售价格
        var Price : Double = 0.0,

        //建面
        var MJ : Double = 0.0,

        //使用面积
        var UseMJ : Int = 0,

        //室
        var CountF : Int = 0,

        //厅
        var CountT : Int = 0,

        //卫
        var CountW : Int = 0,

        //阳台
        var CountY : Int = 0,

        //层高
        var FloorHeight : Int = 0,

        //门宽
        var DoorWidth : Int = 0,

        //进深
        var Depth : Int = 0,

        //层
        var FloorNum : Int = 0,

        //总层
        var SumFloor : Int = 0,

        //看房时间
        var LookHouse : Int = 0,

        //当前状况
        var CurrentSituation : Int = 0,

        //性质
        var PropertyType : Int = 0,

        //位置
        var Location : String = "",

        //租房方式
        var RentType : Int = 0,

        //朝向
        var Orientation : Int = 0,

        //装修
        var Decorate : Int = 0,

        //房源标题
        var Title : String = "",

        //委托人员Code
        var WHEmpCode : Int = 0,

        //委托人员姓名
        var WHEmpName : String = "",

        //委托部门Code
        var WHDepartCode : Int = 0,

        //委托部门名称
        var WHDepartName : String = "",

        //联系人信息
        var ContactWayListJson : String = "",

        //特殊特征
        var OfficeFeature : Int = 0,

        //审核人员Code
        var SetAuditEmpCode : Int = 0,

        //审核人员名称
        var SetAuditEmpName : String = "",

        //下一步ID
        var NextStepID : Int = 0,

        var Code : Int = 0,

        //是否保密
        var Private : Int = 0,

        //委托开始时间
        var ProStartApplyDate : String = "",

        //委托结束时间
        var ProEndApplyDate : String = "",

        //系统标签
        var SystemTag : String = "",

        //特色标签
        var FeatureLabel : Int = 0,

        //等级
        var Grade : Int = 2,

        //来源
        var HouseSource : Int = -1,

        //付款方式
        var PayWay : Int = 0,

        //费用
        var Expenses : Int = 0,

        //是否按揭
        var IsLoan : Int = 0,

        //按揭金额
        var LoanMoney : String = "",

        //租房类型
        var RentWay : Int = 0,

        //证件
        var Certificate : Int = 0,

        //证件时间
        var RegCertificateDate : String = "",

        //交易承担费用
        var BearFees : Int = 0,

        //过户费
        var TransferFee : String = "",

        //过户类型
        var TransLabel : Int = 0,

        //家具
        var Furniture : Int = 0,

        //家电
        var HomeAppliances : Int = 0,

        //起租时间
        var StartHireLong : Int = 0,

        //免租时间
        var FreeHireLong : Int = 0,

        //水费
        var WaterRate : String = "",

        //电费
        var ElectricCharge : String = "",

        //物业费
        var PropertyFee : String = "",

        //付款比例
        var PaymentRate : Int = 0,

        //跟进信息
        var WHFollowJson : String = ""

) : Serializable{

        // Copies the deal fields from dealRequest onto this bean and overwrites whatever they
        // held, even with empty or zero values. All other fields, such as price, location,
        // contacts and follow-up, keep their current values. Calling it again with the same
        // request changes nothing.
        fun updateDeal(dealRequest : AddHouseRequestBean){
                 PayWay = dealRequest.payWay
                 Expenses = dealRequest.expenses
                 IsLoan = dealRequest.isLoan
                 LoanMoney = dealRequest.loanMoney
                 // RentWay (rent type) is filled from dealRequest.rentType. This bean's separate
                 // RentType field (rent method) is not set here, so keep the two apart when
                 // editing the mapping.
                 RentWay = dealRequest.rentType

                 Certificate = dealRequest.certificate
                 RegCertificateDate = dealRequest.regCertificateDate
                 BearFees = dealRequest.bearFees
                 TransferFee = dealRequest.transferFee
                 TransLabel = dealRequest.transLabel
                 // CurrentSituation is declared among the property details, not the deal fields,
                 // but it is still taken from the deal request. Any value set earlier is replaced
                 // here.
                 CurrentSituation = dealRequest.currentSituation
        }
}
