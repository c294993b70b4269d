/*
 * Gets one device location fix and stores a geocoded summary of it as JSON in shared preferences
 * under "location". checkLocationPermission asks the current activity for location permission and
 * calls requestLocation when it is granted. requestLocation registers the listener of the first
 * enabled provider in the order GPS, network, passive. Whichever listener fires first passes the
 * fix to saveLocation and unregisters all three listeners, so updates stop after one result. The
 * LocationManager and the application context live in static fields that the listeners share.
 */
package com.alraren.ruizhidian.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.LocationBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * Des:地址帮助类
 */
public class LocationUtil {

    /**
     * Created lazily by requestLocation; the listeners call removeUpdates on it, which works
     * because only requestLocation registers them.
     */
    private static LocationManager locationManager;
    private static Context appContext;

    /**
     * After its first fix, each listener removes itself and the other two, so a single result ends
     * all location updates.
     */
    private static LocationListener gpsListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            saveLocation(appContext, location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(LocationUtil.networkListener);
            locationManager.removeUpdates(LocationUtil.passiveListener);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };


    private static LocationListener networkListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            saveLocation(appContext, location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(LocationUtil.gpsListener);
            locationManager.removeUpdates(LocationUtil.passiveListener);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    private static LocationListener passiveListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            saveLocation(appContext, location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(LocationUtil.gpsListener);
            locationManager.removeUpdates(LocationUtil.networkListener);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Reverse-geocodes to at most one address, and the stored latitude and longitude come from
     * that address rather than from the raw fix. A null location, an empty result or a geocoder
     * IOException leaves the stored value unchanged.
     */
    private static void saveLocation(Context context, Location location) {
        if (location == null) return;
        Geocoder ge = new Geocoder(context);
        Geocoder.isPresent();
        try {
            List<Address> addressList = ge.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addressList == null || addressList.isEmpty()) return;
            Address address = addressList.get(0);
            LocationBean locationBean = new LocationBean();
            locationBean.setLatitude(address.getLatitude());
            locationBean.setLongitude(address.getLongitude());
            locationBean.setProvince(address.getAdminArea());
            locationBean.setSublocality(address.getSubLocality());
            SharedPreferenceUtil.putString("location", new Gson().toJson(locationBean));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when any provider is enabled, even if neither location permission is granted
     * and nothing gets registered; false means all three providers are off.
     */
    public static boolean requestLocation() {
        appContext = EducationApplication.getInstance();
        if (locationManager == null) {
            locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        }
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        boolean passiveEnabled = false;
        // Each provider check is wrapped on its own, so an exception counts that provider as
        // disabled without skipping the other checks.
        try {
            // GPS Provider
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            // Network Provider
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            // Passive Provider
            passiveEnabled = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
        } catch (Exception ex) {
        }

        if (gpsEnabled || networkEnabled || passiveEnabled) {
            // 检查权限
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(appContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // Only one provider is requested, with priority GPS, then network, then passive; a
                // minimum time and distance of 0 ask for updates as often as they come, and the
                // listener stops them after the first.
                if (gpsEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, LocationUtil.gpsListener);
                } else if (networkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, LocationUtil.networkListener);
                } else {
                    locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, LocationUtil.passiveListener);
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Returns at once when LOCATION_PERMISSION is already true, or when there is no current
     * activity or it is finishing; the cast requires the current activity to be a BaseActivity.
     */
    public static void checkLocationPermission() {
        if (SharedPreferenceUtil.getBoolean("LOCATION_PERMISSION", false)) {
            return;
        }
        BaseActivity currentActivity = (BaseActivity) EducationApplication.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) return;
        currentActivity.requestLocationPermission(new PermissionResultListenerImp(currentActivity) {
            @Override
            public void showPermissionMissingDialog() {
                // Once this flag is true, every later call skips the permission request entirely.
                SharedPreferenceUtil.putBoolean("LOCATION_PERMISSION", Boolean.TRUE);
            }

            @Override
            public void onPermissionGranted() {
                requestLocation();
            }
        });
    }
}
