/*
 * Lets the user pick one of six device EQ presets or a named custom curve, and keeps the connected
 * device, the screen and the stored preferences in step. initData registers eqChangeListener and
 * then asks the device for its EQ info; the preset list that comes back fills eqInfos and restores
 * the selection saved under "eq_mode" plus the device pid. Presets are saved as their index and
 * custom entries as their list position plus 13, so the two ranges do not overlap. Custom curves
 * are kept in one list that is saved as a whole on every add, edit or delete. They are edited
 * through the seek bar, which is enabled only while a custom entry is selected.
 */
package com.selviro.maoxin.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.maoxin.R;
import com.selviro.maoxin.adapter.AddCustomModeAdapter;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.bean.CustomModeBean;
import com.selviro.maoxin.databinding.ActivityEqsettingBinding;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.MyUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.weight.EqSeekBarView;
import com.selviro.maoxin.weight.ListenerManager;
import com.selviro.maoxin.weight.PopReset;
import com.selviro.maoxin.weight.PopSetName;

import java.util.ArrayList;
import java.util.List;

public class EQSettingActivity extends BaseActivity<BasePresenterI, ActivityEqsettingBinding> implements View.OnClickListener {

    /**
     * Preset labels in on-screen order, indexed by position rather than by preset mode;
     * checkPresetMode swaps indices 4 and 5 when it maps a mode to its label.
     */
    private TextView[] tvs;
    private AddCustomModeAdapter addCustomModeAdapter;
    private List<CustomModeBean> customModeBeanList;
    private List<EqInfo> eqInfos;
    private PopReset popReset;
    private PopSetName popSetName;
    /**
     * Saved selection read from preferences: either a preset index or a custom position plus 13.
     * eqInfoChange also overwrites it with any device mode below 6.
     */
    private int defultEqMode = 0;
    /**
     * Index into customModeBeanList of the curve the seek bar edits; onStop writes its gains into
     * this slot.
     */
    private int currentCustomPosition = 0;
    /**
     * Mode number given to every custom EqInfo. It starts at 6 and becomes the last preset index
     * once presets arrive, so seven presets give 6. It is static, so its value outlives a single
     * activity instance.
     */
    private static int EQ_MODE = 6;

