/*
 * Waits for a post's photo grid to be laid out. Once the grid is wide enough for at least one
 * column of thumbnail plus spacing, it pushes the post adapter's thumbnail size into the grid's
 * own PhotoGridAdapter and unregisters itself.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.view.ViewTreeObserver;

import com.garberia.hypnotherapist.util.omeview.MyGirdView;

class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	GridLayoutListener(IrrigationPostAdapter adapter, MyGirdView grid) {
	    this.adapter = adapter;
	    gridView = grid;
	  }

	  final IrrigationPostAdapter adapter;
	  private final MyGirdView gridView;

	  @Override
	  public void onGlobalLayout() {
	    // The division is between ints, so it already truncates before floor. For example, a width
	    // of 300 with size 90 and spacing 10 gives 3.
	    final int numColumns = (int) Math.floor(gridView
	        .getWidth()
	        / (adapter.thumbnailSize + adapter.thumbnailSpacing));
	    // Before measurement the width is 0, which gives 0 columns, so the listener stays
	    // registered until a real layout.
	    if (numColumns > 0) {

	        ((PhotoGridAdapter) gridView.getAdapter()).setThumbnailSize(adapter.thumbnailSize);
	      gridView.getViewTreeObserver()
	          .removeGlobalOnLayoutListener(this);
	    }
	  }
}
