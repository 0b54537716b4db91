/*
 * Shows a centered promotion dialog with an image, a buy button, two selectable options, a service
 * link and a countdown to the offer's end time. The options write 0 or 1 into selectedType, an
 * ObservableInt shared with the layout binding and handed to the listener on buy, so the listener
 * reads whichever option is current. onCreate starts the countdown timer and onStop cancels it.
 * Buy and close clicks go to the listener given to setListener and do nothing without one. For
 * users whose VIP type is 4, buying is refused with a toast.
 */
package com.example.droidplugindemo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;
import com.example.droidplugindemo.R;
import com.example.droidplugindemo.data.ActiveBean;
import com.example.droidplugindemo.utils.AppUtils;
import com.example.droidplugindemo.utils.ConfigManager;
import com.example.droidplugindemo.utils.DateUtils;

import magic.ActiveDialogBinding;
import magic.ScreenUtils;

public class ActiveDialog extends Dialog {
    private ObservableInt selectedType = new ObservableInt(0);
    private ActiveBean activeBean;
    private CountDownTimer countDownTimer = null;
    private Context context;
    private ActiveDialogListener listener;
    public ActiveDialogBinding binding;

    /**
     * Uses style R.style.rk and keeps the default back-key and outside-touch behaviour.
     */
    public ActiveDialog(@NonNull Context context,ActiveBean bean) {
        super(context, R.style.rk);
        this.context = context;
        this.activeBean = bean;
    }

    public ActiveDialog(@NonNull Context context,int theme,ActiveBean bean) {
        super(context, theme);
        this.context = context;
        this.activeBean = bean;
        //屏蔽掉back键
        setCancelable(false);
        //屏蔽掉dialog以外的地方
        setCanceledOnTouchOutside(false);
    }


    public void startCountDown(TextView textView, Long endTime) {
        // For example, an end time 90,000 ms ahead gives a 90-second timer that ticks each second.
        // An end time already past shows zeros and creates no timer, which leaves countDownTimer
        // null.
        long remaining = endTime - System.currentTimeMillis();
        if (remaining <= 0) {
            textView.setText("倒计时：" + "00:00:00");
            return;
        }


        countDownTimer = new CountDownTimer(remaining, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText("倒计时：" + DateUtils.formatDuration(millisUntilFinished));
                if (millisUntilFinished == 0) {

                    countDownTimer.onFinish();
                }
            }

            @Override
            public void onFinish() {
                textView.setText("倒计时：" + "00:00:00");
            }
        };
        countDownTimer.start();
    }

    /**
     * Dismissal ends the countdown, so the timer no longer holds the dialog's views.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The timer is null when the end time had already passed, because no timer was created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    public interface ActiveDialogListener {


        void onBuy(ObservableInt selectedType);


        void onCancel();
    }

    public void setListener(ActiveDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(context, R.layout.H1, null);
        setContentView(view);

        binding = ActiveDialogBinding.bind(view);

        Glide.with(context).load(activeBean.getShowUrl()).into(binding.showImage);


        // This is the same VIP type 4 test used in onBuyClick, so the button image matches whether
        // buying is allowed.
        if (AppUtils.Companion.getUserInfo().getVipType() == 4) {
            Glide.with(context).load(activeBean.getNbtnUrl()).into(binding.buyButton);
        } else {
            Glide.with(context).load(activeBean.getBtnUrl()).into(binding.buyButton);
        }
        // The binding gets the same ObservableInt that the option clicks change, so the layout
        // follows the selection with no extra calls.
        binding.setSelectedType(selectedType);
        startCountDown(binding.countdownText, activeBean.getEndTime());
        binding.buyButton.setOnClickListener(this::onBuyClick);
        binding.closeButton.setOnClickListener(this::onCancelClick);
        binding.firstOption.setOnClickListener(this::onFirstOptionClick);
        binding.secondOption.setOnClickListener(this::onSecondOptionClick);
        binding.serviceButton.setOnClickListener(ActiveDialog::onServiceClick);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 80% of the screen width, so a 1080 px screen gives 864 px. The height wraps
        // the content.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    private void onBuyClick(View view) {
        if (AppUtils.Companion.getUserInfo().getVipType() == 4) {
            Toast.makeText(context, "已购买，无需重复付费！", Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.onBuy(selectedType);
            }
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {

            listener.onCancel();
        }
    }

    private void onFirstOptionClick(View view) {
        if (selectedType.get() == 0) {
            activeBean.getShoppingId();
        } else {
            // Switches to option 0. A click on the option already selected does not change
            // selectedType.
            selectedType.set(0);
        }
    }

    private void onSecondOptionClick(View view) {
        if (selectedType.get() == 1) {
            activeBean.getShoppingId();

        } else {
            // Switches to option 1, in the same way as the first option.
            selectedType.set(1);
        }

    }

    /**
     * This is static because it uses no dialog state. It opens the service config's content as a
     * link.
     */
    private static void onServiceClick(View view) {
        AppUtils.Companion.openLink(ConfigManager.Companion.getServiceConfig().getContent(), "");
    }
}
