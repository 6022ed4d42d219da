/*
 * Wraps a view tree inflated from the fragment_mine layout and gives typed, non-null access to 11
 * child views: one ImageView, seven LinearLayout rows and three TextViews inside a LinearLayout
 * root. Either inflate overload passes the new root to bind. Bind searches for each child by id in
 * field order and calls the private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, this is the view a fragment hands back as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.iv_avtor. A rename in the layout must keep that exact spelling, or binding
   * stops at the first lookup.
   */
  @NonNull
  public final ImageView ivAvtor;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAppUpgrade;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llOta;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llStaffService;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtaVersion;

  /**
   * Seven LinearLayout parameters sit side by side, so a reordering that is not mirrored in the
   * call inside bind compiles silently and swaps which row each field refers to.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvtor,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAppUpgrade,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llOta,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llStaffService,
      @NonNull LinearLayout llUserAgreement, @NonNull TextView tvAppVersion,
      @NonNull TextView tvName, @NonNull TextView tvOtaVersion) {
    this.rootView = rootView;
    this.ivAvtor = ivAvtor;
    this.llAbout = llAbout;
    this.llAppUpgrade = llAppUpgrade;
    this.llLogout = llLogout;
    this.llOta = llOta;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llStaffService = llStaffService;
    this.llUserAgreement = llUserAgreement;
    this.tvAppVersion = tvAppVersion;
    this.tvName = tvName;
    this.tvOtaVersion = tvOtaVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent with no attach, so the root's layout params are not fitted
   * to any container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A null result breaks to the code after the
    // block with that id still set.
    missingId: {
      id = R.id.iv_avtor;
      ImageView ivAvtor = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtor == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_app_upgrade;
      LinearLayout llAppUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llAppUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_ota;
      LinearLayout llOta = ViewBindings.findChildViewById(rootView, id);
      if (llOta == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_staff_service;
      LinearLayout llStaffService = ViewBindings.findChildViewById(rootView, id);
      if (llStaffService == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // R.id.tv_name is also looked up by other layouts. This is harmless because each search is
      // limited to the views below this root.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ota_version;
      TextView tvOtaVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, ivAvtor, llAbout, llAppUpgrade,
          llLogout, llOta, llPrivacyPolicy, llStaffService, llUserAgreement, tvAppVersion, tvName,
          tvOtaVersion);
    }
    // For a layout lacking only tv_ota_version, the last id tried, the message ends with
    // id/tv_ota_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
