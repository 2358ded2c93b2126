/*
 * Downloads the workflow template for a version and hands it, with its id, to a
 * WorkflowDownloadListener on the main thread. Only one request subscription is held: download
 * disposes the previous one, and cancel disposes the live one. A response without a template is
 * routed to the same error callback as a failed request. matchesWorkflow compares a requested
 * workflow id with the one stored on the current user.
 */
package com.telvedex.sdk.manager

import com.telvedex.sdk.model.Template
import com.telvedex.sdk.network.Record360Api
import com.telvedex.sdk.network.WorkflowResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WorkflowDownloader(
    private val realmManager: RealmManager,
    private val record360Api: Record360Api
) {

    var listener: WorkflowDownloadListener? = null
    var workflowId: String? = null
    var template: Template? = null

    private var subscription: Disposable? = null

    fun cancel() {
        subscription?.let {
            // The reference is cleared only when a live subscription is disposed; an
            // already-disposed one stays referenced.
            if (!it.isDisposed) {
                it.dispose()
                subscription = null
            }
        }
    }

    fun matchesWorkflow(workflowId: String?, force: Boolean?, openCurrentInspection: Boolean): Boolean {
        // isForced is true only when force is true and openCurrentInspection is false; a null
        // force counts as false.
        val isForced = force?.let { force && !openCurrentInspection } ?: false
        // A null id or a forced request counts as a match without reading the stored user.
        if (workflowId == null || isForced) return true
        val currentWorkflowId = realmManager.openRealm().use {
            realmManager.getCurrentUser(it).workflowId
        }
        return currentWorkflowId == workflowId
    }

    fun download(workflowVersion: String) {
        realmManager.openRealm().use {
            val user = realmManager.getCurrentUser(it)
            // Any earlier request is disposed before its reference is replaced, so only the
            // latest request stays live.
            subscription?.dispose()
            subscription = record360Api.getWorkflow(user.httpAuthToken, workflowVersion)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleWorkflowResponse, ::handleWorkflowErrorResponse)
        }
    }

    private fun handleWorkflowResponse(response: WorkflowResponse?) {

        // A null response or missing template becomes an error, so the listener receives exactly
        // one of its two callbacks per response.
        if (response == null || response.workflowResponseObject?.template == null) {
            handleWorkflowErrorResponse(Throwable("Did not receive a workflow"))
            return
        }
        Timber.i("Received workflow response with id: %s", response.workflowResponseObject?.id)
        // The listener runs while a Realm instance is open, and that instance is closed once the
        // callback returns.
        realmManager.openRealm().use {
            listener?.onWorkflowDownloaded(response.workflowResponseObject?.template, response.workflowResponseObject?.id)
        }
    }

    private fun handleWorkflowErrorResponse(throwable: Throwable?) {
        Timber.e(throwable)
        listener?.onWorkflowDownloadError(throwable)
    }

    interface WorkflowDownloadListener {
        fun onWorkflowDownloaded(template: Template?, workflowId: String?)
        fun onWorkflowDownloadError(e: Throwable?)
    }
}
