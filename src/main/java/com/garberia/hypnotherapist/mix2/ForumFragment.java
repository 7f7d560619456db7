/*
 * Shows the forum home screen: a ViewPager of ad banners with a row of indicator dots and a title,
 * a list of recommended sections, and a message button with a red dot. Content comes from a JSON
 * string cached in app preferences, or from built-in defaults when none is cached, and each
 * onResume also asks the remote loader for fresh home data, whose reply lands in
 * ForumMessageHandler. Pictures are cached in a fixed folder on external storage and walked one
 * item at a time: when the ad walk passes its last item, 1000001 is posted, and the handler then
 * rebuilds the banners in loadView, which starts the section walk that ends with 1000002. The
 * static download indices are shared by the recursive download methods and the handler, which
 * resets them. A daemon timer posts 5000 every five seconds to move the pager, and a reflected
 * PageScroller makes each page change take a fixed time.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.MessageListActivity;
import com.garberia.hypnotherapist.login.LoginActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ForumFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 轮播广告
     */
    private LinearLayout dotContainer;
    /**
     * Package-visible so ForumMessageHandler can move it on each auto-scroll tick.
     */
    ViewPager adPager;
    private TextView adTitleView;
    private View rootView;
    /**
     * Banner pages handed to adPagerAdapter; it starts empty in initView and is rebuilt by
     * loadView or loadDefaultContent.
     */
    private ImageView[] adImages;
    /**
     * Titles and indicator dots are built in loadView, one per ad item at the same index, and
     * highlightDot reads both by page index.
     */
    private String[] adTitles;
    private ImageView[] dotViews;
    private ListView recommendList;
    private com.garberia.hypnotherapist.adapter.ImagePagerAdapter adPagerAdapter;
    private RelativeLayout msgButton;    //消息
    private ImageView redDot;
    /**
     * Created in onResume and nulled in onPause; its task only posts messages, so all view work
     * runs in the handler.
     */
    private Timer autoScrollTimer;
    /**
     * Installed into adPager by reflection in initView and kept so its duration can be set.
     */
    private PageScroller pageScroller;
    /**
     * data
     */
    private com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil dataLoader;
    /**
     * Ad banner entries; parseForumData clears and refills this list, while the 6005 reply in
     * ForumMessageHandler replaces it with a new one.
     */
    List<com.garberia.hypnotherapist.fourm.model.ForumInfo> adItems = new ArrayList<com.garberia.hypnotherapist.fourm.model.ForumInfo>();
    /**
     * Gets only the unread-message replies, so they never reach the main handler, whose default
     * case reloads content.
     */
    private Handler redDotHandler;
    List<com.garberia.hypnotherapist.fourm.model.RecommendInfo> recommendItems = new ArrayList<com.garberia.hypnotherapist.fourm.model.RecommendInfo>();
    com.garberia.hypnotherapist.adapter.RecommendListAdapter recommendAdapter;
    /**
     * 自动播放 通过获取ViewPager对象，利用反射来改变ViewPager播放的速度，这里用的是PageScroller这个类
     */
    int currentPage = 0;
    /**
     * Milliseconds each page change takes; applied to pageScroller in initView.
     */
    private int scrollDuration = 600;
    /**
     * Read by AutoScrollTask on the timer thread before each tick; while true, no scroll messages
     * are sent.
     */
    boolean autoScrollPaused = false;

    /**
     * The order matters: initView creates both adapters that loadContent fills, and init creates
     * the data loader that requestHomeInfo uses in onResume. Inflating with a null parent means
     * the layout root's own layout params are not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forum, null);
        initHandler();
        initView();
        init();
        loadContent();
        return rootView;
    }

    /**
     * Each resume fetches fresh home data and starts a new daemon timer whose first tick comes
     * after 5 s and then every 5 s.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        requestHomeInfo();

        autoScrollTimer = new Timer(true);
        TimerTask task = new AutoScrollTask(this);
        this.autoScrollTimer.schedule(task, 5000L, 5000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled and dropped here, so each onResume() call must be matched by
        // this call before onResume() runs again, or the earlier timer keeps running.
        this.autoScrollTimer.cancel();
        this.autoScrollTimer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * handler is an inherited field; both handlers are built here on the thread running
     * onCreateView, so their messages are handled on that thread.
     */
    @Override
    protected void initHandler() {
        super.initHandler();
        handler = new ForumMessageHandler(this);
        redDotHandler = new ForumRedDotHandler(this);
    }

    /**
     * Looks up the views, installs PageScroller into the pager, binds the recommend list to
     * recommendItems and gives the pager an empty adapter until content loads.
     */
    @Override
    protected void initView() {
        msgButton = (RelativeLayout) rootView.findViewById(R.id.fragment_forum_msg);
        redDot = (ImageView) rootView.findViewById(R.id.fragment_forum_msg_reddot);

        adTitleView = (TextView) rootView.findViewById(R.id.fragment_forum_banner_title);

        dotContainer = (LinearLayout) rootView.findViewById(R.id.forum_fragment_ll_dot_container);

        adPager = (ViewPager) rootView.findViewById(R.id.fragment_forum_viewpager);
        recommendList = (ListView) rootView.findViewById(R.id.fragment_forum_listview);

        msgButton.setOnClickListener(this);

        try {
            // ViewPager's private scroller field is swapped by reflection so page changes use
            // PageScroller's fixed duration; the field name must match the ViewPager build in use.
            Field mScroller = android.support.v4.view.ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // The accelerate interpolator makes each page change start slowly and speed up toward
            // its end.
            pageScroller = new PageScroller(adPager.getContext(), new AccelerateInterpolator());
            mScroller.set(adPager, pageScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 600 ms replaces the scroller's own 1500 ms default for every page change.
        pageScroller.setDuration(scrollDuration);

        // The adapter gets the list object held at this moment; later setData calls pass it the
        // current lists.
        recommendAdapter = new com.garberia.hypnotherapist.adapter.RecommendListAdapter(this.context, recommendItems);
        recommendList.setAdapter(recommendAdapter);
        recommendList.setOnItemClickListener(new ForumItemClickListener(this));



        // An empty banner array keeps the pager blank until loadView or loadDefaultContent fills
        // it.
        adImages = new ImageView[0];
        adPagerAdapter = new com.garberia.hypnotherapist.adapter.ImagePagerAdapter(adImages);
        adPager.setAdapter(adPagerAdapter);


        adPager.setOnPageChangeListener(new ForumPageChangeListener(this));
    }

    /**
     * Rebuilds the banner pages, dots and titles from adItems, reading each picture from the local
     * cache folder, then hands the pages to the adapter and starts the section picture walk. With
     * no ad items, only the cleared dot row and the earlier adImages are passed on, and adCount
     * keeps its earlier value.
     */
    @Override
    protected void loadView() {
        // Cleared first because loadView runs again on each 1000001 message and after each parse;
        // without this, dots would pile up.
        dotContainer.removeAllViews();
        Log.e("muk", "进入 loadview::::");
        if ((adItems != null) && (adItems.size() > 0)) {
            adCount = adItems.size();
            adTitles = new String[adCount];
            adImages = new ImageView[adCount];
            this.dotViews = new ImageView[adCount];

            for (int i = 0; i < adCount; ++i) {
                this.adTitles[i] = adItems.get(i).getTitle();

                ImageView iv = new ImageView(this.context);
                // The first dot starts highlighted to match the pager's first page; highlightDot
                // at the end then marks currentPage.
                if (i == 0)
                    iv.setImageResource(R.drawable.fourm_current_point);
                else
                    iv.setImageResource(R.drawable.fourm_not_current_point);

                this.dotViews[i] = iv;
                this.dotContainer.addView(iv);

                // Read after addView, because LinearLayout gives the child its
                // LinearLayout.LayoutParams only when it is added; before that getLayoutParams
                // returns null.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
                // Adds 4 pixels on each side, so neighbouring dots sit 8 pixels apart.
                lp.leftMargin += 4;
                lp.rightMargin += 4;

                iv.setLayoutParams(lp);
                this.adImages[i] = new ImageView(this.context);
                adImages[i].setScaleType(ImageView.ScaleType.FIT_XY);
                this.adImages[i].setBackgroundColor(this.context.getResources().getColor(R.color.transparent));

                // The picture path comes from summary, which parseForumData fills from img_url;
                // only the part after the last slash is used, so a summary ending in /ads/a1.jpg
                // looks up a1.jpg in the cache folder.
                String[] str = adItems.get(i).getSummary().split("/");
                if (str.length > 1) {
                    String fileName = str[str.length - 1];

                    File picFile = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/goods/" + "/" + fileName);
                    try {
                        // A picture not yet cached leaves the page blank; a later loadView shows
                        // it once the file exists.
                        if (picFile.exists()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            options.inPurgeable = true;
                            options.inInputShareable = true;

                            // Any read or decode failure is caught below and only printed, and the
                            // page then stays without a picture.
                            InputStream is = new FileInputStream(picFile);
                            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                            is.close();
                            adImages[i].setImageBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                this.adImages[i].setOnClickListener(new BannerClickListener(this, i));
            }

            // adTitles[0] shows until highlightDot sets another title.
            this.adTitleView.setText(adTitles[0]);
        }

        adPagerAdapter.setImages(adImages);
        // The section picture walk starts from every loadView, so it follows each ad rebuild.
        downloadSectionImages();
        Log.d("DownPhotoUtil", "继续往下走：：：");
        highlightDot(this.currentPage);
    }

    @Override
    protected void init() {
        this.dataLoader = new com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil();
    }

    /**
     * Only the message button is handled: a member id above 0 opens the message list, otherwise
     * the login screen, both with the right-to-left slide.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_forum_msg: {
                Intent i;
                if (config.getMemberId() > 0) {
                    i = new Intent(context, MessageListActivity.class);
                } else {
                    i = new Intent(context, LoginActivity.class);
                }
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
            }
            break;
        }
    }

    /**
     * Resets every dot to the plain image, then marks the one at currentPos and shows its title. A
     * position outside the built arrays, or dots not yet built, throws inside the try and is only
     * printed.
     */
    void highlightDot(int currentPos) {
        try {
            for (int i = 0; i < adCount; ++i) {
                this.dotViews[i].setImageResource(R.drawable.fourm_not_current_point);
            }

            this.dotViews[currentPos].setImageResource(R.drawable.fourm_current_point);
            this.adTitleView.setText(this.adTitles[currentPos]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden dot takes no layout space.
     */
    public void setRedDotVisible(boolean visible) {
        if (visible) {
            this.redDot.setVisibility(View.VISIBLE);
        } else {
            this.redDot.setVisibility(View.GONE);
        }
    }

    /**
     * load content part
     */
    protected void loadContent() {
        String temp = com.garberia.hypnotherapist.util.data.AppPreferences.getTemp4BBSInfo(this.context);

        // Null or an empty string means nothing is cached, so built-in content is shown instead of
        // being parsed.
        if ((temp == null) || temp.equals("")) {
            loadDefaultContent();
        } else {
            parseForumData(temp);
        }
    }

    /**
     * Shows three fixed sections, ids 1 to 3 with titles and subtitles from string resources, and
     * one bundled banner picture. adItems, titles, dots and adCount are left as they were, so when
     * adCount is 0 the auto-scroll tick moves nothing.
     */
    private void loadDefaultContent() {
        // A new list replaces recommendItems, and setData below hands it to the adapter.
        recommendItems = new ArrayList<com.garberia.hypnotherapist.fourm.model.RecommendInfo>();

        com.garberia.hypnotherapist.fourm.model.RecommendInfo info = new com.garberia.hypnotherapist.fourm.model.RecommendInfo();

        info.setId(1);
        info.setTitle(getString(R.string.fourm_section_1));
        info.setSubtitle(getString(R.string.fourm_section_1_content));
        recommendItems.add(info);

        info = new com.garberia.hypnotherapist.fourm.model.RecommendInfo();
        info.setId(2);
        info.setTitle(getString(R.string.fourm_section_2));
        info.setSubtitle(getString(R.string.fourm_section_2_content));
        recommendItems.add(info);

        info = new com.garberia.hypnotherapist.fourm.model.RecommendInfo();
        info.setId(3);
        info.setTitle(getString(R.string.fourm_section_3));
        info.setSubtitle(getString(R.string.fourm_section_3_content));
        recommendItems.add(info);


        adImages = new ImageView[1];
        adImages[0] = new ImageView(this.context);
        adImages[0].setScaleType(ImageView.ScaleType.FIT_XY);
        adImages[0].setImageResource(R.drawable.forum_ad);

        adPagerAdapter.setImages(adImages);
        // Passes false here, while the section-download completion in ForumMessageHandler passes
        // true.
        recommendAdapter.setData(recommendItems, false);
    }

    /**
     * Reads the cached JSON, an "ad" array and a "recommend_forums" array, turning each entry into
     * a model object. A missing key or wrong type throws JSONException, which is caught and
     * printed; since the lists were cleared first, they then hold only the entries parsed before
     * the failure.
     */
    private void parseForumData(String temp) {
        Log.d("ForumFragment", "temp::" + temp);
        try {
            if (adItems != null)
                adItems.clear();
            else
                adItems = new ArrayList<com.garberia.hypnotherapist.fourm.model.ForumInfo>();
            if (recommendItems != null)
                recommendItems.clear();
            else
                recommendItems = new ArrayList<com.garberia.hypnotherapist.fourm.model.RecommendInfo>();

            org.json.JSONObject jobj = new org.json.JSONObject(temp);
            org.json.JSONArray array = jobj.getJSONArray("ad");
            Log.d("ForumFragment", "ad::" + array);

            if ((array != null) && (array.length() > 0)) {
                for (int i = 0; i < array.length(); ++i) {
                    org.json.JSONObject o = array.getJSONObject(i);

                    com.garberia.hypnotherapist.fourm.model.ForumInfo info = new com.garberia.hypnotherapist.fourm.model.ForumInfo();
                    // Field mapping: img_url goes into summary, which loadView and downloadAdPhoto
                    // use as the picture path, and url goes into imageUrl.
                    info.setForumId(o.getInt("id"));
                    info.setTitle(o.getString("title"));
                    info.setSummary(o.getString("img_url"));
                    info.setImageUrl(o.getString("url"));

                    adItems.add(info);
                }
            }
            array = jobj.getJSONArray("recommend_forums");

            Log.d("ForumFragment", "recommend_forums::" + array);
            if ((array != null) && (array.length() > 0)) {
                for (int i = 0; i < array.length(); ++i) {
                    org.json.JSONObject o = array.getJSONObject(i);

                    com.garberia.hypnotherapist.fourm.model.RecommendInfo info = new com.garberia.hypnotherapist.fourm.model.RecommendInfo();
                    info.setId(o.getInt("id"));
                    info.setTitle(o.getString("title"));
                    // Section entries keep img_url in imgUrl, the path downloadSectionPhoto walks,
                    // plus a header background URL and the is_recommend flag.
                    info.setHeadBgUrl(o.getString("head_bg_url"));
                    info.setImgUrl(o.getString("img_url"));
                    info.setRecommend(o.getBoolean("is_recommend"));
                    info.setSubtitle(o.getString("subtitle"));

                    recommendItems.add(info);
                }
            }

            // loadView is only reached when the whole JSON parses, so partial data never reaches
            // the views.
            loadView();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * get data part
     */
    public void requestHomeInfo() {
        this.dataLoader.getBbsHomeInfo(this.context, handler);
    }

    public void requestUnreadMessage() {
        // Requests the unread-message state; the reply goes to ForumRedDotHandler.
        this.dataLoader.getBbsUnreadMessage(this.context, redDotHandler);
    }

    /**
     * Opens url with ACTION_VIEW; if no installed app handles it, startActivity throws and the
     * catch shows the no-browser toast instead.
     */
    public void openWebUrl(String url) {
        try {
            Log.v("startWeb", "" + url);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
        } catch (Exception localException) {
            localException.printStackTrace();
            com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState.showToast(this.context, R.string.toast_msg_has_no_brower);
        }
    }

    /*
     * 下载顶部轮播广告的图片
     */
    int adCount;
    /**
     * Position in adItems of the picture being checked; it is static, so the recursive download
     * calls and ForumMessageHandler share it, and the handler resets it on 1000001.
     */
    static int adDownloadIndex = 0;

    /**
     * Starts the ad picture walk from the first item and sets adCount to the list size; a null or
     * empty list starts nothing, so no 1000001 message and no loadView follow.
     */
    final void downloadAdImages() {
        if ((adItems == null) || (adItems.size() <= 0)) return;

        this.adCount = adItems.size();
        if (this.adCount <= 0) return;
        adDownloadIndex = 0;
        Log.d("DownPhotoUtil", "进来了下载");
        downloadAdPhoto(adItems.get(adDownloadIndex).getSummary(), this.adCount, adItems, this.handler);
    }

    /**
     * Walks the ad list from adDownloadIndex: each picture already cached moves the index on by
     * one and recurses, and after the last one 1000001 is posted. At the first missing picture an
     * empty file is created and a BannerPicDownloadTask is started, which ends this call. With 3
     * items where only the third is missing, indices 0 and 1 are skipped and the task gets index
     * 2's URL; with all 3 cached, the index reaches 3 and 1000001 is sent.
     */
    public static void downloadAdPhoto(String photoUrl, int count,
                                       List<com.garberia.hypnotherapist.fourm.model.ForumInfo> list, Handler handler) {
        if ((photoUrl != null) && (!photoUrl.equals(null))) {
            String[] str = photoUrl.split("/");
            // A URL without a slash gives no file name, so the walk ends here without any message.
            if (str.length <= 1) {
                return;
            }
            try {
                String fileName = str[(str.length - 1)];
                File dirFile = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/goods/" + "");
                File targetFile = new File(dirFile + "/" + fileName);
                Log.e("muk", "图片fileName::::::" + fileName);
                if (targetFile.exists()) {
                    Log.d("muk", "图片已存在存在");


                    adDownloadIndex += 1;
                    // count - 1 is the last valid index; reaching count means every picture was
                    // found.
                    if ((count > 0) && (adDownloadIndex <= count - 1)) {
                        Log.e("muk", "isExistPic下载中：：：" + adDownloadIndex);
                        downloadAdPhoto(list.get(adDownloadIndex).getSummary(), count, list, handler);


                    } else if (adDownloadIndex >= count) {
                        Log.e("muk", "isExistPic载完成：：：" + adDownloadIndex);

                        handler.sendEmptyMessage(1000001);
                    }
                } else {
                    Log.d("muk", "图片不存在");
                    // The folder and an empty target file exist before the task starts.
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }

                    if (!targetFile.exists()) {
                        targetFile.createNewFile();
                    }
                    startDownloadAd(targetFile, photoUrl, count, list, handler);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("muk", "失败：：：");
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            Log.d("muk", "图片null");
        }
    }

    /**
     * Passes the target file, URL, count, list and handler to a BannerPicDownloadTask run through
     * TaskExecutor.
     */
    public static void startDownloadAd(File targetFile, String picUrlValue, int count, List<com.garberia.hypnotherapist.fourm.model.ForumInfo> list, Handler handler) {
        Log.e("muk", "下载完成1：：：");
        com.garberia.hypnotherapist.util.task.TaskExecutor.execute(
                new BannerPicDownloadTask(count, picUrlValue, targetFile, list, handler));
    }

    /*
     * 下载推荐列表的图片
     */
    static int sectionDownloadIndex = 0;

    /**
     * Starts the section picture walk at sectionDownloadIndex, which is reset to 0 only when
     * ForumMessageHandler gets 1000002. It is skipped when there are no sections and also while
     * adCount is 0, so without ad banners no section pictures are fetched.
     */
    private void downloadSectionImages() {
        if ((recommendItems == null) || (recommendItems.size() <= 0))
            return;
        int sectionCount = recommendItems.size();
        if (this.adCount <= 0)
            return;
        Log.d("DownPhotoUtil", "进来了下载");
        // An index outside the list, or any other failure, is caught and printed.
        try {
            downloadSectionPhoto(recommendItems.get(sectionDownloadIndex).getImgUrl(), sectionCount, recommendItems, this.handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same walk as downloadAdPhoto, but over the section list: it reads each imgUrl, moves
     * sectionDownloadIndex, posts 1000002 after the last picture and starts a ForumPicDownloadTask
     * for the first missing one.
     */
    public static void downloadSectionPhoto(String photoUrl, int count,
                                            List<com.garberia.hypnotherapist.fourm.model.RecommendInfo> list, Handler handler) {
        if ((photoUrl != null) && (!photoUrl.equals(null))) {
            String[] str = photoUrl.split("/");
            if (str.length <= 1)
                return;
            try {
                String fileName = str[(str.length - 1)];
                File dirFile = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/goods/" + "");
                File targetFile = new File(dirFile + "/" + fileName);
                Log.e("muk", "图片fileName::::::" + fileName);
                if (targetFile.exists()) {
                    Log.d("muk", "图片已存在存在");

                    sectionDownloadIndex += 1;
                    if ((count > 0) && (sectionDownloadIndex <= count - 1)) {
                        Log.e("muk", "isExistPic下载中：：：" + sectionDownloadIndex);
                        downloadSectionPhoto(list.get(sectionDownloadIndex).getImgUrl(), count, list, handler);
                    } else if (sectionDownloadIndex >= count) {
                        Log.e("muk", "isExistPic载完成：：：" + sectionDownloadIndex);
                        handler.sendEmptyMessage(1000002);
                    }
                } else {
                    Log.d("muk", "图片不存在");
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }

                    if (!targetFile.exists()) {
                        targetFile.createNewFile();
                    }
                    startDownloadSection(targetFile, photoUrl, count, list, handler);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("muk", "失败：：：");
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            Log.d("muk", "图片null");
        }
    }

    /**
     * Passes the target file, URL, count, list and handler to a ForumPicDownloadTask run through
     * TaskExecutor.
     */
    public static void startDownloadSection(File targetFile, String picUrlValue, int count, List<com.garberia.hypnotherapist.fourm.model.RecommendInfo> list, Handler handler) {
        Log.e("muk", "下载完成1：：：");
        com.garberia.hypnotherapist.util.task.TaskExecutor.execute(
                new ForumPicDownloadTask(count, picUrlValue, targetFile, list, handler));
    }

    /**
     * Scroller with a fixed duration, used to slow down page changes of the ad pager.
     */
    public class PageScroller extends Scroller {
        /**
         * The duration given to startScroll is ignored, so every scroll, including ViewPager's
         * own, takes this duration; initView sets it to 600 ms.
         */
        private int duration = 1500;

        public PageScroller(Context context) {
            super(context);
        }

        public PageScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        /**
         * Takes effect for scrolls started after the call; a scroll already running keeps its
         * length.
         */
        public void setDuration(int d) {
            this.duration = d;
        }

        public int getFixedDuration() {
            return this.duration;
        }
    }
}
