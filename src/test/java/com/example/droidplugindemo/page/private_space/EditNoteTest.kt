/*
 * Tests the note editor of the private space under Robolectric, with DeviceMedia standing for the
 * phone's pictures. newNote opens the private space and follows its empty layout into a new
 * EditNoteActivity. tile waits until the tag list shows one child per image path, then returns the
 * child at a position. The main test adds pictures through the picker dialog, removes one, saves,
 * then reopens the note from the space's list and edits it. The second test checks that saving an
 * empty note finishes without storing anything.
 */
package com.example.droidplugindemo.page.private_space

import android.app.AlertDialog
import android.content.DialogInterface
import com.example.droidplugindemo.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditNoteTest {
    private fun newNote(): Pair<PrivateSpaceActivity, EditNoteActivity> {
        val space = AppHost.start(PrivateSpaceActivity::class.java)
        space.binding.emptyLayout.performClick()
        return space to AppHost.follow() as EditNoteActivity
    }

    private fun tile(note: EditNoteActivity, position: Int) = note.binding.tagList.let {
        // Without this wait, getChildAt could return null before the list has laid out its tiles.
        AppHost.await { it.childCount == note.viewModel.imagePaths.size }
        it.getChildAt(position)
    }

    @Test
    fun writesANoteWithPicturesAndEditsItAfterARestart() {
        DeviceMedia.install(File(RuntimeEnvironment.getApplication().cacheDir, "device"), "Camera/a.jpg", "Camera/b.jpg", "Camera/c.jpg")
        val (_, note) = newNote()
        note.binding.clearImage.performClick()
        note.binding.titleEdit.setText("Shopping")
        note.binding.contentEdit.setText("milk and bread")

        tile(note, 0).performClick()
        // The picker is the latest dialog shown. Its list positions follow the row order of
        // DeviceMedia.install, and the loop below ticks all three.
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (0..2).forEach { picker.listView.performItemClick(null, it, it.toLong()) }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        // Three picks give four paths, so one entry in imagePaths is not a device picture.
        assertEquals(4, note.viewModel.imagePaths.size)

        // The long click on tile 0 followed by a click on tile 1 is expected to remove exactly one
        // path, the one for b.jpg.
        tile(note, 0).performLongClick()
        tile(note, 1).performClick()
        assertEquals(3, note.viewModel.imagePaths.size)
        // single() fails unless exactly one device path has gone from imagePaths.
        val removed = DeviceMedia.rows.map { it.first }.single { it !in note.viewModel.imagePaths }
        assertTrue(removed.endsWith("b.jpg"))

        note.binding.saveImage.performClick()
        AppHost.await { note.isFinishing }
        val saved = NoteEditViewModel.loadNotes().single()
        assertEquals("Shopping" to "milk and bread", saved.title to saved.content)
        // Two files remain for three paths. Both must lie under notesDir and exist, so they are
        // stored copies rather than the device files in the cache folder.
        assertEquals(2, saved.imgFile.size)
        assertTrue(saved.imgFile.all { it.startsWith(NoteEditViewModel.notesDir().absolutePath) && File(it).exists() })

        // A fresh private space stands for the restart: the note has to come back from storage,
        // not from the editor's memory.
        val space = AppHost.start(PrivateSpaceActivity::class.java)
        AppHost.await { space.binding.fileList.childCount == 1 }
        space.binding.fileList.getChildAt(0).performClick()
        val edit = AppHost.follow() as EditNoteActivity
        assertEquals("milk and bread", edit.binding.contentEdit.text.toString())
        assertEquals("Shopping", edit.binding.titleEdit.text.toString())
        edit.binding.contentEdit.setText("milk")
        edit.binding.saveImage.performClick()
        AppHost.await { edit.isFinishing }
        // single() also proves that the edit replaced the note rather than adding a second one.
        assertEquals("milk", NoteEditViewModel.loadNotes().single().content)
    }

    @Test
    fun anEmptyNoteClosesWithoutSaving() {
        val (_, note) = newNote()
        note.binding.saveImage.performClick()
        assertTrue(note.isFinishing)
        assertEquals(0, NoteEditViewModel.loadNotes().size)
    }
}
