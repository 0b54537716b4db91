/*
 * Stores notes under files/private_space/notes. Each note is a TIME.json file plus a folder named
 * TIME that holds its pictures. createNote and updateNote both go through save. save copies the
 * pictures into the folder, deletes the ones no longer listed, writes the JSON, and then posts
 * saveResult tagged "create" or "update".
 */
package com.example.droidplugindemo.page.private_space

import androidx.lifecycle.MutableLiveData
import com.example.droidplugindemo.StealthApplication
import com.example.droidplugindemo.data.ChangeTypeBean
import com.example.droidplugindemo.data.NoteInfoBean
import com.google.gson.Gson
import com.origin.baselibrary.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves notes as JSON files in the app's own storage, one per note, named by its time; the note's
 * pictures are copied next to it. imagePaths may end with the add tile "1", which is not saved.
 */
class NoteEditViewModel : BaseViewModel() {
    val imagePaths: MutableList<String> = mutableListOf()
    val saveResult = MutableLiveData<ChangeTypeBean>()

    companion object {
        // The folder is created on every call, so callers can write into it straight away.
        fun notesDir(): File = File(StealthApplication.getAppContext().filesDir, "private_space/notes").apply { mkdirs() }

        // Only .json files are read, and the notes come back newest first by their time.
        fun loadNotes(): List<NoteInfoBean> = notesDir().listFiles { f -> f.name.endsWith(".json") }.orEmpty()
            .map { Gson().fromJson(it.readText(), NoteInfoBean::class.java) }.sortedByDescending { it.time }
    }

    /**
     * A new note shows its title only when one was typed.
     */
    fun createNote(time: Long, title: String, content: String) =
        save("create", NoteInfoBean(time, title, content, showTitle = title.isNotEmpty()))

    /**
     * The note keeps its original time, so the same JSON file and picture folder are overwritten
     * rather than a new note being made.
     */
    fun updateNote(title: String, content: String, showTitle: Boolean, note: NoteInfoBean) =
        save("update", NoteInfoBean(note.time, title, content, showTitle = showTitle))

    private fun save(type: String, note: NoteInfoBean) = launch {
        withContext(Dispatchers.IO) {
            val images = File(notesDir(), "${note.time}").apply { mkdirs() }
            imagePaths.filter { it != "1" }.forEach { path ->
                val kept = File(images, File(path).name)
                // When editing, a picture already in the folder would be copied onto itself. It is
                // skipped here but still listed in the note.
                if (File(path) != kept) File(path).copyTo(kept, overwrite = true)
                note.imgFile.add(kept.absolutePath)
            }
            // Pictures removed from imagePaths since the last save are deleted. For example, if
            // the folder holds a.jpg and b.jpg and imagePaths keeps only a.jpg, b.jpg is removed.
            images.listFiles()?.filter { it.absolutePath !in note.imgFile }?.forEach { it.delete() }
            File(notesDir(), "${note.time}.json").writeText(Gson().toJson(note))
        }
        // This is posted on the main thread once the write has finished.
        saveResult.value = ChangeTypeBean(type, note)
    }
}
