/*
 * Holds the decoded reply of an employee query as plain values: an envelope with a list of
 * employee records, a numeric code and a message. There are no methods. Gson fills the objects
 * reflectively, matching JSON keys exactly and case-sensitively to each @SerializedName, and it
 * skips reply keys that have no matching field. Every constructor parameter has a default, so
 * Kotlin also emits a no-arg constructor. Gson can build the object through it, which means a key
 * missing from the reply keeps its default. Data-class equals, copy and toString cover every
 * declared field.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the reply. Nothing here checks code, so callers decide success from code and msg
 * themselves. For example, the reply {"Code":1,"Msg":"x"} with no Data key decodes to an empty
 * data list, code 1 and msg "x". Gson writes fields directly, so a key sent as an explicit JSON
 * null, such as "Data":null, stores null in a property Kotlin declares non-null. That value only
 * fails later, when it is used, for example by reading data.size. A key that is simply absent
 * keeps its default.
 */
data class GetEmployeeQueryListResultBean(
    @SerializedName("Data")
    val `data`: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * One employee record, copied field for field from the reply without conversion or validation.
     * Each numeric status comes next to its *Name text, but the two are decoded separately and
     * never cross-checked. Dates stay as raw strings. The Int fields accept whole numbers,
     * including quoted ones like "5". A fractional value such as 1.5 makes the whole parse throw
     * JsonSyntaxException. FundNoBase and Integral are Double, so they take fractions. PageModel
     * and QueryFieid, typed Any, receive Gson's generic tree: a JSON object becomes a
     * LinkedTreeMap, an array an ArrayList, and a number a Double. If the key is absent they stay
     * a bare Any(). SystemTag defaults to "0", while the other strings default to "". The
     * generated toString includes Pwd, NewPwd, ConfirmPwd, IDCard and BankNo, so logging a record
     * prints those values.
     */
    data class Data(
        @SerializedName("AccountStatus")
        val accountStatus: Int = 0,
        @SerializedName("AccountStatusName")
        val accountStatusName: String = "",
        @SerializedName("Address")
        val address: String = "",
        @SerializedName("ApplyEmpCode")
        val applyEmpCode: Int = 0,
        @SerializedName("AwayDate")
        val awayDate: String = "",
        @SerializedName("AwayStatus")
        val awayStatus: Int = 0,
        @SerializedName("AwayStatusName")
        val awayStatusName: String = "",
        @SerializedName("BankNo")
        val bankNo: String = "",
        @SerializedName("BirthDate")
        val birthDate: String = "",
        @SerializedName("BranchBank")
        val branchBank: String = "",
        @SerializedName("BusinessType")
        val businessType: Int = 0,
        @SerializedName("BusinessTypeName")
        val businessTypeName: String = "",
        @SerializedName("CityID")
        val cityID: Int = 0,
        @SerializedName("CommercialSignedDate")
        val commercialSignedDate: String = "",
        @SerializedName("CommercialStatus")
        val commercialStatus: Int = 0,
        @SerializedName("CommercialStatusName")
        val commercialStatusName: String = "",
        @SerializedName("ConfirmPwd")
        val confirmPwd: String = "",
        @SerializedName("ContractExpireDate")
        val contractExpireDate: String = "",
        @SerializedName("ContractSigningDate")
        val contractSigningDate: String = "",
        @SerializedName("ContractStatus")
        val contractStatus: Int = 0,
        @SerializedName("ContractStatusName")
        val contractStatusName: String = "",
        @SerializedName("CooperaWay")
        val cooperaWay: Int = 0,
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("Creator")
        val creator: Int = 0,
        @SerializedName("DepartCode")
        val departCode: Int = 0,
        @SerializedName("DepartName")
        val departName: String = "",
        @SerializedName("DepartNo")
        val departNo: String = "",
        @SerializedName("DepartType")
        val departType: Int = 0,
        @SerializedName("DepositBank")
        val depositBank: String = "",
        @SerializedName("EditDate")
        val editDate: String = "",
        @SerializedName("Editor")
        val editor: Int = 0,
        @SerializedName("Education")
        val education: Int = 0,
        @SerializedName("EducationName")
        val educationName: String = "",
        @SerializedName("EmergencyContact")
        val emergencyContact: String = "",
        @SerializedName("EmergencyTel")
        val emergencyTel: String = "",
        @SerializedName("Value")
        val value: Int = 0,
        @SerializedName("EmpNo")
        val empNo: Int = 0,
        @SerializedName("EncryptEmpNo")
        val encryptEmpNo: String = "",
        @SerializedName("EncryptType")
        val encryptType: Int = 0,
        @SerializedName("EnterpriseExtension")
        val enterpriseExtension: String = "",
        @SerializedName("EntryDate")
        val entryDate: String = "",
        @SerializedName("EpigynyDate")
        val epigynyDate: String = "",
        @SerializedName("Experience")
        val experience: Int = 0,
        @SerializedName("ExperienceName")
        val experienceName: String = "",
        @SerializedName("FatherPositionRank")
        val fatherPositionRank: String = "",
        @SerializedName("FundNo")
        val fundNo: String = "",
        @SerializedName("FundNoBase")
        val fundNoBase: Double = 0.0,
        @SerializedName("FundNoSignedDate")
        val fundNoSignedDate: String = "",
        @SerializedName("FundNoStatus")
        val fundNoStatus: Int = 0,
        @SerializedName("FundNoStatusName")
        val fundNoStatusName: String = "",
        @SerializedName("Grade")
        val grade: Int = 0,
        @SerializedName("GradeName")
        val gradeName: String = "",
        @SerializedName("Graduate")
        val graduate: String = "",
        @SerializedName("GraduationDate")
        val graduationDate: String = "",
        @SerializedName("HeadImg")
        val headImg: String = "",
        @SerializedName("ID")
        val iD: String = "",
        @SerializedName("IDCard")
        val iDCard: String = "",
        @SerializedName("Integral")
        val integral: Double = 0.0,
        @SerializedName("IsCertification")
        val isCertification: Int = 0,
        @SerializedName("IsCertificationName")
        val isCertificationName: String = "",
        @SerializedName("IsDel")
        val isDel: Int = 0,
        @SerializedName("IsLogic")
        val isLogic: Int = 0,
        @SerializedName("IsSubordinate")
        val isSubordinate: Int = 0,
        @SerializedName("JoinDate")
        val joinDate: String = "",
        @SerializedName("Keyword")
        val keyword: String = "",
        @SerializedName("Mail")
        val mail: String = "",
        @SerializedName("MarketQR")
        val marketQR: Int = 0,
        @SerializedName("MarketQRImg")
        val marketQRImg: String = "",
        @SerializedName("MarriageStatus")
        val marriageStatus: Int = 0,
        @SerializedName("MarriageStatusName")
        val marriageStatusName: String = "",
        @SerializedName("Mobile")
        val mobile: String = "",
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("NamePy")
        val namePy: String = "",
        @SerializedName("NewPwd")
        val newPwd: String = "",
        @SerializedName("PageModel")
        val pageModel: Any = Any(),
        @SerializedName("PlatForm")
        val platForm: Int = 0,
        @SerializedName("PoliticsStatus")
        val politicsStatus: Int = 0,
        @SerializedName("PoliticsStatusName")
        val politicsStatusName: String = "",
        @SerializedName("PositionCode")
        val positionCode: Int = 0,
        @SerializedName("PositionName")
        val positionName: String = "",
        @SerializedName("PositionRank")
        val positionRank: Int = 0,
        @SerializedName("PrivilegeType")
        val privilegeType: Int = 0,
        @SerializedName("Profession")
        val profession: String = "",
        @SerializedName("PromoCode")
        val promoCode: Int = 0,
        @SerializedName("Pwd")
        val pwd: String = "",
        @SerializedName("QueryFieid")
        val queryFieid: Any = Any(),
        @SerializedName("QuickEntry")
        val quickEntry: Int = 0,
        @SerializedName("RecommendEmpCode")
        val recommendEmpCode: Int = 0,
        @SerializedName("RecommendEmpCodeName")
        val recommendEmpCodeName: String = "",
        @SerializedName("RecruitSource")
        val recruitSource: Int = 0,
        @SerializedName("RecruitSourceName")
        val recruitSourceName: String = "",
        @SerializedName("RecruitType")
        val recruitType: Int = 0,
        @SerializedName("RecruitTypeName")
        val recruitTypeName: String = "",
        @SerializedName("Remark")
        val remark: String = "",
        @SerializedName("SelDepartCode")
        val selDepartCode: String = "",
        @SerializedName("SelPositionCode")
        val selPositionCode: String = "",
        @SerializedName("SelectedSystemTag")
        val selectedSystemTag: Int = 0,
        @SerializedName("Sex")
        val sex: Int = 0,
        @SerializedName("SexName")
        val sexName: String = "",
        @SerializedName("SocialNo")
        val socialNo: String = "",
        @SerializedName("SocialPaymentMethod")
        val socialPaymentMethod: Int = 0,
        @SerializedName("SocialPaymentMethodName")
        val socialPaymentMethodName: String = "",
        @SerializedName("SocialSignedDate")
        val socialSignedDate: String = "",
        @SerializedName("SocialStatus")
        val socialStatus: Int = 0,
        @SerializedName("SocialStatusName")
        val socialStatusName: String = "",
        @SerializedName("Status")
        val status: Int = 0,
        @SerializedName("StatusName")
        val statusName: String = "",
        @SerializedName("Surety")
        val surety: String = "",
        @SerializedName("SuretyIDCard")
        val suretyIDCard: String = "",
        @SerializedName("SuretyTel")
        val suretyTel: String = "",
        @SerializedName("SystemTag")
        val systemTag: String = "0",
        @SerializedName("TurnDate")
        val turnDate: String = "",
        @SerializedName("UserExtension")
        val userExtension: Int = 0,
        @SerializedName("WechatImg")
        val wechatImg: String = ""
    )
}
