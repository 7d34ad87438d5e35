// Stand-in for the Baidu location SDK's LocationClient: hands on to Android's LocationManager
// (requestLocationUpdates with the option's scanSpan as the interval; live fixes only, no cached
// ones) and reports each fix as a BDLocation to the registered listeners: locType 61 for
// the GPS provider, 161 for the network provider, 62 when no provider may be used. With addrType
// "all" the address comes from Android's Geocoder where one is present.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    private final LocationListener fixListener = this::report;

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.option = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts location updates on every provider the option allows. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        List<String> providers = providers();
        if (providers.isEmpty()) {
            dispatch(new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE));
            return;
        }
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f,
                        fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            dispatch(new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE));
        }
    }

    /**
     * Asks for a fix now. Returns 0 when asked, 1 when the client is not started (as the SDK
     * does). Updates are already running once started, so the next live fix answers it.
     */
    public int requestLocation() {
        return started ? 0 : 1;
    }

    public void stop() {
        if (started) {
            started = false;
            locationManager.removeUpdates(fixListener);
        }
    }

    private List<String> providers() {
        List<String> result = new ArrayList<>();
        if (locationManager == null) {
            return result;
        }
        List<String> all = locationManager.getAllProviders();
        if (option.openGps && all.contains(LocationManager.GPS_PROVIDER)) {
            result.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() == LocationClientOption.LocationMode.Hight_Accuracy
                && all.contains(LocationManager.NETWORK_PROVIDER)) {
            result.add(LocationManager.NETWORK_PROVIDER);
        }
        return result;
    }

    private void report(Location location) {
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            latLng = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(latLng).convert();
        }
        BDLocation bdLocation = new BDLocation(type, latLng.latitude, latLng.longitude);
        if ("all".equals(option.addrType) && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    bdLocation.setAddress(a.getCountryName(), a.getAdminArea(), a.getLocality(),
                            a.getSubLocality(), a.getThoroughfare());
                }
            } catch (IOException ignored) {
                // No address service: the fix is reported without an address.
            }
        }
        dispatch(bdLocation);
    }

    private void dispatch(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
