/*
 * Hosts a three-tab bottom navigation, keeping one fragment per tab in a map keyed by tab index
 * and swapping them inside one container. initData builds the three fragments, attaches the first
 * and highlights its tab. onClick then sets the status bar and passes the chosen index to
 * changeFrgTab, which adds the fragment on first use, hides the old one and shows the new.
 * currentTab is the state changeFrgTab reads to know which fragment to hide, so it must name the
 * fragment now visible. startThis only asks the RCSP controller to connect a Bluetooth device that
 * is not already connected.
 */
package com.selviro.maoxin.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.databinding.ActivityMainBinding;
import com.selviro.maoxin.fragment.HeadsetFragment;
import com.selviro.maoxin.fragment.MineFragment;
import com.selviro.maoxin.fragment.ProductFragment;

import java.util.HashMap;

public class MainActivity extends BaseActivity<BasePresenterI, ActivityMainBinding> implements View.OnClickListener {

    public final static int PAGE_ONE = 0;
    public final static int PAGE_TWO = 1;
    public final static int PAGE_THREE = 2;                             //fragment id

    /**
     * Keyed by PAGE_ONE to PAGE_THREE. The same instances live for the whole activity, so isAdded
     * tells whether a tab has been shown before.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId = R.id.fl_fragment;                   //fragment区域id
    private int currentTab = PAGE_ONE;                                  //当前tab

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        fragments.put(PAGE_ONE, new HeadsetFragment());
        fragments.put(PAGE_TWO, new ProductFragment());
        fragments.put(PAGE_THREE, new MineFragment());

        // Only the headset page is attached here. The other two are added to the container the
        // first time their tab is chosen. Pages restored after a recreation are dropped first.
        defaultFragment();

        SelectColor(mViewBinding.ivHeadset, mViewBinding.tvHeadset);

        mViewBinding.llHeadset.setOnClickListener(this);
        mViewBinding.llFind.setOnClickListener(this);
        mViewBinding.llMine.setOnClickListener(this);
    }


    public static void startThis(BluetoothDevice bluetoothDevice) {
        // Does nothing when the device is already connected, so repeated calls do not start a
        // second connection.
        if (!RCSPController.getInstance().isDeviceConnected(bluetoothDevice)) {
            RCSPController.getInstance().connectDevice(bluetoothDevice);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_find:
                setStatusBarFullTransparent();
                changeFrgTab(PAGE_TWO, mViewBinding.ivFind, mViewBinding.tvFind);
                break;
            case R.id.ll_headset:
                setStatusBarFullTransparent();
                changeFrgTab(PAGE_ONE, mViewBinding.ivHeadset, mViewBinding.tvHeadset);
                break;
            case R.id.ll_mine:
                // Only the mine tab turns status-bar light mode off. The other two tabs use
                // setStatusBarFullTransparent instead.
                BarUtils.transparentStatusBar(getWindow());
                BarUtils.setStatusBarLightMode(this, false);
                changeFrgTab(PAGE_THREE, mViewBinding.ivMine, mViewBinding.tvMine);
                break;
        }
    }

    /* InitialFragment */
    private void defaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            transaction.remove(restored);
        }
        transaction.add(fragmentContentId, fragments.get(PAGE_ONE));
        // Resetting currentTab here keeps it in step with the fragment actually attached, so the
        // first tab switch hides the headset page.
        currentTab = PAGE_ONE;
        transaction.commit();
    }

    private void changeFrgTab(int index, View tag, TextView textView) {
        // Tapping the tab already shown returns at once; without this the same fragment would be
        // hidden and shown in one transaction.
        if (currentTab == index) {
            return;
        }
        Fragment newFragment = fragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: the first tap on the find tab adds ProductFragment and hides HeadsetFragment. A
        // later tap back only toggles visibility, so each fragment keeps its views and state.
        if (!newFragment.isAdded()) {
            transaction.add(fragmentContentId, newFragment);
        }
        transaction.hide(fragments.get(currentTab));
        transaction.show(fragments.get(index));
        // currentTab and the tab highlight are updated before the finishing check, so they change
        // even when the transaction is never committed.
        currentTab = index;
        SelectColor(tag, textView);

        if (isFinishing()) {
            return;
        }
        // Allowing state loss lets the switch commit after the activity state has been saved,
        // instead of throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Clears all three tabs first, then marks only the chosen icon selected and its label dark, so
     * exactly one tab stays highlighted.
     */
    private void SelectColor(View tag, TextView textView) {
        SelectColorDef();
        tag.setSelected(true);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
    }

    private void SelectColorDef() {
        mViewBinding.ivHeadset.setSelected(false);
        mViewBinding.ivFind.setSelected(false);
        mViewBinding.ivMine.setSelected(false);

        mViewBinding.tvHeadset.setTextColor(getResources().getColor(R.color.color_999999));
        mViewBinding.tvFind.setTextColor(getResources().getColor(R.color.color_999999));
        mViewBinding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }

}
