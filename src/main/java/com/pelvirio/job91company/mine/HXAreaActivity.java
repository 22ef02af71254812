/*
 * Lets the user pick an address from a map or type one in, and returns it to the caller. initViews
 * fills the edit field from the "address" extra and centres a map with a marker on the latitude
 * and longitude the application holds. It then reverse-geocodes that point. Each tap on the map or
 * on a POI moves the marker and starts another reverse geocode. A successful result's POI list
 * becomes name/address maps shown in a popup anchored to tv_hide, and a chosen entry comes back
 * through onAreaText into the field. Saving returns the field text under the "address" extra with
 * result code 400. Map view lifecycle calls are forwarded from onPause, onResume and onDestroy.
 */
package com.pelvirio.job91company.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.popwindow.HXAreaListPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class HXAreaActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener, HXAreaListPopWindow.OnAreaTextClickListener{
	
	private MapView mMapView = null;
	private BaiduMap mBaiduMap;
	private GeoCoder mSearch = null; // 搜索模块
	/**
	 * Created once in add() and then only moved by the click handlers, which call setPosition on
	 * it, so add() must run before any map click can arrive.
	 */
	private Marker mMarker;
	private HXAreaListPopWindow popWindow;
	private TextView tv_hide;
	/**
	 * Static, so it is shared by every instance of this activity. onStop sets it to true,
	 * initViews and onResume clear it, and a reverse-geocode result that arrives while it is true
	 * does not open the popup.
	 */
	private static boolean isStop = false;
	private EditText et_address;
	
	@Override
	public int setLayout() {
		return R.layout.hx_area;
	}

	@Override
	public void initViews() {
		
		setMTitle("地址");
		setRightText("保存");
		enbaleBack();
		isStop = false;
		String adr = getIntent().getStringExtra("address");
		et_address = (EditText)findViewById(R.id.et_address);
		et_address.setText(adr);
		et_address.setSelection(et_address.getText().toString().length());
		
		// 初始化地图
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		
		tv_hide = (TextView)findViewById(R.id.tv_hide);
		
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); // 设置为标准地图
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
		
		mBaiduMap.setOnMapClickListener(this);
		
		// The activity is passed as the popup's OnAreaTextClickListener, so a tapped entry calls
		// back into onAreaText.
		popWindow = new HXAreaListPopWindow(this, this);
		
		// Runs after the map and popup exist, because add() draws on mBaiduMap and its geocode
		// result may open popWindow.
		add();
	}
	
	private void add() {
		HXApplication application = (HXApplication)getApplication();
		
		LatLng point = new LatLng(application.getLat(), application.getLog());
		
		// The geocoder and its listener are set up before the first reverseGeoCode call below, so
		// the first result is delivered to this activity.
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_area_loc);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
		// 在地图上添加Marker，并显示
		mMarker = (Marker) mBaiduMap.addOverlay(option);
		// 将地图移到该经纬度位置
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
		
		// The progress shown here and in the click handlers is hidden as the first step of
		// onGetReverseGeoCodeResult, on both the error and the success path.
		showProgress("定位中...");
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
	}

	@Override
	public void onMapClick(LatLng latLng) {
		mBaiduMap.hideInfoWindow();
		mMarker.setPosition(latLng);
		MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(latLng);
		mBaiduMap.animateMapStatus(u2);
		showProgress("获取...");
		// The result arrives asynchronously in onGetReverseGeoCodeResult, which fills the popup
		// from the POIs near this point.
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
	}

	@Override
	public boolean onMapPoiClick(final MapPoi arg0) {
		
		showProgress("...");
		mBaiduMap.hideInfoWindow();
		
		mMarker.setPosition(arg0.getPosition());
		MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(arg0.getPosition());
		mBaiduMap.animateMapStatus(u2);
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(arg0.getPosition()));
		return false;
	}
	
	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		isStop = false;
		mMapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// The marker reference is dropped before the map view is destroyed.
		mMarker = null;
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {
		
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
		hideProgress();
		// A null result or any error code shows a toast and stops, so the popup keeps whatever it
		// showed before.
		if(arg0 == null || arg0.error != SearchResult.ERRORNO.NO_ERROR){
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		
		// This check comes after the error check, so errors still toast while stopped and only the
		// popup is suppressed.
		if(isStop){
			return;
		}
		
		shwoInfoWidnow(arg0);
	}
	
	private void shwoInfoWidnow(ReverseGeoCodeResult arg0){
		// An empty or missing POI list returns before the popup is touched. Otherwise each PoiInfo
		// becomes one map with keys "name" and "address", in result order, so three POIs give
		// three rows.
		List<PoiInfo> infos = arg0.getPoiList();
		if(infos == null || infos.size() <= 0){
			return;
		}
		List<Map<String, String>> maps = new ArrayList<Map<String,String>>();
		for(PoiInfo poiInfo : infos){
			Map<String, String> ma = new HashMap<>();
			ma.put("name", poiInfo.name);
			ma.put("address", poiInfo.address);
			maps.add(ma);
		}
		popWindow.show(tv_hide, maps);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		isStop = true;
	}
	
	@Override
	public void onRightClick() {
		super.onRightClick();
		String text = et_address.getText().toString();
		// Only an exactly empty string is refused. A string of spaces is not empty, so it is
		// returned unchanged under "address" with result code 400. The caller must check for 400
		// to read it.
		if(!text.equals("")){
			Intent intent = new Intent();
			intent.putExtra("address", text);
			setResult(400, intent);
			finish();
		}else{
			showToast("请输入地址");
		}
	}
	
	public void onClear(View v) {
		// After clearing, saving shows the prompt toast until text is entered again.
		et_address.setText("");
	}

	@Override
	public void onAreaText(String area) {
		// The chosen popup entry replaces the whole field, discarding anything the user typed.
		et_address.setText(area);
	}

	@Override
	public void onAreaText(String detail, int status) {
		
	}
	
}
