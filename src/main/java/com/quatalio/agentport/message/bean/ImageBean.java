/*
 * Holds one photo entry for the survey photo list: server fields, an optional local file path,
 * upload state, camera details and review details. Two getters never return null: getImgListBean
 * falls back to a new empty ImgListBean and getIsFengMian to "0", which lets SurveyPhotoAdapter
 * chain calls on them without checks.
 */
package com.quatalio.agentport.message.bean;

public class ImageBean {
    private String ImageNo;
    private String ImageUrl;
    private String ImageName;
    private String IsAddShuiYin;
    /**
     * Defaults to "0"; setIsFengMian may still store null, which the getter maps back to "0".
     */
    private String IsFengMian = "0";
    /**
     * Public, so code reading the field directly bypasses the fallback in getImgListBean and can
     * see null.
     */
    public SurveyImageModel.ImgListBean imgListBean;
    /**
     * Local file path; SurveyPhotoAdapter treats an empty or null value as a remote image and
     * loads the ImgListBean URL instead.
     */
    private String path;
    private CameraInfo cameraInfo;
    private String ImageCode;
    /**
     * Upload state, 0 until set; SurveyPhotoAdapter shows its failure icon only for 3.
     */
    private int upload;
    private String progressText;
    private CheckInfoBean checkInfo;
    private String ImageNewTypeInt;


    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public CheckInfoBean getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(CheckInfoBean checkInfo) {
        this.checkInfo = checkInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public String getImageCode() {
        return ImageCode;
    }

    public void setImageCode(String imageCode) {
        ImageCode = imageCode;
    }

    /**
     * When unset, returns a new empty instance on each call without storing it, so changes made to
     * the returned object are lost and two calls give different objects.
     */
    public SurveyImageModel.ImgListBean getImgListBean() {
        if (imgListBean == null) {
            return new SurveyImageModel.ImgListBean();
        }
        return imgListBean;
    }

    public void setImgListBean(SurveyImageModel.ImgListBean imgListBean) {
        this.imgListBean = imgListBean;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImageNo() {
        return ImageNo;
    }

    public void setImageNo(String imageNo) {
        ImageNo = imageNo;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getIsAddShuiYin() {
        return IsAddShuiYin;
    }

    public void setIsAddShuiYin(String isAddShuiYin) {
        IsAddShuiYin = isAddShuiYin;
    }

    public String getIsFengMian() {
        if (IsFengMian == null) {
            return "0";
        }
        return IsFengMian;
    }

    public void setIsFengMian(String isFengMian) {
        IsFengMian = isFengMian;
    }

    public String getImageNewTypeInt() {
        return ImageNewTypeInt;
    }

    public void setImageNewTypeInt(String imageNewTypeInt) {
        ImageNewTypeInt = imageNewTypeInt;
    }

    /**
     * Review details with non-null defaults, -1 for the employee code and empty strings for time
     * and memo, until a setter replaces them.
     */
    public static class CheckInfoBean {

        private int CheckEmpCode = -1;
        private String CheckTime = "";
        private String CheckMemo = "";

        public int getCheckEmpCode() {
            return CheckEmpCode;
        }

        public void setCheckEmpCode(int checkEmpCode) {
            CheckEmpCode = checkEmpCode;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String checkTime) {
            CheckTime = checkTime;
        }

        public String getCheckMemo() {
            return CheckMemo;
        }

        public void setCheckMemo(String checkMemo) {
            CheckMemo = checkMemo;
        }
    }

    /**
     * Photo metadata whose fields are public and also have accessors; all of them start null.
     */
    public static class CameraInfo {
        public String Photographer;
        public String PhotoDate;
        public String PhotoAddress;
        public String PhotoDevice;

        public String getPhotographer() {
            return Photographer;
        }

        public void setPhotographer(String photographer) {
            Photographer = photographer;
        }

        public String getPhotoDate() {
            return PhotoDate;
        }

        public void setPhotoDate(String photoDate) {
            PhotoDate = photoDate;
        }

        public String getPhotoAddress() {
            return PhotoAddress;
        }

        public void setPhotoAddress(String photoAddress) {
            PhotoAddress = photoAddress;
        }

        public String getPhotoDevice() {
            return PhotoDevice;
        }

        public void setPhotoDevice(String photoDevice) {
            PhotoDevice = photoDevice;
        }
    }
}
