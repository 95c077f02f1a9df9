/*
 * AsyncTask that sleeps for 500 ms on a background thread and then, back on the UI thread in
 * onPostExecute, detaches the given ImageView from its parent.
 */
package com.pelvotia.lib;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

class DelayRemoveTask extends AsyncTask<Object, Integer, Boolean> {
  public ImageView mImageView = null;

  public DelayRemoveTask(ImageView imageView) {
    this.mImageView = imageView;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  protected Boolean doInBackground(Object... params) {
    // 闪屏延迟半秒
    SystemClock.sleep(500);
    return true;
  }

  @Override
  protected void onPostExecute(Boolean ret) {
    // 从父布局中移除图片
    ViewParent parent = mImageView.getParent();
    // A view already detached has a null parent, so the instanceof test fails and nothing is
    // removed.
    if (parent instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) parent;
      viewGroup.removeView(mImageView);
    }
  }

}
