/*
 * Checks that StatusRefreshRecycleView lays out one row per adapter item while the adapter has
 * items. Once the adapter's list is emptied, it must hide its RecyclerView and show the status
 * layout's empty text. TextAdapter is a minimal one-type adapter that binds each string into the
 * platform's simple list item, so the rows can be read back as TextViews.
 */
package com.sf.trtms.lib.widget.refreshview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.lib.widget.R;
import com.sf.trtms.lib.widget.recyclerview.adapter.normal.BaseOneTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The list widget of the wallet screens: rows while the adapter has items, the empty page with
 * the screen's text when it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusRefreshRecycleViewTest {

    static class TextAdapter extends BaseOneTypeAdapter<String> {
        TextAdapter() {
            super(null);
        }

        @Override
        public int getLayoutId() {
            // The platform's simple_list_item_1 has a TextView as its root, which is why both bind
            // and the test can cast itemView straight to TextView.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public BaseOneTypeViewHolder<String> createViewHolder(View itemView) {
            return new BaseOneTypeViewHolder<String>(itemView) {
                @Override
                public void bind(int position, String item) {
                    ((TextView) itemView).setText(item);
                }
            };
        }
    }

    @Test
    public void rowsThenEmptyPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StatusRefreshRecycleView view = new StatusRefreshRecycleView(activity);
        // A fixed 480 by 800 size gives the RecyclerView room to lay out both rows.
        activity.setContentView(view, new ViewGroup.LayoutParams(480, 800));
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        view.setEmptyText("暂无流水");
        TextAdapter adapter = new TextAdapter();
        view.setAdapter(adapter);

        adapter.setItems(new ArrayList<>(Arrays.asList("提现 100.00", "运费 20.00")));
        // No layout pass runs on its own here, so measuring and laying out by hand makes the
        // RecyclerView create its child rows before they are counted.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        assertEquals(2, view.getRecyclerView().getChildCount());
        assertEquals("运费 20.00", ((TextView) view.getRecyclerView().getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, view.getRecyclerView().getVisibility());

        adapter.setItems(new ArrayList<>());
        // No layout pass is needed for the empty case; the visibility switch has already happened
        // when setItems received the empty list.
        assertEquals(View.GONE, view.getRecyclerView().getVisibility());
        TextView emptyText = view.getStatusLayout().findViewById(R.id.tv_empty_text);
        assertEquals("暂无流水", emptyText.getText().toString());
        // isShown needs the text and every ancestor to be visible, so this also proves the status
        // layout itself is showing.
        assertEquals(true, emptyText.isShown());
    }
}
