/*
 * Downloads PDF form templates and their JSON descriptions from the form template API into app
 * storage, records their metadata in Realm, and uses PSPDFKit to read and validate form field
 * values. Template ids come from modules with key "PF"; the constructor loads them and starts
 * downloading when there are any. downloadPending checks connectivity and creates missing template
 * records, then startDownloads requests the PDF and the JSON for each id in parallel, zips them,
 * retries with exponential backoff, updates the record and reports each result to the listener.
 * The downloading flag, completedCount, retryCount and notifyOnFailure are shared between the
 * caller and the RxJava callbacks of every id. The static helpers convert point arrays and build
 * or check field JSON.
 */
package com.telvedex.sdk.manager;

import androidx.core.util.Pair;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.forms.FormChoiceOption;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.forms.RadioButtonFormElement;
import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocumentLoader;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.utils.ExponentialBackoff;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

public class PdfTemplateManager {

    private DownloadClient apiClient;
    private File templateDir;
    private TemplateConfigReader templateRepo;
    private RealmManager realmManager;
    private NetworkStatusManager connectionMonitor;
    private TemplateDownloadListener listener;
    /**
     * Deduplicated ids in module order; rebuilt by loadTemplateIds.
     */
    private ArrayList<String> templateIds;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Number of ids whose zipped responses came back as 200 or 304 in the current session;
     * reaching templateIds.size() ends the session.
     */
    private AtomicInteger completedCount = new AtomicInteger(0);
    private boolean downloading;
    private int retryCount;
    /**
     * One-shot flag from enableFailureNotify: the listener is told false for every id on the first
     * offline check or second failed attempt, after which the flag is cleared.
     */
    private boolean notifyOnFailure;

    public PdfTemplateManager(Context context, DownloadClient apiClient, NetworkStatusManager connectionMonitor,
                              RealmManager realmManager, TemplateConfigReader templateRepo) {
        this.apiClient = apiClient;
        // Templates live in filesDir/pdf-templates; the mkdir result is only logged.
        this.templateDir = new File(context.getFilesDir(), "pdf-templates");
        if (!templateDir.exists()) {
            Timber.i("pdf directory created successfully: %s", templateDir.mkdir());
        }
        this.realmManager = realmManager;
        this.templateRepo = templateRepo;
        this.connectionMonitor = connectionMonitor;
        // Must run before the size check, since it assigns templateIds.
        loadTemplateIds();
        if (templateIds.size() > 0) {
            downloadPending();
        }
    }

    /**
     * Returns the part of a field name before the first dot
     */
    public static String getFieldBaseName(String fieldName) {
        String[] items = fieldName.split("\\.");
        return items[0];
    }

    /**
     * Offline returns early, reporting failure for every id at most once when notification is
     * enabled. A running session is left alone, so repeated calls do not start duplicate requests.
     */
    public void downloadPending() {
        NetworkStatusManager.ConnectionStatus connectionStatus = connectionMonitor.publishNetworkStatus();
        if (connectionStatus == NetworkStatusManager.ConnectionStatus.NO_CONNECTION ||
                connectionStatus == NetworkStatusManager.ConnectionStatus.OFFLINE_MODE) {
            Timber.i("Connection is offline, waiting to download pdfs");
            if (notifyOnFailure) {
                notifyOnFailure = false;
                if (listener != null) {
                    for (String templateId : templateIds) {
                        listener.onTemplateResult(templateId, false);
                    }
                }
            }
            return;
        }
        if (downloading) {
            Timber.i("actively downloading pdf(s)");
            return;
        }

        try (Realm realm = realmManager.openRealm()) {
            Template template = templateRepo.getTemplate(realm);
            for (String id : templateIds) {
                PdfFormTemplate downloadTemplate = template.getPdfFormTemplateWithId(id);
                // Creates an empty record so that startDownloads finds one for every id when it
                // reads the stored date and size.
                if (downloadTemplate == null) {
                    realm.executeTransaction(inRealm -> {
                        PdfFormTemplate inTemplate = new PdfFormTemplate(id);
                        template.addPdfFormTemplate(inTemplate);
                    });
                }
            }
            startDownloads();
        }
    }

