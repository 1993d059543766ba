/*
 * Gives empty bodies to all four click callbacks, so a subclass overrides only the events it wants
 * and ignores the rest.
 */
package com.sf.trtms.lib.widget.recyclerview.listener;

import android.view.View;

public abstract class OnItemClickListener extends SimpleClickListener{

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemChildLongClick(View view, int position) {

    }
}
