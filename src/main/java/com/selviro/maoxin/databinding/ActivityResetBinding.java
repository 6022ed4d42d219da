/*
 * Wraps the activity_reset layout, exposing a back ImageView and two LinearLayout rows as fields.
 * Inflation through either overload hands the tree to bind. bind verifies all three children in
 * order and throws for the first absent ID. getRoot returns the LinearLayout root.
 */
package com.selviro.maoxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.maoxin.R;

/**
 * Only bind creates instances, through the private constructor, so no field is ever null.
 */
public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llClearRecord;

  @NonNull
  public final LinearLayout llRestoreDefaultSettings;

  private ActivityResetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llClearRecord, @NonNull LinearLayout llRestoreDefaultSettings) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llClearRecord = llClearRecord;
    this.llRestoreDefaultSettings = llRestoreDefaultSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach happens inside the inflater; a given parent only affects the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break carries the failing ID out. With
    // ll_clear_record missing, id is R.id.ll_clear_record and ll_restore_default_settings is
    // skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_clear_record;
      LinearLayout llClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (llClearRecord == null) {
        break missingId;
      }

      id = R.id.ll_restore_default_settings;
      LinearLayout llRestoreDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (llRestoreDefaultSettings == null) {
        break missingId;
      }

      // Only reached when all three views were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivityResetBinding((LinearLayout) rootView, ivBack, llClearRecord,
          llRestoreDefaultSettings);
    }
    // Converts the failing ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
