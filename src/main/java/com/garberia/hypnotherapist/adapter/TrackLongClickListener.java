/*
 * Long-pressing a row opens MixingActivity's delete dialog for that row's position, using the
 * adapter's context and activity.
 */
package com.garberia.hypnotherapist.adapter;

import android.view.View;

import com.garberia.hypnotherapist.mix.MixingActivity;

class TrackLongClickListener implements View.OnLongClickListener
{
  final TrackAdapter adapter;
  private final int position;

  TrackLongClickListener(TrackAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View view)
  {
    MixingActivity.showDeleteDialog(this.position, this.adapter.context, this.adapter.activity);
    // Returning false leaves the press unconsumed, so the row's click listener can still run when
    // the finger lifts.
    return false;
  }
}
