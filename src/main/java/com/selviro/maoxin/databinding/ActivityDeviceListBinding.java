/*
 * Binds the views of the device-list layout: two image buttons, a container, the device
 * RecyclerView and a text view. inflate builds the layout and hands its root to bind. bind
 * resolves the five children by ID in a fixed order and builds the binding only when all five
 * exist. Otherwise it throws, naming the first missing one.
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

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout noDeviceLl;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * Private, so instances come only from bind, which passes non-null views; every field is
   * therefore non-null for the binding's lifetime.
   */
  private ActivityDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivUser, @NonNull LinearLayout noDeviceLl,
      @NonNull RecyclerView rvDeviceList, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUser = ivUser;
    this.noDeviceLl = noDeviceLl;
    this.rvDeviceList = rvDeviceList;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind gets the layout's own root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    // Lookups run in the order iv_back, iv_user, no_device_ll, rv_device_list, tv_add_device, and
    // only the first gap is reported. For example, if both iv_user and tv_add_device are absent,
    // id still holds R.id.iv_user at the break, and the message names iv_user.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.no_device_ll;
      // findChildViewById takes its result type from the variable. A view with this ID that is not
      // a LinearLayout fails with a ClassCastException at this assignment rather than returning
      // null.
      LinearLayout noDeviceLl = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLl == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityDeviceListBinding((LinearLayout) rootView, ivBack, ivUser, noDeviceLl,
          rvDeviceList, tvAddDevice);
    }
    // The exception names the first missing view by resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
