/*
 * Gives static entry points that each submit one Runnable request task to TaskExecutor. Each task
 * receives the caller's Context and Handler and reports back on that Handler. Some entry points
 * first show a LoadingDialog on the calling thread. Some catch a failed submission and post 2000
 * through postResult, so the caller still gets a reply. saveMemberAudios and postResult are
 * package-level helpers for the tasks in this package.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.vip.mall.entity.CartItem;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;
import com.garberia.hypnotherapist.vip.mall.entity.ShippingAddress;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebServiceUtil {


    /**
     * shareTo 6 shows the copying label, and other values show the sharing label. A failure to
     * show the dialog is only printed, so the task is still submitted.
     */
    public static void shareContent(Context context, final Handler h,
                                    final String sNo, final int shareTo) {
        try {
            try {
                if (shareTo==6){
                    LoadingDialog.show(context, R.string.share_copying);
                }else {
                    LoadingDialog.show(context, R.string.sharing);
                }

			} catch (Exception e) {
				e.printStackTrace();
			}
			TaskExecutor.execute(new SleepReportShareTask(context, sNo,h,shareTo));
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("HypnotistWSUtil", "error");
		}
	}
	/**
	 * A failed submission is only logged, and the handler gets no message.
	 */
	public static void sendStringRequest(Context context, final Handler h,
                                         final String sNo) {

		try {
			TaskExecutor.execute(new GetSleepDetailTask(context, sNo,h));
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("HypnotistWSUtil", "error");
		}

	}
	public static void fetchAccessMx(Context context, final Handler h) {

		try {
			TaskExecutor.execute(new ShareMixAudioTask(context,h));
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("AccsessMXTaskWSUtil", "error");
		}

	}
	public static void fetchHypnotist(Context context, final Handler h) {
		try {
            TaskExecutor.execute(new SignInTask(context, h));
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("HypnotistWSUtil", "error");
		}

	}
	public static void sendIntRequest(Context context, final Handler h,final int i) {
		try {
            TaskExecutor.execute(new TaskLikeRequest(context, i, h));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void fetchByIntId(Context context, final Handler h,final int id) {
		try {
            TaskExecutor.execute(new TaskReviewRequest(context, id, h));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void fetchByStringId(Context context, final Handler h,final String sNo) {
		try {
            TaskExecutor.execute(new WxPayInfoRequest(context, sNo, h));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The dialog is shown on the calling thread. The same order object is returned at once, before
	 * the task has run.
	 */
	public static MallOrder submitOrder(Context context, final Handler h,
                                        final MallOrder order) {
		LoadingDialog.show(context, R.string.cancle_sumbit_ing);
        TaskExecutor.execute(new SubmitOrderTask(context, order, h));
		return order;
	}
	/**
	 * No dialog is shown, and an exception from execute reaches the caller.
	 */
	public static void purchaseItem(Context context, final Handler h,
                                    final CartItem items,
                                    final ShippingAddress shippingAddress) {
		TaskExecutor.execute(new SubmitSingleProductOrderTask(context,
                shippingAddress, items, h));
	}

    public static void loadData(Context context, final Handler h) {
        TaskExecutor.execute(new MemberAudioFetchTask(context, h));
    }
	/**
	 * Stores server audio entries in the "audio_new" table with status 4, starting at index 41.
	 * For example, a 45-item array processes indices 41 to 44, and an array of 41 or fewer items
	 * stores nothing. The helper is closed in finally on every path.
	 */
	static void saveMemberAudios(Context context, JSONArray array) {
		Log.v("setMemberAudios", "array::" + array.toString());
		Log.v("setMemberAudios", "array.size::" + array.length());
		DBHelper helper=new DBHelper(context);
		try {
			if (array.length() > 41) {
				for (int i = 41; i < array.length(); i++) {
					try {
						JSONObject obj = (JSONObject) array.get(i);
						Log.v("setMemberAudios", obj.toString());
						String audioId=obj.getString("audio_id");
						String audioType=obj.getString("type");
						String audioName=obj.getString("name");
						String audioUrl=obj.getString("url");
						// A blank name falls back to the audio id.
						if(audioName.equals("")||audioName==null){
							audioName=audioId;
						}
						CustomMixAudioIfcImpl dao = new CustomMixAudioIfcImpl(context, "audio_new");// 查询数据
						DownloadSong song=dao.findContentByKey(audioId);
						// The entry is left alone when the stored row has a path, status 3 or at
						// least 5, or the same audio id. Integer.valueOf throws on a non-numeric
						// id.
						if(song.getPath()!=null||song.getStatus()==3||song.getStatus()>=5||song.getAudioId()==Integer.valueOf(audioId)){
							Log.v("setMemberAudios", "song::"+song.toString());
						}else{
							helper.replaceAudio("audio_new", audioId, AppPreferences.getMemberId(context), audioType, audioName, audioUrl, 4);
							Log.v("setMemberAudios", "insert");
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure in one entry returns at once, so the later entries are
						// skipped. The finally block still closes the helper.
						return;
					}
				}
			} else {
				Log.v("setMemberAudios", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			helper.close();
		}
	}
	public static void submitValue(Context context, String value) {
		try {
			TaskExecutor.execute(new AdFetchTask(value, context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The Handler must not be null. The message is queued to h's looper with the code as what and
	 * the value as obj.
	 */
	static void postResult(int code, Handler h, Object returnValue) {
		Message result = new Message();
		result.what = code;
		result.obj = returnValue;
		h.sendMessage(result);
	}
	public static void fetchByKeyword(String keyword, Context context,
			Handler h) {
        TaskExecutor.execute(new GetMixAudioTask(context, keyword, h));
	}

	public static void fetchByNumber(int number, Context context, Handler h) {
        TaskExecutor.execute(new DeleteMemberAudioTask(context, number, h));
	}
	/**
	 * The fetchPair family posts 2000 directly when execute throws, so the caller always gets a
	 * reply.
	 */
	public static void fetchPair(Context context, Handler h,String serialNo,String pirNo) {
		try {
            TaskExecutor.execute(new ActivateBoneConductionTask(context,serialNo, pirNo,h));
		} catch (Exception e) {
			postResult(2000, h, null);
			e.printStackTrace();
		}
	}
	public static void fetchSummary(Context context, Handler h) {
		try {
            TaskExecutor.execute(new GoldActivateBoneConductionTask(context, h));
		} catch (Exception e) {
			postResult(2000, h, null);
			e.printStackTrace();
		}
	}

	public static void fetchPairB(Context context, Handler h,
                                  String bodyId, String bodyPrice) {
		try {
            TaskExecutor.execute(new GoldRechargeTask(context, bodyId, bodyPrice, h));
		} catch (Exception e) {
			postResult(2000, h, null);
			e.printStackTrace();
		}
	}
    public static void fetchPairC(Context context, Handler h, String bodyId,
                                  String bodyType) {
        try {
            TaskExecutor.execute(new ActivatePillowTask(context, bodyId, bodyType,
                    h));
        } catch (Exception e) {
            postResult(2000, h, null);
            e.printStackTrace();
        }

    }
    public static void fetchPairD(Context context, Handler h, String bodyId,
                                  String bodyType) {
        try {
            TaskExecutor.execute(new ActivateHeadrestTask(context, bodyId, bodyType, h));
        } catch (Exception e) {
            postResult(2000, h, null);
            e.printStackTrace();
        }

    }
    public static void fetchPairE(Context context, Handler h, String bodyId,
                                  String bodyType) {
        try {
            TaskExecutor.execute(new ActivateMattressTask(context, bodyId, bodyType,h));
        } catch (Exception e) {
            postResult(2000, h, null);
            e.printStackTrace();
        }

    }
    /**
     * It has the same failure handling as the fetchPair calls above, with no identifiers passed to
     * the task.
     */
    public static void fetchDetails(Context context, Handler h) {
        try {
            TaskExecutor.execute(new GetMyActivateTask(context, h));
        } catch (Exception e) {
            postResult(2000, h, null);
            e.printStackTrace();
        }

    }


}
