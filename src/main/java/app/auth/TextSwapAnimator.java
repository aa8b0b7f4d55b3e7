/*
 * Wires a control view so that a click spins it while two text views slide toward each other. When
 * the spin ends, the two views trade their text and their tags.
 */
package app.auth;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;

public class TextSwapAnimator {

    public static void bindSwapAnimation(final TextView from, View operation, final TextView to) {

        // Loaded once and reused for every click. Only its listener does the swap, so the swap
        // waits for the rotation and not for the two translations.
        final Animation rotation = AnimationUtils.loadAnimation(from.getContext(), R.anim.rotation_360);
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String source = from.getText().toString();
                String target = to.getText().toString();

                // The tag is held before from's tag is overwritten, so each view ends up with the
                // other's original tag.
                Object tag = from.getTag();
                from.setText(target);
                from.setTag(to.getTag());

                to.setText(source);
                to.setTag(tag);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operation.startAnimation(rotation);
                from.startAnimation(AnimationUtils.loadAnimation(from.getContext(), R.anim.translate_right));
                to.startAnimation(AnimationUtils.loadAnimation(from.getContext(), R.anim.translate_left));
            }
        });
    }
}
