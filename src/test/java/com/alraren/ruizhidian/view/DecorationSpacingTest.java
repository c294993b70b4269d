/*
 * Lays out a horizontal RecyclerView of three fixed 50x50 items in a 1000 px wide list with
 * HorizontalItemDecoration(16, 10). It then reads each child's left edge and the last child's
 * right inset to check the spacing.
 */
package com.alraren.ruizhidian.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A horizontal strip with 16 px at its ends and 10 px between items: each gap is split between
 * its two neighbours.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationSpacingTest {

    @Test
    public void endsAndGapsAreSpaced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new HorizontalItemDecoration(16, 10));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Fixed 50 px items make every expected edge a plain sum, and the whole strip (16
                // + 3 x 50 + 2 x 10 + 16 = 202 px) fits in 1000 px, so all three children are laid
                // out.
                item.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measuring and laying out by hand produces the children at once, so getChildAt can be
        // read without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50);

        assertEquals(16, list.getChildAt(0).getLeft());
        // Item 1 starts after the 16 px end space, item 0's 50 px and the 10 px gap: 16 + 50 + 10
        // = 76.
        assertEquals(16 + 50 + 10, list.getChildAt(1).getLeft());
        assertEquals(16 + 50 + 10 + 50 + 10, list.getChildAt(2).getLeft());
        // The last item takes the full 16 px end space as its right inset.
        assertEquals(16, layoutManager.getRightDecorationWidth(list.getChildAt(2)));
    }
}
