/*
 * Custom FrameLayout that draws one level of a challenge as a column of session circles joined by
 * a rounded line, with a tinted level image behind them, and reports short taps on a session to a
 * listener. bind stores the challenge, level and listener, loads the image and converts every
 * session to screen coordinates. onMeasure then crops the height around the first and last
 * sessions and stores the vertical shift in offsetY. onDraw and onTouchEvent both subtract that
 * shift from session Y values, so drawing and hit testing share one coordinate space.
 */
package uk.co.telnetro.fiveMinYoga.ui.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.home.adapter.TreeAdapter;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.TreeType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.utils.FontManager;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class TreeView extends FrameLayout {

    /**
     * Longest gap in milliseconds between down and up for a touch to count as a tap; longer
     * presses select nothing.
     */
    private static final int MAX_CLICK_DURATION = 200;

    /**
     * Reference layout size from integer resources, passed with the real screen size to
     * Session.convert so session positions scale to this device.
     */
    private final Point absoluteSize = new Point(getResources().getInteger(R.integer.tree_absolute_width), getResources().getInteger(R.integer.tree_absolute_height));
    private final Point screenSize = UiUtil.getScreenSize(getContext());

    private Paint circlePaint, linePaint, textPaint, circleImagePaint, circlePlayPaint;
    private Paint circleTrianglePaint, circleWhiteCutPaint;
    private Drawable image;
    private final float strokeWidth = getResources().getDimensionPixelSize(R.dimen.circle_stroke);

    public int strokeColor = ContextCompat.getColor(getContext(), R.color.main);

    public int rightColor = ContextCompat.getColor(getContext(), R.color.right_circle);
    public int leftColor = ContextCompat.getColor(getContext(), R.color.left_circle);

    private final int circleRadius = getResources().getDimensionPixelSize(R.dimen.circle_radius);
    private final int circlePlayRadius = getResources().getDimensionPixelSize(R.dimen.circle_play_radius);
    private final int circleTriangleRadius = getResources().getDimensionPixelSize(R.dimen.circle_triangle_radius);
    public int playColor = ContextCompat.getColor(getContext(), R.color.pink);
    public int backgroundColor = ContextCompat.getColor(getContext(), R.color.main_background);

    private final float textSize = getResources().getDimensionPixelSize(R.dimen.circle_text_size);
    public int textColor = ContextCompat.getColor(getContext(), R.color.textColor);

    /**
     * Starts as a dimension resource, but onMeasure replaces it with the last session's top edge
     * on the last level; every draw and hit test subtracts it from session Y.
     */
    public float offsetY = getResources().getDimensionPixelSize(R.dimen.circle_offset_y);
    public int curveRadius = getResources().getDimensionPixelSize(R.dimen.line_curve_radius);

    private Level level;
    private final Path curvedLinePath = new Path();
    private final Rect textRect = new Rect();

    private Challenge challenge;

    private TreeAdapter.OnTreeActionListener listener;

    private long startClickTime;

    /**
     * drawLevelImage picks the second config for small tree types and this one otherwise.
     */
    private final LevelImageConfig defaultConfig = new LevelImageConfig(.65f, .5f, 3.5f, 1.15f);
    private final LevelImageConfig smallTreeConfig = new LevelImageConfig(.7f, .375f, 3.75f, 1.125f);

    public TreeView(Context context) {
        super(context);
        initialize();
    }

    public TreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(strokeColor);

        circlePlayPaint = new Paint();
        circlePlayPaint.setAntiAlias(true);
        circlePlayPaint.setStyle(Paint.Style.FILL);
        circlePlayPaint.setColor(playColor);

        circleTrianglePaint = new Paint();
        circleTrianglePaint.setAntiAlias(true);
        circleTrianglePaint.setStyle(Paint.Style.FILL);
        circleTrianglePaint.setColor(backgroundColor);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(circleTriangleRadius);
        circleTrianglePaint.setPathEffect(cornerPathEffect);

        circleWhiteCutPaint = new Paint();
        circleWhiteCutPaint.setAntiAlias(true);
        circleWhiteCutPaint.setStyle(Paint.Style.FILL);
        circleWhiteCutPaint.setColor(backgroundColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(strokeColor);
        CornerPathEffect curvePathEffect = new CornerPathEffect(curveRadius);
        linePaint.setPathEffect(curvePathEffect);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(FontManager.getRoboto(getContext(), FontManager.Roboto.ROBOTO_REGULAR));

        circleImagePaint = new Paint();
        circleImagePaint.setAntiAlias(true);
        circleImagePaint.setStyle(Paint.Style.FILL);
        circleImagePaint.setColor(strokeColor);
        circleImagePaint.setAlpha(50);

        // FrameLayout skips onDraw by default, so this is needed for the tree to appear at all.
        setWillNotDraw(false);
    }

    public void bind(Challenge challenge, Level level, TreeAdapter.OnTreeActionListener listener) {
        this.challenge = challenge;
        this.level = level;
        this.listener = listener;

        // The drawable is looked up only while none is held, so a later bind keeps the image from
        // the first; resource id 0 means no match and leaves image null, which drawLevelImage
        // skips.
        if (image == null) {
            int drawableResourceId = UiUtil.getLevelResource(getContext(), level.getImage());
            image = drawableResourceId != 0 ? ContextCompat.getDrawable(getContext(), drawableResourceId) : null;
        }
        // Conversion runs on every bind, mapping each session from the absolute layout size to the
        // screen size.
        for (Session session : level.getSessions()) {
            session.convert(screenSize.x, screenSize.y, absoluteSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Session firstSession = getFirst();
        float offsetHeight = 0;
        // On the first level the space below the first circle is cropped: screen height minus its
        // Y, the stroke and its radius (play radius if next). With screen 2000, Y 1700, stroke 4
        // and radius 40, 256 pixels go.
        if (firstSession != null && level.isFirst()) {
            offsetHeight = screenSize.y - firstSession.getY() - strokeWidth - (firstSession.isNext() ? circlePlayRadius : circleRadius);
        }

        Session lastSession = getLast();
        float offsetBottom = 0;
        // On the last level the space above the last circle is cropped: its Y minus its radius, so
        // Y 300 with radius 40 gives 260.
        if (lastSession != null && level.isLast()) {
            offsetBottom = lastSession.getY() - (lastSession.isNext() ? circlePlayRadius : circleRadius);
        }
        // A zero bottom offset (not the last level) keeps the current offsetY, so drawing shifts
        // by the resource value instead.
        offsetY = offsetBottom == 0 ? offsetY : offsetBottom;

        // Height is the screen height minus both crops; with the numbers above, 2000 - 260 - 256 =
        // 1484.
        setMeasuredDimension(widthMeasureSpec, screenSize.y - (int) offsetY - (int) offsetHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (level == null) {
            return;
        }
        List<Session> sessions = level.getSessions();
        TreeType treeType = level.getTreeType();
        if (sessions == null || sessions.isEmpty()) {
            return;
        }

        // Order matters because later draws cover earlier ones: image at the back, then the line,
        // then circles on top.
        drawLevelImage(canvas, treeType);

        drawLine(canvas, sessions);

        drawCircles(canvas, sessions);
    }

    private void drawLine(Canvas canvas, List<Session> sessions) {
        curvedLinePath.reset();
        Session firstSession = getFirst();
        Session lastSession = getLast();
        if (firstSession != null && lastSession != null) {
            // Levels that are not first extend the line straight down from the first session to
            // the view's bottom edge.
            if (!level.isFirst()) {
                canvas.drawLine(firstSession.getX(), getHeight(), firstSession.getX(), firstSession.getY() - offsetY, linePaint);
            }

            // Levels that are not last extend the line straight up from the last session to the
            // top edge.
            if (!level.isLast()) {
                canvas.drawLine(lastSession.getX(), 0, lastSession.getX(), lastSession.getY() - offsetY, linePaint);
            }

            // The path then visits each session's getXI/getYI point shifted by offsetY, and
            // linePaint's CornerPathEffect rounds each joint by curveRadius.
            curvedLinePath.moveTo(firstSession.getX(), firstSession.getY() - offsetY);
        }

        for (Session session : sessions) {
            curvedLinePath.lineTo(session.getXI(), session.getYI() - offsetY);
        }
        canvas.drawPath(curvedLinePath, linePaint);
    }

    private void drawCircles(Canvas canvas, List<Session> sessions) {
        // First pass fills every circle in the stroke colour; the second pass cuts out or overlays
        // on top of it.
        for (Session session: sessions) {
            canvas.drawCircle(session.getX(), session.getY() - offsetY, circleRadius, circlePaint);
        }

        for (Session session: sessions) {
            if (!session.isCompleted()) {
                // The next session becomes a play button with no number drawn.
                if (session.isNext()) {
                    drawPlayCircle(canvas, session);
                    continue;
                }
                // Incomplete sessions get a background disc smaller by strokeWidth, leaving only a
                // ring; completed ones stay filled.
                canvas.drawCircle(session.getX(), session.getY() - offsetY, circleRadius - strokeWidth, circleWhiteCutPaint);
            }

            // Completed sessions use monoTextColor so the number stands out on the filled circle.
            textPaint.setColor(ContextCompat.getColor(getContext(), session.isCompleted() ? R.color.monoTextColor : R.color.textColor));
            String idTx = String.valueOf(session.getId());
            textPaint.getTextBounds(idTx, 0, idTx.length(), textRect);
            // Text is centre aligned horizontally; moving the baseline down by half the text
            // bounds height centres it vertically.
            canvas.drawText(idTx, session.getX(), session.getY() - offsetY + textRect.height() / 2f, textPaint);
        }
    }

    private void drawPlayCircle(Canvas canvas, Session session) {
        float circleX = session.getX();
        float circleY = session.getY() - offsetY;

        canvas.drawCircle(session.getX(), session.getY() - offsetY, circlePlayRadius, circlePlayPaint);

        // With radius 35 the height is 20 and the offset 6: the back corners sit 6 left of centre
        // and 11 above or below it, and the tip is 12 right, so the triangle's centroid is the
        // circle centre.
        float triangleHeight = circlePlayRadius / 1.75f;
        float triangleOffset = triangleHeight * .3f;
        Path trianglePath = new Path();
        trianglePath.moveTo(circleX - triangleOffset, circleY - (triangleHeight * 1.1f) / 2f);
        trianglePath.lineTo(circleX + 2 * triangleOffset, circleY);
        trianglePath.lineTo(circleX - triangleOffset, circleY + (triangleHeight * 1.1f) / 2f);
        // The CornerPathEffect on circleTrianglePaint rounds the three corners by
        // circleTriangleRadius.
        trianglePath.lineTo(circleX - triangleOffset, circleY - (triangleHeight * 1.1f) / 2f);
        trianglePath.close();
        canvas.drawPath(trianglePath, circleTrianglePaint);
    }

    private void drawLevelImage(Canvas canvas, TreeType treeType) {
        if (image == null) {
            Logger.w("Can't draw level image");
            return;
        }

        LevelImageConfig config = treeType.isSmall() ? smallTreeConfig : defaultConfig;

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // The horizontal offset is the view width times offsetTopWidthMulti and the vertical
        // offset is the height times offsetLeftHeightMulti; the image width is the view width
        // divided by imageSizeDivide.
        float offsetLeft = viewWidth * config.offsetTopWidthMulti;
        float offsetTop = viewHeight * config.offsetLeftHeightMulti;
        float adjustedWidth = viewWidth / config.imageSizeDivide;
        float bubbleRadius = adjustedWidth * config.bubbleRadiusMulti;
        canvas.save();

        // Right-justified trees are drawn mirrored horizontally
        if (!treeType.isLeftJustified()) {
            // The mirror about the view centre is applied before the translate, so for
            // right-justified trees the offset is measured from the right edge.
            canvas.scale(-1, 1, viewWidth / 2f, viewHeight / 2f);
        }
        canvas.translate(offsetLeft, offsetTop);

        // Height follows the drawable's intrinsic aspect ratio, so a width of 300 with ratio 0.75
        // gives a height of 400.
        float ratio = (float) image.getIntrinsicWidth() / image.getIntrinsicHeight();
        int targetWidth = (int) adjustedWidth;
        int targetHeight = (int) (targetWidth / ratio);

        circleImagePaint.setColor(treeType.isLeftJustified() ? leftColor : rightColor);
        // The bubble is centred on the image's right edge at half its height and tinted by
        // justification.
        canvas.drawCircle(targetWidth, targetHeight / 2f, bubbleRadius,  circleImagePaint);

        image.setBounds(0, 0, targetWidth, targetHeight);

        image.draw(canvas);
        // Restoring undoes the mirror and translate so the line and circles are drawn unmirrored.
        canvas.restore();
    }

    /**
     * Returns null when no level is bound or it has no sessions; onMeasure and drawLine check for
     * that.
     */
    private Session getFirst() {
        if (level != null && !level.getSessions().isEmpty()) {
            return level.getSessions().get(0);
        }
        return null;
    }

    private Session getLast() {
        if (level != null && !level.getSessions().isEmpty()) {
            List<Session> sessions = level.getSessions();
            return sessions.get(sessions.size() - 1);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even with nothing bound, so they never reach views underneath.
        if (level == null || level.getSessions() == null) {
            return true;
        }
        if (listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down time is stored so the matching up event can measure the press length.
                startClickTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                if (clickDuration < MAX_CLICK_DURATION) {
                    for (Session session: level.getSessions()) {
                        // The hit radius matches the drawn circle, and offsetY maps touch Y back
                        // to session space; every session hit is reported, not just the first.
                        if (session.intersect(event.getX(), event.getY(), session.isNext() ? circlePlayRadius : circleRadius, offsetY)) {
                            if (listener != null) {
                                listener.onSelected(challenge, level, session);
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }
}
