/*
 * Reads JSON strings cached through SPUtils (system tag config, general config, personal info and
 * the logged-in employee) and turns them into beans with GsonUtils. The same cached login data
 * drives saveLoginStatus, IsLogin and launchLastActivityBackThis, so the employee bean must be
 * stored before saveLoginStatus runs. getHNewListFields builds on getSystemTagConfig and
 * getHNewListFieldsSort to choose one list-display configuration. The class also posts
 * chat-message notifications and checks whether a named class can be loaded.
 */
package com.quatalio.agentport.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quatalio.agentport.MainActivity;
import com.quatalio.agentport.R;
import com.quatalio.agentport.house.bean.HNewListBean;
import com.quatalio.agentport.message.activity.MessageIMListActivity;
import com.quatalio.agentport.network.spersonnel.resultbean.ConfigResultBean;
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean;
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigBeltHouseNum;
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigCameraSolid;
import io.dcloud.uniplugin.bean.SystemTagConfigResultBean;
import com.quatalio.agentport.personal.activity.LoginActivity;
import com.quatalio.agentport.personal.bean.EmployeeDetailBean;
import com.quatalio.agentport.utils.constants.ConfigConsts;
import com.quatalio.baselibrary.utils.GsonUtils;
import com.quatalio.baselibrary.utils.WebSocketHelp;

import java.util.List;
import java.util.Objects;

public class AndCommonUtils {
    /**
     * Used as the notification id and incremented after each post, so each notification gets a new
     * id and does not replace an earlier one. The first id is 2.
     */
    private static int pushId = 2;

    //读取配置信息
    public static Object getSystemTagConfig(String key) {
        // Parses the whole cached tag config on every call. The null check below covers the case
        // where GsonUtils returns no bean.
        SystemTagConfigResultBean systemTagConfig = com.quatalio.baselibrary.utils.GsonUtils.toBean(SPUtils.getInstance().getString("cache_consts_login_systen_tag_config"), SystemTagConfigResultBean.class);
        if (systemTagConfig != null) {
            // Entries are scanned in order and the first one whose c equals key wins. key must be
            // non-null because key.equals is called on it.
            for (int i = 0; i < systemTagConfig.getData().size(); i++) {
                final String c = systemTagConfig.getData().get(i).getC();
                if (key.equals(c)) {
                    // The entry's v is itself a JSON string, and the key decides what it is parsed
                    // into.
                    if (c.equals(ConfigConsts.SystemTagConfig.BeltMaxHouseNum.getKey())) {
                        return  com.quatalio.baselibrary.utils.GsonUtils.toBean(systemTagConfig.getData().get(i).getV(), SystemTagConfigBeltHouseNum.class);
                    } else if (c.equals(ConfigConsts.SystemTagConfig.CameraIsStartSolid.getKey())
                            || c.equals(ConfigConsts.SystemTagConfig.HFollowType.getKey())
                            || c.equals(ConfigConsts.SystemTagConfig.CFollowType.getKey())
                            || c.equals(ConfigConsts.SystemTagConfig.CallSkill.getKey())
                            || c.equals(ConfigConsts.SystemTagConfig.CusAddBaseInfo.getKey())
                            || c.equals(ConfigConsts.SystemTagConfig.StartExplorationType.getKey())
                            || c.equals(ConfigConsts.SystemTagConfig.Inquirysource.getKey())
                    ) {
                        // All seven keys listed above share the SystemTagConfigCameraSolid array
                        // shape.
                        return com.quatalio.baselibrary.utils.GsonUtils.parseJsonArrayWithGson(systemTagConfig.getData().get(i).getV(), SystemTagConfigCameraSolid[].class);
                    } else if (c.equals(ConfigConsts.SystemTagConfig.HNewList.getKey())) {
                        // getHNewListFields casts this result to List, so this branch must keep
                        // returning a List.
                        return com.quatalio.baselibrary.utils.GsonUtils.parseJsonArrayWithGson(systemTagConfig.getData().get(i).getV(), HNewListBean[].class);
                    } else {
                        // Any other key returns the raw v string unparsed.
                        return systemTagConfig.getData().get(i).getV();
                    }
                }
            }
        }

        // Returned both when nothing is cached and when no entry matches. Callers must check the
        // type before casting.
        return "";
    }

