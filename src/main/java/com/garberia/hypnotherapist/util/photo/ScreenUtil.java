/*
 * Converts between dp, sp and pixels using the display's density, and sorts the screen into four
 * size bands from its pixel width and height. Measuring methods fill one shared DisplayMetrics
 * object, and getScreenSize also caches the width, height and band in static fields that
 * getFontSize and getTwoThirdsScreenHeight then read. It also reads the status bar height through
 * reflection and builds LinearLayout parameters from dp widths or fixed size constants.
 */
package com.garberia.hypnotherapist.util.photo;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class ScreenUtil {

  public static final int SIZE_SMALL = 0;
  public static final int SIZE_NORMAL = 1;
  public static final int SIZE_LARGE = 2;
  public static final int SIZE_XLARGE = 3;
  /**
   * Last band set by getScreenSize; it starts at 0, which equals SIZE_SMALL.
   */
  public static int screenSize;
  /**
   * Filled in place by each measuring call, so its contents reflect whichever call ran last.
   */
  private static DisplayMetrics metrics = new DisplayMetrics();
  public static int screenWidth, screenHeight;
  private static int scaledPixels;

  public static int dpToPx(Context context, float dp) {
    float scale = context.getResources().getDisplayMetrics().density;
    // The cast truncates: 10 dp at density 1.5 gives 15, but 3 dp gives 4.5 and returns 4.
    return (int) (dp * scale);
  }

  public static int pxToDp(Context context, float px) {
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) (px / scale);
  }

  public static int pxToSp(Context context, float pxValue) {
    float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    // Adding 0.5 before the cast rounds non-negative values to the nearest integer: 25 px at
    // scaledDensity 2.0 gives 12.5 + 0.5, so 13.
    return (int) (pxValue / fontScale + 0.5f);
  }

  public static int spToPx(Context context, float spValue) {
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int) (spValue * fontScale + 0.5f);
  }

  /**
   * Returns the shared cached value unchanged when activity is null, so the result can come from an
   * earlier call with a different dp input.
   */
  public static int getAdaptedPixels(Activity activity, int result) {
    int width, height;
    if (activity != null) {
      WindowManager windowManager = activity.getWindowManager();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      width = metrics.widthPixels;
      height = metrics.heightPixels;

      // Every branch, including a display outside the four bands, does the same dp-to-px
      // conversion.
      if (width == 480 && height > 800)// 大屏幕
      {
        scaledPixels = ScreenUtil.dpToPx(activity, result);
      }
      else if (width == 480 && height > 480 && height <= 800) {
        scaledPixels = ScreenUtil.dpToPx(activity, result);
      }
      else if (width == 320 && height > 320 && height <= 480) // 标准屏幕
      {
        scaledPixels = ScreenUtil.dpToPx(activity, result);
      }
      else if (width == 240 && height <= 320) // 小屏幕
      {
        scaledPixels = ScreenUtil.dpToPx(activity, result);
      }
      else {
        scaledPixels = ScreenUtil.dpToPx(activity, result);
      }
    }
    return scaledPixels;
  }

  public static int getScreenSize(Activity activity) {
    int width, height;
    if (activity != null) {
      WindowManager windowManager = activity.getWindowManager();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      width = metrics.widthPixels;
      height = metrics.heightPixels;
      // Cached for getTwoThirdsScreenHeight; with a null activity these keep their earlier values.
      screenWidth = width;
      screenHeight = height;

      // Branches are tried in order: 720 by 1280 lands in the first, while a landscape 800 by 480
      // matches none and screenSize keeps its previous value.
      if (width >= 480 && height > 800)// 大屏幕
      {
        screenSize = SIZE_XLARGE; // 超大型分辨率
      }
      else if (width > 320 && width <= 480 && height > 480 && height <= 800) {
        screenSize = SIZE_LARGE; // 大型分辨率
      }
      else if (width > 240 && width <= 320 && height > 320 && height <= 480) // 标准屏幕
      {
        screenSize = SIZE_NORMAL; // 普通型分辨率
      }
      else if (width <= 240 && height <= 320) // 小屏幕
      {
        screenSize = SIZE_SMALL; // 小型分辨率
      }
    }

    return screenSize;
  }

  public static int getScreenWidth(Activity activity) {
    WindowManager windowManager = activity.getWindowManager();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    // This local shadows the static screenWidth, so that cached field is left as it was.
    int screenWidth = metrics.widthPixels;
    return screenWidth;
  }

  public static float getScreenHeight(Activity activity) {
    WindowManager windowManager = activity.getWindowManager();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    int screenHeight = metrics.heightPixels;
    return screenHeight;
  }

  public static int getStatusBarHeight(Activity activity) {
    Class<?> c = null;
    Object obj = null;
    java.lang.reflect.Field field = null;
    int result = 0, x = 0;
    try {
      // Looks up the platform's internal dimen class to get the status bar resource id; any
      // failure along the way is caught and 0 is returned.
      c = Class.forName("com.android.internal.R$dimen");
      obj = c.newInstance();
      field = c.getField("status_bar_height");
      x = Integer.parseInt(field.get(obj).toString());
      result = activity.getResources().getDimensionPixelSize(x);
    }
    catch (Exception e1) {
      e1.printStackTrace();
    }
    return result;
  }

  public static int getFontSize(Activity activity) {
    // 获得屏幕大小，根据不同的分辨率，显示的字体有不同的大小
    int result = 0;
    // getScreenSize also refreshes the cached dimensions; since screenSize only ever holds one of
    // the four constants, one case always matches.
    switch (getScreenSize(activity)) {
      case SIZE_SMALL:
        result = 21;
        break;
      case SIZE_NORMAL:
        result = 28;
        break;
      case SIZE_LARGE:
        result = 35;
        break;
      case SIZE_XLARGE:
        result = 40;
        break;
    }
    return result;
  }

  public static int getTwoThirdsScreenHeight(Activity activity) {
    // Called for its side effect of refreshing screenHeight; the integer division truncates, so
    // 1280 gives 853.
    getScreenSize(activity);
    return screenHeight * 2 / 3;

  }

  // 动态设置布局中控件的宽和高
  // 指定宽,高为fill_parent
  public static LinearLayout.LayoutParams createFixedWidthParams(Context context, int width) {
    // The width argument is taken as dp and converted to pixels for this display.
    int absWidth = dpToPx(context, width);
    return new LinearLayout.LayoutParams(absWidth, ViewGroup.LayoutParams.FILL_PARENT);
  }

  // 宽为wrap_content,高为fill_parent
  public static LinearLayout.LayoutParams createWrapWidthParams() {
    return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
  }

  public static LinearLayout.LayoutParams createMatchParams() {
    return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
  }

  public static LinearLayout.LayoutParams createWrapParams() {
    return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

}
