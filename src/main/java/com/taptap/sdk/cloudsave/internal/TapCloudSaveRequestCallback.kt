/*
 * Callback through which cloud-save requests report their outcome; every method has an empty
 * default body, so implementers override only the results they need.
 */
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.ArchiveData

interface TapCloudSaveRequestCallback {
    fun onArchiveListResult(archiveList: List<ArchiveData>) {}
    fun onArchiveDataResult(archiveData: ByteArray) {}
    fun onArchiveCoverResult(coverData: ByteArray) {}
    fun onArchiveCreated(archive: ArchiveData) {}
    fun onArchiveUpdated(archive: ArchiveData) {}
    fun onArchiveDeleted(archive: ArchiveData) {}
    fun onRequestError(errorCode: Int, errorMessage: String) {}
}
