/*
 * Queries the forum server for lists of posts. Each search appends a path and query string to the
 * given base URL, posts it through IpAddressUtil.postWithTimeout and parses the reply as JSON. The
 * parsed reply goes to setJsonResult; when no reply comes, null goes there instead and a network
 * error dialog is shown. The title and recommendation searches read their condition from the Forum
 * stored by setForumInfo, while the statistical searches send fixed conditions. Exceptions are
 * printed and swallowed, and then setJsonResult is not called at all.
 */
package com.garberia.hypnotherapist.util.config;

import android.app.Activity;
import android.util.Log;

import com.garberia.hypnotherapist.util.entity.Forum;
import com.garberia.hypnotherapist.util.asynctask.IpAddressUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Builds forum query URLs and stores each parsed JSON reply through setJsonResult. getForumInfo
 * must return a set Forum where a method reads it.
 */
public class ForumConfig extends TopConfig
{
    private Forum forumInfo;
    
    /**
     * Title search in the hypnosis category. String.valueOf turns a null title into the text
     * "null", which is then encoded and sent as the title.
     */
    public void searchForums(Activity context,int page, int perpage, String urlStr) {
        Forum info = getForumInfo();
        String reString;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(urlStr+"forum/searchByConditionOnPhoneOnHypnotistNew");
            // Only the title is URL-encoded as UTF-8; for example, a space becomes '+'.
            sb.append("?condition.forumTitle=" + URLEncoder.encode(String.valueOf(info.getForumTitle()), "UTF-8"));
            sb.append("&condition.mainDiseases=催眠");
            // page and rows are sent exactly as given, with no range check here.
            sb.append("&page=" + page);
            sb.append("&rows=" + perpage);
            System.out.println("condition.getForumTitle()..."+info.getForumTitle());
            Log.v("searchForumFromServer", "url::" + sb);
            reString = IpAddressUtil.postWithTimeout(sb.toString());
            // A missing reply still reaches setJsonResult, as null, so callers can tell a failed
            // request from one that never finished.
            if (reString != null) {
                JSONObject jsonRequestInfo = new JSONObject(reString);
                setJsonResult(jsonRequestInfo);
            } else {
                setJsonResult(null);
                NetworkUtil.showNetworkErrorDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same request as searchForums, with the music-sharing category in place of hypnosis.
     */
    public void searchMusicForums(Activity context,int page, int perpage, String urlStr) {
        Forum music = getForumInfo();
        String reString;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(urlStr+"forum/searchByConditionOnPhoneOnHypnotistNew");
            sb.append("?condition.forumTitle=" + URLEncoder.encode(String.valueOf(music.getForumTitle()), "UTF-8"));
            sb.append("&condition.mainDiseases=音乐分享");
            sb.append("&page=" + page);
            sb.append("&rows=" + perpage);
            reString = IpAddressUtil.postWithTimeout(sb.toString());
            if (reString != null) {
                JSONObject jsonRequestInfo = new JSONObject(reString);
                setJsonResult(jsonRequestInfo);
            } else {
                setJsonResult(null);
                NetworkUtil.showNetworkErrorDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
   
    /**
     * Filters only on the recommendation value of the stored Forum; there is no category
     * condition.
     */
    public void searchRecommendedForums(Activity context,int page, int perpage, String urlStr) {
        Forum rmforum = getForumInfo();
        String reString;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(urlStr+"forum/getForumsByRecommendation");
            sb.append("?condition.recommendation=" + rmforum.getRecommendation());
            sb.append("&page=" + page);
            sb.append("&rows=" + perpage);
            reString = IpAddressUtil.postWithTimeout(sb.toString());
            if (reString != null) {
                JSONObject jsonRequestInfo = new JSONObject(reString);
                setJsonResult(jsonRequestInfo);
            } else {
                setJsonResult(null);
                NetworkUtil.showNetworkErrorDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lists hypnosis posts with statistical=1; no title condition is sent, so the stored Forum's
     * title has no effect on this query.
     */
    public void searchStatisticalForums(Activity context,int page, int perpage,
            String urlStr) {
        String reString;
        Forum info = getForumInfo();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(urlStr+"forum/findForumsByStatisticalOnHypnotistNew");
            sb.append("?condition.mainDiseases=催眠");
            sb.append("&condition.statistical=1");
            sb.append("&page=" + page);
            sb.append("&rows=" + perpage);
            reString = IpAddressUtil.postWithTimeout(sb.toString());
            if (reString != null) {
                JSONObject jsonRequestInfo = new JSONObject(reString);
                setJsonResult(jsonRequestInfo);
            } else {
                setJsonResult(null);
                NetworkUtil.showNetworkErrorDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //热门音乐分享
    public void searchStatisticalMusicForums(Activity context,int page, int perpage,
            String urlStr) {
        // Same as searchStatisticalForums, but for the music-sharing category.
        String reString;
        Forum music = getForumInfo();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(urlStr+"forum/findForumsByStatisticalOnHypnotistNew");
            sb.append("?condition.mainDiseases=音乐分享");
            sb.append("&condition.statistical=1");
            sb.append("&page=" + page);
            sb.append("&rows=" + perpage);
            reString = IpAddressUtil.postWithTimeout(sb.toString());
            if (reString != null) {
                JSONObject jsonRequestInfo = new JSONObject(reString);
                setJsonResult(jsonRequestInfo);
            } else {
                setJsonResult(null);
                NetworkUtil.showNetworkErrorDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Forum getForumInfo()
    {
        return forumInfo;
    }

    public void setForumInfo(Forum forumInfo)
    {
        this.forumInfo = forumInfo;
    }
}
