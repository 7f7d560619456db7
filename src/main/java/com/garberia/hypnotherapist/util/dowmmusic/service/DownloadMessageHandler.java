/*
 * Handles progress messages for file downloads run by DownloadService, keyed by the download URL,
 * on the thread this handler was created on. Each message adds its chunk length to the running
 * byte count in the static DownloadService.fileSizes map and compares it with the expected total
 * from fileStateIds. When a file finishes, the handler records the song, updates its row in the
 * "audio_new" table, deletes the saved download entry and removes the download from the service.
 * For what 2 it also starts the next item queued in the service's fileItems and fileInfos lists.
 * Finally it broadcasts progress unless the service is logging out.
 */
package com.garberia.hypnotherapist.util.dowmmusic.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix.MyAudioActivity;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.dao.ContentDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.family.DownloadFileItem;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates it, so
 * handleMessage runs there and each message is handled in turn.
 */
class DownloadMessageHandler extends Handler {
    /**
     * The owning service, used as the Context for preferences, toasts, the DAO and broadcasts, and
     * as the holder of the queue lists and counters read below.
     */
    final DownloadService downloadService;

    DownloadMessageHandler(DownloadService filedownserv) {
        super();
        downloadService = filedownserv;
    }

    @Override
    public void handleMessage(Message msg) {
        // The what 1 path expects the URL in obj, the chunk length in arg1 and the DownloadSong
        // under "downloadSongs" in the message's Bundle.
        if (msg.what == 1) {
            String url = (String) msg.obj;
            int length = msg.arg1;// 每一次长度
            int fileSizes = length;
            if (DownloadService.fileSizes.get(url) != null) {
                // For example, a stored 4096 plus an arg1 of 1024 gives 5120, which is written
                // back below.
                fileSizes = DownloadService.fileSizes.get(url) + fileSizes;// 把上次长度加上
            }
            int fs = 0;
            // fs stays 0 when no total is recorded for this URL, so only a running count of 0
            // matches it as complete.
            if (DownloadService.fileStateIds.get(url) != null) {
                fs = DownloadService.fileStateIds.get(url);
            }
            DownloadSong nowdownloadSongs = (DownloadSong) msg.getData().getSerializable("downloadSongs");
            DownloadService.fileSizes.put(url, fileSizes);
            // The loading dialog is dismissed on every progress message, not only the first.
            LoadingDialog.dismissProgress();
            int size = fileSizes;
            // A count equal to the total, or one byte short of it, counts as finished. For
            // example, with fs 10000, both 10000 and 9999 pass.
            if (size == fs || (fs - size) == 1) {
                // This branch runs only when the song's audio id matches the saved mix id or music
                // id. Only the music id is reset to -1 here.
                if (AppPreferences.getDownMIXNID(downloadService) == nowdownloadSongs.getAudioId() || AppPreferences.getDownMUSNID(downloadService) == nowdownloadSongs.getAudioId()) {
                    DownloadState.mixDownloaded = true;
                    if (MyAudioActivity.instance != null) {
                        MyAudioActivity.instance.refreshList();
                    }
                    AppPreferences.setDownMUSNID(downloadService, -1);
                    System.out.println("");
                }
                // Finished songs are keyed by getId, not by audio id.
                DownloadState.downloadedSongs.put(nowdownloadSongs.getId(),
                        nowdownloadSongs);
                ToastUtil.show2(
                        downloadService,
                        "" + nowdownloadSongs.getName()
                                + ""
                                + downloadService.getString(R.string.mix_download_success));
                ContentDao dao = new CustomMixAudioIfcImpl(downloadService, "audio_new");
                // Marks this song with status 3 in the "audio_new" table.
                dao.updateContentStatus(nowdownloadSongs, 3, 0);
                // The saved download entry is deleted before the service drops the live download
                // for this URL.
                DownloadService.dao.delete(url);// 删除下载配置
                DownloadService.removeDownload(url,
                        nowdownloadSongs.getId(), nowdownloadSongs.getName());
                Log.e("TAG", "nowdownloadSongs.getType()..." + nowdownloadSongs.getType());
            }
            // Snapping the count to fs makes a file that is one byte short report exactly 100
            // percent in the broadcast.
            if (fs - size == 1) {
                // 差1时视为下载完成
                size = fs;
            }

            if (!DownloadService.loggingOut) {
                Intent sendIntent = new Intent();
                sendIntent.setAction("updatedown_action");
                sendIntent.putExtra("completeSize", size);// 完成长度
                sendIntent.putExtra("fileSize", fs); // 总长度
                sendIntent.putExtra("downloadSongs", nowdownloadSongs);
                // For type 1, downSize counts the service's itemMaps. For other types it counts
                // the active downloaders.
                if (nowdownloadSongs.getType() == 1) {
                    sendIntent.putExtra("downSize", downloadService.itemMaps.size());
                } else {
                    sendIntent.putExtra("downSize", DownloadService.downloaders.size());
                }
                // Percent is computed in float. For example, 5120 of 10240 gives 50. With fs 0 the
                // quotient is not finite, so the int cast gives 0 when size is 0 and
                // Integer.MAX_VALUE otherwise.
                int num = (int) ((size / (float) fs) * 100);
                // Progress is stored per song id so that screens can read it outside the
                // broadcast.
                UploadState.percentById.put(nowdownloadSongs.getId(), num);
                sendIntent.putExtra("isdown", 1);
                sendIntent.putExtra("url", url);
                downloadService.sendBroadcast(sendIntent);
            }
        } else if (msg.what == 2) {

            // 下载进度信息
            String url = (String) msg.obj;
            int length = msg.arg1;// 每一次长度
            int fileSizes = length;
            if (DownloadService.fileSizes.get(url) != null) {
                fileSizes = DownloadService.fileSizes.get(url) + fileSizes;// 把上次长度加上
            }
            int fs = 0;
            if (DownloadService.fileStateIds.get(url) != null) {
                fs = DownloadService.fileStateIds.get(url);
            }
            DownloadSong nowdownloadSongs = (DownloadSong) msg.getData().getSerializable("downloadSongs");
            // currentSong always tracks the item that sent the latest progress message. It is
            // replaced by the next queued item, or cleared once the queue is empty.
            DownloadService.currentSong = nowdownloadSongs;
            DownloadService.fileSizes.put(url, fileSizes);
            int size = fileSizes;
            int downmuscount = 0;
            // For types 4 and -1, downmuscount starts with this file's bytes so that the broadcast
            // can add the bytes of queued items already finished. Other types only dismiss the
            // dialog.
            if (nowdownloadSongs.getType() == 4 || nowdownloadSongs.getType() == -1) {
                downmuscount = size;
            } else {
                LoadingDialog.dismissProgress();
            }
            if (size == fs || (fs - size) == 1) {
                // The finished item is removed from both queue lists, matching its audio id. Only
                // the first match in each list goes. fileItems holds ids as strings, so a
                // non-numeric id throws NumberFormatException here.
                if (downloadService.fileItems.size() != 0) {
                    for (int i = 0; i < downloadService.fileItems
                            .size(); i++) {
                        if (Integer.parseInt(downloadService.fileItems.get(i).getAudioId()) == nowdownloadSongs.getAudioId()) {
                            downloadService.fileItems.remove(i);
                            break;
                        }

                    }
                    // fileInfos is only searched when fileItems was non-empty.
                    for (int i = 0; i < downloadService.fileInfos.size(); i++) {
                        if (downloadService.fileInfos.get(i).getSongId() == nowdownloadSongs
                                .getAudioId()) {
                            downloadService.fileInfos.remove(i);
                            break;
                        }

                    }
                }

                DownloadService.dao.delete(url);// 删除下载配置
                DownloadService.removeDownload(url,
                        nowdownloadSongs.getId(), nowdownloadSongs.getName());

                // For types 4 and -1 the item is marked with status 11. If more items are queued,
                // the head of fileItems becomes the next download, started with the file size at
                // the head of fileInfos. Both lists must therefore stay non-empty together and in
                // the same order.
                if (nowdownloadSongs.getType() == 4 || nowdownloadSongs.getType() == -1) {
                    ContentDao dao = new CustomMixAudioIfcImpl(downloadService, "audio_new");
                    dao.updateContentStatus(nowdownloadSongs, 11, 0);
                    if (downloadService.fileItems.size() != 0) {
                        // downloadCount sums the totals of finished queue items. For example,
                        // after files of 3000 and 5000 bytes it holds 8000.
                        downloadService.downloadCount = downloadService.downloadCount
                                + fs;
                        DownloadFileItem downloadFileItem = downloadService.fileItems
                                .get(0);
                        // The next item reuses the finished song's getId. Its audio id, type, URL
                        // and name come from the queue entry.
                        DownloadSong downloadSong = new DownloadSong();
                        downloadSong
                                .setId(nowdownloadSongs.getId());
                        downloadSong.setAudioId(Integer.parseInt(downloadFileItem.getAudioId()));
                        downloadSong.setType(downloadFileItem.getType());
                        downloadSong.setUrl(downloadFileItem.getUrl());
                        downloadSong.setName(downloadFileItem.getName());
                        // For a type -1 next item, its audio id and URL are saved in preferences
                        // and the audio list is refreshed.
                        if (downloadSong.getType() == -1) {
                            AppPreferences.setDownMIXNID(
                                    downloadService,
                                    Integer.parseInt(downloadFileItem
                                            .getAudioId()));
                            AppPreferences.setDownMusUrl(
                                    downloadService,
                                    downloadFileItem
                                            .getUrl());
                            if (MyAudioActivity.instance != null) {
                                MyAudioActivity.instance.refreshList();
                            }
                        }
                        DownloadService.currentSong = downloadSong;
                        // Status 5 is written before startDownloadAt so the row reflects the new
                        // active item.
                        dao.updateContentStatus(downloadSong, 5, 1);
                        downloadService.startDownloadAt(downloadSong, downloadService.fileInfos.get(0).getFileSize());
                        // This file's fs is already added to downloadCount, so downmuscount is
                        // reset to keep it from being counted twice in the broadcast.
                        downmuscount = 0;
                    } else {
                        // 进这里，说明 单曲 以及合成混音数据 都下载完毕了
                        if (AppPreferences.getDownMIXNID(downloadService) == nowdownloadSongs.getAudioId() || AppPreferences.getDownMUSNID(downloadService) == nowdownloadSongs.getAudioId()) {
                            if (MyAudioActivity.instance != null) {
                                MyAudioActivity.instance.refreshList();
                            }
                            // When the finished song was the tracked mix or music item, the saved
                            // mix id and URL are cleared. The list is refreshed both before and
                            // after clearing.
                            AppPreferences.setDownMIXNID(downloadService, -1);
                            AppPreferences.setDownMusUrl(downloadService, null);
                            if (MyAudioActivity.instance != null) {
                                MyAudioActivity.instance
                                        .refreshList();
                            }
                        }
                        // The queue is now empty. The song is recorded, the player is told to
                        // stop, a toast is shown and currentSong is cleared.
                        DownloadState.boneDownloadedSongs.put(nowdownloadSongs.getId(), nowdownloadSongs);
                        MainFragment.getInstance().notifyPlayerStop();
                        ToastUtil.showResource(downloadService, R.string.mix_download_success);
                        DownloadService.currentSong = null;
                        downmuscount = size;
                    }
                } else {
	    					/* 不是声骨数据*/
                    if (nowdownloadSongs.getType() == 2) {
                        ContentDao dao = new CustomMixAudioIfcImpl(downloadService, "audio_new");
                        // 更新数据
                        dao.updateContentStatus(
                                nowdownloadSongs, 11, 1);
                    }
                    if (downloadService.fileItems.size() == 0) {
                        DownloadState.boneDownloadedSongs.put(nowdownloadSongs.getId(),
                                nowdownloadSongs);
                        ToastUtil
                                .showResource(downloadService,
                                        R.string.mix_download_success);
                        DownloadState.changeBoneDownLoadState = -1;
                    }
                    downmuscount = size;
                }
            }
            // The single-file count is snapped to the total here, after the completion handling
            // above has already run.
            if (fs - size == 1) {
                Log.e("DownloadService", "completeSize.fileSize...相减==1....");
                // 差1时视为下载完成
                size = fs;
            }

            if (!DownloadService.loggingOut) {
                Intent sendIntent = new Intent();
                sendIntent.setAction("updatebonedown_action");
                sendIntent.putExtra("downloadSongs", nowdownloadSongs);
                // The remaining queue length is saved in preferences as well as sent as downSize.
                AppPreferences.setDownMusicSize(downloadService,downloadService.fileItems.size());
                sendIntent.putExtra("downSize", downloadService.fileItems.size());
                sendIntent.putExtra("url", url);
                sendIntent.putExtra("what", 1);
                sendIntent.putExtra("ishavefile",false);


                // Queued types report overall progress across the queue. For example, with
                // totalFileSize 8000, downloadCount 3000 and 4999 bytes of the current file, the
                // sum is 7999, which is one short and so is reported as 8000.
                if (nowdownloadSongs.getType() == 4 || nowdownloadSongs.getType() == -1) {
                    downmuscount = downloadService.downloadCount + downmuscount;
                    sendIntent.putExtra("completeSize", downloadService.totalFileSize - downmuscount == 1 ? downloadService.totalFileSize : downmuscount);// 完成长度
                    sendIntent.putExtra("fileSize", downloadService.totalFileSize); // 总长度
                } else {
                    sendIntent.putExtra("completeSize", size);// 完成长度
                    sendIntent.putExtra("fileSize", fs); // 总长度
                }
                downloadService.sendBroadcast(sendIntent);
            }

        }
    }
}