    /**
     * Maps a field id from 1 to 16 to a cell name; for example, 4 gives the Price cell name. Any
     * other id, including 0 or a negative number, falls back to HouseInfo, the same result as 1.
     */
    private static String getHNewListFieldsSort(int fId) {

        switch (fId) {
            case 1:
                return ConfigConsts.HNewListCellName.HouseInfo.getCellname();
            case 2:
                return ConfigConsts.HNewListCellName.HouseStyle.getCellname();
            case 3:
                return ConfigConsts.HNewListCellName.MJ.getCellname();
            case 4:
                return ConfigConsts.HNewListCellName.Price.getCellname();
            case 5:
                return ConfigConsts.HNewListCellName.Status.getCellname();
            case 6:
                return ConfigConsts.HNewListCellName.AreaShangQuan.getCellname();
            case 7:
                return ConfigConsts.HNewListCellName.Purpose.getCellname();
            case 8:
                return ConfigConsts.HNewListCellName.Private.getCellname();
            case 9:
                return ConfigConsts.HNewListCellName.BuildingAlias.getCellname();
            case 10:
                return ConfigConsts.HNewListCellName.WHEmpName.getCellname();
            case 11:
                return ConfigConsts.HNewListCellName.TrustDate.getCellname();
            case 12:
                return ConfigConsts.HNewListCellName.BeltWatchDate.getCellname();
            case 13:
                return ConfigConsts.HNewListCellName.FollowDate.getCellname();
            case 14:
                return ConfigConsts.HNewListCellName.CallDate.getCellname();
            case 15:
                return ConfigConsts.HNewListCellName.WHFollowDate.getCellname();
            case 16:
                return ConfigConsts.HNewListCellName.WHCallDate.getCellname();
            default:
                return ConfigConsts.HNewListCellName.HouseInfo.getCellname();
        }
    }

    //获取房源列表展示配置
    public static HNewListBean.Fields getHNewListFields(int fId) {
        // Without an HNewList entry the config is "", not a List, and no fields are configured.
        Object hNewListConfig = getSystemTagConfig(ConfigConsts.SystemTagConfig.HNewList.getKey());
        if (!(hNewListConfig instanceof List)) {
            return null;
        }
        List<HNewListBean> hNewListBeans = (List<HNewListBean>) hNewListConfig;
        for (int i = 0; i < hNewListBeans.size(); i++) {
            // Objects.equals tolerates entries with a null cell name. For fId 3, the first entry
            // named like the MJ cell is chosen.
            if (Objects.equals(hNewListBeans.get(i).getCellName(), getHNewListFieldsSort(fId))) {
                return hNewListBeans.get(i).getFields();
            }
        }
        // null also means no entry carries the requested cell name.
        return null;
    }

    //读取配置信息
    public static String getConfigValue(String key) {
        String configStr = SPUtils.getInstance().getString("cache_consts_login_config");
        // A missing or empty cache returns "" before any parsing is tried.
        if(StringUtils.isEmpty(configStr)){
            return "";
        }else {
            ConfigResultBean configResultBean = com.quatalio.baselibrary.utils.GsonUtils.toBean(configStr, ConfigResultBean.class);
            for (int i = 0; i < configResultBean.getData().size(); i++) {
                // A linear search that returns the first entry whose c equals key.
                if (configResultBean.getData().get(i).getC().equals(key)) {
                    return configResultBean.getData().get(i).getV();
                }
            }
        }
        // "" when no entry matches, the same value as an empty cache.
        return "";
    }

    //获取当前用户信息
    public static EmployeeDetailBean.Data getEmployeeDetailBean() {
        EmployeeDetailBean employeeDetailBean = null;
        employeeDetailBean = com.quatalio.baselibrary.utils.GsonUtils.toBean(SPUtils.getInstance().getString("cache_consts_personal_info"), EmployeeDetailBean.class);

        // When nothing is cached or the JSON does not parse, an empty bean is used, so this method
        // never dereferences null. The Data returned then comes from that fresh bean.
        if (employeeDetailBean == null)
            employeeDetailBean = new EmployeeDetailBean();
        return employeeDetailBean.getData();
    }

    //获取当前登录用户信息
    public static LoginForMobileBean.Data getEmpInfoBean() {
        LoginForMobileBean loginForMobileBean = null;
        // Same fallback pattern as getEmployeeDetailBean, but reading the logged-in employee
        // cache.
        loginForMobileBean = GsonUtils.toBean(SPUtils.getInstance().getString("cache_consts_login_emp_info_bean"), LoginForMobileBean.class);
        if (loginForMobileBean == null) {
            loginForMobileBean = new LoginForMobileBean();
        }
        return loginForMobileBean.getData();
    }

    /**
     * Reads the same cache as getEmpInfoBean with the same fallback, but returns the whole bean
     * instead of its Data.
     */
    public static LoginForMobileBean reSetPhomeNum() {
        LoginForMobileBean loginForMobileBean = null;
        loginForMobileBean = GsonUtils.toBean(SPUtils.getInstance().getString("cache_consts_login_emp_info_bean"), LoginForMobileBean.class);
        if (loginForMobileBean == null) {
            loginForMobileBean = new LoginForMobileBean();
        }
        return loginForMobileBean;
    }

