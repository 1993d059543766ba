/*
 * Counts progress steps from a start value and reports through callbacks a subclass supplies.
 * advance only raises count, notifyStep hands count and limit to onStep, reset calls onReset, and
 * restoreCount puts count back to start; nothing here compares count with limit, so callers choose
 * the call order.
 */
package app.progress;

/**
 * 进度计数器
 */
public abstract class ProgressCounter {

    /** 上限 */
    public final int limit;
    /** 起始值 */
    public int start;
    /** 当前计数值 */
    public int count;

    public ProgressCounter(int limit, int start) {
        this.limit = limit;
        this.start = start;
        this.count = start;
    }

    /** 步骤回调函数 */
    public abstract void onStep(int count, int limit);

    /** 重置回调函数 */
    public abstract void onReset();


    /**
     * 当前计数值
     *
     * @return 当前计数值
     */
    private int getCount() {
        return count;
    }

    /**
     * 获取计数上限
     *
     * @return 计数上限
     */
    private int getLimit() {
        return limit;
    }

    /**
     * 以当前计数值和上限调用步骤回调
     */
    public final void notifyStep() {
        onStep(getCount(), getLimit());
    }

    /**
     * 推进计数
     */
    public void advance() {
        ++this.count;
    }

    /**
     * 调用重置回调
     */
    public final void reset() {
        // Runs onReset only; count keeps its value until restoreCount is called.
        this.onReset();
    }

    /**
     * 将计数值恢复为起始值
     */
    public void restoreCount() {
        this.count = this.start;
    }
}
