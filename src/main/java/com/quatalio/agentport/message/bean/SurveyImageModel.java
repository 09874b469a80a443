/*
 * Models a server reply made of a status message, an int code, an untyped PM value and a list of
 * image groups. Each DataBean group holds its own int settings and a list of ImgListBean records,
 * and each record carries one CheckInfoBean and one CameraInfoBean. The capitalized field names
 * follow the keys shown in the sample comments. Apart from getImgList, which returns an empty list
 * in place of null, every method reads or writes a single field. The only other behaviour comes
 * from the defaults set on the image records and their nested beans.
 */
package com.quatalio.agentport.message.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level reply. Its fields have no defaults, so the message, PM and Data are null and the code
 * is 0 until set.
 */
public class SurveyImageModel {

    /**
     * Message : 请求成功
     * Code : 200
     * PM : null
     */

    private String Message;
    /**
     * The sample comment pairs a Code of 200 with a success message, but nothing here checks or
     * interprets the value.
     */
    private int Code;
    /**
     * Declared as Object, so it can hold null or any runtime type, and a caller has to check the
     * type before casting it.
     */
    private Object PM;
    /**
     * Unlike ImgList further down, this list has no null guard, so getData can return null.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public Object getPM() {
        return PM;
    }

    public void setPM(Object PM) {
        this.PM = PM;
    }

    /**
     * Returns the stored reference as is, null included. Callers that loop over it must check for
     * null themselves.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One image group: its type and name, the int settings listed in the sample comment, and the
     * images that belong to it.
     */
    public static class DataBean {
        /**
         * ImageType : 2
         * Sort : -100
         * ImgCount : 0
         * Require : 1
         * ImageNum : 1
         * IsTitle : 0
         * ImageMaxNum : 2
         */

        private int ImageType;
        /**
         * Not listed in the sample comment and has no default, so it stays null unless a setter
         * stores a value.
         */
        private String ImageTypeName;
        private int Sort;
        private int ImgCount;
        private int Require;
        private int ImageNum;
        private int IsTitle;
        private int ImageMaxNum;
        /**
         * May hold null when the group has no image list. Read it through getImgList to get a
         * non-null result.
         */
        private List<ImgListBean> ImgList;

        public int getImageType() {
            return ImageType;
        }

        public void setImageType(int imageType) {
            this.ImageType = imageType;
        }

        public String getImageTypeName() {
            return ImageTypeName;
        }

        public void setImageTypeName(String imageTypeName) {
            ImageTypeName = imageTypeName;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getImgCount() {
            return ImgCount;
        }

        public void setImgCount(int ImgCount) {
            this.ImgCount = ImgCount;
        }

        public int getRequire() {
            return Require;
        }

        public void setRequire(int Require) {
            this.Require = Require;
        }

        public int getImageNum() {
            return ImageNum;
        }

        public void setImageNum(int ImageNum) {
            this.ImageNum = ImageNum;
        }

        public int getIsTitle() {
            return IsTitle;
        }

        public void setIsTitle(int IsTitle) {
            this.IsTitle = IsTitle;
        }

        public int getImageMaxNum() {
            return ImageMaxNum;
        }

        public void setImageMaxNum(int ImageMaxNum) {
            this.ImageMaxNum = ImageMaxNum;
        }

        /**
         * A null field yields a new empty ArrayList that is never stored back. Anything added to
         * that returned list is lost, and the next call returns another empty list. For example,
         * getImgList().add(x) on a null field leaves the field null. To keep entries on such a
         * group, build the list and pass it to setImgList.
         */
        public List<ImgListBean> getImgList() {
            return ImgList == null ?new ArrayList<>():ImgList;
        }

        public void setImgList(List<ImgListBean> ImgList) {
            this.ImgList = ImgList;
        }
    }

