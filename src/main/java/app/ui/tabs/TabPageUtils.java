package app.ui.tabs;

/**
 * Page binding hook that currently leaves the holder untouched.
 */
public final class TabPageUtils {

    public static void bindPage(TabHolder holder) {

    }
}
