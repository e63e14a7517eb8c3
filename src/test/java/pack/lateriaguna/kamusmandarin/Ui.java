package pack.lateriaguna.kamusmandarin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on screen, for the tests: wait, tap a list row, dismiss a tap-target prompt,
 * read the rows.
 */
final class Ui {
    static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(100);
    }

    /** Waits as a user would, so that the tap is not taken as the second of a double tap. */
    static void tapRow(RecyclerView list, int position) {
        idleFor(500);
        View row = list.getChildAt(position);
        tap(list, (row.getLeft() + row.getRight()) / 2f, (row.getTop() + row.getBottom()) / 2f);
    }

    /** The texts of each shown row, joined by spaces. */
    static List<String> rows(RecyclerView list) {
        idleFor(100);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        String texts = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return texts;
    }

    static View prompt(Activity activity) {
        return activity.findViewById(uk.co.samuelwall.materialtaptargetprompt.R.id.material_target_prompt_view);
    }

    /** Taps the screen's bottom-left corner, outside the prompt, which dismisses it. */
    static void dismissPrompt(Activity activity) {
        View prompt = prompt(activity);
        prompt.requestLayout();
        idleFor(100);
        tap(prompt, 5, prompt.getHeight() - 5);
        idleFor(1000);
    }
}
