/*
 * Combines the header and footer initialization callbacks in one type.
 */
package app.refresh.listener;

public interface OnHeaderFooterListener extends OnFooterListener, OnHeaderListener {

}
