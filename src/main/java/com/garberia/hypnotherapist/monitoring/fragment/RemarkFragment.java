/*
 * Shows the saved sleep remarks in a list, with an on/off switch stored in preferences. In select
 * mode (2), tapping a remark row toggles its selection, and an extra last row asks the parent to
 * add a remark. In edit mode (1) that extra row is removed and each row shows delete and edit
 * icons. The listener classes share remarks, selectedRemarks and selectedFlags, and they talk to
 * the parent only through parentHandler messages.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import java.util.ArrayList;

public class RemarkFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by newInstance. The code here sends it 1 after the last remark is deleted, 2 when the
     * add row is tapped and 7 for an edit request.
     */
    Handler parentHandler;
    RemarkAdapter adapter;
    private boolean isRemarkOpen;
    private Handler handler;
    private ImageView switchView;
    private ListView listView;
    private View rootView;
    /**
     * The row data. In mode 2 the last element is the add placeholder, so there is one more
     * element than saved remarks.
     */
    ArrayList<String> remarks;
    /**
     * Holds the selected texts by value, not by index, so two equal remarks share one selection
     * entry.
     */
    ArrayList<String> selectedRemarks;
    /**
     * One flag per saved remark, at the same index as in remarks. The placeholder row has no flag.
     */
    ArrayList<Boolean> selectedFlags;

    /**
     * These are the mode codes for RemarkAdapter.setMode.
     */
    private final int TYPE_FIRST = 1;
    private final int TYPE_SECOND = 2;
    private final int TYPE_THIRD = 3;

    /**
     * The handler exists from construction on, so mode messages can be queued early. They are
     * handled later and need the adapter that setupList creates.
     */
    public RemarkFragment() {
        initHandler();
    }

    private void initData() {
        isRemarkOpen = AppPreferences.isRemark(getActivity());
        remarks = new ArrayList<>();
        selectedRemarks = new ArrayList<>();
        selectedFlags = new ArrayList<>();
        reloadRemarks();
    }

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.fragment_remark_listview);
        switchView = (ImageView) rootView.findViewById(R.id.fragment_remark_switch);
    }

    private void initHandler() {
        handler = new RemarkFragmentHandler(this);
    }

    /**
     * Use this factory so parentHandler is set before any row can send it a message.
     */
    public static RemarkFragment newInstance(Handler parentHandler) {
        RemarkFragment remarkFragment = new RemarkFragment();
        remarkFragment.parentHandler = parentHandler;
        return remarkFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        rootView = inflater.inflate(R.layout.fragment_remark, null);
        // The order matters: data first, because setupList reads switch state and rows, and
        // initViews must run before setupList uses listView and switchView.
        initData();
        initViews();
        setupList();
        return rootView;
    }

    /**
     * Turns remarks into rows. The mode field decides which icons a row shows and whether the
     * selection state is drawn.
     */
    class RemarkAdapter extends BaseAdapter {
        // 1: rows show delete/edit icons; 2: rows are selectable and the last row is the "add" entry
        int mode;

        // enclosing fragment, used by the row click listeners
        final RemarkFragment fragment = RemarkFragment.this;

        private RemarkAdapter() {
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return RemarkFragment.this.remarks.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return RemarkFragment.this.remarks.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return 0;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        @Override // android.widget.Adapter
        public View getView(final int position, View convertView, final ViewGroup parent) {
            RemarkViewHolder viewHolder;
            // This is the view-holder pattern: a row is inflated once and its lookups are cached
            // in the tag. A recycled row keeps the visibility it had before, so each branch below
            // sets every icon it depends on.
            if (convertView == null) {
                viewHolder = new RemarkViewHolder();
                convertView = LayoutInflater.from(RemarkFragment.this.getActivity()).inflate(R.layout.listview_fragment_remark, null);
                viewHolder.text = (TextView) convertView.findViewById(R.id.listview_fragment_remark_text);
                viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.listview_fragment_remark_image_delete);
                viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.listview_fragment_remark_image_select);
                viewHolder.editIcon = (ImageView) convertView.findViewById(R.id.listview_fragment_remark_image_edit);
                viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.listview_fragment_remark_image_add);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RemarkViewHolder) convertView.getTag();
            }
            viewHolder.text.setText((CharSequence) RemarkFragment.this.remarks.get(position));
            if (mode == 2) {
                viewHolder.deleteIcon.setVisibility(View.GONE);
                viewHolder.editIcon.setVisibility(View.GONE);
                // In mode 2 the last position is the placeholder. For example, with 3 saved
                // remarks getCount() is 4, so position 3 gets dimmed text, the add icon and no
                // select icon.
                if (position == getCount() - 1) {
                    viewHolder.text.setTextColor(RemarkFragment.this.getResources().getColor(R.color.white60));
                    viewHolder.addIcon.setVisibility(View.VISIBLE);
                    viewHolder.selectIcon.setVisibility(View.GONE);
                } else {
                    // Positions below the last one index selectedFlags directly, because it has
                    // exactly one flag per saved remark.
                    if (RemarkFragment.this.selectedFlags.size() > 0) {
                        if (RemarkFragment.this.selectedFlags.get(position).booleanValue()) {
                            viewHolder.selectIcon.setImageResource(R.drawable.image_choose_monitor_selected);
                        } else {
                            viewHolder.selectIcon.setImageResource(R.drawable.image_choose_monitor_unselected);
                        }
                    }
                    viewHolder.text.setTextColor(RemarkFragment.this.getResources().getColor(R.color.white));
                    viewHolder.addIcon.setVisibility(View.GONE);
                    viewHolder.selectIcon.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                viewHolder.editIcon.setVisibility(View.VISIBLE);
                // New listeners are made on every bind so that the position they hold matches the
                // row's current index.
                viewHolder.deleteIcon.setOnClickListener(new RemarkDeleteListener(this, position));
                viewHolder.editIcon.setOnClickListener(new RemarkEditListener(this, position));
                viewHolder.selectIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private class RemarkViewHolder {
        TextView text;
        ImageView deleteIcon;
        ImageView selectIcon;
        ImageView editIcon;
        ImageView addIcon;
    }

    /**
     * The list starts in select mode. The placeholder row was already appended by reloadRemarks.
     */
    private void setupList() {
        switchView.setOnClickListener(this);
        updateSwitch();
        adapter = new RemarkAdapter();
        adapter.setMode(TYPE_SECOND);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RemarkItemClickListener(this));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_remark_switch:
                // Flips the switch, saves the new value in preferences and redraws the switch
                // image to match.
                isRemarkOpen = !isRemarkOpen;
                AppPreferences.setRemark(getActivity(), isRemarkOpen);
                updateSwitch();
                return;
            default:
                return;
        }
    }

    /**
     * These three methods queue their work on RemarkFragmentHandler instead of changing the list
     * directly: 1 enters edit mode, 2 returns to select mode and 3 reloads.
     */
    public void enterEditMode() {
        handler.sendEmptyMessage(1);
    }

    public void exitEditMode() {
        handler.sendEmptyMessage(2);
    }

    public void refreshRemarks() {
        handler.sendEmptyMessage(3);
    }

    /**
     * Replaces remarks with the saved list, resets every flag to false and appends the
     * placeholder. A saved list of n gives n+1 rows and n flags. selectedRemarks is left
     * untouched.
     */
    final void reloadRemarks() {
        remarks.clear();
        remarks = AppPreferences.getSleepRemarks(getActivity());
        selectedFlags = new ArrayList<>(remarks.size());
        for (int i = 0; i < remarks.size(); i++) {
            selectedFlags.add(false);
        }
        remarks.add("添加新备注");
    }

    /**
     * Counts selections by text, which is the same as ticked rows unless two remarks are equal.
     */
    public int getSelectedCount() {
        return selectedRemarks.size();
    }

    public Handler getHandler() {
        return handler;
    }

    public ArrayList<String> getSelectedRemarks() {
        return selectedRemarks;
    }

    /**
     * A linear scan with equals. In mode 2 it also matches the placeholder text, and a null
     * argument never matches.
     */
    public boolean containsRemark(String remark) {
        for (String str : remarks) {
            if (str.equals(remark)) {
                return true;
            }
        }
        return false;
    }

    private void updateSwitch() {
        if (isRemarkOpen) {
            switchView.setImageResource(R.drawable.toggle_sleepmode_on);
        } else {
            switchView.setImageResource(R.drawable.toggle_sleepmode_off);
        }
        // Logs the value read back from preferences, not the field, which shows what was actually
        // saved.
        Log.v("RemarkFragment", "isRemarkOpen::" + AppPreferences.isRemark(getActivity()));
    }
}
