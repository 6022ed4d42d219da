/*
 * Maps the activity_modification layout to typed fields: two EditTexts, three ImageViews and four
 * TextViews. Inflating through either inflate overload hands the new tree to bind. bind checks
 * every required child in sequence and throws at the first one it cannot find. A returned binding
 * therefore always has all nine views set. The LinearLayout root is exposed by getRoot.
 */
package com.selviro.maoxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.maoxin.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * non-null.
 */
public final class ActivityModificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPsw;

  @NonNull
  public final EditText etOldPsw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewPsw;

  @NonNull
  public final ImageView ivOldPsw;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvPswHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only copies references; validation has already happened in bind.
   */
  private ActivityModificationBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPsw,
      @NonNull EditText etOldPsw, @NonNull ImageView ivBack, @NonNull ImageView ivNewPsw,
      @NonNull ImageView ivOldPsw, @NonNull TextView tvGetCode, @NonNull TextView tvOver,
      @NonNull TextView tvPswHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNewPsw = etNewPsw;
    this.etOldPsw = etOldPsw;
    this.ivBack = ivBack;
    this.ivNewPsw = ivNewPsw;
    this.ivOldPsw = ivOldPsw;
    this.tvGetCode = tvGetCode;
    this.tvOver = tvOver;
    this.tvPswHint = tvPswHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters at this point, since attaching is handled
    // separately just after.
    View root = inflater.inflate(R.layout.activity_modification, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModificationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets one shared exit report the failing view. For example, a
    // layout lacking iv_back makes the break leave id equal to R.id.iv_back, after et_new_psw and
    // et_old_psw were already found.
    missingId: {
      // Lookup order decides which ID is reported when more than one view is missing; only the
      // first absent one in this order appears in the message.
      id = R.id.et_new_psw;
      EditText etNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.et_old_psw;
      EditText etOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (etOldPsw == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_new_psw;
      ImageView ivNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPsw == null) {
        break missingId;
      }

      id = R.id.iv_old_psw;
      ImageView ivOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPsw == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_psw_hint;
      TextView tvPswHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPswHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a different root type throws
      // ClassCastException.
      return new ActivityModificationBinding((LinearLayout) rootView, etNewPsw, etOldPsw, ivBack,
          ivNewPsw, ivOldPsw, tvGetCode, tvOver, tvPswHint, tvTitle);
    }
    // The resource name gives the full package:type/entry form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
