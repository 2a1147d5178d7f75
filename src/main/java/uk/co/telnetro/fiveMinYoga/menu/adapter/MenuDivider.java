/*
 * Draws a line divider under the visible rows of a RecyclerView, skipping the last one. The
 * divider runs across the list width inside its left and right padding.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.telnetro.fiveMinYoga.R;

public class MenuDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public MenuDivider(Context context) {
        // The divider's height comes from the intrinsic height of the shape_line_divider drawable.
        mDivider = ContextCompat.getDrawable(context, R.drawable.shape_line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // The loop stops at childCount - 2, so with 3 visible children lines are drawn under
        // children 0 and 1 only. It counts attached views, not adapter items.
        for (int i = 0; i <= childCount - 2; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line starts right below the child's bottom margin.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

}