    /**
     * Turns [[{"x":..,"y":..}, ...], ...] into nested coordinate arrays; for example {"x":2,"y":3}
     * becomes [2.0, 3.0, 1.0], the third value always 1.0.
     */
    static JsonArray toPointArrays(JsonArray paths) {
        JsonArray destArray = new JsonArray();
        for (JsonElement path : paths) {

            JsonArray paths2 = new JsonArray();
            for (JsonElement point : path.getAsJsonArray()) {

                JsonObject object = point.getAsJsonObject();
                JsonArray coor1 = new JsonArray();
                coor1.add(object.get("x").getAsDouble());
                coor1.add(object.get("y").getAsDouble());
                coor1.add(1.0);
                paths2.add(coor1);
            }
            destArray.add(paths2);
        }
        return destArray;
    }

    /**
     * Inverse of toPointArrays: [2, 3, 1] becomes {"x":2.0,"y":3.0}, and any third value is
     * ignored.
     */
    public static JsonArray toJsonPoints(JsonArray paths) {
        JsonArray destArray = new JsonArray();
        for (JsonElement path : paths) {

            JsonArray paths2 = new JsonArray();
            for (JsonElement point : path.getAsJsonArray()) {

                JsonObject object = new JsonObject();
                JsonArray arrays = point.getAsJsonArray();
                object.addProperty("x", arrays.get(0).getAsDouble());
                object.addProperty("y", arrays.get(1).getAsDouble());
                paths2.add(object);
            }
            destArray.add(paths2);
        }
        return destArray;
    }

    /**
     * Marks the record for id as downloaded with the new file data. The signature is only
     * overwritten when JSON content arrived and holds one, so a 304 for the JSON keeps the stored
     * one. A missing template or record writes nothing.
     */
    private void updateTemplate(final String id, final String filename, final String lastModifiedDate,
                                final String localFilePath, final long fileSize, String jsonContent) {
        try (Realm realm = realmManager.openRealm()) {
            String contentSignature = null;
            if (jsonContent != null) {
                contentSignature = extractSignature(jsonContent);
            }
            Template template = templateRepo.getTemplate(realm);
            if (template != null) {
                final String sig = contentSignature;
                realm.executeTransaction(inRealm -> {

                    PdfFormTemplate pdfFormTemplate = template.getPdfFormTemplateWithId(id);
                    if (pdfFormTemplate != null) {
                        pdfFormTemplate.setFileName(filename);
                        pdfFormTemplate.setDownloaded(true);
                        pdfFormTemplate.setLastModifiedDate(lastModifiedDate);
                        pdfFormTemplate.setFileSize(fileSize);
                        pdfFormTemplate.setLocalFilePath(localFilePath);
                        if (sig != null) {
                            pdfFormTemplate.setContentSignature(sig);
                        }
                        realm.insertOrUpdate(pdfFormTemplate);
                    }
                });
            }
        }
    }

    /**
     * Only success responses are counted, so a session that hit an error is ended by onError
     * instead.
     */
    private void checkDownloadsFinished() {
        if (completedCount.get() == templateIds.size()) {
            // Finished downloading all templates
            if (downloading) {
                downloading = false;
                notifyOnFailure = false;
                Timber.i("Finished downloading pdf templates");
            }
        }
    }

