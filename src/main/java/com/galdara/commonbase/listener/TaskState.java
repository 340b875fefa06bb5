package com.galdara.commonbase.listener;

/**
 * <p>
 * 异步任务状态操作接口
 * </p>
 *
 */
public interface TaskState {

    /**
     * 任务是否执行完成
     *
     * @return {@code true}:已完成；{@code false}:进行中
     */
    boolean isCompleted();

    /**
     * 获取异步任务的返回值
     *
     * @return 返回异步任务的返回值
     */
    Task.TaskValue getResult();
}
