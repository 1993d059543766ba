package app.mvp;

/**
 * 标记接口
 */
public interface ModelMarker {
}
