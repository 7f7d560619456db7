/*
 * A LinearLayout tab bar of equal-width TextViews with an underline drawn beneath the tabs.
 * setTitles builds the tabs; onPageScrolled, called by the owner as its ViewPager scrolls, moves
 * the underline and recolours the titles. dispatchDraw paints the line after the children so it
 * sits on top. setTitles must run before onPageScrolled, because tabViews is only created there.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

/**
 * 带下划线指示器的标签栏
 */
public class SimpleViewPagerIndicator extends LinearLayout {
	public static final int MSG_WHAT = 20151120;
	private static final int COLOR_BLACK = 0xFF000000;
	private static final int COLOR_GREEN= 0xFF00FF00;
	/**
	 * The default titles and tabCount of 3 match until setTitles replaces both.
	 */
	private String[] titles = new String[]{"最精选","涨知识","心里话"};
	/**
	 * tab的数量
	 */
	private int tabCount = 3;
	private int indicatorColor =COLOR_GREEN;
	/**
	 * 画笔
	 */
	private Paint indicatorPaint = new Paint();
	/**
	 * Tab的宽度
	 */
	private int indicatorWidth;
	/**
	 * 手指滑动时的偏移量
	 */
	private float indicatorOffset;
	
	private TextView[] tabViews;

	ViewPager viewPager;
	
	Handler handler;
	
	SimpleViewPagerIndicator partnerIndicator;
	
	private int currentPosition = 0;

	public SimpleViewPagerIndicator(Context context) {
		this(context, null);
	}
	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		indicatorPaint.setColor(context.getResources().getColor(R.color.forum_navigation));
		indicatorPaint.setStrokeWidth(9);
	}
	
	public void setSimpleViewPagerIndicator(SimpleViewPagerIndicator partner){
		this.partnerIndicator =partner;
	}
	public void setHandler(Handler handler){
		this.handler = handler;
	}
	public void setViewPager(ViewPager viewPager){
		this.viewPager =viewPager;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Integer division: 1080 px over 3 tabs gives 360. It is only recomputed when the size
		// changes, not when setTitles changes the tab count.
		indicatorWidth = w/tabCount;
	}
	
	/**
	 * 设置标题数组 
	 * @param titles
	 */
	public void setTitles(String[] titles) {
		if(titles !=null&& titles.length>0){
			this.titles = titles;
			tabCount = titles.length;
			buildTabs();
		}
	}
	
	public String[] getTitles(){
		return titles;
	}
	
	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor=indicatorColor;
	}
	/**
	 * 具体实现方法是在dispatchDraw方法里进行画线 
	 * 通过translate移动
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		canvas.save();
		//根据indicatorOffset画线
		//画线之前手动移动至此处即可
		canvas.translate(indicatorOffset, (float)getHeight()-2);
		canvas.drawLine(0, 0, indicatorWidth, 0, indicatorPaint);
		canvas.restore();
	}
	
	/**
	 * viewpager滚动时调用 
	 * 用来计算indicatorOffset
	 * @param position
	 * @param positionOffset
	 */
	public void onPageScrolled(int position, float positionOffset) {
		currentPosition  =position;
		// getWidth()/tabCount is truncated before multiplying; with width 1080, 3 tabs, position 1
		// and offset 0.5 the line starts at 360 * 1.5 = 540.
		indicatorOffset =(getWidth()/tabCount)*(position+positionOffset);
		invalidate();//请求重绘
		//设置文字颜色
		for(int i=0;i<tabViews.length;i++){
			if(i==position){
				tabViews[i].setTextColor(getContext().getResources().getColor(R.color.forum_navigation));
			}else{
				tabViews[i].setTextColor(getContext().getResources().getColor(R.color.title_tv_comm_black));
			}
		}
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 创建标签
	 */
	private void buildTabs() {
		invalidate();//请求重绘
		if(getChildCount()>0){
			removeAllViews();//不为0 则重建
		}
		// This local count shadows the field; setTitles has already set the field to the same
		// value.
		int tabCount = titles.length;
		// A weight sum equal to the count with weight 1 per tab gives every tab the same width.
		setWeightSum(tabCount);//使用比重显示
		tabViews = new TextView[tabCount];
		for (int i = 0; i < tabCount; i++) {
			TextView tabView = new TextView(getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT);
			layoutParams.weight =1;
			tabView.setGravity(Gravity.CENTER);
			tabView.setText(titles[i]);
			tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
			tabView.setLayoutParams(layoutParams);
			tabView.setOnClickListener(new TabClickListener(this,i));
			addView(tabView);
			tabViews[i] = tabView;
			
			// A selection beyond the new tab count resets to the first tab, for example index 4
			// when only 3 titles remain.
			if(currentPosition>tabCount-1)
				currentPosition=0;
			
			if(i==currentPosition){
				tabView.setTextColor(getContext().getResources().getColor(R.color.forum_navigation));
			}else{
				tabView.setTextColor(getContext().getResources().getColor(R.color.black));
			}

		}
	}
	
}
