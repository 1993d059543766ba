package app.result;

/**
 * 标记接口
 */
public interface ResultMarker {
}
