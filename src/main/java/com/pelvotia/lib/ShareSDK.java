/*
 * Bridges share, like and invite requests between the native layer and Java. The public share,
 * like and invite methods are empty here and do nothing unless a subclass overrides them. Each
 * protected ...InGLThread method captures its arguments and posts the matching public method to
 * the UI thread of the activity from getGameActivity. When an action ends, the notify methods
 * report the outcome back through the static native callbacks, with null and 0 standing for
 * success.
 */
package com.pelvotia.lib;

import java.io.File;
import java.util.HashMap;

public class ShareSDK extends ISDK {
	/**
	 * Compares the exact runtime class name, so only a plain ShareSDK instance reports true; any
	 * subclass reports false, even one that overrides nothing.
	 */
	@Override
    public boolean isDefault() {
        String cls = this.getClass().getName();
        if (cls.equals("com.pelvotia.lib.ShareSDK")) {
            return true;
        }
        return false;
    }

	/**
	 * Native receivers of an outcome, where descp carries a description and erroCode the code; the
	 * success wrappers below always send null and 0.
	 */
	private static native void didShareFinish(String descp, int erroCode);
	

	private static native void didLikeFinish(String descp, int erroCode);

	private static native void didInviteFinish(String descp, int erroCode);

	/**
	 * Empty hooks for a subclass to fill in. A plain ShareSDK does nothing when they are called,
	 * so no notify method fires and the native side gets no callback.
	 */
	public void shareText(String text, int scene) {};

	public void shareImage(String shareImage, String thumbImage,
			String tagName, String description, String title,
			String messageExt, String action, int scene, int shareType) {}

	public void shareMusic(String musicURL, String dataURL,
			String description, String title, String thumbImage, int scene) {}

	public void shareVideo(String videoURL, String description, String title,
			String thumbImage, int scene) {}

	public void shareLinkURL(String urlString, String tagName,
			String description, String title, String thumbImage, int scene) {}

	public void like(HashMap<String, String> parameters) {}

	public void invite(String appLinkURL, String descp, String imgUrlOrPath,
			HashMap<String, String> parameters) {}

	/**
	 * Same as calling notifyShareFinish(null, 0).
	 */
	public void notifyShareSuccess() {
		ShareSDK.didShareFinish(null, 0);
	}
	
	public void notifyLikeSuccess() {
		ShareSDK.didLikeFinish(null, 0);
	}
	
	public void notifyInviteSuccess() {
		ShareSDK.didInviteFinish(null, 0);
	}
	
	/**
	 * Passes the description and error code through unchanged, so a subclass can report failure or
	 * success with its own values.
	 */
	public void notifyShareFinish(String descp, int erroCode){
		ShareSDK.didShareFinish(descp, erroCode);
	}
		
	public void notifyLikeFinish(String descp, int erroCode){
		ShareSDK.didLikeFinish(descp, erroCode);
	}
		
	public void notifyInviteFinish(String descp ,int erroCode){
		ShareSDK.didInviteFinish(descp, erroCode);
	}

	/**
	 * The parameters are final so the anonymous Runnable can capture them. The share call runs
	 * later on the UI thread, not before this method returns.
	 */
	protected void shareTextInGLThread(final String _text, final int _scene) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareText(_text, _scene);
			}
		});
	}

	protected void shareImageInGLThread(final String _shareImage,
			final String _thumbImage, final String _tagName,
			final String _description, final String _title,
			final String _messageExt, final String _action, final int _scene,
			final int _shareType) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareImage(_shareImage, _thumbImage, _tagName, _description,
						_title, _messageExt, _action, _scene, _shareType);
			}
		});
	}

	protected void shareMusicInGLThread(final String _musicURL,
			final String _dataURL, final String _description,
			final String _title, final String _thumbImage, final int _scene) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareMusic(_musicURL, _dataURL, _description, _title,
						_thumbImage, _scene);
			}
		});
	}

	protected void shareVideoInGLThread(final String _videoURL,
			final String _description, final String _title,
			final String _thumbImage, final int _scene) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareVideo(_videoURL, _description, _title, _thumbImage, _scene);
			}
		});
	}

	protected void shareLinkURLInGLThread(final String _urlString,
			final String _tagName, final String _description,
			final String _title, final String _thumbImage, final int _scene) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareLinkURL(_urlString, _tagName, _description, _title,
						_thumbImage, _scene);
			}
		});
	}

	/**
	 * The map is captured by reference, so changes the caller makes before the Runnable runs are
	 * seen by like.
	 */
	protected void likeInGLThread(final HashMap<String, String> _parameters) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				like(_parameters);
			}
		});
	}

	protected void inviteInGLThread(final String _appLinkURL,
			final String _descp, final String _imgUrlOrPath,
			final HashMap<String, String> _parameters) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				invite(_appLinkURL, _descp, _imgUrlOrPath, _parameters);
			}
		});
	}

	// Returns the given path unchanged; the existence check has no effect
	protected String getAbsolutelyFilePath(String fileName) {
		File file = new File(fileName);
		if (file.exists() && !file.isDirectory()) {

		}
		return fileName;
	}
};
