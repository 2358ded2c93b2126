/*
 * Realm-persisted session template that bundles modules, conditionals, PDF form templates, prompts
 * and upload/microphone flags. Setters normalize incoming data: upload modes are mapped to
 * internal constants, lists are rebuilt as fresh RealmLists, and modules are filtered against the
 * workflow string. Because setModules reads workflow, workflow must be set before modules or the
 * filter sees the wrong value.
 */
package com.telvedex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

public class Template extends RealmObject {

    public Template() {
    }

    @Getter @Setter
    private VoiceMap voiceMap;
    @Getter @Setter
    private String requiredTermsPrompt;
    @Getter
    private RealmList<Module> modules;
    private RealmList<PdfFormTemplate> pdfFormTemplates;
    @Getter @Setter
    private String workflow;
    @Getter @Setter
    private String fieldMapJson;
    @Getter @Setter
    private String introVideoUrl;
    @Getter @Setter
    private String sessionEndedPrompt;
    @Getter
    private RealmList<Conditional> conditionals;
    @Getter
    private String forcedUploadMode;
    /**
     * Nullable Booleans with no getters; read them through the is... methods, which treat null as
     * false.
     */
    @Setter
    private Boolean forceUploadDialogVisibility, disableMicrophone;
    @Getter
    private Integer maxSessionLength;

    /**
     * Mapped from the JSON key "id" when Gson deserializes a template.
     */
    @Setter
    @SerializedName("id")
    private Integer serverId;


    /**
     * Creates the list lazily on first add, so a template with no PDF forms keeps a null list.
     */
    public void addPdfFormTemplate(PdfFormTemplate template) {
        if(this.pdfFormTemplates == null) {
            this.pdfFormTemplates = new RealmList<PdfFormTemplate>();
        }
        this.pdfFormTemplates.add(template);
    }

    /**
     * Queries the list by its "id" field and returns the first match; null when the list was never
     * created or nothing matches.
     */
    public PdfFormTemplate getPdfFormTemplateWithId(String id) {
        if(this.pdfFormTemplates != null) {
            return this.pdfFormTemplates.where().equalTo("id", id).findFirst();
        } else {
            return null;
        }
    }

    public boolean isMicrophoneDisabled() {
        return this.disableMicrophone != null && this.disableMicrophone;
    }

    public boolean isUploadDialogVisibilityForced() {
        return this.forceUploadDialogVisibility != null && this.forceUploadDialogVisibility;
    }

    /**
     * Maps server mode names to internal constants: "offline" gives OFFLINE, "online_wifi_uploads"
     * gives HYBRID, "wifi_only" gives WIFI_ONLY, and "online" or any unknown text gives ONLINE;
     * null clears the mode.
     */
    public void setForcedUploadMode(String mode) {
        if (mode != null) {
            switch (mode) {
                case "offline":
                    this.forcedUploadMode = "UPLOAD_MODE_OFFLINE";
                    break;
                case "online_wifi_uploads":
                    this.forcedUploadMode = "UPLOAD_MODE_HYBRID";
                    break;
                case "wifi_only":
                    this.forcedUploadMode = "UPLOAD_MODE_WIFI_ONLY";
                    break;
                case "online":
                    // fall-through
                default:
                    this.forcedUploadMode = "UPLOAD_MODE_ONLINE";
            }
        } else this.forcedUploadMode = null;
    }

    /**
     * Always replaces the list, leaving it empty rather than null when the input is null or empty.
     */
    public void setConditionals(List<Conditional> list) {
        this.conditionals = new RealmList<>();
        if(list != null && list.size() > 0) {
            this.conditionals.addAll(list);
        }
    }

    /**
     * Rebuilds the list from scratch, keeping only modules the workflow allows.
     */
    public void setModules(List<Module> modules) {

        this.modules = new RealmList<>();

        for(Module m: modules) {
            String key = m.getModuleKey();
            // always add LB and F modules
            if(key.startsWith("LB") || key.startsWith("F") || (this.workflow == null || this.workflow.contains(key))) {
                this.modules.add(m);
            }
        }
    }

    public void setMaxSessionLength(Integer maxSessionLength) {
        this.maxSessionLength = maxSessionLength;
    }
}
