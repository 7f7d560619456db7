/*
 * Lists the saved mixes from the mix_custom table in a grid, followed by one extra "新增" cell, and
 * lets the user delete, overwrite or add a save. showInterface rebuilds the grid and the parallel
 * name and saveId arrays from a fresh cursor. It runs on create and again after each delete or
 * overwrite, so the arrays keep matching grid positions. A long press asks twice before deleting a
 * save and its mix_audio_custom tracks, and a tap on a save asks before overwriting it with the
 * six track slots held in the Step application object. A tap on the last cell opens SaveDialog and
 * closes this screen.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.dao.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class Save extends Activity{
	//定义主界面Gridview
	private GridView saveGrid;
	private DBHelper dbHelper;
	/**
	 * Cursor over mix_custom from the latest showInterface call; finish closes it together with
	 * dbHelper.
	 */
	private Cursor tbcursor;
	/**
	 * Save names by grid position, filled alongside saveId in showInterface and read by the
	 * overwrite dialog.
	 */
	private String [] name;
	private String[] mixKeys = { "id"  ,  
			"name" , "icon" };
	//各存档的ID
	private int [] saveId;
	//存档的总个数
	private int saveSize;
	private String music ;
	private String volume;
	private int choose;
	//当前MIX存档的位置
	private int location;
	//声明全局变量
	private Step config;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("存档管理");
		setContentView(R.layout.save);
		dbHelper = new DBHelper(this);
		saveGrid = (GridView) findViewById(R.id.savegridview);
		//保存Step对象
		config = (Step)getApplicationContext();
		// Must run before any listener fires, since both listeners index the saveId and name
		// arrays built here.
		showInterface();
		saveGrid.setOnItemLongClickListener(new OnItemLongClickListener(){
			//注册一个长按OnItemLongClickListener时间
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				//"新增"项不是存档，不能删除
				if(position >= saveId.length){
					// Returning true consumes the long press on the add cell, so no dialog opens
					// and no click event follows.
					return true;
				}
				// First of two confirmations; only the inner dialog's delete button touches the
				// database.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(Save.this);
				alertDialog.setMessage(
						"是否删除");
				 alertDialog.setTitle(
						 "你点击的是已有存档");
				 alertDialog.setPositiveButton(
						 "删除", new DialogInterface.OnClickListener()
				 {
					public void onClick(DialogInterface dialog, int which)
					{
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(Save.this);
						alertDialog.setMessage(
								"确认删除");
						 alertDialog.setTitle(
								 "确定是否删除");
						 alertDialog.setPositiveButton(
								 "删除", new DialogInterface.OnClickListener()
						 {
							public void onClick(DialogInterface dialog, int which){
								// The track rows are removed only after the mix_custom row is
								// deleted; the grid is refreshed even if the track delete reports
								// failure, which only skips the log line.
								if(dbHelper.delete("mix_custom", saveId[position])){
									if(dbHelper.deleteMixAudio("mix_audio_custom", saveId[position])){
										Log.v("test","删除存档成功");
									}
									showInterface();
								}
								else{
									Toast.makeText(Save.this, "删除失败", Toast.LENGTH_SHORT).show();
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
				 });
				 alertDialog.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener(){					
					 public void onClick(DialogInterface dialog, int which){
						 dialog.dismiss();
					 }
				  });
				  alertDialog.create().show();
				return true;
			}
		});
		saveGrid.setOnItemClickListener(new ItemClickListener());
	}
	/**
	 * 显示界面
	 */
	public void showInterface(){
		// Each call replaces tbcursor and both arrays, so a position taken before a refresh must
		// not be reused after it.
		tbcursor = dbHelper.find("mix_custom" , 
				mixKeys );
		tbcursor.moveToFirst();
		saveSize = tbcursor.getCount();
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		name = new String[tbcursor.getCount()];
		saveId = new int[tbcursor.getCount()];
		HashMap<String, Object> map; 
		// Example: three saves give cells 0 to 2 for the saves and cell 3 for 新增; with no saves
		// the else branch leaves 新增 alone at position 0.
		if(tbcursor.getCount() > 0){		
			for(int i = 0 ; i < tbcursor.getCount() ; i++){
				map = new HashMap<String, Object>(); 
			    map.put("ItemText", tbcursor.getString
						(tbcursor.getColumnIndexOrThrow
			    				("name"))); 
				name[i] = tbcursor.getString
						(tbcursor.getColumnIndexOrThrow
			    				("name"));
				saveId[i] = tbcursor.getInt
						(tbcursor.getColumnIndexOrThrow
			    				("id"));
				lstImageItem.add(map);
				// The cursor advances only while rows remain; on the last row the add cell is
				// appended instead, so it always ends the list.
				if(!tbcursor.isLast()){
					tbcursor.moveToNext();
				}
				else{
					map = new HashMap<String, Object>(); 				
				    map.put("ItemText", "新增"); 
					lstImageItem.add(map);
				}
			}
		}
		else{
			map = new HashMap<String, Object>(); 				
		    map.put("ItemText", "新增"); 
			lstImageItem.add(map);
		}
		// Only the ItemText key is bound, to the ItemText view of each savegriditem cell.
		SimpleAdapter saImageItems = new SimpleAdapter(this, 
			       lstImageItem,
			       R.layout.savegriditem, 
			       new String[] {"ItemText"},
			       new int[] {R.id.ItemText}); 
				       
		saveGrid.setAdapter(saImageItems); 
	}
	class ItemClickListener implements OnItemClickListener {
		public void onItemClick(AdapterView<?> arg0,
				View arg1,
				int arg2, 
				long arg3) {
			System.out.println("arg2" + arg2);
			// SimpleAdapter reports each item's position as its id, so arg3 equals saveSize only
			// for the trailing add cell.
			if(arg3 == saveSize){
				System.out.println("新增");
				Intent intent = new Intent(Save.this , SaveDialog.class);
				startActivity(intent);
				Save.this.finish();
			}
			else{
				// Kept in a field because the dialog's button callback runs later and reads saveId
				// and name at this position.
				location = arg2;
				showCoverDialog();
			}
		}
	}
	/**
	 * 是否确认覆盖
	 */
	public void showCoverDialog(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Save.this);
		alertDialog.setMessage(
				"是否覆盖");
		 alertDialog.setTitle(
				 "你点击的是已有存档");
		 alertDialog.setPositiveButton(
				 "覆盖", new DialogInterface.OnClickListener()
		 {
			public void onClick(DialogInterface dialog, int which){
				// Overwrites the name and music of the row with this id; the track rows are
				// rebuilt only if this succeeds.
				if(dbHelper.InsertOrUpdateSave("mix_custom", 
						saveId[location] , name[location], music)){
					// Every slot starts as success, so a slot whose fileMusic entry equals the
					// empty string counts as done without an insert.
					Boolean[] bIsMixSave = {true , true , true , true , true, true};
					int b = 0;
					/**
					 * 先删除先前Mix存档的音频文件
					 */
					Log.v("test",dbHelper.deleteMixAudio("mix_audio_custom", 
							saveId[location]) + "");
					/**
					 * 将Mix存档中的音频文件一个一个存入DB
					 */
					for(int i = 0 ; i < 6 ; i++){
						if(!config.fileMusic[i].equals("")){
							bIsMixSave[i] = dbHelper.InsertOrUpdateMixSave("mix_audio_custom",
									null, 
									saveId[location],
									config.fileMusic[i], 
									config.fileVolume[i]);
						}
						// b counts slots handled before the first failed insert; e.g. a failure in
						// slot 2 stops with b at 2, shows the failure toast and skips the success
						// toast, leaving slots 0 and 1 already written.
						if(!bIsMixSave[i]){
							Toast.makeText(Save.this, "覆盖失败", Toast.LENGTH_SHORT).show();
							break;
						}
						b++;
					}	
					if(b==6){
						Toast.makeText(Save.this, "覆盖成功", Toast.LENGTH_SHORT).show();					
					}
					// Refreshes the grid whether or not every track was stored.
					showInterface();
				}
				else{
					Toast.makeText(Save.this, "覆盖失败", Toast.LENGTH_SHORT).show();
				}

			}
		 });
		 alertDialog.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener(){					
			 public void onClick(DialogInterface dialog, int which){
				 dialog.dismiss();
			 }
		  });
		  alertDialog.create().show();	
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so all key presses are consumed here and only back has an
		// effect.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}
	public void finish() {
		// dbHelper is closed only when a cursor was opened, which showInterface does during
		// onCreate.
		if (tbcursor != null) {
			tbcursor.close();
			dbHelper.close();
		}
		super.finish();
	}
}
