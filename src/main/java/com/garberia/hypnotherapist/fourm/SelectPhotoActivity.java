/*
 * Lets the user pick photos, either for a new mix or, when the intent carries a "photoPath" list,
 * in edit mode starting from those paths. onCreate sets up the title bar first, so rightButton
 * exists before the adapter receives it. loadData then reads the screen width and the extras, and
 * initView finds the grid. scanPhotos shows a progress dialog and runs LoadPhotoFoldersTask on a
 * background thread, which reports back through SelectPhotoHandler. updateAdapter rebuilds the
 * grid adapter over the static selectedPaths.
 */
package com.garberia.hypnotherapist.fourm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.PhotoAdapter;
import com.garberia.hypnotherapist.fourm.model.ImageFolder;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 *创建混合时选择照片主活动<br/>
 *
 */
@SuppressWarnings("deprecation")
public class SelectPhotoActivity extends BaseActivity {
	
	

	private GridView gridView; //图片网格
	private PhotoAdapter adapter; //图片适配器
	ProgressDialog progressDialog;

	
	private int screenWidth;
	private int screenHeight;
	private Button rightButton;
	private ArrayList<String> initialPaths;
	
	/**
	 * These lists are static, so they are shared by every instance and keep their contents after
	 * the activity closes. This class never resets them.
	 */
	public static List<String> selectedPaths = new LinkedList<String>();// 将选中的图片路径保存
	public static List<String> selectedPhotos = new LinkedList<String>();// 选中的图片路径
	public static List<String> selectedNames = new LinkedList<String>();// 选中的图片名
	HashSet<String> selectedSet = new HashSet<String>();
	
	/**
	 * This flag is true only when the intent supplied a photoPath list, which loadData decides.
	 */
	Boolean secondMode = false;//判断是否是修改模式的变量
	
	private int selectedCount = 0;
	
	List<ImageFolder> photos;
	String logTag = "aTest::SelectPhoto";
	//线程间通信的Handler
	Handler handler = new SelectPhotoHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photo_layout);
		// This must run before updateAdapter, which hands rightButton to the adapter.
		initTitleBar();//初始化标题栏
		
		loadData();//将读取intent数据写入主体
		initView(); //初始化布局控件
		scanPhotos();// 扫描
		
		afterInit();
		initListeners();//设置主体监听器
	}
	/**
	 * In edit mode the adapter also receives initialPaths. Both branches use screenWidth, which
	 * loadData sets.
	 */
	protected void updateAdapter() {
		if (!secondMode) {
			Log.e("muk", "isSecondBoolean：：1：：" + secondMode);
			adapter = new PhotoAdapter(context, selectedPaths, screenWidth,
					rightButton);
			gridView.setAdapter(adapter);
		} else {
			Log.e("muk", "isSecondBoolean：：2：：" + secondMode);
			adapter = new PhotoAdapter(context, selectedPaths, screenWidth,
					initialPaths, rightButton);
			gridView.setAdapter(adapter);

		}

	}
	@Override
	protected void loadData() {
		super.loadData();
		
		//获得屏幕尺寸
		initScreenSize();
		
		
		Intent intent = getIntent();
		// 直接获得选中图片集合的路径
		Bundle b = new Bundle();
		// Without extras, b is null, so initialPaths stays null and the activity stays in create
		// mode.
		b = intent.getExtras();
		if (b != null) {
			initialPaths = b.getStringArrayList("photoPath");
		}
		if (initialPaths==null) {
			secondMode = false;
		}else{
			secondMode = true;
		}
	}
	
	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		((LinearLayout) findViewById(R.id.ll_select_photo)).setBackgroundColor(getResources().getColor(R.color.imgs));
		TitleBarUtil.setTitle(activity, R.string.title_select_photo);
		TitleBarUtil.setLeftImageButton(activity, R.drawable.title_back).setOnClickListener(new SelectPhotoCloseListener(this));
		rightButton = (Button) findViewById(R.id.title_btn_right);
		TitleBarUtil.setRightTextButton(activity, R.string.title_finish_select_photo).setOnClickListener(new SelectPhotoConfirmListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		gridView = (GridView)findViewById(R.id.id_gridView);
	}
	
	private void scanPhotos() {
		// When external storage is not mounted, only a toast appears: no dialog is shown and no
		// scan thread starts.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, R.string.toast_no_externl_sata, Toast.LENGTH_SHORT).show();
			return;
		}
		Log.e(logTag, "线程开始");
		// The dialog is shown before the thread starts, so it covers the whole scan.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.lisview_loading));
		//开启线程扫描照片，通过handler进行线程间的通信
		new Thread(new LoadPhotoFoldersTask(this)).start();
	}
	
	/**
	 * 初始化监听器，目前没有相关监听器
	 */
	private void initListeners(){
	}

    /**
     * Reads the size of the default display in pixels. The width is later used to size the grid
     * adapter's cells.
     */
    private void initScreenSize(){
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
       
    } 

}
