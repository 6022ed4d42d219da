/*
 * Wraps the activity_jump_link_hint layout so callers can reach its back image and two text views
 * through typed fields instead of looking them up. Both inflate overloads build the view tree and
 * pass it to bind. bind can also be given a tree inflated elsewhere. It finds each required child
 * by ID and throws if any is absent. The LinearLayout root is returned by getRoot.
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

public final class ActivityJumpLinkHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLink;

  private ActivityJumpLinkHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvContinue, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContinue = tvContinue;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJumpLinkHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJumpLinkHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout parameters
    // for the root without adding it. Attaching is done below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_jump_link_hint, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJumpLinkHintBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this labelled block leaves it holding
    // the first ID that was not found, and the message below names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityJumpLinkHintBinding((LinearLayout) rootView, ivBack, tvContinue, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
