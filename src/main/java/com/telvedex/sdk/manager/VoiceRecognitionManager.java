/*
 * Keeps the speech-recognition model files for the selected language in local storage and builds a
 * PocketSphinx config from them. Settings and the voice map stored in Realm supply the language
 * code, base URL, keywords, dictionary and acoustic model file names. checkReady writes the
 * keywords file, starts downloads for any missing file and reports whether everything is in place.
 * Downloads go through DownloadClient with an If-Modified-Since timestamp, so a 304 keeps the
 * local file and a 200 overwrites it and records the new Last-Modified and size. Two flags stop
 * overlapping downloads and hold readiness false until each stream ends, when checkReady runs
 * again.
 */
package com.telvedex.sdk.manager;

import android.content.Context;

import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionFile;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;
import com.telvedex.sdk.utils.ExponentialBackoff;

import timber.log.Timber;

import edu.cmu.pocketsphinx.Config;
import edu.cmu.pocketsphinx.SpeechRecognizerSetup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

public class VoiceRecognitionManager {

    private Context context;
    private DownloadClient downloader;

    private TemplateConfigReader voiceMapStore;

    private MediaNotationManager notationSource;

    private SettingsManager settingsManager;

    /**
     * Each flag is set while its download stream runs and cleared on that stream's onError or
     * onComplete, or by cancelDownloads; checkReady reports false while either is set.
     */
    private boolean dictionaryDownloading;
    private boolean acousticModelDownloading;
    private boolean ready;

    /**
     * Holds every download subscription so cancelDownloads can stop them together.
     */
    private CompositeDisposable disposables;
    /**
     * Formats file modification dates in HTTP date form for If-Modified-Since; Locale.US keeps day
     * and month names in English.
     */
    private final SimpleDateFormat dateFormat;

    /**
     * Shared by both download streams: every failed attempt increments it and every 200 or 304
     * resets it to 0, so the two retry limits draw on one count.
     */
    private int retryCount;
    private String baseUrl;
    private File keywordsFile;
    private File modelDirectory;
    private String languageCode;
    /**
     * Filled by checkReady from the current language's keywords; getKeywords returns its key set.
     */
    private Map<String, String> keywordsMap;

    private Observable<Response> dictionaryRequest;

    public VoiceRecognitionManager(Context context, DownloadClient downloadClient, SettingsManager settingsManager,
        MediaNotationManager notationSource, TemplateConfigReader configReader) {
        this.context = context;

        this.downloader = downloadClient;

        this.ready = false;
        this.notationSource = notationSource;

        this.voiceMapStore = configReader;
        this.settingsManager = settingsManager;

        this.retryCount = 0;

        this.dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        this.disposables = new CompositeDisposable();

        languageCode = settingsManager.getVoiceTagLanguage();
        // Built from the language code read just above; writeKeywordsFile builds its own path from
        // whatever languageCode holds when it runs.
        keywordsFile = new File(getModelDirectory(), "keywords.txt");
        try (Realm realm = Realm.getDefaultInstance()) {
            VoiceMap vm = configReader.getVoiceMap(realm);
            if (vm != null) {
                // A disabled map or one without a base URL leaves the manager not ready and starts
                // no downloads.
                if (vm.isVoiceMapDisabled() || vm.getBaseUrl() == null) {
                    Timber.i("Voice Map was disabled via workflow");
                    ready = false;
                } else {
                    // checkReady may start downloads itself and returns false until every file is
                    // present.
                    ready = checkReady();

                    if (ready) {
                        this.modelDirectory = new File(getModelDirectory());
                    }
                }
            } else {
                ready = false;
                Timber.w("Voice Map was null, did not exist on workflow");
                // initDefaultVoiceMap sets ready itself after creating the map, which it does only
                // when a template exists.
                initDefaultVoiceMap();
            }
        }
    }

    /**
     * Called once per error by the retryWhen handler: while the count is 10 or less it emits a
     * timer of ExponentialBackoff.calculateBackoff(retryCount) seconds, whose tick resubscribes
     * the download; the 11th error without a 200 or 304 in between is passed on and ends the
     * stream.
     */
    private ObservableSource dictionaryRetry(Throwable throwable) throws Exception {
        ++retryCount;
        if (retryCount <= 10) {
            return Observable.timer(ExponentialBackoff.calculateBackoff(retryCount), TimeUnit.SECONDS);
        }
        return Observable.error(throwable);
    }