    /**
     * One image record. The int fields default to -1, most strings to "", and both nested beans
     * are created up front, so a new record reads as unset without returning null from those
     * getters.
     */
    public static class ImgListBean {
        /**
         * ImageCode : 108175
         * PropertyCode : 11511936
         * EmpCode : 6001
         * ImageTypeInt : 1
         * ImageNewTypeInt : 20120
         * ImageNewTypeName : 工牌
         * ExplorationCode : -1
         * IsCompliance : 1
         * IsComplianceName : 合规
         * CheckInfo : {"CheckEmpCode":-1,"CheckTime":"","CheckMemo":""}
         * IsAddShuiYin : 1
         * IsFengMian : 0
         */

        private int ImageCode = -1;
        /**
         * Like the other strings initialized to "", this starts empty rather than null. Only an
         * explicit null passed to a setter makes its getter return null.
         */
        private String ImageID = "";
        private int PropertyCode = -1;
        private int EmpCode = -1;
        private String ImageNo = "";
        private String ImageName = "";
        private int ImageTypeInt = -1;
        private String ImageUrl = "";
        /**
         * The one String field with no initializer, so it is null on a new record, unlike its
         * neighbours.
         */
        private String IsVR;
        /**
         * No initializer either, so it defaults to 0 rather than the -1 used by the other int
         * codes.
         */
        private int ImageNewTypeInt;
        private String ImageNewTypeName = "";
        private String UploadImgIp = "";
        private int ExplorationCode = -1;
        private String CommonID = "";
        private int IsCompliance = -1;
        private String IsComplianceName = "";
        /**
         * Created with the record, so getCheckInfo returns a usable bean even when no check data
         * was set.
         */
        private CheckInfoBean CheckInfo = new CheckInfoBean();
        /**
         * Also created up front, so code can call getCameraInfo().getPhotoDate() on a new record
         * without a null check.
         */
        private CameraInfoBean CameraInfo = new CameraInfoBean();
        private int IsAddShuiYin = -1;
        /**
         * Stored as a String with the default "0", while the neighbouring flags are ints
         * defaulting to -1. Compare it as text.
         */
        private String IsFengMian = "0";
        // 0 :未上传  ，1，已上传
        private int IsUpload = -1;

        public String getIsVR() {
            return IsVR;
        }

        public void setIsVR(String IsVR) {
            this.IsVR = IsVR;
        }

        public int getImageCode() {
            return ImageCode;
        }

        public void setImageCode(int ImageCode) {
            this.ImageCode = ImageCode;
        }

        public String getImageID() {
            return ImageID;
        }

        public void setImageID(String ImageID) {
            this.ImageID = ImageID;
        }

        public int getPropertyCode() {
            return PropertyCode;
        }

        public void setPropertyCode(int PropertyCode) {
            this.PropertyCode = PropertyCode;
        }

        public int getEmpCode() {
            return EmpCode;
        }

        public void setEmpCode(int EmpCode) {
            this.EmpCode = EmpCode;
        }

        public String getImageNo() {
            return ImageNo;
        }

        public void setImageNo(String ImageNo) {
            this.ImageNo = ImageNo;
        }

        public String getImageName() {
            return ImageName;
        }

        public void setImageName(String ImageName) {
            this.ImageName = ImageName;
        }

        public int getImageTypeInt() {
            return ImageTypeInt;
        }

