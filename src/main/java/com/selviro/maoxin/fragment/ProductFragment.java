/*
 * Runs a product home screen with an advertising banner, a video tutorial banner, three product
 * slots and a short common-question list, all filled from four presenter requests. initView wires
 * the views, creates the presenter and starts a countdown timer whose ticks send the requests one
 * after another instead of all at once. Each success callback stores its list in a field and
 * renders it. The click handlers read those same fields, so a section button only shows a toast
 * while its list is still null. Taps either open a list screen with the full stored list or open a
 * web page through startH5.
 */
package com.selviro.maoxin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.youth.banner.listener.OnBannerListener;
import com.selviro.maoxin.R;
import com.selviro.maoxin.activity.CommonProblemListActivity;
import com.selviro.maoxin.activity.H5Activity;
import com.selviro.maoxin.activity.JumpLinkHintActivity;
import com.selviro.maoxin.activity.ProductPecificationListActivity;
import com.selviro.maoxin.activity.VideoCourseListActivity;
import com.selviro.maoxin.adapter.ProblemAdapter;
import com.selviro.maoxin.base.BaseFragment;
import com.selviro.maoxin.bean.AdvertisingBean;
import com.selviro.maoxin.bean.ProductListBean;
import com.selviro.maoxin.bean.QuestionListBean;
import com.selviro.maoxin.bean.VideoListBean;
import com.selviro.maoxin.contract.ProductContract;
import com.selviro.maoxin.databinding.FragmentProductBinding;
import com.selviro.maoxin.presenter.ProductPresenter;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.weight.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment<ProductPresenter, FragmentProductBinding> implements View.OnClickListener, ProductContract.View {
    /**
     * Null until initView assigns it, so getPresenter returns null before then; the timer's ticks
     * and onFinish call through this field.
     */
    private ProductPresenter presenter;

    /**
     * Kept in the same order as advertisingImgList, so a banner position indexes straight into it.
     */
    private List<AdvertisingBean.DataBean> advertisingBeanData;
    private List<String> advertisingImgList;
    private List<ProductListBean.DataBean> productListBeanData;
    private List<String> videoImgList;
    /**
     * Indexed by the course banner's page position, both for clicks and for the course title shown
     * under the banner.
     */
    private List<VideoListBean.AllDataBean> videoListBeanAllData;
    private List<QuestionListBean.AllDataBean> questionListBeanAllData;
    /**
     * The subset given to the problem adapter: the first two questions, or the whole list when
     * there are two or fewer.
     */
    private List<QuestionListBean.AllDataBean> shownQuestionList;
    private ProblemAdapter problemAdapter;

    @Override
    public ProductPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentProductBinding getViewBinding() {
        return FragmentProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The presenter has to exist before the timer starts, because every request the timer
        // sends goes through it.
        presenter = new ProductPresenter(getContext());
        presenter.attachView(this, getContext());

        countDownTimer.start();

        problemAdapter = new ProblemAdapter(R.layout.item_problem);
        mViewBinding.rvProblem.setAdapter(problemAdapter);
        mViewBinding.rvProblem.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewBinding.bannerAdvertising.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//点击广告
                LogUtil.e("---点击广告 ", position + "");
                Intent intent = new Intent(getContext(), JumpLinkHintActivity.class);
                // The position follows the order in which postAdListSucc added the images, so it
                // selects the ad whose image was tapped.
                intent.putExtra("link", advertisingBeanData.get(position).getUrl());
                startActivity(intent);
            }
        });

        mViewBinding.bannerCourse.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//点击教程
                LogUtil.e("---点击教程 ", position + "");
                startH5("视频教程", videoListBeanAllData.get(position).getUrl());
            }
        });

        mViewBinding.bannerCourse.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//切换教程
                LogUtil.e("---当前视频 ", position + "");
                // Relabels the course title whenever the video banner moves to a page, using the
                // same index into the video list as the click handler.
                mViewBinding.tvCourseName.setText(videoListBeanAllData.get(position).getName() + "操作视频");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llCourse.setOnClickListener(this);
        mViewBinding.llSpecification.setOnClickListener(this);
        mViewBinding.llProduct1.setOnClickListener(this);
        mViewBinding.llProduct2.setOnClickListener(this);
        mViewBinding.llProduct3.setOnClickListener(this);
        mViewBinding.llProblem.setOnClickListener(this);

        problemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter shows shownQuestionList, but its entries are a prefix of the full
                // list, so the same position picks the same question here.
                startH5(questionListBeanAllData.get(position).getQuestion(), questionListBeanAllData.get(position).getQuestionPage());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each id handled here was given this fragment as its
        // listener in initView.
        switch (v.getId()) {
            case R.id.iv_back:
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_course:
                // Only a null list is refused; an empty list from a response still opens the list
                // screen.
                if (videoListBeanAllData == null) {
                    ToastUtil.showShort("没有更多了");
                    return;
                }
                Intent intent = new Intent(getContext(), VideoCourseListActivity.class);
                // The whole list travels in the intent, and the cast succeeds only if the list
                // object returned by the bean is Serializable.
                intent.putExtra("list", (Serializable) videoListBeanAllData);
                startActivity(intent);
                break;
            case R.id.ll_specification:
                if (productListBeanData == null) {
                    ToastUtil.showShort("没有更多了");
                    return;
                }
                Intent specificationIntent = new Intent(getContext(), ProductPecificationListActivity.class);
                specificationIntent.putExtra("list", (Serializable) productListBeanData);
                startActivity(specificationIntent);
                break;
            case R.id.ll_product1:
                // An empty list leaves slot 1 hidden; like slots 2 and 3 it checks the size.
                if (productListBeanData != null && productListBeanData.size() > 0)
                    startH5("产品说明书", productListBeanData.get(0).getDesc());
                break;
            case R.id.ll_product2:
                if (productListBeanData != null && productListBeanData.size() > 1)
                    startH5("产品说明书", productListBeanData.get(1).getDesc());
                break;
            case R.id.ll_product3:
                if (productListBeanData != null && productListBeanData.size() > 2)
                    startH5("产品说明书", productListBeanData.get(2).getDesc());
                break;
            case R.id.ll_problem:
                if (questionListBeanAllData == null) {
                    ToastUtil.showShort("没有更多了");
                    return;
                }
                Intent problemIntent = new Intent(getContext(), CommonProblemListActivity.class);
                problemIntent.putExtra("list", (Serializable) questionListBeanAllData);
                startActivity(problemIntent);
                break;
        }
    }

    /**
     * Shared by the product slots, the course banner and question taps; the title and link are
     * passed as the two extras.
     */
    private void startH5(String title, String link) {
        Intent intent = new Intent(getContext(), H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    /**
     * Runs for 2000 ms with a tick every 500 ms, and each band of remaining time sends one
     * request. A tick near 2000 left (above 1500) asks for ads, one just under 1500 for videos,
     * and one just under 1000 for products. A tick just under 500 matches no band, which leaves
     * the question list to onFinish. The bands go by remaining time, not by tick count, so the
     * request a tick sends depends on where its timing lands.
     */
    CountDownTimer countDownTimer = new CountDownTimer(2000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished > 1500) {
                LogUtil.e("---请求广告 ", "");
                presenter.postAdList();
            } else if (millisUntilFinished > 1000) {
                LogUtil.e("---请求视频 ", "");
                presenter.postVideoList();
            } else if (millisUntilFinished > 500) {
                LogUtil.e("---请求产品 ", "");
                presenter.postProductList("");
            }
        }

        @Override
        public void onFinish() {
            // Runs once when the 2000 ms are up, after the ticks, so the question request is sent
            // last.
            LogUtil.e("---请求问题 ", "");
            presenter.postQuestionList();
        }
    };

    @Override
    public void postAdListSucc(AdvertisingBean bean) {
        LogUtil.e("---广告列表", new Gson().toJson(bean));
        // Replaces the previous ads, and the image URLs are rebuilt in the same order so banner
        // positions map back to advertisingBeanData.
        advertisingBeanData = bean.getData();
        advertisingImgList = new ArrayList<>();
        for (AdvertisingBean.DataBean data : advertisingBeanData) {
            advertisingImgList.add(data.getImage());
        }
        mViewBinding.bannerAdvertising.setImageLoader(new GlideImageLoader());
        mViewBinding.bannerAdvertising.setImages(advertisingImgList);
        // Called after the loader and images are set, so the banner shows the newly built list.
        mViewBinding.bannerAdvertising.start();
    }

    @Override
    public void postVideoListSucc(VideoListBean bean) {
        LogUtil.e("---视频列表", new Gson().toJson(bean));
        // Replaces the stored videos that clicks and page changes index into; the images are
        // collected in the same order.
        videoListBeanAllData = bean.getAllData();
        videoImgList = new ArrayList<>();
        for (VideoListBean.AllDataBean data : videoListBeanAllData) {
            videoImgList.add(data.getImage());
        }

        mViewBinding.bannerCourse.setImageLoader(new GlideImageLoader());
        mViewBinding.bannerCourse.setImages(videoImgList);
        mViewBinding.bannerCourse.start();
    }

    @Override
    public void postProductListSucc(ProductListBean bean) {
        LogUtil.e("---产品列表", new Gson().toJson(bean));
        // Slots follow list order. With two products, slots 1 and 2 get names and images and slot
        // 3 becomes INVISIBLE, which unlike GONE keeps its space in the layout.
        productListBeanData = bean.getData();
        // Each product uses only its first image. The error drawable is shown if that image fails
        // to load or there is none.
        if (productListBeanData.size() > 0) {
            mViewBinding.tvProduct1.setText(productListBeanData.get(0).getName());
            Glide.with(getContext())
                    .load(productListBeanData.get(0).getFirstImage())
                    .error(R.drawable.shape_d9d9d9_radius_10)
                    .into(mViewBinding.ivProduct1);
            mViewBinding.llProduct1.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llProduct1.setVisibility(View.INVISIBLE);
        }
        if (productListBeanData.size() > 1) {
            mViewBinding.tvProduct2.setText(productListBeanData.get(1).getName());
            Glide.with(getContext())
                    .load(productListBeanData.get(1).getFirstImage())
                    .error(R.drawable.shape_d9d9d9_radius_10)
                    .into(mViewBinding.ivProduct2);
            mViewBinding.llProduct2.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llProduct2.setVisibility(View.INVISIBLE);
        }

        if (productListBeanData.size() > 2) {
            mViewBinding.tvProduct3.setText(productListBeanData.get(2).getName());
            Glide.with(getContext())
                    .load(productListBeanData.get(2).getFirstImage())
                    .error(R.drawable.shape_d9d9d9_radius_10)
                    .into(mViewBinding.ivProduct3);
            mViewBinding.llProduct3.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llProduct3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void postQuestionListSucc(QuestionListBean bean) {
        LogUtil.e("---问题列表", new Gson().toJson(bean));
        questionListBeanAllData=bean.getAllData();
        // Reused across responses: an existing list is cleared rather than recreated.
        if (shownQuestionList == null) {
            shownQuestionList = new ArrayList<>();
        }else {
            shownQuestionList.clear();
        }
        // With five questions only the first two are shown. With two, one or none, the shown list
        // becomes the bean's own list object, the same one now held in questionListBeanAllData.
        if (bean.getAllData().size()>2){
            shownQuestionList.add(bean.getAllData().get(0));
            shownQuestionList.add(bean.getAllData().get(1));
        }else {
            shownQuestionList=bean.getAllData();
        }
        // Hands the adapter the prefix built above, while item clicks still read from the full
        // questionListBeanAllData.
        problemAdapter.setList(shownQuestionList);
    }
}
