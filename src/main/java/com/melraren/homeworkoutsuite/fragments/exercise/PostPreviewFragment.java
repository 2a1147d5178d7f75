/*
 * Shows a workout day's exercises, either as a preview before starting (state true) or as a
 * summary after finishing (state false). createInstance packs the DayModel and flag into
 * arguments, and onCreateView reads them through initData, which also picks which buttons and
 * titles show. In finish mode the day pager is built at once from the just-finished day. Otherwise
 * completed sessions and then results are loaded asynchronously, and onQueryData or noResultsBuild
 * builds it. Each day selection arrives through EventBus in onDaySelected, which refills the
 * exercise list that the adapter shares.
 */
package com.melraren.homeworkoutsuite.fragments.exercise;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.activity.ExerciseActivity;
import com.melraren.homeworkoutsuite.adapter.DayAdapter;
import com.melraren.homeworkoutsuite.adapter.ExerciseListAdapter;
import com.melraren.homeworkoutsuite.database.DatabaseAccess;
import com.melraren.homeworkoutsuite.fragments.base.BaseFragment;
import com.melraren.homeworkoutsuite.model.DayModel;
import com.melraren.homeworkoutsuite.model.Exercise;
import com.melraren.homeworkoutsuite.model.Result;
import com.melraren.homeworkoutsuite.model.Table;
import com.melraren.homeworkoutsuite.model.TableRow;
import com.melraren.homeworkoutsuite.provider.ProviderRequestHelper;
import com.melraren.homeworkoutsuite.utils.AccessUtil;
import com.melraren.homeworkoutsuite.utils.CommUtils;
import com.melraren.homeworkoutsuite.utils.ExerciseUtils;
import com.melraren.homeworkoutsuite.utils.Preference;
import com.melraren.homeworkoutsuite.view.HWPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostPreviewFragment extends BaseFragment implements View.OnClickListener, ProviderRequestHelper.ResultsCallback {
    /**
     * Argument keys written by createInstance and read back in initData.
     */
    private final static String DAY_MODEL = "day_model";
    private static final String STATE = "state";

    /**
     * Number of rows in the sessions table, read in initData. startClick uses it as the exclusive
     * upper bound for the current day's sessionId.
     */
    private int count;
    private DatabaseAccess databaseAccess;

    private View mainView;
    private DayAdapter dayListAdapter;
    private ExerciseListAdapter exerciseListAdapter;
    private View progressView;

    /**
     * True means preview mode: start button shown and pager swipeable. False means finish mode:
     * continue button shown and pager locked.
     */
    private boolean state;
    private DayModel currentDay;

    /**
     * Session ids reported as done by ProviderRequestHelper.loadSessions. The callback replaces
     * the whole list, and buildDaysList marks a day completed when its row id appears here.
     */
    private List<Integer> completed = new ArrayList<>();

    /**
     * This same list instance is handed to ExerciseListAdapter, so onDaySelected must clear and
     * refill it in place. Assigning a new list would leave the adapter showing stale data.
     */
    private List<Exercise> exercises = new ArrayList<>();
    private RecyclerView resultsViewList;

    /**
     * Assigned only in updateDaysView, so it stays null until the day list has been built.
     */
    HWPager pager;

    private View.OnClickListener startClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // sessionId is the table row id minus one (see buildDaysList), so the unlock check is
            // given the row id. For example, sessionId 0 checks session 1. The day either starts
            // and this fragment removes itself, or the subscribe dialog appears.
            if (currentDay != null && currentDay.getSessionId() < count) {
                if (AccessUtil.isCurrentSessionUnlocked(currentDay.getSessionId() + 1)) {
                    ((ExerciseActivity) getActivity()).start(currentDay);
                    finish();
                } else {
                    showSubscribePackageDialog();
                }
            }
        }
    };

    /**
     * The Parcelable is expected to be a DayModel, since initData reads it back as one.
     */
    public static PostPreviewFragment createInstance(Parcelable day, boolean state) {

        PostPreviewFragment fragment = new PostPreviewFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(DAY_MODEL, day);
        bundle.putBoolean(STATE, state);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_result, container, false);
        // Setting a click listener, even a null one, makes the root view clickable. Touches on it
        // are then consumed here instead of reaching views behind the fragment.
        mainView.setOnClickListener(null);
        // Must run before the branch below, because initViewsWithState inside it assigns
        // progressView and resolves currentDay and state, which isFinish reads.
        initData();
        // Paired with the unregister in onDestroyView so events reach only a live view.
        EventBus.getDefault().register(this);

        if (isFinish()) {
            buildCompleteList();
        } else {
            progressView.setVisibility(View.VISIBLE);
            // Runs later, so each UI step checks isAdded first. In the non-yoga branch the
            // progress view stays visible until onQueryData hides it.
            ProviderRequestHelper.loadSessions(completedSessions -> {
                PostPreviewFragment.this.completed = completedSessions;
                if (CommUtils.isYogaOrPilates("yoga")) {
                    progressView.setVisibility(View.GONE);
                    if (isAdded()) {
                        noResultsBuild();
                    }
                } else {
                    if (isAdded()) {
                        ProviderRequestHelper.loadResults(getActivity().getContentResolver(), PostPreviewFragment.this, Result.ResultType.TOTAL);
                    }
                }
            }, getActivity().getContentResolver());
        }

        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        databaseAccess = DatabaseAccess.getInstance(getActivity());

        // Only the row count is kept here. buildDaysList and onClick read the table again when
        // they need it.
        Table table = databaseAccess.getSessionsData();
        count = table.getRows().size();
        currentDay = getArguments().getParcelable(DAY_MODEL);
        state = getArguments().getBoolean(STATE);
        // Both dialogs can open back to back when the second-session check and the third-session
        // check hold for different days. At most one applies for a given sessionId.
        if (isSecondSession()){
           showHowEnjoyingDialog();
        }

        if (isThirdSessionAndUserEnjoyed()){
            showLeaveReviewDialog();
        }


        initViewsWithState(state);

        // A finished session is recorded only when every exercise of the day is complete. A day
        // with no exercises counts as complete. The row stored is Preference's current exercise
        // row, not currentDay's id.
        if (isFinish()) {
            boolean isComplete = true;
            for (Exercise exercise : currentDay.getExercises())
                if (!exercise.isComplete()) {
                    isComplete = false;
                    break;
                }
            if (isComplete) {
                ProviderRequestHelper.insertSession(getActivity().getContentResolver(),
                        Preference.getCurrentExerciseRow());
            }
        }
    }

    private boolean isSecondSession() {
        // sessionId 1 corresponds to table row id 2 under the id - 1 numbering of buildDaysList.
        return currentDay != null && currentDay.getSessionId() == 1;
    }

    private boolean isThirdSessionAndUserEnjoyed() {
        // Depends on the flag that showHowEnjoyingDialog stores when an earlier session was shown.
        return currentDay != null && currentDay.getSessionId() == 2 && Preference.isUserEnjoying();
    }

    /**
     * Binds the buttons and list for either mode. Only preview mode wires startClick to a visible
     * button, and only finish mode wires the continue button to this fragment's onClick.
     */
    private void initViewsWithState(boolean state) {
        progressView = mainView.findViewById(R.id.load_progress);
        Button continueButton = mainView.findViewById(R.id.finished_continue);
        Button startButton = mainView.findViewById(R.id.start_exercise);
        startButton.setOnClickListener(startClick);

        View statisticsListTitle = mainView.findViewById(R.id.post_view_completed);
        View statisticsList = mainView.findViewById(R.id.post_view_finished);

        View resultListTitle = mainView.findViewById(R.id.result_list_title);
        if (state) {
            resultListTitle.setVisibility(View.VISIBLE);
            statisticsListTitle.setVisibility(View.GONE);
            statisticsList.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
        } else {
            statisticsListTitle.setVisibility(View.VISIBLE);
            statisticsList.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            resultListTitle.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            continueButton.setText(getString(R.string.continue_));
            continueButton.setOnClickListener(this);
        }

        resultsViewList = mainView.findViewById(R.id.results_list);
        resultsViewList.setLayoutManager(new LinearLayoutManager(getActivity()));
        exerciseListAdapter = new ExerciseListAdapter(getActivity(), exercises);
        // The adapter holds the exercises field itself, so later in-place changes show after
        // notifyDataSetChanged.
        resultsViewList.setAdapter(exerciseListAdapter);
    }

    private void showSubscribePackageDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_subscribe_package, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        TextView title = (TextView) dialogView.findViewById(R.id.txt_subscription_title);
        Button noButton = (Button) dialogView.findViewById(R.id.no_button);

        // For Chinese locales the title keeps the layout's own text. Other locales fill the
        // session number, for example sessionId 3 shows 4.
        String localLanguage = Locale.getDefault().getLanguage();
        if (!localLanguage.equals("zh")) {
           title.setText(String.format(Locale.getDefault(),getString(R.string.subscribe_popup),
                   currentDay.getSessionId() + 1));
        }

        noButton.setOnClickListener(v -> {
            // Declining moves the pager back to its first page when the pager exists.
            dialog.hide();
            // The pager is only assigned in updateDaysView, so it may still be null when declining
            // here.
            if (pager != null) {
                pager.setCurrentItem(0);
            }
        });

        Button subscribeButton = (Button) dialogView.findViewById(R.id.subscribe_button);
        subscribeButton.setOnClickListener(v -> {
            dialog.hide();
            startPurchaseActivity();
        });

    }

    /**
     * Removes only this fragment, and skips the removal while the activity is finishing.
     * commitAllowingStateLoss avoids an exception if the activity state was already saved.
     */
    private void finish() {
        Activity context = getActivity();
        if (context instanceof AppCompatActivity) {
            if (!context.isFinishing()) {
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .remove(this).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finished_continue:
                // Advances the stored row and wraps after the last one. With 7 rows, row 6 becomes
                // 0 and row 2 becomes 3. The activity then continues from the saved row.
                int row = Preference.getCurrentExerciseRow();

                if (row == databaseAccess.getSessionsData().getRows().size() - 1) {
                    row = 0;
                } else {
                    row++;
                }
                Preference.saveCurrentExerciseRow(row);


                ((ExerciseActivity) getActivity()).continueSession();

                break;
        }
    }

    /**
     * Makes one DayModel per sessions-table row, in table order, so list positions line up with
     * Preference's row index. The result list lets ExerciseUtils fold loaded results into each
     * day's exercises.
     */
    private List<DayModel> buildDaysList(List<Result> results, List<Integer> finished) {
        List<DayModel> daysList = new ArrayList<>();
        daysList.clear();

        Table table = databaseAccess.getSessionsData();
        List<Exercise> exercisesData = databaseAccess.getExerciseData();

        for (TableRow row : table.getRows()) {
            int id = row.getSessionId();
            boolean completed = finished.contains(id);
            List<Exercise> exercises = ExerciseUtils.defineExercises(exercisesData, row, results);

            // DayModel sessionIds are zero-based: row id 1 becomes sessionId 0.
            daysList.add(new DayModel(completed, id - 1, exercises, getString(R.string.day_text)));
        }

        return daysList;
    }

    /**
     * Called on the main thread by EventBus and also directly from updateDaysView. The null check
     * skips the refresh before initViewsWithState has bound the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDaySelected(DayModel day) {
        currentDay = day;

        if (resultsViewList != null) {
            exercises.clear();
            exercises.addAll(currentDay.getExercises());
            exerciseListAdapter.notifyDataSetChanged();
            YoYo.with(Techniques.FadeIn).playOn(resultsViewList);
        }
    }

    /**
     * Builds the days with no results, but still marks the completed sessions from loadSessions.
     */
    private void noResultsBuild() {
        List<Result> results = new ArrayList<>();
        List<DayModel> daysList = buildDaysList(results, completed);
        int position = Preference.getCurrentExerciseRow();
        updateDaysView(position, daysList);
    }

    /**
     * Passes empty results and no finished ids. The day matching currentDay's sessionId then takes
     * the just-finished exercises with their completion state. If none matches, every day shows
     * plain table data.
     */
    private void buildCompleteList() {
        List<Result> results = new ArrayList<>();
        List<Integer> finished = new ArrayList<>();
        //no day is marked as completed
        List<DayModel> daysList = buildDaysList(results, finished);
        //the current day keeps its just finished exercises
        for (DayModel dayModel : daysList) {
            if (dayModel.getSessionId() == currentDay.getSessionId()) {
                dayModel.replaceExercises(currentDay.getExercises());
                break;
            }
        }

        int position = Preference.getCurrentExerciseRow();
        updateDaysView(position, daysList);
    }

    /**
     * position must be a valid index into daysList, or daysList.get fails. It comes from
     * Preference's current row, which onClick keeps within the table size.
     */
    private void updateDaysView(int position, List<DayModel> daysList) {
        pager = mainView.findViewById(R.id.post_result_days);
        int pagerMarginPixel = getResources().getDimensionPixelSize(R.dimen.pager_margin);
        pager.setPageMargin(pagerMarginPixel);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        dayListAdapter = new DayAdapter(daysList, pager, getActivity());
        pager.setAdapter(dayListAdapter);
        pager.setCurrentItem(position);
        // Swiping between days works only in preview mode.
        pager.setPagingEnabled(state);
        onDaySelected(daysList.get(position));
    }

    @Override
    public void onQueryData(List<Result> results) {

        // Results can arrive after the fragment has been detached, and then nothing is touched.
        if (!isAdded()) {
            return;
        }

        int position = Preference.getCurrentExerciseRow();

        List<DayModel> daysList = buildDaysList(results, completed);

        progressView.setVisibility(View.GONE);
        updateDaysView(position, daysList);
    }

    /**
     * True only in finish mode with a day argument present. This decides between the immediate
     * build and the asynchronous loading path.
     */
    public boolean isFinish() {
        return !state && currentDay != null;
    }


    /**
     * Only the good face stores true. Both bad and normal store false, so the later review prompt
     * stays off for them. The dialog cannot be cancelled and closes only through one of the three
     * faces.
     */
    private void showHowEnjoyingDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_how_enjoing, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        // Bad
        ImageView bad = dialogView.findViewById(R.id.bad_image);
        bad.setOnClickListener(view -> {
            Preference.setUserEnjoying(false);
            dialog.hide();
        });

        // Normal
        ImageView normal = dialogView.findViewById(R.id.normal_image);
        normal.setOnClickListener(view -> {
            Preference.setUserEnjoying(false);
            dialog.hide();
        });

        // Good
        ImageView good = dialogView.findViewById(R.id.good_image);
        good.setOnClickListener(view -> {
            Preference.setUserEnjoying(true);
            dialog.hide();
        });

    }

    /**
     * Shown for the third session when the user chose the good face earlier. The review button
     * hands off to openOnGooglePlay with a null argument, then closes the dialog.
     */
    private void showLeaveReviewDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_leave_review, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        Button noButton = dialogView.findViewById(R.id.no_button);
        noButton.setOnClickListener(v -> {
            dialog.hide();
        });

        Button reviewButton = dialogView.findViewById(R.id.leave_review_button);
        reviewButton.setOnClickListener(v -> {
            openOnGooglePlay(null);
            dialog.hide();
        });

    }

}
