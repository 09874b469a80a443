/*
 * Gson response model for a property exploration order's details, nested as wrapper, order data,
 * log records, and a status block that splits the order's media into image, VR and video groups.
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor that
 * Gson can use, and keys missing from the JSON keep those defaults. Each nested type implements
 * Serializable, so the whole tree can go through Java serialization. Image groups are converted
 * into FangKangBean and FangKanImageBean objects through two helper methods, one per level.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Top-level envelope that binds the JSON keys Code, Data and Msg; an absent Data leaves an empty
 * Data with all of its own defaults.
 */
data class PropertyExplorationOrderDetails(
 @SerializedName("Code") val code: Int = 0,
 @SerializedName("Data") val `data`: Data = Data(),
 @SerializedName("Msg") val msg: String = ""
) : Serializable{
 /**
  * Order fields, plus the log list and the media status block. imageLists and statusesLists are
  * typed List<Any>, so Gson fills them with its generic maps and lists rather than typed objects,
  * and each element must be serializable at runtime for Java serialization of this class to
  * succeed.
  */
 data class Data(
  @SerializedName("BuildingCode") val buildingCode: Int = 0,
  @SerializedName("BuildingName") val buildingName: String = "",
  @SerializedName("CancelOne") val cancelOne: Int = 0,
  @SerializedName("CountF") val countF: Int = 0,
  @SerializedName("CountT") val countT: Int = 0,
  @SerializedName("CountW") val countW: Int = 0,
  @SerializedName("CountY") val countY: Int = 0,
  @SerializedName("CreateDate") val createDate: String = "",
  @SerializedName("Creator") val creator: Int = 0,
  @SerializedName("CreatorDepartName") val creatorDepartName: String = "",
  @SerializedName("CreatorDepartCode") val creatorDepartCode: Int = 0,
  @SerializedName("CreatorMobile") val creatorMobile: String = "",
  @SerializedName("CreatorName") val creatorName: String = "",
  @SerializedName("ExplorationOrderCode") val explorationOrderCode: Int = 0,
  @SerializedName("imageLists") val imageLists: List<Any> = arrayListOf(),
  @SerializedName("ImageType") val imageType: Int = 0,
  @SerializedName("IsDel") val isDel: Int = 0,
  @SerializedName("MJ") val mJ: String = "",
  @SerializedName("MJUnit") val mJUnit: String = "",
  @SerializedName("OrderStatus") val orderStatus: Int = 0,
  @SerializedName("WhetherToUpload") val whetherToUpload: Int = 0,
  @SerializedName("OrderStatusName") val orderStatusName: String = "",
  @SerializedName("OrderTypeName") val orderTypeName: String = "",
  @SerializedName("PhotoGrapherDepartName") val photoGrapherDepartName: String = "",
  @SerializedName("PhotoGrapherEmpCode") val photoGrapherEmpCode: Int = 0,
  @SerializedName("PhotoGrapherMobile") val photoGrapherMobile: String = "",
  @SerializedName("PhotoGrapherName") val photoGrapherName: String = "",
  @SerializedName("PlatForm") val platForm: Int = 0,
  @SerializedName("PropertyCode") val propertyCode: Int = 0,
  @SerializedName("PropertyNo") val propertyNo: String = "",
  @SerializedName("Purpose") val purpose: Int = 0,
  @SerializedName("PurposeName") val purposeName: String = "",
  @SerializedName("recordList") val recordList: List<Record> = arrayListOf(),
  @SerializedName("Remark") val remark: String = "",
  @SerializedName("ShootDate") val shootDate: String = "",
  @SerializedName("ShootEndDate") val shootEndDate: String = "",
  @SerializedName("ShootStartDate") val shootStartDate: String = "",
  @SerializedName("statuses") val statuses: Statuses = Statuses(),
  @SerializedName("statusesLists") val statusesLists: List<Any> = arrayListOf(),
  @SerializedName("Trade") val trade: Int = 0,
  @SerializedName("TradeName") val tradeName: String = "",
  @SerializedName("UploadDate") val uploadDate: String = "",
  @SerializedName("VRType") val vRType: Int = 0,
  @SerializedName("VideoType") val videoType: Int = 0
 ) : Serializable {
  // One entry of recordList, carrying the log sub-type, who created it, and its text.
  data class Record(
   @SerializedName("LogSubType") val logSubType: Int = 0,
   @SerializedName("LogTypeSubName") val logTypeSubName: String = "",
   @SerializedName("CreatorName") val creatorName: String = "",
   @SerializedName("CreatorDepartName") val creatorDepartName: String = "",
   @SerializedName("CreateDate") val createDate: String = "",
   @SerializedName("LogContent") val logContent: String = ""
  ) : Serializable

  // Groups the three media kinds; all three hold lists of the same ImageStatus.ImageLists type, so
  // one conversion path serves images, VR and video alike.
  data class Statuses(
   @SerializedName("ImageStatus") val imageStatus: ImageStatus = ImageStatus(),
   @SerializedName("VRStatus") val vRStatus: VRStatus = VRStatus(),
   @SerializedName("VideoStatus") val videoStatus: VideoStatus = VideoStatus()
  ) : Serializable {
   /**
    * Image status for the order, with its category groups under the JSON key imageLists.
    */
   data class ImageStatus(
    @SerializedName("DepartName") val departName: String = "",
    @SerializedName("ExplorationCode") val explorationCode: Int = 0,
    @SerializedName("ExplorationType") val explorationType: Int = 0,
    @SerializedName("imageLists") val imageLists: List<ImageLists> = arrayListOf(),
    @SerializedName("Name") val name: String = "",
    @SerializedName("Status") val status: Int = 0,
    @SerializedName("StatusName") val statusName: String = "",
    @SerializedName("Remark") val remark: String = ""
   ) : Serializable {
    /**
     * One category group holding the photos in ClassifyList, with its Number, Minimum, Sort and
     * SubType values.
     */
    data class ImageLists(
     @SerializedName("ClassifyList") val classifyList: List<Classify> = arrayListOf(),
     @SerializedName("IsTitle") val isTitle: Int = 0,
     @SerializedName("Minimum") val minimum: Int = 0,
     @SerializedName("Number") val number: Int = 0,
     @SerializedName("Sort") val sort: Int = 0,
     @SerializedName("SubType") val subType: Int = 0,
     @SerializedName("SubTypeName") val subTypeName: String = ""
    ) : Serializable {
     /**
      * The result is built only from the argument, never from the instance it is called on. For
      * example, a group whose classifyList has two entries yields a FangKangBean holding two
      * FangKanImageBean objects in the same order, and an empty classifyList yields an empty list.
      */
     fun changToFangKangBean(imageLists: ImageLists):FangKangBean {
      // A new list, so the returned bean does not share the list that Gson created.
      var classifyList: MutableList<FangKanImageBean> = arrayListOf()
      imageLists.classifyList.forEach {
       // Each photo is converted by passing itself to its own conversion method.
       classifyList.add(it.chageToFangKanImageBean(it))
      }
      // Arguments are positional: subType, subTypeName, isTitle, number, minimum, classifyList.
      // Several of them are Ints, so reordering FangKangBean's constructor would still compile but
      // would place values in the wrong fields.
      return FangKangBean(imageLists.subType,imageLists.subTypeName,imageLists.isTitle,imageLists.number,imageLists.minimum,classifyList)
     }

     /**
      * One photo with its review fields. bigImageUrl, checkStatusName, departCode and videoSign
      * are not copied by the conversion below.
      */
     data class Classify(
      @SerializedName("BigImageUrl") val bigImageUrl: String = "",
      @SerializedName("CheckDate") val checkDate: String = "",
      @SerializedName("CheckDepartCode") val checkDepartCode: Int = 0,
      @SerializedName("CheckEmpCode") val checkEmpCode: Int = 0,
      @SerializedName("CheckRemark") val checkRemark: String = "",
      @SerializedName("CheckStatus") val checkStatus: Int = 0,
      @SerializedName("CheckStatusName") val checkStatusName: String = "",
      @SerializedName("CreateDate") val createDate: String = "",
      @SerializedName("Creator") val creator: Int = 0,
      @SerializedName("DepartCode") val departCode: Int = 0,
      @SerializedName("ExplorationCode") val explorationCode: Int = 0,
      @SerializedName("ExplorationImageCode") val explorationImageCode: Int = 0,
      @SerializedName("ImageName") val imageName: String = "",
      @SerializedName("ImageUrl") val imageUrl: String = "",
      @SerializedName("IsTitle") val isTitle: Int = 0,
      @SerializedName("LargeImageUrl") val largeImageUrl: String = "",
      @SerializedName("PhotoAddress") val photoAddress: String = "",
      @SerializedName("PhotoDate") val photoDate: String = "",
      @SerializedName("PhotoDevice") val photoDevice: String = "",
      @SerializedName("Photographer") val photographer: String = "",
      @SerializedName("SubType") val subType: Int = 0,
      @SerializedName("Type") val type: Int = 0,
      @SerializedName("VideoSign") val videoSign: String = ""
     ) : Serializable {
        // Also reads only the argument. The two leading booleans are always false, the slot after
        // imageName is always an empty string, and the slot before isTitle is always 0. Everything
        // else is copied positionally, so same-typed Int and String neighbours can be swapped
        // without any compile error.
        fun chageToFangKanImageBean(classify: Classify): FangKanImageBean {
        return FangKanImageBean(false,false,classify.checkDate,classify.checkDepartCode,classify.checkEmpCode,classify.checkRemark
        ,classify.checkStatus,classify.createDate,classify.creator,classify.explorationCode,classify.explorationImageCode,
        classify.imageName,"",classify.imageUrl,classify.largeImageUrl,0,classify.isTitle,classify.subType,
        classify.type,classify.photoDate,classify.photoAddress,classify.photographer,classify.photoDevice)
       }

     }
    }
   }

   /**
    * VR counterpart of ImageStatus. It adds OrderStatus and lacks Remark, and its groups convert
    * with the same changToFangKangBean.
    */
   data class VRStatus(
    @SerializedName("ExplorationCode") val explorationCode: Int = 0,
    @SerializedName("ExplorationType") val explorationType: Int = 0,
    @SerializedName("imageLists") val imageLists: List<ImageStatus.ImageLists> = arrayListOf(),
    @SerializedName("Status") val status: Int = 0,
    @SerializedName("DepartName") val departName: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("StatusName") val statusName: String = "",
    @SerializedName("OrderStatus") val orderStatus: Int = 0
   ) : Serializable

   /**
    * Video counterpart with the same shape as ImageStatus; its groups also reuse
    * ImageStatus.ImageLists and its conversion.
    */
   data class VideoStatus(
    @SerializedName("ExplorationCode") val explorationCode: Int = 0,
    @SerializedName("ExplorationType") val explorationType: Int = 0,
    @SerializedName("imageLists") val imageLists: List<ImageStatus.ImageLists> = arrayListOf(),
    @SerializedName("Status") val status: Int = 0,
    @SerializedName("StatusName") val statusName: String = "",
    @SerializedName("DepartName") val departName: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("Remark") val remark: String = ""
   ) : Serializable
  }
 }
}
