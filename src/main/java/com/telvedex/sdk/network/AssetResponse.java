package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.Asset;

import java.util.List;

/**
 * The asset of a reference number, with the modules of its last transaction and, when an
 * inspection was saved as a draft, the draft's asset, modules and workflow.
 */
public class AssetResponse {

    @SerializedName("asset")
    Asset asset;

    @SerializedName("draft_asset")
    Asset draftAsset;

    @SerializedName("workflow_modules")
    List<String> workflowModules;

    @SerializedName("draft_workflow_modules")
    List<String> draftWorkflowModules;

    @SerializedName("draft_workflow_id")
    String draftWorkflowId;

    @SerializedName("workflow_version")
    String workflowVersion;

    @SerializedName("transaction_archive_status")
    String transactionArchiveStatus;

    public Asset getAsset() {
        return asset;
    }

    public Asset getDraftAsset() {
        return draftAsset;
    }

    public List<String> getWorkflowModules() {
        return workflowModules;
    }

    public List<String> getDraftWorkflowModules() {
        return draftWorkflowModules;
    }

    public String getDraftWorkflowId() {
        return draftWorkflowId;
    }

    public String getWorkflowVersion() {
        return workflowVersion;
    }

    public String getTransactionArchiveStatus() {
        return transactionArchiveStatus;
    }

    /** True when the server holds a draft of this asset, which the inspection continues. */
    public boolean shouldUseDraft() {
        return draftAsset != null;
    }
}
