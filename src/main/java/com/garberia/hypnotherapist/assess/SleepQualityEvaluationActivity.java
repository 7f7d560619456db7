/*
 * Shows a fixed list of ten sleep self-check entries and opens the matching screen when one is
 * tapped. onCreate applies the user's chosen background, builds one reusable intent per target
 * screen, attaches the app menu and fills the list from strs. onListItemClick maps each list
 * position to an action. Three entries load a text from the local database by pid and show it in
 * KnowledgeContentActivity. Three open SleepTestContentActivity with an "xmlName" extra, and the
 * other four start their own screens.
 */
package com.garberia.hypnotherapist.assess;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.activity.CustomMenu;
import com.garberia.hypnotherapist.content.KnowledgeContentActivity;
import com.garberia.hypnotherapist.content.SleepIqListActivity;
import com.garberia.hypnotherapist.dao.CommentDBHelper;
import com.garberia.hypnotherapist.dao.SetData;
import com.garberia.hypnotherapist.entity.Entity;
import com.garberia.hypnotherapist.testing.BabySleepAssessmentActivity;
import com.garberia.hypnotherapist.testing.DoSelectActivity;
import com.garberia.hypnotherapist.testing.SleepDisordersTestActivity;
import com.garberia.hypnotherapist.testing.SleepTestContentActivity;

import java.util.ArrayList;

/**
 * <p><strong>Title:</strong> SleepQualityEvaluationActivity<br>
 * <p><strong>Description:</strong> 睡眠自检<br>
 */
public class SleepQualityEvaluationActivity extends ListActivity
{
    /**
     * Order matters: onListItemClick switches on the index into this array, so adding or moving a
     * title means moving its case as well.
     */
    private String[] strs = new String[]{"睡眠质量评估的两个误区", "睡眠疾患简易自测", "睡眠质量自我评估", "你失眠了吗？",
            "阿森斯失眠量表", "匹兹堡睡眠质量指数",
            "爱泼沃斯思睡量表", "睡眠磨牙严重程度分级", "宝宝睡眠评估", "睡眠IQ测试"};
    private Intent mKnowledgeContentIntent;
    private Intent mSleepDisordersTestIntent;
    private Intent mSleepTestContentIntent;
    private Intent mDoSelectIntent;
    private Intent mAboutAndHelpIntent;
    private ArrayList<Entity> mArrayList;
    private CommentDBHelper dbHelper;

    private Cursor mCursor;
    /**
     * Columns requested from the content table; getContent reads only "content".
     */
    private String[] mkeys = {"_id", "pid", "title", "content"};
    private Intent mBabySleepAssessmentIntent;
    private Intent mSleepIqListIntent;
    private SharedPreferences setting;
    private LinearLayout knowledgeLL;
    private int bgk;
    private CustomMenu mCustomMenu = null;
    /**
     * Seven background drawables indexed by the "bgk" preference, so that stored value must stay
     * between 0 and 6.
     */
    private int[]bg=new int[]{R.drawable.bg,R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5,R.drawable.bg6};
    /**
     * Shared by the three test entries. Each click overwrites the single "xmlName" key, and since
     * the same intent object is reused, putExtras replaces its earlier value too.
     */
    private Bundle bundle;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.knowledge_list);
        bundle=new Bundle();
        knowledgeLL = (LinearLayout) this.findViewById(R.id.knowledgeLL);
        setting = getSharedPreferences("setting", MODE_PRIVATE);
        // The default 0 picks R.drawable.bg when no background has been chosen.
        bgk = setting.getInt("bgk", 0);
        knowledgeLL.setBackgroundResource(bg[bgk]);

        mKnowledgeContentIntent = new Intent(this, KnowledgeContentActivity.class);
        mSleepDisordersTestIntent = new Intent(this, SleepDisordersTestActivity.class);
        mSleepTestContentIntent = new Intent(this, SleepTestContentActivity.class);
        mDoSelectIntent = new Intent(this, DoSelectActivity.class);
        mBabySleepAssessmentIntent = new Intent(this, BabySleepAssessmentActivity.class);
        mSleepIqListIntent = new Intent(this, SleepIqListActivity.class);
        mArrayList = new ArrayList<Entity>();
        mCustomMenu = new CustomMenu(this, this);
        mCustomMenu.showAppMenu();
        showList();
    }

    /**
     * 显示自检项目列表
     */
    private void showList()
    {
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, strs);
        setListAdapter(mAdapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Position is the index into strs. For example, position 3 loads the rows with pid 9,
        // while position 4 opens the test screen with xmlName "insomnia_scale".
        switch (position)
        {
            case 0:
                getContent(8);
                break;
            case 1:
                startActivity(mSleepDisordersTestIntent);
                break;
            case 2:
            bundle.putString("xmlName","sleep_quality_assessment");
            mSleepTestContentIntent.putExtras(bundle);
            startActivity(mSleepTestContentIntent);
            break;
            case 3:
                getContent(9);
                break;
            case 4:
            bundle.putString("xmlName","insomnia_scale");
            mSleepTestContentIntent.putExtras(bundle);
            startActivity(mSleepTestContentIntent);
            break;
            case 5:
                startActivity(mDoSelectIntent);
                break;
            case 6:
            bundle.putString("xmlName","think_sleep_scale");
            mSleepTestContentIntent.putExtras(bundle);
            startActivity(mSleepTestContentIntent);
            break;
            case 7:
                getContent(10);
                break;
            case 8:
                startActivity(mBabySleepAssessmentIntent);
                break;
            case 9:
                startActivity(mSleepIqListIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 根据pid从数据库中取数据
     */
    private void getContent(int pid)
    {
        // A new helper is opened on each call and closed at the end, together with the cursor.
        dbHelper = new CommentDBHelper(this);
        mCursor = dbHelper.find(SetData.getDatabaseTable(), mkeys, "pid", pid);
        // The inner loop walks every row from the first and leaves the cursor past the last row.
        // The outer moveToNext then returns false, so the outer loop body runs once.
        if (mCursor.moveToFirst())
        {
            do
            {
                mCursor.moveToFirst();
                while (!mCursor.isAfterLast())
                {
                    Entity entity = new Entity();
                    entity.setContent(mCursor.getString(mCursor.getColumnIndexOrThrow("content")));
                    mArrayList.add(entity);
                    mCursor.moveToNext();
                }
            }
            while (mCursor.moveToNext());
        }
        // This local bundle hides the field of the same name. Only the first row's content is
        // sent: with two rows for pid 9, the second is collected but not shown.
        Bundle bundle = new Bundle();
        bundle.putString("content", mArrayList.get(0).getContent());
        mKnowledgeContentIntent.putExtras(bundle);
        startActivity(mKnowledgeContentIntent);
        // mArrayList is a field reused across clicks, so clearing it keeps this pid's rows out of
        // the next result.
        mArrayList.clear();
        mCursor.close();
        dbHelper.close();
        bundle.clear();
    }
}
