/*
 * Draws one row of the level tree. It inflates view_level, and bind fills in the level name, box
 * style and action buttons from a LevelLine, placing the box and actions at the start or end
 * according to the tree type. onDraw then draws a vertical connector through the row at the line's
 * offset. The connector is broken around the middle by a joinSize gap with short horizontal ticks,
 * and the last level draws none. bind has to run before drawing so that isLast and xOffset hold
 * real values.
 */
package uk.co.telnetro.fiveMinYoga.ui.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.home.adapter.TreeAdapter;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.TreeType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LevelLine;

public class LevelView extends FrameLayout {

    /**
     * Field initialisers run after the FrameLayout constructor and before initialize, so
     * getResources works here and the paint can use these values.
     */
    private final float strokeWidth = getResources().getDimensionPixelSize(R.dimen.circle_stroke);
    public final int strokeColor = ContextCompat.getColor(getContext(), R.color.main);

    private View levelBoxView;
    private TextView levelName;
    private View actionView;
    private ImageView resetView;
    private ImageView shareView;

    /**
     * Width and height of the abstract space that line offsets are given in; onDraw scales xOffset
     * from this width to the view's real width.
     */
    private final Point absoluteSize = new Point(
            getResources().getInteger(R.integer.tree_absolute_width),
            getResources().getInteger(R.integer.tree_absolute_height));

    int boxOffset = getResources().getDimensionPixelSize(R.dimen.level_box_offset);
    int joinSize = getResources().getDimensionPixelSize(R.dimen.level_join_size);

    private boolean isLast;
    private float xOffset;

    private Paint linePaint;

    public LevelView(Context context) {
        super(context);
        initialize();
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // Filling the parent width makes the offset scaling in onDraw span the whole row.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inflate(getContext(), R.layout.view_level, this);
        levelBoxView = findViewById(R.id.level_box_view);
        levelName = findViewById(R.id.level_name);
        actionView = findViewById(R.id.level_actions);
        resetView = findViewById(R.id.level_reset);
        shareView = findViewById(R.id.level_share);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(strokeColor);

        // FrameLayout skips onDraw by default; clearing this flag lets the connector lines be
        // drawn.
        setWillNotDraw(false);
    }

    public void bind(LevelLine levelLine, TreeAdapter.OnTreeActionListener actionListener) {
        isLast = levelLine.isLast();
        xOffset = levelLine.getRawOffset();

        // The last level shows its own title, and every other level shows its formatted number.
        levelName.setText(isLast ? levelLine.getTitle() : getResources().getString(R.string.level_index, levelLine.getLevel()));

        boolean isCompleted = levelLine.isCompleted();
        // Levels that are not completed are dimmed to 40% and use the outline shape; completed
        // levels are opaque and filled.
        levelBoxView.setAlpha(isCompleted ? 1f : .4f);
        levelBoxView.setBackgroundResource(levelLine.isCompleted() ? R.drawable.shape_level_filled : R.drawable.shape_level);

        TreeType treeType = levelLine.getTreeType();
        LayoutParams layoutParams = (LayoutParams) levelBoxView.getLayoutParams();
        // Left-justified trees push the box in from the start edge by boxOffset; others push it in
        // from the end edge.
        layoutParams.setMarginStart(treeType.isLeftJustified() ? boxOffset : 0);
        layoutParams.setMarginEnd(treeType.isLeftJustified() ? 0 : boxOffset);
        actionView.setVisibility(VISIBLE);
        // Listeners capture this levelLine and are replaced on every bind, so a reused view
        // reports the level it was last bound to. A null listener makes taps do nothing.
        resetView.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onReset(levelLine.getLevel());
            }
        });
        shareView.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onShare(levelLine.getLevel());
            }
        });
        // Sharing is possible only for completed levels.
        shareView.setEnabled(isCompleted);
        shareView.setAlpha(isCompleted ? 1f : .4f);

        layoutParams = (LayoutParams) actionView.getLayoutParams();
        layoutParams.setMarginStart(treeType.isLeftJustified() ? boxOffset : 0);
        layoutParams.setMarginEnd(treeType.isLeftJustified() ? 0 : boxOffset);
        // Margins changed in place on the existing layout params take effect only after a layout
        // request.
        actionView.requestLayout();

        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isLast) {
            return;
        }

        float width = getWidth();
        float height = getHeight();

        // For example, a 720 px wide view with xOffset 125 and an absolute width of 500 puts the
        // line at x = 180.
        float convertedOffset = DrawUtils.covertX(width, xOffset, absoluteSize.x);

        // The upper segment runs from the top of the row to just above the centre gap and is
        // capped by a tick of width joinSize. The lower segment mirrors it below the gap, down to
        // the bottom.
        canvas.drawLine(convertedOffset, 0, convertedOffset, (height / 2f) - (joinSize / 2f), linePaint);
        canvas.drawLine(convertedOffset - (joinSize / 2f), height / 2f - (joinSize / 2f),
                convertedOffset + (joinSize / 2f), height / 2f - (joinSize / 2f), linePaint);

        canvas.drawLine(convertedOffset, (height / 2f + (joinSize / 2f)), convertedOffset, height, linePaint);
        canvas.drawLine(convertedOffset - (joinSize / 2f), height / 2f + (joinSize / 2f),
                convertedOffset + (joinSize / 2f), height / 2f + (joinSize / 2f), linePaint);
    }
}
