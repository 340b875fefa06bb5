/*
 * Log receiver with two reports, completion and error, each keyed by tag and source and each
 * returning a boolean.
 */
package com.galdara.commonbase.listener;

/**
 * 调试输出日志管理器
 */
public interface LogSink {
    boolean onComplete(String tag, String source, String mark, String message, long duration, Task.TaskResult result);

    boolean onError(String tag, String source, Throwable error);
}
