/*
 * Shows and edits which function each tap gesture triggers on each ear of the selected headset.
 * initData builds a code-to-label map and loads the shared key-settings list. checkHeadPhone then
 * filters that list by the chosen ear and fills the four gesture rows through setAction. Tapping a
 * row records the gesture in action and opens a PopHeadphontControl. Its callback replaces the
 * entry for the current ear and gesture and sends the whole list to the device through
 * RCSPController, with the fields num and action carrying the ear and gesture from the tap to that
 * callback.
 */
package com.selviro.maoxin.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.databinding.ActivityHeadphoneControlBinding;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.weight.PopHeadphontControl;
import com.selviro.maoxin.weight.ProductPictureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 头戴设备 控制
 */
public class HeadphoneControlActivity extends BaseActivity<BasePresenterI, ActivityHeadphoneControlBinding> implements View.OnClickListener{

    /**
     * Row text view that the open popup's choice is written into; showSelectPop sets it before the
     * callback can run.
     */
    private TextView selectView;
    private PopHeadphontControl popHeadphontControl;
    private List<ADVInfoResponse.KeySettings> keySettingsList;
    /**
     * Labels paired by index with the function codes in ints; both arrays must keep the same
     * length, since initData walks strings.length and reads ints at each index.
     */
    private String[] strings = {"无作用", "上一首", "下一首", "播放/暂停", "接听电话", "挂断电话",
            "回拨电话", "音量+", "音量-" ,"语音助手", "游戏模式"};
    /**
     * For example ints[3] is code 5, which maps to strings[3], 播放/暂停.
     */
    private int[] ints = {0, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13};
    //注： 左耳则 num=1  右耳则 num=2

    private int num;//用于标识设备左耳还是右耳 num=1是左耳，num=2是右耳

    //当前操作 单击(1) 双击(2) 三击(3) 长按(4)
    private int action;

    /**
     * Index of each gesture's current function in its option code array (Constant.CLICK.ints, or
     * Constant.CLICK_THREE.ints for the triple tap), passed to the popup as its preselected item.
     */
    private int clickFunctionPosition = 0;
    private int doubleClickFunctionPosition = 0;
    private int threeClickFunctionPosition = 0;
    private int longPressFunctionPosition = 0;
    private Map<Integer, String> mapList;

    @Override
    public ActivityHeadphoneControlBinding getViewBinding() {
        return ActivityHeadphoneControlBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String erroe) {

    }

    @Override
    public void childOnResume() {
        super.childOnResume();
        // The ear picture depends on the selected device's pid, so with no device selected the
        // screen opens the device list and closes.
        if (Address.currentSelectDevice == null){
            LogUtil.e("---连接设备为空 ",getLocalClassName());
            startActivity(DeviceListActivity.class);
            finish();
        }
    }

