/*
 * Drives three linked WheelViews for province, city and district. Finishing a scroll on the
 * province or city wheel reloads the wheels below it from the DAOs. Every finished scroll writes
 * the chosen names to resultView and rebuilds the comma-separated result string. The selected*
 * indices are captured when a scroll starts and compared when it ends, so a wheel whose position
 * did not change skips the reload. A null cities list means only the province wheel is used.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dao.MallCategoryDao;
import com.garberia.hypnotherapist.util.dao.MallOrderDao;
import com.garberia.hypnotherapist.util.dao.MallProductDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvinceCityIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvinceDistrictIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvincesIfcImpl;
import com.garberia.hypnotherapist.vip.mall.entity.City;
import com.garberia.hypnotherapist.vip.mall.entity.MallCategory;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker implements OnWheelChangedListener {
	private List<String> provinces = new ArrayList<String>();
	private List<String> cities = new ArrayList<String>();
	private List<String> districts = new ArrayList<String>();
	private TextView resultView;
	/**
	 * Returned by getResult until the first finished scroll; the fields are province, city and
	 * district names followed by the three wheel indices.
	 */
	private String result = "北京,北京,西城区,0,0,0";
	private Activity activity;
	private MallCategoryDao provinceDao;
	private MallProductDao cityDao;
	private MallOrderDao districtDao;
	private View rootView;

	/**
	 * Written by updateIndices; onScrollingFinished compares the current positions with these to
	 * decide whether the lower wheels must be reloaded.
	 */
	private int selectedProvince, selectedCity, selectedDistrict;// 记錄被選中的省份
														// 城市 區域

	public AddressPicker(TextView resultView, Activity activity, View rootView,
			List<String> provinces, List<String> cities, List<String> districts) {
		this.resultView = resultView;
		this.activity = activity;
		this.provinces = provinces;
		this.cities = cities;
		this.districts = districts;
		this.provinceDao = new ProvincesIfcImpl(activity);
		this.cityDao = new ProvinceCityIfcImpl(activity);
		this.districtDao = new ProvinceDistrictIfcImpl(activity);
		this.rootView = rootView;
		// Order matters: findViews assigns the wheel fields that bindListeners and setAdapters
		// then dereference.
		findViews();
		bindListeners();
		setAdapters();
	}

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;

	// 得到界面上的控件
	private void findViews() {
		provinceWheel = (WheelView) rootView.findViewById(R.id.add_province);
		cityWheel = (WheelView) rootView.findViewById(R.id.add_province_city);
		districtWheel = (WheelView) rootView
				.findViewById(R.id.add_province_district);
	}

	// 綁定監聽器
	private void bindListeners() {
		provinceWheel.addChangedListener(this);
		cityWheel.addChangedListener(this);
		districtWheel.addChangedListener(this);
	}

	// 設置省份 城市 區域 的Adapter值
	private void setAdapters() {
		provinceWheel.setAdapter(new WheelAdapter<String>(provinces));
		// With null cities the city and district wheels get no adapter, and districts is only
		// looked at when cities is present.
		if (this.cities != null) {
			cityWheel.setAdapter(new WheelAdapter<String>(this.cities));
			if (this.districts != null) {
				districtWheel
						.setAdapter(new WheelAdapter<String>(this.districts));
			}
		}
	}

	// 設置三組控件的當前被選中的index
	public void setCurrentItems(int provinceIndex, int cityIndex, int areaIndex) {
		provinceWheel.setCurrentItem(provinceIndex);
		if (this.cities != null) {
			cityWheel.setCurrentItem(cityIndex);
			if (this.districts != null) {
				districtWheel.setCurrentItem(areaIndex);
			}
		}
	}

	// 當控制項發生改變的時候 更新記錄index值
	@Override
	public void onScrollingStarted(WheelView wheel) {
		updateIndices();
	}

	// 更新index值
	private void updateIndices() {
		// The district index is read inside the same cities null check, because no separate
		// districts check is made here.
		selectedProvince = provinceWheel.getCurrentItem();
		if (this.cities != null) {
			selectedCity = cityWheel.getCurrentItem();
			selectedDistrict = districtWheel.getCurrentItem();
		}
	}

	// 得到選中的省份 城市 區域的index有相應值
	public String getResult() {
		return result;
	}

	// 當控制項被選中的時候 更新省份 城市 區域三個下拉菜單中的值
	@Override
	public void onScrollingFinished(WheelView wheel) throws Exception {
		switch (wheel.getId()) {
		case R.id.add_province:
			// 得到當前被選中的省份的數據
			String province = provinces
					.get(provinceWheel.getCurrentItem());
			// Reload only when the province really moved; for example, a scroll that starts and
			// ends at index 2 keeps the current cities and districts.
			if (provinceWheel.getCurrentItem() != selectedProvince) {
				// 通過省份得到資料庫中的category
				MallCategory category = provinceDao
						.findCategory(province);
				// 通過category得到城市的信息
				this.cities = cityDao.findProductNames(category.getId());
				// Districts are fetched for the first city, index 0, which matches setCurrentItems
				// below resetting the city wheel to 0.
				if (this.cities.size() > 0) {
					cityWheel.setAdapter(new WheelAdapter<String>(
							this.cities));
					// 通過城市信息得到區域的值
					City city = cityDao.findProduct(this.cities.get(0));
					this.districts = districtDao.findOrderNames(city.getProvinceId(), city.getCityId());
					districtWheel.setAdapter(new WheelAdapter<String>(
							this.districts));
				} else {
					// A province with no cities leaves both lower wheels without data.
					cityWheel.setAdapter(null);
					districtWheel.setAdapter(null);
				}
				setCurrentItems(provinceWheel.getCurrentItem(), 0, 0);
			}
			break;
		case R.id.add_province_city:
			// An empty cities list clears only the district wheel; the city wheel keeps whatever
			// adapter it has.
			if (this.cities.size() > 0) {
				String cityString = this.cities.get(cityWheel
						.getCurrentItem());

				if (cityWheel.getCurrentItem() != selectedCity) {
					// 通過城市信息得到區域的值
					City city = cityDao.findProduct(cityString);
					this.districts = districtDao.findOrderNames(city.getProvinceId(), city.getCityId());
					districtWheel.setAdapter(new WheelAdapter<String>(
							this.districts));
				}
				// The district wheel goes back to 0 even when the city did not change.
				setCurrentItems(provinceWheel.getCurrentItem(),
						cityWheel.getCurrentItem(), 0);
			} else {
				districtWheel.setAdapter(null);
			}
			break;
		}
		// Snapshot the settled positions after any reload, so the next comparison uses them.
		updateIndices();
		String cityText;
		if (this.cities != null && this.cities.size() > 0) {
			cityText = this.cities.get(cityWheel.getCurrentItem());
			// An empty district list yields an empty name, so the display text then ends with the
			// separator.
			String districtText = this.districts.isEmpty() ? ""
					: this.districts.get(districtWheel.getCurrentItem());
			resultView.setText(provinces.get(provinceWheel
					.getCurrentItem())
					+ "、"
					+ cityText
					+ "、"
					+ districtText);
			// For example, province P at 0, city C at 1 and district D at 2 give "P,C,D,0,1,2".
			result = provinces.get(provinceWheel.getCurrentItem())
					+ ","
					+ cityText
					+ ","
					+ districtText
					+ ","
					+ provinceWheel.getCurrentItem()
					+ ","
					+ cityWheel.getCurrentItem()
					+ ","
					+ districtWheel.getCurrentItem();
		} else {
			resultView.setText(provinces.get(provinceWheel
					.getCurrentItem()));
			// Without cities the result has only two fields, the province name and its index.
			result = provinces.get(provinceWheel.getCurrentItem())
					+ "," + provinceWheel.getCurrentItem();
		}

	}
}
