/*
 * Cascading province, city and district pickers built on three WheelViews, writing the chosen
 * address into a TextView and a comma-separated string. The constructor takes the initial lists,
 * binds adapters and registers itself as scroll listener on all three wheels. When a scroll
 * starts, the current indexes are remembered. When it finishes on the province or city wheel with
 * a changed index, the lower lists are reloaded through the lookup objects and the lower wheels
 * reset to index 0. After every finished scroll, the label and getSP's value are rebuilt from the
 * current selection.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dao.ProvinceCityIfc;
import com.garberia.hypnotherapist.util.dao.ProvinceDistrictIfc;
import com.garberia.hypnotherapist.util.dao.ProvincesIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvinceCityIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvinceDistrictIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvincesIfcImpl;
import com.garberia.hypnotherapist.vip.mall.entity.ProvinceCity;
import com.garberia.hypnotherapist.vip.mall.entity.Provinces;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *设置地址的省市区控件
 */
public class MyProvinceWheel implements OnWheelScrollListener {
	private TextView tvAddress;
	private Activity activity;

	private List<String> provinceWVList = new ArrayList<String>();
	private List<String> provinceCityWVList = new ArrayList<String>();
	private List<String> provinceDistrictWVList = new ArrayList<String>();

	private WheelView provinceWV;
	private WheelView provinceCityWV;
	private WheelView ProcinceDistrictWV;

	private ProvincesIfc provincesIfc;
	private ProvinceCityIfc provinceCityIfc;
	private ProvinceDistrictIfc provinceDistrictIfc;

	private int point_province;
	private int point_provinceCity;
	private int point_provinceDistrict;

	/**
	 * Returned by getSP until the first finished scroll; the format is province, city and district
	 * names, then their three indexes, all comma separated.
	 */
	private String tempSP = "北京,北京,西城区,0,0,0";

	private View view;

	/**
	 * A null city list leaves the city and district wheels without adapters, and a null district
	 * list leaves only the district wheel unbound; provinceWVList itself is used without a null
	 * check.
	 */
	public MyProvinceWheel(TextView textView, Activity activity, View view,
			List<String> provinceWVList, List<String> provinceCityWVList,
			List<String> provinceDistrictWVList) {
		super();
		this.tvAddress = textView;
		this.activity = activity;
		this.provinceWVList = provinceWVList;
		this.provinceCityWVList = provinceCityWVList;
		this.provinceDistrictWVList = provinceDistrictWVList;
		provincesIfc = new ProvincesIfcImpl(activity);
		provinceCityIfc = new ProvinceCityIfcImpl(activity);
		provinceDistrictIfc = new ProvinceDistrictIfcImpl(activity);
		this.view = view;
		initView();
		onclick();
		setArrayAdapter();

	}

	private void initView() {
		provinceWV = (WheelView) view.findViewById(R.id.add_province);
		provinceCityWV = (WheelView) view.findViewById(R.id.add_province_city);
		ProcinceDistrictWV = (WheelView) view
				.findViewById(R.id.add_province_district);
	}

	private void onclick() {
		provinceWV.addScrollingListener(this);
		provinceCityWV.addScrollingListener(this);
		ProcinceDistrictWV.addScrollingListener(this);
	}

	private void setArrayAdapter() {
		provinceWV.setAdapter(new ArrayWheelAdapter<String>(provinceWVList));
		if (provinceCityWVList != null) {
			provinceCityWV.setAdapter(new ArrayWheelAdapter<String>(
					provinceCityWVList));
			if (provinceDistrictWVList != null) {
				ProcinceDistrictWV.setAdapter(new ArrayWheelAdapter<String>(
						provinceDistrictWVList));
			}
		}
	}

