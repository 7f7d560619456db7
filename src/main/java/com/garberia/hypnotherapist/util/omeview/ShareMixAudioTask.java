/*
 * Background task that builds a mix-audio share request, sends it to the
 * GetMixAudioPreviewForShare web service and sets the owner's share content from the returned url.
 * The result goes to owner.handler as a message: what 0 with the index in obj on success, the
 * server's err_code as an empty message otherwise, and 11 on a null response or any exception.
 * shareMode 0 shares with an empty avatar and name and a fixed subtitle; other modes use the first
 * stored family.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.Family;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ShareMixAudioTask implements Runnable {
	final SharePopupWindow owner;
	private final int index;

	ShareMixAudioTask(SharePopupWindow owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void run() {
		JSONArray  mixAudios = new JSONArray();
		
		// Each shareDataList map becomes one JSON object in the audios array, in list order.
		for (int i = 0; i < this.owner.shareDataList.size(); i++) {
                HashMap<String, Object> mapRankItem = this.owner.shareDataList
                                .get(i);
                JSONObject audio = new JSONObject(
                        mapRankItem);
                mixAudios.put(audio);
        }			
			String resultStr;	


			try {
				// 获取创建家庭信息
				FamilyIfcImpl familyDao = new FamilyIfcImpl(SharePopupWindow.appContext);
				List<Family> familyList = familyDao.getFamilies();
				Family family = null;
				// Only the first stored family is used; if none is stored, family stays null.
				if ((familyList != null) && (familyList.size() > 0)) {
					family = familyList.get(0);
				}
				HashMap<String, Object> dataHashMap = new HashMap<String, Object>();
				dataHashMap.put("title",this.owner.shareTag);
				Log.v("Share", "state ="+this.owner.shareMode);
				// state 0: shared as the system
				if(this.owner.shareMode==0){
					Log.v("Share", "state == SYSTEM");
					dataHashMap.put("avatar", "");
					dataHashMap.put("name", "");
				}else{
					Log.v("Share", "state != SYSTEM");
					// If no family is stored, this call throws and the outer catch reports 11.
					dataHashMap.put("avatar", family.getAvatar());
					dataHashMap.put("name", family.getName());
                };
				dataHashMap.put("content", "");
				dataHashMap.put("audios", mixAudios);
				
				HashMap<String, Object> httpParams = new HashMap<String, Object>();
				httpParams.put("appId", AppConstants.APP_ID);
				httpParams.put("memberId", AppPreferences.getMemberId(SharePopupWindow.appContext));
				httpParams.put("clientKey", AppPreferences.getClientKey(SharePopupWindow.appContext));
				// dataJson is serialized from the map before the url entry is added, so the
				// request carries no url key.
				JSONObject dataJsonObject = new JSONObject(dataHashMap);
				dataHashMap.put("url", "");
				httpParams.put("dataJson", dataJsonObject.toString());
				Log.v("Share", dataJsonObject.toString());
				resultStr="";
				if(dataHashMap.get("url").equals("")){
		        	Log.v("Share", "data::url="+dataHashMap.get("url"));
		        	resultStr = WebServiceClient.requestServer("GetMixAudioPreviewForShare", httpParams);
		          }
				
				// A null response skips parsing and reports 11; an unparseable body or a missing
				// err_code throws into the inner catch, which also reports 11.
				if (resultStr != null) {
					Log.v("Share", "resultStr::" + resultStr);
					try {
						JSONObject dataObject = new JSONObject(resultStr);
						int what = dataObject.getInt("err_code");
						// Only err_code 0 sets the share content; the data object must hold a url
						// string, or getString throws.
						if (what == 0) {
							JSONObject data = dataObject.getJSONObject("data");
							dataHashMap.put("url",data.getString("url"));
							// Both url branches pass the same server url; the mode only chooses
							// the subtitle, which is fixed text for mode 0 and the family name
							// otherwise.
							if(this.owner.shareMode ==0){
								if(!dataHashMap.get("url").equals("")){
									Log.v("Share", "");
									this.owner.shareUtil.setShareContent(this.owner.shareTag, "制作人：催眠大师", R.drawable.share_icon,
											dataHashMap.get("url").toString());
								}else{
									Log.v("Share", "");
									this.owner.shareUtil.setShareContent(this.owner.shareTag, "制作人：催眠大师", R.drawable.share_icon,
											data.getString("url").toString());
								}
							}else{
							if(!dataHashMap.get("url").equals("")){
								Log.v("Share", "自己::url!=null");
							this.owner.shareUtil.setShareContent(this.owner.shareTag, "" + family.getName(), R.drawable.share_icon,
									dataHashMap.get("url").toString());
							}else{
								Log.v("Share", "自己::url=null");
								this.owner.shareUtil.setShareContent(this.owner.shareTag, "" + family.getName(), R.drawable.share_icon,
										data.getString("url").toString());	
								}
							}
							Log.v("Share", "success");
							Log.v("Share", "err_code::" + what);
							Message message = Message.obtain();
							message.what = what;
							// The index travels in obj as an Integer for the receiving handler.
							message.obj = this.index;
							this.owner.handler.sendMessage(message);																																			
						} else {
							Log.v("Share", "err_code::" + what);
							this.owner.handler.sendEmptyMessage(what);
						}
					} catch (Exception e) {
						e.printStackTrace();
						Log.v("MainActivity", "error");
						this.owner.handler.sendEmptyMessage(11);
					}
				} else {
					Log.v("MainActivity", "error");
					this.owner.handler.sendEmptyMessage(11);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("MainActivity", "error");
				this.owner.handler.sendEmptyMessage(11);
			}		
		
	}
}
