/*
 * Main-thread message handler for HisListShowView. Each message code names one target: either a
 * float series that replaces the stored list and triggers a chart redraw, or a text view or the
 * seek bar that receives msg.obj. The drawing flag, which either surface callback clears, gates
 * the breathing-chart redraws and codes 13, 15, 16 and 17, so those stop after a surface is
 * destroyed. Codes 11, 12 and 14 are applied regardless.
 */
package com.garberia.testsnore;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class HisListHandler extends Handler
{
	final HisListShowView activity;

	HisListHandler(HisListShowView showView)
	{
		this.activity = showView;
	}
    /** @see android.os.Handler#handleMessage(android.os.Message) */
    @Override
    public void handleMessage(Message msg)
    {
    	super.handleMessage(msg);
    	// Codes 0–2 replace temperature series, and 0 redraws everything. Codes 1 and 2 both
    	// replace secondaryValues. Codes 9, 10 and 18 replace a breathing series and redraw only that
    	// chart while drawing is true.
    	switch (msg.what)
		{
    		case 0:
    			// The unchecked cast requires the sender to put an ArrayList<Float> in obj; any
    			// other type throws ClassCastException here.
    			this.activity.primaryValues = (ArrayList<Float>) msg.obj;
    			this.activity.redraw();
    			break;
    		case 1:
    			this.activity.secondaryValues = (ArrayList<Float>) msg.obj;
    			this.activity.redraw();
    			break;
    		case 2:
    			this.activity.secondaryValues = (ArrayList<Float>) msg.obj;
    			this.activity.redraw();
    			break;
    		case 18:
    			// Either breathing series arriving redraws the chart with both, so the other
    			// series keeps its last value.
    			this.activity.secondaryValuesAlt = (ArrayList<Float>) msg.obj;
    			if (this.activity.drawing)
    			{
    				this.activity.drawCurves(this.activity.breathingCanvas,
    						this.activity.primaryValuesAlt, this.activity.secondaryValuesAlt, this.activity.breathingView, this.activity.breathingHolder, 1);
    			}
    			break;
    		case 9:
    			this.activity.primaryValuesAlt = (ArrayList<Float>) msg.obj;
    			if (this.activity.drawing)
    			{
    				this.activity.drawCurves(this.activity.breathingCanvas,
    						this.activity.primaryValuesAlt, this.activity.secondaryValuesAlt, this.activity.breathingView, this.activity.breathingHolder, 1);
    			}
    			break;
    		case 10:
    			this.activity.primaryValuesAlt = (ArrayList<Float>) msg.obj;
    			if (this.activity.drawing)
    			{
    				this.activity.drawCurves(this.activity.breathingCanvas,
    						this.activity.primaryValuesAlt, this.activity.secondaryValuesAlt, this.activity.breathingView, this.activity.breathingHolder, 1);
    			}
    			break;
    		case 11:// 值中不含 n 时才刷新
    			// This update is not gated by drawing, so it still applies after a surface is
    			// destroyed.
    			if (!msg.obj.toString().contains("n"))
    			{
    				this.activity.dynamicBreathingText.setText(msg.obj.toString() + " 次");
    			}
    			break;
    		case 12:// 心率
    			if (!msg.obj.toString().contains("n"))
    			{
    				// Heart rate uses the same text filter as code 11 and is likewise not gated by
    				// drawing.
    				this.activity.dynamicHrText.setText(msg.obj.toString() + " 分");
    			}
    			break;
    		case 13:// 测试时间
    			if (this.activity.drawing)
    			{
    				this.activity.testTimeText.setText(msg.obj.toString());
    			}
    			break;
    		case 14: // 拖动
    			// Unlike the text codes, obj must be a boxed Integer here, or the cast throws.
    			this.activity.seekBar.setProgress((Integer) msg.obj);
    			break;
    		case 15://呼吸率
    			if (this.activity.drawing)
    			{
    				// The unit string resource is appended after the value's text.
    				this.activity.dynamicHzText.setText(msg.obj.toString()
    						+ this.activity.context.getResources().getString(R.string.snore_his_breathing_util1));
    			}
    			break;
    		case 16:
    			if (this.activity.drawing)
    			{
    				this.activity.hisActText.setText(msg.obj.toString());
    			}
    			break;
    		case 17:
    			if (this.activity.drawing)
    			{
    				this.activity.hisActTureText.setText(msg.obj.toString());
    			}
    			break;
		}
    }
}
