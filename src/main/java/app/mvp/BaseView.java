/*
 * Minimal view contract that presenters drive, limited to showing and hiding a loading state.
 */
package app.mvp;

/**
 * MVP-View基类
 */
public interface BaseView {
    void showLoading();

    void hideLoading();
}
