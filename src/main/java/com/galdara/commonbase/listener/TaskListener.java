/*
 * Receives start, progress and finish events for a task identified by a tag, with a TaskState on
 * start and finish.
 */
package com.galdara.commonbase.listener;

/**
 * <p>
 * 异步任务事件监听接口
 * </p>
 */
public interface TaskListener {
    void onStart(String tag, TaskState state);

    void onProgress(String tag, long p, long m, long r);

    void onFinish(String tag, TaskState state);
}
