/*
 * Order confirmation screen: it shows one product from the intent's serialized OrderProduct, the
 * saved shipping address and a total price, and it submits the order when a pay button is pressed;
 * the WeChat button is hidden. onResume reloads the address from preferences each time the screen
 * comes to the front, turning province, city and district names into ids through the three lookup
 * objects. A gold toggle lowers the shown total by quantity times the per-item discount when the
 * user owns enough gold. Pressing pay checks login and a saved name, fills a MallOrder and submits
 * it, and SureOrderHandler receives the reply.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dao.MallCategoryDao;
import com.garberia.hypnotherapist.util.dao.MallOrderDao;
import com.garberia.hypnotherapist.util.dao.MallProductDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvinceCityIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvinceDistrictIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.ProvincesIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.UrlImageView;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.vip.mall.entity.City;
import com.garberia.hypnotherapist.vip.mall.entity.MallCategory;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;
import com.garberia.hypnotherapist.vip.mall.entity.OrderProduct;
import com.garberia.hypnotherapist.vip.mall.entity.ShippingAddress;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SureOrderActivity extends BaseActivity implements View.OnClickListener{

	private Button alipayButton;

	private Button wxpayButton;

	private Handler payHandler;

	private UrlImageView goodsPhoto;
	private TextView goodsTitleText;
	private TextView goodsRmbText;
	private TextView remarkText;
	private TextView orderNumberText;
	private TextView goldExchangeText;
	private TextView priceSumText;
	/**
	 * Always shows at least one integer digit and exactly two decimals: 12.5 formats as 12.50 and
	 * 0.456 as 0.46.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#######0.00");
	private TextView ownCoinsText;
	private TextView personText;
	private TextView addressText;
	/**
	 * The product being ordered, read from the intent. initData displays it, and onClick changes
	 * its promotion type and discount before sending it.
	 */
	private OrderProduct goodsOrder;
	// the part of the price that gold pays; a pay with gold off sets goodsOrder's to 0, and
	// initData puts it back when the amounts are worked out again
	private double productDiscount;

	private ToggleButton goldToggle;
	private LinearLayout rootLayout;
	private int unusedCounter;
	/**
	 * Set to this in onCreate before any init step, because initData, the toasts and the dialog
	 * read it.
	 */
	Context activityContext;

	private TextView spareTextView;//备用

	//省市县字典dao，初始化用  省
	private MallCategoryDao provincesDao;
	//省市县字典dao，初始化用  市
	private MallProductDao provinceCityDao;
	//省市县字典dao，初始化用  县
	private MallOrderDao provinceDistrictDao;

	private ShippingAddress orderBuilder = new ShippingAddress();
	//收货省市县 ID
	private int provinceId = -1,  cityId = -1, districtId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sure_order);
		activityContext = this;
		initTitle();
		// initHandler only creates payHandler, so its early place is harmless. initOptions must
		// come before initData, which reads goodsOrder, and initViews must come before initData
		// and before onResume, since both write to the views.
		initHandler();
		initOptions();
		initViews();
		initData();
	}

	@Override
	protected void initOptions() {
		// getSerializableExtra returns null when the dto extra is missing, and getDiscount on the
		// next line then throws.
		goodsOrder = (OrderProduct) getIntent().getSerializableExtra("dto");
		productDiscount = goodsOrder.getDiscount();
		Log.d("test", "确认订单界面收到的属性内容::" + goodsOrder.toString());
		provincesDao = new ProvincesIfcImpl(this);
		provinceCityDao = new ProvinceCityIfcImpl(this);
		provinceDistrictDao = new ProvinceDistrictIfcImpl(this);
		// One MallOrder is refilled on every pay click and is then replaced by whatever
		// submitOrder returns.
		payRequest = new MallOrder();
	}


	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.sure_order);
		findViewById(R.id.titlebar)
				.setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new SureOrderFinishListener(this));
	}

	@Override
	protected void initHandler() {
		// This is the handler passed to submitOrder, so replies to the order submission are
		// handled by SureOrderHandler.
		payHandler = new SureOrderHandler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//用户若修改了收货地址，就呈现正确信息
		String addressString = AppPreferences.getAddressString(this);
		Log.v("test", "address::" + addressString);
		if(addressString != null ){
			// The saved string is comma-separated, with province, city and district names at
			// indices 0 to 2. With exactly 6 parts, all three ids are resolved and all three names
			// are shown before the street. With any other count, the district id is 0 and only the
			// province name precedes the street.
			String[] strings = addressString.split("\\,");
			if(strings.length ==6){
				MallCategory mallCategory = provincesDao.findCategory(strings[0]);
				City mallProduct = provinceCityDao.findProduct(strings[1]);

				// The ids are kept in fields so a later pay click can send them with the order as
				// strings.
				provinceId = mallCategory.getId();
				cityId = mallProduct.getCityId();
				districtId = provinceDistrictDao.findOrder(strings[2]).getId();
				addressText.setText(strings[0] + strings[1] +strings[2] + AppPreferences.getAddress(this));
			}else{
				MallCategory mallCategory = provincesDao.findCategory(strings[0]);
				City mallProduct = provinceCityDao.findProduct(strings[1]);

				provinceId = mallCategory.getId();
				cityId = mallProduct.getCityId();
				districtId = 0;
				addressText.setText(strings[0] + AppPreferences.getAddress(this));
			}


		}
		// A missing full name shows a blank line, and the phone is shown only together with a
		// name.
		if(AppPreferences.getFullName(this) == null){
			personText.setText(" ");
		}else{
			personText.setText(AppPreferences.getFullName(this) + " " + AppPreferences.getAddressPhone(this));
		}

	}

	@Override
	protected void initViews() {
		findViewById(R.id.address_relativelayout).setOnClickListener(this);
		goodsPhoto = (UrlImageView) findViewById(R.id.goods_photo);
		personText = (TextView) findViewById(R.id.person_textview);
		addressText = (TextView) findViewById(R.id.address_text_view);
		goodsTitleText = (TextView) findViewById(R.id.goods_title);
		goodsRmbText = (TextView) findViewById(R.id.goods_rmb);
		ownCoinsText = (TextView) findViewById(R.id.sureOrder_tv_ownCoins);
		orderNumberText = (TextView) findViewById(R.id.my_order_number);
		remarkText = (TextView) findViewById(R.id.remark);
		goldExchangeText = (TextView) findViewById(R.id.sure_order_gold_exchange);
		priceSumText = (TextView) findViewById(R.id.price_sum_text);
		// 支付宝按钮
		alipayButton = (Button) findViewById(R.id.order_alipay_title_view);
		alipayButton.setOnClickListener(this);
		goldToggle = (ToggleButton) findViewById(R.id.sure_order_toggle);
		goldToggle.setOnCheckedChangeListener(new AgreementCheckListener(this));
		wxpayButton = (Button) findViewById(R.id.order_wxpay_title_view);
		wxpayButton.setVisibility(View.GONE);
		wxpayButton.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		goodsOrder.setDiscount(productDiscount);
		ownCoinsText.setVisibility(View.GONE);
		goodsPhoto.setUrl(goodsOrder.getImgUrl());
		ownCoinsText.setText(getString(R.string.vip_nounce_now_you_have) + AppPreferences.getGold(activityContext) +getString(R.string.vip_nounce_now_you_have_gold));
		// Shows the gold needed and the money it offsets for the whole quantity. For example,
		// quantity 2, gold 50 and discount 1.5 give 100, then the offset text, then 3.00, then the
		// currency text.
		goldExchangeText.setText(
				goodsOrder.getQuantity() * goodsOrder.getGold() +
						getString(R.string.vip_nounce_offset) +
						priceFormat.format(goodsOrder.getQuantity() * goodsOrder.getDiscount()) +
						getString(R.string.vip_nounce_rmb));

		goodsTitleText.setText(goodsOrder.getProductName());
		remarkText.setText(goodsOrder.getRemark());
		goodsRmbText.setText(getString(R.string.rmb) + priceFormat.format(goodsOrder.getProductPrice()));
		orderNumberText.setText(String.valueOf(goodsOrder.getQuantity()));
		// The total starts at quantity times price, for example 2 × 19.90 = 39.80. With the toggle
		// on and enough gold, it drops by quantity times discount, for example 39.80 − 3.00 =
		// 36.80.
		double allPrice = goodsOrder.getQuantity() * goodsOrder.getProductPrice();
		if (goldToggle.isChecked()){
			Log.d("test", "loadView::isChecked==true");
			// When the order needs more gold than the user holds, the toggle is switched off, a
			// toast is shown and the full price stays. setChecked(false) also fires the toggle's
			// change listener.
			if(goodsOrder.getQuantity() * goodsOrder.getGold() > AppPreferences.getGold(activityContext)){
				goldToggle.setChecked(false);
				ToastUtil.showResource(activityContext, R.string.vip_nounce_no_gold);
			}else{
				allPrice = allPrice - goodsOrder.getQuantity() * goodsOrder.getDiscount();
			}
		}

		// The total is rendered as HTML so that only the amount appears in red.
		priceSumText.setText(Html.fromHtml(getString(R.string.vip_nounce_all_out_of_money) +

						"<font color=\"#E43C3F\" >￥" + priceFormat.format(allPrice) + " </font>"
		));
	}

	MallOrder payRequest;
	/**
	 * Set to 2 for Alipay or 3 for WeChat once a pay click passes the login and name checks; it
	 * stays -1 until then.
	 */
	int payType = -1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.address_relativelayout:
				Intent addressIntent = new Intent(this, AddAddressActivity.class);
				this.startActivity(addressIntent);
				overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case R.id.order_alipay_title_view:
				// 判断是否登录
				if (!AppPreferences.isLoggedIn(activityContext)) {
					ToastUtil.showResource(activityContext, R.string.please_login_first);
					Intent intent = new Intent(this, LoginActivity.class);
					this.startActivity(intent);
					overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
				} else {
					// A null full name is treated as no saved address, so the user is asked to add
					// one instead of the order being submitted.
					if (AppPreferences.getFullName(SureOrderActivity.this) == null) {
						showAddressMissingDialog();
					} else {
						payType = 2;
						payRequest.setFullname(AppPreferences.getFullName(SureOrderActivity.this));
						// The phone field is sent empty and the town id as 0, while the saved
						// phone goes into the mobile field. The region ids come from the last
						// onResume and are -1 each if no address was ever saved.
						payRequest.setPhone("");
						payRequest.setMobile(AppPreferences.getAddressPhone(SureOrderActivity.this));
						payRequest.setProvinceId(String.valueOf(provinceId));
						payRequest.setCityId(String.valueOf(cityId));
						payRequest.setAreaId(String.valueOf(districtId));
						payRequest.setTownId("0");
						payRequest.setStreet(AppPreferences.getAddress(SureOrderActivity.this));
						payRequest.setPostcode(String.valueOf(AppPreferences.getPostcode(SureOrderActivity.this)));
						payRequest.setCreatedDate(DateUtil.getCurrentDateTime());
						List<OrderProduct> productList = new ArrayList<OrderProduct>();
						// With gold on, the promotion type is 1 and the per-item discount is kept;
						// with gold off, the type is 0 and goodsOrder's own discount is set to 0.
						if(goldToggle.isChecked()){
							Log.d("test", "");
							goodsOrder.setPromotionType(1);
						}else{
							//总价不变，积分为0
							Log.d("test", "关-总价不变，金币0");
							goodsOrder.setPromotionType(0);
							goodsOrder.setDiscount(0);
						}
						// The paid amount is quantity times discount, the gold-covered part rather
						// than the cash total. For example, quantity 2 and discount 1.5 give 3.0,
						// and the result is 0 when gold is off.
						payRequest.setPaidAmount(goodsOrder.getQuantity() * goodsOrder.getDiscount());
						productList.add(goodsOrder);
						payRequest.setProducts(productList);

						// The returned object replaces payRequest, so the next click refills that
						// object.
						payRequest = WebServiceUtil.submitOrder(this, payHandler, payRequest);
					}
				}
				break;
			// Runs the same steps as the Alipay branch but with payType 3; keep the request fields
			// of both branches in step when changing them.
			case R.id.order_wxpay_title_view:
				// 判断是否登录
				if (!AppPreferences.isLoggedIn(activityContext)) {
					ToastUtil.showResource(activityContext, R.string.please_login_first);
					Intent intent = new Intent(this, LoginActivity.class);
					this.startActivity(intent);
					overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
				} else {
					if (AppPreferences.getFullName(SureOrderActivity.this) == null) {
						showAddressMissingDialog();
					} else {
						payType = 3;
						payRequest.setFullname(AppPreferences.getFullName(SureOrderActivity.this));

						payRequest.setPhone("");

						payRequest.setMobile(AppPreferences.getAddressPhone(SureOrderActivity.this));

						payRequest.setProvinceId(String.valueOf(provinceId));



						payRequest.setCityId(String.valueOf(cityId));

						payRequest.setAreaId(String.valueOf(districtId));

						payRequest.setTownId("0");

						payRequest.setStreet(AppPreferences.getAddress(SureOrderActivity.this));

						payRequest.setPostcode(String.valueOf(AppPreferences.getPostcode(SureOrderActivity.this)));

						payRequest.setCreatedDate(DateUtil.getCurrentDateTime());

						List<OrderProduct> productList = new ArrayList<OrderProduct>();

						if(goldToggle.isChecked()){
							Log.d("test", "");
							goodsOrder.setPromotionType(1);
						}else{
							//总价不变，积分为0
							Log.d("test", "关-总价不变，金币0");
							goodsOrder.setPromotionType(0);
							goodsOrder.setDiscount(0);
						}

						payRequest.setPaidAmount(goodsOrder.getQuantity() * goodsOrder.getDiscount());
						productList.add(goodsOrder);
						payRequest.setProducts(productList);

						payRequest = WebServiceUtil.submitOrder(this, payHandler, payRequest);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 提醒输入地址的对话框
	 */
	private void showAddressMissingDialog() {
		// 构造dialog
		MyDialog.Builder builder = new MyDialog.Builder(activityContext);
		builder.setMessage(R.string.pleas_enter_your_address);
		// 设置按钮，动作
		builder.setPositiveButton(R.string.ok, new AddAddressDialogListener(this));
		// The dialog has only a positive button, whose AddAddressDialogListener is given this
		// activity.
		builder.create().show();
	}






}
