/*
 * Persists one filled instance of a PDF form template as a Realm object: the template id, a module
 * key, the field values serialized as a JSON object string, and the base names of signature fields
 * that already held a signature. The signature handling ties these together. Names recorded
 * through addPreviouslyExistingSignatureElement let deleteAllPreviousSignatures strip those
 * signatures from both the loaded PdfDocument and the stored JSON. containsASignature inspects
 * that same JSON for any signature-shaped value.
 */
package com.telvedex.sdk.model;

import com.google.gson.Gson;
import io.realm.annotations.PrimaryKey;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.document.PdfDocument;
import com.telvedex.sdk.manager.PdfTemplateManager;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Map;
import java.util.UUID;

public class PdfForm extends RealmObject {
    @PrimaryKey
    private String     id;
    private String     formTemplateId;
    private String     moduleKey;
    private String     formFieldsJson;
    private Boolean    filledFromContractValues;
    private RealmList<String> previouslyExistingSignatureNames;

    /**
     * Each new form gets a random UUID primary key and starts as not filled from contract values.
     */
    public PdfForm() {
        this.id = UUID.randomUUID().toString();
        this.filledFromContractValues = false;
    }

    public PdfForm(String formTemplateId, String moduleKey) {
        this.id = UUID.randomUUID().toString();
        this.formTemplateId = formTemplateId;
        this.moduleKey = moduleKey;
        this.filledFromContractValues = false;
    }

    public String getFormTemplateId() {
        return formTemplateId;
    }

    public String getFormFieldsJson() {
        return formFieldsJson;
    }

    public void setFormFieldsJson(String formFieldsJson) {
        this.formFieldsJson = formFieldsJson;
    }

    /**
     * A null flag counts as filled, so only an explicit false makes this return false.
     */
    public boolean isFilledFromContractValues() {
        return filledFromContractValues == null || filledFromContractValues;
    }

    public void setFilledFromContractValues(Boolean filledFromContractValues) {
        this.filledFromContractValues = filledFromContractValues;
    }

    /**
     * Creates the list on first use; duplicates are not checked, so a name can appear more than
     * once.
     */
    public void addPreviouslyExistingSignatureElement(String signatureFormElementName){
        if (previouslyExistingSignatureNames == null) {
            previouslyExistingSignatureNames = new RealmList<>();
        }
        Timber.i("added prev existing signature element %s",signatureFormElementName);
        previouslyExistingSignatureNames.add(signatureFormElementName);

    }

    /**
     * Removes at most one occurrence of the name; a null or empty list is left untouched.
     */
    public void removePreviouslyExistingSignatureElement(String signatureFormElementName){
        if(previouslyExistingSignatureNames != null && previouslyExistingSignatureNames.size() > 0) {
            if (previouslyExistingSignatureNames.contains(signatureFormElementName)) {
                Timber.i("removed prev existing signature element %s",signatureFormElementName);
                previouslyExistingSignatureNames.remove(signatureFormElementName);
            }
        }
    }

    /**
     * Does nothing for a null document. For each signature element whose base name is both a key
     * in the form JSON and a recorded previous signature, it removes the overlapping ink
     * annotation from the page, drops the key from the JSON and forgets the name. The JSON is then
     * written back. It expects formFieldsJson to hold a JSON object, and the name list to exist
     * once a matching key is reached.
     */
    public void deleteAllPreviousSignatures(PdfDocument pdfDocument){
         if(pdfDocument != null){
             Gson gson = new Gson();
             JsonObject jsonObject =
                     gson.fromJson(this.getFormFieldsJson(), JsonObject.class);
             for (FormElement formElement : pdfDocument.getFormProvider().getFormElements()) {
                 if (formElement.getType() == FormType.SIGNATURE) {
                     String formElementBaseName = PdfTemplateManager.getFieldBaseName(formElement.getName());
                     if (jsonObject.has(formElementBaseName)) {
                         if (previouslyExistingSignatureNames.contains(formElementBaseName)) {
                             if(jsonObject.get(formElementBaseName) != null) {
                                 //delete this from formbased Map values and also delete it from pdf document
                                 Timber.i("Deleted signature for form element %s", formElement.getName());
                                 // The cast holds because the element's type was checked as
                                 // SIGNATURE; a signature with no overlapping ink annotation only
                                 // loses its JSON entry.
                                 InkAnnotation inkAnnotation = ((SignatureFormElement)formElement).getOverlappingInkSignature();
                                 if (inkAnnotation != null) {
                                     pdfDocument.getAnnotationProvider().removeAnnotationFromPage(inkAnnotation);
                                 }
                                 jsonObject.remove(formElementBaseName);
                                 removePreviouslyExistingSignatureElement(formElementBaseName);
                             }
                         }
                     }
                 }
             }
             // Runs after the loop so all removals are saved in one write; it also runs when
             // nothing matched.
             this.setFormFieldsJson(gson.toJson(jsonObject));
         }
    }

    /**
     * Returns true as soon as one top-level value is a JSON object with a paths key. For example,
     * {"sig":{"paths":[]}} gives true while {"name":"x"} gives false, and a null JSON string gives
     * false.
     */
    public boolean containsASignature(){
        if(this.getFormFieldsJson() != null){
            Gson gson = new Gson();
            JsonObject jsonObject =
                    gson.fromJson(this.getFormFieldsJson(), JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
              JsonElement jsonElement = entry.getValue();
              // Plain string and array values are skipped, so only nested objects can count as a
              // signature.
              if(!jsonElement.isJsonNull() && jsonElement.isJsonObject()) {

                  if (jsonElement.getAsJsonObject().has("paths")) {
                      return true;
                  }
              }

            }

        }
        return false;
    }
}
