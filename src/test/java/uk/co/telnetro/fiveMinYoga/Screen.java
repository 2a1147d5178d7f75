/*
 * Drives activities under Robolectric the way the system would. launch resolves the package's
 * launcher intent, start builds each activity, sets it up and pushes it on a static stack, and
 * follow keeps starting whatever the top activity asked for next. top walks that stack from the
 * end, skipping finishing activities, and texts and png read the top window's views. The stack is
 * shared static state that only launch clears, so it must run before the other methods in each
 * test.
 */
package uk.co.telnetro.fiveMinYoga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.home.HomeActivity;

/**
 * The host's part under Robolectric: starts the app from its launcher intent, starts the activities it asks for, and
 * reads what the top screen shows.
 */
public final class Screen {
    /**
     * Activities in the order they were started; finished ones stay in the list and top skips
     * them.
     */
    private static final List<Activity> stack = new ArrayList<>();

    private Screen() {
    }

    /**
     * Launches the launcher activity as the launcher intent does and runs the main looper until Home has loaded its
     * content (on the io threads) and started what it starts first; returns the top activity.
     */
    public static Activity launch() {
        // Clearing drops activities from an earlier launch in the same JVM so top cannot return
        // them.
        stack.clear();
        final Context context = RuntimeEnvironment.getApplication();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity top = start(intent);
        // Polls at most 1000 times with 10 ms sleeps, about 10 s, and stops as soon as the top is
        // no longer Home or Home's list shows items; after the limit it returns whatever is on top
        // without failing.
        for (int i = 0; i < 1000 && top instanceof HomeActivity && !loaded(top); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Each poll idles the looper and follows any new start request, so an activity that
            // Home opens after loading becomes the returned top.
            top = follow();
        }
        return top;
    }

    private static boolean loaded(final Activity home) {
        final RecyclerView list = home.findViewById(R.id.challenges_list);
        // An adapter with no items counts as still loading, as does a missing list or adapter.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    private static Activity start(final Intent intent) {
        try {
            // Only explicit intents work here: the intent and its component must be non-null,
            // which is why follow checks getComponent before calling this.
            final Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start, resume and visible, so it is fully on
            // screen before it joins the stack.
            final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            stack.add(activity);
            idle();
            // Returning through follow walks a chain of activities that each start the next one to
            // its end in a single call.
            return follow();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the top one asked for, if any, as Android would; returns the top activity. */
    public static Activity follow() {
        idle();
        final Activity top = top();
        if (top == null) {
            return null;
        }
        final ShadowActivity shadow = shadowOf(top);
        // getNextStartedActivity removes the recorded intent, so the same request is never
        // followed twice.
        final Intent next = shadow.getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            return start(next);
        }
        return top;
    }

    /** The top activity that has not finished. */
    public static Activity top() {
        // Searches from the newest entry; null when the stack is empty or every activity is
        // finishing.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    public static void idle() {
        // Repeated passes also run work that an earlier pass posted, such as a callback that posts
        // another; twenty is a fixed count, not a wait for the queue to empty.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The visible texts of the top screen, top to bottom; buttons in brackets. */
    public static List<String> texts() {
        final List<int[]> order = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        // collect adds to both lists in step, so order entry i holds the left and top of text i.
        collect(top().getWindow().getDecorView(), order, texts);
        final List<Integer> index = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            index.add(i);
        }
        // Sorts indexes by top, then by left, so texts read row by row; e.g. positions (200,50),
        // (10,50), (0,10) give the third text, then the second, then the first. List.sort is
        // stable, so texts at the same spot keep tree order.
        index.sort((a, b) -> order.get(a)[1] != order.get(b)[1] ? order.get(a)[1] - order.get(b)[1] : order.get(a)[0] - order.get(b)[0]);
        final List<String> sorted = new ArrayList<>();
        for (int i : index) {
            sorted.add(texts.get(i));
        }
        return sorted;
    }

    private static void collect(final View view, final List<int[]> order, final List<String> texts) {
        // A view that is not visible skips its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; Button extends TextView, so buttons come through this branch
        // and get brackets below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            final Rect r = new Rect();
            // Global visible coordinates are relative to the window, so views under different
            // parents sort against each other.
            view.getGlobalVisibleRect(r);
            order.add(new int[]{r.left, r.top});
            final String text = ((TextView) view).getText().toString().replace('\n', ' ');
            texts.add(view instanceof Button ? "[" + text + "]" : text);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), order, texts);
            }
        }
    }

    /** Draws the top screen into a PNG file. */
    public static File png(final String name) throws Exception {
        final View root = top().getWindow().getDecorView();
        // A view never laid out has zero size, and createBitmap rejects zero dimensions, so each
        // side is at least one pixel.
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written to target under the working directory, which must already exist; a file of the
        // same name is overwritten.
        final File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