    //发送通知
    public static void showNotifycation(Context context, String title, String text) {
        // Both manager and mNotificationManager fetch the same system service. The channel is
        // created through the second one and notify goes through the first.
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //判断api
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //NotificationChannel(String id, CharSequence name, int importance))
            NotificationChannel notificationChannel = new NotificationChannel("default", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            //LED灯
            notificationChannel.setLightColor(Color.GREEN);
            //开启震动
            notificationChannel.enableVibration(true);

            notificationChannel.enableLights(true);
            //设置显示模式
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            // On API 26 and later a notification is only shown on an existing channel, so the
            // channel is created before building. Creating it again on later calls keeps the
            // existing channel's user-visible settings.
            mNotificationManager.createNotificationChannel(notificationChannel);
            //创建通知
            builder = new NotificationCompat.Builder(context, "default");
        } else {
            // Below API 26 there are no channels, so the builder takes no channel id.
            builder = new NotificationCompat.Builder(context);
        }

        // Priority, vibration and lights set here take effect below API 26; on newer devices the
        // channel settings govern. The pattern waits 1000 ms, vibrates 500 ms, then waits 2000 ms.
        // The light is blue for 2000 ms on and 1000 ms off.
        builder.setContentTitle(title)
                .setContentText(text)
                .setTicker("通知来啦")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)//自动删除
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(new long[]{1000, 500, 2000})
                .setLights(Color.BLUE, 2000, 1000)
                .setSmallIcon(R.drawable.app_icon_small)
                .setColor(Color.parseColor("#012837"));

        //PendingIntent配合Notification使用
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                new Intent(context, MessageIMListActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Tapping opens MessageIMListActivity. Request code 0 and an identical intent mean every
        // notification shares the same PendingIntent.
        builder.setContentIntent(pi);//点击
        Notification notification = builder.build();
        // This is an assignment, so afterwards flags holds only FLAG_AUTO_CANCEL.
        notification.flags = Notification.FLAG_AUTO_CANCEL;     //点击后自动删除
        // Posts with the current id, then increments it: the first call uses 2, the next uses 3.
        manager.notify(pushId, notification);
        pushId++;
    }

    /**
     * 存登录状态，IM（WebSocketHelp）以刚登录的员工的 id 和名字登录
     */
    public static void saveLoginStatus() {
        // IsLogin needs both this flag and a non-empty employee cache.
        SPUtils.getInstance().put("cache_consts_login_status", true);
        // The employee bean must already be cached, because its ID and name are what
        // WebSocketHelp's keys receive.
        LoginForMobileBean.Data emp = getEmpInfoBean();
        SPUtils.getInstance().put(WebSocketHelp.IMID_Code, emp.getID());
        SPUtils.getInstance().put(WebSocketHelp.USERNAME_Code, emp.getName());
    }

    //判断用户是否已经登陆
    public static boolean IsLogin() {
        // With SPUtils, a missing key reads as false for the flag and "" for the string, so a
        // fresh install is never logged in.
        return SPUtils.getInstance().getBoolean("cache_consts_login_status")
                && !"".equals(SPUtils.getInstance().getString("cache_consts_login_emp_info_bean"));
    }

    public static void launchLastActivityBackThis(Activity activity) {
        if (IsLogin()) {
            // When logged in, MainActivity is started only if this is the only activity left, so
            // going back does not leave the app empty. When logged out, LoginActivity is started
            // regardless of the stack.
            if (ActivityUtils.getActivityList().size() <= 1) {
                ActivityUtils.startActivity(new Intent(activity, MainActivity.class));
            }
        } else {
            ActivityUtils.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    //检查类是否存在 activity、Proxy、proxy_package_name
    public static boolean checkProxyExist(Activity activity, String proxyPackageName, String proxy) {
        // Plain concatenation with no separator added: "com.example." plus "Proxy" gives
        // "com.example.Proxy", so the package name must carry its trailing dot.
        String proxyName = proxyPackageName.concat(proxy);
        try {
            // The class is loaded through the activity's class loader. A missing class throws
            // ClassNotFoundException, which the catch turns into false.
            Class cls = activity.getClass().getClassLoader().loadClass(proxyName);
            if (cls != null) {
                return true;
            }
            cls = Class.forName(proxyName);
            return cls != null;
        } catch (ClassNotFoundException e) {
            //找不到这个类
            return false;
        }
    }

}
