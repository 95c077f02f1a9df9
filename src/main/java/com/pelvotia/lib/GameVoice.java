/*
 * Default voice-chat SDK whose Java-side operations are stubs: the int calls return -1 (the two
 * level getters 0), the boolean checks return false and setMode does nothing, so callers get a
 * failure-shaped result until a subclass overrides them. The native static on-methods are
 * declarations for delivering results to native code; this class never calls them. isDefault
 * reports true only for this exact class, and the setters only store the app key, open id and app
 * id for subclasses.
 */
package com.pelvotia.lib;

public class GameVoice extends ISDK {

	//////// JOIN //////////
	public int joinTeamRoom(String tid, int timeoutInMsec) {
		return -1;
	}

	public int joinFMRoom(String tid, int timeoutInMsec) {
		return -1;
	}
	/**
	 * Mode and role constants share one number space: GvmMessages and GvmAnchor are both 1 and
	 * GvmTranslation and GvmAudience are both 2, so a value alone doesn't say which group it came
	 * from; the fields aren't final, so any code can reassign them.
	 */
	public static int GvmRealTime = 0;
	public static int GvmMessages = 1;
	public static int GvmAnchor = 1;
	public static int GvmTranslation = 2;
	public static int GvmHIGHQUALITY = 4;
	public static int GvmAudience = 2;
	public int joinNationalRoom(String tid, int role, int timeoutInMsec) {
		return -1;
	}
	public native static void onJoinRoom(int result, String tid, int role);
	
	//////// QUIT //////////
	public int quitRoom(String tid, int timeoutInMsec) {
		return -1;
	}
	public native static void onStatusUpdate(int status, String roomname, int ec);
	public native static void onQuitRoom(int result, String tid);
	
	//////// Mode //////////
	public void setMode(int mode) {
	}
	public native static void onMemberVoice(int[] members, int count);
	
	//////// From Mic to Server //////////
	public int startRecording(String filePath) {
		return -1;
	}
	
	public int stopRecording() {
		return -1;
	}
	
	public int uploadRecordedFile(String filePath, int timeoutInMsec) {
		return -1;
	}
	
	//////// From Server to Speaker //////////
	public int stopPlayFile() {
		return -1;
	}
	
	public int downloadRecordedFile(String fileID, String filePath,
			int timeoutInMsec) {
		return -1;
	}
	
	public native static void onDownloadFile(int result, String strFileId,
			String strFilePath);
	
	public native static void onUploadFile(int result, String strFileId,
			String strFilePath);

	public int speechToText(String strFileId, int timeoutInMsec, int msvoicelanguageid) {
		return -1;
	}

	public native static void onSpeechToText(int result, String strFileId,
			String strRet);

	public native static void onStreamSpeechToText(int code, int seq, String ret);

	//////// Others Miscellaneous //////////
	public boolean isVoiceSuccess(int nRet) {
		return false;
	}

	public boolean isCompleteSuccess(int nRet) {
		return false;
	}

	public int openSpeaker() {
		return -1;
	}
	
	public int closeSpeaker() {
		return -1;
	}
	
	public int openMic() {
		return -1;
	}
	
	public int closeMic() {
		return -1;
	}
	
	public int setSpeakerVolume(int volume) {
		return -1;
	}

	public int playRecordedFile(String filePath) {
		return -1;
	}

	/**
	 * Returns 0 rather than -1, so a caller can't tell this stub apart from a real zero level.
	 */
	public int getMicLevel(boolean flags) {
		return 0;
	}

	public int getSpeakerLevel() {
		return 0;
	}

	public int testMic() {
		return -1;
	}

	public int applyMessageKey(int timeoutInMsec) {
		return -1;
	}

	public native static void onApplyMessageKey(int msret);

	public int setMaxMessageLength(int msTime) {
		return -1;
	}
	
	//////// Inheritance //////////
	
	@Override
	public boolean isDefault() {
		// Compares the exact runtime class name, so any subclass reports false.
		if (this.getClass().getName().equals("com.pelvotia.lib.GameVoice")) {
			return true;
		} else {
			return false;
		}
	}

	//////// AppKey //////////
	protected String mAppKey;
	protected String mOpenID;

	public void setAppKey(String strAppKey) {
		this.mAppKey = strAppKey;
	}

	public void setOpenId(String strOpenId) {
		this.mOpenID = strOpenId;
	}
	
	//////// Initialization //////////
	protected String mAppId;
	protected boolean mIsDefault;
	public void setAppId(String appId) {
		this.mAppId = appId;
	}

	public native static void onPlayRecordedFile(int retCode, String filePath);
}
