/*
 * Lets the user pick one of three launcher icons from a three-column grid, with a large preview of
 * the current choice above it. Tapping a tile moves the adapter's selected position and updates
 * the preview. The sure button stores that position through AppSettings and closes the screen.
 * start opens the screen from the application's tracked activity, and does nothing when there is
 * none.
 */
package com.example.droidplugindemo.page.change_icon

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.v8box.transparent.R
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.AppIconBean
import com.origin.baselibrary.viewmodel.BaseViewModel
import magic.AppIconAdapter
import magic.AppIconItemBinding
import magic.AppSettings
import magic.BaseAppAdapter
import magic.BaseVmActivity

/** Picks the icon the app shows on the launcher; sure saves the choice. */
class ChangeIconActivity : BaseVmActivity<AppIconItemBinding, BaseViewModel>(R.layout.activity_change_icon) {
    /**
     * Lazy because getString needs the activity's resources, which are not ready at construction.
     */
    private val icons by lazy {
        listOf(
            AppIconBean(R.drawable.home_icon_calculator, getString(R.string.change_icon_calculator)),
            AppIconBean(R.drawable.home_icon_notes, getString(R.string.change_icon_notes)),
            AppIconBean(R.drawable.home_icon_weather, getString(R.string.change_icon_weather))
        )
    }
    private val adapter by lazy { AppIconAdapter(icons, this) }

    override fun initView() {
        binding.rvAppIcon.layoutManager = GridLayoutManager(this, 3)
        binding.rvAppIcon.adapter = adapter
        // Shows the icon at the adapter's current selection before any tap, so the preview matches
        // the highlighted tile when the screen opens.
        binding.ivAppIcon.setImageResource(icons[adapter.selectedPosition].icon)
        adapter.setOnItemClickListener(object : BaseAppAdapter.OnItemClickListener<AppIconBean> {
            override fun onItemClick(position: Int, item: AppIconBean, view: View?) {
                adapter.selectedPosition = position
                // Redraws the grid so the highlight moves from the old tile to the new one.
                adapter.refresh()
                binding.ivAppIcon.setImageResource(item.icon)
            }
        })
        binding.btnSure.setOnClickListener {
            // Only the index is stored, and it refers to a position in icons. Reordering that list
            // changes which icon a saved index means.
            AppSettings.setAppIconIndex(adapter.selectedPosition)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start() {
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, ChangeIconActivity::class.java))
        }
    }
}
