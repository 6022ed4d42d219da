/*
 * Binds the activity_main layout: one FrameLayout plus three groups, each made of a LinearLayout,
 * an ImageView and a TextView named find, headset and mine. Both inflate paths end in bind. bind
 * resolves the ten children in a fixed order and either returns a fully populated instance or
 * throws for the first absent ID. getRoot returns the top LinearLayout, so the holder can install
 * it as the content view.
 */
package com.selviro.maoxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.maoxin.R;

/**
 * Only bind can construct this class, so all ten view fields are guaranteed non-null on any
 * instance.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivHeadset;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final LinearLayout llHeadset;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvHeadset;

  @NonNull
  public final TextView tvMine;

  /**
   * Takes each view as already resolved and validated; it does no lookups or checks of its own.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull ImageView ivFind, @NonNull ImageView ivHeadset, @NonNull ImageView ivMine,
      @NonNull LinearLayout llFind, @NonNull LinearLayout llHeadset, @NonNull LinearLayout llMine,
      @NonNull TextView tvFind, @NonNull TextView tvHeadset, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.ivFind = ivFind;
    this.ivHeadset = ivHeadset;
    this.ivMine = ivMine;
    this.llFind = llFind;
    this.llHeadset = llHeadset;
    this.llMine = llMine;
    this.tvFind = tvFind;
    this.tvHeadset = tvHeadset;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because the third argument is fixed to false; the attach
    // step below adds the root only on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id still set to the view just looked up. If fl_fragment is
    // present but iv_find is missing, the error reports iv_find and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.fl_fragment;
      // The result is assigned to a FrameLayout, so the view with this ID has to be a FrameLayout
      // or a subclass of it.
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.iv_find;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.iv_headset;
      ImageView ivHeadset = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadset == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ll_find;
      LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
      if (llFind == null) {
        break missingId;
      }

      id = R.id.ll_headset;
      LinearLayout llHeadset = ViewBindings.findChildViewById(rootView, id);
      if (llHeadset == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_headset;
      TextView tvHeadset = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadset == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root itself to be a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, flFragment, ivFind, ivHeadset, ivMine,
          llFind, llHeadset, llMine, tvFind, tvHeadset, tvMine);
    }
    // Converts the failing numeric ID to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
