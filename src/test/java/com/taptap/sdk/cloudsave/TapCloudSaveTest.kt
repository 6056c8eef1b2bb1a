package com.taptap.sdk.cloudsave

import com.taptap.sdk.cloudsave.internal.TapCloudSaveCallback
import com.taptap.sdk.cloudsave.internal.TapCloudSaveInternal
import com.taptap.sdk.cloudsave.internal.TapCloudSaveRemote
import com.taptap.sdk.cloudsave.internal.TapCloudSaveRequestCallback
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.startup.TapTapStartup
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TapCloudSaveTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dataDir get() = File(context.cacheDir, "cloudsave")
    /**
     * Result codes from the registered cloud-save callback.
     */
    private val results = ArrayList<Int>()
    /**
     * Request callback results, in arrival order.
     */
    private val events = ArrayList<Any>()

    private val requests = object : TapCloudSaveRequestCallback {
        override fun onArchiveListResult(archiveList: List<ArchiveData>) { events.add(archiveList) }
        override fun onArchiveDataResult(archiveData: ByteArray) { events.add(archiveData) }
        override fun onArchiveCoverResult(coverData: ByteArray) { events.add(coverData) }
        override fun onArchiveCreated(archive: ArchiveData) { events.add(archive) }
        override fun onArchiveUpdated(archive: ArchiveData) { events.add(archive) }
        override fun onArchiveDeleted(archive: ArchiveData) { events.add(archive) }
        override fun onRequestError(errorCode: Int, errorMessage: String) { events.add("$errorCode $errorMessage") }
    }

    @Before
    fun startSignedIn() {
        TapCloudSaveInternal.registerCloudSaveCallback(object : TapCloudSaveCallback {
            override fun onResult(resultCode: Int) { results.add(resultCode) }
        })
        // Each test starts the SDK and then signs in.
        TapTapStartup.start(context, TapTapSdkOptions(clientId = "client", clientToken = "token"))
        TapTapLogin.login(AccessToken("access-kid", "access-key"), AccessToken("sdk-kid", "sdk-key"))
    }

    /**
     * Waits for the job, then takes the oldest event; throws if the request produced none.
     */
    private fun await(job: Job): Any = runBlocking { job.join() }.let { events.removeAt(0) }

    /**
     * Each call overwrites the file of that name in filesDir.
     */
    private fun file(name: String, text: String) = File(context.filesDir, name).apply { writeText(text) }.path

    private fun create(name: String) = await(
        TapCloudSaveInternal.createArchive(ArchiveMetadata(name = name, playtime = 5), file("save", name), file("cover", "$name cover"), requests)
    ) as ArchiveData

    @Suppress("UNCHECKED_CAST")
    private fun list() = await(TapCloudSaveInternal.getArchiveList(requests)) as List<ArchiveData>

    @Test
    fun archivesAreCreatedListedUpdatedReadAndDeleted() {
        val created = create("first")
        assertEquals("first", created.name)
        // Each archive gets its own folder, named by its uuid, under cache/cloudsave.
        assertTrue(File(dataDir, created.uuid).isDirectory)
        assertEquals(listOf(created), list())

        val metadata = ArchiveMetadata.Builder().setName("second").setSummary("later").build()
        // The cover is null here, yet the cover read later is still "first cover".
        val updated = await(TapCloudSaveInternal.updateArchive(created.uuid, metadata, file("save", "second"), null, requests)) as ArchiveData
        // Metadata built without a playtime comes back as -1.
        assertEquals(listOf("second", "later", -1), listOf(updated.name, updated.summary, updated.playtime))
        assertEquals(listOf(updated), list())

        val data = await(TapCloudSaveInternal.getArchiveData(updated.uuid, updated.fileId, requests))
        assertArrayEquals("second".toByteArray(), data as ByteArray)
        val cover = await(TapCloudSaveInternal.getArchiveCover(updated.uuid, updated.fileId, requests))
        assertArrayEquals("first cover".toByteArray(), cover as ByteArray)

        assertEquals(updated, await(TapCloudSaveInternal.deleteArchive(updated.uuid, requests)))
        assertEquals(emptyList<ArchiveData>(), list())
        // Successful requests send no result code.
        assertEquals(emptyList<Int>(), results)
    }

    @Test
    fun engineErrorsReachTheRequestCallback() {
        // An engine error reaches onRequestError as its code plus the message.
        assertEquals("404 获取存档失败: no archive gone", await(TapCloudSaveInternal.getArchiveData("gone", "file", requests)))
        assertEquals("404 删除存档失败: no archive gone", await(TapCloudSaveInternal.deleteArchive("gone", requests)))
    }

    @Test
    fun signOutClearsTheEngineTokenAndStopsRequests() {
        create("kept")
        // After sign-out, the engine itself answers with a 401.
        TapTapLogin.logout()
        assertTrue(TapCloudSaveRemote.listSaves()!!.contains("\"code\":401"))

        // Failing while signed out reports 300001 both as an error event and as a result code.
        assertEquals("300001 创建存档失败: 未登录", await(TapCloudSaveInternal.createArchive(ArchiveMetadata(), file("save", "x"), null, requests)))
        assertEquals("300001 删除存档失败: 未登录", await(TapCloudSaveInternal.deleteArchive("kept", requests)))
        assertEquals(listOf(300001, 300001), results)
        assertEquals(emptyList<Any>(), events)
        // The archive's folder stays on disk after sign-out.
        assertEquals(1, dataDir.listFiles()!!.size)

        TapTapLogin.login(AccessToken("access-kid", "access-key"), AccessToken("sdk-kid", "sdk-key"))
        // Signing in again lists the kept archive.
        assertEquals(1, list().size)
    }

    @Test
    fun engineInitFailureIsReportedAs300002() {
        // A file in place of the data folder makes the engine's init fail.
        dataDir.deleteRecursively()
        dataDir.writeText("not a folder")
        TapTapStartup.start(context, TapTapSdkOptions(clientId = "client", clientToken = "token"))
        assertEquals(listOf(300002), results)
    }
}
