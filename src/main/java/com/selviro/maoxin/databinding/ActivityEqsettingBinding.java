/*
 * Binds the views of the equalizer settings layout. These are the back and add-mode buttons, two
 * mode containers, a RecyclerView, the custom EqSeekBarView, a custom label and six preset text
 * views. inflate builds the layout and passes its root to bind. bind resolves all thirteen
 * children in a fixed order, checks each one as it goes, and throws on the first missing one.
 * Callers read the views through the public final fields, which are set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.maoxin.R;
import com.selviro.maoxin.weight.EqSeekBarView;

public final class ActivityEqsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddMode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMode1;

  @NonNull
  public final LinearLayout llMode2;

  @NonNull
  public final RecyclerView rvAddMode;

  /**
   * The equalizer control is the app's own EqSeekBarView. The view with ID sb_eq in the layout
   * must be that class, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final EqSeekBarView sbEq;

  @NonNull
  public final TextView tvCustom;

  /**
   * tvPresetMode1 through tvPresetMode6 are six separate fields, not an array. Code that loops
   * over the presets must name each field in turn.
   */
  @NonNull
  public final TextView tvPresetMode1;

  @NonNull
  public final TextView tvPresetMode2;

  @NonNull
  public final TextView tvPresetMode3;

  @NonNull
  public final TextView tvPresetMode4;

  @NonNull
  public final TextView tvPresetMode5;

  @NonNull
  public final TextView tvPresetMode6;

  /**
   * Private, so only bind creates instances. Every argument has already passed its null check, and
   * the argument order in bind must match this parameter order.
   */
  private ActivityEqsettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddMode,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMode1, @NonNull LinearLayout llMode2,
      @NonNull RecyclerView rvAddMode, @NonNull EqSeekBarView sbEq, @NonNull TextView tvCustom,
      @NonNull TextView tvPresetMode1, @NonNull TextView tvPresetMode2,
      @NonNull TextView tvPresetMode3, @NonNull TextView tvPresetMode4,
      @NonNull TextView tvPresetMode5, @NonNull TextView tvPresetMode6) {
    this.rootView = rootView;
    this.ivAddMode = ivAddMode;
    this.ivBack = ivBack;
    this.llMode1 = llMode1;
    this.llMode2 = llMode2;
    this.rvAddMode = rvAddMode;
    this.sbEq = sbEq;
    this.tvCustom = tvCustom;
    this.tvPresetMode1 = tvPresetMode1;
    this.tvPresetMode2 = tvPresetMode2;
    this.tvPresetMode3 = tvPresetMode3;
    this.tvPresetMode4 = tvPresetMode4;
    this.tvPresetMode5 = tvPresetMode5;
    this.tvPresetMode6 = tvPresetMode6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards, so bind receives the layout root.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_eqsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqsettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    // Thirteen lookups, in this order: iv_add_mode, iv_back, ll_mode1, ll_mode2, rv_add_mode,
    // sb_eq, tv_custom, then tv_preset_mode1 to tv_preset_mode6. Each assigns id before searching,
    // so a break leaves id at the failing view. For example, if tv_preset_mode3 is absent, the
    // first nine lookups succeed, the tenth breaks, and the message names tv_preset_mode3.
    missingId: {
      id = R.id.iv_add_mode;
      ImageView ivAddMode = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_mode1;
      LinearLayout llMode1 = ViewBindings.findChildViewById(rootView, id);
      if (llMode1 == null) {
        break missingId;
      }

      id = R.id.ll_mode2;
      LinearLayout llMode2 = ViewBindings.findChildViewById(rootView, id);
      if (llMode2 == null) {
        break missingId;
      }

      id = R.id.rv_add_mode;
      RecyclerView rvAddMode = ViewBindings.findChildViewById(rootView, id);
      if (rvAddMode == null) {
        break missingId;
      }

      id = R.id.sb_eq;
      // The result type comes from the variable. A view with ID sb_eq that is not an EqSeekBarView
      // throws a ClassCastException here instead of taking the missing-view path.
      EqSeekBarView sbEq = ViewBindings.findChildViewById(rootView, id);
      if (sbEq == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode1;
      TextView tvPresetMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode1 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode2;
      TextView tvPresetMode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode2 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode3;
      TextView tvPresetMode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode3 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode4;
      TextView tvPresetMode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode4 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode5;
      TextView tvPresetMode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode5 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode6;
      TextView tvPresetMode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode6 == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order. The six preset views in particular
      // share one type, so swapping two of them would compile without error but bind the wrong
      // text views.
      return new ActivityEqsettingBinding((LinearLayout) rootView, ivAddMode, ivBack, llMode1,
          llMode2, rvAddMode, sbEq, tvCustom, tvPresetMode1, tvPresetMode2, tvPresetMode3,
          tvPresetMode4, tvPresetMode5, tvPresetMode6);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
