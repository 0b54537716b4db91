/*
 * Runs the VIP purchase screen. It binds the view model's pay way, agreement flag, paying flag and
 * price into the layout, lists the offers as plain text rows, and hands the chosen offer to
 * PayViewModel.pay. When the offer list arrives, the first offer is selected, so a price shows
 * before any tap. The companion opens the page with an optional request key, and onDestroy posts
 * that key back so the caller learns the page has closed.
 */
package com.example.droidplugindemo.page.pay

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.droidplugindemo.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.BuyVipDataBean
import com.jeremyliao.liveeventbus.LiveEventBus
import magic.ActivityPayBinding
import magic.BaseVmActivity

/** The VIP page: the user's state, the offers, the pay way and the purchase. */
class PayActivity : BaseVmActivity<ActivityPayBinding, PayViewModel>(R.layout.activity_pay) {

    override fun initView() {
        binding.setObservableInt(viewModel.payWay)
        binding.setObservableBoolean(viewModel.agree)
        binding.setObservableBoolean2(viewModel.paying)
        binding.setObservableString(viewModel.price)
        binding.layoutOne.setOnClickListener { viewModel.payWay.set(0) }
        binding.layoutTwo.setOnClickListener { viewModel.payWay.set(1) }
        binding.checkBox.setOnCheckedChangeListener { _, checked -> viewModel.agree.set(checked) }
        binding.recyclerOne.layoutManager = LinearLayoutManager(this)
        // Each new offer list replaces the adapter. An empty list selects nothing, so the buy
        // button then does nothing.
        viewModel.goods.observe(this) { goods ->
            goods.firstOrNull()?.let { viewModel.select(it) }
            binding.recyclerOne.adapter = GoodsAdapter(goods)
        }
        viewModel.user.observe(this) { binding.setUserInfo(it) }
        binding.textFour.setOnClickListener {
            // A tap with no offer selected is ignored here. The agreement check itself happens
            // inside pay, which gets the current checkbox state.
            viewModel.selected?.let { viewModel.pay(it, viewModel.payWay.get(), viewModel.agree.get()) }
        }
        viewModel.loadGoods()
        viewModel.loadUser()
    }

    /** Leaving the page tells the screen that sent the user here (by its request key). */
    override fun onDestroy() {
        super.onDestroy()
        // The key is posted only when one was passed in. start() passes null, so pages opened that
        // way post nothing.
        intent.getStringExtra("requestKey")?.let { LiveEventBus.get("checkVipPayPage", String::class.java).post(it) }
    }

    /**
     * Rows are highlighted by identity with viewModel.selected, so a row lights up only when
     * select received that same bean instance.
     */
    private inner class GoodsAdapter(val goods: List<BuyVipDataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { setPadding(32, 32, 32, 32); textSize = 16f }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = goods[position]
            (holder.itemView as TextView).apply {
                text = "${bean.title}  ¥${bean.price}"
                setTextColor(Color.parseColor("#222222"))
                setBackgroundColor(Color.parseColor(if (bean === viewModel.selected) "#ffe0b2" else "#ffffff"))
                // notifyDataSetChanged redraws every row, which clears the old highlight as well
                // as drawing the new one.
                setOnClickListener { viewModel.select(bean); notifyDataSetChanged() }
            }
        }

        override fun getItemCount() = goods.size
    }

    companion object {
        @JvmStatic
        fun start() = startWithRequestKey(null)

        /** Opens the page; the key goes back on LiveEventBus "checkVipPayPage" when it closes. */
        @JvmStatic
        fun startWithRequestKey(key: String?) {
            // With no activity in the foreground the call returns and the page is not opened.
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, PayActivity::class.java).putExtra("requestKey", key))
        }
    }
}
