/*
 * Displays a list of bitmaps one after another in a full-screen ImageView, each for a fixed time.
 * startSplash adds the view and runs the first task. Each task shows its image in onPreExecute and
 * sleeps on a background thread. In onPostExecute it either chains a new task for the next index
 * or, after the last image, works with SplashManager to remove the view. With three images at 1000
 * ms each, removal starts roughly 3000 ms after startSplash at the earliest.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SplashTask extends AsyncTask<Object, Integer, Boolean> {
    protected ImageView mImageView;
    protected ArrayList<Bitmap> mSplashList = null;
    /**
     * Index of the bitmap this task shows; a chained task starts at the index after the previous
     * task's.
     */
    protected int mCurrent = 0;
    protected int mTime = 1000;

    public SplashTask() {
    }

    /**
     * Used for chained tasks, which show each image for the same time as the first.
     */
    protected SplashTask(ArrayList<Bitmap> splashList, int current, ImageView imageView, int time) {
        mSplashList = splashList;
        mCurrent = current;
        mImageView = imageView;
        mTime = time;
    }

    @SuppressWarnings("deprecation")
    public void startSplash(Activity activity, ArrayList<Bitmap> splashList, int time) {
        // A null or empty list returns before any view is added or any task runs.
        if (splashList == null || splashList.size() == 0) {
            return;
        }

        mTime = time;
        mSplashList = splashList;

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mImageView = new ImageView(activity);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // addContentView places the view over the existing content rather than replacing it.
        activity.addContentView(mImageView, layoutParam);

        // From Honeycomb, plain execute() runs tasks serially, so the thread pool keeps the sleep
        // from queuing behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            execute();
        }
    }

    /**
     * Runs on the UI thread before the sleep, so the image is visible for the whole of mTime.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        mImageView.setImageBitmap(mSplashList.get(mCurrent));
    }

    protected Boolean doInBackground(Object... params) {
        SystemClock.sleep(mTime);
        return true;
    }

    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        ++mCurrent;
        
        // After the last image, if the first frame has already arrived, removal starts now.
        // Otherwise this task is left with SplashManager so that onFirstFrameFinish can remove it
        // later.
        if (mCurrent == mSplashList.size()) {
            if (SplashManager.isFirstFrameFinish()) {
                this.removeImage();
            } else {
                SplashManager.setAllSplashFinish();
                SplashManager.setCurSplashTask(this);
            }
        } else {
            // An AsyncTask instance can run only once, so each following image needs a fresh task
            // sharing the list, view and time.
            SplashTask task = new SplashTask(mSplashList, mCurrent, mImageView, mTime);
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

    public void removeImage() {
        DelayRemoveTask task = new DelayRemoveTask(mImageView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
        
        // Reports the end of the splash right after starting the removal task, without waiting for
        // that task to finish.
        SplashManager.onAllSplashFinish();
    }
}
