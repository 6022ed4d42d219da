/*
 * Wraps a view tree inflated from the fragment_product layout and gives typed, non-null access to
 * 17 child views inside a LinearLayout root. These are two Banner carousels from the
 * com.youth.banner library, four ImageViews, six LinearLayouts, a RecyclerView and four TextViews.
 * Inflation and binding are split so that an existing view can be bound directly. The inflate
 * overloads build the tree and delegate to bind, which resolves every child in field order and
 * alone calls the private constructor. A missing child aborts with a NullPointerException naming
 * its id, so an instance is returned only when every field is set.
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
import com.youth.banner.Banner;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both Banner fields share a type. The layout must declare the library Banner class at
   * banner_advertising and banner_course for the typed lookups to succeed.
   */
  @NonNull
  public final Banner bannerAdvertising;

  @NonNull
  public final Banner bannerCourse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final LinearLayout llProduct1;

  @NonNull
  public final LinearLayout llProduct2;

  @NonNull
  public final LinearLayout llProduct3;

  @NonNull
  public final LinearLayout llSpecification;

  @NonNull
  public final RecyclerView rvProblem;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvProduct1;

  @NonNull
  public final TextView tvProduct2;

  @NonNull
  public final TextView tvProduct3;

  /**
   * Runs of same-typed parameters, such as the two Banners, the three product ImageViews and the
   * three product TextViews, make silent mix-ups possible. This list and the argument list at the
   * end of bind must stay in the same order.
   */
  private FragmentProductBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerAdvertising,
      @NonNull Banner bannerCourse, @NonNull ImageView ivBack, @NonNull ImageView ivProduct1,
      @NonNull ImageView ivProduct2, @NonNull ImageView ivProduct3, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llProblem, @NonNull LinearLayout llProduct1,
      @NonNull LinearLayout llProduct2, @NonNull LinearLayout llProduct3,
      @NonNull LinearLayout llSpecification, @NonNull RecyclerView rvProblem,
      @NonNull TextView tvCourseName, @NonNull TextView tvProduct1, @NonNull TextView tvProduct2,
      @NonNull TextView tvProduct3) {
    this.rootView = rootView;
    this.bannerAdvertising = bannerAdvertising;
    this.bannerCourse = bannerCourse;
    this.ivBack = ivBack;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.llCourse = llCourse;
    this.llProblem = llProblem;
    this.llProduct1 = llProduct1;
    this.llProduct2 = llProduct2;
    this.llProduct3 = llProduct3;
    this.llSpecification = llSpecification;
    this.rvProblem = rvProblem;
    this.tvCourseName = tvCourseName;
    this.tvProduct1 = tvProduct1;
    this.tvProduct2 = tvProduct2;
    this.tvProduct3 = tvProduct3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly by addView
   * below.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params suited to the parent
    // without adding it. Adding is done on the next lines only on request.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id and then breaks on null. Falling out of the block therefore always
    // happens with id naming the absent child.
    missingId: {
      id = R.id.banner_advertising;
      Banner bannerAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvertising == null) {
        break missingId;
      }

      id = R.id.banner_course;
      Banner bannerCourse = ViewBindings.findChildViewById(rootView, id);
      if (bannerCourse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Image and text ids use an underscore before the digit (iv_product_1, tv_product_1), while
      // the layout rows use none (ll_product1). Renaming either form in the layout makes the
      // matching lookup fail.
      id = R.id.iv_product_1;
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_product_2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.iv_product_3;
      ImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_problem;
      LinearLayout llProblem = ViewBindings.findChildViewById(rootView, id);
      if (llProblem == null) {
        break missingId;
      }

      // These row ids differ from the iv_product_N and tv_product_N ids by the missing underscore,
      // so each must match the layout exactly.
      id = R.id.ll_product1;
      LinearLayout llProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct1 == null) {
        break missingId;
      }

      id = R.id.ll_product2;
      LinearLayout llProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct2 == null) {
        break missingId;
      }

      id = R.id.ll_product3;
      LinearLayout llProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct3 == null) {
        break missingId;
      }

      id = R.id.ll_specification;
      LinearLayout llSpecification = ViewBindings.findChildViewById(rootView, id);
      if (llSpecification == null) {
        break missingId;
      }

      // Only a RecyclerView satisfies this typed lookup. Any other class at rv_problem fails with
      // a ClassCastException instead of the missing-view error.
      id = R.id.rv_problem;
      RecyclerView rvProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvProblem == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_product_1;
      TextView tvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct1 == null) {
        break missingId;
      }

      id = R.id.tv_product_2;
      TextView tvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct2 == null) {
        break missingId;
      }

      id = R.id.tv_product_3;
      TextView tvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct3 == null) {
        break missingId;
      }

      // All 17 children were found by this point. The cast still throws ClassCastException unless
      // the root passed to bind is a LinearLayout.
      return new FragmentProductBinding((LinearLayout) rootView, bannerAdvertising, bannerCourse,
          ivBack, ivProduct1, ivProduct2, ivProduct3, llCourse, llProblem, llProduct1, llProduct2,
          llProduct3, llSpecification, rvProblem, tvCourseName, tvProduct1, tvProduct2, tvProduct3);
    }
    // With everything present except tv_product_3, id holds R.id.tv_product_3, and the message
    // ends with id/tv_product_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