    @Override
    protected void initData() {

        tvs = new TextView[]{mViewBinding.tvPresetMode1, mViewBinding.tvPresetMode2, mViewBinding.tvPresetMode3, mViewBinding.tvPresetMode4, mViewBinding.tvPresetMode5, mViewBinding.tvPresetMode6};

        // The listener is set before the request so that the device's reply reaches
        // eqPresetChange.
        ListenerManager.getInstance().setEqChangeListener(eqChangeListener);
        RCSPController.getInstance().getEqInfo(RCSPController.getInstance().getUsingDevice(), null);
        defultEqMode = new SharePreferencesUtil().getInt(context, "eq_mode" + Address.currentSelectDevice.getPid(), 0);
        // The bar stays disabled until a custom entry is selected, so preset curves are shown but
        // cannot be edited.
        mViewBinding.sbEq.setEnabled(false);

        customModeBeanList = new SharePreferencesUtil().getCustomEq(this);
        if (customModeBeanList == null) {
            customModeBeanList = new ArrayList<>();
        } else if (customModeBeanList.size() > 1) {
            mViewBinding.ivAddMode.setVisibility(View.GONE);
        }


        addCustomModeAdapter = new AddCustomModeAdapter(R.layout.item_add_custom_mode);
        addCustomModeAdapter.setList(customModeBeanList);
        mViewBinding.rvAddMode.setAdapter(addCustomModeAdapter);
        mViewBinding.rvAddMode.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.sbEq.setOnListener(onListener);
        mViewBinding.tvPresetMode1.setOnClickListener(this);
        mViewBinding.tvPresetMode2.setOnClickListener(this);
        mViewBinding.tvPresetMode3.setOnClickListener(this);
        mViewBinding.tvPresetMode4.setOnClickListener(this);
        mViewBinding.tvPresetMode5.setOnClickListener(this);
        mViewBinding.tvPresetMode6.setOnClickListener(this);
        mViewBinding.ivAddMode.setOnClickListener(this);
        addCustomModeAdapter.setOnItemClickListener(onItemClickListener);
        addCustomModeAdapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

            LogUtil.e("---删除长按 ", position + "");
            if (popReset == null) {
                popReset = new PopReset(context);
                popReset.setInfo("删除音效", "确认删除改音效？");
            }
            // The handler is rebound on each long press, even when the popup is reused, so that
            // confirming deletes the entry just pressed and not one captured earlier.
            popReset.setOnPopClick(new PopReset.OnPopClick() {
                @Override
                public void onClick() {
                    popReset.dismiss();
                    LogUtil.e("---删除前 ", position + " " + new Gson().toJson(customModeBeanList));
                    customModeBeanList.remove(position);
                    LogUtil.e("---删除 ", position + " " + new Gson().toJson(customModeBeanList));
                    new SharePreferencesUtil().setCustomEq(context, customModeBeanList);
                    addCustomModeAdapter.setList(customModeBeanList);
                    // After a removal the list is below its limit again, so adding is re-enabled.
                    mViewBinding.ivAddMode.setVisibility(View.VISIBLE);


                    // If the deleted item was the active one, preset 0 is selected and sent; one
                    // above the active one moves the selection up with it.
                    if (position == addCustomModeAdapter.getCurrentPosition()) {
                        checkPresetMode(0, true);
                    } else if (position < addCustomModeAdapter.getCurrentPosition()) {
                        currentCustomPosition = addCustomModeAdapter.getCurrentPosition() - 1;
                        addCustomModeAdapter.setCurrentPosition(currentCustomPosition);
                        // The saved value follows the shifted entry. For example, if entry 1 is
                        // active and entry 0 is removed, the active entry becomes position 0 and
                        // is stored as 13.
                        new SharePreferencesUtil().putInt(context, "eq_mode" + Address.currentSelectDevice.getPid(), currentCustomPosition + 13);
                    }
                }
            });
            popReset.showPopupWindow();
            return true;
        }
    };

    /**
     * Sends the curve to the device in use with no callback, so the result of the write is not
     * checked here.
     */
    private void setEQ(EqInfo eqInfo) {
        LogUtil.e("---设置EQ ", eqInfo.getMode() + "");
        RCSPController.getInstance().configEqInfo(RCSPController.getInstance().getUsingDevice(), eqInfo, null);
    }

    EqSeekBarView.OnListener onListener = new EqSeekBarView.OnListener() {

        @Override
        public void onChange(List<Float> gains) {

        }

        @Override
        public void onStop(List<Float> gains) {
            // Gains from the bar are packed into bytes under EQ_MODE and replace the active custom
            // entry. The whole list is then saved before the curve is sent to the device.
            EqInfo eqInfo = new EqInfo(EQ_MODE, MyUtil.float2ByteArray(gains));
            CustomModeBean customModeBean = customModeBeanList.get(currentCustomPosition);
            customModeBean.setEqInfoList(eqInfo);
            customModeBeanList.set(currentCustomPosition, customModeBean);
            new SharePreferencesUtil().setCustomEq(context, customModeBeanList);
            setEQ(eqInfo);
        }
    };


    ListenerManager.EqChangeListener eqChangeListener = new ListenerManager.EqChangeListener() {

        @Override
        public void eqPresetChange(EqPresetInfo eqPresetInfo) {
            eqInfos = eqPresetInfo.getEqInfos();
            // Custom curves use the last preset's mode number.
            EQ_MODE = eqInfos.size() - 1;

            LogUtil.d("---均衡器 ", "设置默认值" + defultEqMode);
            // A saved preset index is highlighted and drawn with isSetEq false, so nothing is sent
            // back to the device.
            if (defultEqMode < eqInfos.size()) {
                checkPresetMode(defultEqMode, false);
            } else if (defultEqMode > 12) {
                // A saved value of 14, for example, restores custom position 1 and enables
                // editing.
                currentCustomPosition = defultEqMode - 13;
                mViewBinding.sbEq.setEnabled(true);
                addCustomModeAdapter.setCurrentPosition(currentCustomPosition);

                // If that position is no longer in the stored list, preset 0 is selected and sent
                // instead.
                if (customModeBeanList.size() - 1 < currentCustomPosition) {
                    checkPresetMode(0, true);
                } else {
                    mViewBinding.sbEq.showData(MyUtil.byte2FloatList(customModeBeanList.get(currentCustomPosition).getEqInfoList().getValue()));
                }
            }
        }

        @Override
        public void eqInfoChange(EqInfo eqInfo) {
            LogUtil.d("---均衡器 ", "默认值改变 " + defultEqMode + " -> " + eqInfo.getMode());
            // Only modes below 6 update the saved selection. A reported mode of 0 is rewritten to
            // 6 and sent back to the device with the same gains.
            if (eqInfo.getMode() < 6) {
                defultEqMode = eqInfo.getMode();
                if (defultEqMode == 0) {
                    eqInfo.setMode(6);
                    LogUtil.d("---均衡器 ", "首次连接 设置自定义eq " + eqInfo.getMode());
                    RCSPController.getInstance().configEqInfo(RCSPController.getInstance().getUsingDevice(), eqInfo, null);
                }
            }
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            mViewBinding.sbEq.setEnabled(true);
            // Passing -1 clears the preset highlights and returns before the adapter or seek bar
            // is touched, so the steps below can then mark the custom entry.
            checkPresetMode(-1, false);
            addCustomModeAdapter.setCurrentPosition(position);
            currentCustomPosition = position;
            setEQ(customModeBeanList.get(position).getEqInfoList());
            mViewBinding.sbEq.showData(MyUtil.byte2FloatList(customModeBeanList.get(position).getEqInfoList().getValue()));
            // The position is stored offset by 13: position 0 is saved as 13, which eqPresetChange
            // reads back as a custom entry.
            new SharePreferencesUtil().putInt(context, "eq_mode" + Address.currentSelectDevice.getPid(), position + 13);

        }
    };

    PopSetName.OnPopClick onPopClick = new PopSetName.OnPopClick() {
        @Override
        public void onClick(String name) {
            // A new custom curve starts from the gains of preset 0. Until eqPresetChange has
            // filled eqInfos the popup stays open, so the name can be confirmed again.
            if (eqInfos == null) {
                return;
            }
            CustomModeBean customModeBean = new CustomModeBean(name);
            // The new curve is tagged with EQ_MODE, like every other custom curve sent to the
            // device.
            EqInfo eqInfo = new EqInfo(EQ_MODE, eqInfos.get(0).getValue());
            customModeBean.setEqInfoList(eqInfo);
            customModeBeanList.add(customModeBean);

            new SharePreferencesUtil().setCustomEq(context, customModeBeanList);

            addCustomModeAdapter.setList(customModeBeanList);
            // Adding the second curve reaches the limit and hides the add button.
            if (customModeBeanList.size() > 1) {
                mViewBinding.ivAddMode.setVisibility(View.GONE);
            }
            popSetName.dismiss();
        }
    };

    @Override
    public ActivityEqsettingBinding getViewBinding() {
        return ActivityEqsettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showContentView() {

    }


    @Override
    public void showDataError(String title) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_preset_mode1:
                checkPresetMode(0, true);
                break;
            case R.id.tv_preset_mode2:
                checkPresetMode(1, true);
                break;

            case R.id.tv_preset_mode3:
                checkPresetMode(2, true);
                break;

            case R.id.tv_preset_mode4:
                checkPresetMode(3, true);
                break;

            // The sixth label's id selects mode 4 and the fifth label's id selects mode 5, which
            // matches the swap in checkPresetMode.
            case R.id.tv_preset_mode6:
                checkPresetMode(4, true);
                break;

            case R.id.tv_preset_mode5:
                checkPresetMode(5, true);
                break;


            case R.id.iv_add_mode:
                // The popup and its handler are created once and reused on later clicks.
                if (popSetName == null) {
                    popSetName = new PopSetName(context);
                    popSetName.setOnPopClick(onPopClick);
                }

                popSetName.showPopupWindow();
                // The title and default name are set after the popup is shown.
                popSetName.setInfo("自定义EQ名称", "自定义一");

                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Highlights a preset, draws its curve on the bar and saves it as the selection; it sends the
     * preset to the device only when isSetEq is true. All labels are reset first, so -1, or
     * eqInfos still null, leaves nothing highlighted.
     */
    private void checkPresetMode(int mode, boolean isSetEq) {
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setSelected(false);
            tvs[i].setTextColor(getColor(R.color.color_333333));
        }
        if (mode == -1) {
            return;
        }
        if (eqInfos == null) {
            return;
        }
        // Clearing the adapter's position and disabling the bar mark that no custom curve is
        // active.
        addCustomModeAdapter.setCurrentPosition(-1);
        mViewBinding.sbEq.setEnabled(false);

        // presets 4 and 5 are shown in swapped order on screen
        int tvIndex = mode == 5 ? 4 : mode == 4 ? 5 : mode;

        tvs[tvIndex].setSelected(true);
        tvs[tvIndex].setTextColor(Color.WHITE);
        if (isSetEq) {
            setEQ(eqInfos.get(mode));
        }
        mViewBinding.sbEq.showData(MyUtil.byte2FloatList(eqInfos.get(mode).getValue()));
        // The preset is saved as its bare index, below 13, so eqPresetChange restores it as a
        // preset.
        new SharePreferencesUtil().putInt(context, "eq_mode" + Address.currentSelectDevice.getPid(), mode);
    }
}
