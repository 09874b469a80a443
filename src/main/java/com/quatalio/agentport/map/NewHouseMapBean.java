/*
 * Holds a paged result of located points as a tree of plain beans. The top level carries a status
 * code, a success flag, an error string, four paging counters in PMBean and a list of DataBean
 * points. Each DataBean has coordinates, a count, an id, a name and a search type, plus a nested
 * NewHouseModelBean with price, area, sale and feature details and an AgentInfoBean. Several
 * getters turn a null field into an empty string or a new bean, so callers can chain calls such as
 * getNewHouseModel().getSale() without null checks. Some of these getters store the replacement
 * and some do not, as noted on each.
 */
package com.quatalio.agentport.map;

import java.util.List;

public class NewHouseMapBean {

    private int Code;
    private boolean Success;
    private String Errors;
    private PMBean PM;
    /**
     * May be null, because getData returns the field as it is, unlike the null-safe getters
     * further down.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public PMBean getPM() {
        return PM;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Four paging counters kept as independent ints; nothing here checks that PageIndex stays
     * below PageCount or that PageCount agrees with TotalCount and PageSize.
     */
    public static class PMBean {

        private int TotalCount;
        private int PageCount;
        private int PageIndex;
        private int PageSize;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }
    }

    /**
     * One point of the result list; Latitude and Longitude default to 0.0, and Count, Id and
     * SearchType default to 0 when never set.
     */
    public static class DataBean {

        private double Latitude;
        private double Longitude;
        private int Count;
        private int Id;
        private String Name;
        private int SearchType;
        private NewHouseModelBean NewHouseModel;
        private AgentInfoBean AgentInfo;

        /**
         * While the field is null, each call returns a new empty AgentInfoBean without storing it,
         * so values set on that returned object are lost and the next call gives yet another empty
         * bean; call setAgentInfo first if changes must be kept.
         */
        public AgentInfoBean getAgentInfo() {
            if (AgentInfo == null)
                return new AgentInfoBean();
            else
                return AgentInfo;
        }

        /**
         * Returns this so it can be chained, unlike most setters of DataBean, which return void.
         */
        public DataBean setAgentInfo(AgentInfoBean agentInfo) {
            AgentInfo = agentInfo;
            return this;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Maps a null name to an empty string without changing the field.
         */
        public String getName() {
            return Name == null ? "" : Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSearchType() {
            return SearchType;
        }

        public void setSearchType(int SearchType) {
            this.SearchType = SearchType;
        }

        /**
         * The first call that finds null creates and stores an empty NewHouseModelBean, so later
         * calls return that same instance and changes made to it persist.
         */
        public NewHouseModelBean getNewHouseModel() {
            if (NewHouseModel == null)
                setNewHouseModel(new NewHouseModelBean());
            return NewHouseModel;
        }

        public void setNewHouseModel(NewHouseModelBean NewHouseModel) {
            this.NewHouseModel = NewHouseModel;
        }


        /**
         * The String getters differ in how they handle null: TotalPriceStr, ProjectTypeName,
         * AvgPriceStr and AvgPriceUnit map null to an empty string on read, Mobile writes the
         * empty string back into the field, and AreaRange, Cover_Photo, AreaName, ShangQuanName
         * and the feature list return null when unset.
         */
        public static class NewHouseModelBean {

            private String Mobile;
            private String AreaRange;
            private String Cover_Photo;
            private String TotalPriceStr;
            private int ProjectType;
            private String ProjectTypeName;
            private String AreaName;
            private String ShangQuanName;
            private String AvgPriceStr;
            private String AvgPriceUnit;
            /**
             * Starts at 0 explicitly, the same value an unset int would get.
             */
            private int IsNewHouseIM = 0;
            private SaleBean Sale;
            private List<FeaturesNameAndColorBean> FeaturesNameAndColor;

            public int getIsNewHouseIM() {
                return IsNewHouseIM;
            }

            /**
             * Returns this; setTotalPriceStr, setProjectType and setProjectTypeName below do the
             * same, so these four can be chained.
             */
            public NewHouseModelBean setIsNewHouseIM(int isNewHouseIM) {
                IsNewHouseIM = isNewHouseIM;
                return this;
            }

            public String getTotalPriceStr() {
                return TotalPriceStr == null ? "" : TotalPriceStr;
            }

            public NewHouseModelBean setTotalPriceStr(String totalPriceStr) {
                TotalPriceStr = totalPriceStr;
                return this;
            }

            public int getProjectType() {
                return ProjectType;
            }

            public NewHouseModelBean setProjectType(int projectType) {
                ProjectType = projectType;
                return this;
            }

            public String getProjectTypeName() {
                return ProjectTypeName == null ? "" : ProjectTypeName;
            }

            public NewHouseModelBean setProjectTypeName(String projectTypeName) {
                ProjectTypeName = projectTypeName;
                return this;
            }

            public String getMobile() {
                if (Mobile == null) Mobile = "";
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getAreaRange() {
                return AreaRange;
            }

            public void setAreaRange(String areaRange) {
                AreaRange = areaRange;
            }

            public String getCover_Photo() {
                return Cover_Photo;
            }

            public void setCover_Photo(String Cover_Photo) {
                this.Cover_Photo = Cover_Photo;
            }


            /**
             * Creates and stores an empty SaleBean when the field is null, so this getter never
             * returns null: even after setSale(null), the next read makes a fresh one.
             */
            public SaleBean getSale() {
                if (Sale == null)
                    Sale = new SaleBean();
                return Sale;
            }

            public void setSale(SaleBean Sale) {
                this.Sale = Sale;
            }

            public String getAvgPriceStr() {
                return AvgPriceStr == null ? "" : AvgPriceStr;
            }

            public void setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit == null ? "" : AvgPriceUnit;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }


            /**
             * May return null, so callers that iterate the list must check it first.
             */
            public List<FeaturesNameAndColorBean> getFeaturesNameAndColor() {
                return FeaturesNameAndColor;
            }

            public void setFeaturesNameAndColor(List<FeaturesNameAndColorBean> FeaturesNameAndColor) {
                this.FeaturesNameAndColor = FeaturesNameAndColor;
            }

            /**
             * Sale details as a label and an integer code, both stored as given with no mapping to
             * named states here.
             */
            public static class SaleBean {

                private String FeaturesName;
                private int EnumSaleState;

                public String getFeaturesName() {
                    return FeaturesName;
                }

                public void setFeaturesName(String FeaturesName) {
                    this.FeaturesName = FeaturesName;
                }

                public int getEnumSaleState() {
                    return EnumSaleState;
                }

                public void setEnumSaleState(int EnumSaleState) {
                    this.EnumSaleState = EnumSaleState;
                }
            }

            /**
             * A label plus two color strings, stored as given and not parsed here.
             */
            public static class FeaturesNameAndColorBean {

                private String Name;
                private String BgColor;
                private String Color;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getBgColor() {
                    return BgColor;
                }

                public void setBgColor(String Bgcolor) {
                    this.BgColor = Bgcolor;
                }

                public String getColor() {
                    return Color;
                }

                public void setColor(String color) {
                    this.Color = color;
                }
            }
        }

        /**
         * All three string fields start as empty strings, so their getters return null only after
         * a setter was called with null; E_Id defaults to 0.
         */
        public static class AgentInfoBean {

            private int E_Id;
            private String E_Guid = "";
            private String E_Name = "";
            private String Mobile = "";

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            public int getE_Id() {
                return E_Id;
            }

            public void setE_Id(int E_Id) {
                this.E_Id = E_Id;
            }

            public String getE_Guid() {
                return E_Guid;
            }

            public void setE_Guid(String E_Guid) {
                this.E_Guid = E_Guid;
            }

            public String getE_Name() {
                return E_Name;
            }

            public void setE_Name(String E_Name) {
                this.E_Name = E_Name;
            }
        }
    }
}
