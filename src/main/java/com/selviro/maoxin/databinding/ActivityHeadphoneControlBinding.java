/*
 * Typed access to the activity_headphone_control layout: the back button, the ear image, four row
 * layouts (click, double click, long press, triple click), their four text views, and the left and
 * right text views. inflate always inflates without attaching and hands the root to bind. bind
 * looks up the twelve views in a fixed order and builds the binding only if all of them exist. If
 * one is missing, it throws NullPointerException naming the first missing id, and the later
 * lookups do not run.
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

public final class ActivityHeadphoneControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEar;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llDoubleClick;

  @NonNull
  public final LinearLayout llLongPress;

  @NonNull
  public final LinearLayout llThreeClick;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvDoubleClick;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLongPress;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvThreeClick;

  /**
   * Private; bind is the only place that creates an instance, and only after every view has been
   * found.
   */
  private ActivityHeadphoneControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEar, @NonNull LinearLayout llClick, @NonNull LinearLayout llDoubleClick,
      @NonNull LinearLayout llLongPress, @NonNull LinearLayout llThreeClick,
      @NonNull TextView tvClick, @NonNull TextView tvDoubleClick, @NonNull TextView tvLeft,
      @NonNull TextView tvLongPress, @NonNull TextView tvRight, @NonNull TextView tvThreeClick) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEar = ivEar;
    this.llClick = llClick;
    this.llDoubleClick = llDoubleClick;
    this.llLongPress = llLongPress;
    this.llThreeClick = llThreeClick;
    this.tvClick = tvClick;
    this.tvDoubleClick = tvDoubleClick;
    this.tvLeft = tvLeft;
    this.tvLongPress = tvLongPress;
    this.tvRight = tvRight;
    this.tvThreeClick = tvThreeClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which suits setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadphoneControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent.addView runs only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_headphone_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadphoneControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ear;
      ImageView ivEar = ViewBindings.findChildViewById(rootView, id);
      if (ivEar == null) {
        break missingId;
      }

      // The four row layouts are looked up in the same order as their text views below, and that
      // order decides which id is reported when several are missing.
      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_double_click;
      LinearLayout llDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleClick == null) {
        break missingId;
      }

      id = R.id.ll_long_press;
      LinearLayout llLongPress = ViewBindings.findChildViewById(rootView, id);
      if (llLongPress == null) {
        break missingId;
      }

      id = R.id.ll_three_click;
      LinearLayout llThreeClick = ViewBindings.findChildViewById(rootView, id);
      if (llThreeClick == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_double_click;
      TextView tvDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleClick == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_long_press;
      TextView tvLongPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPress == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_three_click;
      TextView tvThreeClick = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeClick == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityHeadphoneControlBinding((LinearLayout) rootView, ivBack, ivEar, llClick,
          llDoubleClick, llLongPress, llThreeClick, tvClick, tvDoubleClick, tvLeft, tvLongPress,
          tvRight, tvThreeClick);
    }
    // Reached only through a break; the id is turned into its resource name so the error says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
