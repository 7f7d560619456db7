/*
 * onCreate sets up the title bar, finds the fields, then fills them from AppPreferences and
 * remembers those texts as the originals. Tapping the area text opens the wheel picker, which
 * writes the choice back into that text. The save and back buttons hand their taps to listener
 * objects built with this activity. validateInput, isModified and showQuitDialog are the
 * package-visible checks and dialog offered to those listeners.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvincesIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.AddressPicker;

/**
 * 收货地址: name, phone, postcode, province/city/district (picked on wheels) and street, kept in the
 * preferences that SureOrderActivity reads. Leaving with changes asks first.
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

	final String logTag = "AddAddressActivity";
	EditText nameEdit, phoneEdit, postcodeEdit, detailAddressEdit;
	TextView addressText;
	AddressPicker cityPicker;
	Dialog quitDialog;
	/**
	 * The texts shown right after loading; isModified compares the live field texts against these.
	 */
	String originalName, originalPhone, originalPostcode, originalDetailAddress, originalAddressText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		initTitle();
		// initViews must run before initData, because initData writes into the views it finds.
		initViews();
		initData();
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.add_address);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new BackClickListener(this));
		TitleBarUtil.setRightButtonText(this, R.string.btn_save).setOnClickListener(new SaveAddressListener(this));
	}

	@Override
	protected void initViews() {
		nameEdit = (EditText) findViewById(R.id.add_address_name);
		phoneEdit = (EditText) findViewById(R.id.add_address_phone);
		postcodeEdit = (EditText) findViewById(R.id.add_address_postcode);
		detailAddressEdit = (EditText) findViewById(R.id.add_address_detail);
		addressText = (TextView) findViewById(R.id.add_address_area);
		addressText.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		originalName = text(AppPreferences.getFullName(this));
		originalPhone = text(AppPreferences.getAddressPhone(this));
		long postcode = AppPreferences.getPostcode(this);
		// A stored postcode of 0 or less shows an empty box, so an unset postcode is not shown as
		// "0".
		originalPostcode = postcode > 0 ? String.valueOf(postcode) : "";
		originalDetailAddress = text(AppPreferences.getAddress(this));
		String area = AppPreferences.getAddressString(this);
		// The stored area is split on commas. With three or more parts the first three are joined
		// without separators, so "A,B,C" shows "ABC". With one or two parts only the first shows,
		// so "A,B" shows "A", and null shows "".
		originalAddressText = area == null ? "" : area.split(",")[0] + (area.split(",").length > 2 ? area.split(",")[1] + area.split(",")[2] : "");
		nameEdit.setText(originalName);
		phoneEdit.setText(originalPhone);
		postcodeEdit.setText(originalPostcode);
		detailAddressEdit.setText(originalDetailAddress);
		addressText.setText(originalAddressText);
	}

	/**
	 * Turns null into "", so the original texts are never null when isModified compares them with
	 * equals.
	 */
	private static String text(String s) {
		return s == null ? "" : s;
	}

	/** Opens the province/city/district wheels; the picked area is written into addressText. */
	@Override
	public void onClick(View v) {
		// The picker is built on the first tap only; later taps leave the existing picker as it
		// is.
		if (cityPicker == null) {
			View wheels = findViewById(R.id.add_address_wheels);
			wheels.setVisibility(View.VISIBLE);
			cityPicker = new AddressPicker(addressText, this, wheels, new ProvincesIfcImpl(this).findCategoryNames(), null, null);
		}
	}

	/** Name, an 11-digit phone, a numeric postcode and the street are needed; the first missing one is shown. */
	final boolean validateInput() {
		if (nameEdit.getText().toString().trim().length() == 0) {
			showToastResource(R.string.add_address_error_name);
		} else if (phoneEdit.getText().toString().trim().length() != 11) {
			showToastResource(R.string.add_address_error_phone);
		} else if (!postcodeEdit.getText().toString().matches("[0-9]{1,9}")) {
			showToastResource(R.string.add_address_error_postcode);
		} else if (detailAddressEdit.getText().toString().trim().length() == 0) {
			showToastResource(R.string.add_address_error_detail);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Any difference, including added spaces, counts as a change.
	 */
	final boolean isModified() {
		return !nameEdit.getText().toString().equals(originalName)
				|| !phoneEdit.getText().toString().equals(originalPhone)
				|| !postcodeEdit.getText().toString().equals(originalPostcode)
				|| !detailAddressEdit.getText().toString().equals(originalDetailAddress)
				|| !addressText.getText().toString().equals(originalAddressText);
	}

	final void showQuitDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(this);
		builder.setMessage(R.string.add_address_quit);
		builder.setPositiveButton(R.string.btn_ok, new QuitConfirmListener(this));
		builder.setNegativeButton(R.string.btn_cancel, new QuitCancelListener(this));
		quitDialog = builder.create();
		quitDialog.show();
	}
}