	/**
	 * 通过下标 设置当前位置
	 * 
	 * @param point_province
	 * @param point_provinceCity
	 * @param point_provinceDistrict
	 */
	public void setCurtemPoint(int point_province, int point_provinceCity,
			int point_provinceDistrict) {
		// City and district indexes are applied only when their lists exist, matching the checks
		// in setArrayAdapter.
		provinceWV.setCurrentItem(point_province);
		if (provinceCityWVList != null) {
			provinceCityWV.setCurrentItem(point_provinceCity);
			if (provinceDistrictWVList != null) {
				ProcinceDistrictWV.setCurrentItem(point_provinceDistrict);
			}
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		// Records the indexes before the user moves a wheel, so onScrollingFinished can tell
		// whether the province or city actually changed.
		getCurtemPoint();
	}

	private void getCurtemPoint() {
		point_province = provinceWV.getCurrentItem();
		if (provinceCityWVList != null) {
			point_provinceCity = provinceCityWV.getCurrentItem();
			// The district index is read whenever a city list exists, even if the district list is
			// null.
			point_provinceDistrict = ProcinceDistrictWV.getCurrentItem();
		}
	}

	/**
	 * 当前选中地址的String形式（名称与下标，逗号分隔）
	 * 
	 * @return
	 */
	public String getSP() {

		return tempSP;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) throws Exception {
		switch (wheel.getId()) {
		case R.id.add_province:
			// 获得当前示的省份
			String provinceName = provinceWVList.get(provinceWV
					.getCurrentItem());
			// Only a changed province triggers lookups: the name gives the province ID, the ID
			// gives the city names, and the first city gives the district names.
			if (provinceWV.getCurrentItem() != point_province) {
				// 查询出省份的ID
				Provinces provinces = provincesIfc
						.findByProvinceName(provinceName);
				// 根据省份的ID查询次省份下的城市 并显示到列表
				provinceCityWVList = provinceCityIfc
						.findByProvinceIDToSting(provinces.getID());
				// With cities, the first city's districts fill the district wheel; with none, both
				// lower wheels lose their adapters.
				if (provinceCityWVList.size() > 0) {
					// 设置城市列表
					provinceCityWV.setAdapter(new ArrayWheelAdapter<String>(
							provinceCityWVList));
					// 获得城市
					ProvinceCity provinceCity = provinceCityIfc
							.findByProvinceNameCity(provinceCityWVList.get(0));
					// 获得城市下的区域
					provinceDistrictWVList = provinceDistrictIfc
							.findByCityIDAndProvinceIDToSting(
									provinceCity.getID(),
									provinceCity.getProvinceID());

					ProcinceDistrictWV
							.setAdapter(new ArrayWheelAdapter<String>(
									provinceDistrictWVList));
				} else {
					// 如果没有城市了 设置成空
					provinceCityWV.setAdapter(null);
					ProcinceDistrictWV.setAdapter(null);
				}
				// City and district go back to index 0 so they point at the head of the new lists.
				setCurtemPoint(provinceWV.getCurrentItem(), 0, 0);
			}
			break;
		case R.id.add_province_city:
			// The city list is read without a null check here.
			if (provinceCityWVList.size() > 0) {
				// 选中的市
				String provinceCityName = provinceCityWVList
						.get(provinceCityWV.getCurrentItem());

				// Districts reload only when the city index changed, but the wheels are re-pointed
				// either way, with the district reset to 0.
				if (provinceCityWV.getCurrentItem() != point_provinceCity) {

					ProvinceCity provinceCity = provinceCityIfc
							.findByProvinceNameCity(provinceCityName);
					provinceDistrictWVList = provinceDistrictIfc
							.findByCityIDAndProvinceIDToSting(
									provinceCity.getID(),
									provinceCity.getProvinceID());
					ProcinceDistrictWV
							.setAdapter(new ArrayWheelAdapter<String>(
									provinceDistrictWVList));
				}
				setCurtemPoint(provinceWV.getCurrentItem(),
						provinceCityWV.getCurrentItem(), 0);
			} else {
				ProcinceDistrictWV.setAdapter(null);
			}
			break;

		default:
			break;
		}
		// Indexes are refreshed after the switch so the next scroll compares against the new
		// positions.
		getCurtemPoint();
		if (provinceCityWVList != null && provinceCityWVList.size()>0) {
			// An empty district list gives an empty name, so the label ends with the separator.
			String districtName = provinceDistrictWVList.isEmpty() ? ""
					: provinceDistrictWVList.get(ProcinceDistrictWV
							.getCurrentItem());
			// For example, 北京 at 0, 北京 at 0 and 西城区 at 1 give the label 北京、北京、西城区 and tempSP
			// "北京,北京,西城区,0,0,1".
			tvAddress.setText(provinceWVList.get(provinceWV
					.getCurrentItem())
					+ "、"
					+ provinceCityWVList.get(provinceCityWV
							.getCurrentItem())
					+ "、"
					+ districtName);
			tempSP = provinceWVList.get(provinceWV
					.getCurrentItem())
					+ ","
					+ provinceCityWVList.get(provinceCityWV
							.getCurrentItem())
					+ ","
					+ districtName
					+ ","
					+ provinceWV
							.getCurrentItem()
					+ ","
					+ provinceCityWV
							.getCurrentItem()
					+ ","
					+ ProcinceDistrictWV
							.getCurrentItem();
		} else {
			// Without cities, only the province name is shown, and tempSP holds just the name and
			// its index, such as "北京,0".
			tvAddress
					.setText(provinceWVList.get(provinceWV
							.getCurrentItem()));
			tempSP = provinceWVList.get(provinceWV
					.getCurrentItem())
					+ ","
					+ provinceWV
							.getCurrentItem();
		}
	}
}
