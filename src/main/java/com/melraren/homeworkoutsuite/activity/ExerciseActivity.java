/*
 * Runs one workout session, one exercise at a time. On create it checks the database and shows the
 * preview fragment with no model. A later call to start(DayModel) loads the exercises, and
 * ExerciseController runs the play, countdown and image views for the current exercise. When the
 * controller reports onDone, yoga and pilates flavors move straight on, while other flavors show
 * RestFragment first and then move on through showNext. mState records whether an exercise, a rest
 * or the results is on screen, and onFinish shows the preview fragment again with the finished day
 * model.
 */
package com.melraren.homeworkoutsuite.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.melraren.homeworkoutsuite.BuildConfig;
import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.activity.base.PurchaseBaseActivity;
import com.melraren.homeworkoutsuite.database.DatabaseAccess;
import com.melraren.homeworkoutsuite.exercise.ExerciseController;
import com.melraren.homeworkoutsuite.fragments.exercise.PostPreviewFragment;
import com.melraren.homeworkoutsuite.fragments.exercise.RestFragment;
import com.melraren.homeworkoutsuite.model.DayModel;
import com.melraren.homeworkoutsuite.model.Exercise;
import com.melraren.homeworkoutsuite.utils.CommUtils;
import com.melraren.homeworkoutsuite.utils.Preference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ExerciseActivity extends PurchaseBaseActivity implements View.OnClickListener, ExerciseController.OnCountdown {

    /**
     * Values for mState: EXERCISE while an exercise is shown, REST while the rest fragment is up,
     * and RESULT once the summary is placed. onBackPressed acts only in EXERCISE.
     */
    private static final int EXERCISE = 0, REST = 1, RESULT = 2;
    private ImageView mBack, mNext;
    private TextView mSessionCount, mTitle, mTarget, mDescription;
    /**
     * mTargetCount starts at 10. In non-yoga flavors it is overwritten with each exercise's
     * expected target, and it is passed to RestFragment.
     */
    private int mState = EXERCISE, mTargetCount = 10;
    private ExerciseController mController;
    private int sessionId;
    private List<Exercise> exerciseList = new ArrayList<>();
    private Exercise currentExercise;
    private DayModel dayModel;
    /**
     * Index into exerciseList. It is moved by moveExercise and compared with size - 1 to detect
     * the last exercise.
     */
    private int exercisePosition;
    /**
     * Ensures the session timestamp is stored only once per activity instance, on the first
     * completed exercise.
     */
    private boolean isExerciseCompletedAtLeastOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        initSnackBars(findViewById(R.id.exercise_content));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initViews();
        checkData();
    }

    /**
     * If the database is unavailable the activity closes at once. Otherwise the preview fragment
     * is shown with a null model and the flag true, and the session begins only when start is
     * called.
     */
    private void checkData() {
        DatabaseAccess access = DatabaseAccess.getInstance(this);
        if (!access.isAvailable()) {
            finish();
            return;
        }
        placeFragment(R.id.exercise_container, PostPreviewFragment.createInstance(null, true), false);
    }

    /**
     * Resets to the first exercise, saves the session id as the current row and takes the model's
     * exercise list. It then fills the views without animation so the session header is also
     * written. get(0) throws if the model has no exercises.
     */
    public void start(DayModel model) {
        switchWhite();
        exercisePosition = 0;
        Preference.saveCurrentExerciseRow(model.getSessionId());
        this.dayModel = model;
        sessionId = model.getSessionId();
        exerciseList = model.getExercises();
        currentExercise = exerciseList.get(exercisePosition);
        attachViewsData(false);
        mController.update(currentExercise);
    }

    /**
     * With animate false the header is written as sessionId + 1, so session 0 reads as 1. Animated
     * calls, used when stepping between exercises, refresh only the exercise fields and fade them
     * in. Only the first picture is loaded.
     */
    private void attachViewsData(boolean animate) {
        if (currentExercise == null) return;
        if (!animate) {
            String title = getString(R.string.session_format);
            mSessionCount.setText(String.format(title, (sessionId + 1)));
        }
        mTitle.setText(currentExercise.getName());
        mDescription.setText(currentExercise.getDescription());
        if (!CommUtils.isYogaOrPilates(BuildConfig.FLAVOR)) {
            mTargetCount = currentExercise.getExpectedTarget();
            String value = mTargetCount + " " + currentExercise.getComplete();
            mTarget.setText(String.format(getString(R.string.session_target), value));
        } else {
            mTarget.setVisibility(View.GONE);
        }
        mController.loadMainImage(currentExercise.getPictures().get(0));
        if (animate) {
            YoYo.with(Techniques.FadeInUp).duration(600).playOn(mTitle);
            YoYo.with(Techniques.FadeInDown).duration(600).playOn(mTarget);
            YoYo.with(Techniques.FadeIn).duration(1000).playOn(mDescription);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void initViews() {
        ImageView exerciseImage = findViewById(R.id.exercise_image);
        ImageView mPlay = findViewById(R.id.exercise_play);
        mBack = findViewById(R.id.exercise_back);
        mNext = findViewById(R.id.exercise_next);

        mSessionCount = findViewById(R.id.exercise_session_count);
        mSessionCount.setTypeface(mSessionCount.getTypeface(), Typeface.BOLD);
        mTarget = findViewById(R.id.exercise_target);
        mTarget.setTypeface(mTarget.getTypeface(), Typeface.BOLD);
        mDescription = findViewById(R.id.exercise_description);
        mTitle = findViewById(R.id.exercise_title);
        mTitle.setTypeface(mTitle.getTypeface(), Typeface.BOLD);

        TextView mAlert = findViewById(R.id.exercise_alert);
        TextView countDownTimer = findViewById(R.id.exercise_countdown);

        mPlay.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mBack.setOnClickListener(this);

        countDownTimer.setVisibility(View.GONE);
        mAlert.setVisibility(View.GONE);
        // The controller is given the countdown, alert, play and image views, and this activity as
        // its OnCountdown listener, which is how onDone is reached.
        mController = new ExerciseController(this, this, countDownTimer, mAlert, mPlay, exerciseImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the controller; the null check covers the case where it was never built.
        if (mController != null) mController.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exercise_play:
                mController.startPause();
                break;
            case R.id.exercise_back:
                YoYo.with(Techniques.Pulse).playOn(mBack);
                onBackPressed();
                break;
            case R.id.exercise_next:
                YoYo.with(Techniques.Pulse).playOn(mNext);
                onNext();
                break;
        }
    }

    /**
     * On the last exercise this ends the session. Otherwise it steps forward with animation and
     * hands the new exercise to the controller.
     */
    private void onNext() {
        if (exercisePosition == exerciseList.size() - 1) {
            onFinish();
        } else {
            moveExercise(true);
            mController.update(currentExercise);
        }
    }

    /**
     * Copies each exercise's completed count into its target, then shows the preview fragment with
     * the finished day model. The fragment is not placed if the activity is already finishing.
     */
    private void onFinish() {
        mState = RESULT;
        for (Exercise exercise : exerciseList) {
            exercise.setTarget(exercise.getCountCompleted());
        }
        if (!isFinishing()) {
            placeFragment(R.id.exercise_container, PostPreviewFragment.createInstance(dayModel, false), false);
        }
    }

    private void moveExercise(boolean next) {
        if (next) ++exercisePosition;
        else --exercisePosition;
        currentExercise = exerciseList.get(exercisePosition);
        attachViewsData(true);
    }

    /**
     * On the first exercise, back leaves the activity; on any later exercise it steps to the
     * previous one. In REST and RESULT nothing happens, so the default back action is not run.
     */
    @Override
    public void onBackPressed() {
        switch (mState) {
            case EXERCISE:
                if (exercisePosition == 0) finish();
                else {
                    moveExercise(false);
                    mController.update(currentExercise);
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Marks the first exercise whose name matches the current one as completed and resets the
     * controller with the current exercise. It then shows the rest fragment with the next name,
     * the target count and the session id.
     */
    private void replaceRest() {
        for (Exercise exercise : exerciseList) {
            if (exercise.getName().equals(currentExercise.getName())) {
                exercise.setCompleted(true);
                break;
            }
        }
        mController.update(currentExercise);
        mState = REST;
        placeFragment(R.id.exercise_container, RestFragment.instance(getNext(),
                mTargetCount, currentExercise, sessionId), false);
    }

    /**
     * Returns the marker "finish" on the last exercise. For example, with three exercises at
     * position 2 it gives "finish", and at position 1 it gives the name at index 2.
     */
    private String getNext() {
        if (exercisePosition == exerciseList.size() - 1) return "finish";
        return exerciseList.get(exercisePosition + 1).getName();
    }

    /**
     * Leaves the rest state by removing the given fragment with commitAllowingStateLoss, then
     * finishes or advances. Both branches reach onFinish on the last exercise, because getNext and
     * onNext test the same position.
     */
    public void showNext(Fragment removeFragment) {
        mState = EXERCISE;
        if (removeFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(removeFragment).commitAllowingStateLoss();
        }
        if (getNext().equals("finish")) onFinish();
        else onNext();
    }

    public void continueSession() {
        mState = EXERCISE;
        finish();
    }

    /**
     * Completion callback from the controller. Yoga and pilates flavors skip rest and advance
     * immediately; other flavors go to the rest fragment.
     */
    @Override
    public void onDone() {
        if (CommUtils.isYogaOrPilates(BuildConfig.FLAVOR)) showNext(null);
        else replaceRest();
        if (!isExerciseCompletedAtLeastOnce) {
            Preference.addSessionTimestamp(Calendar.getInstance().getTimeInMillis());
            isExerciseCompletedAtLeastOnce = true;
        }
    }

    /**
     * Sets the completed count on every exercise with this id; onFinish later copies it into the
     * target.
     */
    public void onSave(int exerciseId, int countCompleted) {
        for (Exercise exercise : exerciseList) {
            if (exercise.getExerciseId() == exerciseId) exercise.setCountCompleted(countCompleted);
        }
    }

    /**
     * Hides the plane_view overlay unless the activity is finishing.
     */
    public void switchWhite() {
        if (isFinishing()) return;
        View view = findViewById(R.id.plane_view);
        if (view != null) view.setVisibility(View.GONE);
    }
}
