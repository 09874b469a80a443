/*
 * Activity base that makes one-shot location requests and hands the results to subclasses.
 * initVariables creates the client, registers the nested listener and applies getOption, after
 * which StartLoction begins a request. Each callback first stops the client. A GPS or network fix
 * goes to LocationSucess, a criteria exception starts a fresh request, and any other code shows
 * its description as a toast. The client is also stopped in onDestroy.
 */
package com.quatalio.agentport.map;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.quatalio.baselibrary.base.BaseActivity;

public abstract class BaseLoctionActivity extends BaseActivity {
    /*百度地图*/
    LocationClient mLocationClient;
    /**
     * Created along with the activity, and registered with the client in initVariables.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private String[] permission=new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};



    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        try {
            mLocationClient = new LocationClient(this);
            //声明LocationClient类

        } catch (Exception e) {
            // Any failure to build the client is rethrown unchecked, so initVariables stops here
            // instead of going on with a null client.
            throw new RuntimeException(e);
        }
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        mLocationClient.setLocOption(getOption());
    }
    public LocationClientOption getOption(){
        LocationClientOption option = new LocationClientOption();   //设置可选参数
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式：低功耗
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系

        option.setScanSpan(0);//0即仅定位一次
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(false);//GPS有效时不按1S1次频率输出GPS结果
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//过滤GPS仿真结果

        /*可选参数*/
        option.setIsNeedAddress(true);//需要地址信息
        return  option;
    }
    /**
     * Does nothing until initVariables has created the client.
     */
    public void StartLoction(){
        if(mLocationClient!=null)
            mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SotpLoction();
    }

    public void SotpLoction(){
        if(mLocationClient!=null)
            mLocationClient.stop();
    }
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            //获取定位类型、定位错误返回码
            int errorCode = location.getLocType();
            // Stopping before handling the result makes each start yield one result; the
            // criteria-exception branch then starts the client again.
            SotpLoction();

                switch (errorCode) {
                    case BDLocation.TypeGpsLocation:
                    case BDLocation.TypeNetWorkLocation:
                        //GPS或网络定位成功
                        LocationSucess(location);
                        break;
                    case BDLocation.TypeCriteriaException:
                        //当前定位条件不满足，重新定位
                        RestartLoction();
                        break;
                    default:
                        //其他错误
                        ToastUtils.showShort(location.getLocTypeDescription());
                        break;
                }
        }
    }
    public void RestartLoction() {
        if(mLocationClient!=null) {
            mLocationClient.start();
        }
    }
    /**
     * Empty hook for subclasses, called with a GPS or network fix.
     */
    public  void LocationSucess(BDLocation bdLocation){

    }

}
