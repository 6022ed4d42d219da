/*
 * Gives typed access to the activity_otaactivity layout: a back ImageView, a ProgressBar, a
 * RelativeLayout and four TextViews. Inflation through either inflate overload ends in bind. bind
 * looks up each of the seven children in order and returns an instance only when all are present.
 * Otherwise it throws for the first absent ID. getRoot returns the LinearLayout at the top of the
 * tree.
 */
package com.selviro.maoxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.maoxin.R;

/**
 * Because the constructor is private and only bind calls it, each of the seven view fields is
 * non-null on every instance.
 */
public final class ActivityOtaactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final RelativeLayout rlUpgrade;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvUpgradeHint;

  @NonNull
  public final TextView tvUpgradeTitle;

  private ActivityOtaactivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbUpgrade, @NonNull RelativeLayout rlUpgrade,
      @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeContent,
      @NonNull TextView tvUpgradeHint, @NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbUpgrade = pbUpgrade;
    this.rlUpgrade = rlUpgrade;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeHint = tvUpgradeHint;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here; the third argument is false and the explicit addView
    // below performs it when requested.
    View root = inflater.inflate(R.layout.activity_otaactivity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaactivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the break carries the failing ID out of
    // the block. If pb_upgrade is missing, id is R.id.pb_upgrade and rl_upgrade and the later
    // views are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_upgrade;
      // The result is assigned to a ProgressBar, so the view with this ID must be a ProgressBar or
      // a subclass of it.
      ProgressBar pbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.rl_upgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_hint;
      TextView tvUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must itself be a LinearLayout for
      // this cast.
      return new ActivityOtaactivityBinding((LinearLayout) rootView, ivBack, pbUpgrade, rlUpgrade,
          tvUpgrade, tvUpgradeContent, tvUpgradeHint, tvUpgradeTitle);
    }
    // Turns the integer ID into its resource name so the error identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
