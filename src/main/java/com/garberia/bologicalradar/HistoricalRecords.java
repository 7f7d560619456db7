/*
 * Shows the recorded files in BleServiceFlags.TEXT_DIR as a list, or an empty label and a disabled
 * edit button when there are none. onCreate reads the files, finds the views, wires the listeners
 * and sets the list state. onResume reads the directory again each time, reusing the adapter
 * through updateItems once one exists. The delete dialogs are kept in the shared dialog field so
 * their listeners can dismiss them. RecordCopyTask hands sourcePath and targetPath to FileUtil in
 * the background, then reloads the list on the UI thread.
 */
package com.garberia.bologicalradar;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.bologicalradar.adapter.RecordAdapter;
import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.activity.MyActivity;
import com.garberia.bologicalradar.util.dialog.MyDialog;
import com.garberia.bologicalradar.util.file.FileUtil;
import com.garberia.bologicalradar.util.model.FileInfo;

import java.io.File;
import java.util.List;

public class HistoricalRecords extends MyActivity {


    /**
     * Enabled only while records is non-empty.
     */
    TextView editButton;

    ListView listView;

    TextView emptyView;
    RecordAdapter adapter;

    boolean editing = false;

    /**
     * Holds only the most recently created dialog, so opening a second one replaces the reference
     * that the listeners dismiss.
     */
    Dialog dialog;

    List<FileInfo> records;
    /**
     * Read by RecordCopyTask on its background thread, so both paths must be set before the task
     * runs.
     */
    String sourcePath = "";
    String targetPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garberia_activity_historicalrecode);
        // The order matters: updateListState uses records, emptyView, listView and editButton,
        // which the three earlier steps set.
        onInitView();
        onRegisterListener();
        onPrepareData();
        updateListState();
        onDataChanged();
    }

    @Override
    protected void onInitView() {
        // The result is used with size() and no null check in updateListState and onResume.
        records = FileUtil.listFileInfos(new File(BleServiceFlags.TEXT_DIR));
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    protected void onPrepareData() {
        TextView back = (TextView) findViewById(R.id.his_btn_back);
        back.setOnClickListener(new CloseClickListener(this));
        TextView title = (TextView) findViewById(R.id.his_title_s);
        title.setText(getResources().getString(
                R.string.bologicalradar_main_btn_his));

        editButton = (TextView) findViewById(R.id.his_title_edit);
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(new EditToggleClickListener(this));
    }

    @Override
    protected void onRegisterListener() {
        super.onRegisterListener();
        emptyView = (TextView) findViewById(R.id.his_nodata);
        listView = (ListView) findViewById(R.id.his_lis);
    }

    /**
     * 页面恢复时重新读取记录并更新列表显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the directory is read twice on first launch.
        onInitView();
        if (records.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            editButton.setEnabled(false);
        }
        else {
            // adapter is still null here if onCreate found no records.
            if (adapter == null) {
                adapter = new RecordAdapter(context, records);
                listView.setAdapter(adapter);
            } else {
                adapter.updateItems(records);
            }
            editButton.setEnabled(true);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Item click and long-click listeners are attached in both branches, so a list filled later by
     * onResume already responds.
     */
    private void updateListState() {
        if (records.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new RecordAdapter(context, records);
            listView.setAdapter(adapter);
            editButton.setEnabled(true);

        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            editButton.setEnabled(false);

        }
        listView.setOnItemClickListener(new RecordItemClickListener(this));
        listView.setOnItemLongClickListener(new RecordItemLongClickListener(this));

    }


    /**
     * 显示删除某条记录的确认框
     * @param position 要删除的记录位置
     */
    void showDeleteDialog(final int position) {
        // The list position is handed to DeleteFileListener, which acts when the positive button
        // is pressed.
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle(getString(R.string.bologicalradar_main_btn_delete_titler));
        builder.setPositiveButton(getString(R.string.bologicalradar_main_btn_sure),
                new DeleteFileListener(this, position));

        builder.setNegativeButton(
                getString(R.string.bologicalradar_main_btn_cancel),

                new DialogDismissListener(this));

        dialog = builder.create();
        dialog.show();
    }

    /**
     * 显示删除dialog
     *
     */
    void showFileDialog(String fileName) {
        // The message is the file name up to its first dot, e.g. "rec.txt" becomes "rec". It is
        // applied after create() and before show().
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.bologicalradar_main_btn_sure),
                new DeleteConfirmListener(this));

        builder.setNegativeButton(
                getString(R.string.bologicalradar_main_btn_cancel),

                new CancelDialogListener(this));

        dialog = builder.create();
        builder.updateMessage(fileName.split("\\.")[0]);
        dialog.show();
    }

     /**
      * Being an inner class lets the task read the activity's paths and call onInitView.
      * doInBackground runs copyRecords off the UI thread, and onPostExecute runs refreshList on
      * it. copyRecords always returns 0, and refreshList does not use that result.
      */
     class RecordCopyTask extends AsyncTask<Void, Integer, Integer> {

         private Context context;

        RecordCopyTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Integer doInBackground(Void... params) {
            return copyRecords(params);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            publishProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Integer result) {
            refreshList(result);
        }

        protected Integer copyRecords(Void... params) {
            FileUtil.renameDownloadedFile(sourcePath, targetPath);
            return 0;
        }

        protected void refreshList(Integer result) {
            onInitView();
            adapter.updateItems(records);
        }

        protected void publishProgressUpdate(Integer... values) {
        }

    }
}
