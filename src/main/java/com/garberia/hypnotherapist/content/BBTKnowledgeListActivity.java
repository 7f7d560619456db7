/*
 * Lists knowledge articles stored under pid 1 in the local database and opens the tapped one in
 * KnowledgeContentActivity. showList reads the rows once into mArrayList and also hands the same
 * cursor to a SimpleCursorAdapter that shows the title column. That way list position n and
 * mArrayList entry n come from the same row. onListItemClick relies on that alignment to pass the
 * title and content of the tapped row.
 */
package com.garberia.hypnotherapist.content;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.activity.CustomMenu;
import com.garberia.hypnotherapist.dao.CommentDBHelper;
import com.garberia.hypnotherapist.dao.SetData;
import com.garberia.hypnotherapist.entity.Entity;

import java.util.ArrayList;

/**
 * <p><strong>Title:</strong> BBTKnowledgeListActivity
 * <p><strong>Description:</strong>
 * 跳转到知识内容界面
 */
public class BBTKnowledgeListActivity extends ListActivity {

    private ArrayList<Entity> mArrayList;
    private CommentDBHelper dbHelper;
    private Entity entity;
    /**
     * SimpleCursorAdapter requires an "_id" column in its cursor, so "_id" must stay in this
     * projection.
     */
    private String[] mkeys = {"_id", "pid", "title", "content"};
    private SharedPreferences setting;
    private LinearLayout mainLL;
    private int bgk;
    private CustomMenu mCustomMenu = null;
    /**
     * Indexed by the "bgk" preference, whose valid values are 0 to 6.
     */
    private int[]bg=new int[]{R.drawable.bg,R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5,R.drawable.bg6};
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.knowledge_list);
        setting = getSharedPreferences("setting", MODE_PRIVATE);
        mainLL = (LinearLayout) this.findViewById(R.id.knowledgeLL);
        bgk = setting.getInt("bgk", 0);
        mainLL.setBackgroundResource(bg[bgk]);
        dbHelper = new CommentDBHelper(this);
        mArrayList = new ArrayList<Entity>();
        mCustomMenu = new CustomMenu(this, this);
        mCustomMenu.showAppMenu();
        showList();
    }

    /**
     * 将知识内容显示在Listview
     */
    private void showList()
    {
        SimpleCursorAdapter sAdapter = null;
        Cursor mCursor = dbHelper.find(SetData.getDatabaseTable(), mkeys, "pid", 1);
        // The inner loop visits every row once and turns each into an Entity with id, title and
        // content. Afterwards the cursor is past the end, so the outer loop does not repeat.
        if (mCursor.moveToFirst())
        {
            do
            {
                mCursor.moveToFirst();
                while (!mCursor.isAfterLast())
                {
                    entity = new Entity();
                    entity.setId(mCursor.getInt(mCursor.getColumnIndexOrThrow("_id")));
                    entity.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
                    entity.setContent(mCursor.getString(mCursor.getColumnIndexOrThrow("content")));
                    mArrayList.add(entity);
                    mCursor.moveToNext();
                }
            }
            while (mCursor.moveToNext());
        }
        try {
            // The adapter keeps reading this cursor after the loop, so the cursor is not closed
            // here. If construction throws, sAdapter stays null and a null adapter is set.
            sAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, mCursor,
                    new String[]{"title"}, new int[]{android.R.id.text1});
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setListAdapter(sAdapter);
        dbHelper.close();
    }

    /**
     * 跳转到知识内容页面
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        Bundle bundle = new Bundle();
        Intent mIntent = new Intent(BBTKnowledgeListActivity.this, KnowledgeContentActivity.class);
        // position indexes mArrayList directly. This holds because showList ran once and added the
        // rows in cursor order.
        bundle.putString("title", mArrayList.get(position).getTitle());
        bundle.putString("content", mArrayList.get(position).getContent());
        mIntent.putExtras(bundle);
        System.out.println("mArrayList.get(position).getTitle()" + mArrayList.get(position).getTitle());
        System.out.println("mArrayList.get(position).getTitle()" + mArrayList.get(position).getContent());
        startActivity(mIntent);
    }
}
