/*
 * Shows the user's own mix audio tracks in a list, choosing each row's icon and text from the
 * track's stored status and from upload and download progress kept in static maps on UploadState
 * and DownloadState. onCreate registers two progress receivers, builds the handler, loads the
 * tracks and binds the adapter. onResume re-syncs statuses and, when
 * DownloadState.needsProgressCheck is set, starts ProgressTask to fill resume percentages from
 * saved segment records. The receivers write percentages into the shared maps and post refresh
 * messages. getView reads those maps, clears finished entries and asks for another refresh, and
 * finish reopens ChangeMixActivity.
 */
package com.garberia.hypnotherapist.mix;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.FileChecker;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dao.ContentDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.dowmmusic.dao.Dao;
import com.garberia.hypnotherapist.util.uploadmusic.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadInfo;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;

import java.util.List;

public class MyAudioActivity extends BaseActivity {

    String TAG = "MyAudioActivity";

    /**
     * Rebuilt on the "audio_new" table at each syncAudioStates call, and used there to read tracks
     * and write status changes.
     */
    ContentDao audioDao;
    /**
     * Replaced with a freshly read list each time syncAudioStates runs.
     */
    List<DownloadSong> songs;
    /**
     * Created once in initData and re-attached to the list view by every setListeners call.
     */
    AudioListAdapter adapter;
    private ListView listView;
    long totalBytes;
    /**
     * Holds saved download segment records. ProgressTask looks them up by track URL.
     */
    Dao localDao;
    /**
     * Holds saved upload segment records. ProgressTask looks them up by local file path.
     */
    com.garberia.hypnotherapist.util.uploadmusic.dao.Dao uploadDao;
    private UploadProgressReceiver uploadReceiver;
    private DownloadProgressReceiver downloadReceiver;
    /**
     * Sent to the handler by both receivers when a percentage changes, and by ProgressTask when
     * its scan ends.
     */
    public static final int MSG_REFRESH_LIST = 10000012;
    public static final int MSG_SHOW_LOADING = 10000013;
    /**
     * The track carried by the latest "updateUIs" broadcast. It is overwritten on every upload
     * broadcast, whether progress or failure.
     */
    public DownloadSong uploadSong;
    /**
     * The track carried by the latest "updatedown_action" broadcast.
     */
    public DownloadSong downloadingSong;
    public int currentIndex = -1;
    /**
     * Byte counts and percentage from the last upload progress broadcast. ProgressTask also
     * returns uploadPercent, and sets it to 0 when its scan throws.
     */
    public int completeSize = 0;
    public int fileSize = 0;
    public int uploadPercent = 0;
    public int selectedIndex = -1;
    /**
     * Values from the last download broadcast. ProgressTask also resets downloadSize to 0 for each
     * track and counts that track's download segments into it.
     */
    public int downloadComplete = 0;
    public int downloadFileSize = 0;
    public int downloadPercent = 0;
    public int downloadSize = 0;
    View decorView;
    /**
     * Static handle to the instance most recently set up in initData or resumed in onResume.
     */
    public static MyAudioActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_audio);
        registerUploadReceiver();
        registerDownloadReceiver();
        // The handler must exist before initData, because syncAudioStates inside it sends messages
        // through the handler.
        initHandler();
        initData();
        initTitleBar();
        // initViews must run before setListeners, which needs the list view it looks up, and
        // initData must run earlier still so the adapter exists.
        initViews();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads every track from the database so that status changes made while the screen was
        // hidden are applied.
        syncAudioStates();
        // Attaching the adapter again makes the list view rebuild its rows from the adapter.
        setListeners();
        Log.e("123", "==========resume========");
        instance = this;
        // Fresh DAOs are created here, before ProgressTask can start below and read segment
        // records through them.
        localDao = new Dao(context);
        uploadDao = new com.garberia.hypnotherapist.util.uploadmusic.dao.Dao(context);
        // ProgressTask clears this flag in its finally block, so one set of the flag leads to one
        // scan.
        if (DownloadState.needsProgressCheck) {
            new ProgressTask().execute(songs);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate. Unregistering them here stops broadcasts
        // from reaching the finished screen.
        if (uploadReceiver != null) {
            unregisterReceiver(uploadReceiver);
        }
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        instance = this;
        decorView = getWindow().getDecorView();
        syncAudioStates();
        // The adapter keeps its own reference to the list that syncAudioStates loaded on the line
        // above.
        adapter = new AudioListAdapter(context, songs, handler);
        localDao = new Dao(context);
        uploadDao = new com.garberia.hypnotherapist.util.uploadmusic.dao.Dao(context);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TitleBarUtil.setTitle(activity, R.string.title_mix_my_audio);
        // The back button and the add button each get a listener that holds this activity.
        TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(
                new MyAudioCloseListener(this));
        TitleBarUtil.setRightButton(this, R.drawable.title_add).setOnClickListener(
                new MyAudioScanListener(this));
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.my_audio_list);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyAudioItemClickListener(this));
        listView.setOnItemLongClickListener(new MyAudioItemLongClickListener(
                this));
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        handler = new MyAudioHandler(this);
    }

    public void refreshList() {
        // Posts the same message code that syncAudioStates, getView and the upload failure path
        // send after a track's status changes.
        handler.sendEmptyMessage(2032);
    }

    @Override
    public void finish() {
        // Every call to finish, from any path, also opens ChangeMixActivity with isAdd set to
        // true.
        super.finish();
        Intent i = new Intent(context, ChangeMixActivity.class);
        i.putExtra("isAdd", true);
        startActivity(i);
    }

    // 状态同步
    public void syncAudioStates() {
        audioDao = new CustomMixAudioIfcImpl(context, "audio_new");

        // Only tracks of type 0 are loaded, and they become the list the rows are built from.
        songs = audioDao.findContentsByType(0);

        // If a track's file exists or its status is 5, only status 1 asks for a refresh. Otherwise
        // statuses 1, 3 and 11 are rewritten. For example, a status 3 track whose file is missing
        // becomes status 4, which getView shows with a dimmed cover and the to-download text.
        for (int i = 0; i < songs.size(); i++) {
            // 文件存在或正在下载：本地曲目只需刷新
            if (FileChecker.exists(songs.get(i).getPath()) || songs.get(i).getStatus() == 5) {
                switch (songs.get(i).getStatus()) {
                    case 1:
                        handler.sendEmptyMessage(2032);
                        break;
                }
                continue;
            } else {
                // The file is missing and the track is not downloading.
                switch (songs.get(i).getStatus()) {
                    case 1:
                        // A local track whose file is gone becomes status 0, which getView shows
                        // with the failed icon and the path-not-found text.
                        audioDao.updateContentStatus(
                                songs.get(i), 0, 1);
                        audioDao.findContentsByType(songs.get(i).getType());
                        handler.sendEmptyMessage(2032);

                        break;
                    case 3:
                        // Statuses 3 and 11 both drop to status 4 when their file is missing.
                        audioDao.updateContentStatus(
                                songs.get(i), 4, 1);
                        handler.sendEmptyMessage(2032);

                        break;
                    case 11:
                        audioDao.updateContentStatus(
                                songs.get(i), 4, 1);
                        handler.sendEmptyMessage(2032);

                        break;
                }
            }
        }
    }

    /**
     * 显示删除对话框.
     */
    public void showDeleteDialog(final DownloadSong s, final int position) {
        // The delete button passes the track and its row position to MyAudioActionDialogListener,
        // and cancel goes to a dismiss listener.
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setMessage(R.string.dialog_msg_sure_delete);
        builder.setTitle(s.getName());
        builder.setNegativeButton(R.string.btn_cancel, new MyAudioDismissListener(this));

        builder.setPositiveButton(R.string.btn_delete, new MyAudioActionDialogListener(this, s,
                position));
        builder.create().show();
    }

    public void checkAndSync() {
        // Sync starts only when the preference is on and a network is connected. new Handler()
        // binds to the calling thread's Looper, so this must be called from a thread that has one,
        // such as the main thread.
        if (AppPreferences.isSyncEnabled(context) && NetworkUtil.isConnected(context)) {
            SyncUtil.startSync(context, new Handler());
        }
    }

    public void registerUploadReceiver() {
        // Listens for the "updateUIs" action that carries upload progress and failures.
        uploadReceiver = new UploadProgressReceiver(this);
        uploadReceiver.registerFor("updateUIs", this);
    }

    public void registerDownloadReceiver() {
        // Listens for the "updatedown_action" action that carries download progress.
        downloadReceiver = new DownloadProgressReceiver(this);
        downloadReceiver.registerFor("updatedown_action", this);
    }

    /**
     * Builds one row per track. The code checks the stored status first, then lets any download,
     * upload and resume progress found in the shared state maps overwrite the row's text and icon.
     */
    class AudioListAdapter extends BaseAdapter {

        Context context;
        List<DownloadSong> songs;
        Handler handler;
        final MyAudioActivity activity = MyAudioActivity.this;
        private LayoutInflater inflater;

        /**
         * Empties the old list object in place before adopting the new one, so anything else that
         * holds that same object also sees it empty.
         */
        public void setSongs(List<DownloadSong> songs) {

            this.songs.clear();

            this.songs = songs;
        }

        public AudioListAdapter(Context context, List<DownloadSong> songs,
                                Handler handler) {

            this.context = context;
            this.songs = songs;
            this.handler = handler;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Swaps the reference only and leaves the previous list untouched.
         */
        public void updateSongs(List<DownloadSong> songs) {

            this.songs = songs;
        }

        /**
         * Returns the activity's byte count from the last upload broadcast, not a per-row value.
         */
        public int getCompleteSize() {

            return completeSize;
        }

        @Override
        public int getCount() {

            return songs.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the position itself rather than the track, so callers of getItem get an
            // index back.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            ViewHolder holder;
            // Rows are inflated once and then reused. The holder is stored as the view's tag so
            // later binds skip findViewById.
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.my_audio_listview_item, null);

                holder = new ViewHolder();
                holder.coverImg = (ImageView) convertView
                        .findViewById(R.id.my_audio_cover_img);
                holder.shareImg = (ImageView) convertView
                        .findViewById(R.id.my_audio_share_img);
                holder.statusImg = (ImageView) convertView
                        .findViewById(R.id.my_audio_status_img);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.my_audio_name_tv);
                holder.statusText = (TextView) convertView
                        .findViewById(R.id.my_audio_status_tv);
                holder.lineText = (TextView) convertView
                        .findViewById(R.id.my_audio_linels);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameText.setText(songs.get(position).getName());
            // A new share listener is attached on every bind so it carries the current position of
            // the reused row.
            holder.shareImg.setOnClickListener(new MyAudioPopupClickListener(this,
                    position));
            // Cases 5 and 2 set no status text here. For a track held in the downloading map, the
            // progress blocks below write a percentage instead.
            switch (songs.get(position).getStatus()) {
                case 0:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_upload_failed);
                    holder.statusText.setText(R.string.my_audio_path_no_find);
                    break;
                //本地音频
                case 1:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_local);
                    holder.statusText.setText(R.string.my_audio_local_audio);
                    break;
                //下載中
                case 5:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_downloading);
                    holder.coverImg.setAlpha(0.5f);
                    break;
                //同步中
                case 2:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_downloading);
                    holder.coverImg.setAlpha(0.5f);
                    break;
                //等待下载
                case 10:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_on_cloud);
                    holder.statusText.setText(R.string.mix_nounce_waittodownload);
                    break;
                //同步下载完成
                case 9:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_sycn_upload_complete);
                    holder.statusText.setText(context.getResources().getString(R.string.message_issync));

                    break;
                // 先显示同步文本，再落入 case 3
                case 11:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_sycn_upload_complete);
                    holder.statusText.setText(context.getResources().getString(R.string.message_issync));
                case 3:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_sycn_upload_complete);
                    holder.statusText.setText(R.string.my_audio_on_cloud);
                    break;
                //等待下载
                case 4:
                    holder.coverImg.setAlpha(0.5f);
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_on_cloud);
                    holder.statusText.setText(R.string.my_audio_to_download);
                    break;
                //上传失败
                case 7:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_upload_failed);
                    holder.coverImg.setAlpha(0.5f);
                    holder.statusText.setText(context.getResources().getString(R.string.message_isuploaderror));
                    break;
                case 8:
                    holder.statusImg
                            .setBackgroundResource(R.drawable.my_audio_status_sycn_upload_complete);
                    holder.statusText.setText(context.getResources().getString(R.string.message_isupload));
                    break;
                default:
                    System.out.println("\u6ca1\u6709\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                    break;

            }

            // 下载已完成的曲目，进度记为100
            if (DownloadState.completedDownloads.get(songs.get(position).getId()) != null)

            {

                Log.e("", "\u5df2\u7ecf\u4e0b\u8f7d\u5b8c\u4e86\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0cI HELP YOU TO REFLASH");

                // Storing 100 here makes the downloading block below treat the same bind as
                // finished. For example, a track that just completed shows the synced text, gets
                // full opacity and is removed from the downloading maps.
                DownloadState.downloadPercents.put(songs.get(position).getId(), 100);
                // Integer.valueOf passes the id as an object key, not as an index.
                DownloadState.completedDownloads.remove(Integer.valueOf(songs.get(position).getId()));
            }


            // 正在下载的曲目显示下载进度
            if (DownloadState.downloadingSongs.get(songs.get(position).getId()) != null) {
                // The stored song's id must match the row's id before the row is drawn as
                // downloading.
                if (songs.get(position).getId() == DownloadState.downloadingSongs.get(songs.get(position).getId()).getId()) {
                    // A stored percent of 42, for example, is shown as "42  %" with the cover
                    // dimmed.
                    holder.statusText.setText(DownloadState.downloadPercents.get(DownloadState.downloadingSongs
                            .get(songs.get(position).getId()).getId())
                            + "  %");

                    holder.coverImg.setAlpha(0.5f);
                    // At 100 the row is drawn as synced and its ids are dropped from the
                    // downloading maps, so later binds stop showing a percentage. A refresh is
                    // then posted.
                    if (DownloadState.downloadPercents.get(DownloadState.downloadingSongs
                            .get(songs.get(position).getId()).getId()) == 100) {
                        holder.statusText.setText(context.getResources().getString(R.string.message_issync));
                        holder.coverImg.setAlpha(1.0f);
                        holder.statusImg
                                .setBackgroundResource(R.drawable.my_audio_status_sycn_upload_complete);
                        UploadState.downloadingIds.remove(Integer.valueOf(songs.get(position).getId()));
                        DownloadState.downloadingSongs.remove(Integer.valueOf(songs.get(position).getId()));
                        handler.sendEmptyMessage(2032);
                    }
                }
            }
            // 上传完成的曲目状态设为本地音频
            if (UploadState.completedSongs.get(songs.get(position).getId()) != null && UploadState.syncedUploads.get(songs.get(position).getId()) != null) {
                // A track that is both completed and synced is saved with status 1. Its uploading
                // entries are then cleared and a refresh is posted.
                CustomMixAudioIfcImpl cc = new CustomMixAudioIfcImpl(context, "audio_new");
                cc.updateContentStatus(UploadState.completedSongs.get(Integer.valueOf(songs.get(position).getId())), 1, 1);
                // -1 is the same value the upload failure path writes.
                UploadState.isUp = -1;
                UploadState.uploadingIds.remove(Integer.valueOf(songs.get(position).getId()));
                UploadState.uploadingSongs.remove(Integer.valueOf(songs.get(position).getId()));
                handler.sendEmptyMessage(2032);
            }

            // 上传已完成的曲目，进度记为100
            if (UploadState.completedSongs.get(songs.get(position).getId()) != null) {
                // This runs after the block above, so that block still sees the completed entry
                // before it is removed here. Both conditions must hold during the same bind.
                Log.e("", "\u5df2\u7ecf\u4e0a\u4f20\u5b8c\u4e86\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0c\uff0cI HELP YOU TO REFLASH");

                UploadState.completedSongs.remove(Integer.valueOf(songs.get(position).getId()));

                UploadState.uploadPercents.put(songs.get(position).getId(), 100);
            }


            // 正在上传的曲目显示上传进度
            if (UploadState.uploadingSongs.get(songs.get(position).getId()) != null) {
                // Same pattern as the download block, but it reads the upload maps.
                if (songs.get(position).getId() == UploadState.uploadingSongs.get(songs.get(position).getId()).getId()) {

                    holder.statusText.setText(UploadState.uploadPercents.get(UploadState.uploadingSongs
                            .get(songs.get(position).getId()).getId())
                            + "  %");

                    holder.coverImg.setAlpha(0.5f);
                    if (UploadState.uploadPercents.get(UploadState.uploadingSongs
                            .get(songs.get(position).getId()).getId()) == 100) {
                        holder.statusText.setText(context.getResources().getString(R.string.message_issync));
                        holder.coverImg.setAlpha(1.0f);
                        holder.statusImg
                                .setBackgroundResource(R.drawable.my_audio_status_sycn_upload_complete);
                        UploadState.uploadingIds.remove(Integer.valueOf(songs.get(position).getId()));
                        UploadState.uploadingSongs.remove(Integer.valueOf(songs.get(position).getId()));
                        UploadState.isUp = -1;
                        // When an upload reaches 100, an "uploads" broadcast goes out with what=1,
                        // and a refresh is then posted.
                        Intent intent = new Intent();
                        intent.setAction("uploads");
                        intent.putExtra("what", 1);
                        intent.putExtra("obj", "upload success");
                        context.sendBroadcast(intent);
                        handler.sendEmptyMessage(2032);
                    }
                }
            }

            // 显示断点续传记录的进度
            if(UploadState.resumePercents.size()!=0){

                // ProgressTask stores resume percentages under the track's URL for downloads and
                // under its file path for uploads. Each is shown only while the matching
                // resumeFlags entry is true.
                if (UploadState.resumePercents.get(songs.get(position).getUrl()) != null
                        && UploadState.resumeFlags.get(songs.get(position).getUrl()) == true) {

                    holder.statusText.setText(UploadState.resumePercents
                            .get(songs.get(position).getUrl())
                            + "  %");

                    holder.coverImg.setAlpha(0.5f);

                }
                if (UploadState.resumePercents.get(songs.get(position).getPath()) != null
                        && UploadState.resumeFlags.get(songs.get(position).getPath()) == true) {

                    holder.statusText.setText(UploadState.resumePercents
                            .get(songs.get(position).getPath())
                            + "  %");

                    holder.coverImg.setAlpha(0.5f);


                    // Only a match on the file path sets isUp to 0.
                    UploadState.isUp = 0;
                }
            }


                // The track whose URL equals the stored uploading URL gets the uploading text,
                // which replaces any percentage written above.
                if(AppPreferences.getUploadingUrl(context)!=null)
                {
                    //如果是正在上传的曲目
                    if(AppPreferences.getUploadingUrl(context).equals(songs.get(position).getUrl()))
                    {
                        //设置文本信息为正在上传
                        holder.statusText.setText(R.string.my_audio_uploading);
                    }
                }
                // Status 11 always ends with the synced text. Turning off its URL's resume flag
                // keeps later binds from showing the resume percentage for it.
                if(songs.get(position).getStatus()==11){
                    holder.statusText.setText(context.getResources().getString(R.string.message_issync));
                    UploadState.resumeFlags.put(songs.get(position).getUrl(),false);
                }
                return convertView;
            }
        }

    /**
     * 列表项视图
     */
    private class ViewHolder {
        ImageView coverImg;
        ImageView statusImg;
        ImageView shareImg;
        TextView nameText;
        TextView statusText;
        TextView lineText;
    }

    /**
     * Runs off the main thread and reads saved segment records for each track, so that
     * half-finished transfers can show a percentage before any new broadcast arrives. Its results
     * go into UploadState's resume maps, which getView reads on the main thread.
     */
    class ProgressTask
            extends
            AsyncTask<List<DownloadSong>, Integer, Integer> {
        List<DownloadSong> songs;
        List<DownloadInfo> downInfos;
        int length = 0;
        int singleTotal = 0;
        List<UploadInfo> upInfos;

        @Override
        protected Integer doInBackground(List<DownloadSong>... songs) {
            try {

                this.songs = songs[0];
                for (int i = 0; i < this.songs.size(); i++) {
                    // These counters are reset for each track, so values never carry over from the
                    // previous track.
                    length = 0;
                    singleTotal = 0;
                    downloadSize = 0;
                    if (this.songs.get(i).getUrl() != null) {
                        // Records are read only for URLs where isNew returns false.
                        if (!localDao.isNew(this.songs.get(i)
                                .getUrl())) {
                            String urlString = this.songs.get(i)
                                    .getUrl();
                            downInfos = localDao.getInfos(
                                    urlString);
                            for (DownloadInfo downloadInfo : downInfos) {
                                singleTotal += downloadInfo.getCompleteSize();
                                length += downloadInfo.getEndPos()
                                        - downloadInfo.getStartPos() + 1;
                                // A segment from 0 to 999 with 500 bytes done gives length 1000
                                // and 500/1000*100 = 50.
                                int j = (int) (((float) singleTotal / length) * 100);
                                downloadSize++;
                                // The counters are also reset inside the loop, so each percentage
                                // covers one segment. When there are several segments, the value
                                // stored for the URL is the one from the last segment.
                                length = 0;
                                singleTotal = 0;
                                UploadState.resumePercents.put(this.songs.get(i)
                                        .getUrl(), j);
                                UploadState.resumeFlags.put(
                                        this.songs.get(i).getUrl(), true);
                            }
                        }
                    }
                    if (this.songs.get(i).getPath() != null) {
                        if (!uploadDao.isNew(this.songs.get(i)
                                .getPath())) {
                            String urlString = this.songs.get(i)
                                    .getPath();

                            // Upload records are looked up by file path instead of URL. Otherwise
                            // the percentage is worked out the same way as for downloads.
                            upInfos = uploadDao.getInfos(
                                    urlString);
                            for (UploadInfo uploadInfo : upInfos) {
                                singleTotal += uploadInfo.getCompleteSize();
                                length += uploadInfo.getEndPos()
                                        - uploadInfo.getStartPos() + 1;
                                int j = (int) (((float) singleTotal / length) * 100);
                                length = 0;
                                singleTotal = 0;
                                UploadState.resumePercents.put(this.songs.get(i)
                                        .getPath(), j);
                                UploadState.resumeFlags.put(
                                        this.songs.get(i).getPath(), true);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception stops the scan for the tracks that remain, and the returned value
                // becomes 0.
                e.printStackTrace();
                System.out.println("\u51fa\u9519\u4e86\uff0c\u3002\uff0c\u3002\u3002");
                uploadPercent = 0;
            } finally {
                // The flag is cleared whether the scan succeeds or fails, so onResume starts no
                // second scan until something sets the flag again.
                DownloadState.needsProgressCheck = false;
            }
            // Returns the activity's upload percent field, not anything computed by this scan.
            return uploadPercent;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the main thread. Posting MSG_REFRESH_LIST lets the rows pick
            // up the resume percentages stored during the scan.
            if (result != null || result != 0) {
                handler.sendEmptyMessage(MSG_REFRESH_LIST);
            }
        }

    }

    /**
     * 上传的广播
     */
    class UploadProgressReceiver extends BroadcastReceiver {
        private Context context;

        public UploadProgressReceiver(Context context) {
            this.context = context;
        }

        /**
         * From Android 13 the receiver is registered as not exported, so it gets only broadcasts
         * sent from inside the app.
         */
        public void registerFor(String action, Context context) {
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction(action);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, myIntentFilter);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updateUIs")) {
                // A what value of 1 carries progress and 2 carries a failure. Any other value
                // changes nothing except uploadSong.
                int i = intent.getIntExtra("what", 0);
                uploadSong = (DownloadSong) intent
                        .getSerializableExtra("uploadsong");

                if (i == 1) {
                    completeSize = intent.getIntExtra("completeSize", 0);
                    fileSize = intent.getIntExtra("fileSize", 0);
                    UploadState.isUp = intent.getIntExtra("isup", 0);
                    // For example, completeSize 2500 and fileSize 10000 give 0.25, which becomes a
                    // percent of 25.
                    float f1 = (float) completeSize / fileSize;
                    uploadPercent = (int) (f1 * 100);
                    UploadState.uploadingIds.put(uploadSong.getId(), 0);
                    // The stored song is replaced with the object from the latest broadcast, keyed
                    // by its id.
                    if (UploadState.uploadingSongs.get(uploadSong.getId()) != null) {
                        UploadState.uploadingSongs.remove(Integer.valueOf(uploadSong.getId()));
                    }
                    UploadState.uploadingSongs.put(uploadSong.getId(), uploadSong);
                    // A refresh is posted only when the percent is first seen or changes. For
                    // example, receiving 25 and then 25 again posts nothing, while a following 26
                    // posts a refresh.
                    if (UploadState.uploadPercents.get(uploadSong.getId()) != null) {
                        if (uploadPercent != UploadState.uploadPercents.get(uploadSong
                                .getId())) {
                            UploadState.uploadPercents.put(uploadSong.getId(),
                                    uploadPercent);
                            handler.sendEmptyMessage(MSG_REFRESH_LIST);
                        } else {
                            UploadState.uploadPercents.put(uploadSong.getId(),
                                    uploadPercent);
                        }
                    } else {
                        UploadState.uploadPercents.put(uploadSong.getId(), uploadPercent);
                        handler.sendEmptyMessage(MSG_REFRESH_LIST);
                    }
                } else if (i == 2) {

                    // On failure the track is saved back as status 1, which shows as local. Its
                    // uploading entries are then cleared and a refresh is requested.
                    ToastUtil.show(context, "" + uploadSong.getName() + "" + context.getString(R.string.mix_nounce_upload_failed));

                    CustomMixAudioIfcImpl cc = new CustomMixAudioIfcImpl(
                            context, "audio_new");
                    cc.updateContentStatus(uploadSong, 1, 1);
                    UploadState.isUp = -1;
                    UploadState.uploadingIds.remove(Integer.valueOf(uploadSong.getId()));
                    UploadState.uploadingSongs.remove(Integer.valueOf(uploadSong.getId()));
                    handler.sendEmptyMessage(2032);
                }

            }
        }
    }

    /**
     * 下载进度广播
     */
    class DownloadProgressReceiver extends BroadcastReceiver {
        private Context context;

        public DownloadProgressReceiver(Context context) {
            this.context = context;
        }

        /**
         * Registers the receiver in the same way as the upload receiver, with the same Android 13
         * flag.
         */
        public void registerFor(String action, Context context) {
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction(action);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, myIntentFilter);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updatedown_action")) {
                downloadComplete = intent.getIntExtra("completeSize", 0);
                downloadFileSize = intent.getIntExtra("fileSize", 0);
                downloadSize = intent.getIntExtra("downSize", 0);
                downloadingSong = (DownloadSong) intent
                        .getSerializableExtra("downloadSongs");
                // The percent is worked out as in the upload receiver. For example, 300 of 1200
                // bytes gives 25.
                float f1 = (float) downloadComplete / downloadFileSize;
                downloadPercent = (int) (f1 * 100);
                //记录正在下载的曲目id
                UploadState.downloadingIds.put(downloadingSong.getId(), 1);

                if (DownloadState.downloadingSongs.get(downloadingSong.getId()) != null) {
                    DownloadState.downloadingSongs.remove(Integer.valueOf(downloadingSong.getId()));
                }
                // The downloading entry is replaced with the song object from the latest
                // broadcast.
                DownloadState.downloadingSongs.put(downloadingSong.getId(), downloadingSong);

                UploadState.isDown = intent.getIntExtra("isdown", 0);
                //曲目id与进度值
                if (DownloadState.downloadPercents.get(downloadingSong.getId()) != null) {
                    if (downloadPercent != DownloadState.downloadPercents
                            .get(downloadingSong.getId())) {
                        DownloadState.downloadPercents.put(downloadingSong.getId(),
                                downloadPercent);
                        handler.sendEmptyMessage(MSG_REFRESH_LIST);
                    } else {
                        DownloadState.downloadPercents.put(downloadingSong.getId(),
                                downloadPercent);
                    }
                } else {
                    DownloadState.downloadPercents.put(downloadingSong.getId(), downloadPercent);
                    //更新数据
                    handler.sendEmptyMessage(MSG_REFRESH_LIST);
                }

            }
        }
    }

}
