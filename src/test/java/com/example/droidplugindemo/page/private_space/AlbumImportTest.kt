/*
 * Tests importing device photo albums into the private space. DeviceMedia sets up fake album files
 * under the cache "device" folder together with their media rows. openAlbums goes from
 * PrivateSpaceActivity to AlbumListActivity and waits for its first refresh. answer taps a button
 * on the latest confirmation dialog. Importing all with the positive answer copies each album
 * under files/private_space/album and deletes the originals and their rows. The negative answer
 * copies without deleting. An empty device shows a toast and keeps the screen open.
 */
package com.example.droidplugindemo.page.private_space

import android.app.AlertDialog
import android.content.DialogInterface
import com.example.droidplugindemo.AppHost
import com.example.droidplugindemo.data.UserInfoBean
import com.example.droidplugindemo.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumImportTest {
    /**
     * Lazy, so the application exists when the path is first built.
     */
    private val device by lazy { File(RuntimeEnvironment.getApplication().cacheDir, "device") }

    @Before
    fun signIn() = AppUtils.saveUserInfo(UserInfoBean().apply { isLogin = true })

    private fun openAlbums(): AlbumListActivity {
        val space = AppHost.start(PrivateSpaceActivity::class.java)
        space.binding.selectLayout.performClick()
        val albums = AppHost.follow() as AlbumListActivity
        AppHost.await { albums.viewModel.refreshEvent.value != null }
        return albums
    }

    private fun answer(button: Int) {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
        // Awaits a condition that already holds, so the answer's work has a chance to run before
        // the test checks it.
        AppHost.await { true }
    }

    @Test
    fun importsAllAlbumsDeletingTheOriginalsAndTheSpaceShowsThemAgain() {
        DeviceMedia.install(device, "Camera/a.jpg", "Camera/b.jpg", "Screenshots/c.jpg")
        val albums = openAlbums()
        // Albums are grouped by folder, each with its number of images.
        assertEquals(listOf("Camera" to 2, "Screenshots" to 1), albums.viewModel.files.map { it.name to it.num })

        albums.binding.tvImport.performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        AppHost.await { albums.isFinishing }

        val kept = File(RuntimeEnvironment.getApplication().filesDir, "private_space/album")
        assertEquals(listOf("a.jpg", "b.jpg"), File(kept, "Camera").list()!!.sorted())
        // Files keep their album folder and name, and their contents are copied byte for byte.
        assertEquals("picture Screenshots/c.jpg", File(kept, "Screenshots/c.jpg").readText())
        assertFalse(File(device, "Camera/a.jpg").exists())
        // The positive answer removes the device files and every media row.
        assertTrue(DeviceMedia.rows.isEmpty())

        val again = AppHost.start(PrivateSpaceActivity::class.java)
        // A freshly opened space lists each imported album with its image count.
        assertTrue(AppHost.texts(again).toString(), AppHost.texts(again).containsAll(listOf("相册：Camera（2张）", "相册：Screenshots（1张）")))
    }

    @Test
    fun importsOneAlbumKeepingTheOriginals() {
        DeviceMedia.install(device, "Camera/a.jpg", "Screenshots/c.jpg", "Screenshots/d.jpg")
        val albums = openAlbums()
        AppHost.await { albums.binding.recyclerView.childCount == 2 }

        // Child 1 is the Screenshots album, and only that album is imported.
        albums.binding.recyclerView.getChildAt(1).performClick()
        answer(DialogInterface.BUTTON_NEGATIVE)
        AppHost.await { albums.isFinishing }

        val kept = File(RuntimeEnvironment.getApplication().filesDir, "private_space/album")
        assertEquals(listOf("Screenshots"), kept.list()!!.toList())
        assertTrue(File(device, "Screenshots/c.jpg").exists())
        // The negative answer keeps the device files and all three media rows.
        assertEquals(3, DeviceMedia.rows.size)
    }

    @Test
    fun nothingToImportStaysOnTheScreen() {
        DeviceMedia.install(device)
        val albums = openAlbums()

        albums.binding.tvImport.performClick()
        answer(DialogInterface.BUTTON_NEGATIVE)

        // With nothing to import, the toast appears and the screen must not finish.
        assertEquals("没有可导入的图片", ShadowToast.getTextOfLatestToast())
        assertFalse(albums.isFinishing)
    }
}
