/*
 * Binds the activity_personal_information layout: a back ImageView, seven LinearLayout rows, an
 * ImageView named tvAvtor and two TextViews. Both inflate overloads pass the inflated tree to
 * bind. bind resolves all eleven children in a fixed order and throws for the first one it cannot
 * find. A returned binding therefore never has an empty field. getRoot returns the LinearLayout
 * root.
 */
package com.selviro.maoxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.maoxin.R;

/**
 * Instances exist only through bind, because the constructor is private, so all eleven fields hold
 * views.
 */
public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAvtor;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final LinearLayout llWriteOff;

  /**
   * Declared as ImageView despite its tv prefix, so code using it gets ImageView methods, not
   * TextView ones.
   */
  @NonNull
  public final ImageView tvAvtor;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns the already-validated views and performs no checks of its own.
   */
  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAvtor, @NonNull LinearLayout llNick,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llPsw, @NonNull LinearLayout llServiceAgreement,
      @NonNull LinearLayout llWriteOff, @NonNull ImageView tvAvtor, @NonNull TextView tvNick,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAvtor = llAvtor;
    this.llNick = llNick;
    this.llPhone = llPhone;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPsw = llPsw;
    this.llServiceAgreement = llServiceAgreement;
    this.llWriteOff = llWriteOff;
    this.tvAvtor = tvAvtor;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a supplied parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so leaving the block by break keeps the ID that
    // failed. For instance, with ll_psw absent, id ends as R.id.ll_psw, and ll_service_agreement,
    // ll_write_off, tv_avtor, tv_nick and tv_phone are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_avtor;
      LinearLayout llAvtor = ViewBindings.findChildViewById(rootView, id);
      if (llAvtor == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.ll_service_agreement;
      LinearLayout llServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llServiceAgreement == null) {
        break missingId;
      }

      id = R.id.ll_write_off;
      LinearLayout llWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (llWriteOff == null) {
        break missingId;
      }

      // The lookup result is assigned to an ImageView, so the view with ID tv_avtor in the layout
      // must be an ImageView or a subclass.
      id = R.id.tv_avtor;
      ImageView tvAvtor = ViewBindings.findChildViewById(rootView, id);
      if (tvAvtor == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All eleven lookups must succeed before this point. The unchecked cast requires the root to
      // be a LinearLayout.
      return new ActivityPersonalInformationBinding((LinearLayout) rootView, ivBack, llAvtor,
          llNick, llPhone, llPrivacyPolicy, llPsw, llServiceAgreement, llWriteOff, tvAvtor, tvNick,
          tvPhone);
    }
    // Resolves the failing ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
