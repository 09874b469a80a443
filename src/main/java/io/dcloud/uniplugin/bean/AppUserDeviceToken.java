/*
 * Mutable holder that pairs one device's registration details (app version, device number, phone
 * system, provider id, device token and system version) with a nested AppUser record. Every field
 * is a String or the nested object, reached only through plain getters and setters with no
 * validation, defaults or copying, so each field stays null until it is set. The nested record
 * must be created and attached through setAppUser before any of its fields can be read from here.
 */
package io.dcloud.uniplugin.bean;

public class AppUserDeviceToken {

    private String APPVersion;
    private String DeviceNumber;
    private String PhoneSystem;
    private String ProviderID;
    private String DeviceToken;
    private String SystemVersion;
    /**
     * Nested user record; it is null until setAppUser is called, so code that reads
     * getAppUser().getMobile() or similar must check it first.
     */
    private AppUser appUser;
    public String getAPPVersion() {
        return APPVersion;
    }

    public void setAPPVersion(String APPVersion) {
        this.APPVersion = APPVersion;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    /**
     * The parameter is lower-case while the field is capitalised, so the plain assignment reaches
     * the field; a parameter renamed to match the field exactly would shadow it, and the
     * assignment would only change the parameter.
     */
    public void setDeviceNumber(String deviceNumber) {
        DeviceNumber = deviceNumber;
    }

    public String getPhoneSystem() {
        return PhoneSystem;
    }

    public void setPhoneSystem(String phoneSystem) {
        PhoneSystem = phoneSystem;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    /**
     * Static nested class, so an AppUser can be created without an enclosing AppUserDeviceToken;
     * it holds city id, user id, mobile, alias and grouping name as unchecked strings.
     */
    public static class AppUser {

        private String CityID;
        private String UsersID;
        private String Mobile;
        private String AliasName;
        private String GroupingName;

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public String getUsersID() {
            return UsersID;
        }

        public void setUsersID(String UsersID) {
            this.UsersID = UsersID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String AliasName) {
            this.AliasName = AliasName;
        }

        public String getGroupingName() {
            return GroupingName;
        }

        public void setGroupingName(String groupingName) {
            GroupingName = groupingName;
        }
    }
}
