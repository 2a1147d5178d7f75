/*
 * Implements the vertical axis of the wheel. Measurement sizes the view from the items, layout
 * fixes the row height as an even share of the inner height, and drawing rebuilds the item column
 * only when it is marked dirty before painting it at the offset. The shared itemsDirty flag ties
 * these steps together: the base class sets it on a scroll past an item or a data change, onLayout
 * sets it on a new row height, and buildItems clears it.
 */
package uk.co.telnetro.fiveMinYoga.ui.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;

/**
 * Vertical wheel. The item views come from the adapter into a column that is not part of the view
 * tree: it holds the visible rows plus one more on each side, is laid out by this view and drawn
 * shifted by the scrolling offset. The selection divider, when set, is drawn above and below the
 * middle row.
 */
public class WheelVerticalView extends AbstractWheel {

    private final LinearLayout itemsLayout;
    /**
     * Defaults to 2 raw pixels when the attribute is absent.
     */
    private final int selectionDividerHeight;
    /**
     * Stays zero until the first layout, and zero turns off scrolling, tap handling and drawing
     * both in the base class and here.
     */
    private int itemHeight;

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.abstractWheelViewStyle);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelVerticalView, defStyle, 0);
        selectionDividerHeight = a.getDimensionPixelSize(R.styleable.WheelVerticalView_selectionDividerHeight, 2);
        a.recycle();
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected int getItemDimension() {
        return itemHeight;
    }

    @Override
    protected int getAxisSize() {
        return getHeight();
    }

    @Override
    protected float getAxis(float x, float y) {
        return y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Building the items first lets measurement use the real item views.
        buildItems();
        // Natural size: the widest item by visibleItems rows of the tallest.
        itemsLayout.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                        ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED);
        int rowHeight = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            rowHeight = Math.max(rowHeight, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        int width = itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = rowHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: a height of 500 px with 10 px padding on each side and 5 visible items gives
        // rows of 96 px. The max guards against a visibleItems of zero.
        int rowHeight = (bottom - top - getPaddingTop() - getPaddingBottom()) / Math.max(1, visibleItems);
        if (rowHeight != itemHeight) {
            itemHeight = rowHeight;
            // A new row height changes the layout params of the item views, so they are rebuilt on
            // the next draw.
            itemsDirty = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null || itemHeight <= 0) return;
        buildItems();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The column is outside the view tree, so it is measured and laid out by hand at the inner
        // width before each draw.
        itemsLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());

        int center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // The column starts extra rows above the current item. Example: 5 visible items give extra
        // 3; with row 100 and centre 250 the column is shifted to 250 - 50 - 300 = -100, which
        // puts its fourth row, the current item, at 200 to 300.
        int extra = visibleItems / 2 + 1;
        canvas.save();
        canvas.translate(getPaddingLeft(), center - itemHeight / 2f - extra * itemHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        if (selectionDivider != null) {
            // The two dividers sit just outside the middle row, touching its top and bottom edges.
            int top = center - itemHeight / 2;
            selectionDivider.setBounds(0, top - selectionDividerHeight, getWidth(), top);
            selectionDivider.draw(canvas);
            selectionDivider.setBounds(0, top + itemHeight, getWidth(), top + itemHeight + selectionDividerHeight);
            selectionDivider.draw(canvas);
        }
    }

    /**
     * Refills the column around the current item, reusing the old item views; rows past the ends
     * of a non-cyclic wheel get the adapter's empty item.
     */
    private void buildItems() {
        if (!itemsDirty || viewAdapter == null) return;
        itemsDirty = false;
        // Old views go back to the adapter as convertView in order, so it can rebind them instead
        // of creating new ones.
        List<View> recycled = new LinkedList<>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            recycled.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = viewAdapter.getItemsCount();
        int extra = visibleItems / 2 + 1;
        // Builds 2 * extra + 1 rows; with 5 visible items that is 7 rows, from current - 3 to
        // current + 3.
        for (int i = currentItem - extra; i <= currentItem + extra; i++) {
            View convertView = recycled.isEmpty() ? null : recycled.remove(0);
            View view;
            // A cyclic wheel wraps the index with floorMod, so -1 in a count of 10 shows item 9.
            if (count > 0 && (isCyclic || (i >= 0 && i < count))) {
                view = viewAdapter.getItem(Math.floorMod(i, count), convertView, itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(convertView, itemsLayout);
            }
            // Before the first layout the rows wrap their content, so onMeasure can find the
            // tallest item.
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
