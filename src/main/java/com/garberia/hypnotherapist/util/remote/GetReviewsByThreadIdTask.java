/*
 * Loads one page of reviews for a thread via GetBBSReviewsByThreadId and converts each into a
 * Comment with its nested SubComment list. The request carries only the app id, thread id and
 * paging, with no member id or client key. The handler gets 10102 with the total count as an
 * Integer, then 6008 with the list, which may be empty; a server error forwards its code and msg,
 * and a null reply, a parse failure or running out of memory sends 2000.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.model.Comment;
import com.garberia.hypnotherapist.fourm.model.SubComment;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetReviewsByThreadIdTask implements Runnable {

    private final BbsServiceJsonUtil service;
    private final Context context;
    private final int threadId;
    private final int pageIndex;
    private final int pageSize;
    private final Handler handler;

    /**
     * Parameter order is threadId, pageIndex, pageSize; the two paging ints are easy to swap.
     */
    GetReviewsByThreadIdTask(BbsServiceJsonUtil service, Context context, int threadId,
                             int pageIndex, int pageSize, Handler handler) {
        this.service = service;
        this.context = context;
        this.threadId = threadId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.handler = handler;
    }

    @Override
    public void run() {

        // Config is assigned on the shared service although this request sends no member data; the
        // cast still requires the application class to be Config.
        service.config = (Config) context.getApplicationContext();
        HashMap<String, Object> param = new HashMap<>();
        param.put("app_id", AppConstants.appId);
        param.put("thread_id", threadId);
        param.put("page_index", pageIndex);
        param.put("page_size", pageSize);

        String resultJson = WebServiceClient.requestServer("GetBBSReviewsByThreadId",
                service.wrapDataJson(param));
        Log.d("LoadBBSServiceJsonUtil", "GetBBSReviewsByThreadId::" + resultJson);
        List<Comment> reviewsList = new ArrayList<>();
        if (resultJson != null) {
            try {
                JSONObject jo = new JSONObject(resultJson);
                int errCode = jo.getInt("err_code");
                String msg = jo.getString("msg");
                if (errCode == 0) {
                    JSONObject data = jo.getJSONObject("data");
                    int totalNumber = data.getInt("total_number");
                    // Sent as an Integer here, whereas GetMyThreadsTask sends the same 10102 code
                    // with a String, so a handler shared by both must check obj's type.
                    service.sendMessage(handler, 10102, Integer.valueOf(totalNumber));

                    JSONArray reviews = data.getJSONArray("reviews");
                    // getJSONArray throws when reviews is missing, so such a reply ends in 2000
                    // after 10102 was already sent; an empty array still sends 6008 with an empty
                    // list.
                    if (reviews != null) {
                        for (int i = 0; i < reviews.length(); i++) {
                            JSONObject obj = reviews.getJSONObject(i);
                            Comment comment = new Comment();
                            comment.setId(obj.getInt("id"));
                            comment.setThreadId(obj.getInt("thread_id"));
                            comment.setFloor(obj.getInt("floor"));
                            comment.setMemberId(obj.getInt("member_id"));
                            comment.setUserName(obj.getString("user_name"));
                            comment.setUserAvatar(obj.getString("user_avatar"));
                            comment.setUserLevel(obj.getInt("user_level"));
                            // may throw if the field is missing
                            try {
                                comment.setUserIsOfficial(obj.getBoolean("is_official"));
                            } catch (Exception ex) {
                                // Any exception is caught, so a missing or non-boolean flag leaves
                                // the Comment's default value and parsing moves on to the next
                                // field.
                                ex.printStackTrace();
                            }
                            // may throw if the field is missing
                            try {
                                comment.setUserIsMaster(obj.getBoolean("is_great_masterl"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            comment.setContent(obj.getString("content"));
                            comment.setCreatedDate(obj.getString("created_date"));

                            // Unlike the two flags above, a missing subreviews key is not
                            // tolerated: it throws JSONException and fails the whole page with
                            // 2000.
                            JSONArray subReviews = obj.getJSONArray("subreviews");
                            // A new list is set on every comment, so a comment with no sub-reviews
                            // gets an empty list rather than none.
                            List<SubComment> subReviewList = new ArrayList<>();
                            if (subReviews != null) {
                                JSONObject subReviewsObj;
                                for (int j = 0; j < subReviews.length(); j++) {
                                    subReviewsObj = subReviews.getJSONObject(j);
                                    SubComment subComment = new SubComment();
                                    subComment.setMemberId(subReviewsObj.getInt("member_id"));
                                    subComment.setName(subReviewsObj.getString("name"));
                                    subComment.setTargetMemberId(subReviewsObj.getInt("target_member_id"));
                                    subComment.setTargetName(subReviewsObj.getString("target_name"));
                                    subComment.setContent(subReviewsObj.getString("content"));
                                    subComment.setDate(subReviewsObj.getString("date"));
                                    subReviewList.add(subComment);
                                }
                            }
                            comment.setSubComments(subReviewList);
                            reviewsList.add(comment);
                        }
                        // The list is sent only after every review parses; a single malformed
                        // review discards the page.
                        service.sendMessage(handler, 6008, reviewsList);
                        System.out.println("Success" + reviewsList.size());
                    }
                } else {
                    service.sendMessage(handler, errCode, msg);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                // On OutOfMemoryError the partly built list is dropped and the handler gets 2000.
                service.sendMessage(handler, 2000, null);
            } catch (JSONException e) {
                e.printStackTrace();
                service.sendMessage(handler, 2000, null);
                Log.e("LoadBBSServiceJsonUtil", "GetBBSReviewsByThreadId-json-发现异常");
            }
        } else {
            service.sendMessage(handler, 2000, null);
        }
    }
}