        public void setImageTypeInt(int ImageTypeInt) {
            this.ImageTypeInt = ImageTypeInt;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getImageNewTypeName() {
            return ImageNewTypeName;
        }

        public void setImageNewTypeName(String ImageNewTypeName) {
            this.ImageNewTypeName = ImageNewTypeName;
        }

        public String getUploadImgIp() {
            return UploadImgIp;
        }

        public void setUploadImgIp(String UploadImgIp) {
            this.UploadImgIp = UploadImgIp;
        }

        public int getExplorationCode() {
            return ExplorationCode;
        }

        public void setExplorationCode(int ExplorationCode) {
            this.ExplorationCode = ExplorationCode;
        }

        public String getCommonID() {
            return CommonID;
        }

        public void setCommonID(String CommonID) {
            this.CommonID = CommonID;
        }

        public int getIsCompliance() {
            return IsCompliance;
        }

        public void setIsCompliance(int IsCompliance) {
            this.IsCompliance = IsCompliance;
        }

        public String getIsComplianceName() {
            return IsComplianceName;
        }

        public void setIsComplianceName(String IsComplianceName) {
            this.IsComplianceName = IsComplianceName;
        }

        public CheckInfoBean getCheckInfo() {
            return CheckInfo;
        }

        /**
         * The setter accepts null. After that, getCheckInfo returns null and the up-front default
         * no longer applies.
         */
        public void setCheckInfo(CheckInfoBean CheckInfo) {
            this.CheckInfo = CheckInfo;
        }

        public CameraInfoBean getCameraInfo() {
            return CameraInfo;
        }

        /**
         * As with setCheckInfo, passing null here makes getCameraInfo return null.
         */
        public void setCameraInfo(CameraInfoBean CameraInfo) {
            this.CameraInfo = CameraInfo;
        }

        public int getIsAddShuiYin() {
            return IsAddShuiYin;
        }

        public void setIsAddShuiYin(int IsAddShuiYin) {
            this.IsAddShuiYin = IsAddShuiYin;
        }

        public String getIsFengMian() {
            return IsFengMian;
        }

        public void setIsFengMian(String IsFengMian) {
            this.IsFengMian = IsFengMian;
        }

        public int getImageNewTypeInt() {
            return ImageNewTypeInt;
        }

        public void setImageNewTypeInt(int imageNewTypeInt) {
            ImageNewTypeInt = imageNewTypeInt;
        }

        public int getIsUpload() {
            return IsUpload;
        }

        public void setIsUpload(int isUpload) {
            this.IsUpload = isUpload;
        }

        /**
         * The defaults match the sample above: -1 for the employee code and empty strings for the
         * time and memo.
         */
        public static class CheckInfoBean {
            /**
             * CheckEmpCode : -1
             * CheckTime :
             * CheckMemo :
             */

            private int CheckEmpCode = -1;
            /**
             * Kept as plain text. No date parsing or format check happens here.
             */
            private String CheckTime = "";
            private String CheckMemo = "";

            public int getCheckEmpCode() {
                return CheckEmpCode;
            }

            public void setCheckEmpCode(int CheckEmpCode) {
                this.CheckEmpCode = CheckEmpCode;
            }

            public String getCheckTime() {
                return CheckTime;
            }

            public void setCheckTime(String CheckTime) {
                this.CheckTime = CheckTime;
            }

            public String getCheckMemo() {
                return CheckMemo;
            }

            public void setCheckMemo(String CheckMemo) {
                this.CheckMemo = CheckMemo;
            }
        }

        /**
         * All four fields start as "" and are stored exactly as given. PhotoDate is free text, not
         * a parsed date.
         */
        public static class CameraInfoBean {

            private String Photographer = "";
            private String PhotoDate = "";
            private String PhotoAddress = "";
            private String PhotoDevice = "";

            public String getPhotographer() {
                return Photographer;
            }

            public void setPhotographer(String Photographer) {
                this.Photographer = Photographer;
            }

            public String getPhotoDate() {
                return PhotoDate;
            }

            public void setPhotoDate(String PhotoDate) {
                this.PhotoDate = PhotoDate;
            }

            public String getPhotoAddress() {
                return PhotoAddress;
            }

            public void setPhotoAddress(String PhotoAddress) {
                this.PhotoAddress = PhotoAddress;
            }

            public String getPhotoDevice() {
                return PhotoDevice;
            }

            public void setPhotoDevice(String PhotoDevice) {
                this.PhotoDevice = PhotoDevice;
            }
        }

    }
}
