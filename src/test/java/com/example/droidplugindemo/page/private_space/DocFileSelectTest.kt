/*
 * Drives the document picker of the private space under Robolectric. files() grants storage
 * reading and writes four files into the public Downloads folder, one of them inside a subfolder;
 * the tests expect three of the four to be listed. The first test opens the picker from the
 * private space, switches tabs, selects all and confirms, hands the result back, then checks the
 * listed names and the copied file. The second checks that a pause and resume reloads without
 * duplicating entries, and that confirming with nothing selected keeps the picker open.
 */
package com.example.droidplugindemo.page.private_space

import android.Manifest
import android.app.Activity
import android.os.Environment
import com.example.droidplugindemo.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocFileSelectTest {
    @Before
    fun files() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Each file's content is its own relative path, which the first test reads back from the
        // copy.
        listOf("a.pdf", "b.zip", "WeiXin/c.docx", "skip.xyz").forEach {
            File(download, it).apply { parentFile!!.mkdirs(); writeText(it) }
        }
    }

    @Test
    fun picksAllDocumentsIntoTheSpace() {
        val space = AppHost.start(PrivateSpaceActivity::class.java)
        space.binding.bottomLayout.performClick()
        val request = shadowOf(space).nextStartedActivityForResult
        val picker = AppHost.start(request.intent) as DocFileSelectActivity
        // Files load asynchronously, so the test waits until three of the four are visible, which
        // leaves skip.xyz out.
        AppHost.await { picker.viewModel.visibleFiles.size == 3 }

        // Tab 1 is expected to hold only the file from the subfolder.
        picker.binding.tab1Button.performClick()
        assertEquals(listOf("c.docx"), picker.viewModel.visibleFiles.map { it.fileName })
        picker.binding.tab0Button.performClick()
        AppHost.await { picker.binding.fileList.childCount == 3 }
        // Child 2 of the title bar acts as select-all here; the count text must then name three
        // files.
        picker.binding.titleBar.getChildAt(2).performClick()
        assertEquals("已选中3个文件", picker.binding.selectedCountText.text.toString())
        picker.binding.confirmButton.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Robolectric does not pass the picker's result to the space by itself, so the test feeds
        // it back with the same request intent.
        shadowOf(space).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        AppHost.await { AppHost.texts(space).containsAll(listOf("文档：a.pdf", "文档：b.zip", "文档：c.docx")) }
        // The copy keeps the file name but drops the subfolder, and its content shows that it came
        // from the subfolder's file.
        assertEquals("WeiXin/c.docx", File(space.filesDir, "private_space/docs/c.docx").readText())
    }

    @Test
    fun resumingListsEachFileOnceAndAnEmptyConfirmIsRefused() {
        val controller = Robolectric.buildActivity(DocFileSelectActivity::class.java).setup()
        val picker = controller.get()
        AppHost.await { picker.viewModel.allFiles.size == 3 }
        val first = picker.viewModel.updateTime.value!!
        // The sleep lets the reload after resume stamp an updateTime strictly greater than first.
        Thread.sleep(5)
        controller.pause().resume()
        AppHost.await { picker.viewModel.updateTime.value!! > first }
        // Still three after the reload, so reloading must replace the list rather than append to
        // it.
        assertEquals(3, picker.viewModel.allFiles.size)
        assertEquals(3, picker.viewModel.visibleFiles.size)

        picker.binding.confirmButton.performClick()
        assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)
    }
}
