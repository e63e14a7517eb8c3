/*
 * Demo screen with three buttons: pressing btnAnimate makes btnTarget and btnTarget2 slide apart
 * and fade out, then return to where they started.
 */
package pack.lateriaguna.kamusmandarin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Text extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        final Button btnAnimate = findViewById(R.id.btnAnimate);
        final Button btnTarget = findViewById(R.id.btnTarget);
        final Button btnTarget2 = findViewById(R.id.btnTarget2);

        // A fresh set of animators is built on every click, so each press replays the whole effect
        // from the buttons' current translation and alpha.
        btnAnimate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single value is the end point, so btnTarget moves from its current
                // translationX to -100 px (left). With repeat count 1 and REVERSE it goes there
                // once and then back, running two passes in all.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(btnTarget, View.TRANSLATION_X, -100);
                animatorX.setRepeatCount(1);
                animatorX.setRepeatMode(ValueAnimator.REVERSE);

                ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(btnTarget, View.ALPHA, 0);
                animatorAlpha.setRepeatCount(1);
                animatorAlpha.setRepeatMode(ValueAnimator.REVERSE);

                // The mirror of animatorX: btnTarget2 moves to +100 px (right) and back.
                ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(btnTarget2, View.TRANSLATION_X, 100);
                animatorX2.setRepeatCount(1);
                animatorX2.setRepeatMode(ValueAnimator.REVERSE);

                ObjectAnimator animatorAlpha2 = ObjectAnimator.ofFloat(btnTarget2, View.ALPHA, 0);
                animatorAlpha2.setRepeatCount(1);
                animatorAlpha2.setRepeatMode(ValueAnimator.REVERSE);

                // Both play(...).with(...) chains share one set and have no ordering between them,
                // so all four animators start together and both buttons move at the same time.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animatorX).with(animatorAlpha);
                animatorSet.play(animatorX2).with(animatorAlpha2);
                animatorSet.start();
            }
        });
    }
}
