/*
 * Fills the bands left when the game's reference resolution is fitted inside a screen of a
 * different aspect ratio with border images. onScreenSize parses the screen and reference sizes
 * into static points and posts addBorderImage to the UI thread. That step decides whether the
 * bands run left and right or top and bottom and works out their thickness. createImage then loads
 * the matching asset, scales it to cover the band and adds it as an ImageView over the activity
 * content. Each call to onScreenSize adds a new pair of views.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.HashMap;

public class BorderManager{
    public enum BorderDirection {
        Top,
        Bottom,
        Left,
        Right
    }

    /**
     * Both points are written only by onScreenSize and read by the layout code on the UI thread.
     */
    protected static Point sScreen = new Point(0, 0);
    protected static Point sReferenceResolution = new Point(0, 0);

    public static void onScreenSize(HashMap<String, String> li) {
        String strWidth = li.get("width");
        String strHeight = li.get("height");
        String strRWidth = li.get("referenceResolutionWidth");
        String strRHeight = li.get("referenceResolutionHeight");
        // Integer.parseInt throws NumberFormatException when a key is missing (null) or not an
        // integer, and this happens before anything is posted.
        sScreen.set(Integer.parseInt(strWidth), Integer.parseInt(strHeight));
        sReferenceResolution.set(Integer.parseInt(strRWidth), Integer.parseInt(strRHeight));
        Log.d("BorderManager ", strWidth + " " + strHeight);
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addBorderImage();
            }
        });
    }

    private static void addBorderImage() {
        // 模型为：实际值 * 缩放 = 理论值，(实际值 - 理论值) / 2 = 增加的左右值，
        //  (实际值 < 理论值) == 左右黑边
        float referenceR = sReferenceResolution.x * 1.0f / sReferenceResolution.y;
        // For a 1920x1080 reference on a 2400x1080 screen, referenceR is about 1.78 and screenR
        // about 2.22, so the left/right branch is taken.
        float screenR = sScreen.x * 1.0f / sScreen.y;
        float referenceX = sReferenceResolution.x;
        float referenceY = sReferenceResolution.y;
        // 左右黑边
        if (referenceR < screenR) {
            // foreseeScreenX reduces to referenceX * screenY / referenceY, the width the game
            // fills once fitted to the screen height. In the example the scale is 1920 / 2400 =
            // 0.8, so 1920 px are filled, 480 are left over, and each side band is 240 px by 1080.
            float screenScale = referenceX / (referenceY * screenR);
            float foreseeScreenX = sScreen.x * screenScale;
            float foreseeSideSize = sScreen.x - foreseeScreenX;
            addLeftAndRightImage((int)Math.ceil(foreseeSideSize / 2), sScreen.y);
        } else { // 上下黑边
            // Equal ratios also land here. foreseeScreenY reduces to referenceY * screenX /
            // referenceX; for a 1440x1080 screen that gives 810, leaving 270 px, so each band is
            // 135 px high.
            float screenScale = referenceY / (referenceX / screenR);
            float foreseeScreenY = sScreen.y * screenScale;
            float foreseeSideSize = sScreen.y - foreseeScreenY;
            addTopAndBottomImage(sScreen.x, (int)Math.ceil(foreseeSideSize / 2));
        }
    }

    private static void addLeftAndRightImage(int width, int height) {
        // Only the height passed in is checked; the band width itself is not.
        if (height <= 1) {
            return;
        }

        createImage("border_left.png", width, height, BorderDirection.Left);
        createImage("border_right.png", width, height, BorderDirection.Right);
    }

    private static void addTopAndBottomImage(int width, int height) {
        if (width <= 1) {
            return;
        }

        createImage("border_top.png", width, height, BorderDirection.Top);
        createImage("border_bottom.png", width, height, BorderDirection.Bottom);
    }

    private static void createImage(String name, int width, int height, BorderDirection direction) {
        Bitmap bitmap = createBitmap(name);

        if (bitmap == null) {
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Takes the larger ratio so the bitmap covers the whole band. A 100x400 bitmap for a
        // 240x1080 left band gets ratios 2.4 and 2.7, uses 2.7 and becomes 270x1080.
        float widthRatio = width * 1.0f / bitmapWidth;
        float heightRatio = height * 1.0f / bitmapHeight;
        float ratio = (widthRatio>heightRatio)?widthRatio:heightRatio;

        int destWidth = (int)Math.ceil(bitmapWidth * ratio);
        int destHeight = (int)Math.ceil(bitmapHeight * ratio);
        int marginLeft;
        int marginTop;

        // Each image is aligned to the band's inner edge and centred along the band. For the left
        // band above, marginLeft = 240 - 270 = -30, so the 30 px of overflow go off the outer
        // screen edge.
        if (direction == BorderDirection.Top) {
            marginLeft = (sScreen.x - destWidth) / 2;
            marginTop = height - destHeight;
        } else if (direction == BorderDirection.Bottom) {
            marginLeft = (sScreen.x - destWidth) / 2;
            marginTop = sScreen.y - height;
        } else if (direction == BorderDirection.Left) {
            marginLeft = width - destWidth;
            marginTop = (sScreen.y - destHeight) / 2;
        } else {
            marginLeft = sScreen.x - width;
            marginTop = (sScreen.y - destHeight) / 2;
        }

        Activity activity = LibMain.getsGameActivity();
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The initial WRAP_CONTENT and MATCH_PARENT sizes are replaced by the computed width and
        // height below. TOP|LEFT gravity makes both margins measure from the screen's top-left
        // corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.leftMargin = marginLeft;
        layoutParams.topMargin = marginTop;
        layoutParams.width = destWidth;
        layoutParams.height = destHeight;
        activity.addContentView(imageView, layoutParams);
    }

    /**
     * Returns null when the asset cannot be opened or decoded, since decodeStream returns null for
     * undecodable data; createImage then adds nothing for that side.
     */
    private static Bitmap createBitmap(String name) {
        AssetManager assetManager = LibMain.getsGameActivity().getAssets();
        Bitmap image = null;
        try {
            InputStream is = assetManager.open(name);
            if (is != null) {
                image = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (Exception e) {
            // 资源缺失或读取失败时不显示边框
        }
        return image;
    }
}
