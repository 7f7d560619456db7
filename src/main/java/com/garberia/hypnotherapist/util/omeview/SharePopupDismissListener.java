/*
 * A share popup reports its closing with whether sharing is under way and a method code.
 */
package com.garberia.hypnotherapist.util.omeview;

/**
 * 分享窗口关闭时的回调：是否正在分享、分享方式
 */
public interface SharePopupDismissListener {
	boolean onDismiss(boolean isSharing, int methodType);
}
