/*
 * Wraps the default SharedPreferences in a process-wide holder for reading and writing string
 * values.
 */
package com.pelvirio.job91company.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShareManager {
	
	private static ShareManager manager;
	
	private SharedPreferences sp;
	
	/**
	 * Must run before instance(), which otherwise returns null; each call replaces the held
	 * manager.
	 */
	public static void init(Context aContext) {
		manager = new ShareManager(aContext);
	}

	public static ShareManager instance() {
		return manager;
	}
	

    public ShareManager(Context mContext){
    	sp = PreferenceManager.getDefaultSharedPreferences(mContext);
    }
    
    public void putString(String tag, String text) {
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putString(tag, text);
        // commit writes synchronously on the calling thread.
        mEditor.commit();
    }
    

    public String getString(String tag) {
        // A missing key reads as the empty string.
        return sp.getString(tag, "");
    }

}
