package com.galdara.commonbase.listener;

/**
 * 异步任务: 其执行结果和返回值的类型(见 LogSink, TaskState).
 */
public interface Task {

    /** 任务的执行结果 */
    interface TaskResult {
    }

    /** 任务的返回值 */
    interface TaskValue {
    }
}
