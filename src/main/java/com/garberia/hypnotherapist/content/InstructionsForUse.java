/*
 * Shows usage instructions stored under pid 11 in the local database as a list of titles, and
 * opens the tapped entry's content in KnowledgeContentActivity. showList copies each row into
 * mArrayList and gives the same cursor to a SimpleCursorAdapter. Both therefore hold the rows in
 * the same order, and onListItemClick can index mArrayList by list position.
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
 * <p><strong>Title:</strong> InstructionsForUse
 * <p><strong>Description:</strong>
 * 将使用说明从数据库提取出来，在listview中显示
 */
public class InstructionsForUse extends ListActivity {

    private ArrayList<Entity> mArrayList;
    private String[] mkeys = {"_id", "pid", "title", "content"};
    private ListView listView1;
    private Intent mKnowledgeContentIntent;
    private Intent mAboutAndHelpIntent;
    private Intent mSleepIqListIntent;
    private SharedPreferences setting;
    private LinearLayout mainLL;
    private int bgk;
    private CustomMenu mCustomMenu = null;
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
        // android.R.id.list is the ListView the ListActivity manages, so setting its adapter here
        // is what makes taps reach onListItemClick.
        listView1=(ListView) findViewById(android.R.id.list);
        mKnowledgeContentIntent=new Intent(this,KnowledgeContentActivity.class);
        mArrayList = new ArrayList<Entity>();
        mCustomMenu = new CustomMenu(this, this);
        mCustomMenu.showAppMenu();
        showList();
    }

    /**
     * 将使用说明显示在Listview
     */
    private void showList()
    {
        SimpleCursorAdapter sAdapter=null;
        CommentDBHelper dbHelper=new CommentDBHelper(this);
        Cursor cursor=dbHelper.find(SetData.getDatabaseTable(), mkeys, "pid", 11);
        // The inner loop covers every row once; the trailing moveToNext then fails because the
        // cursor is already past the end.
        if (cursor.moveToFirst()) {
            do {
                cursor.moveToFirst();
                while(!cursor.isAfterLast())
                {
                    Entity entity=new Entity();
                    entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    entity.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    entity.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                    mArrayList.add(entity);
                    cursor.moveToNext();
                }
            } while (cursor.moveToNext());
        }
        try
        {
            // Only the title column is shown. The adapter needs "_id" from mkeys and keeps reading
            // the cursor, which is left open.
            sAdapter=new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor, new String[]{"title"}, new int[]{android.R.id.text1});
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        listView1.setAdapter(sAdapter);
        dbHelper.close();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        Bundle bundle=new Bundle();
        // The intent is created once in onCreate and reused. putExtras overwrites the "content"
        // key, so each click shows only the tapped row.
        bundle.putString("content",mArrayList.get(position).getContent());
        mKnowledgeContentIntent.putExtras(bundle);
        startActivity(mKnowledgeContentIntent);
    }
}
