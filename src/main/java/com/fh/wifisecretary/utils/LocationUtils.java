package com.fh.wifisecretary.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.api.WiFiKeyApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that picks a location provider, caches the newest fix and copies every
 * fix into WifiApplication's location field.
 */
public class LocationUtils {

    String TAG = "LocationUtils";
    private Context mContext;
    private LocationManager locationManager;
    private String locationProvider;//位置提供器，GPS或网络
    private volatile static LocationUtils uniqueInstance;
    private volatile Location location;

    //采用Double CheckLock(DCL)实现单例
    private LocationUtils(Context mContext) {
        this.mContext = mContext;
        getLocation();
    }

    /**
     * Only the first caller's context is kept. Later calls return the same instance whatever
     * context they pass, until removeLocationUpdatesListener clears it and the next call builds
     * and registers a new one.
     */
    public static LocationUtils getInstance(Context context) {
        if (uniqueInstance == null) {
            synchronized (LocationUtils.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LocationUtils(context);
                }
            }
        }
        return uniqueInstance;
    }

    //获取localtion的方法
    /*
    GPS：通过卫星定位，定位精度高，缺点：耗电、在室内无法使用。
    AGPS：辅助全球卫星系统，通过基站定位和GPS混合定位，在室内也能使用GPS。
    网络定位：通过查询连接手机的WiFi 及 基站 的位置信息 来进行定位，优点是速度快，耗电少 ，缺点是精度不高
     */
    private void getLocation() {
        // 获取 LocationManager 服务
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        //返回一个包含名称的Location Provider列表。若enabledOnly为true，返回的是有效的和被允许的provider
        List<String> a = locationManager.getProviders(true);
        //优先从 【位置提供器】 获取定位信息
        if (a.contains(LocationManager.NETWORK_PROVIDER)) {
            // The network provider is preferred over GPS when both are enabled. If neither is
            // enabled the method returns without registering, so showLocation stays null.
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (a.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider callState for Activity#requestPermissions
                return;
            }
        }


        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // TODO: Consider callState for Activity#requestPermissions
            return;
        }

        // Seeds the cache with the last known fix so showLocation can return a value before the
        // first update arrives. A null result leaves the field untouched.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            setLocation(location);  //显示当前设备的位置信息
        }

        // Minimum interval 2 ms and minimum distance 0.2 m, so the listener fires about as often
        // as the provider reports. It stays registered until removeLocationUpdatesListener.
        locationManager.requestLocationUpdates(locationProvider, 2L, 0.2f, locationListener);
    }

    //LocationListern监听器
    //参数：位置提供器、监听位置变化的时间间隔（单位：毫秒）、位置变化的距离间隔（单位：米）、LocationListener监听器
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            location.getAccuracy();
            //如果位置发生变化，重新显示
            setLocation(location);//显示当前设备的位置信息
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * Both the instance field and the application-wide field are overwritten on every fix, so the
     * newest fix always wins.
     */
    private void setLocation(Location location) {
        this.location = location;

        WifiApplication.getApplication().location = location;

    }

    /**
     * Returns null when no provider was enabled, permission was missing, or no fix has arrived
     * yet.
     */
    public Location showLocation() {
        return location;
    }

    //销毁的时候删除监听器
    public void removeLocationUpdatesListener() {
        // Without either location permission this returns early, leaving the listener registered
        // and the singleton in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider callState for Activity#requestPermissions
                return;
            }
        }
        if (locationManager != null) {
            uniqueInstance = null;
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Returns the admin area of the first geocoder result, or "" when the geocoder finds nothing
     * or throws. Also replaces the cached location with the argument, without touching
     * WifiApplication. The geocoder lookup is synchronous and blocks the calling thread.
     */
    public String getAddress(Location location) {

        // Sends a first query with a fixed province name before the geocoder runs, and a second
        // one below once the admin area is known. Both are asynchronous.
        requestListShare(1, location,"江苏省", new ArrayList<>(),new LocationChangeShareList() {
            @Override
            public void onList(List<String> list) {
                for (String str : list){
                }
            }
        });

        StringBuilder sb = new StringBuilder();
        this.location = location;
        // 获取地理编码器
        Geocoder gc = new Geocoder(mContext, Locale.CHINA);
        if (gc.isPresent() || true) {// geocoder存在并可用时
            try {
                // 获取位置所在的地址数组，最多有1个
                List<Address> addrs = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // An empty result leaves sb empty, so the caller gets "" and no second query is
                // sent.
                if (addrs.size() > 0) {
                    sb.append(addrs.get(0).getAdminArea());
                    requestListShare(1, location,sb.toString(), new ArrayList<>(),new LocationChangeShareList() {
                        @Override
                        public void onList(List<String> list) {
                            for (String str : list){
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private static final int REUSERT_PAGESIZE = 100;
    /**
     * Fetches one page of up to REUSERT_PAGESIZE entries near the location and appends it to res.
     * It recurses for the next page until a short or empty page arrives, then delivers the whole
     * accumulated list once. Longitude is passed before latitude, both as decimal strings.
     */
    private void requestListShare(int page, Location location, String adminArea, List<String> res, LocationChangeShareList locationChangeShareList) {
        List<String> addRes = new ArrayList<>();
        WiFiKeyApi.findWiFisByStatus(page, REUSERT_PAGESIZE,
                location.getLongitude() + "",
                location.getLatitude() + "",
                adminArea,
                "15.0", 1, new WiFiKeyApi.WiFiKeyApiCallBack() {

                    @Override
                    public void onFailCallBack(int errorCode, String errorInfo) {
                        // On failure, entries gathered from earlier pages are still delivered.
                        locationChangeShareList.onList(res);
                    }

                    @Override
                    public void onSuccessCallBack(String result) {
                        // An empty response returns without calling onList, so the callback never
                        // fires for that query.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        try {
                            JSONArray a = new JSONArray(result);
                            if (a.length() > 0) {
                                DecodeUtils decodeUtils = new DecodeUtils("DECODE_KEY_PLACEHOLDER", "utf-8");
                                for (int i = 0; i < a.length(); i++) {
                                    JSONObject item = a.getJSONObject(i);
                                    String name = item.getString("hot_name");
                                    String pwd = item.getString("password");
                                    decodeUtils.decrypt(pwd);
                                    Log.d(TAG, name);
                                    // Each item is stored as its full JSON text. If a parse error
                                    // happens partway through the array, the items already added
                                    // are kept.
                                    addRes.add(a.get(i).toString());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                        if (addRes != null && addRes.size() > 0) {
                            res.addAll(addRes);
                            // Example: 100 items on page 1 fetches page 2; 37 items on page 2 ends
                            // the walk and onList receives 137 entries. A full page followed by an
                            // empty one ends through the else branch.
                            if (addRes.size() < REUSERT_PAGESIZE){
                                locationChangeShareList.onList(res);
                            }else {
                                requestListShare(page+1, location, adminArea, res, locationChangeShareList);
                            }
                        } else {
                            locationChangeShareList.onList(res);
                        }
                    }
                });
    }


    interface LocationChangeShareList {
        void onList(List<String> res);
    }

}
