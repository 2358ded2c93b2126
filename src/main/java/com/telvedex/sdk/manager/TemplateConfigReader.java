/*
 * Answers configuration questions for the rest of the SDK by reading the first Template stored in
 * Realm and the Module records it holds, and runs HTTP lookups whose URLs come from that template.
 * Many lookups go through queryModulesByKey, which selects modules whose key starts with a prefix
 * such as "C", "C2", "C4", "E", "M", "N" or "RC", sorted by key, then either take the first module
 * that passes an optional moduleKeys filter or scan for any match. Public methods without a Realm
 * parameter, other than the static helpers, open a Realm in try-with-resources and close it before
 * returning, so they hand back plain values, detached copies made with copyFromRealm, or data
 * captured before the close. Methods that take a Realm argument can return live Realm objects that
 * stay readable only while the caller keeps that Realm open. The two update methods write
 * voice-model timestamps inside a Realm transaction.
 */
package com.telvedex.sdk.manager;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Email;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;

import timber.log.Timber;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads settings from the user's template config stored in Realm.
 */
public class TemplateConfigReader {

	/**
	 * Source of every Realm this reader opens; also used to find the current user for the network
	 * lookups.
	 */
	private final RealmManager realmManager;
	/**
	 * Fallback label returned by getSignatureName when no C2 or C4 module defines a
	 * "SignatureName" notation; resolved once from string resources in the constructor.
	 */
	private final String signatoryName;

	public TemplateConfigReader(Context appContext, RealmManager realmManager) {
		this.realmManager = realmManager;

		signatoryName = appContext.getString(StringResources.signatory_name);
	}
	
	/**
	 * Substitutes terms for the "{SEARCH}" placeholder in apiUrl and runs a blocking GET with the
	 * token in the Authorization header. Returns null when apiUrl is empty or the call throws
	 * IOException; otherwise the Response is returned even for non-2xx codes, and the caller owns
	 * it and must close it or read its body. terms goes in as given, e.g.
	 * ".../assets?search={SEARCH}" with terms "ab" becomes ".../assets?search=ab".
	 */
	private Response requestSearch(String apiUrl, String terms, String token) {
		if (!apiUrl.equals(""))
		{
			String url = apiUrl.replace("{SEARCH}", terms);

			Request request = new Request.Builder()
			.url(url)
			.addHeader("Authorization", token)
			.addHeader("Accept", "application/json; version=1")
			.build();

			OkHttpClient httpClient = new OkHttpClient();
			Response response = null;

			try {
				response = httpClient.newCall(request).execute();
			} catch (IOException e) {
				Timber.e(e);
				return null;
			}

			return response;
		}

		return null;
	}

	/**
	 * Splits on commas and trims each piece, e.g. "A1, B2 ,C3" gives ["A1", "B2", "C3"]. Empty
	 * pieces in the middle survive as "" ("A,,B" gives ["A", "", "B"]), while trailing empty
	 * pieces are dropped by String.split ("A,B," gives ["A", "B"]). Returns null, not an empty
	 * list, for null or "" input.
	 */
	public static List<String> splitCommaSeparated(String str) {
		if (str != null && str.length() > 0)
		{
			List<String> arr = new ArrayList<>();
			String[] split = str.split(",");
			for (String s : split) {
				arr.add(s.trim());
			}
			return arr;
		}
		return null;
	}

	/**
	 * The retry delay in fetchAssetMappingData is flattened by handing each timer back unchanged.
	 */
	static Observable<?> retainObservable(Observable<?> timer) {
		return timer;
	}

