/*
 * Declares the get and set pairs a Realm proxy implements for a workflow record, one pair per
 * field. The scalar fields use String or boxed Boolean and Integer, so each can hold null, unlike
 * a primitive. Three fields are RealmList collections, of Conditional, Module and PdfFormTemplate,
 * and one is a single VoiceMap link.
 */
package io.realm;

import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.VoiceMap;

public interface WorkflowRealmProxyInterface {
    RealmList<Conditional> realmGet$conditionals();

    Boolean realmGet$disableMicrophone();

    String realmGet$fieldMapJson();

    Boolean realmGet$forceUploadDialogVisibility();

    String realmGet$forcedUploadMode();

    String realmGet$introVideoUrl();

    Integer realmGet$maxSessionLength();

    /**
     * Module is written with its full package name here and in the setter, so it cannot be
     * confused with another type named Module.
     */
    RealmList<com.telvedex.sdk.model.Module> realmGet$modules();

    RealmList<PdfFormTemplate> realmGet$pdfFormTemplates();

    String realmGet$requiredTermsPrompt();

    Integer realmGet$serverId();

    String realmGet$sessionEndedPrompt();

    VoiceMap realmGet$voiceMap();

    String realmGet$workflow();

    void realmSet$conditionals(RealmList<Conditional> realmList);

    void realmSet$disableMicrophone(Boolean bool);

    void realmSet$fieldMapJson(String str);

    void realmSet$forceUploadDialogVisibility(Boolean bool);

    void realmSet$forcedUploadMode(String str);

    void realmSet$introVideoUrl(String str);

    void realmSet$maxSessionLength(Integer num);

    void realmSet$modules(RealmList<com.telvedex.sdk.model.Module> realmList);

    void realmSet$pdfFormTemplates(RealmList<PdfFormTemplate> realmList);

    void realmSet$requiredTermsPrompt(String str);

    void realmSet$serverId(Integer num);

    void realmSet$sessionEndedPrompt(String str);

    void realmSet$voiceMap(VoiceMap voiceMap);

    void realmSet$workflow(String str);
}
