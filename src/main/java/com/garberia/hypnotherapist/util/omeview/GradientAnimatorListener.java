/*
 * Each animation frame moves the gradient: the animated value becomes its right x, and a new
 * horizontal LinearGradient covers the 300 pixels to its left before postInvalidate.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * 渐变动画侦听器
 */
class GradientAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	
	final GradientView gradientView;

	GradientAnimatorListener(GradientView gradientview) {
		gradientView = gradientview;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueanimator) {
		
		//设置当前渐变位置
		gradientView.gradientX = Float.parseFloat(valueanimator.getAnimatedValue().toString());
		// Null positions space the eight colors evenly, which puts the highlight stops at 3/7 and
		// 4/7, mid-span; CLAMP extends the base color beyond both ends.
		int[] colors = {gradientView.baseColor,gradientView.baseColor,gradientView.baseColor,gradientView.highlightColor,gradientView.highlightColor,gradientView.baseColor ,gradientView.baseColor,gradientView.baseColor};
		gradientView.gradient = new LinearGradient(gradientView.gradientX - 300, 100, gradientView.gradientX, 100, colors, null, Shader.TileMode.CLAMP);
		//更新视图
		gradientView.postInvalidate();
	}

}
