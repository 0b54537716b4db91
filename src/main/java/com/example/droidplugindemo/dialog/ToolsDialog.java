/*
 * Shows a centered dialog with a four-column grid of tools, a countdown split into hour, minute
 * and second fields, and cancel and action buttons whose clicks go to a listener. The tool list
 * starts empty, is passed to the adapter in every constructor, and is filled by AppUtils.loadTools
 * in onCreate before the adapter is attached. Only the constructor that takes isVip can turn on
 * the promotional layout; the others leave isVip false. onCreate starts the countdown and onStop
 * cancels it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.droidplugindemo.R;
import com.example.droidplugindemo.data.ToolsBean;
import com.example.droidplugindemo.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import magic.CountdownUtils;
import magic.DialogToolsBinding;
import magic.ScreenUtils;
import magic.ToolsListAdapter;

public class ToolsDialog extends Dialog {
    private List<ToolsBean> tools = new ArrayList<>();
    private Context context;
    private ToolsDialogListener listener;
    private ToolsListAdapter toolsAdapter;
    public DialogToolsBinding binding;
    private CountDownTimer countDownTimer = null;
    private boolean isVip;

    /**
     * Uses style R.style.rk. The cancelable behaviour and isVip keep their defaults.
     */
    public ToolsDialog(@NonNull Context context) {
        super(context, R.style.rk);
        this.context = context;
        this.toolsAdapter = new ToolsListAdapter(tools, context);
    }

    /**
     * Back key and outside touches are disabled.
     */
    public ToolsDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.toolsAdapter = new ToolsListAdapter(tools, context);
        //屏蔽掉back键
        setCancelable(false);
        //屏蔽掉dialog以外的地方
        setCanceledOnTouchOutside(false);
    }

    /**
     * In onCreate, isVip decides whether the promotional texts and layout replace the regular
     * price views.
     */
    public ToolsDialog(@NonNull Context context, boolean isVip) {
        super(context, R.style.rk);
        this.context = context;
        this.toolsAdapter = new ToolsListAdapter(tools, context);
        this.isVip = isVip;
    }

    public interface ToolsDialogListener {
        void onCancel();
        void onAction();
    }

    public void setListener(ToolsDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(context, R.layout.T1, null);
        setContentView(view);

        binding = DialogToolsBinding.bind(view);



        // Fills the same list object that was given to the adapter, before the adapter is set on
        // the RecyclerView below.
        AppUtils.loadTools(tools);
        if (isVip) {
            // The VIP branch replaces both button texts and hides the regular price and tip views.
            // The non-VIP branch only hides the promo layout.
            binding.actionText.setText("立即购买(0.0007元/天)");
            binding.cancelText.setText("放弃活动");
            binding.regularPriceView.setVisibility(View.GONE);
            binding.regularTipView.setVisibility(View.GONE);
            binding.promoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.promoLayout.setVisibility(View.GONE);
        }
        // Uses four columns per row, so eight tools fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.toolsList.setLayoutManager(layoutManager);
        binding.toolsList.setAdapter(toolsAdapter);

        startCountDown(binding.hourText, binding.minuteText, binding.secondText);

        binding.cancelText.setOnClickListener(this::onCancelClick);
        binding.actionText.setOnClickListener(this::onActionClick);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 80% of the screen width and the height wraps the content, as in the other
        // dialog.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void onCancelClick(View view) {
        // Without a listener, a cancel click does nothing and the dialog stays open.
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onActionClick(View view) {
        if (listener != null) {
            listener.onAction();
        }
    }

    private void startCountDown(TextView hourTv, TextView minuteTv, TextView secondTv) {
        // The total span comes from CountdownUtils, measured from now. Each one-second tick splits
        // the remaining milliseconds across the three fields, and onFinish sets all three to 00.
        long remaining = CountdownUtils.getRemainingMillis(System.currentTimeMillis());

        countDownTimer = new CountDownTimer(remaining, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                hourTv.setText(CountdownUtils.formatHours(millisUntilFinished));
                minuteTv.setText(CountdownUtils.formatMinutes(millisUntilFinished));
                secondTv.setText(CountdownUtils.formatSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                hourTv.setText("00");
                minuteTv.setText("00");
                secondTv.setText("00");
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
        countDownTimer.cancel();
    }


}
