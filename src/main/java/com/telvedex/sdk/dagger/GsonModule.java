/*
 * Builds one shared Gson for Dagger and registers hand-written adapters that map server JSON onto
 * model objects and write photos, videos, signatures, licenses and recalls back out as JSON.
 * Reading usually starts at a Template, whose adapter descends through modules, form controls,
 * form options and conditional links. Each step calls the static cachedGson, so nested values
 * reach the other registered adapters. Most adapters read fields through JsonFieldReader, whose
 * value getters return null for absent keys. cachedGson must be built by provideGson before any
 * adapter runs, because the adapters use it directly instead of the context Gson passes in.
 */
package com.telvedex.sdk.dagger;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.ConditionalLink;
import com.telvedex.sdk.model.Email;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.JsonString;
import com.telvedex.sdk.model.License;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.TabBarItem;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionFile;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;
import com.telvedex.sdk.network.OfacResponse;

import dagger.Provides;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.io.File;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Dagger module with a single provider for the shared Gson. The adapter classes are private inner
 * classes, so they are reached only through that Gson.
 */
@dagger.Module
public class GsonModule {
    /**
     * Holds the one Gson built by provideGson. Being static, it is shared by every GsonModule
     * instance, and each adapter below uses it for nested parsing, so it must be set before any
     * adapter runs.
     */
    private static Gson cachedGson;

    /**
     * Builds the Gson on the first call and returns the same instance afterwards. The static cache
     * means even a second GsonModule instance hands out the same object.
     */
    @Singleton
    @Provides
    Gson provideGson() {
        if (cachedGson == null) {
            GsonBuilder builder = new GsonBuilder();
            // With serializeNulls, null model fields and the JsonNull values the serializers below
            // add (such as created_at when unset) are written as explicit nulls instead of being
            // dropped.
            builder.serializeNulls();
            // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or
            // single-quoted strings, when it reads text.
            builder.setLenient();
            // Replaces Gson's default exclusion of transient and static fields with a set that
            // also skips final fields. Final fields of reflectively handled classes are therefore
            // neither written nor read.
            builder.excludeFieldsWithModifiers(
                    Modifier.FINAL,
                    Modifier.TRANSIENT,
                    Modifier.STATIC);
            // Applies only to classes handled by reflection: a field named baseUrl maps to the key
            // base_url. The custom adapters below choose their keys by hand and ignore this
            // policy.
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            // Each registration binds an exact class. Gson consults it for fields, list elements
            // and direct fromJson calls of that type, and that is how the nested cachedGson calls
            // in the adapters reach one another.
            builder.registerTypeAdapter(CDWData.class, new CDWDataJsonDeserializer());
            builder.registerTypeAdapter(Conditional.class, new ConditionalJsonDeserializer());
            builder.registerTypeAdapter(ConditionalLink.class, new ConditionalLinkJsonDeserializer());
            builder.registerTypeAdapter(com.telvedex.sdk.model.Module.class, new ModuleJsonDeserializer());
            builder.registerTypeAdapter(Template.class, new TemplateJsonDeserializer());
            builder.registerTypeAdapter(Email.class, new EmailJsonDeserializer());
            builder.registerTypeAdapter(TabBarItem.class, new TabBarItemJsonDeserializer());
            builder.registerTypeAdapter(FormControl.class, new FormControlJsonDeserializer());
            builder.registerTypeAdapter(FormOption.class, new FormOptionJsonDeserializer());
            builder.registerTypeAdapter(JsonString.class, new JsonStringDeserializer());
            builder.registerTypeAdapter(LogicBranch.class, new LogicBranchJsonDeserializer());
            builder.registerTypeAdapter(Notation.class, new NotationJsonDeserializer());
            builder.registerTypeAdapter(Option.class, new OptionDeserializer());
            builder.registerTypeAdapter(Photo.class, new PhotoJsonDeserializer());
            builder.registerTypeAdapter(Video.class, new VideoJsonDeserializer());
            builder.registerTypeAdapter(Signature.class, new SignatureJsonDeserializer());
            // LicenseSerializer, like the photo, video and signature adapters, works in both
            // directions. RecallJsonSerializer only writes, so reading a Recall falls back to
            // Gson's reflective adapter and the underscore naming policy.
            builder.registerTypeAdapter(License.class, new LicenseSerializer());
            builder.registerTypeAdapter(OfacResponse.class, new OfacResponseDeserializer());
            builder.registerTypeAdapter(GroupItemKeyNotation.class, new GroupItemKeyNotationJsonDeserializer());
            builder.registerTypeAdapter(Instruction.class, new InstructionJsonDeserializer());
            builder.registerTypeAdapter(ReturnOption.class, new ReturnOptionDeserializer());
            builder.registerTypeAdapter(Recall.class, new RecallJsonSerializer());
            // Bound to the exact parameterized type RealmList<String>. Every RealmList<String>
            // that Gson reads therefore passes through TransactionTypeJsonDeserializer, including
            // fields of reflectively read classes. Lists of other element types are unaffected.
            builder.registerTypeAdapter(new TypeToken<RealmList<String>>() {
            }.getType(), new TransactionTypeJsonDeserializer());
            builder.registerTypeAdapter(VoiceMap.class, new VoiceMapJsonDeserializer());
            builder.registerTypeAdapter(VoiceRecognitionLanguage.class, new VoiceRecognitionLanguageDeserializer());

            // cachedGson is assigned only after create. The adapters dereference it only while
            // parsing, and by then it is already set.
            cachedGson = builder.create();
        }

        return cachedGson;
    }

    /**
     * Reads the voice_map object of a template: its base URL, its disable flag and at most one
     * language.
     */
    private class VoiceMapJsonDeserializer implements JsonDeserializer<VoiceMap> {
        @Override
        public VoiceMap deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            VoiceMap voiceMap = new VoiceMap();
            voiceMap.setBaseUrl(reader.getString("base_url"));
            voiceMap.setDisableVoiceMap(reader.getBoolean("disable_voice_map"));
            // Only the en_US entry is read, and only when the device's default locale language is
            // English. On a device set to French, for example, the map keeps its base URL and flag
            // but gets no language.
            if(reader.hasField("en_US") && Locale.getDefault().getLanguage().equals("en")) {
                    JsonElement languageElement = reader.getJsonElement("en_US");
                    // Routed through cachedGson so that VoiceRecognitionLanguageDeserializer
                    // builds the language. The code en_US is then stamped from the key, because
                    // that deserializer never sets a language code.
                    VoiceRecognitionLanguage language = cachedGson.fromJson(languageElement, new TypeToken<VoiceRecognitionLanguage>() {
                    }.getType());
                    language.setLanguageCode("en_US");
                    voiceMap.addLanguage(language);
            }

