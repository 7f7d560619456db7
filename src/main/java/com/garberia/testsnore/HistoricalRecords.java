/*
 * Lists the saved recordings as FileInfo entries read from SnoreUtil.snoreDir, showing a no-data
 * text in place of the list and disabling the edit button when there are none. records is reloaded
 * in onCreate, on every resume and after a rename, then handed to a new or existing
 * HistoryAdapter. Clicks and long clicks go to separate listener classes, and the two dialog
 * builders keep the latest dialog in the dialog field.
 */
package com.garberia.testsnore;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.testsnore.history.HistoryAdapter;
import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.activity.MyActivity;
import com.garberia.testsnore.util.dialog.MyDialog;
import com.garberia.testsnore.util.model.FileInfo;
import com.garberia.testsnore.util.file.FileUtils;

import java.io.File;
import java.util.List;

public class HistoricalRecords extends MyActivity {

    List<FileInfo> records;

    ListView listView;

    HistoryAdapter adapter;

    TextView noDataText;
    TextView editButton;

    Dialog dialog;

    boolean editMode = false;

    /**
     * Read by CopyFileTask when it runs, so both must be set before it is executed.
     */
    String sourcePath = "";
    String destPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SnoreResources.Layout.garberia_activity_historicalrecode);

        // Must precede refreshList, which reads records.
        initData();

        initViews();

        // Wires up the title bar: the back button, the title and the edit toggle. It must run
        // before refreshList, which reads editButton.
        initTitleBar();

        refreshList();

        initListeners();
    }

    @Override
    protected void initData() {
        // Replaces records with a fresh list; the adapter sees it only through setItems or a new
        // adapter.
        records = FileUtils.listFileInfos(new File(SnoreUtil.snoreDir));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    protected void initTitleBar() {
        TextView hisBackTextView = (TextView) findViewById(SnoreResources.Id.his_btn_back);
        hisBackTextView.setOnClickListener(new HistoryBackClickListener(this));

        TextView hisTitleText = (TextView) findViewById(SnoreResources.Id.his_title_s);
        hisTitleText.setText(getResources().getString(SnoreResources.StringRes.snore_main_btn_his));

        editButton = (TextView) findViewById(SnoreResources.Id.his_title_edit);
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(new HistoryEditClickListener(this));
    }

    @Override
    protected void initViews() {
        super.initViews();

        noDataText = (TextView) findViewById(SnoreResources.Id.his_nodata);
        listView = (ListView) findViewById(SnoreResources.Id.his_lis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the directory on every resume, including the first, which repeats what onCreate
        // just did.
        initData();
        if (records.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            editButton.setEnabled(false);
        } else {
            // Null only if onCreate found no records; otherwise the adapter built by refreshList
            // is reused.
            if (adapter == null) {
                adapter = new HistoryAdapter(context, records);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(records);
            }
            editButton.setEnabled(true);
            noDataText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshList() {
        if (records.size() > 0) {
            noDataText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter = new HistoryAdapter(context, records);
            listView.setAdapter(adapter);
            editButton.setEnabled(true);
        } else {
            noDataText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            editButton.setEnabled(false);
        }
        // Attached even when the list is empty and hidden.
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
        listView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));
    }

    /**
     * The message is the name up to its first dot, e.g. "night1.wav" shows "night1".
     */
    void showFileDialog(String name) {
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setPositiveButton(getString(SnoreResources.StringRes.snore_main_btn_sure), new DeleteConfirmListener(this));
        builder.setNegativeButton(getString(SnoreResources.StringRes.snore_main_btn_cancel),
                new DialogDismissListener(this));
        dialog = builder.create();
        builder.applyMessage(name.split("\\.")[0]);
        dialog.show();
    }

    /**
     * position is handed to DeleteFileListener so the positive button acts on that row.
     */
    void showDeleteDialog(final int position) {
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle(getString(SnoreResources.StringRes.snore_main_btn_delete_titler));

        builder.setPositiveButton(getString(SnoreResources.StringRes.snore_main_btn_sure), new DeleteFileListener(this, position));
        builder.setNegativeButton(getString(SnoreResources.StringRes.snore_main_btn_cancel), new DialogCancelListener(this));

        // Replaces any earlier dialog reference, so only the latest dialog can be reached through
        // the field.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Calls FileUtils.renameFile on a background thread, returning a fixed 0 that onPostExecute
     * ignores.
     */
    class CopyFileTask extends AsyncTask<Void, Integer, Integer> {

        private Context context;

        CopyFileTask(Context cx) {
            context = cx;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Integer doInBackground(Void... params) {
            FileUtils.renameFile(sourcePath, destPath);
            return 0;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the UI thread; adapter must already exist here, since setItems is called on
            // it without a check.
            initData();
            adapter.setItems(records);
        }
    }

}
