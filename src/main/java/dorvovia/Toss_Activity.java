/*
 * Runs a coin toss. A click plays a start sound, starts the flip animation and cycles the coin
 * faces every 150 ms. When the animation ends, onAnimationEnd stops the cycling, plays a result
 * sound, shows a random face and drops the coin back with a bounce. The activity is its own
 * animation listener, and the button stays unclickable from the click until onAnimationEnd, so one
 * toss runs at a time. Both media players are released in onDestroy.
 */
package dorvovia;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;
import java.util.Random;

import common.AnimationIds;
import app.resources.RawIds;
import app.resources.CommonUtils;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class Toss_Activity extends AppCompatActivity implements Animation.AnimationListener {

    ImageView tossImage;
    Button tossButton;
    Animation tossAnimation;
    LinearLayout rootLayout;
    Handler handler;

    MediaPlayer startSound;
    MediaPlayer resultSound;

    int resultIndex;
    AppBarLayout appBarLayout;
    Toolbar toolbar;

    PreferenceStore helper;

    /**
     * Set on each click together with handler; onAnimationEnd removes it from that handler, so
     * both fields must refer to the current toss.
     */
    Runnable cycleRunnable;

    Random random = new Random();
    /**
     * Order used by the cycling runnable: front, then back.
     */
    int[] coinImages = {DrawableIds.coinFront, DrawableIds.coinBack};

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A new result player is created for each toss, so the previous one is released first to
        // free its resources.
        if (resultSound != null) {
            resultSound.release();
        }
        resultSound = MediaPlayer.create(this, RawIds.tossResultSound);

        // Removing the pending cycle post before setting the result keeps a queued frame from
        // overwriting the chosen face.
        handler.removeCallbacks(cycleRunnable);
        tossImage.clearAnimation();

        try {
            resultSound.start();
        } catch (Exception e) {
            System.out.println("player2 Exception" + e);
        }

        // nextInt(100) gives 0 to 99, fifty even and fifty odd values, so each face has equal
        // odds; for example 37 is odd and shows the back.
        resultIndex = random.nextInt(100);
        if (resultIndex % 2 == 0) {
            tossImage.setImageResource(DrawableIds.coinFront);
        } else {
            tossImage.setImageResource(DrawableIds.coinBack);
        }

        // Starts 100 pixels above the resting position and bounces down to it over 800 ms, played
        // once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tossImage, "translationY", -100f, 0f);
        animator.setDuration(800);
        animator.setInterpolator(new BounceInterpolator());
        animator.setRepeatCount(0);
        animator.start();

        // Re-enabling here rather than in the click handler keeps a second toss from starting
        // while this one runs.
        tossButton.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(LayoutIds.activityToss);

        helper = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolToolbar);
        appBarLayout = (AppBarLayout) findViewById(ViewIds.toolAppBarLayout);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle(helper.readString(this, "fess_title") + "");
        getSupportActionBar().setTitle(helper.readString(this, "fess_title") + "");

        CardView cardView = (CardView) findViewById(ViewIds.tossCard);
        cardView.setCardBackgroundColor(CommonUtils.getThemeColor(this));

        tossImage = (ImageView) findViewById(ViewIds.coinImage);
        rootLayout = (LinearLayout) findViewById(ViewIds.tossRootLayout);
        tossButton = (Button) findViewById(ViewIds.tossButton);

        tossAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.coinFlip);
        tossAnimation.setAnimationListener(this);
        startSound = MediaPlayer.create(this, RawIds.tossStartSound);

        tossButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    startSound.start();
                } catch (Exception e) {
                    System.out.println("player error:" + e);
                }
                // Disabled first so a quick second click cannot replace handler and cycleRunnable
                // while the first toss is still cycling.
                tossButton.setClickable(false);
                tossImage.startAnimation(tossAnimation);
                handler = new Handler(Objects.requireNonNull(Looper.myLooper()));

                // Alternates the coin faces until the flip animation ends
                cycleRunnable = new Runnable() {
                    // Steps through coinImages as 0, 1, 0, 1 and so on, wrapping after the last
                    // index, and reposts itself every 150 ms until onAnimationEnd removes it.
                    int imageIndex = 0;

                    @Override
                    public void run() {
                        tossImage.setImageResource(coinImages[imageIndex]);
                        imageIndex++;
                        if (imageIndex > coinImages.length - 1) {
                            imageIndex = 0;
                        }
                        handler.postDelayed(this, 150);
                    }
                };

                handler.postDelayed(cycleRunnable, 150);
            }
        });

        applyThemeColor();
    }

    public void applyThemeColor() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CommonUtils.getThemeColor(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Each player is released once and set to null, so later code can tell it is gone.
        if (startSound != null) {
            startSound.release();
            startSound = null;
        }
        if (resultSound != null) {
            resultSound.release();
            resultSound = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
