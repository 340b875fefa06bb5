/*
 * Keeps a lazily created, process-wide stack of activities that callers push themselves, and
 * finishes one or all of them from the top down.
 */
package com.galdara.commonbase.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

public class ActivityStackManager {
	private Stack<Activity> activityStack;
	private static ActivityStackManager  instance;

	private ActivityStackManager() {
	} 
	//单例模式 
	public static ActivityStackManager getInstance() { 
		if (instance == null) {
			instance = new ActivityStackManager();
		} 
		return instance; 
	}
	public void clearStack(){
		if(activityStack!=null){
			activityStack.clear();
		}
	}
	//把一个activity压入栈中 
	public void pushActivity(Activity actvity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(actvity);
		Log.d("MyActivityManager ","size = " + activityStack.size());
	} 

	//获取栈顶activity，堆栈中最后一个压入的 
	public Activity getTopActivity() { 
		// Assumes pushActivity has run at least once; an empty stack makes lastElement throw
		// NoSuchElementException.
		return activityStack.lastElement(); 
	} 
	
	//结束指定activity并移出栈
	public void finishActivity(Activity activity) { 
		if (activityStack != null && activityStack.size() > 0) {
			if (activity != null) {
				activity.finish(); 
				// Finishes, then removes the first matching entry; a null activity or an empty
				// stack is ignored.
				activityStack.remove(activity);
			}
		}
	}
	
	public void finishAllActivities() { 
		if (activityStack != null) {
			while (activityStack.size() > 0) {
				Activity topActivity = getTopActivity();
				// A pushed null entry ends the loop, because finishActivity ignores null and the
				// stack would never shrink.
				if (topActivity == null) { 
					break;
				} 
				finishActivity(topActivity); 
			}
		}
	}
}
