/*
 * Holds a single text box for editing a remark. The constructor creates a RemarkInputHandler that
 * getHandler hands out, and every text change goes to a RemarkTextWatcher built on this fragment.
 * newInstance stores the handler meant to receive results. setRemark fills the box, moves the
 * cursor to the end and records the remark's type in remarkIndex.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;

public class RemarkEditFragment extends Fragment {

    EditText editText;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    /**
     * Stays -1 until setRemark records the type it is given.
     */
    int remarkIndex = -1;
    /** 视图 */
    private View rootView;
    Handler resultHandler;
    private Handler callbackHandler;

    public RemarkEditFragment() {
        // Created in the constructor, so getHandler already works before the view exists.
        createHandler();
    }

    public static RemarkEditFragment newInstance(Handler handler) {
        RemarkEditFragment fragment = new RemarkEditFragment();
        fragment.resultHandler = handler;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_remark_edit, null);

        initState();

        findViews();
        setupEditText();

        return rootView;
    }

    private void initState() {
    }

    private void findViews() {
        editText = (EditText) rootView.findViewById(R.id.fragment_remark_edit_edittext);
    }

    private void createHandler() {
        callbackHandler = new RemarkInputHandler(this);
    }

    private void setupEditText() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.addTextChangedListener(new RemarkTextWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public Handler getHandler() {
        return callbackHandler;
    }

    /**
     * Both clearText and setRemark need onCreateView to have run first, because editText is only
     * set there.
     */
    public void clearText() {
        editText.setText("");
    }

    public void setRemark(String remark, int type) {
        editText.setText(remark);
        // Puts the cursor at the end: after a 5-character remark the selection is 5. remark must
        // not be null here.
        editText.setSelection(remark.length());
        remarkIndex = type;
    }
}