	/**
	 * Uses the first module, by sorted key, whose key starts with "C" and that is in moduleKeys; a
	 * null moduleKeys accepts every module, while an empty list accepts none and yields 0. Because
	 * the prefix is "C", modules keyed "C2" and "C4" are candidates too, e.g. keys C2 and C4 with
	 * moduleKeys ["C4"] returns C4's count.
	 */
	public int getRequiredPhotoCount(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C", realm);

			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					return mod.getRequiredPhotoCount();
				}
			}

			return 0;
		}
	}

	/**
	 * Same selection rule as getRequiredPhotoCount: first "C"-prefixed module accepted by
	 * moduleKeys, or 0 when none is.
	 */
	public int getRequiredSignatureCount(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C", realm);

			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					return mod.getRequiredSignatureCount();
				}
			}

			return 0;
		}
	}

	/**
	 * Returns null rather than an empty string when the template has no prompt, so callers need
	 * only a null check.
	 */
	public String getRequiredTermsPrompt() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null) {
				String requiredTermsPrompt = template.getRequiredTermsPrompt();
				if (requiredTermsPrompt != null && requiredTermsPrompt.length() > 0) {
					return requiredTermsPrompt;
				}
			}
			return null;
		}
	}

	/**
	 * Same selection as getRequiredPhotoCount; 0 when there is no template or no accepted module.
	 */
	public int getRequiredVideoCount(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C", realm);

			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}
					return mod.getRequiredVideoCount();
				}
			}

			return 0;
		}
	}

	/**
	 * Looks only at modules whose logic branch has a variable and returns the options of the first
	 * whose variable is exactly "{RETURN}". Unlike the count methods, a null or empty moduleKeys
	 * means no filtering here. The returned RealmList belongs to the caller's realm and is
	 * readable only while that realm stays open.
	 */
	public RealmList<ReturnOption> getReturnOptions(Realm realm, List<String> moduleKeys) {
		Template template = getTemplate(realm);
		if (template != null) {
			RealmQuery<Module> moduleQuery = template.getModules().where();
			// The filter runs on the linked LogicBranch field, so modules with no branch or a null
			// variable are dropped before the loop.
			moduleQuery.isNotNull("logicBranch.variable");

			RealmResults<Module> results = moduleQuery.findAll();
            for (Module module : results) {
                if (moduleKeys == null || moduleKeys.size() == 0 || moduleKeys.contains(module.getModuleKey())) {
                    LogicBranch branch = module.getLogicBranch();
                    if (branch != null && "{RETURN}".equals(branch.getVariable())) {
                        return branch.getReturnOptions();
                    }
                }
            }
		}
		return null;
	}


	/**
	 * Filters straight to modules whose branch variable equals "{RETURN}" and returns the prompt
	 * of the first accepted one; a null or empty moduleKeys disables the filter. The prompt itself
	 * may be null and is returned as is.
	 */
	public String getReturnPrompt(Realm realm, List<String> moduleKeys) {
		Template template = getTemplate(realm);
		RealmList<Module> modules;
		LogicBranch branch;

		if (template != null) {
			modules = template.getModules();
			if (modules != null) {
				RealmQuery<Module> moduleQuery = modules.where();
				moduleQuery.equalTo("logicBranch.variable", "{RETURN}");
				RealmResults<Module> results = moduleQuery.findAll();
				for (Module module : results) {
					if (moduleKeys == null || moduleKeys.size() == 0 || moduleKeys.contains(module.getModuleKey())) {
						branch = module.getLogicBranch();
						if (branch != null) {
							return branch.getPrompt();
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * The isValid check returns null instead of reading a template object that Realm no longer
	 * considers valid.
	 */
	public String getSessionEndedPrompt() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if(template != null && template.isValid()) {
				return template.getSessionEndedPrompt();
			}
			return null;
		}
	}

	/**
	 * Searches C2 modules first, then C4 modules, each sorted by key and filtered by moduleKeys,
	 * for a group item notation named "SignatureName" and returns its label. A module without that
	 * notation does not stop the search, so a later C2 or any C4 module can still supply the name.
	 * When nothing matches, the signatoryName string resource is returned.
	 */
	public String getSignatureName(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C2", realm);

			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					for (GroupItemKeyNotation key : mod.getGroupItemKeyNotations()) {
						if ("SignatureName".equals(key.getName())) {
							return key.getLabel();
						}
					}
				}
			}

			// Reached only when no C2 module produced a name.
			mods = queryModulesByKey("C4", realm);
			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					for (GroupItemKeyNotation key : mod.getGroupItemKeyNotations()) {
						if ("SignatureName".equals(key.getName())) {
							return key.getLabel();
						}
					}
				}
			}

			return signatoryName;
		}
	}

	/**
	 * Returns the logo URL of the first accepted "C"-prefixed module even when that URL is null;
	 * it does not go on to look for a module that has one.
	 */
	public String getSignatureLogoUrl(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C", realm);

			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					return mod.getSignatureLogoUrl();
				}
			}
			return null;
		}
	}

	/**
	 * Only the first Template row is ever read. With a non-null realm the result is a live object
	 * bound to it; with null the query runs on a Realm opened here.
	 */
	public Template getTemplate(Realm realm) {
		if(realm != null) {
			return realm.where(Template.class).findFirst();
		}
		else {
			// Open a new Realm and query it
			return realmManager.openRealm().where(Template.class).findFirst();
		}
	}

	/**
	 * Collects the notations of every accepted "N" module, in key order, into a plain list. Each
	 * one is detached with copyFromRealm so the list stays readable after this method's Realm
	 * closes. An empty list, not null, comes back when nothing matches.
	 */
	public List<Notation> getNotations(List<String> moduleKeys) {
		List<Notation> notations = new ArrayList<>();

		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("N", realm);

			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					for (Notation type : mod.getNotations()) {
						notations.add(realm.copyFromRealm(type));
					}
				}
			}
		}
		return notations;
	}

	/**
	 * Returns the toValue of the first module, in query order, whose logic branch has a set value
	 * and passes moduleKeys. A null moduleKeys accepts every module, but an empty list accepts
	 * none, giving false. The branch variable is not checked, so a branch of any variable with a
	 * set value counts.
	 */
	public Boolean getLogicBranchToValue(List<String> moduleKeys){
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null) {
				RealmQuery<Module> moduleQuery = template.getModules().where();
				moduleQuery.isNotNull("logicBranch.variable");

				RealmResults<Module> results = moduleQuery.findAll();
                for (Module module : results) {
                    LogicBranch branch = module.getLogicBranch();
                    if (branch != null && branch.hasSetValue()) {
                        if (moduleKeys == null || (moduleKeys.size() > 0 && moduleKeys.contains(module.getModuleKey()))) {
                            return branch.getToValue();
                        }
                    }
                }
			}
			return false;
		}
	}

	/**
	 * Returns a live VoiceMap bound to the given realm, or null when no valid template exists.
	 */
	public VoiceMap getVoiceMap(Realm realm) {
		Template template = getTemplate(realm);
		if(template != null && template.isValid()) {
			return template.getVoiceMap();
		}
		else {
			return null;
		}
	}

	/**
	 * Returns the options of the first module whose branch variable is "{WORKFLOW_MODULES}"; there
	 * is no moduleKeys filter, so the first such module in the template wins. The RealmList needs
	 * the caller's realm to stay open.
	 */
	public RealmList<Option> getWorkflowOptions(Realm realm) {
		Template template = getTemplate(realm);
		LogicBranch branch;

		if (template != null) {
			RealmQuery<Module> moduleQuery = template.getModules().where();
			moduleQuery.isNotNull("logicBranch.variable");
			RealmResults<Module> results = moduleQuery.findAll();
			for (Module module : results) {
				branch = module.getLogicBranch();
				if (branch != null && "{WORKFLOW_MODULES}".equals(branch.getVariable())) {
					return branch.getOptions();
				}
			}
		}
		return null;
	}

	/**
	 * Splits the template's workflow string into trimmed module keys, e.g. "M1, E1" gives ["M1",
	 * "E1"]; a null or empty workflow gives null.
	 */
	public List<String> getWorkflowModuleKeys() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);

			if (template != null && template.getWorkflow() != null) {
				String workFlow = template.getWorkflow();
				if (workFlow.length() > 0) {
					return splitCommaSeparated(workFlow);
				}
				return null;
			}

			return null;
		}
	}

	/**
	 * Only the first module with a non-null assetAutocompleteUrl is inspected; if its URL is the
	 * empty string the answer is false even when a later module has a real URL. searchAssets runs
	 * the same query on the current user's template.
	 */
	public boolean hasAssetAutocompleteUrl() {
		try (Realm realm = realmManager.openRealm()) {
			boolean hasAutocompleteUrl = false;
			Template template = getTemplate(realm);
			if (template == null)
			{
				return false;
			}
			RealmQuery<Module> moduleQuery = template.getModules().where();
			moduleQuery.isNotNull("assetAutocompleteUrl");

			Module module = moduleQuery.findFirst();
			if (module == null) {
				return false;
			}

			hasAutocompleteUrl = !module.getAssetAutocompleteUrl().equals("");

			return hasAutocompleteUrl;
		}
	}

	/**
	 * Reads the flag from the first module whose key starts with "RC"; the loop returns on its
	 * first pass, so it only takes the first element of possibly empty results. No template or no
	 * RC module gives false.
	 */
	public boolean hasRefNumRestriction2() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template == null) {
				return false;
			}
			RealmQuery<Module> moduleQuery = template.getModules().where();
			moduleQuery.beginsWith("moduleKey", "RC");
			RealmResults<Module> results = moduleQuery.findAll();
			for (Module m : results) {
				return m.hasRefNumRestriction();
			}
			return false;
		}
	}

	/**
	 * True when some module has a "{RETURN}" branch with a set value and passes moduleKeys; null
	 * accepts every module, an empty list accepts none. Unlike getLogicBranchToValue, it keeps
	 * scanning past modules that fail a check.
	 */
	public boolean hasReturnValue(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null) {
				RealmQuery<Module> moduleQuery = template.getModules().where();
				moduleQuery.isNotNull("logicBranch.variable");
				RealmResults<Module> results = moduleQuery.findAll();
				for (Module module : results) {
					LogicBranch branch = module.getLogicBranch();
					if (branch != null) {
						if ("{RETURN}".equals(branch.getVariable())) {
							if (moduleKeys == null || (moduleKeys.size() > 0 && moduleKeys.contains(module.getModuleKey()))) {
								if (branch.hasSetValue()) {
									return true;
								}
							}
						}
					}
				}
			}
			return false;
		}
	}

	/**
	 * Opens and closes a Realm only to test whether a Template row exists.
	 */
	public boolean hasTemplate() {
		try (Realm realm = realmManager.openRealm()) {
			return getTemplate(realm) != null;
		}
	}

	/**
	 * Scans accepted "E" modules in key order; modules with no Email or an invisible one are
	 * skipped, and the first visible one that includes the default email on check-in makes the
	 * answer true. A visible module that does not include it does not end the scan.
	 */
	public boolean hasDefaultEmailOnCheckIn(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("E", realm);

			if (results != null) {
				for (Module m : results) {
					if (moduleKeys != null && !moduleKeys.contains(m.getModuleKey())) {
						continue;
					}
					Email email = m.getEmail();
					if (email == null || !email.isVisible()) {
						continue;
					}
					else if (email.includeDefaultEmailOnCheckIn()) {
						return true;
					}
				}
			}

			return false;
		}
	}

	/**
	 * Defaults to false, meaning the microphone stays enabled, when no valid template is stored.
	 */
	public boolean isMicrophoneDisabled() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if(template != null && template.isValid()) {
				return template.isMicrophoneDisabled();
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Checks C2 modules, then C4, and returns true at the first one that matches the transaction
	 * type, passes moduleKeys and requires a signature. shouldSave follows
	 * matchesTransactionTypes: null means update, false new, true close. Each
	 * matchesTransactionTypes call opens its own Realm while this one is still open.
	 */
	public Boolean isSignatureRequired(List<String> moduleKeys, Boolean shouldSave) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("C2", realm);

			if (results != null) {
				for (Module m : results) {
					if (matchesTransactionTypes(m.getModuleKey(), shouldSave)) {
						if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
							if (m.isSignatureRequired()) {
								return true;
							}
						}
					}
				}
			}

			results = queryModulesByKey("C4", realm);
			if (results != null) {
				for (Module m : results) {
					if (matchesTransactionTypes(m.getModuleKey(), shouldSave)) {
						if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
							if (m.isSignatureRequired()) {
								return true;
							}
						}
					}
				}
			}

			return false;
		}
	}

	/**
	 * Returns the flag of the first C2, then C4, module accepted by moduleKeys that sets
	 * allowMultipleSignatures; modules leaving it null are skipped. When no module sets it,
	 * multiple signatures are allowed (true).
	 */
	public boolean allowsMultipleSignatures(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("C2", realm);

			if (results != null) {
				for (Module m : results) {
					if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
						if (m.getAllowMultipleSignatures() != null) {
							return m.getAllowMultipleSignatures();
						}
					}
				}
			}

			results = queryModulesByKey("C4", realm);
			if (results != null) {
				for (Module m : results) {
					if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
						if (m.getAllowMultipleSignatures() != null) {
							return m.getAllowMultipleSignatures();
						}
					}
				}
			}

			return true;
		}
	}

	/**
	 * Only the first "N" module by key is considered: if a non-null moduleKeys lacks its key the
	 * answer is false, even when a later N module would be accepted.
	 */
	public Boolean allowsMultipleNotations(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("N", realm);

			if (results != null && results.size() > 0) {
				if (moduleKeys == null || moduleKeys.contains(results.first().getModuleKey())) {
					Module mod = results.first();

					if (mod != null) {
						return mod.allowMultipleNotations();
					}
				}
			}

			return false;
		}
	}

	/**
	 * Resolves the search URL, sends str through requestSearch and turns a JSON body whose
	 * "results" member is an object into key/value pairs, e.g. {"results": {"17": "Truck 17"}}
	 * gives [("17", "Truck 17")]. Returns null when there is no current user or user template, and
	 * an empty list when the request fails, returns a non-2xx code or the body cannot be parsed.
	 * The HTTP call runs on the calling thread.
	 */
	public List<Pair<String, String>> searchAssets(String str)
	{
		try (Realm realm = realmManager.openRealm()) {
			User currentUser = realmManager.getCurrentUser(realm);

			if (currentUser == null) {
				return null;
			}

			Template userTemplate = currentUser.getTemplate();
			if (userTemplate == null) {
				return null;
			}

			// Default URL used only when no module of the user's template has an
			// assetAutocompleteUrl; "{SEARCH}" is replaced inside requestSearch.
			String apiUrl = Record360SDK.baseUrl + "/api/ext/assets?search={SEARCH}";

			RealmQuery<Module> moduleQuery = userTemplate.getModules().where();
			moduleQuery.isNotNull("assetAutocompleteUrl");
			Module autoModule = moduleQuery.findFirst();

			if (autoModule != null) {
				apiUrl = autoModule.getAssetAutocompleteUrl();
			}

			List<Pair<String, String>> arr = new ArrayList<>();

			Response jsonResponse = requestSearch(apiUrl, str, currentUser.getHttpAuthToken());

			// An unsuccessful response is closed here because its body is never read; on success
			// the body is read below.
			if (jsonResponse == null || !jsonResponse.isSuccessful()) {
				if (jsonResponse != null) {
					jsonResponse.close();
				}
				return arr;
			}

			Gson gson = new Gson();
			JsonElement rootNode = null;
			try {
				// If reading or parsing fails, rootNode stays null and the empty list is returned.
				rootNode = gson.fromJson(jsonResponse.body().string(), JsonElement.class);
			} catch (IOException | JsonParseException e) {
				Timber.e(e);
			}

			if (rootNode != null) {
				JsonElement resultNode = rootNode.getAsJsonObject().get("results");

				if (resultNode != null) {
					Iterator<Map.Entry<String, JsonElement>> it = resultNode.getAsJsonObject().entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry<String, JsonElement> entry = it.next();
						// getAsString needs each value to be a JSON primitive; keys become the
						// first element of the pair, values the second.
						arr.add(new Pair<>(entry.getKey(), entry.getValue().getAsString()));
					}
				}
			}
			return arr;
		}
	}

	/**
	 * Builds a cold Observable that GETs the first module's assetMappingDataUrl with "{ID}"
	 * replaced by assetId and emits the raw response body. A missing user or template becomes an
	 * immediate error, and a template without any mapping URL yields a single empty string. The
	 * URL and token are copied into final locals before the Realm closes, so the deferred request
	 * never touches Realm objects. Nothing is sent until subscription, and execute() blocks the
	 * subscribing thread.
	 */
	public Observable<String> fetchAssetMappingData(String assetId) {
		try (Realm realm = realmManager.openRealm()) {
			User currentUser = realmManager.getCurrentUser(realm);

			if (currentUser == null) {
				return Observable.error(new Throwable("Unable to get asset mapping data"));
			}

			Template userTemplate = currentUser.getTemplate();
			if (userTemplate == null) {
				return Observable.error(new Throwable("Unable to get asset mapping data"));
			}

			String apiUrl;
			RealmQuery<Module> moduleQuery = userTemplate.getModules().where();
			moduleQuery.isNotNull("assetMappingDataUrl");
			Module autoModule = moduleQuery.findFirst();

			if (autoModule != null) {
				apiUrl = autoModule.getAssetMappingDataUrl().replace("{ID}", assetId);
			}
			else {
				return Observable.just("");
			}

			final String url = apiUrl;
			final String token = currentUser.getHttpAuthToken();
			// defer makes each subscription, including each retry, build and execute a fresh
			// request.
			Observable<String> assetMappingObservable = Observable.defer(() -> {
				Request request = new Request.Builder()
						.get()
						.url(url)
						.addHeader("Authorization", token)
						.addHeader("Accept", "application/json; version=1")
						.build();
				Observable<String> result;
				try {
					OkHttpClient client = new OkHttpClient();
					Response response = client.newCall(request).execute();

					// Non-2xx responses become errors whose message is the response body when
					// there is one, and such errors also trigger the retry below.
					if (response.isSuccessful()) {
						if (response.body() != null) {
							result = Observable.just(response.body().string());
						} else {
							result = Observable.error(new Throwable("Asset external response was null"));
						}
					} else {
						if (response.body() != null) {
							result = Observable.error(new Throwable(response.body().string()));
						} else {
							result = Observable.error(new Throwable("Error retrieving asset external data"));
						}
					}
				} catch (IOException e) {
					// IO failures are logged and then go through the same retry logic as HTTP
					// errors.
					Timber.e(e);
					result = Observable.error(e);
				}

				return result;
			}).retryWhen(
					f -> f.zipWith(
						Observable.range(1, 4),
						(n, i) -> {
							// The error stream is zipped with range(1, 4): failures 1, 2 and 3
							// pair with i = 1, 2, 3 and wait 2, 4 and 8 seconds, and flatMap
							// subscribes to each timer so its tick resubscribes, giving at most
							// four attempts. The fourth failure pairs with i = 4, and this
							// RuntimeException ends the stream in place of the last HTTP error.
							if (i > 3) {
								throw new RuntimeException("Asset mapping failed all retries");
							} else {
								// exponential backoff: 2, 4, 8 seconds
								return Observable.timer((long)Math.pow(2,i), TimeUnit.SECONDS);
							}
						}).flatMap(timer -> timer));

			return assetMappingObservable;
		}
	}

    /**
     * Returns true only when every key in removedModules is still a module key of the template,
     * logging and returning false at the first key that is not. An empty removedModules gives
     * true, while a missing template or one with no modules gives false.
     */
    public boolean checkRemovedModules(List<String> removedModules){
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);

			if (template == null) return false;

			RealmList<Module> modules = template.getModules();

			if (modules == null || modules.size() <= 0) return false;

			// Collects the template's keys once so each check below is a list lookup rather than a
			// new query.
			List<String> result = new ArrayList<>();

			for (Module m: modules) {
				result.add(m.getModuleKey());
			}

			for (String key: removedModules) {
				if (!result.contains(key)){
					Timber.i("Module " + key + " is no longer a module in the template");
					return false;
				}
			}
			return true;
		}
    }

	/**
	 * Returns a detached copy of the CDW data from the first C2, then C4, module accepted by
	 * moduleKeys that has any; modules without data are skipped, and null comes back when none has
	 * it.
	 */
	public CDWData getCdwData(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C2", realm);

			if (mods != null && mods.size() > 0) {
				for (Module mod: queryModulesByKey("C2", realm)) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					if (mod.getCdwData() != null)
						return realm.copyFromRealm(mod.getCdwData());
				}
			}

			mods = queryModulesByKey("C4", realm);

			if (mods != null && mods.size() > 0) {
				for (Module mod: queryModulesByKey("C4", realm)) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					if (mod.getCdwData() != null)
						return realm.copyFromRealm(mod.getCdwData());
				}
			}

			return null;
		}
	}

	public String getAgreementText(boolean isCheckIn, List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C2", realm);

			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					// Starts empty so a module without an agreement URL yields the bare label.
					String agreementUrl = "";

					if (mod.getAgreementUrl() != null) {
						agreementUrl = " " + mod.getAgreementUrl();
					}

					if (isCheckIn) {
						String checkInLabel = mod.getCheckInLabel();
						if (checkInLabel != null && checkInLabel.length() > 0) {
							return checkInLabel + agreementUrl;
						}
					}
					String label = mod.getLabel();
					if (label != null && label.length() > 0) {
						return label + agreementUrl;
					}
				}
			}

			mods = queryModulesByKey("C4", realm);
			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys != null && !moduleKeys.contains(mod.getModuleKey())) {
						continue;
					}

					String agreementUrl = "";

					// if there's an agreement URL, it needs to be appended to the
					// displayed agreement text
					if (mod.getAgreementUrl() != null) {
						agreementUrl = " " + mod.getAgreementUrl();
					}

					if (isCheckIn) {
						String checkInLabel = mod.getCheckInLabel();
						if (checkInLabel != null && checkInLabel.length() > 0) {
							return checkInLabel + agreementUrl;
						}
					}
					String label = mod.getLabel();
					if (label != null && label.length() > 0) {
						return label + agreementUrl;
					}
				}
			}
			return null;
		}
	}

	/**
	 * Writes the acoustic model name, time string and timestamp onto the voice entry for language,
	 * inside a transaction because managed Realm objects can only be changed in one. Does nothing
	 * when the template, its voice map or that language entry is missing or invalid.
	 */
	public void updateAcousticModelTimestamp(String acoustModelName, String acoustModelBigTime, String language, long timestamp) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null && template.isValid()) {
				// The lambda reads template from the enclosing realm rather than transactionRealm;
				// executeTransaction passes that same Realm instance in.
				realm.executeTransaction(transactionRealm -> {
					final VoiceMap voiceMap = template.getVoiceMap();
					if (voiceMap != null && voiceMap.isValid()) {
						final VoiceRecognitionLanguage lang = voiceMap.getVoiceRecognitionLanguage(language);
						if (lang != null && lang.isValid()) {
							lang.setAcousticModelLastUpdated(acoustModelName, acoustModelBigTime, timestamp);
						}
					}
				});
			}
		}
	}

	/**
	 * Works like searchAssets, but "results" must be a JSON array of strings and each entry
	 * becomes a pair of two identical strings, e.g. {"results": ["a", "b"]} gives [("a", "a"),
	 * ("b", "b")]. Null for no user or user template; an empty list on request or parse failure.
	 */
	public List<Pair<String, String>> searchEmails(String str)
	{
		try (Realm realm = realmManager.openRealm()) {
			User currentUser = realmManager.getCurrentUser(realm);
			if (currentUser == null) {
				return null;
			}

			Template userTemplate = currentUser.getTemplate();
			if (userTemplate == null) {
				return null;
			}

			// Default used only when no module of the user's template has an emailAutocompleteUrl.
			String apiUrl = Record360SDK.baseUrl + "/api/ext/emails?search={SEARCH}";

			RealmQuery<Module> moduleQuery = userTemplate.getModules().where();
			moduleQuery.isNotNull("emailAutocompleteUrl");
			Module autoModule = moduleQuery.findFirst();

			if (autoModule != null) {
				apiUrl = autoModule.getEmailAutocompleteUrl();
			}

			List<Pair<String, String>> arr = new ArrayList<>();

			Response jsonResponse = requestSearch(apiUrl, str, currentUser.getHttpAuthToken());
			if (jsonResponse == null || !jsonResponse.isSuccessful()) {
				if (jsonResponse != null) {
					jsonResponse.close();
				}
				return arr;
			}

			Gson gson = new Gson();
			JsonElement rootNode = null;
			try {
				rootNode = gson.fromJson(jsonResponse.body().string(), JsonElement.class);
			} catch (IOException | JsonParseException e) {
				Timber.e(e);
			}

			if (rootNode != null) {
				JsonElement resultNode = rootNode.getAsJsonObject().get("results");

				if (resultNode != null) {
					for (JsonElement node : resultNode.getAsJsonArray()) {
						arr.add(new Pair<>(node.getAsString(), node.getAsString()));
					}
				}
			}
			return arr;
		}
	}

	/**
	 * Same pattern as updateAcousticModelTimestamp, recording the dictionary file name and
	 * timestamp instead.
	 */
	public void updateDictionaryTimestamp(String dictionaryFileName, String language, long timestamp) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null && template.isValid()) {
				realm.executeTransaction(transactionRealm -> {
					final VoiceMap voiceMap = template.getVoiceMap();
					if (voiceMap != null && voiceMap.isValid()) {
						final VoiceRecognitionLanguage lang = voiceMap.getVoiceRecognitionLanguage(language);
						if (lang != null && lang.isValid()) {
							lang.setDictionaryLastUpdated(dictionaryFileName, timestamp);
						}
					}
				});
			}
		}
	}

	/**
	 * Reads the default list of the first accepted "E" module with a visible Email; invisible or
	 * email-less modules are skipped. All whitespace is removed before splitting on commas, e.g. "
	 * a , b " gives ["a", "b"]. A visible module with an empty list gives an empty list, while no
	 * visible module gives null.
	 */
	public List<String> getDefaultEmailList(List<String> moduleKeys, Realm realm) {
		RealmResults<Module> results = queryModulesByKey("E", realm);

		if (results != null) {
			for (Module m : results) {
				if (moduleKeys != null && !moduleKeys.contains(m.getModuleKey())) {
					continue;
				}

				Email email = m.getEmail();
				if (email == null || !email.isVisible()) {
					continue;
				}
				else {
					List<String> defaultEmails = new ArrayList<>();
					String emailList = email.getDefaultEmailList();

					if (emailList != null && emailList.length() > 0) {
						defaultEmails.addAll(Arrays.asList(emailList.replaceAll("\\s+","").split(",")));
					}

					return defaultEmails;
				}
			}
		}

		return null;
	}

    /**
     * The first accepted "E" module with a visible Email decides, with shouldSave passed through
     * to it; with no such module the answer defaults to true.
     */
    public boolean shouldCopyEmailAddressTo(List<String> moduleKeys, boolean shouldSave) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("E", realm);

			if (results != null) {
				for (Module m : results) {
					if (moduleKeys != null && !moduleKeys.contains(m.getModuleKey())) {
						continue;
					}
					Email email = m.getEmail();
					if (email == null || !email.isVisible()) {
						continue;
					}
					else {
						return email.shouldCopyEmailAddressTo(shouldSave);
					}
				}
			}

			return true;
		}
    }

	/**
	 * Reads from the first "M"-prefixed module by key that passes moduleKeys; a null moduleKeys
	 * accepts all, an empty list none. Returns null when nothing is accepted.
	 */
	public String getForcedResolution(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("M", realm);

			if (results != null && results.size() > 0) {
				for (Module m : results) {
					if (moduleKeys != null && !moduleKeys.contains(m.getModuleKey())) {
						continue;
					}
					return m.getForcedResolution();
				}
			}
			return null;
		}
	}

	/**
	 * Same selection as getForcedResolution; null means no module was accepted, which a Boolean
	 * lets callers tell apart from false.
	 */
	public Boolean getForcedNativeMode(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("M", realm);

			if (results != null && results.size() > 0) {
				for (Module m : results) {
					if (moduleKeys != null && !moduleKeys.contains(m.getModuleKey())) {
						continue;
					}
					return m.getForcedNativeMode();
				}
			}
			return null;
		}
	}

	/**
	 * Uses the caller's realm, or one opened by getTemplate when null, and returns null when no
	 * valid template exists.
	 */
	public String getForcedUploadMode(Realm realm) {
		Template template = getTemplate(realm);
		if(template != null && template.isValid()){
			return template.getForcedUploadMode();
		}
		else {
			return null;
		}
	}

	/**
	 * Same selection as getForcedResolution, applied to the timestamp mode.
	 */
	public Boolean getForcedTimestampMode(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("M", realm);

			if (results != null && results.size() > 0) {
				for (Module m : results) {
					if (moduleKeys != null && !moduleKeys.contains(m.getModuleKey())) {
						continue;
					}
					return m.getForcedTimestampMode();
				}
			}
			return null;
		}
	}

	/**
	 * Returns the options of the first module whose branch variable is "{FORM_TYPE}" and, when
	 * moduleKeys is non-empty, whose key is in it; a null or empty moduleKeys accepts the first
	 * such branch. The query uses isNotEmpty, so branches whose variable is an empty string are
	 * left out. The result is live in the caller's realm.
	 */
	public RealmList<Option> getFormTypeOptions(List<String> moduleKeys, Realm realm) {
		Template template = getTemplate(realm);
        if (template == null) {
			return null;
		}

		RealmList<Module> modules = template.getModules();
		if (modules != null) {
			RealmQuery<Module> moduleQuery = modules.where();
			moduleQuery.isNotEmpty("logicBranch.variable");
			RealmResults<Module> results = moduleQuery.findAll();
            for (Module module : results) {
                LogicBranch branch = module.getLogicBranch();
                if (branch != null && "{FORM_TYPE}".equals(branch.getVariable())) {
					if (moduleKeys != null && moduleKeys.size() > 0) {
						if (moduleKeys.contains(module.getModuleKey())) {
							return branch.getOptions();
						}
					} else {
						return branch.getOptions();
					}
                }
            }
        }
        return null;
	}

	/**
	 * Defaults to false when no valid template is stored.
	 */
	public boolean isUploadDialogVisibilityForced() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if(template != null && template.isValid()) {
				return template.isUploadDialogVisibilityForced();
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Returns the live "F"-prefixed modules sorted by key, or null when the realm holds no
	 * template.
	 */
	public RealmResults<Module> getModulesWithKeyF(Realm realm) {
		return queryModulesByKey("F", realm);
	}

    /**
     * The first "M" module by key accepted by moduleKeys decides; an empty moduleKeys accepts
     * none, giving false.
     */
    public boolean shouldHidePhotoButton(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("M", realm);

			if (results != null && results.size() > 0) {
				for (Module m : results) {
					if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
						return m.shouldHidePhotoButton();
					}
				}
			}
			return false;
		}
    }

	/**
	 * Looks up by exact key, not prefix, so "M" does not match "M1"; null when no such module or
	 * no valid template exists.
	 */
	public String getModuleName(String key) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if(template != null && template.isValid()){
				RealmQuery<Module> moduleQuery = template.getModules().where();
				moduleQuery.equalTo("moduleKey", key);
				Module module = moduleQuery.findFirst();
				if(module != null) {
					return module.getModuleName();
				}
			}
			return null;
		}
	}

	/**
	 * Same selection as shouldHidePhotoButton, for the video button.
	 */
	public boolean shouldHideVideoButton(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> results = queryModulesByKey("M", realm);

			if (results != null && results.size() > 0) {
				for (Module m : results) {
					if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
						return m.shouldHideVideoButton();
					}
				}
			}
			return false;
		}
	}

    /**
     * Maps shouldSave to an instruction type (null to UPDATE, true to CLOSE, false to NEW) and
     * returns the instructions of the first accepted "M" module that has any for that type.
     * Modules returning null are skipped. The list is live in the caller's realm.
     */
    public RealmList<Instruction> getInstructions(List<String> moduleKeys, Realm realm, Boolean shouldSave) {
		RealmResults<Module> results = queryModulesByKey("M", realm);

		if (results != null) {
			for (Module m : results) {
				if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
					Instruction.InstructionType type;
					if (shouldSave == null) {
						type = Instruction.InstructionType.UPDATE;
					}
					else {
						type = shouldSave ? Instruction.InstructionType.CLOSE : Instruction.InstructionType.NEW;
					}
					RealmList<Instruction> instructions = m.getInstructions(type);
					if (instructions != null) {
						return instructions;
					}
				}
			}
		}
		return null;
    }

	/**
	 * moduleKey is looked up by exact key and must also be in moduleKeys when that list is
	 * non-null; otherwise, or with a null moduleKey, the answer is false.
	 */
	public boolean shouldKeepSignaturesAfterDataChange(List<String> moduleKeys, String moduleKey) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if(template != null && template.isValid() && moduleKey != null) {
				RealmQuery<Module> moduleQuery = template.getModules().where();
				moduleQuery.equalTo("moduleKey", moduleKey);
				Module module = moduleQuery.findFirst();
				if(module != null && (moduleKeys == null || (moduleKeys.contains(moduleKey)))) {
					return module.shouldKeepSignaturesAfterDataChange();
				}
			}
			return false;
		}
    }

	/**
	 * An empty URL is reported as null, so callers see a single "no video" value.
	 */
	public String getIntroVideoUrl() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null && template.getIntroVideoUrl() != null && template.getIntroVideoUrl().length() > 0) {
				return template.getIntroVideoUrl();
			}
			return null;
		}
	}

	/**
	 * Same selection as shouldHidePhotoButton; false when nothing is accepted.
	 */
	public boolean shouldSetPhotoButtonPrimary(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			boolean shouldSetPhotoButtonPrimary = false;
			RealmResults<Module> results = queryModulesByKey("M", realm);

			if (results != null && results.size() > 0) {
				for (Module m : results) {
					if (moduleKeys == null || moduleKeys.contains(m.getModuleKey())) {
						return m.shouldSetPhotoButtonPrimary();
					}
				}
			}
			return shouldSetPhotoButtonPrimary;
		}
	}

	/**
	 * Null when no valid template is stored; otherwise the template's value is returned unchanged.
	 */
	public Integer getMaxSessionLength() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if(template != null && template.isValid()) {
				Integer maxSessionLength = template.getMaxSessionLength();
				return maxSessionLength;
			}
			else {
				return null;
			}
		}
	}

	/**
	 * Only the first accepted "E" module counts: its Email's visibility is the answer, and a
	 * module without an Email gives false. The break stops after that first module, and no
	 * accepted module gives false.
	 */
	public boolean isEmailVisible(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			boolean isEmailVisible = false;
			RealmResults<Module> results = queryModulesByKey("E", realm);

			if (results != null && results.size() > 0) {
				for (Module m : results) {
					if (moduleKeys != null && !moduleKeys.contains(m.getModuleKey())) {
						continue;
					}

					if (m.getEmail() != null) {
						isEmailVisible = m.getEmail().isVisible();
					} else {
						return false;
					}

					break;
				}
			}
			return isEmailVisible;
		}
	}

	/**
	 * Exact-key lookup returning a live Module in the caller's realm, or null.
	 */
	public Module getModule(String moduleKey, Realm realm) {
		Template template = getTemplate(realm);
        if (template == null || template.getModules() == null) {
			return null;
		}

		RealmQuery<Module> moduleQuery = template.getModules().where();
		moduleQuery.equalTo("moduleKey", moduleKey);
		Module module = moduleQuery.findFirst();
		if(module != null) {
			return module;
		}

		return null;
	}

	/**
	 * True when any accepted C2 or C4 module has showCDW set; a null moduleKeys accepts every
	 * module.
	 */
	public boolean showsCdw(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C2", realm);
			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys == null || (moduleKeys.contains(mod.getModuleKey()))) {
						if (mod.getShowCDW()) {
							return true;
						}
					}
				}
			}

			mods = queryModulesByKey("C4", realm);
			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys == null || (moduleKeys.contains(mod.getModuleKey()))) {
						if (mod.getShowCDW()) {
							return true;
						}
					}
				}
			}

			return false;
		}
	}

	/**
	 * Prefix match, so "C" also selects the "C2" and "C4" modules. Sorting ascending by moduleKey
	 * fixes which module the first-match callers see. Returns null, not an empty result, when
	 * there is no template or module list, which is why callers null-check before looping.
	 */
	public RealmResults<Module> queryModulesByKey(String key, Realm realm) {
		Template template = getTemplate(realm);

        if (template != null) {
			RealmList<Module> modules = template.getModules();

			if (modules != null) {
				RealmQuery<Module> moduleQuery = modules.where();
				moduleQuery.beginsWith("moduleKey", key);
				moduleQuery.sort("moduleKey");
				return moduleQuery.findAll();
			}
		}
		return null;
	}

	/**
	 * Finds the first "{DAMAGE}" branch whose module passes moduleKeys (null accepts all, empty
	 * accepts none) and returns its show-for-all-types flag; false when there is none.
	 */
	public boolean shouldShowForAllTypes(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null) {
				RealmQuery<Module> moduleQuery = template.getModules().where();
				moduleQuery.isNotNull("logicBranch.variable");

				RealmResults<Module> results = moduleQuery.findAll();
                for (Module module : results) {
                    LogicBranch branch = module.getLogicBranch();
                    if (branch != null && "{DAMAGE}".equals(branch.getVariable())) {
                        if (moduleKeys == null || (moduleKeys.size() > 0 && moduleKeys.contains(module.getModuleKey()))) {
                            return branch.shouldShowForAllTypes();
                        }
                    }
                }
			}
			return false;
		}
	}

	/**
	 * Returns a detached copy of the PDF form template with the given id, so it stays usable after
	 * this method's Realm closes; null when there is no template or no match.
	 */
	public PdfFormTemplate getPdfFormTemplate(String id) {
		try (Realm realm = realmManager.openRealm()) {
			if (getTemplate(realm) != null) {
				PdfFormTemplate pdfFormTemplate = getTemplate(realm).getPdfFormTemplateWithId(id);
				return pdfFormTemplate != null ? realm.copyFromRealm(pdfFormTemplate) : null;
			}

			return null;
		}
	}

	// null matches the "update" transaction type
	// false matches "new"
	// true matches "close"
	// a module without transaction types matches everything
	public boolean matchesTransactionTypes(String moduleKey, Boolean shouldSave) {
		try (Realm realm = realmManager.openRealm()) {
			RealmQuery<Module> moduleRealmQuery = realm.where(Module.class);
			moduleRealmQuery.equalTo("moduleKey", moduleKey);
			Module module = moduleRealmQuery.findFirst();

			if (module != null) {
				RealmList<String> types = module.getTransactionTypes();
				if (types != null && types.size() != 0) {
					for (String t : module.getTransactionTypes()) {
						switch (t.toLowerCase()) {
							case "update":
								if (shouldSave == null) {
									return true;
								}
								break;
							case "new":
								if (shouldSave != null && !shouldSave) {
									return true;
								}
								break;
							case "close":
								if (shouldSave != null && shouldSave) {
									return true;
								}
								break;
							default:
								Timber.i("Invalid transaction type included: %s", t);
								break;
						}
					}
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Exact match on pdfTemplateId; returns the owning module's key or null.
	 */
	public String getModuleKeyByPdfTemplateId(String id, Realm realm) {
        Template template = getTemplate(realm);
        if (template != null && template.isValid()){
			RealmQuery<Module> moduleRealmResults = template.getModules().where();
			moduleRealmResults.equalTo("pdfTemplateId", id);
			Module module = moduleRealmResults.findFirst();
			if (module != null) {
				return module.getModuleKey();
			}
		}
		return null;
	}

	/**
	 * Same scan as showsCdw, using the confirmation-dialog flag.
	 */
	public boolean showsConfirmationDialog(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("C2", realm);
			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys == null || (moduleKeys.contains(mod.getModuleKey()))) {
						if (mod.getShowConfirmationDialog()) {
							return true;
						}
					}
				}
			}

			mods = queryModulesByKey("C4", realm);
			if (mods != null) {
				for (Module mod : mods) {
					if (moduleKeys == null || (moduleKeys.contains(mod.getModuleKey()))) {
						if (mod.getShowConfirmationDialog()) {
							return true;
						}
					}
				}
			}
			return false;
		}
	}

	/**
	 * Returns the lock setting of the first "RC"-prefixed module, falling back to "warn" when
	 * there is no template or no such module.
	 */
	public String getRefNumLock2() {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template == null) {
				return "warn";
			}

			RealmQuery<Module> query = template.getModules().where();
			query.beginsWith("moduleKey", "RC");
			RealmResults<Module> mods = query.findAll();

			for (Module m : mods) {
				return m.getRefNumLock();
			}
			return "warn";
		}
	}

	/**
	 * Exact-key lookup; false when the template or module is missing.
	 */
	public boolean onlyValidateOnUpload(String moduleKey) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template == null) {
				return false;
			}

			RealmQuery<Module> query = template.getModules().where();
			query.equalTo("moduleKey", moduleKey);
			Module m = query.findFirst();
			if (m != null) {
				return m.getOnlyValidateOnUpload();
			}
			return false;
		}
	}

	/**
	 * Unlike getKeyboardType2, keeps scanning "RC" modules in key order until one has a non-null
	 * value.
	 */
	public String getKeyboardAutoCapitalizationType() {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("RC", realm);
			if (mods == null) {
				return null;
			}
			for (Module mod : mods) {
				if (mod.getKeyboardAutoCapitalizationType() != null) {
					return mod.getKeyboardAutoCapitalizationType();
				}
			}
			return null;
		}
	}

	/**
	 * True when any module with a "{DAMAGE}" branch passes moduleKeys; an empty list accepts none.
	 */
	public boolean hasDamageBranch(List<String> moduleKeys) {
		try (Realm realm = realmManager.openRealm()) {
			Template template = getTemplate(realm);
			if (template != null) {
				RealmQuery<Module> moduleQuery = template.getModules().where();
				moduleQuery.isNotNull("logicBranch.variable");
				RealmResults<Module> results = moduleQuery.findAll();
                for (Module module : results) {
                    LogicBranch branch = module.getLogicBranch();
                    if (branch != null && "{DAMAGE}".equals(branch.getVariable())) {
                        if (moduleKeys == null || (moduleKeys.size() > 0 && moduleKeys.contains(module.getModuleKey()))) {
                            return true;
                        }
                    }
                }
			}
			return false;
		}
    }

	/**
	 * First non-null description among "RC" modules in key order, or null.
	 */
	public String getReferenceEntryDescription() {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("RC", realm);
			if (mods == null) {
				return null;
			}
			for (Module mod : mods) {
				if (mod.getReferenceEntryDescription() != null) {
					return mod.getReferenceEntryDescription();
				}
			}
			return null;
		}
	}

	/**
	 * -1 stands for no template or no RC module; otherwise the first RC module's type is returned
	 * as stored.
	 */
	public int getKeyboardType2() {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("RC", realm);
			if (mods == null) {
				return -1;
			}

			for (Module mod : mods) {
				return mod.getKeyboardType();
			}

			return -1;
		}
	}

	/**
	 * The first "RC" module by key decides; false when none exists.
	 */
	public boolean getNoSpacesAllowed2() {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("RC", realm);
			if (mods == null) {
				return false;
			}

			for (Module mod : mods) {
				return mod.getNoSpacesAllowed();
			}

			return false;
		}
	}

	/**
	 * First non-null prompt among "RC" modules in key order, or null.
	 */
	public String getReferenceEntryPrompt() {
		try (Realm realm = realmManager.openRealm()) {
			RealmResults<Module> mods = queryModulesByKey("RC", realm);
			if (mods == null) {
				return null;
			}

			for (Module mod : mods) {
				if (mod.getReferenceEntryPrompt() != null) {
					return mod.getReferenceEntryPrompt();
				}
			}

			return null;
		}
	}
}
