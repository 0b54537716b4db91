/*
 * Builds one flat list from three sources: the album subfolders under private_space/album, the
 * files under private_space/docs, and the notes from NoteEditViewModel.loadNotes. The title shows
 * the three counts, and a placeholder appears when the list is empty. load runs on every resume,
 * so returning from album import or the note editor shows the changes. It also runs after the
 * document picker returns. Only note rows respond to taps, opening the editor with that note.
 */
package com.example.droidplugindemo.page.private_space

import android.app.Activity
import android.content.Intent
import com.example.droidplugindemo.StealthApplication
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.droidplugindemo.R
import com.example.droidplugindemo.data.NoteInfoBean
import com.example.droidplugindemo.data.PrivateSpaceBean
import com.origin.baselibrary.viewmodel.BaseViewModel
import magic.ActivityPrivateFileListBinding
import magic.BaseVmActivity
import java.io.File

/**
 * The private space: lists the pictures, documents and notes kept in the app's own storage
 * (files/private_space) and leads to album import, document import and a new note.
 */
class PrivateSpaceActivity : BaseVmActivity<ActivityPrivateFileListBinding, BaseViewModel>(R.layout.activity_private_file_list) {
    /**
     * note is set only for note rows, and that is what lets a row open the editor.
     */
    private class Entry(val text: String, val note: NoteInfoBean? = null)

    private val entries = ArrayList<Entry>()
    /**
     * root is lazy because filesDir needs the activity's base context, which is not yet attached
     * while fields are initialised.
     */
    private val root by lazy { File(filesDir, "private_space") }
    /**
     * Both folders are rebuilt from root on each read.
     */
    private val albumDir get() = File(root, "album")
    private val docDir get() = File(root, "docs")

    /**
     * The launcher is registered as a field initialiser because activity result launchers must be
     * registered before the activity is started.
     */
    private val docLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        docDir.mkdirs()
        // Each picked file is copied by its real path into docs under its file name, replacing a
        // file with the same name.
        DocFileSelectActivity.getSelectedMedia()?.forEach { File(it.realPath).copyTo(File(docDir, it.fileName), overwrite = true) }
        // The list is reloaded here as well as in onResume, after the documents have been copied.
        load()
    }

    companion object {
        fun start() {
            val activity = StealthApplication.instance.foregroundActivity ?: return
            activity.startActivity(Intent(activity, PrivateSpaceActivity::class.java))
        }
    }

    override fun initViews() {
        binding.fileList.layoutManager = LinearLayoutManager(this)
        binding.fileList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply { setPadding(36, 24, 36, 24); setTextColor(0xFF222222.toInt()) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val entry = entries[position]
                (holder.itemView as TextView).text = entry.text
                // Rows without a note do nothing when tapped.
                holder.itemView.setOnClickListener { entry.note?.let { EditNoteActivity.launch(it) } }
            }

            override fun getItemCount() = entries.size
        }
        // Album import targets private_space/album, so each imported album becomes a subfolder
        // there and is counted by load.
        binding.selectLayout.setOnClickListener { AlbumListActivity.start(PrivateSpaceBean("相册", albumDir.absolutePath)) }
        binding.bottomLayout.setOnClickListener { DocFileSelectActivity.launch(docLauncher) }
        binding.emptyLayout.setOnClickListener { EditNoteActivity.launch(null) }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        entries.clear()
        // A missing folder gives an empty list. Albums are listed by folder name.
        val albums = albumDir.listFiles().orEmpty().sortedBy { it.name }
        albums.forEach { entries.add(Entry("相册：${it.name}（${it.list().orEmpty().size}张）")) }
        // This counts every entry in each album folder. For example, albums holding 3 and 5 files
        // give 8.
        val pictures = albums.sumOf { it.list().orEmpty().size }
        val docs = docDir.listFiles().orEmpty().sortedBy { it.name }
        docs.forEach { entries.add(Entry("文档：${it.name}")) }
        val notes = NoteEditViewModel.loadNotes()
        // A note row shows the title when it is not empty, and otherwise the content.
        notes.forEach { entries.add(Entry("笔记：${it.title?.takeIf { t -> t.isNotEmpty() } ?: it.content}", it)) }
        binding.titleText.text = "图片${pictures}张 · 文档${docs.size}个 · 笔记${notes.size}条"
        // The placeholder shows only when albums, documents and notes are all empty.
        binding.constraintContainer.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        binding.fileList.adapter?.notifyDataSetChanged()
    }
}
