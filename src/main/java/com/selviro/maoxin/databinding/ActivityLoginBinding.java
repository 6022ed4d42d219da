/*
 * Connects the activity_login layout to 22 typed view fields: four EditTexts, seven ImageViews,
 * three LinearLayouts and eight TextViews. Either inflate overload creates the tree and passes it
 * to bind. bind looks up every child in a fixed order and throws as soon as one is missing, so it
 * never returns a partially filled binding. The LinearLayout root is returned by getRoot. Click
 * handling, text input and visibility are left to whatever code holds the binding.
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
 * The constructor is private, so instances come only from bind, and every public view field is
 * non-null once an instance exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, which narrows the plain View return
   * type declared by the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etPsw2;

  @NonNull
  public final EditText etVcode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivPsw2;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llVcode;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvGuestMode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSendVcode;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * guarantee depends entirely on bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull EditText etPsw, @NonNull EditText etPsw2, @NonNull EditText etVcode,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivPolicy,
      @NonNull ImageView ivPsw, @NonNull ImageView ivPsw2, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llPolicy, @NonNull LinearLayout llVcode, @NonNull ImageView loginQq,
      @NonNull ImageView loginWechat, @NonNull TextView tvForgetPsw, @NonNull TextView tvGuestMode,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginHint, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSendVcode, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.etPsw = etPsw;
    this.etPsw2 = etPsw2;
    this.etVcode = etVcode;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivPolicy = ivPolicy;
    this.ivPsw = ivPsw;
    this.ivPsw2 = ivPsw2;
    this.llOther = llOther;
    this.llPolicy = llPolicy;
    this.llVcode = llVcode;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
    this.tvForgetPsw = tvForgetPsw;
    this.tvGuestMode = tvGuestMode;
    this.tvLogin = tvLogin;
    this.tvLoginHint = tvLoginHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSendVcode = tvSendVcode;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when the caller asks to attach. The
    // parent is used only to create layout parameters, and the attach is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one id variable so a single exit path can report whichever one failed. For
    // example, if et_number and et_psw are found but et_psw2 is not, id still equals R.id.et_psw2
    // at the break, and the exception names that resource.
    missingId: {
      // Lookups follow the field order. When several views are missing, only the first in this
      // sequence is reported; reordering the steps changes which ID the error names.
      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_psw2;
      EditText etPsw2 = ViewBindings.findChildViewById(rootView, id);
      if (etPsw2 == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      EditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.iv_psw2;
      ImageView ivPsw2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPsw2 == null) {
        break missingId;
      }

      id = R.id.ll_other;
      // Here the found view is assigned to a LinearLayout, so a view with this ID must be a
      // LinearLayout or a subclass of it.
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_vcode;
      LinearLayout llVcode = ViewBindings.findChildViewById(rootView, id);
      if (llVcode == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ImageView loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tv_guest_mode;
      TextView tvGuestMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestMode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_send_vcode;
      TextView tvSendVcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVcode == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here even when every child was found.
      return new ActivityLoginBinding((LinearLayout) rootView, etNumber, etPsw, etPsw2, etVcode,
          ivBack, ivClear, ivPolicy, ivPsw, ivPsw2, llOther, llPolicy, llVcode, loginQq,
          loginWechat, tvForgetPsw, tvGuestMode, tvLogin, tvLoginHint, tvPrivacyPolicy, tvSendVcode,
          tvServiceAgreement, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need a null check on the binding or
    // on any of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
