/*
 * Names and stores the current mix as a save. On confirm it reads transmission values from the
 * "setting" preferences, takes the typed name and scans the mix_custom cursor opened in onCreate
 * for a save with the same name. A new name inserts a mix_custom row, then a mix_audio_custom row
 * for each non-empty track slot of the Step application object, and sets preference flags when
 * every slot succeeds. A taken name asks before overwriting that save's row and rebuilding its
 * tracks. Cancel closes the screen, and finish releases the cursor and database helper.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.dao.DBHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SaveDialog extends Activity{
	private Button saveSure;
	private Button saveCancel;
	private EditText saveName;
	public static LinearLayout saveLL;
    private String [] name1;
	//声明保存信息变量
	private SharedPreferences setting;
	private int choose;
	private String music ;
	private String volume;
	/**
	 * Row id from InsertOrUpdateSave1; in the new-save branch only a value above zero counts as a
	 * successful insert.
	 */
	public long returnId;
	private DBHelper dbHelper;
	private Cursor tbcursor;
	private String[] mixKeys = { "id"  ,  
			"name" , "icon" };
	private String name;
	//定义Button
	private Button saveBg;
	//声明全局变量
	private Step config;
	//声明Id
	private int saveId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.savedialog);
		config = (Step)getApplicationContext();
		saveName = (EditText)findViewById(R.id.savename);
		saveSure = (Button)findViewById(R.id.savesure);
		saveCancel = (Button)findViewById(R.id.savecancel);
		//设置SharedPreference的mode为读写
		setting = getSharedPreferences(
				"setting",
				Activity.MODE_PRIVATE);
		dbHelper = new DBHelper(this);
		// Opened once here and rewound on each confirm, so saves added while this screen stays
		// open are not seen by the name check.
		tbcursor = dbHelper.find("mix_custom" , mixKeys);
		// Sized to the row count at open, matching the cursor the name loop walks.
		name1 = new String[tbcursor.getCount()];
		saveSure.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Of these three values only music is used afterwards, stored with the mix_custom
				// row.
				choose = setting.getInt("transmissionchoose", 1);
			    music = setting.getString("transmissionmusic","");
			    volume = setting.getString("transmissionvolume","");
			    Boolean bIsSave = true;
			    // Rewinds so repeated taps on the confirm button scan from the first row again.
			    tbcursor.moveToFirst();
				name = saveName.getText().toString();
				// An empty name shows a toast and never reaches the database.
				if(!name.equals("")){
					// If several rows share the name, saveId keeps the id of the last one; the
					// isLast check stops the cursor from moving past the final row.
					for(int i = 0 ; i < tbcursor.getCount() ; i++){
						name1[i] = tbcursor.getString
								(tbcursor.getColumnIndexOrThrow
					    				("name"));
						if(name.equals(name1[i])){
							bIsSave = false;
							saveId = tbcursor.getInt
									(tbcursor.getColumnIndexOrThrow
						    				("id"));
						}
						if(!tbcursor.isLast()){
							tbcursor.moveToNext();
						}
					}			
					if(bIsSave){
						returnId = dbHelper.InsertOrUpdateSave1("mix_custom",
								null, name, music);
						Boolean[] bIsMixSave = {true , true , true , true , true, true};
						int b = 0;
						// Tracks are written under the new row id only when the insert returned a
						// positive id.
						if(returnId > 0){
							for(int i = 0 ; i < 6 ; i++){
								if(!config.fileMusic[i].equals("")){
									bIsMixSave[i] = dbHelper.InsertOrUpdateMixSave("mix_audio_custom",
											null, 
											(int)returnId,
											config.fileMusic[i], 
											config.fileVolume[i]);
								}
								// Empty slots count as success; a failed insert shows the toast
								// and stops the loop, leaving earlier slots stored.
								if(!bIsMixSave[i]){
									Toast.makeText(SaveDialog.this, "保存失败", Toast.LENGTH_SHORT).show();
									break;
								}
								b++;
							}						
							// The coverarg reset, the text change and both flags happen only when
							// all six slots were handled; the screen closes either way.
							if(b==6){
								setting.edit().putInt("coverarg" ,	 0).commit();
								CoverActivity.coverSpinner.setText("放松(纯净α波)");
								setting.edit().putBoolean("save", 
										true).commit();
								//判别是否自定义主界面和音频轨道信息是否已经改变标志
								setting.edit().putBoolean("isRoadSave", 
										true).commit();
								Toast.makeText(SaveDialog.this, "保存成功", Toast.LENGTH_SHORT).show();

							}
							SaveDialog.this.finish();
						}
						else{
							Toast.makeText(SaveDialog.this, "保存失败", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(SaveDialog.this);
						alertDialog.setMessage(
								"是否覆盖");
						 alertDialog.setTitle(
								 "你保存的名字与已有存档名字相同");
						 alertDialog.setPositiveButton(
								 "覆盖", new DialogInterface.OnClickListener()
						 {
							public void onClick(DialogInterface dialog, int which)
							{
								// The update's return value goes unchecked; the branch depends
								// only on saveId, found by the name scan, being positive.
								returnId = dbHelper.InsertOrUpdateSave1("mix_custom",
										saveId, name, music);
								Boolean[] bIsMixSave = {true , true , true , true , true, true};
								int b = 0;
								if(saveId > 0){
									/**
									 * 先删除先前Mix存档的音频文件
									 */
									if(dbHelper.deleteMixAudio("mix_audio_custom",
											saveId)){
										Log.v("test","删除存档成功");
									}
									/**
									 * 将Mix存档中的音频文件一个一个存入DB
									 */
									for(int i = 0 ; i < 6 ; i++){
										if(!config.fileMusic[i].equals("")){
											// Unlike the new-save branch, volumes here are rounded
											// to two decimals by format before being stored.
											bIsMixSave[i] = dbHelper.InsertOrUpdateMixSave("mix_audio_custom",
													null, 
													saveId,
													config.fileMusic[i], 
													format(config.fileVolume[i]));
										}
										if(!bIsMixSave[i]){
											Toast.makeText(SaveDialog.this, "覆盖失败", Toast.LENGTH_SHORT).show();
											break;
										}
										b++;
									}	
									if(b==6){
										Toast.makeText(SaveDialog.this, "覆盖成功", Toast.LENGTH_SHORT).show();					
									}
									SaveDialog.this.finish();
								}
								else{
									Toast.makeText(SaveDialog.this, "覆盖失败", Toast.LENGTH_SHORT).show();
								}
							}
						 });
						 alertDialog.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener()
						 {
							 public void onClick(DialogInterface dialog, int which)
							 {
								 dialog.dismiss();
							 }
						 });
						 alertDialog.create().show();
					}
				}
				else{
					Toast.makeText(SaveDialog.this, "名字不能为空", Toast.LENGTH_SHORT).show();
				}
			}
	});
		saveCancel.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				SaveDialog.this.finish();
			}
			
		});
	}
    /** 
     *格式化数据，保留小数点后两位
     */
    private float format(double num){
    	float s;
    	// US symbols keep '.' as the decimal separator so Float.parseFloat can read the text in
    	// any locale; e.g. 0.456 formats to ".46" and reads back as 0.46, and 3 gives "3.00", read
    	// as 3.0.
    	DecimalFormat fNumberFormat = new DecimalFormat( "#.00", new DecimalFormatSymbols(Locale.US) );
    	s = Float.parseFloat(fNumberFormat.format(num));
    	return s;
    }
	public void finish() {
		System.out.println("结束");
		// The cursor opened in onCreate and the helper are released before the activity finishes.
		if (tbcursor != null) {
			tbcursor.close();
			dbHelper.close();
		}
		super.finish();
	}
}
