/*
 * An ExpandableListView that pins a copy of the current group's header row over the top of the
 * list, inside the list's parent, which must be a FrameLayout or the cast in onScroll fails.
 * onScroll builds that floating header once per parent from the adapter's group view plus an
 * ImageView showing the group indicator, and hides it when the top row is not in an expanded
 * group. dispatchDraw then copies the group's date text into it and slides it up as the next group
 * row pushes against it. Tapping the pinned header collapses its group; scroll events are passed
 * on to an optional external listener.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

import java.lang.reflect.Field;

public class ExpandViewListEx extends ExpandableListView implements
		View.OnClickListener, AbsListView.OnScrollListener {

	private Context context;

	public ExpandViewListEx(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initGroupIndicator();
	}

	public ExpandViewListEx(Context context) {
		super(context);
		this.context=context;
		initGroupIndicator();
	}

	public ExpandViewListEx(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initGroupIndicator();
	}

	/**
	 * Each instance keeps its own header. onScroll resets it to null whenever the parent
	 * changes, so it is rebuilt inside the new parent.
	 */
	public FrameLayout stickyHeader;

	/**
	 * currentGroup is the group whose header is pinned; onScroll sets it and onClick collapses it.
	 */
	int currentGroup = -1, pendingGroup;

	/**
	 * When false, performItemClick ignores group rows, and a header built afterwards gets no click
	 * listener.
	 */
	boolean groupClickable = true;

	/**
	 * The FrameLayout the pinned header was added to; onScroll compares it with getParent() to
	 * detect that the list moved.
	 */
	public FrameLayout headerParent;
	
	/**
	 * Indicator drawable read from the superclass by reflection, used both for the list's rows and
	 * for the pinned header's ImageView.
	 */
	Drawable stickyIndicator;
	
	/**
	 * Group view placed inside the pinned header; dispatchDraw also passes it to the adapter as
	 * convertView.
	 */
	View stickyHeaderView;
	
	OnScrollListener externalScrollListener;

	/**
	 * Lets dispatchDraw request one extra layout after the header first draws.
	 */
	boolean needsLayout = true;

	protected long animationTime = 150;// 自己动态添加开关闭合动画时长
	
	public void setmAnimationTime(long aniTime){
		this.animationTime=aniTime;
	}
	
	/*
	 * 设置外部监听器
	 */
	public void setExScrollListener(OnScrollListener l){
		this.externalScrollListener=l;
	}

	private void initGroupIndicator() {
		// The list listens to itself, so callers must use setExScrollListener; calling
		// setOnScrollListener would replace this and the header would stop updating.
		this.setOnScrollListener(this);

		// 通过反射读取父类的mGroupIndicator
		Class c = this.getClass().getSuperclass();
		try {
			Field mGroupIndicator = c.getDeclaredField("mGroupIndicator");
			if(!mGroupIndicator.isAccessible()){
				mGroupIndicator.setAccessible(true);
			}
			// Any exception in this block is swallowed, leaving the indicator and its bounds
			// unchanged.
			stickyIndicator = (Drawable) mGroupIndicator.get(this);
			this.setGroupIndicator(stickyIndicator);
			// Bounds from 0 to the drawable's width put the indicator at the left edge, where the
			// pinned header's ImageView also sits.
			this.setIndicatorBounds(0, stickyIndicator.getMinimumWidth());
		} catch (Exception e) {
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// The row after the first visible one decides the header: a group row there means the
		// previous group's header is about to be pushed off.
		int headerPos = this.getFirstVisiblePosition();
		ExpandableListAdapter adapter = this.getExpandableListAdapter();
		//当前item的类型
		int type = this.getPackedPositionType(this
				.getExpandableListPosition(headerPos + 1));
		//当前groupPosition
		int group = this.getPackedPositionGroup(this
				.getExpandableListPosition(headerPos + 1));
		
		// A position with no group yields -1, so nothing is drawn.
		if (group == -1) {
			return;
		}

		boolean sticky = type == PACKED_POSITION_TYPE_GROUP;

		// The header exists only after the first onScroll, so nothing is pinned before the list
		// reports a scroll.
		if (stickyHeader == null)
			return;

		if (sticky) {
			// 检测上一个group是否已展开
			if (group - 1 < 0)
				return;
			// If the group above is collapsed there is nothing to push, and the header is left as
			// it is.
			if (!isGroupExpanded(group - 1)) {
				return;
			}
			((TextView) stickyHeaderView.findViewById(R.id.my_group_tv_date))
			.setText(((TextView) adapter.getGroupView(group - 1, true,
					stickyHeaderView, null).findViewById(
							R.id.my_group_tv_date)).getText().toString());
			stickyHeader.setVisibility(View.VISIBLE);
			// Example: header 60 px high and the top row's bottom at 40 px gives scrollTo(0, 20),
			// showing only the header's lower 40 px.
			int bottom = this.getChildAt(0).getBottom();
			int headerHeight = stickyHeaderView.getHeight();

			if (bottom <= headerHeight) {
				stickyHeader.scrollTo(0, headerHeight - bottom);
			}
		} else {
			((TextView) stickyHeaderView.findViewById(R.id.my_group_tv_date))
			.setText(((TextView) adapter.getGroupView(group, true,
					stickyHeaderView, null).findViewById(
							R.id.my_group_tv_date)).getText().toString());
			// A child row follows, so the header is shown whole with no push offset.
			stickyHeader.scrollTo(0, 0);
			stickyHeader.setVisibility(View.VISIBLE);
		}
		if (needsLayout) {
			needsLayout = false;
			requestLayout();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (externalScrollListener != null)
			externalScrollListener.onScrollStateChanged(view, scrollState);
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Moving the list to a new parent detaches the old header and clears it, so the code below
		// builds a new one inside the new parent.
		ViewParent vp = this.getParent();
		if (vp != null) {
			if (headerParent != (FrameLayout) vp) {
				if (stickyHeader != null && headerParent != null)
					headerParent.removeView(stickyHeader);
				this.headerParent = (FrameLayout) vp;
				stickyHeader = null;
			}
			long pos = this.getExpandableListPosition(firstVisibleItem);

			int group = this.getPackedPositionGroup(pos);
			
			// The pinned header is only hidden here, not removed, so it can be shown again without
			// being rebuilt.
			if (PACKED_POSITION_TYPE_NULL == this.getPackedPositionType(pos)
					|| // 如果是空的或者group没有展开，就将stickyheaderview消除
					!this.isGroupExpanded(group)) {

				if (stickyHeader != null)
					stickyHeader.setVisibility(View.INVISIBLE);
				return;
			}

			// group有变化时，获得新的stickyheaer
			currentGroup = group;
			// The header is built once per parent; later group changes only update its text in
			// dispatchDraw.
			if (stickyHeader == null) {
				// update stickyHeader
				View vg = getExpandableListAdapter().getGroupView(currentGroup,
						true, null, null);
				stickyHeaderView=vg;
				// A size of zero in UNSPECIFIED mode lets the group view report its natural
				// height, which the header then takes.
				vg.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
				int height = vg.getMeasuredHeight();

				stickyHeader = new FrameLayout(getContext());
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
				stickyHeader.setLayoutParams(lp);
				if (groupClickable) {
					vg.setClickable(true);
					vg.setOnClickListener(this);
				}

				stickyHeader.addView(stickyHeaderView);
				ImageView img = new ImageView(getContext());
				FrameLayout.LayoutParams im = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				im.gravity = Gravity.CENTER_VERTICAL;
				img.setImageDrawable(stickyIndicator);
				img.setLayoutParams(im);
				stickyHeader.addView(img);

				// Added after the list, so it draws over the list's top within the FrameLayout.
				headerParent.addView(stickyHeader);
			}
		}
		
		// The early return above skips this, so the external listener gets no onScroll while the
		// header is hidden.
		if (this.externalScrollListener != null)
			this.externalScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);

	}

	/**
	 * Collapses the pinned group, moves its row to the top and hides the header until the next
	 * scroll shows it again.
	 */
	public void onClick(View v) {
		int count = this.getExpandableListAdapter().getGroupCount();
		if(count != -1 && count > currentGroup){
			collapseGroup(currentGroup);
			setSelectedGroup(currentGroup);
			stickyHeader.setVisibility(View.INVISIBLE);
		}
		
	}

	@Override
	public boolean performItemClick(View view, int position, long rowId) {
		boolean handled = false;

		long pos = this.getExpandableListPosition(position);
		boolean isGroup = ExpandableListView.PACKED_POSITION_TYPE_GROUP == this
				.getPackedPositionType(pos);
		// With groupClickable false, taps on group rows return false without expanding or
		// collapsing; child taps still pass through.
		if (groupClickable || !isGroup) {
			handled = super.performItemClick(view, position, rowId);
		}
		return handled;
	}

	public void setGroupClickable(boolean groupClickable) {
		this.groupClickable = groupClickable;
	}

}