    /**
     * Same rule as dictionaryRetry, on the same shared counter.
     */
    private ObservableSource acousticModelRetry(Throwable throwable) throws Exception {
        ++retryCount;
        if (retryCount <= 10) {
            return Observable.timer(ExponentialBackoff.calculateBackoff(retryCount), TimeUnit.SECONDS);
        }
        return Observable.error(throwable);
    }

    /**
     * Builds one acoustic model download and picks its If-Modified-Since value. A stored timestamp
     * is sent only if the local file has the stored size; with no stored timestamp, an existing
     * local file's modification time is sent and also recorded with its length; otherwise no
     * header is sent and the server returns the full file. For example, a stored size of 2048 with
     * a local file of 1000 bytes sends no header, so the file is fetched again.
     */
    private ObservableSource createAcousticModelDownload(final String fileName) throws Exception {
        String timestamp;

        Realm realm=Realm.getDefaultInstance();
        // Requires a voice map with an entry for the current language code.
        timestamp = voiceMapStore.getVoiceMap(realm).getVoiceRecognitionLanguage(languageCode).getAcousticModelLastUpdated(fileName);

        if (timestamp == null) {
            File archiveFile = new File(getModelDirectory(), fileName);

            if (archiveFile.exists()) {
                Date date = new Date(archiveFile.lastModified());
                timestamp = dateFormat.format(date);
                voiceMapStore.updateAcousticModelTimestamp(fileName, stripAccents(timestamp), languageCode, archiveFile.length());
            }
        } else {
            long estSize = voiceMapStore.getVoiceMap(realm).getVoiceRecognitionLanguage(languageCode).getAcousticModelFileSize(fileName);

            if (StorageManager.hasFileOfLength(getModelDirectory(), fileName, estSize)) {
                Timber.i("file size matched");
            } else {
                timestamp = null;
            }
        }
        realm.close();

        // The returned observable is cold: the request runs only when flatMap subscribes to it.
        return downloader.fetch(downloader.buildRequest(null, null, buildDownloadUrl(fileName), timestamp));
    }

    /**
     * Maps each upstream error to acousticModelRetry's timer or error; retryWhen resubscribes when
     * the timer ticks and ends the stream when it gets the error.
     */
    private ObservableSource applyAcousticModelRetry(Observable observable) throws Exception {
        return observable.flatMap(input -> acousticModelRetry((Throwable) input));
    }

    private ObservableSource applyDictionaryRetry(Observable observable) throws Exception {
        return observable.flatMap(input -> dictionaryRetry((Throwable) input));
    }


