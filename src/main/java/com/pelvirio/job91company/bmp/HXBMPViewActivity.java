/*
 * Shows a Baidu map with a single location marker. initViews reads lat, lon and edit from the
 * Intent and falls back to the application's stored location. It then places the marker through
 * showOverLay. showOverLay records the point and asks the geocoder for its address.
 * onGetReverseGeoCodeResult stores that address and shows it in an info window. In edit mode, map
 * and POI taps move the marker. The right button returns lat, log and address with RESULT_OK.
 */
package com.pelvirio.job91company.bmp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.R;

/**
 * 百度地图
 */
public class HXBMPViewActivity extends BaseActivity implements BaiduMap.OnMapClickListener,OnGetGeoCoderResultListener {

	@Override
	public int setLayout() {
		return R.layout.hx_map_view;
	}
	private BaiduMap mBaiduMap;
    private MapView mMapView = null;
    private GeoCoder mSearch = null; // 搜索模块，也可去掉地图模块独立使用
	@Override
	public void initViews() {
		setMTitle("位置");
		enbaleBack();
	    mMapView = (MapView) findViewById(R.id.bmapView);
	    mBaiduMap = mMapView.getMap();
	    mBaiduMap.setMapType(1);
	    // Starts at zoom level 15.
	    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
	    mBaiduMap.setOnMapClickListener(this);
	    Intent intent = getIntent();
	    HXApplication application = (HXApplication) getApplication();
	    // -1 is the default when the extra is absent.
	    double lat = intent.getDoubleExtra("lat", -1);
	    double lon = intent.getDoubleExtra("lon", -1);
	    // Edit mode is on unless the caller passes edit=false. Only then is the confirm text shown
	    // and taps move the marker.
	    isEdit = intent.getBooleanExtra("edit", true);
	    if (isEdit) {
			setRightText("确定");
		}
	    // Any value below 1, including the -1 default, is replaced by the application's stored
	    // coordinate.
	    if (lat < 1) {
	    	lat = application.getLat();
		}
	    if (lon < 1) {
			lon = application.getLog();
		}
	 // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
	    showOverLay(lat, lon);
	}
	private boolean isEdit = true;
	private String address = "";
	/**
	 * These fields hold the last marker position and are what onRightClick returns. They are
	 * separate from the locals of the same names in initViews.
	 */
	private double lat = 0,lon = 0;
	/* (non-Javadoc)
	 * @see com.baidu.mapapi.map.BaiduMap.OnMapClickListener#onMapClick(com.baidu.mapapi.model.LatLng)
	 */
	@Override
	public void onMapClick(LatLng latLng) {
		// In view-only mode taps do nothing, so the marker stays at the starting point.
		if (isEdit) {
			// The old address popup is hidden; a new one appears when the reverse geocode for the
			// new point returns.
			mBaiduMap.hideInfoWindow();
			MapStatusUpdate u = MapStatusUpdateFactory
	                .newLatLng(latLng);
	        mBaiduMap.animateMapStatus(u);
			showOverLay(latLng.latitude, latLng.longitude);
		}
	}
	/* (non-Javadoc)
	 * @see com.baidu.mapapi.map.BaiduMap.OnMapClickListener#onMapPoiClick(com.baidu.mapapi.map.MapPoi)
	 */
	@Override
	public boolean onMapPoiClick(MapPoi arg0) {
		if (isEdit) {
			mBaiduMap.hideInfoWindow();
			MapStatusUpdate u = MapStatusUpdateFactory
	                .newLatLng(arg0.getPosition());
	        mBaiduMap.animateMapStatus(u);
			showOverLay(arg0.getPosition().latitude, arg0.getPosition().longitude);
		}
		return false;
	}
	@Override
    protected void onPause() {
        // MapView has to be told about the activity's lifecycle events, so each one is forwarded.
        mMapView.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        mSearch.destroy();
        super.onDestroy();
    }
    @Override
    public void onRightClick() {
    	super.onRightClick();
    	if (isEdit) {
    		Intent intent = new Intent();
    		intent.putExtra("lat", lat);
    		// Longitude is returned under the key "log", while the incoming extra is read as
    		// "lon".
    		intent.putExtra("log", lon);
    		// This is "" if no geocode has succeeded yet, or the previous address if the latest
    		// lookup failed.
    		intent.putExtra("address", address);
    		setResult(RESULT_OK, intent);
    		finish();
		}
    }
    public void showOverLay(double latitude,double longitude) {
    	lat = latitude;
    	lon = longitude;
    	// Clearing removes the earlier marker, so only one marker is on the map at a time.
    	mBaiduMap.clear(); 
    	LatLng ll = new LatLng(latitude,
    			longitude);
    	BitmapDescriptor bd1 = BitmapDescriptorFactory.
        fromResource(R.drawable.ic_area_loc);
    	OverlayOptions option = new MarkerOptions().position(ll)
    			.icon(bd1);
    	mBaiduMap.addOverlay(option);
    	MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(ll);
        // Recenters immediately without animation on the new point.
        mBaiduMap.setMapStatus(u);
        // The geocode is asynchronous; the address arrives later in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
        .location(ll));
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
        .location(ll));
    }
    
	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// On a null result or any error code, a toast is shown and address keeps its previous
		// value.
		if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(HXBMPViewActivity.this, "抱歉，未能找到结果",
                    Toast.LENGTH_LONG).show();
            return;
        }else {
        	address = result.getAddress();
        	HXLog.e("==detail = "+result.getAddressDetail().street);
        	View popup = View.inflate(this, R.layout.map_pop_layout, null);
        	TextView tv_address = (TextView) popup.findViewById(R.id.tv_address);
        	tv_address.setText(result.getAddress());
        	InfoWindow mInfoWindow;
        	// The popup is anchored at the geocoded location with a vertical offset of 0.
        	mInfoWindow = new InfoWindow(popup, result.getLocation(), 0);
			mBaiduMap.showInfoWindow(mInfoWindow);
        }
		
	}
	
	
}
