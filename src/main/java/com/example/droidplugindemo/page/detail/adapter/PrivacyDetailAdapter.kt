/*
 * Binds each PrivacyDetailBean to a data-bound item view, setting item and position on the
 * binding. It then gives the view position-dependent margins, so alternating items get their side
 * gap on opposite sides.
 */
package com.example.droidplugindemo.page.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.droidplugindemo.R
import com.example.droidplugindemo.data.PrivacyDetailBean
import com.origin.uilibrary.DensityUtils
import magic.AppViewHolder
import magic.BaseAppAdapter
import magic.ItemPrivacyDetailBinding

class PrivacyDetailAdapter(list: MutableList<PrivacyDetailBean>, context: Context) :
    BaseAppAdapter<PrivacyDetailBean>(list, context) {

    /**
     * Computed once, on first bind, from 5 dp, so the gap follows screen density; the adapter's
     * context must be set before the first read.
     */
    val margin: Int by lazy {
        DensityUtils.dp2px(this.context, 5f)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): AppViewHolder {
        return bindingHolder(layoutInflater, parent, R.layout.H2)
    }

    override fun onBindViewHolder(holder: AppViewHolder, item: PrivacyDetailBean, position: Int) {
        val binding = holder.binding as ItemPrivacyDetailBinding
        binding.item = item
        binding.position = position

        // 动态设置 margin
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Positions 0, 2, 4 get the gap on the right and bottom, while 1, 3, 5 get it on the left
        // and bottom.
        if (position % 2 == 0) {
            // 偶数项：右侧和底部间距
            layoutParams.setMargins(0, 0, margin, margin)
        } else {
            // 奇数项：左侧和底部间距
            layoutParams.setMargins(margin, 0, 0, margin)
        }
        // setMargins writes all four sides, so a recycled view never keeps margins from its
        // earlier position. Assigning the params back makes the view lay out again with the new
        // values.
        binding.root.layoutParams = layoutParams
    }
}