    @Override
    protected void initData() {

        // The field refers to the same list object as Constant, so the removals and adds in
        // onPopClick also change that list; it may be null.
        keySettingsList = Constant.keySettingsList;
        mapList = new HashMap<>();
        for (int i =0 ; i < strings.length ; i++){
            mapList.put(ints[i], strings[i]);
        }
        LogUtil.e("---获取手势参数 ",keySettingsList == null ? "空":keySettingsList.toString());
        // The left ear is shown first.
        checkHeadPhone(Constant.EAR.LEFT);
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvLeft.setOnClickListener(this);
        mViewBinding.tvRight.setOnClickListener(this);
        mViewBinding.llClick.setOnClickListener(this);
        mViewBinding.llDoubleClick.setOnClickListener(this);
        mViewBinding.llThreeClick.setOnClickListener(this);
        mViewBinding.llLongPress.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_left:
                checkHeadPhone(Constant.EAR.LEFT);
                break;

            case R.id.tv_right:
                checkHeadPhone(Constant.EAR.RIGHT);
                break;

            case R.id.ll_click:
                action = 1;
                showSelectPop(mViewBinding.tvClick, Constant.CLICK.strings, Constant.CLICK.ints,clickFunctionPosition);

                break;

            case R.id.ll_double_click:
                action = 2;
                showSelectPop(mViewBinding.tvDoubleClick, Constant.CLICK.strings, Constant.CLICK.ints,doubleClickFunctionPosition);

                break;

            case R.id.ll_three_click:
                action = 3;
                showSelectPop(mViewBinding.tvThreeClick, Constant.CLICK_THREE.strings, Constant.CLICK_THREE.ints,threeClickFunctionPosition);

                break;

            case R.id.ll_long_press:
                action = 4;
                showSelectPop(mViewBinding.tvLongPress, Constant.CLICK.strings, Constant.CLICK.ints,longPressFunctionPosition);
                break;
        }
    }

    private void checkHeadPhone(int num) {

        this.num = num;

        mViewBinding.tvLeft.setTextColor(num == Constant.EAR.LEFT ? Color.BLACK : getColor(R.color.color_999999));
        mViewBinding.tvRight.setTextColor(num == Constant.EAR.RIGHT ? Color.BLACK : getColor(R.color.color_999999));

        //设置图片
        mViewBinding.ivEar.setImageResource(num == Constant.EAR.LEFT ?
                ProductPictureUtil.getProductPictureUtil().getLeftPicture(Address.currentSelectDevice.getPid()) :
                ProductPictureUtil.getProductPictureUtil().getRightPicture(Address.currentSelectDevice.getPid()));

        // With no settings only the ear tabs and picture change, and the rows keep whatever text
        // they had.
        if (keySettingsList == null){
            return;
        }
        // Rows this ear has no setting for are cleared, so the other ear's values do not stay.
        clickFunctionPosition = doubleClickFunctionPosition = threeClickFunctionPosition = longPressFunctionPosition = 0;
        mViewBinding.tvClick.setText(null);
        mViewBinding.tvDoubleClick.setText(null);
        mViewBinding.tvThreeClick.setText(null);
        mViewBinding.tvLongPress.setText(null);
        // Only entries whose key number equals the shown ear are applied; entries with any other
        // key number are skipped.
        for (int i = 0; i < keySettingsList.size(); i++) {
            ADVInfoResponse.KeySettings keySettings = keySettingsList.get(i);
            int action = keySettings.getAction();
            if (keySettings.getKeyNum() == Constant.EAR.LEFT && num == Constant.EAR.LEFT){
                setAction(action, keySettings);
            }else if (keySettings.getKeyNum() == Constant.EAR.RIGHT && num == Constant.EAR.RIGHT){
                setAction(action, keySettings);
            }
        }
    }

    //1 单击  2 双击  3 三击  4 长按
    private void setAction(int action,ADVInfoResponse.KeySettings keySettings){
        // Finds the index of the entry's function code in the gesture's option array; the loop has
        // no break, so the last match wins, and with no match the index stays at the 0 set by
        // checkHeadPhone. The label comes from mapList, so a code missing there sets null and
        // blanks the row; function 4 shows 下一首.
        if (action ==1){
            //单击
            for (int i =0; i < Constant.CLICK.ints.length; i++){
                if (Constant.CLICK.ints[i] ==  keySettings.getFunction()){
                    clickFunctionPosition = i;
                }
            }
            mViewBinding.tvClick.setText(mapList.get(keySettings.getFunction()));
        }else if (action ==2){
            //双击
            for (int i =0; i < Constant.CLICK.ints.length; i++){
                if (Constant.CLICK.ints[i] ==  keySettings.getFunction()){
                    doubleClickFunctionPosition = i;
                }
            }
            mViewBinding.tvDoubleClick.setText(mapList.get(keySettings.getFunction()));
        }else if (action ==3){
            //三击
            for (int i =0; i < Constant.CLICK_THREE.ints.length; i++){
                if (Constant.CLICK_THREE.ints[i] ==  keySettings.getFunction()){
                    threeClickFunctionPosition = i;
                }
            }
            mViewBinding.tvThreeClick.setText(mapList.get(keySettings.getFunction()));
        }else  if (action ==4){
            //长按
            for (int i =0; i < Constant.CLICK.ints.length; i++){
                if (Constant.CLICK.ints[i] ==  keySettings.getFunction()){
                    longPressFunctionPosition = i;
                }
            }
            mViewBinding.tvLongPress.setText(mapList.get(keySettings.getFunction()));
        }

        LogUtil.e("---各个功能码 ",clickFunctionPosition+" "+doubleClickFunctionPosition+" "+threeClickFunctionPosition+" "+longPressFunctionPosition);
    }

    /**
     * 单双击/三击/长按
     * @param view
     */
    //显示 选择单击的pop
    private void showSelectPop(TextView view, String[] functions, int[] keyFunctions ,int functionPosition) {

        // Kept so the single shared onPopClick callback knows which row to update.
        selectView = view;

        // A new popup is built on each tap, preselecting functionPosition.
        popHeadphontControl = new PopHeadphontControl(context, functions, keyFunctions ,functionPosition);
        popHeadphontControl.setOnPopClick(onPopClick);
        popHeadphontControl.showPopupWindow();
    }

    //pop  item 点击事件
    PopHeadphontControl.OnPopClick onPopClick = new PopHeadphontControl.OnPopClick() {
        @Override
        public void onClick(String str) {
            selectView.setText(str);
            popHeadphontControl.dismiss();

            // A null list is replaced by a new one held only by this activity;
            // Constant.keySettingsList is not updated.
            if (keySettingsList == null) {
                keySettingsList = new ArrayList<>();
            }
            // Entries for the current gesture and ear are collected first and removed afterwards,
            // because removing inside a for-each over the same ArrayList would throw
            // ConcurrentModificationException; after the add below this gesture and ear have
            // exactly one entry.
            List<ADVInfoResponse.KeySettings> list = new ArrayList<>();
            for (ADVInfoResponse.KeySettings setting : keySettingsList) {
                if (setting.getAction() == action && setting.getKeyNum() == num) {
                    list.add(setting);
                }
            }

            for (ADVInfoResponse.KeySettings setting : list) {
                keySettingsList.remove(setting);
            }
            LogUtil.e("---当前修改 ", action+" "+num+" "+ PopHeadphontControl.function);

            ADVInfoResponse.KeySettings keySettings = new ADVInfoResponse.KeySettings();
            keySettings.setAction(action);
            keySettings.setKeyNum(num);
            // The chosen code comes from the popup's static function field, not from the label
            // passed to this callback.
            keySettings.setFunction(PopHeadphontControl.function);

            keySettingsList.add(keySettings);

            // The whole list, both ears included, goes to the device in use, with no result
            // callback.
            RCSPController.getInstance().configKeySettings(RCSPController.getInstance().getUsingDevice(),keySettingsList, null);
        }
    };
}
