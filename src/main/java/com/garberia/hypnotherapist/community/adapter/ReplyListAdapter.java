/*
 * Renders each sub-review reply as one styled line: the author name in black, an owner icon when
 * the author's id equals ownerId, an optional gray reply label with the target's name, and then
 * the gray content after " : ". The constructor builds the owner icon span and the reply label
 * once, and getView appends those shared spans to each row. OwnerIconSpan sizes and places the
 * icon relative to the surrounding font.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;

/**
 * 回复列表数据适配器类
 */
public class ReplyListAdapter extends BaseListAdapter<Subreview> {
	private int ownerId; // 装饰“楼主”标识的用户id
	private Drawable ownerIcon; // 装饰“楼主”标识的Drawable对象
	private SpannableString ownerTag; // 装饰“楼主”标识的SpannableString对象
	private SpannableString replyLabel; // 装饰“回复”标识的SpannableString对象
	
	/**
	 * Applies to every row: it shows or hides each row's line view.
	 */
	private boolean showDivider=false;

	/**
	 * An image span that adjusts the line's font metrics and vertical offset so the owner icon
	 * sits with the text instead of on the baseline.
	 */
	public class OwnerIconSpan extends ImageSpan {
		public OwnerIconSpan(Drawable b) {
			super(b);
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end,
				Paint.FontMetricsInt fm) {
			Drawable d = getDrawable();
			Rect rect = d.getBounds();
			if (fm != null) {
				
				Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
				int fontHeight = fmPaint.bottom - fmPaint.top;
				int drHeight = rect.bottom - rect.top;
				int topYpos = drHeight / 2 - fontHeight / 4;
				int bottomYpos = drHeight / 2 + fontHeight / 4;

				fm.ascent = -bottomYpos;
				fm.top = -bottomYpos;

				fm.bottom = topYpos;
				fm.descent = topYpos;
			}
			return rect.right;
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end,
				float x, int top, int y, int bottom, Paint paint) {
			Drawable d = getDrawable();
			canvas.save();
			// transy is the offset that centers the icon between top and bottom; the translate
			// then uses half of it. With top 0, bottom 60 and an icon bottom of 40, transy is 10
			// and the icon is drawn at y 5.
			int transy = (bottom - top - d.getBounds().bottom) / 2 + top;
			canvas.translate(x, transy*0.5f);
			d.draw(canvas);
			canvas.restore();
		}

	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param ownerId
	 *            装饰“楼主”标识的用户id
	 * @param showDivider
	 *            是否显示分隔线
	 */
	public ReplyListAdapter(Context context, int ownerId,boolean showDivider) {
		super(context);
		this.ownerId = ownerId;
		Log.e("listview","owner_id::"+ownerId);
		this.showDivider=showDivider;
		// 装饰list_tv_lz
		ownerIcon = context.getResources().getDrawable(R.drawable.is_owner);
		int heightOwnerIcon = (int) context.getResources().getDimension(
				R.dimen.textSizeMedium_lou2);
		if (heightOwnerIcon == 0) {
			heightOwnerIcon = ownerIcon.getIntrinsicHeight();
		}
		ownerIcon.setBounds(0, 0, heightOwnerIcon, heightOwnerIcon);
		// A single space carries the image span, so appending ownerTag inserts the icon in place
		// of that character.
		ownerTag = new SpannableString(" ");
		ownerTag.setSpan(new OwnerIconSpan(ownerIcon), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		//装饰list_tv_reply
		replyLabel=new SpannableString(" "+ context.getString(R.string.nounce_reply)+" ");
		replyLabel.setSpan(new ForegroundColorSpan(
				context.getResources().getColor(R.color.common_text_gray6)), 0,replyLabel.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
	}

	/**
	 * 获取回复总量
	 * 
	 * @return 回复总量
	 */
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * 编辑每一项数据
	 * 
	 * @param position
	 *            数据索引
	 * @param convertView
	 *            系统适配器View
	 * @param parent
	 *            根View
	 * @return 扩展后的View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Subreview subreview = items.get(position);
		Log.e("listview","Subreviews::"+subreview.toString());
		// 首次载入
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.subreview_item, parent, false);
		}

		TextView name = (TextView) ViewFinder.find(convertView, R.id.name);
		View line = ViewFinder.find(convertView, R.id.line);
				
		if(showDivider){
			line.setVisibility(View.VISIBLE);
		}else{
			line.setVisibility(View.GONE);
		}
		
		// The text is cleared first because convertView may be recycled, and everything below is
		// built with append.
		name.setText("");
		SpannableString userNameSpan=new SpannableString(subreview.getName());
		userNameSpan.setSpan(new ForegroundColorSpan(
				Color.BLACK), 0,userNameSpan.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
		name.append(userNameSpan);
		if (subreview.getMemberId() == ownerId){
			name.append(ownerTag);
		}

		// The reply label and target name are added only when the target id is positive and is not
		// the owner's. With ownerId 9 and target 4, the line reads author, label, target; with
		// target 9 or 0, only the author is shown.
		if (subreview.getTargetMemberId() > 0
				&& ownerId != subreview.getTargetMemberId()) {
			name.append(replyLabel);
			
			SpannableString targetNameSpan=new SpannableString(subreview.getTargetName());
			targetNameSpan.setSpan(new ForegroundColorSpan(
					Color.BLACK), 0,targetNameSpan.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
			name.append(targetNameSpan);
			if (subreview.getTargetMemberId() == ownerId){
				name.append(ownerTag);
			}
		}
		
		// The content is colored gray through the row's own context, unlike the label, which was
		// colored once in the constructor.
		SpannableString contentSpan=new SpannableString(" : "+subreview.getContent());
		contentSpan.setSpan(new ForegroundColorSpan(
				convertView.getContext().getResources().getColor(R.color.common_text_gray6)), 0,contentSpan.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
		name.append(contentSpan);
		return convertView;
	}
}
