package app.event;

/**
 * 安全验证失败后触发
 */
public class SafetyCheckEvent {

}