    /**
     * NFD splits an accented letter into its base letter and a combining mark, then every
     * non-ASCII character is removed, so "é" becomes "e".
     */
    private String stripAccents(String timestamp) {
        return Normalizer.normalize(timestamp, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    private void downloadAcousticModels(final List<String> files) {
        // A second call while a batch runs is ignored; the flag clears on onError or onComplete.
        if (!acousticModelDownloading) {
            acousticModelDownloading = true;

            // Each fetch blocks the io thread while it runs, so the files download one after
            // another. retryWhen resubscribes to the whole fromIterable chain, so a retry requests
            // every file again, each with its own freshly chosen If-Modified-Since.
            Observable.fromIterable(files)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .<Response>flatMap(input -> createAcousticModelDownload((String) input))
                    .retryWhen(observable -> applyAcousticModelRetry((Observable) observable))
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Response response) {
                            // The file name is the last path segment of the request URL, so
                            // ".../en_us/mdef" gives "mdef".
                            String[] segments = response.request().url().toString().split("/");
                            String fileName = segments[segments.length - 1];

                            if (response.code() == 304) {
                                retryCount = 0;
                                response.close();
                                Timber.i("The file " + fileName + " has not changed");
                            } else if (response.code() == 200) {
                                retryCount = 0;
                                // Read before the body is written; OkHttp gives -1 when the length
                                // is unknown, and that value is what gets stored.
                                long contentLength = response.body().contentLength();
                                Timber.i("Received response for file %s", fileName);

                                StorageManager.writeResponseToFile(response.body(), getModelDirectory(), fileName);
                                // The server's Last-Modified becomes the next If-Modified-Since
                                // for this file.
                                voiceMapStore.updateAcousticModelTimestamp(fileName, stripAccents(response.header("Last-Modified")), languageCode, contentLength);
                            } else {
                                response.close();
                                // Other status codes go straight to this observer's own onError,
                                // which logs and clears the flag; the retry path is not used, and
                                // later files in the batch still arrive.
                                onError(new Throwable("Received invalid response code while downloading acoustic model: " + response.code()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "Error");
                            // ready is not recomputed here; the next checkReady, checkForUpdates
                            // or getPocketSphinxConfig call decides it.
                            acousticModelDownloading = false;
                        }

                        @Override
                        public void onComplete() {
                            // The flag must be cleared before checkReady, which otherwise reports
                            // not ready; checkReady may start another download for any file still
                            // missing.
                            acousticModelDownloading = false;
                            modelDirectory = new File(getModelDirectory());
                            ready = checkReady();
                            Timber.i("Finished downloading acoustic model");
                        }
                    });
        }
    }

    private void downloadDictionary(final String fileName) {
        // Ignored while a dictionary download runs; the flag clears on onError or onComplete.
        if (!dictionaryDownloading) {
            dictionaryDownloading = true;
            try (Realm realm = Realm.getDefaultInstance()) {
                String timestamp = null;

                // With no voice map the timestamp stays null and only a local file's date can
                // supply one.
                if (voiceMapStore.getVoiceMap(realm) != null)
                    timestamp = voiceMapStore.getVoiceMap(realm).getVoiceRecognitionLanguage(languageCode).getDictionaryLastUpdated();

                if (timestamp == null) {
                    File dictionaryFile = new File(getModelDirectory(), fileName);

                    if (dictionaryFile.exists()) {
                        Date date = new Date(dictionaryFile.lastModified());
                        String formattedDate = dateFormat.format(date);
                        voiceMapStore.updateDictionaryTimestamp(stripAccents(formattedDate), languageCode, dictionaryFile.length());
                    }
                } else {
                    long estSize = voiceMapStore.getVoiceMap(realm).getVoiceRecognitionLanguage(languageCode).getDictionaryFileSize();
                    // A local file whose size differs from the stored size drops the timestamp,
                    // forcing a full download.
                    if (StorageManager.hasFileOfLength(getModelDirectory(), fileName, estSize)) {
                        Timber.i("file size match");
                    } else {
                        timestamp = null;
                    }
                }
                // The request is built once, so every retry resends the same If-Modified-Since.
                this.dictionaryRequest = downloader.fetch(downloader.buildRequest(null, null, buildDownloadUrl(fileName), timestamp));
                dictionaryRequest
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .retryWhen(observable -> applyDictionaryRetry(observable))
                        .subscribe(new Observer<Response>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Response response) {
                                if (response.code() == 304) {
                                    retryCount = 0;
                                    response.close();
                                    Timber.i("Dictionary file has not changed");
                                } else if (response.code() == 200) {
                                    retryCount = 0;
                                    long contentLength = response.body().contentLength();

                                    String[] segments = response.request().url().toString().split("/");
                                    String fileName = segments[segments.length - 1];
                                    Timber.i("Received response for file %s", fileName);

                                    StorageManager.writeResponseToFile(response.body(), getModelDirectory(), fileName);
                                    voiceMapStore.updateDictionaryTimestamp(stripAccents(response.header("Last-Modified")), languageCode, contentLength);
                                } else {
                                    response.close();
                                    // As with acoustic models, this only logs and clears the flag
                                    // without retrying.
                                    onError(new Throwable("Received invalid response code while downloading dictionary: " + response.code()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "Error");
                                dictionaryDownloading = false;
                            }

                            @Override
                            public void onComplete() {
                                dictionaryDownloading = false;
                                // modelDirectory is not reset here; checkReady sets it when it
                                // finds everything ready.
                                ready = checkReady();
                            }
                        });
            }
        }
    }

    /**
     * Rewrites the keywords file from scratch, one line per entry in the form key /value/, so key
     * "start" with value "1e-1" gives "start /1e-1/". Returns false on any IO failure, which
     * leaves checkReady reporting not ready.
     */
    private boolean writeKeywordsFile(Map<String, String> keywordsMap) {
        try {
            File keywordsFile = new File(getModelDirectory(), "keywords.txt");

            if (!keywordsFile.exists()) {
                // mkdirs creates the language directory on first use.
                keywordsFile.getParentFile().mkdirs();
                keywordsFile.createNewFile();
            }

            try (FileOutputStream stream = new FileOutputStream(keywordsFile)) {
                for (String key : keywordsMap.keySet()) {
                    stream.write((key + " /" + keywordsMap.get(key) + "/\n").getBytes());
                }
            }
            return true;

        } catch (IOException e) {
            Timber.e(e, "Error writing keywords to file");
            return false;
        }
    }

    /**
     * Adds eight fixed acoustic model file names, each with a null last-modified date, so their
     * first download falls back to any local file's date or sends none.
     */
    private VoiceRecognitionLanguage addDefaultAcousticModelFiles(VoiceRecognitionLanguage language){
        ArrayList<String> filenames = new ArrayList<>();
        filenames.add("feat.params");
        filenames.add("mdef");
        filenames.add("means");
        filenames.add("mixture_weights");
        filenames.add("noisedict");
        filenames.add("sendump");
        filenames.add("transition_matrices");
        filenames.add("variances");

        for(String file :filenames){
            VoiceRecognitionFile acoustic = new VoiceRecognitionFile();
            acoustic.setFileName(file);
            acoustic.setLastModifiedDate(null);
            language.addAcousticModelFile(acoustic);
        }

        return language;
    }


    /**
     * Turns each notation title into a lowercase keyword with threshold 1e-1, skipping titles that
     * contain "other" in any letter case.
     */
    private RealmList<VoiceKeyword> buildVoiceKeywords(){
        List<Notation> notations = notationSource.loadNotations();

        RealmList<VoiceKeyword> voiceKeywords = new RealmList<>();

        for(Notation notation : notations){
            if(!notation.getTitle().toLowerCase().contains("other")) {
                VoiceKeyword voiceKeyword = new VoiceKeyword();
                voiceKeyword.setKeyword(notation.getTitle().toLowerCase());
                voiceKeyword.setThreshold("1e-1");
                voiceKeywords.add(voiceKeyword);
            }
        }
        return voiceKeywords;
    }

    private String getModelDirectory() {
        // Files live in the app's private files directory, in a folder named by the current
        // languageCode, such as "en_US".
        return context.getFilesDir().getAbsolutePath() + File.separator + languageCode;
    }

    private void initDefaultVoiceMap(){
        Timber.i("init voice map with default settings");
        try (Realm realm = Realm.getDefaultInstance()) {
            // Nothing is created without a template to link to. linkVoiceMap takes the first
            // VoiceMap in Realm, so the creating transaction must commit first.
            if(voiceMapStore.getTemplate(realm) != null) {
                realm.executeTransaction(r -> createDefaultVoiceMap(r));
                realm.executeTransaction(r -> linkVoiceMap(realm, r));
            }
        }
        ready=checkReady();
    }

    /**
     * Computes readiness and has side effects: it refreshes baseUrl, languageCode and keywordsMap,
     * rewrites the keywords file and starts downloads for missing files. It returns false while
     * either download runs, when the map is missing or disabled, when keywords are missing or
     * cannot be written, or when any dictionary or acoustic model file is absent.
     */
    private boolean checkReady() {
        if (dictionaryDownloading || acousticModelDownloading) {
            Timber.i("actively downloading so not ready");
            return false;
        } else {
            boolean isReady = true;
            try (Realm realm=Realm.getDefaultInstance()) {
                VoiceMap voiceMap = voiceMapStore.getVoiceMap(realm);

                if (voiceMap == null || voiceMap.isVoiceMapDisabled()) {
                    isReady = false;
                } else {
                    baseUrl = voiceMap.getBaseUrl();

                    // The language is reread from settings on every check, so a changed setting
                    // takes effect here.
                    languageCode = settingsManager.getVoiceTagLanguage();

                    VoiceRecognitionLanguage language = voiceMap.getVoiceRecognitionLanguage(languageCode);

                    if (language != null) {
                        keywordsMap = language.getKeywordsAsMap();
                        if (keywordsMap == null) {
                            Timber.w("No keywords are specified in the workflow");
                            isReady = false;
                        } else {
                            isReady = writeKeywordsFile(keywordsMap);
                        }

                        VoiceRecognitionFile dictionaryFile = language.getDictionaryFile();
                        if (dictionaryFile != null) {
                            if (!StorageManager.fileExists(getModelDirectory(), dictionaryFile.getFileName())) {
                                isReady = false;
                                downloadDictionary(dictionaryFile.getFileName());
                            }
                        }

                        RealmList<VoiceRecognitionFile> amFiles = language.getAcousticModelFiles();
                        if (amFiles != null && amFiles.size() > 0) {
                            for (VoiceRecognitionFile file : amFiles) {
                                if (file != null) {
                                    if (!StorageManager.fileExists(getModelDirectory(), file.getFileName())) {
                                        isReady = false;
                                        // One missing file downloads the whole list; files whose
                                        // stored timestamp and size still match come back as 304.
                                        downloadAcousticModels(language.getAcousticModelFilesAsList());
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // A voice map without the selected language counts as ready;
                        // getPocketSphinxConfig then builds a config with no dictionary.
                        isReady = true;
                    }
                }
            }
            Timber.i("Voice Rec isReadyForInit returned %s", isReady);


            if (isReady)
                this.modelDirectory = new File(getModelDirectory());

            return isReady;

        }
    }

    /**
     * Fills a VoiceMap with a fixed base URL, the en_US language, the default acoustic model
     * files, a default dictionary entry and keywords from the notations, then inserts or updates
     * it inside the caller's transaction.
     */
    private void createDefaultVoiceMap(Realm realm){

        VoiceMap voiceMap = new VoiceMap();
        voiceMap.setBaseUrl("https://media.example/speech-recognition");
        VoiceRecognitionLanguage language = new VoiceRecognitionLanguage();
        language.setLanguageCode("en_US");
        language = addDefaultAcousticModelFiles(language);
        language.setDictionaryFile(new VoiceRecognitionFile("cmudict-en-us.dict", null, 0));
        language.setKeywordsList(buildVoiceKeywords());
        voiceMap.addLanguage(language);
        realm.insertOrUpdate(voiceMap);
    }

    private void linkVoiceMap(Realm realm, Realm initRealm){
        voiceMapStore.getTemplate(realm).setVoiceMap(realm.where(VoiceMap.class).findFirst());
    }

    /**
     * When ready, re-requests the dictionary and every acoustic model file so the server can
     * answer 304 or send newer versions; when not ready but the language exists, it does nothing.
     */
    public void checkForUpdates() {
        Timber.i("Checking for updates to voice recognition files");
        try (Realm realm=Realm.getDefaultInstance()) {
            VoiceMap voiceMap = voiceMapStore.getVoiceMap(realm);
            if (voiceMap != null && !voiceMap.isVoiceMapDisabled()) {
                VoiceRecognitionLanguage language = voiceMap.getVoiceRecognitionLanguage(languageCode);
                if (language != null) {
                    if (ready) {
                        if (!dictionaryDownloading && language.getDictionaryFile() != null) {
                            downloadDictionary(language.getDictionaryFile().getFileName());
                        }

                        if (!acousticModelDownloading) {
                            downloadAcousticModels(language.getAcousticModelFilesAsList());
                        }
                    }
                } else {
                    // The language is missing from the map, so readiness is recomputed, which also
                    // rereads the language code from settings.
                    ready = checkReady();
                }
            } else {
                // A disabled map stays not ready; only a missing map leads to creating the default
                // one.
                ready = false;
                if(voiceMap == null){
                    initDefaultVoiceMap();
                    ready = checkReady();
                }
            }
        }
    }

    /**
     * A disposed CompositeDisposable rejects new subscriptions, so a fresh one replaces it, and
     * both flags are cleared so later calls can start downloads again.
     */
    public void cancelDownloads() {
        if (!disposables.isDisposed()) {
            disposables.dispose();

            acousticModelDownloading = false;
            dictionaryDownloading = false;
            disposables = new CompositeDisposable();
        }
    }

    public File getKeywordsFile() {
        return keywordsFile;
    }

    /**
     * Null until checkReady has loaded keywords for a language.
     */
    public Set<String> getKeywords(){
        if(this.keywordsMap!=null)
            return keywordsMap.keySet();
        else
            return null;
    }

    /**
     * Runs checkReady first, which may start downloads, and returns null unless every file is
     * present. The acoustic model is the language directory itself; a dictionary is added only
     * when the language defines one.
     */
    public Config getPocketSphinxConfig() {
        ready = checkReady();

        if (modelDirectory == null)
            modelDirectory = new File(getModelDirectory());

        try (Realm realm=Realm.getDefaultInstance()) {
            if (ready) {
                SpeechRecognizerSetup builder = SpeechRecognizerSetup.defaultSetup();
                builder.setAcousticModel(modelDirectory);
                VoiceRecognitionLanguage language = voiceMapStore.getVoiceMap(realm).getVoiceRecognitionLanguage(languageCode);
                if (language != null && language.getDictionaryFile() != null)
                    builder.setDictionary(new File(getModelDirectory(), language.getDictionaryFile().getFileName()));
                return builder.getConfig();
            }
        }

        return null;
    }

    public String buildDownloadUrl(String fileName) {
        // The language code is lowercased in the path, so language "en_US" and file "mdef" give
        // "<baseUrl>/en_us/mdef".
        return baseUrl + "/" + languageCode.toLowerCase() + "/" + fileName;
    }
}
