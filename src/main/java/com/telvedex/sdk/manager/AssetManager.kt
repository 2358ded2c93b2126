/*
 * Looks up the server asset for a reference number and reports the outcome to an AssetListener.
 * requestAsset records the reference number and draft id, then calls one of two
 * getAssetForReferenceNumber variants: a plain string or an AssetRequest body. The request runs on
 * the io scheduler and delivers on the main thread, and its subscription is kept in disposables so
 * clearDisposables and reset can cancel it. A success stores assetResponse, while a non-HTTP
 * failure or an unmapped HTTP code sets assetCreated and maps an empty Asset.
 * shouldCreateTransaction then reads that state. The no-arg constructor leaves the lateinit
 * collaborators unset, so touching them throws.
 */
package com.telvedex.sdk.manager

import android.content.Context
import com.telvedex.sdk.model.Asset
import com.telvedex.sdk.network.AssetRequest
import com.telvedex.sdk.network.AssetResponse
import com.telvedex.sdk.network.Record360Api
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class AssetManager() {
    lateinit var realmManager: RealmManager
    lateinit var record360Api: Record360Api
    lateinit var templateManager: TemplateConfigReader
    lateinit var transactionManager: TransactionManager

    var listener: AssetListener? = null
    var assetResponse: AssetResponse? = null
    var draftId: String? = null
        private set
    var referenceNumber: String? = null
    var assetCreated: Boolean = false
    /**
     * Null only after the no-arg constructor; in that case requests still run but are not tracked,
     * so they cannot be cancelled.
     */
    private var disposables: CompositeDisposable? = null

    constructor(
        context: Context,
        realmManager: RealmManager,
        record360Api: Record360Api,
        templateManager: TemplateConfigReader,
        transactionManager: TransactionManager
    ) : this() {
        disposables = CompositeDisposable()
        this.realmManager = realmManager
        this.record360Api = record360Api
        this.templateManager = templateManager
        this.transactionManager = transactionManager
    }

    fun clearDisposables() {
        disposables?.dispose()
        // A disposed CompositeDisposable immediately disposes anything added later, so a fresh one
        // is needed before the next request.
        disposables = CompositeDisposable()
    }

    fun requestAsset(referenceNum: String, draftId: String?, forceAssetRequest: Boolean) {
        referenceNumber = referenceNum
        this.draftId = draftId

        // The AssetRequest variant is used when there is no restriction or the caller forces it.
        // For example, a restriction with force false takes the plain-string lookup.
        if (!templateManager.hasRefNumRestriction2() || forceAssetRequest) {
            fetchAssetByRequest(referenceNum)
        } else {
            fetchAsset(referenceNum)
        }
    }

    private fun fetchAsset(refNum: String) {
        realmManager.openRealm().use {
            val currentUser = realmManager.getCurrentUser(it)
            val assetResponseObservable = record360Api.getAssetForReferenceNumber(currentUser.httpAuthToken, refNum)
            disposables?.add(assetResponseObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { assetResp ->
                        Timber.i("Found an existing asset for %s", referenceNumber)
                        // A found asset means nothing new was created, which clears any flag left
                        // by an earlier failure.
                        assetCreated = false
                        assetResponse = assetResp
                        listener?.onAssetResponse(refNum, assetResp, draftId)
                    },
                    Consumer { throwable ->
                        if (throwable is HttpException) {
                            handleHttpError(refNum, throwable)
                        } else {
                            handleFetchError(throwable, refNum)
                        }
                    }))
        }
    }

    private fun fetchAssetByRequest(refNum: String) {
        realmManager.openRealm().use {
            val currentUser = realmManager.getCurrentUser(it)
            val assetResponseObservable = record360Api.getAssetForReferenceNumber(currentUser.httpAuthToken, AssetRequest(refNum))
            disposables?.add(assetResponseObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { assetResp ->
                        Timber.i("Got an asset response for %s", referenceNumber)
                        assetCreated = false
                        assetResponse = assetResp
                        listener?.onAssetResponse(refNum, assetResp, draftId)
                    },
                    Consumer { throwable ->
                        if (throwable is HttpException) {
                            handleHttpError(refNum, throwable)
                        } else {
                            handleFetchError(throwable, refNum)
                        }
                    }))
        }
    }

    fun reset() {
        Timber.i("AssetManager was reset")
        assetCreated = false
        draftId = null
        assetResponse = null
        referenceNumber = null
        listener = null
        transactionManager.deleteAsset()
        clearDisposables()
    }

    private fun handleFetchError(e: Throwable, referenceNumber: String) {
        // A failed lookup is treated as starting a new asset: an empty Asset is mapped to the
        // current draft id, and shouldCreateTransaction then consults the template options.
        assetCreated = true
        transactionManager.updateAssetMappingData(Asset(), draftId)
        Timber.e(e, "Failed to get asset for new transaction")
        listener?.onAssetError(referenceNumber)
    }

    private fun handleHttpError(referenceNumber: String, httpException: HttpException) {
        // The codes 401, 402 and 404 only notify their own callbacks and leave assetCreated
        // untouched. Any other code, such as 500, falls through to the same handling as a network
        // error.
        when (httpException.code()) {
            401 -> {
                Timber.e(httpException, "Authentication Error")
                listener?.onAuthenticationError()
            }
            402 -> {
                Timber.e(httpException, "User transaction limit reached")
                listener?.onTransactionLimitError()
            }
            404 -> {
                listener?.onAssetNotFoundError(referenceNumber, templateManager.getRefNumLock2())
            }
            else -> {
                handleFetchError(httpException, referenceNumber)
            }
        }
    }

    /**
     * Returns true for an asset whose checkIn is false. For a checked-in asset, or one flagged by
     * assetCreated, it returns true only if workflow options or form type options are non-empty.
     * With no response and no created asset, it returns false.
     */
    fun shouldCreateTransaction(): Boolean {
        if (assetResponse != null) {
            if (assetResponse?.asset?.checkIn == false) {
                // The logic branch only chooses which message is logged; the result is true either
                // way.
                if (templateManager.hasReturnValue(assetResponse?.workflowModules)) {
                    val logicBranch = templateManager.getLogicBranchToValue(assetResponse?.workflowModules)
                    if (logicBranch != null && !logicBranch) {
                        Timber.i("Forced transaction type to New")
                    } else {
                        Timber.i("Forced transaction type to %s", if (logicBranch == null) "Update" else "Close")
                    }
                }
                //We have an asset that is open
                return true
            } else {
                return realmManager.openRealm().use {
                    // This is true when at least one of the two option lists has entries; if both
                    // are null or empty, it is false.
                    !(templateManager.getWorkflowOptions(it).isNullOrEmpty() && templateManager.getFormTypeOptions(null, it).isNullOrEmpty())
                }
            }
        } else if (assetCreated) {
            return realmManager.openRealm().use {
                !(templateManager.getWorkflowOptions(it).isNullOrEmpty() && templateManager.getFormTypeOptions(null, it).isNullOrEmpty())
            }
        }
        return false
    }

    interface AssetListener {
        fun onAssetError(referenceNum: String)
        fun onAssetNotFoundError(referenceNum: String, error: String)
        fun onAssetResponse(refNum: String, assetResponse: AssetResponse, draftId: String?)
        fun onAuthenticationError()
        fun onTransactionLimitError()
    }
}
