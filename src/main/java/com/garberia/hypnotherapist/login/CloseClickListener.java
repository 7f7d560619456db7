/*
 * Closes the login screen when the view is clicked, by finishing the activity given to the
 * constructor.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
   final LoginActivity activity;

   CloseClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.finish();
   }
}
