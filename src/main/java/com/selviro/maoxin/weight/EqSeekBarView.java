/*
 * A ten-band equalizer view that inflates ten seek bars from one layout and maps each bar's
 * progress from 0..16 to a gain from -8..8 by subtracting GAIN_MAX. showData turns gains into
 * progress and getGains turns progress back into gains. One shared change listener reports all ten
 * gains to the registered OnListener, both while the user drags and when a drag ends.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.selviro.maoxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 十段EQ调节：每段增益 -GAIN_MAX ~ GAIN_MAX，
 * 拖动中回调 onChange，松手回调 onStop，参数为十段增益
 */
public class EqSeekBarView extends LinearLayout {
    /**
     * Each bar runs from 0 to 2 * GAIN_MAX. Progress 8 is gain 0, progress 0 is gain -8 and
     * progress 16 is gain 8.
     */
    private static final int GAIN_MAX = 8;
    private static final int[] IDS = {R.id.seekbar_1, R.id.seekbar_2, R.id.seekbar_3, R.id.seekbar_4, R.id.seekbar_5,
            R.id.seekbar_6, R.id.seekbar_7, R.id.seekbar_8, R.id.seekbar_9, R.id.seekbar_10};
    private final SeekBar[] seekBars = new SeekBar[IDS.length];
    private OnListener onListener;

    public EqSeekBarView(Context context) {
        this(context, null);
    }

    public EqSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_eq_seekbar, this, true);
        for (int i = 0; i < IDS.length; i++) {
            seekBars[i] = findViewById(IDS[i]);
            seekBars[i].setMax(GAIN_MAX * 2);
            // Every bar starts in the middle, which is gain 0.
            seekBars[i].setProgress(GAIN_MAX);
            seekBars[i].setOnSeekBarChangeListener(seekBarChangeListener);
        }
    }

    //显示十段增益，不回调
    public void showData(List<Float> gains) {
        for (int i = 0; i < seekBars.length && i < gains.size(); i++) {
            // The gain is rounded and then offset. For example, 2.6 rounds to 3 and becomes
            // progress 11. The bound check copes with lists shorter or longer than ten. Because
            // these changes are not from the user, onChange is not called.
            seekBars[i].setProgress(Math.round(gains.get(i)) + GAIN_MAX);
        }
    }

    private List<Float> getGains() {
        List<Float> gains = new ArrayList<>(seekBars.length);
        for (SeekBar seekBar : seekBars) {
            // For example, progress 3 becomes gain -5.0.
            gains.add((float) (seekBar.getProgress() - GAIN_MAX));
        }
        return gains;
    }

    //不可用时十段都不能拖动，进度显示为灰色
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (SeekBar seekBar : seekBars) {
            seekBar.setEnabled(enabled);
            seekBar.setProgressDrawable(getContext().getDrawable(enabled ? R.drawable.shape_eq_progress : R.drawable.shape_eq_progress_default));
        }
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags report here. Progress set by showData or by the constructor does not.
            if (fromUser && onListener != null) {
                onListener.onChange(getGains());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Release always reports, with no fromUser check, and it sends all ten gains, not only
            // the bar that moved.
            if (onListener != null) {
                onListener.onStop(getGains());
            }
        }
    };

    public interface OnListener {
        void onChange(List<Float> gains);

        void onStop(List<Float> gains);
    }
}