            return voiceMap;
        }
    }

    /**
     * Builds one language's files from three parts: acoustic model files from an array of names,
     * one dictionary file, and keyword thresholds from an object of name-to-value pairs. A missing
     * part is logged with Timber and left unset, and parsing continues.
     */
    private class VoiceRecognitionLanguageDeserializer implements JsonDeserializer<VoiceRecognitionLanguage> {
        @Override
        public VoiceRecognitionLanguage deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            JsonFieldReader reader = new JsonFieldReader(json);

            VoiceRecognitionLanguage language = new VoiceRecognitionLanguage();

            JsonElement acousticModelElement = reader.getJsonElement("acoustic_model");
            // The acoustic model must be an array, and each element is read as a string. Empty
            // names are logged and skipped, so the file count can be smaller than the array size.
            if(acousticModelElement != null && !acousticModelElement.isJsonNull() && acousticModelElement.isJsonArray()) {
                JsonArray acousticModelArray = acousticModelElement.getAsJsonArray();
                for (int i = 0; i < acousticModelArray.size(); i++) {
                    String fileName = acousticModelArray.get(i).getAsString();
                    if(fileName != null && fileName.length() > 0) {
                        VoiceRecognitionFile file = new VoiceRecognitionFile();
                        file.setFileName(fileName);
                        file.setLastModifiedDate(null);
                        language.addAcousticModelFile(file);
                    } else {
                        Timber.e("VoiceMap Acoustic Model has a null file name");
                    }
                }
            }

            String dictionaryFileName = reader.getString("dictionary");
            // An absent dictionary key or an empty string leaves the dictionary file unset and
            // only logs an error.
            if(dictionaryFileName != null && dictionaryFileName.length() > 0) {
                VoiceRecognitionFile dictionaryFile = new VoiceRecognitionFile(dictionaryFileName, null, 0L);
                language.setDictionaryFile(dictionaryFile);
            } else {
                Timber.e("VoiceMap Dictionary has a null filename");
            }


            JsonElement keywordsElement = reader.getJsonElement("keywords");
            // Keywords come as a JSON object whose keys are the words and whose values are their
            // thresholds. The thresholds are kept as strings.
            if(keywordsElement != null && !keywordsElement.isJsonNull() && keywordsElement.isJsonObject() ) {
                RealmList<VoiceKeyword> keywordsList = new RealmList<>();
                JsonObject keywordsObject = keywordsElement.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entrySet = keywordsObject.entrySet();
                for (Map.Entry<String, JsonElement> entry: entrySet) {
                    String keyName = entry.getKey();
                    // A key equal to id in any letter case is skipped and not treated as a
                    // keyword. Example: {"ID":"7","stop":"0.5"} yields one keyword, stop, with
                    // threshold "0.5".
                    if(keyName.toLowerCase().equals("id")){
                        continue;
                    }
                    // Each value goes through getAsString, so a numeric threshold such as 0.5 is
                    // stored as the text "0.5".
                    String keyRank = entry.getValue().getAsString();

                    VoiceKeyword keyword = new VoiceKeyword();
                    keyword.setKeyword(keyName);
                    keyword.setThreshold(keyRank);
                    keywordsList.add(keyword);
                }
                language.setKeywordsList(keywordsList);
            } else {
                Timber.e("VoiceMap keywords list is null");
            }
            return language;
        }
    }

    /**
     * Maps one instruction entry. The key auto_advance fills the after-photo auto-advance flag,
     * and text_size must be numeric when present because getInteger parses it.
     */
    private class InstructionJsonDeserializer implements JsonDeserializer<Instruction> {
        @Override
        public Instruction deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            JsonFieldReader reader = new JsonFieldReader(json);

            Instruction instruction = new Instruction();
            instruction.setLabel(reader.getString("label"));
            instruction.setImageUrl(reader.getString("image_url"));
            instruction.setAutonav(reader.getBoolean("autonav"));
            instruction.setAutoAdvanceAfterPhoto(reader.getBoolean("auto_advance"));
            instruction.setTextColor(reader.getString("text_color"));
            instruction.setTextSize(reader.getInteger("text_size"));

            return instruction;
        }
    }

    private class GroupItemKeyNotationJsonDeserializer implements JsonDeserializer<GroupItemKeyNotation> {
        @Override
        public GroupItemKeyNotation deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

            JsonFieldReader reader = new JsonFieldReader(json);

            GroupItemKeyNotation notation = new GroupItemKeyNotation();
            notation.setName(reader.getString("name"));
            notation.setLabel(reader.getString("label"));

            return notation;
        }
    }

    /**
     * Reads a watch-list check reply whose top-level keys are capitalised, unlike the other
     * payloads. WatchListResponse holds a string that is itself JSON, and that string is parsed a
     * second time to reach result.
     */
    private class OfacResponseDeserializer implements JsonDeserializer<OfacResponse> {
        @Override
        public OfacResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            OfacResponse ofacResponse = new OfacResponse();
            // Both lists start empty, so callers get non-null errorCodes and errors even when no
            // codes or errors arrive.
            ofacResponse.errorCodes = new ArrayList<>();
            ofacResponse.errors = new ArrayList<>();
            JsonObject ofacResponseObject = json.getAsJsonObject();
            // A JSON null for ValidationErrorCodes leaves errorCodes empty. Otherwise each entry
            // must be numeric.
            if (!ofacResponseObject.get("ValidationErrorCodes").isJsonNull()) {
                JsonArray validationErrorCodes = ofacResponseObject.getAsJsonArray("ValidationErrorCodes");
                for (JsonElement member : validationErrorCodes) {
                    ofacResponse.errorCodes.add(member.getAsInt());
                }
            }
            if (!ofacResponseObject.get("WatchListResponse").isJsonNull()) {
                JsonElement watchListResponse = ofacResponseObject.get("WatchListResponse");
                // The value is text, not an object, so it is fed to JsonParser to obtain the inner
                // tree. For example, a string like {"result":{"number_of_matches":"2",...}} parses
                // to an object holding result.
                String xmlString = watchListResponse.getAsString();
                if (xmlString != null) {
                    JsonElement element = new JsonParser().parse(xmlString);
                    JsonObject outerObject = element.getAsJsonObject();
                    if (outerObject != null) {
                        if (!outerObject.get("result").isJsonNull()) {
                            JsonObject result = outerObject.getAsJsonObject("result");
                            // number_of_matches arrives as text and is parsed with
                            // Integer.parseInt. "2" gives 2, and a non-numeric value throws
                            // NumberFormatException.
                            ofacResponse.numberOfMatches = Integer.parseInt(result.get("number_of_matches").getAsString());
                            // matches is read only when it is an object holding a non-empty match
                            // array. Any other shape leaves matchCriteria unassigned by this
                            // method.
                            if (result.get("matches").isJsonObject()) {
                                JsonObject matches = result.getAsJsonObject("matches");
                                if (matches != null && !matches.isJsonNull() && matches.size() > 0) {
                                    JsonArray match = matches.getAsJsonArray("match");
                                    //only look for matches if there are matches
                                    if (!match.isJsonNull() && match.size() > 0) {
                                        ofacResponse.matchCriteria = new ArrayList<>();
                                        Iterator<JsonElement> iterator = match.iterator();
                                        while (iterator.hasNext()) {
                                            JsonElement matchElement = iterator.next();
                                            JsonObject wrapperObject = matchElement.getAsJsonObject();
                                            if (!wrapperObject.isJsonNull()) {
                                                // Only match_criteria is kept from each match, in
                                                // array order, so two matches yield two strings.
                                                String matchCriteria = wrapperObject.get("match_criteria").getAsString();
                                                ofacResponse.matchCriteria.add(matchCriteria);
                                            }
                                        }
                                    }
                                }
                            }
                            // Errors found inside result are appended to the same errors list the
                            // method started with.
                            if (!result.get("errors").isJsonNull()) {
                                JsonArray errors = result.getAsJsonArray("errors");
                                for (JsonElement error : errors) {
                                    ofacResponse.errors.add(error.getAsString());
                                }
                            }
                        }
                    }
                }
            } else {
                // A JSON null WatchListResponse is reported as zero matches plus one error text.
                // This lets callers tell it apart from a clean reply that carries no errors.
                ofacResponse.numberOfMatches = 0;
                ofacResponse.errors.add("Null response");
            }

            return ofacResponse;
        }
    }

    /**
     * Converts a License to and from an object holding an identity map plus licenseIndex and
     * formKey. These last two keys are written in camel case, not by the naming policy.
     */
    private class LicenseSerializer implements JsonDeserializer<License>, JsonSerializer<License> {
        @Override
        public License deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject licenseObject = json.getAsJsonObject();
            // identity must be an object of string values, which Gson reads into a HashMap that
            // seeds the License. An absent identity key gives fromJson a null element, and
            // fromJson then returns null.
            HashMap<String, String> licenseData = cachedGson.fromJson(licenseObject.get("identity"), new TypeToken<HashMap<String, String>>() {
            }.getType());
            License license = new License(licenseData);
            // These checks test only whether the key is present. licenseIndex must then be
            // numeric.
            if (licenseObject.get("licenseIndex") != null) {
                license.setLicenseIndex(licenseObject.get("licenseIndex").getAsInt());
            }
            if (licenseObject.get("formKey") != null) {
                license.setFormKey(licenseObject.get("formKey").getAsString());
            }
            return license;
        }

        /**
         * Writes the license with the adapter Gson picks for HashMap, then reparses that text into
         * a JsonObject that becomes identity. The two image fields are copied to the top level
         * when they are present.
         */
        @Override
        public JsonElement serialize(License src, Type typeOfSrc, JsonSerializationContext context) {
            //jsonString
            String jsonString = cachedGson.toJson(src, HashMap.class);
            //JsonElement from jsonString
            JsonObject identityObject = cachedGson.fromJson(jsonString, JsonObject.class);
            JsonObject root = new JsonObject();
            root.add("identity", identityObject);
            // front_image and back_image are written at the top level only when non-null.
            // deserialize does not read these top-level keys back.
            String frontImage = src.getDataField("front_image");
            if (frontImage != null) {
                root.addProperty("front_image", frontImage);
            }
            String backImage = src.getDataField("back_image");
            if (backImage != null) {
                root.addProperty("back_image", backImage);
            }
            // licenseIndex is always written, but formKey is written only when set. deserialize
            // accepts either one being absent.
            root.addProperty("licenseIndex", src.getLicenseIndex());
            if (src.getFormKey() != null) {
                root.addProperty("formKey", src.getFormKey());
            }
            return root;
        }
    }

    /**
     * Input and output use different keys. Incoming JSON supplies url, created_at and name. Output
     * replaces the url with the bare file name under image and adds geo_coord.
     */
    private class SignatureJsonDeserializer implements JsonDeserializer<Signature>, JsonSerializer<Signature> {
        @Override
        public Signature deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            Signature signature = new Signature();
            signature.setUrl(reader.getString("url"));
            signature.setCreatedAt(reader.getString("created_at"));
            signature.setSignatoryName(reader.getString("name"));

            return signature;
        }

        @Override
        public JsonElement serialize(Signature src, Type type, JsonSerializationContext context) {
            JsonObject serializedSignature = new JsonObject();

            //add "image": <image-name>,
            String imageUri = src.getUrl();
            if (imageUri != null && imageUri.length() > 0) {
                File imageFile = new File(Uri.parse(imageUri).getPath());
                serializedSignature.addProperty("image", imageFile.getName());
            }

            //add "created_at": <timestamp>,
            serializedSignature.addProperty("created_at", src.getCreatedAt());

            //add "name": <signatory-name>,
            if (src.getSignatoryName() != null) {
                // created_at is always present and becomes null when unset. name, by contrast, is
                // left out entirely when there is no signatory.
                serializedSignature.addProperty("name", src.getSignatoryName());
            }

            //add "geo_coord": [NNN.NNNNNN, NNN.NNNNNN]
            JsonArray coordinatesArray = new JsonArray();
            // Null coordinates are skipped rather than written, so the array can be shorter than
            // the list. For [12.5, null] the output is [12.5].
            ArrayList<Double> coords = src.getCoordinatesAsArrayList();
            for (int i = 0; i < coords.size(); i++) {
                Double coord = coords.get(i);
                if (coord != null) {
                    coordinatesArray.add(coord);
                }
            }
            serializedSignature.add("geo_coord", coordinatesArray);

            return serializedSignature;
        }
    }

    /**
     * Input carries byte_size, url and created_at. Output writes the file name under video plus
     * duration, geo_coord, created_at and resolution. Of the output keys, deserialize reads back
     * only created_at.
     */
    private class VideoJsonDeserializer implements JsonDeserializer<Video>, JsonSerializer<Video> {
        @Override
        public Video deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            Video video = new Video();
            // byte_size must be numeric when present. When it is absent the file size is null.
            video.setFileSize(reader.getLong("byte_size"));
            video.setUrl(reader.getString("url"));
            video.setCreatedAt(reader.getString("created_at"));

            return video;
        }

        @Override
        public JsonElement serialize(Video src, Type type, JsonSerializationContext context) {
            JsonObject serializedVideo = new JsonObject();

            //add "video": <file-name>,
            File imageFile = new File(Uri.parse(src.getUrl()).getPath());
            // Only the last path segment of the stored URI is sent, so the video key holds a bare
            // file name, not a path.
            serializedVideo.addProperty("video", imageFile.getName());

            //add "duration": <duration>,
            serializedVideo.addProperty("duration", src.getDuration());

            //add "geo_coord": [NNN.NNNNNN, NNN.NNNNNN]
            JsonArray coordinatesArray = new JsonArray();
            ArrayList<Double> coords = src.getCoordinatesAsArrayList();
            for (int i = 0; i < coords.size(); i++) {
                Double coord = coords.get(i);
                if (coord != null) {
                    coordinatesArray.add(coord);
                }
            }
            serializedVideo.add("geo_coord", coordinatesArray);

            //add "created_at": <timestamp>,
            serializedVideo.addProperty("created_at", src.getCreatedAt());

            //add "resolution": <resolution>,
            serializedVideo.addProperty("resolution", src.getResolution());

            return serializedVideo;
        }
    }

    /**
     * Same shape as the video adapter, with two differences: notation travels in both directions,
     * and the file name is written under image instead of video.
     */
    private class PhotoJsonDeserializer implements JsonDeserializer<Photo>, JsonSerializer<Photo> {
        @Override
        public Photo deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            Photo photo = new Photo();
            photo.setNotation(reader.getString("notation"));
            photo.setFileSize(reader.getLong("byte_size"));
            photo.setUrl(reader.getString("url"));
            photo.setCreatedAt(reader.getString("created_at"));

            return photo;
        }

        @Override
        public JsonElement serialize(Photo src, Type type, JsonSerializationContext context) {
            JsonObject serializedPhoto = new JsonObject();

            //add "image": <file-name>,
            File imageFile = new File(Uri.parse(src.getUrl()).getPath());
            serializedPhoto.addProperty("image", imageFile.getName());

            //add "notation": <notation>,
            serializedPhoto.addProperty("notation", src.getNotation());

            //add "geo_coord": [NNN.NNNNNN, NNN.NNNNNN]
            JsonArray coordinatesArray = new JsonArray();
            // Coordinates follow the same null-skipping rule as in the signature and video
            // serializers.
            ArrayList<Double> coords = src.getCoordinatesAsArrayList();
            for (int i = 0; i < coords.size(); i++) {
                Double coord = coords.get(i);
                if (coord != null) {
                    coordinatesArray.add(coord);
                }
            }
            serializedPhoto.add("geo_coord", coordinatesArray);

            //add "created_at": <timestamp>,
            serializedPhoto.addProperty("created_at", src.getCreatedAt());

            //add "resolution": <resolution>,
            serializedPhoto.addProperty("resolution", src.getResolution());

            return serializedPhoto;
        }
    }

    /**
     * Only title and severity_rank are written; any other Recall fields are left out of the JSON.
     */
    private class RecallJsonSerializer implements JsonSerializer<Recall> {
        @Override
        public JsonElement serialize(Recall src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject root = new JsonObject();
            root.addProperty("title", src.getTitle());
            root.addProperty("severity_rank", src.getSeverityRank());
            return root;
        }
    }

    /**
     * rank must be numeric, or numeric text, when present. An absent rank gives null.
     */
    private class NotationJsonDeserializer implements JsonDeserializer<Notation> {
        @Override
        public Notation deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            Notation notation = new Notation();
            notation.setTitle(reader.getString("title"));
            notation.setRank(reader.getInteger("rank"));

            return notation;
        }
    }

    /**
     * value is read as a Boolean. A string gives true only for a case-insensitive "true", so "yes"
     * becomes false. A number such as 1 also gives false. An absent or null value gives null.
     */
    private class ReturnOptionDeserializer implements JsonDeserializer<ReturnOption> {
        @Override
        public ReturnOption deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            ReturnOption returnOption = new ReturnOption();
            returnOption.setLabel(reader.getString("label"));
            returnOption.setValue(reader.getBoolean("value"));

            return returnOption;
        }
    }

    /**
     * Both label and value are read as text, so a numeric value 5 is stored as "5".
     */
    private class OptionDeserializer implements JsonDeserializer<Option> {
        @Override
        public Option deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            Option option = new Option();
            option.setLabel(reader.getString("label"));
            option.setValue(reader.getString("value"));

            return option;
        }
    }

    /**
     * Reads a branching rule: its variable and prompt, an optional set value from the values
     * array, and options whose element type depends on the variable.
     */
    private class LogicBranchJsonDeserializer implements JsonDeserializer<LogicBranch> {
        @Override
        public LogicBranch deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            LogicBranch logicBranch = new LogicBranch();
            logicBranch.setVariable(reader.getString("variable"));
            logicBranch.setShowForAllTypes(reader.getBoolean("show_for_all_types"));
            logicBranch.setPrompt(reader.getString("prompt"));

            JsonArray valuesArray = reader.getJsonArray("values");

            if (valuesArray != null) {
                // Every entry writes to the same branch, so the last entry decides
                // valueWasPresent. Example: for [{"set_value":{"value":true}},{}], the first entry
                // sets toValue true and present true. The empty second entry then sets present
                // false, while toValue stays true.
                for (JsonElement valueElement : valuesArray) {
                    JsonFieldReader valueReader = new JsonFieldReader(valueElement);
                    if (valueReader.hasField("set_value")) {
                        JsonElement setValueObject = valueReader.getJsonElement("set_value");
                        // set_value must be an object, because JsonFieldReader rejects any other
                        // element with an exception.
                        JsonFieldReader setValueReader = new JsonFieldReader(setValueObject);
                        boolean valuePresent = setValueReader.hasField("value");
                        if (valuePresent) {
                            String setValueString = setValueReader.getString("value");
                            // An empty string clears toValue to null. Any other value goes through
                            // getBoolean, so "true" gives true and a JSON null gives null.
                            if (setValueString != null && setValueString.length() == 0) {
                                logicBranch.setToValue(null);
                            } else {
                                logicBranch.setToValue(setValueReader.getBoolean("value"));
                            }
                        }
                        logicBranch.setValueWasPresent(valuePresent);
                    } else {
                        //no set value so leave to value as null and make sure value was not present is set to NO
                        logicBranch.setValueWasPresent(Boolean.FALSE);
                    }
                }
            }

            // The variable picks the list type. {FORM_TYPE} and {WORKFLOW_MODULES} read Option
            // entries, {RETURN} reads ReturnOption entries, and any other variable leaves both
            // lists unset. A missing or non-array options key gives a null list.
            if ("{FORM_TYPE}".equals(logicBranch.getVariable()) || "{WORKFLOW_MODULES}".equals(logicBranch.getVariable())) {
                List<Option> options = cachedGson.fromJson(reader.getJsonArray("options"), new TypeToken<List<Option>>() {
                }.getType());
                logicBranch.setOptions(options);
            } else if ("{RETURN}".equals(logicBranch.getVariable())) {
                List<ReturnOption> returnOptions = cachedGson.fromJson(reader.getJsonArray("options"), new TypeToken<List<ReturnOption>>() {
                }.getType());
                logicBranch.setReturnOptions(returnOptions);
            }

            return logicBranch;
        }
    }

    /**
     * Keeps the element's compact JSON text instead of mapping it, so {"a": 1} is stored as
     * {"a":1}. The template adapter uses this for field_map.
     */
    private class JsonStringDeserializer implements JsonDeserializer<JsonString> {
        @Override
        public JsonString deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonString jsonString = new JsonString();
            jsonString.setJsonString(json.toString());

            return jsonString;
        }
    }

    /**
     * Maps one item of a form control. The JSON key title fills the label.
     */
    private class FormOptionJsonDeserializer implements JsonDeserializer<FormOption> {
        @Override
        public FormOption deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            FormOption formOption = new FormOption();
            // id is kept only when it is a string. A numeric or missing id gives null.
            formOption.setId(reader.isBooleanTrue("id") ? reader.getString("id") : null);
            formOption.setName(reader.getString("name"));
            formOption.setLabel(reader.getString("title"));
            formOption.setDefaultValue(reader.getString("default"));
            formOption.setReadonly(reader.getString("readonly"));
            formOption.setOnlySendIfValue(reader.getString("only_send_if"));
            formOption.setVisible(reader.getBoolean("visible"));
            formOption.setClear(reader.getString("clear"));
            // A string conditional is one condition id, wrapped in a new link. Other present
            // values go through getRealmObject to ConditionalLinkJsonDeserializer, which builds
            // $or and $and trees or returns null.
            if (reader.isBooleanTrue("conditional")) {
                ConditionalLink conditionalLink = new ConditionalLink();
                conditionalLink.addConditionalId(reader.getString("conditional"));
                formOption.setConditionalLink(conditionalLink);
            } else {
                ConditionalLink conditionalLink = reader.getRealmObject("conditional", ConditionalLink.class);
                formOption.setConditionalLink(conditionalLink);
            }
            // The option counts as passing exactly when it has no link. Conditional "c1" gives a
            // link and false. An absent key, or an object the link deserializer rejects, gives
            // null and true.
            formOption.setPassingConditions(formOption.getConditionalLink() == null);

            return formOption;
        }
    }

    /**
     * Maps one control from a module's groups. id and conditional are handled exactly as in
     * FormOptionJsonDeserializer; then come the control's settings and its items.
     */
    private class FormControlJsonDeserializer implements JsonDeserializer<FormControl> {
        @Override
        public FormControl deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            FormControl formControl = new FormControl();
            formControl.setId(reader.isBooleanTrue("id") ? reader.getString("id") : null);
            formControl.setLabel(reader.getString("label"));
            if (reader.isBooleanTrue("conditional")) {
                ConditionalLink conditionalLink = new ConditionalLink();
                conditionalLink.addConditionalId(reader.getString("conditional"));
                formControl.setConditionalLink(conditionalLink);
            } else {
                ConditionalLink conditionalLink = reader.getRealmObject("conditional", ConditionalLink.class);
                formControl.setConditionalLink(conditionalLink);
            }
            formControl.setPassingConditions(formControl.getConditionalLink() == null);

            // license_index must be numeric when present. An absent key gives null, not zero.
            formControl.setLicenseIndex(reader.getInteger("license_index"));
            formControl.setType(reader.getString("type"));
            formControl.setDefaultValue(reader.getString("default"));
            formControl.setOnlySendIfValue(reader.getString("only_send_if"));
            formControl.setDataField(reader.getString("data_field"));
            formControl.setPrompt(reader.getString("prompt"));
            // items are parsed one at a time by FormOptionJsonDeserializer. A missing or non-array
            // items key makes fromJson return null, so options may be null.
            List<FormOption> options = cachedGson.fromJson(reader.getJsonArray("items"), new TypeToken<List<FormOption>>() {
            }.getType());
            formControl.setOptions(options);
            formControl.setRequired(reader.getBoolean("required"));
            formControl.setReadonly(reader.getString("readonly"));
            // lines, min_value and max_value must be numeric when present. Absent keys give null
            // rather than zero.
            formControl.setNumberOfLines(reader.getInteger("lines"));
            formControl.setKeyboardType(reader.getString("keyboard"));
            formControl.setKeyboardAutocapitalizationType(reader.getString("keyboard_autocapitalization_type"));
            formControl.setPerformFacialRecognition(reader.getBoolean("facial_recognition"));
            formControl.setPerformOfacCheck(reader.getBoolean("ofac_check"));
            formControl.setIsPrePostControl(reader.getBoolean("pre_post"));
            formControl.setPreLabel(reader.getString("pre_label"));
            formControl.setPostLabel(reader.getString("post_label"));
            formControl.setMinValue(reader.getDouble("min_value"));
            formControl.setMaxValue(reader.getDouble("max_value"));
            formControl.setVisible(reader.getBoolean("visible"));
            formControl.setClear(reader.getString("clear"));

            return formControl;
        }
    }

    /**
     * Accepts either an array of strings or a single string, and returns null instead of an empty
     * list.
     */
    private class TransactionTypeJsonDeserializer implements JsonDeserializer<RealmList<String>> {
        @Override
        public RealmList<String> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            RealmList<String> transactionTypeList = new RealmList<>();
            //check if this is an array
            if (json.isJsonArray()) {
                JsonArray typesArray = json.getAsJsonArray();
                if (typesArray != null && typesArray.size() > 0) {
                    for (JsonElement typeElement : typesArray) {
                        // Only primitive entries are kept, so objects and nested arrays are
                        // skipped. Numbers and booleans are kept in text form.
                        if (typeElement.isJsonPrimitive() && typeElement.getAsString() != null) {
                            transactionTypeList.add(typeElement.getAsString());
                        }
                    }
                }
                //if it's not an array, check if it's a string
            } else {
                String transactionTypeString = json.getAsString();
                // A single string is kept only when it is longer than one character. "AB" gives
                // ["AB"], while "A" or "" gives an empty list and therefore null.
                if (transactionTypeString != null && transactionTypeString.length() > 1) {
                    transactionTypeList.add(transactionTypeString);
                }
            }
            // An empty result, such as from [] or from a skipped string, is returned as null, so
            // callers see null rather than an empty list.
            if (transactionTypeList.size() > 0) {
                return transactionTypeList;
            }
            return null;
        }
    }

    /**
     * Maps one module of a template. Flat settings are read first, then nested objects and lists,
     * each handed to its registered adapter through cachedGson.
     */
    private class ModuleJsonDeserializer implements JsonDeserializer<com.telvedex.sdk.model.Module> {
        @Override
        public com.telvedex.sdk.model.Module deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            com.telvedex.sdk.model.Module module = new com.telvedex.sdk.model.Module();
            // A numeric id becomes the server id. A string id is ignored, and an absent id gives
            // null through getInteger.
            if (!reader.isBooleanTrue("id")) {
                module.setServerId(reader.getInteger("id"));
            }
            module.setModuleKey(reader.getString("key"));
            module.setModuleName(reader.getString("name"));
            module.setLabel(reader.getString("label"));
            module.setCheckInLabel(reader.getString("check_in_label"));
            module.setAgreementUrl(reader.getString("agreement_url"));
            module.setSignatureLogoUrl(reader.getString("signature_logo_url"));
            module.setIsHome(reader.getBoolean("home"));
            module.setOnlyValidateOnUpload(reader.getBoolean("only_validate_on_upload"));
            // Several keys differ from their setter names. allowmultiselect feeds multiple
            // notations, form_template_id the PDF template id, and
            // signatures_remain_when_data_changes the keep-signatures flag.
            module.setAllowMultipleNotations(reader.getBoolean("allowmultiselect"));
            module.setSignatureRequired(reader.getBoolean("signature_required"));
            module.setAssetAutocompleteUrl(reader.getString("asset_autocomplete"));
            module.setAssetMappingDataUrl(reader.getString("asset_data"));
            module.setEmailAutocompleteUrl(reader.getString("email_autocomplete"));
            module.setShowConfirmationDialog(reader.getBoolean("show_confirmation_dialog"));
            module.setShowCDW(reader.getBoolean("show_cdw"));
            module.setAllowMultipleSignatures(reader.getBoolean("allow_multiple_signatures"));
            module.setRequiredPhotoCount(reader.getInteger("required_photo_count"));
            module.setRequiredVideoCount(reader.getInteger("required_video_count"));
            module.setRequiredSignatureCount(reader.getInteger("required_signature_count"));
            module.setKeyboardAutoCapitalizationType(reader.getString("keyboard_autocapitalization_type"));
            module.setNoSpacesAllowed(reader.getBoolean("no_spaces_allowed"));
            module.setHidePhotoButton(reader.getBoolean("hide_photo_button"));
            module.setHideVideoButton(reader.getBoolean("hide_video_button"));
            module.setPhotoButtonPrimary(reader.getBoolean("photo_button_primary"));
            module.setKeyboardType(reader.getString("keyboard"));
            module.setPdfTemplateId(reader.getString("form_template_id"));
            module.setForcedResolution(reader.getString("forced_resolution"));
            module.setForcedNativeMode(reader.getBoolean("forced_native_mode"));
            module.setForcedTimestampMode(reader.getBoolean("forced_timestamp_mode"));
            module.setKeepPreviousSignaturesAfterDataChange(reader.getBoolean("signatures_remain_when_data_changes"));

            // getRealmObject returns null for an absent key, so each nested object is optional.
            // Present ones go to the CDWData, Email, LogicBranch and TabBarItem adapters.
            module.setCdwData(reader.getRealmObject("cdw_text", CDWData.class));
            module.setEmail(reader.getRealmObject("email", Email.class));
            module.setLogicBranch(reader.getRealmObject("logic_branch", LogicBranch.class));
            module.setTabBarItem(reader.getRealmObject("tab_bar_item", TabBarItem.class));

            module.setRefNumLock(reader.getString("ref_num_lock"));

            // reference_entry is optional and may be null. When present it must be an object, and
            // its description and prompt are copied onto the module.
            if (reader.hasField("reference_entry")) {
                JsonElement referenceEntryElement = reader.getJsonElement("reference_entry");
                if (referenceEntryElement != null && !referenceEntryElement.isJsonNull()) {
                    JsonFieldReader referenceEntryReader = new JsonFieldReader(referenceEntryElement.getAsJsonObject());
                    module.setReferenceEntryDescription(referenceEntryReader.getString("description"));
                    module.setReferenceEntryPrompt(referenceEntryReader.getString("prompt"));
                }
            }

            // transaction_type goes through TransactionTypeJsonDeserializer. The module therefore
            // gets null for an absent key, an empty array or a one-character string.
            module.setTransactionTypes(cachedGson.fromJson(reader.getJsonElement("transaction_type"), new TypeToken<RealmList<String>>() {
            }.getType()));

            // groups holds FormControl entries. Each is parsed by FormControlJsonDeserializer,
            // which in turn parses its own items.
            List<FormControl> groups = cachedGson.fromJson(reader.getJsonArray("groups"), new TypeToken<List<FormControl>>() {
            }.getType());
            module.setFormControls(groups);
            List<Notation> notations = cachedGson.fromJson(reader.getJsonArray("notations"), new TypeToken<List<Notation>>() {
            }.getType());
            module.setNotations(notations);
            List<GroupItemKeyNotation> groupItemKeyNotations = cachedGson.fromJson(reader.getJsonArray("group_item_key_notations"), new TypeToken<List<GroupItemKeyNotation>>() {
            }.getType());
            module.setGroupItemKeyNotations(groupItemKeyNotations);

            // Four arrays feed the same setter, each tagged with its own InstructionType:
            // new_instructions as NEW, update_instructions as UPDATE, close_instructions as CLOSE,
            // and instructions as DEFAULT. An absent array passes null for its type.
            List<Instruction> instructions = cachedGson.fromJson(reader.getJsonArray("new_instructions"), new TypeToken<List<Instruction>>() {
            }.getType());
            module.setInstructions(instructions, Instruction.InstructionType.NEW);

            instructions = cachedGson.fromJson(reader.getJsonArray("update_instructions"), new TypeToken<List<Instruction>>() {
            }.getType());
            module.setInstructions(instructions, Instruction.InstructionType.UPDATE);

            instructions = cachedGson.fromJson(reader.getJsonArray("close_instructions"), new TypeToken<List<Instruction>>() {
            }.getType());
            module.setInstructions(instructions, Instruction.InstructionType.CLOSE);

            instructions = cachedGson.fromJson(reader.getJsonArray("instructions"), new TypeToken<List<Instruction>>() {
            }.getType());
            module.setInstructions(instructions, Instruction.InstructionType.DEFAULT);


            return module;
        }
    }

    /**
     * id follows the same rule as in the module adapter: only a numeric id is used. The JSON key
     * url fills the image URL.
     */
    private class TabBarItemJsonDeserializer implements JsonDeserializer<TabBarItem> {
        @Override
        public TabBarItem deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            TabBarItem tabBarItem = new TabBarItem();
            if (!reader.isBooleanTrue("id")) {
                tabBarItem.setServerId(reader.getInteger("id"));
            }
            tabBarItem.setTitle(reader.getString("title"));
            tabBarItem.setImageName(reader.getString("image_name"));
            tabBarItem.setImageUrl(reader.getString("url"));

            return tabBarItem;
        }
    }

    /**
     * send_to_text_default fills the default email list, and send_to_remember fills the
     * include-on-check-in flag. Both are keyed differently from their setters.
     */
    private class EmailJsonDeserializer implements JsonDeserializer<Email> {
        @Override
        public Email deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            Email email = new Email();
            email.setVisible(reader.getBoolean("visible"));
            email.setDefaultEmailList(reader.getString("send_to_text_default"));
            email.setIncludeDefaultEmailOnCheckIn(reader.getBoolean("send_to_remember"));
            email.setEmailAddressesCopiedTo(reader.getString("addresses_copied_to"));

            return email;
        }
    }

    /**
     * Top of the read path. After its own settings, it hands field_map to JsonStringDeserializer,
     * conditionals to ConditionalJsonDeserializer, modules to ModuleJsonDeserializer and voice_map
     * to VoiceMapJsonDeserializer.
     */
    private class TemplateJsonDeserializer implements JsonDeserializer<Template> {
        @Override
        public Template deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            Template template = new Template();
            // Unlike the module and tab bar ids, the template id is read as an integer without a
            // string check. A non-numeric id therefore throws.
            template.setServerId(reader.getInteger("id"));
            template.setWorkflow(reader.getString("workflow"));
            template.setIntroVideoUrl(reader.getString("intro_video_url"));
            template.setForcedUploadMode(reader.getString("forced_upload_mode"));
            template.setDisableMicrophone(reader.getBoolean("disable_microphone"));
            template.setRequiredTermsPrompt(reader.getString("required_terms_prompt"));
            template.setForceUploadDialogVisibility(reader.getBoolean("force_upload_dialog_visibility"));
            template.setSessionEndedPrompt(reader.getString("session_ended_prompt"));
            template.setMaxSessionLength(reader.getInteger("session_length"));

            JsonObject rootObject = json.getAsJsonObject();
            JsonElement fieldMapElement = rootObject.get("field_map");
            // field_map is kept as raw JSON text rather than mapped. An absent or null field_map
            // returns null here and leaves the template's field map unset.
            JsonString fieldMapJson = cachedGson.fromJson(fieldMapElement, JsonString.class);
            if (fieldMapJson != null) {
                template.setFieldMapJson(fieldMapJson.getJsonString());
            }
            // Gson's list adapter keeps whatever each element returns. Conditionals lacking a
            // string id or a source therefore appear in the list as null entries.
            template.setConditionals(cachedGson.fromJson(reader.getJsonArray("conditionals"), new TypeToken<List<Conditional>>() {
            }.getType()));
            template.setModules(cachedGson.fromJson(reader.getJsonArray("modules"), new TypeToken<List<com.telvedex.sdk.model.Module>>() {
            }.getType()));
            template.setVoiceMap(cachedGson.fromJson(reader.getJsonElement("voice_map"), new TypeToken<VoiceMap>() {
            }.getType()));
            return template;
        }
    }

    /**
     * Reads the four accept and decline texts of the cdw_text object.
     */
    private class CDWDataJsonDeserializer implements JsonDeserializer<CDWData> {
        @Override
        public CDWData deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            CDWData cdw = new CDWData();
            cdw.setAcceptText(reader.getString("accept_text"));
            cdw.setDeclineText(reader.getString("decline_text"));
            cdw.setResultAcceptText(reader.getString("result_accept_text"));
            cdw.setResultDeclineText(reader.getString("result_decline_text"));

            return cdw;
        }
    }

    /**
     * Turns a condition tree into nested ConditionalLink objects. {"$or": [...]} and {"$and":
     * [...]} become links whose string members are condition ids and whose object members are
     * child links.
     */
    private class ConditionalLinkJsonDeserializer implements JsonDeserializer<ConditionalLink> {

        /**
         * Splits array members by kind: strings become condition ids, objects are parsed into
         * child links, and numbers or other elements are ignored. Example: ["a", {"$and":
         * ["b","c"]}] with OR_OP gives a link holding id a and one AND_OP child holding b and c.
         */
        private ConditionalLink buildConditionalLink(String operator, JsonArray array) {
            ConditionalLink conditionalLink = new ConditionalLink();
            conditionalLink.setOperator(operator);
            List<ConditionalLink> nestedConditionalLinksList = new ArrayList<>();
            for (JsonElement element : array) {
                if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                    conditionalLink.addConditionalId(element.getAsJsonPrimitive().getAsString());
                } else if (element.isJsonObject()) {
                    // Each object is turned back into text and reparsed through cachedGson, which
                    // reaches this same deserializer. The same splitting therefore repeats at
                    // every nesting level.
                    String elementString = cachedGson.toJson(element);
                    ConditionalLink link = cachedGson.fromJson(elementString, ConditionalLink.class);
                    nestedConditionalLinksList.add(link);
                }
            }
            // Child links are set only when at least one exists. A flat list leaves the link's
            // child list as the model created it.
            if (nestedConditionalLinksList.size() > 0) {
                conditionalLink.setConditionalLinks(nestedConditionalLinksList);
            }

            return conditionalLink;
        }

        @Override
        public ConditionalLink deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            if (json.isJsonObject()) {

                // $or is checked first, so an object holding both keys is read as OR only. When
                // $or is present but not an array, null is returned without looking at $and.
                if (reader.hasField("$or")) {
                    JsonElement orElement = reader.getJsonElement("$or");
                    if (orElement != null && orElement.isJsonArray()) {
                        return buildConditionalLink("OR_OP", orElement.getAsJsonArray());
                    }
                } else if (reader.hasField("$and")) {
                    JsonElement andElement = reader.getJsonElement("$and");
                    if (andElement != null && andElement.isJsonArray()) {
                        return buildConditionalLink("AND_OP", andElement.getAsJsonArray());
                    }
                }
            } else if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                ConditionalLink conditionalLink = new ConditionalLink();
                conditionalLink.addConditionalId(json.getAsJsonPrimitive().getAsString());
                return conditionalLink;
            }
            // Objects with neither key, or with a non-array operand, yield null.
            return null;
        }
    }

    /**
     * Builds a condition only when id is a string and source is present; otherwise it returns
     * null. value and operator are optional and stay unset when absent.
     */
    private class ConditionalJsonDeserializer implements JsonDeserializer<Conditional> {
        @Override
        public Conditional deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonFieldReader reader = new JsonFieldReader(json);

            if (reader.hasField("id") && reader.isBooleanTrue("id") && reader.hasField("source")) {
                Conditional conditional = new Conditional(reader.getString("id"));
                conditional.setSource(reader.getString("source"));
                if (reader.hasField("value")) {
                    conditional.setValue(reader.getString("value"));
                }
                if (reader.hasField("operator")) {
                    conditional.setOperator(reader.getString("operator"));
                }

                return conditional;
            }
            return null;
        }
    }

    /**
     * Wraps one JSON object and offers typed getters that return null when a key is absent. A
     * present key is handed to Gson's converters, so a value of the wrong kind, such as an object
     * read as a number, throws.
     */
    private class JsonFieldReader {
        private JsonObject json;

        JsonFieldReader(JsonElement json) {
            // getAsJsonObject rejects non-object elements with an exception. Every adapter that
            // uses this reader therefore requires an object.
            this.json = json.getAsJsonObject();
        }

        // true when the field holds a string primitive
        private boolean isBooleanTrue(String fieldName) {
            JsonElement element = getJsonElement(fieldName);
            return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
        }

        /**
         * Returns null both for an absent key and for a key holding anything but an array, JSON
         * null included.
         */
        private JsonArray getJsonArray(String fieldName) {
            JsonElement element = json.get(fieldName);
            JsonArray jsonArray = null;
            if (element != null && element.isJsonArray()) {
                jsonArray = element.getAsJsonArray();
            }

            return jsonArray;
        }

        private Boolean getBoolean(String fieldName) {
            JsonElement element = json.get(fieldName);
            Boolean myBoolean = null;
            // Among the getters, only getBoolean treats JSON null like absence. A string gives
            // true only for a case-insensitive "true", and a number such as 1 gives false.
            if (element != null && !element.isJsonNull()) {
                myBoolean = element.getAsBoolean();
            }

            return myBoolean;
        }

        private Integer getInteger(String fieldName) {
            JsonElement element = json.get(fieldName);
            Integer myInteger = null;
            // Only an absent key gives null. A JSON null or a non-numeric value makes getAsInt
            // throw. Numeric text such as "42" is accepted and gives 42.
            if (element != null) {
                myInteger = element.getAsInt();
            }

            return myInteger;
        }

        private JsonElement getJsonElement(String fieldName) {
            return json.get(fieldName);
        }

        private Long getLong(String fieldName) {
            JsonElement element = json.get(fieldName);
            Long myLong = null;
            // Same rule as getInteger: absence gives null, and a present value must be a number or
            // numeric text.
            if (element != null) {
                myLong = element.getAsLong();
            }

            return myLong;
        }

        /**
         * Parses the field with the adapter registered for clazz, through cachedGson. An absent
         * key gives null, and the adapter itself may also return null, as the conditional adapters
         * do.
         */
        private <T extends RealmModel> T getRealmObject(String fieldName, Class<T> clazz) {
            JsonElement element = json.get(fieldName);
            T myT = null;
            if (element != null) {
                myT = cachedGson.fromJson(element, clazz);
            }

            return myT;
        }

        private boolean hasField(String fieldName) {
            return json.has(fieldName);
        }

        Double getDouble(String fieldName) {
            JsonElement element = json.get(fieldName);
            Double myDouble = null;
            if (element != null) {
                // Same null rule as the other numeric getters. Both 2.5 and "2.5" give 2.5.
                myDouble = element.getAsDouble();
            }

            return myDouble;
        }

        public String getString(String fieldName) {
            JsonElement element = json.get(fieldName);
            String myString = null;
            if (element != null) {
                // Numbers and booleans come back as text, so 3 gives "3". JSON null, objects, and
                // arrays without exactly one element throw from getAsString.
                myString = element.getAsString();
            }

            return myString;
        }
    }
}
