/*
 * Builds the info screen. It reads the installed package's version name and the current year into
 * one text view. It also wires two buttons, each of which passes a document URL from a private
 * getter to the hosting activity's openPlayStore. The host must be a BaseActivity, because both
 * click handlers cast to it.
 */
package com.melraren.homeworkoutsuite.fragments.info;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.activity.base.BaseActivity;
import com.melraren.homeworkoutsuite.fragments.base.BaseFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Fragment for launching legal documents.
 */

public class MiscFragment extends BaseFragment {

  /**
   * {@inheritDoc}
   */
  @Override
  @Nullable
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    final View view =
        inflater.inflate(R.layout.fragment_misc, container, false);

    // Stays null when the package lookup throws, and the ternary below then turns that into a null
    // version.
    PackageInfo packageInfo = null;
    try {
      packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // versionName itself may also be null, so either failure leaves version null.
    final String version = (packageInfo != null) ? packageInfo.versionName : null;

    final TextView miscView = view.findViewById(R.id.misc_text);

    if (version != null) {
      miscView.setText(String.format(Locale.getDefault(), getString(R.string.app_version), version));
    }

    miscView.append("\n");
    miscView.append(String.format(Locale.getDefault(), getString(R.string.copyright), Calendar.getInstance().get(Calendar.YEAR)));

    // The cast throws ClassCastException if the fragment is hosted by an activity that is not a
    // BaseActivity.
    view.findViewById(R.id.misc_privacy).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        ((BaseActivity) getActivity()).openPlayStore(getPrivacy());
      }
    });

    // Same cast precondition as the privacy button, but this one passes the EULA URL.
    view.findViewById(R.id.misc_legal).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        ((BaseActivity) getActivity()).openPlayStore(getEULA());
      }
    });

    // Passing null still marks the root view clickable. Taps on empty areas are therefore consumed
    // here instead of reaching views behind the fragment.
    view.setOnClickListener(null);

    return view;
  }

  /**
   * Get the privacy document for the app.
   *
   * @return The privacy policy URL;
   */
  private String getPrivacy() {
    // The selector is the literal "yoga", so this method returns the yoga privacy URL. The other
    // cases and the default are reached only if that literal changes.
    switch ("yoga") {
      case "abs":
        return "http://fitapps.example/Apps/5%20Minute%20Abs_Privacy.html";
      case "buttLegs":
        return "http://fitapps.example/Apps/5%20Minute%20Butt%20And%20Legs_Privacy.html";
      case "chest":
        return "http://fitapps.example/Apps/5%20Minute%20Chest%20And%20Arms_Privacy.html";
      case "fatLoss":
        return "http://fitapps.example/Apps/5%20Minute%20Fat%20Loss_Privacy.html";
      case "pilates":
        return "http://fitapps.example/Apps/5%20Minute%20Pilates_Privacy.html";
      case "yoga":
        return "http://fitapps.example/Apps/5%20Minute%20Yoga_Privacy.html";
      default:
        return "http://fitapps.example/Apps/5%20Minute%20Home%20Workouts_Privacy.html";
    }
  }

  /**
   * Get the eula for the app.
   *
   * @return The eula URL;
   */
  private String getEULA() {
    // Uses the same constant selector as getPrivacy, so this method returns the yoga EULA URL.
    switch ("yoga") {
      case "abs":
        return "http://fitapps.example/Apps/5%20Minute%20Abs_EULA.html";
      case "buttLegs":
        return "http://fitapps.example/Apps/5%20Minute%20Butt%20And%20Legs_EULA.html";
      case "chest":
        return "http://fitapps.example/Apps/5%20Minute%20Chest%20And%20Arms_EULA.html";
      case "fatLoss":
        return "http://fitapps.example/Apps/5%20Minute%20Fat%20Loss_EULA.html";
      case "pilates":
        return "http://fitapps.example/Apps/5%20Minute%20Pilates_EULA.html";
      case "yoga":
        return "http://fitapps.example/Apps/5%20Minute%20Yoga_EULA.html";
      default:
        return "http://fitapps.example/Apps/5%20Minute%20Home%20Workouts_EULA.html";
    }
  }
}
