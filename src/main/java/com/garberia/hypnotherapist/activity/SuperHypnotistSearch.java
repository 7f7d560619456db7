/*
 * Searches server topics or music by the typed title and shows the results ten per page with a
 * load more footer. The search button runs showList, which checks connectivity, fetches page 1
 * through the Step application object and rebuilds allResoult; the footer fetches the next page
 * and appends it. getFromServer writes the shared fields array and total, which showList and the
 * footer read right after, and page tracks the last page requested. Tapping a row opens
 * ChatContent and posts the topic id to the server's updateStatistical path on a separate thread.
 */
package com.garberia.hypnotherapist.activity;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.entity.ForumChild;
import com.garberia.hypnotherapist.entity.ForumQueryCondition;
import com.garberia.hypnotherapist.util.HttpUtil;
import com.garberia.hypnotherapist.util.ProgressDialogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SuperHypnotistSearch extends ListActivity {

	private ArrayList<ForumChild> allResoult;
	private ShowAdapter adapter;
	private Step mConfig;
	private ForumQueryCondition condition;
	private EditText searchEditText;
	private Button searchButton;

	private View loadMoreView;
	private TextView loadMoreButton;

	private ListView listView;
	private Handler handler;
	/**
	 * Last page requested; each new search resets it to 1 and the footer advances it.
	 */
	private int page = 1;
	/**
	 * Page count from the server's total field; compared with page to decide whether the footer
	 * stays.
	 */
	private int total;
	private int row = 10;
	private JSONArray array;

	private LinearLayout mLL;

	private SharedPreferences setting;
	private int bgk;
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.superhypnotist_search);
		setting = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		mLL = (LinearLayout) findViewById(R.id.mainLL);
		bgk = setting.getInt("bgk", 0);
		mLL.setBackgroundResource(bg[bgk]);

		handler = new Handler();
		mConfig = (Step) getApplicationContext();
		allResoult = new ArrayList<ForumChild>();
		adapter = new ShowAdapter(SuperHypnotistSearch.this);

		initFooter();
		loadButton();
		loadListener();

	}

	public void loadButton() {
		searchEditText = (EditText) findViewById(R.id.searchET);
		searchButton = (Button) findViewById(R.id.searchB);
	}

	public void loadListener() {
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					ProgressDialogUtil.show(SuperHypnotistSearch.this);
					// The footer is dropped before showList adds it again, so one search never
					// leaves two footers.
					if(loadMoreView!=null)
					{
						listView.removeFooterView(loadMoreView);
					}
					showList();	
					ProgressDialogUtil.close();
			}
		});
	}


	public void showList() {
		// 判断网络
		ConnectivityManager CM = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean CONNECT = false;

		if (CM.getActiveNetworkInfo() != null) {
			CONNECT = CM.getActiveNetworkInfo().isAvailable();
		}
							
	
		if (CONNECT) {
			page = 1;
			// When offline, array keeps whatever the last request left, so the branch below reuses
			// that result; before any request it is null and the toast shows.
			array = getFromServer(1, 10);
		} else {
			CheckNetwork.checkConnectionTimeout(SuperHypnotistSearch.this);
		}
		if (array!=null) {	
			allResoult.clear();
			Log.v("test", "showList..............array.length():" + array.length());
			allResoult.addAll(SuperHypnotistConvertUtil.addJSONArrayToArrayList(array));
			if (allResoult.size()==0||total==1) {
				listView.removeFooterView(loadMoreView);
			}			
			adapter.setList(allResoult);
			// The footer is added before setListAdapter because older platform versions accept
			// footers only before the adapter is set.
			getListView().addFooterView(loadMoreView);
			setListAdapter(adapter);
			// Net effect: the footer stays only when there are results and total is not 1.
			if (total == 1 && (page + 1) > total && total != 0) {
				listView.removeFooterView(loadMoreView);
			}
			if (allResoult.size()==0) {
				listView.removeFooterView(loadMoreView);
			}
		}else{
			Toast.makeText(SuperHypnotistSearch.this, "无结果", Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * 从服务器根据用户搜索到想要的资源
	 */
	public JSONArray getFromServer(int page, int row) {		
			String searchWord = searchEditText.getText().toString().trim();
			try {
				// 存放查询条件
				condition = new ForumQueryCondition();
				condition.setForumTitle(searchWord);
				mConfig.setForumQueryCondition(condition);
				System.out.println("mConfig.coverTag" + mConfig.coverTag);				
				// 从服务器根据用户搜索到想要的资源
				if (mConfig.coverTag == 0) {
					mConfig.searchForumFromServer(SuperHypnotistSearch.this, page, row);
				} else {
					mConfig.searchMusicFromServer(SuperHypnotistSearch.this, page, row);
				}
					array = mConfig.getSearchResoult().getJSONArray("forumList");
					// On a JSONException, array becomes empty and total keeps its previous value.
					total = (mConfig.getSearchResoult()).getInt("total");	
			} catch (JSONException e) {
				array=new JSONArray();
				e.printStackTrace();
			}
		return array;
	}

	/**
	 * 響應點選清單事件.
	 */
	@Override
	protected void onListItemClick(final ListView l, View v, final int position, long id) {
		super.onListItemClick(l, v, position, id);

		Intent intent = new Intent(this, ChatContent.class);
		intent.putExtra("forumId", allResoult.get(position).getForumId());
		intent.putExtra("title", allResoult.get(position).getForumTitle());
		intent.putExtra("username", allResoult.get(position).getForumUser());
		intent.putExtra("share", allResoult.get(position).getShare());
		// 更新查询次数
		new Thread(new Runnable() {
			public void run() {
				// The base address comes from the url string resource; the request runs off the
				// main thread and its reply is ignored.
				StringBuilder url = new StringBuilder(getText(R.string.url) + "forum/updateStatistical");
				url.append("?");
				url.append("id").append("=").append(allResoult.get(position).getForumId());
				// 接收服务器传过来的数据
				HttpUtil.queryStringForPost(url.toString());

			}
		}).start();
		startActivity(intent);
	}

	/**
	 * 初始化底部控件.
	 */
	private void initFooter() {

		listView = getListView();
		// 设置footerView
		loadMoreView = getLayoutInflater().inflate(R.layout.loadmore, null);
		loadMoreButton = (TextView) loadMoreView.findViewById(R.id.loadMoreButton);

		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) { // 用户点击后,会更改控件文字
				loadMoreButton.setText("正在加载中...");
				// handler was created on the main thread, so after the 2000 ms delay the request
				// and list update run there.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() { // 加载更多的页面
						page++;
						JSONArray array = getFromServer(page, row);
						ArrayList<ForumChild> temp = SuperHypnotistConvertUtil.addJSONArrayToArrayList(array);
						allResoult.addAll(temp);
						// 刷新列表
						adapter.notifyDataSetChanged();				
						loadMoreButton.setText("查看更多...");
						// Example: with total 3, after page 2 the check is 3 > 3, which is false,
						// so the footer stays; after page 3 it is 4 > 3 and the footer is removed.
						// A total of 0 keeps it.
						if ((page + 1) > total && total != 0) {
							listView.removeFooterView(loadMoreView);
						}
					}
				}, 2000);
			}
		});
	}
}
