/*
 * Size test for AutoResizeTextView: it sets the view's paint to a candidate size, measures the
 * text into the view's textRect and checks whether that rectangle fits in the given space. Because
 * the paint and the rectangle belong to the view, each call leaves them at the last size tested.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

class FitTextSizeChecker implements AutoResizeTextView.SizeTester {
	final AutoResizeTextView view;

	FitTextSizeChecker(AutoResizeTextView owner) {
		this.view = owner;
	}

	// Returns -1 if the text fits into the available space at this size, 1 otherwise
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public int fitsTextSize(int textSize, RectF availableSpace) {
		this.view.textPaint.setTextSize(textSize);
		String str = this.view.getText().toString();
		if (this.view.getMaxLines() == 1) {
			// For a single line, height is the font spacing and width is the measured text width,
			// with no wrapping.
			this.view.textRect.bottom = this.view.textPaint.getFontSpacing();
			this.view.textRect.right = this.view.textPaint.measureText(str);
			this.view.textRect.offsetTo(0.0F, 0.0F);
			if (availableSpace.contains(this.view.textRect))
				return -1;
		} else {
			StaticLayout layout = new StaticLayout(str, this.view.textPaint,
					(int) this.view.availableWidth, Layout.Alignment.ALIGN_NORMAL, this.view.spacingMult,
					this.view.spacingAdd, true);
			// A maxLines of -1 means no limit; with maxLines 2 and a layout of 3 lines, the else
			// branch returns 1 at once.
			if ((this.view.getMaxLines() == -1) || (layout.getLineCount() <= this.view.getMaxLines())) {
				this.view.textRect.bottom = layout.getHeight();
				// Keeps the widest wrapped line, truncated to int, as the text width.
				int j = -1;
				for (int i = 0; i < layout.getLineCount(); i++)
					if (j < layout.getLineWidth(i))
						j = (int) layout.getLineWidth(i);
				this.view.textRect.right = j;
				this.view.textRect.offsetTo(0.0F, 0.0F);
				if (availableSpace.contains(this.view.textRect))
					return -1;
			} else {
				return 1;
			}
		}
		return 1;
	}
}
