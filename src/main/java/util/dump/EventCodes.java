package util.dump;

/**
 * 事件码
 */
public interface EventCodes {
    /**
     * 第一次
     */
    int CODE_FIRST = 10001;
    /**
     * 第二次
     */
    int CODE_SECOND = 10002;
    /**
     * 第三次
     */
    int CODE_THIRD = 10003;
    /**
     * 第四次
     */
    int CODE_FOURTH = 10004;
    /**
     * 第五次
     */
    int CODE_FIFTH = 10005;

}
