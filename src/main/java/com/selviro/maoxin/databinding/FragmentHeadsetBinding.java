/*
 * Wraps a view tree inflated from the fragment_headset layout and gives typed, non-null access to
 * 29 child views under a LinearLayout root. These include image and layout views, a SeekBar, three
 * ProgressBars, three SwitchButton toggles from the com.suke.widget library, several TextViews and
 * one plain View. A caller obtains an instance only through inflate or bind, and each inflate path
 * ends in bind. Bind finds every child by id in a fixed sequence and passes them in that same
 * sequence to the private constructor. The first child it cannot find stops binding with a
 * NullPointerException naming that id, so no half-filled instance is ever returned.
 */
package com.selviro.maoxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.maoxin.R;
import com.suke.widget.SwitchButton;

public final class FragmentHeadsetBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the root is typically what a fragment returns as
   * its content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDnoise;

  @NonNull
  public final ImageView ivTransparent;

  @NonNull
  public final LinearLayout llBoxBattery;

  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final LinearLayout llEqMode;

  @NonNull
  public final LinearLayout llFindHeadset;

  @NonNull
  public final LinearLayout llHeadphoneControl;

  @NonNull
  public final LinearLayout llLeftBattery;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llRightBattery;

  @NonNull
  public final SeekBar noiseSeekbar;

  @NonNull
  public final ProgressBar pbBatteryBox;

  @NonNull
  public final ProgressBar pbBatteryLeft;

  @NonNull
  public final ProgressBar pbBatteryRight;

  @NonNull
  public final TextView progressHint;

  @NonNull
  public final RelativeLayout rlAnc;

  /**
   * These three fields are typed as the library SwitchButton, so the layout must declare that
   * widget class at these ids, not a platform switch.
   */
  @NonNull
  public final SwitchButton sbDoubleDevice;

  @NonNull
  public final SwitchButton sbHealthRemind;

  @NonNull
  public final SwitchButton sbPlayMode;

  @NonNull
  public final TextView tvBoxBattery;

  @NonNull
  public final TextView tvLeftBattery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenameName;

  @NonNull
  public final TextView tvRightBattery;

  /**
   * Typed as plain View, this field offers only View methods. Code that needs a subtype must cast
   * it, and that cast depends on what the layout declares.
   */
  @NonNull
  public final View viewDoubleDevice;

  /**
   * Arguments are positional, and many neighbours share a type, such as nine LinearLayouts in a
   * row and five TextViews near the end. Reordering a parameter here or in the call at the end of
   * bind still compiles but binds fields to the wrong views, so both lists must move together.
   */
  private FragmentHeadsetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivDevice, @NonNull ImageView ivDnoise,
      @NonNull ImageView ivTransparent, @NonNull LinearLayout llBoxBattery,
      @NonNull LinearLayout llDouble, @NonNull LinearLayout llEqMode,
      @NonNull LinearLayout llFindHeadset, @NonNull LinearLayout llHeadphoneControl,
      @NonNull LinearLayout llLeftBattery, @NonNull LinearLayout llRename,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llRightBattery,
      @NonNull SeekBar noiseSeekbar, @NonNull ProgressBar pbBatteryBox,
      @NonNull ProgressBar pbBatteryLeft, @NonNull ProgressBar pbBatteryRight,
      @NonNull TextView progressHint, @NonNull RelativeLayout rlAnc,
      @NonNull SwitchButton sbDoubleDevice, @NonNull SwitchButton sbHealthRemind,
      @NonNull SwitchButton sbPlayMode, @NonNull TextView tvBoxBattery,
      @NonNull TextView tvLeftBattery, @NonNull TextView tvName, @NonNull TextView tvRenameName,
      @NonNull TextView tvRightBattery, @NonNull View viewDoubleDevice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDevice = ivDevice;
    this.ivDnoise = ivDnoise;
    this.ivTransparent = ivTransparent;
    this.llBoxBattery = llBoxBattery;
    this.llDouble = llDouble;
    this.llEqMode = llEqMode;
    this.llFindHeadset = llFindHeadset;
    this.llHeadphoneControl = llHeadphoneControl;
    this.llLeftBattery = llLeftBattery;
    this.llRename = llRename;
    this.llReset = llReset;
    this.llRightBattery = llRightBattery;
    this.noiseSeekbar = noiseSeekbar;
    this.pbBatteryBox = pbBatteryBox;
    this.pbBatteryLeft = pbBatteryLeft;
    this.pbBatteryRight = pbBatteryRight;
    this.progressHint = progressHint;
    this.rlAnc = rlAnc;
    this.sbDoubleDevice = sbDoubleDevice;
    this.sbHealthRemind = sbHealthRemind;
    this.sbPlayMode = sbPlayMode;
    this.tvBoxBattery = tvBoxBattery;
    this.tvLeftBattery = tvLeftBattery;
    this.tvName = tvName;
    this.tvRenameName = tvRenameName;
    this.tvRightBattery = tvRightBattery;
    this.viewDoubleDevice = viewDoubleDevice;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get layout-specific methods without a
   * cast. This relies on the cast performed in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-specific layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done by the addView call
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_headset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadsetBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit. Every lookup below assigns id first and breaks on null, so
    // execution reaches the code after the block only with id set to the first absent child.
    missingId: {
      // Lookup order follows the field order. If several ids are missing, the one earliest in this
      // sequence is the one reported, for example iv_back before iv_close.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_dnoise;
      ImageView ivDnoise = ViewBindings.findChildViewById(rootView, id);
      if (ivDnoise == null) {
        break missingId;
      }

      id = R.id.iv_transparent;
      ImageView ivTransparent = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparent == null) {
        break missingId;
      }

      id = R.id.ll_box_battery;
      LinearLayout llBoxBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBoxBattery == null) {
        break missingId;
      }

      id = R.id.ll_double;
      LinearLayout llDouble = ViewBindings.findChildViewById(rootView, id);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.ll_eq_mode;
      LinearLayout llEqMode = ViewBindings.findChildViewById(rootView, id);
      if (llEqMode == null) {
        break missingId;
      }

      id = R.id.ll_find_headset;
      LinearLayout llFindHeadset = ViewBindings.findChildViewById(rootView, id);
      if (llFindHeadset == null) {
        break missingId;
      }

      id = R.id.ll_headphone_control;
      LinearLayout llHeadphoneControl = ViewBindings.findChildViewById(rootView, id);
      if (llHeadphoneControl == null) {
        break missingId;
      }

      id = R.id.ll_left_battery;
      LinearLayout llLeftBattery = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBattery == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_right_battery;
      LinearLayout llRightBattery = ViewBindings.findChildViewById(rootView, id);
      if (llRightBattery == null) {
        break missingId;
      }

      // A view found at this id but of another class would fail at this assignment with a
      // ClassCastException rather than the missing-view error. The same holds for every typed
      // lookup here.
      id = R.id.noise_seekbar;
      SeekBar noiseSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (noiseSeekbar == null) {
        break missingId;
      }

      id = R.id.pb_battery_box;
      ProgressBar pbBatteryBox = ViewBindings.findChildViewById(rootView, id);
      if (pbBatteryBox == null) {
        break missingId;
      }

      id = R.id.pb_battery_left;
      ProgressBar pbBatteryLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbBatteryLeft == null) {
        break missingId;
      }

      id = R.id.pb_battery_right;
      ProgressBar pbBatteryRight = ViewBindings.findChildViewById(rootView, id);
      if (pbBatteryRight == null) {
        break missingId;
      }

      id = R.id.progress_hint;
      TextView progressHint = ViewBindings.findChildViewById(rootView, id);
      if (progressHint == null) {
        break missingId;
      }

      id = R.id.rl_anc;
      RelativeLayout rlAnc = ViewBindings.findChildViewById(rootView, id);
      if (rlAnc == null) {
        break missingId;
      }

      // Only an instance of the library SwitchButton satisfies this lookup, so a layout that swaps
      // in another toggle breaks binding at this line.
      id = R.id.sb_double_device;
      SwitchButton sbDoubleDevice = ViewBindings.findChildViewById(rootView, id);
      if (sbDoubleDevice == null) {
        break missingId;
      }

      id = R.id.sb_health_remind;
      SwitchButton sbHealthRemind = ViewBindings.findChildViewById(rootView, id);
      if (sbHealthRemind == null) {
        break missingId;
      }

      id = R.id.sb_play_mode;
      SwitchButton sbPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_box_battery;
      TextView tvBoxBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxBattery == null) {
        break missingId;
      }

      id = R.id.tv_left_battery;
      TextView tvLeftBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBattery == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rename_name;
      TextView tvRenameName = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameName == null) {
        break missingId;
      }

      id = R.id.tv_right_battery;
      TextView tvRightBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBattery == null) {
        break missingId;
      }

      // Any view class is accepted here, so this lookup can fail only when the id is absent.
      id = R.id.view_double_device;
      View viewDoubleDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewDoubleDevice == null) {
        break missingId;
      }

      // Reaching this line means all 29 lookups returned non-null. The cast then requires the
      // inflated root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentHeadsetBinding((LinearLayout) rootView, ivBack, ivClose, ivDevice,
          ivDnoise, ivTransparent, llBoxBattery, llDouble, llEqMode, llFindHeadset,
          llHeadphoneControl, llLeftBattery, llRename, llReset, llRightBattery, noiseSeekbar,
          pbBatteryBox, pbBatteryLeft, pbBatteryRight, progressHint, rlAnc, sbDoubleDevice,
          sbHealthRemind, sbPlayMode, tvBoxBattery, tvLeftBattery, tvName, tvRenameName,
          tvRightBattery, viewDoubleDevice);
    }
    // If, say, every earlier child exists but tv_name is absent, id equals R.id.tv_name here. The
    // message then ends with id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
