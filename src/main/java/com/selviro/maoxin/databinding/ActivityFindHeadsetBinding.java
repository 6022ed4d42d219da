/*
 * Binds the views of the find-headset screen. These are a TextureMapView map, image buttons, a
 * location container, two RelativeLayout areas, a SwitchButton and four text views, all under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind resolves the
 * thirteen children in a fixed order and throws on the first missing one. The binding only holds
 * the map view and calls none of its lifecycle methods, so the owning screen must drive the map
 * itself.
 */
package com.selviro.maoxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.suke.widget.SwitchButton;
import com.selviro.maoxin.R;

public final class ActivityFindHeadsetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextureMapView amap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llDeviceLocation;

  /**
   * Bound as a RelativeLayout despite the ll prefix. The view in the layout must be a
   * RelativeLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitle;

  /**
   * Also a RelativeLayout, not a RecyclerView; the field type, not the name, decides what the
   * layout must contain.
   */
  @NonNull
  public final RelativeLayout rvGuide;

  /**
   * A SwitchButton from the com.suke.widget library, not a platform switch. Code that reads its
   * state has to use that class's API.
   */
  @NonNull
  public final SwitchButton sbPlay;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind constructs it, after every child is found. All fourteen fields are
   * therefore non-null.
   */
  private ActivityFindHeadsetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureMapView amap, @NonNull ImageView ivBack, @NonNull ImageView ivGuide,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llDeviceLocation, @NonNull RelativeLayout llTitle,
      @NonNull RelativeLayout rvGuide, @NonNull SwitchButton sbPlay, @NonNull TextView tvDistance,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.amap = amap;
    this.ivBack = ivBack;
    this.ivGuide = ivGuide;
    this.ivLocation = ivLocation;
    this.ivPlay = ivPlay;
    this.llDeviceLocation = llDeviceLocation;
    this.llTitle = llTitle;
    this.rvGuide = rvGuide;
    this.sbPlay = sbPlay;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always gets the layout root. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_headset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHeadsetBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    // Lookups run in this order: amap, iv_back, iv_guide, iv_location, iv_play,
    // ll_device_location, ll_title, rv_guide, sb_play, then the four text views. Only the first
    // gap is reported. For example, if amap and tv_time are both absent, the first lookup breaks
    // with id at R.id.amap, and tv_time is never checked.
    missingId: {
      id = R.id.amap;
      // The map view is found like any other child. It is neither created here nor given saved
      // state.
      TextureMapView amap = ViewBindings.findChildViewById(rootView, id);
      if (amap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_device_location;
      LinearLayout llDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceLocation == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_guide;
      RelativeLayout rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SwitchButton sbPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws here
      // after all children were found.
      return new ActivityFindHeadsetBinding((RelativeLayout) rootView, amap, ivBack, ivGuide,
          ivLocation, ivPlay, llDeviceLocation, llTitle, rvGuide, sbPlay, tvDistance, tvLocation,
          tvLocationTitle, tvTime);
    }
    // Reached only through a break, so id holds the first missing view's ID, and the message gives
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
