/*
 * Shows the video tutorials passed in through the intent extra "list" and opens the tapped one's
 * url in H5Activity under a fixed title. The list is read once in initData, and the same reference
 * feeds the adapter and the click handler, so an adapter position maps straight to an item in the
 * list.
 */
package com.selviro.maoxin.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.maoxin.R;
import com.selviro.maoxin.adapter.VideoAdapter;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.bean.VideoListBean;
import com.selviro.maoxin.databinding.ActivityVideoCourseListBinding;

import java.util.List;

/**
 * 视频教程列表：调用方传入的列表，点击在 H5Activity 里播放
 */
public class VideoCourseListActivity extends BaseActivity<BasePresenterI, ActivityVideoCourseListBinding> implements View.OnClickListener {
    private VideoAdapter videoAdapter;

    private List<VideoListBean.AllDataBean> videoListBeanAllData;

    @Override
    public ActivityVideoCourseListBinding getViewBinding() {
        return ActivityVideoCourseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The extra must be a serializable List of AllDataBean; the cast is unchecked, so any
        // other type fails only when an element is used.
        videoListBeanAllData = (List<VideoListBean.AllDataBean>) getIntent().getSerializableExtra("list");

        videoAdapter = new VideoAdapter(R.layout.item_video);
        videoAdapter.setList(videoListBeanAllData);
        videoAdapter.setOnItemClickListener(onItemClickListener);
        mViewBinding.rvVideo.setAdapter(videoAdapter);
        mViewBinding.rvVideo.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void showContentView() {

    }

    /**
     * The url is taken from videoListBeanAllData by position, which assumes the adapter holds the
     * same items in the same order.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("title", "视频教程");
            intent.putExtra("link", videoListBeanAllData.get(position).getUrl());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