    /**
     * Guarded by downloading; the retry and completion counters restart for each session.
     */
    private void startDownloads() {
        if (!downloading) {
            downloading = true;
            retryCount = 0;
            completedCount.set(0);

            for (final String id : templateIds) {
                try (Realm realm = realmManager.openRealm()) {
                    PdfFormTemplate template = templateRepo.getTemplate(realm).getPdfFormTemplateWithId(id);
                    // The stored date is dropped when the local file is missing or its length
                    // differs from the stored size, so such a file is requested again without it.
                    // Example: a stored date with a truncated file sends null and expects a full
                    // 200.
                    String lastFetch = template.getLastModifiedDate();
                    if (lastFetch != null) {
                        long fileSize = template.getFileSize();
                        if (!StorageManager.hasFileOfLength(templateDir.getAbsolutePath(), template.getFileName(), fileSize)) {
                            lastFetch = null;
                        }
                    }
                    User user = realmManager.getCurrentUser(realm);

                    // Form template endpoint, requested both as JSON and as PDF
                    final String url = Record360SDK.baseUrl + "/api/form_templates/" + id;

                    // Both requests use the same URL and the same stored date, differing only in
                    // the requested content type.
                    Observable<Response> apiJson = apiClient.fetch(
                            apiClient.buildRequest("application/json", user.getHttpAuthToken(), url, lastFetch));

                    Observable<Response> apiPdfFile = apiClient.fetch(
                            apiClient.buildRequest("application/pdf", user.getHttpAuthToken(), url, lastFetch));

                    // Both responses must be 200 or 304; otherwise both bodies are closed and the
                    // thrown exception reaches retryWhen, which re-subscribes both requests. The
                    // message lists the JSON code first.
                    Observable.zip(apiPdfFile, apiJson, (response, response2) -> {
                        if ((response.code() == 200 || response.code() == 304) && (response2.code() == 200 || response2.code() == 304)) {
                            return new Pair<>(response, response2);
                        } else {
                            closeResponse(response);
                            closeResponse(response2);
                            throw new Exception(String.format("Invalid response code: json=%s, pdf=%s", response2.code(), response.code()));
                        }
                    })
                            .retryWhen(notifications -> retryWithBackoff(notifications))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(new Observer<Pair<Response, Response>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Collected so that cancelDownloads can dispose every id's
                                    // stream at once.
                                    disposables.add(d);
                                }

                                @Override
                                public void onNext(Pair<Response, Response> response) {
                                    // Last path segment of the request URL, which is the template
                                    // id.
                                    String[] pathPdf = response.first.request().url().toString().split("/");
                                    String templateId = pathPdf[pathPdf.length - 1];

                                    String pdfPath = null;
                                    String[] pathJson;
                                    if (response.second.request() != null) {
                                        pathJson = response.second.request().url().toString().split("/");
                                        pdfPath = pathJson[pathJson.length - 1];
                                    }
                                    String jsonContent = null;
                                    // The JSON body is read only on 200; on 304 jsonContent stays
                                    // null.
                                    if (response.second.code() == 200) {
                                        try {
                                            jsonContent = response.second.body().string();
                                        } catch (IOException e) {
                                            closeResponse(response.first);
                                            closeResponse(response.second);
                                            // Calls this observer's onError directly, so the
                                            // session ends and this id is not counted as
                                            // completed.
                                            onError(e);
                                            return;
                                        }
                                    }
                                    // An unchanged PDF still counts as completed, and the listener
                                    // hears about it only while failure notification is on.
                                    if (response.first.code() == 304) {
                                        completedCount.incrementAndGet();
                                        resetRetryCount();
                                        Timber.i("Pdf File %s has not changed", templateId);
                                        if (notifyOnFailure) {
                                            if (listener != null) {
                                                listener.onTemplateResult(pdfPath, false);
                                            }
                                        }

                                    } else if (response.first.code() == 200) {
                                        completedCount.incrementAndGet();
                                        resetRetryCount();

                                        // OkHttp reports -1 when the length is unknown.
                                        long fileSize = response.first.body().contentLength();
                                        // True only when a stored Last-Modified exists and differs
                                        // from the header; a first download therefore reports
                                        // false.
                                        boolean updated = isTemplateChanged(pdfPath, response.first.headers().get("Last-Modified"));
                                        String localFilePath;
                                        // The existing file is reused only when it exists, has the
                                        // reported length and is not newer on the server;
                                        // otherwise the body is written to disk.
                                        if (StorageManager.fileExists(templateDir.getAbsolutePath(), templateId) &&
                                                StorageManager.hasFileOfLength(templateDir.getAbsolutePath(), templateId, fileSize) &&
                                                !updated) {
                                            Timber.i("File already exists, update pdf form template %s", pdfPath);
                                            localFilePath = String.format("%s/%s", templateDir.getAbsolutePath(), templateId);
                                        } else {
                                            localFilePath = StorageManager.writeResponseToFile(response.first.body(), templateDir.getAbsolutePath(), templateId);
                                        }
                                        // A failed write leaves the record untouched, yet the id
                                        // is still counted and the listener still called.
                                        if (localFilePath != null) {
                                            updateTemplate(pdfPath, templateId, response.first.headers().get("Last-Modified"), localFilePath,
                                                    fileSize, jsonContent);
                                        }
                                        if (listener != null) {
                                            listener.onTemplateResult(pdfPath, updated);
                                        }
                                    }

                                    // Bodies are closed after the session check, whichever code
                                    // arrived.
                                    checkDownloadsFinished();
                                    closeResponse(response.first);
                                    closeResponse(response.second);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e);
                                    // Reached after the retries run out or the JSON read fails;
                                    // clearing the flag lets the next downloadPending start a
                                    // whole new session while other ids' streams keep running.
                                    downloading = false;
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        }
    }

    /**
     * Reads form_template.pspdfkit_signature from the JSON; returns null for empty input or when
     * either key is missing. The value is later given to DocumentSource when opening the PDF.
     */
    private String extractSignature(String jsonContent) {
        if (jsonContent != null && jsonContent.length() > 0) {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(jsonContent, JsonObject.class);
            if (jsonObject.has("form_template")) {
                JsonObject formJson = jsonObject.getAsJsonObject("form_template");
                if (formJson.has("pspdfkit_signature")) {
                    JsonElement sigObject = formJson.get("pspdfkit_signature");
                    return sigObject.getAsString();
                }
            }
        }
        return null;
    }

    /**
     * Returns the name of the first module whose required pdf form fields are not filled in, or null
     */
    public static String findInvalidModuleName(RealmList<PdfForm> pdfForms, Boolean hasMedia, TemplateConfigReader templateRepo,
                                               Realm realm, Context context) {
        if (pdfForms != null) {
            RealmQuery<PdfForm> query = pdfForms.where();
            query.isNotNull("moduleKey");
            RealmResults<PdfForm> queryPdfForms = query.findAll();

            for (PdfForm pdfForm : queryPdfForms) {
                RealmQuery<PdfFormTemplate> query2 = realm.where(PdfFormTemplate.class);
                query2.equalTo("id", pdfForm.getFormTemplateId());
                PdfFormTemplate existingTemplate = query2.findFirst();

                RealmQuery<Module> query3 = realm.where(Module.class);
                query3.equalTo("pdfTemplateId", pdfForm.getFormTemplateId());
                Module module = query3.findFirst();

                String moduleName = context.getString(StringResources.default_contract_name);
                if (module != null && module.getModuleName() != null) {
                    moduleName = module.getModuleName();
                }

                if (existingTemplate != null && existingTemplate.isDownloaded() &&
                        existingTemplate.getLocalFilePath() != null &&
                        (module == null || templateRepo.matchesTransactionTypes(module.getModuleKey(), hasMedia))) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);

                    try {
                        DocumentSource source = new DocumentSource(Uri.fromFile(new File(existingTemplate.getLocalFilePath())),
                                null, existingTemplate.getContentSignature());
                        PdfDocument pdfDocument = PdfDocumentLoader.openDocument(context, source);
                        List<FormElement> formElements = pdfDocument.getFormProvider().getFormElements();
                        if (formElements != null && formElements.size() > 0) {
                            for (FormElement formField : formElements) {
                                String keyName = getFieldBaseName(formField.getName());
                                if (formField.isRequired()) {
                                    if (!jsonObject.has(keyName)) {
                                        return moduleName;
                                    }
                                    // Signatures need a non-empty JSON object; the listed value
                                    // types need a non-empty string; other field types are not
                                    // checked.
                                    switch (formField.getType()) {
                                        case SIGNATURE:
                                            JsonElement elem = jsonObject.get(keyName);
                                            if (elem == null || !elem.isJsonObject()) {
                                                return moduleName;
                                            }
                                            JsonObject object = jsonObject.getAsJsonObject(keyName);
                                            if (object == null || object.isJsonNull() || object.size() < 1) {
                                                return moduleName;
                                            }
                                            break;
                                        case TEXT:
                                        case CHECKBOX:
                                        case RADIOBUTTON:
                                        case LISTBOX:
                                        case COMBOBOX:
                                            String value = jsonObject.get(keyName).getAsString();
                                            // Other field types need a non-empty stored value,
                                            // and a check box must be checked ("true").
                                            if (value == null || value.length() < 1 || (formField.getType() == FormType.CHECKBOX && !value.equals("true"))) {
                                                return moduleName;
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                } else {
                    Timber.w("Pdf document for module %s was not downloaded, skipping validation", moduleName);
                }
            }
        }
        return null;
    }

    /**
     * Opens the stored PDF and collects every field's current value into a JSON object keyed by
     * base name, so "sig.0" and "sig.1" share the key "sig" and the later one wins. Returns null
     * when there is no record or file, no value, or an IOException. Uses the default Realm
     * instance, not realmManager.
     */
    public static String buildFormFieldsJson(Context context, String formTemplateId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<PdfFormTemplate> query = realm.where(PdfFormTemplate.class);
            query.equalTo("id", formTemplateId);
            PdfFormTemplate existingTemplate = query.findFirst();

            if (existingTemplate != null && existingTemplate.getLocalFilePath() != null &&
                    existingTemplate.getLocalFilePath().length() > 0) {
                try {
                    DocumentSource source = new DocumentSource(Uri.fromFile(new File(existingTemplate.getLocalFilePath())),
                            null, existingTemplate.getContentSignature());
                    PdfDocument pdfDocument = PdfDocumentLoader.openDocument(context, source);

                    JsonObject jsonObject = new JsonObject();
                    if (pdfDocument != null) {
                        List<FormElement> formElements = pdfDocument.getFormProvider().getFormElements();
                        if (formElements != null && formElements.size() > 0) {
                            for (int i = 0; i < formElements.size(); i++) {
                                FormElement formField = formElements.get(i);
                                String value = getFormElementValue(formField);
                                // Empty strings returned for signatures and unsupported types are
                                // skipped here.
                                if (value != null && value.length() > 0) {
                                    String keyName = getFieldBaseName(formField.getName());
                                    jsonObject.addProperty(keyName, value);
                                }
                            }
                        }
                    }
                    if (jsonObject.size() > 0) {
                        Gson gson = new Gson();
                        return gson.toJson(jsonObject);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Returns null only for an unselected radio button and "" when there is no value. A check box
     * always gives "true" or "false"; multi-select lists give a JSON array of labels such as
     * ["A","B"]; single-select lists give the label only when exactly one index is selected.
     */
    public static String getFormElementValue(FormElement formField) {
        FormType formFieldType = formField.getType();
        switch (formFieldType) {
            case SIGNATURE:
                // No value is read for signatures
                break;
            case CHECKBOX:
                CheckBoxFormElement checkFormElement = (CheckBoxFormElement) formField;
                return (checkFormElement.isSelected() ? "true" : "false");
            case RADIOBUTTON: {
                RadioButtonFormElement radioFormElement = (RadioButtonFormElement) formField;
                // only returns selected radio options
                if (!radioFormElement.isSelected()) {
                    return null;
                }
                String value = radioFormElement.getValue();
                if (value != null && value.length() > 0) {
                    return value;
                }
                break;
            }
            case TEXT:
                TextFormElement textField = (TextFormElement) formField;
                String value = textField.getText();
                if (value != null && value.length() > 0) {
                    return value;
                }
                break;
            case LISTBOX:
            case COMBOBOX:
                ChoiceFormElement listElement = (ChoiceFormElement) formField;
                String result = null;
                List<Integer> selectedIndices = listElement.getSelectedIndexes();
                List<FormChoiceOption> itemList = listElement.getOptions();
                // With nothing selected this yields "[]", which is non-empty and so returned.
                if (listElement.isMultiSelectEnabled()) {
                    // multi select items support
                    JsonArray jsonArray = new JsonArray();
                    for (Integer idx : selectedIndices) {
                        FormChoiceOption selectedItem = itemList.get(idx);
                        String selectedText = selectedItem.getLabel();
                        if (selectedText != null && selectedText.length() > 0) {
                            jsonArray.add(selectedText);
                        }
                    }
                    Gson gson = new Gson();
                    result = gson.toJson(jsonArray);
                } else if (selectedIndices.size() == 1) {
                    // regular single item support
                    // grab first of the selectedIndices
                    Integer idx = selectedIndices.get(0);
                    FormChoiceOption selectedItem = itemList.get(idx);
                    result = selectedItem.getLabel();
                }
                if (result != null && result.length() > 0) {
                    return result;
                }
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Compares the stored Last-Modified with the header value; false when there is no template,
     * record or stored date.
     */
    private boolean isTemplateChanged(String id, String headerTimestamp) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = templateRepo.getTemplate(realm);
            if (template != null && template.isValid()) {
                PdfFormTemplate pdfFormTemplate = template.getPdfFormTemplateWithId(id);
                if (pdfFormTemplate != null && pdfFormTemplate.getLastModifiedDate() != null) {
                    return !pdfFormTemplate.getLastModifiedDate().equals(headerTimestamp);
                }
            }
        }
        return false;
    }

    /**
     * Each upstream error is mapped to a delay or a final error by nextRetryDelay.
     */
    private ObservableSource retryWithBackoff(Observable<? extends Throwable> observable) throws Exception {
        return observable.flatMap((Function<Throwable, ObservableSource<Object>>) throwable -> nextRetryDelay(throwable));
    }

    /**
     * Synchronized because one retryCount is shared by every id's stream and reset by any success.
     * Up to 10 failures wait calculateBackoff(n) seconds before re-subscribing; the eleventh
     * passes the error on to onError.
     */
    private synchronized ObservableSource nextRetryDelay(Throwable throwable) throws Exception {
        // notify the listener of the failure on the second attempt
        ++retryCount;
        if (retryCount == 2 && notifyOnFailure) {
            notifyOnFailure = false;
            if (listener != null) {
                for (String templateId : templateIds) {
                    listener.onTemplateResult(templateId, false);
                }
            }
        }

        if (retryCount <= 10) {
            return Observable.timer(ExponentialBackoff.calculateBackoff(retryCount), TimeUnit.SECONDS);
        } else {
            return Observable.error(throwable);
        }
    }

    /**
     * Called on any 200 or 304, so one success restarts the backoff for all ids.
     */
    private synchronized void resetRetryCount() {
        retryCount = 0;
    }

    /**
     * Does nothing for a null response or body.
     */
    private static void closeResponse(Response response) {
        if (response != null && response.body() != null) {
            response.body().close();
        }
    }

    public void setListener(TemplateDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Also clears downloading, so a later downloadPending can start a session even while earlier
     * streams are still active. Ids repeated across modules are added once.
     */
    public void loadTemplateIds() {
        this.downloading = false;
        this.templateIds = new ArrayList<>();
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<Module> modules = templateRepo.queryModulesByKey("PF", realm);
            if (modules != null) {
                for (Module module : modules) {
                    if (!templateIds.contains(module.getPdfTemplateId())) {
                        templateIds.add(module.getPdfTemplateId());
                    }
                }
            }
        }
    }

    /**
     * Arms the one-shot failure report used by downloadPending and nextRetryDelay.
     */
    public void enableFailureNotify() {
        this.notifyOnFailure = true;
    }

    public void resumeDownloads() {
        downloadPending();
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
     * created for the next session.
     */
    public void cancelDownloads() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
            downloading = false;
            completedCount.set(0);
            disposables = new CompositeDisposable();
        }
    }


    public interface TemplateDownloadListener {
        /**
         * newlyDownloaded is false for failures, unchanged files and downloads with no stored
         * date.
         */
        void onTemplateResult(String id, boolean newlyDownloaded);
    }

    public void clearCache() {
        try (Realm realm = realmManager.openRealm()) {
            realmManager.deletePdfForms(realm);
        }
    }

    public boolean isDownloading() {
        return downloading;
    }
}
