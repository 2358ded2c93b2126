/*
 * Holds one module's configuration as a Realm-persisted object: display text, feature flags,
 * required photo, video and signature counts, keyboard settings, and linked notations, form
 * controls and instructions. The public getters and setters all go through the realmGet$ and
 * realmSet$ methods, which here read and write the plain fields; a managed Realm proxy overrides
 * those pairs so the same public calls reach the database. The convenience getters turn nullable
 * Boolean and Integer fields into false or 0, so an absent setting behaves as off or zero. Some
 * setters translate their input before storing it: resolution names, keyboard names and
 * instruction types are normalised on the way in.
 */
package com.telvedex.sdk.model;

import android.text.InputType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;
import io.realm.ModuleRealmProxyInterface;

import java.util.List;

public class Module extends RealmObject implements ModuleRealmProxyInterface
{
	private String moduleKey;
	private String moduleName;
	private Boolean isHome;
	private String label;
	private Boolean signatureRequired;
	private Boolean allowMultipleNotations;
	private String signatureLogoUrl;
	private Boolean hidePhotoButton;
	private Boolean hideVideoButton;
	private Boolean photoButtonPrimary;
	/**
	 * Holds the raw string; hasRefNumRestriction treats only "lock" and "warn" as a restriction,
	 * while null, "open" or any other text leave reference numbers unrestricted.
	 */
	private String refNumLock;
	private LogicBranch logicBranch;
	private String agreementUrl;
	/**
	 * Stored in insertion order; getNotations hands them back re-sorted by each Notation's rank.
	 */
	private RealmList<Notation> notations;
	private TabBarItem tabBarItem;
	private RealmList<String> transactionTypes;
	/**
	 * An android InputType bit combination, or -99 for the numeric_and_punctuation case; as a
	 * primitive it reads 0 until setKeyboardType has run.
	 */
	private int keyboardType;
	private String keyboardAutoCapitalizationType;
	private Boolean keepPreviousSignaturesAfterDataChange;
	private Boolean forcedNativeMode;
	/**
	 * Holds one of the RESOLUTION_* names written by setForcedResolution, not the raw "medium",
	 * "high" or "very_high" input.
	 */
	private String forcedResolution;
	private Boolean forcedTimestampMode;
	private String checkInLabel;
	private String assetAutocompleteUrl;
	private Boolean showConfirmationDialog;
	private String emailAutocompleteUrl;
	/**
	 * Nullable, like the signature and video counts below; the public getters report null as 0.
	 */
	private Integer requiredPhotoCount;
	private Integer requiredSignatureCount;
	private Integer serverId;
	private Boolean noSpacesAllowed;
	private Boolean onlyValidateOnUpload;
	private String referenceEntryPrompt;
	private String referenceEntryDescription;
	private CDWData cdwData;
	private Boolean showCDW;
	private String assetMappingDataUrl;
	private Boolean allowMultipleSignatures;
	private Integer requiredVideoCount;
	private RealmList<FormControl> formControls;
	private RealmList<GroupItemKeyNotation> groupItemKeyNotations;
	private Email email;
	private String pdfTemplateId;
	/**
	 * One list mixes instructions of every InstructionType; each entry carries its own type, which
	 * getInstructions filters on.
	 */
	private RealmList<Instruction> instructions;
	
	public Module()
	{
		// Managed proxies need their object context attached on construction
		if (this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	/**
	 * A null flag, as on an object never configured, reads as false; the other boolean-returning
	 * flag getters below apply the same null-as-false rule.
	 */
	public boolean allowMultipleNotations()
	{
		return realmGet$allowMultipleNotations() != null && realmGet$allowMultipleNotations();
	}
	
	public String getAgreementUrl()
	{
		return realmGet$agreementUrl();
	}
	
	/**
	 * Unlike allowMultipleNotations, this returns the raw Boolean, so callers may receive null.
	 */
	public Boolean getAllowMultipleSignatures()
	{
		return realmGet$allowMultipleSignatures();
	}
	
	public String getAssetAutocompleteUrl()
	{
		return realmGet$assetAutocompleteUrl();
	}
	
	public String getAssetMappingDataUrl() { return realmGet$assetMappingDataUrl(); }

	public CDWData getCdwData()
	{
		return realmGet$cdwData();
	}
	
	public String getCheckInLabel()
	{
		return realmGet$checkInLabel();
	}
	
	public Email getEmail()
	{
		return realmGet$email();
	}

	public String getEmailAutocompleteUrl() { return realmGet$emailAutocompleteUrl(); }

	/**
	 * Returns the raw Boolean, so null is possible here, as with getForcedTimestampMode.
	 */
	public Boolean getForcedNativeMode()
	{
		return realmGet$forcedNativeMode();
	}
	
	/**
	 * Gives back the mapped RESOLUTION_* name, or null if no recognised name was ever set.
	 */
	public String getForcedResolution()
	{
		return realmGet$forcedResolution();
	}
	
	public Boolean getForcedTimestampMode()
	{
		return realmGet$forcedTimestampMode();
	}
	
	public RealmList<FormControl> getFormControls()
	{
		return realmGet$formControls();
	}
	
	public RealmList<GroupItemKeyNotation> getGroupItemKeyNotations()
	{
		return realmGet$groupItemKeyNotations();
	}
	
	/**
	 * Queries the stored instructions for entries whose instructionType field equals the enum's
	 * name; when none match and a type other than DEFAULT was asked for, it runs the query again
	 * for DEFAULT. For example, with two DEFAULT entries and none of the requested type, both
	 * DEFAULT entries come back, while asking for DEFAULT itself never falls back. Returns null,
	 * not an empty list, when neither query finds anything.
	 */
	public RealmList<Instruction> getInstructions(Instruction.InstructionType instructionType)
	{
		// Matches go into a new list, so adding to or removing from the result leaves the module's
		// own instruction list as it was.
		RealmList<Instruction> instructions = new RealmList<>();
		RealmResults<Instruction> matching = realmGet$instructions().where().equalTo("instructionType", instructionType.name()).findAll();
		if (matching.size() < 1 && instructionType != Instruction.InstructionType.DEFAULT)
		{
			matching = realmGet$instructions().where().equalTo("instructionType", Instruction.InstructionType.DEFAULT.name()).findAll();
		}
		if (matching != null && matching.size() > 0)
		{
			instructions.addAll(matching);
			return instructions;
		}
		return null;
	}
	
	public String getKeyboardAutoCapitalizationType()
	{
		return realmGet$keyboardAutoCapitalizationType();
	}
	
	/**
	 * May be -99, which is not an InputType combination, or 0 if setKeyboardType was never called.
	 */
	public int getKeyboardType()
	{
		return realmGet$keyboardType();
	}
	
	public String getLabel()
	{
		return realmGet$label();
	}
	
	public LogicBranch getLogicBranch()
	{
		return realmGet$logicBranch();
	}
	
	public String getModuleKey()
	{
		return realmGet$moduleKey();
	}
	
	public String getModuleName()
	{
		return realmGet$moduleName();
	}

	public boolean getNoSpacesAllowed()
	{
		return realmGet$noSpacesAllowed() != null && realmGet$noSpacesAllowed();
	}

	/**
	 * Returns a sorted view rather than the stored list, ordered ascending by the Notation rank
	 * field; notations stored with ranks 3, 1, 2 come back in the order 1, 2, 3.
	 */
	public RealmResults<Notation> getNotations()
	{
		return realmGet$notations().sort("rank");
	}
	
	public boolean getOnlyValidateOnUpload()
	{
		return realmGet$onlyValidateOnUpload() != null && realmGet$onlyValidateOnUpload();
	}

	public String getPdfTemplateId()
	{
		return realmGet$pdfTemplateId();
	}
	
	public String getRefNumLock()
	{
		return realmGet$refNumLock();
	}
	
	public String getReferenceEntryDescription() { return realmGet$referenceEntryDescription(); }
	
	public String getReferenceEntryPrompt() { return realmGet$referenceEntryPrompt(); }

	/**
	 * A null count becomes 0, so callers can compare against it without a null check; the
	 * signature and video counts below do the same.
	 */
	public int getRequiredPhotoCount()
	{
		return realmGet$requiredPhotoCount() != null ? realmGet$requiredPhotoCount() : 0;
	}
	
	public int getRequiredSignatureCount()
	{
		return realmGet$requiredSignatureCount() != null ? realmGet$requiredSignatureCount() : 0;
	}
	
	public int getRequiredVideoCount()
	{
		return realmGet$requiredVideoCount() != null ? realmGet$requiredVideoCount() : 0;
	}
	
	public boolean getShowCDW()
	{
		return realmGet$showCDW() != null && realmGet$showCDW();
	}
	
	public boolean getShowConfirmationDialog()
	{
		return realmGet$showConfirmationDialog() != null && realmGet$showConfirmationDialog();
	}
	
	public String getSignatureLogoUrl()
	{
		return realmGet$signatureLogoUrl();
	}
	
	public TabBarItem getTabBarItem()
	{
		return realmGet$tabBarItem();
	}
	
	public RealmList<String> getTransactionTypes()
	{
		return realmGet$transactionTypes();
	}
	
	/**
	 * True only for "lock" or "warn"; null, "open" and any other value, including different
	 * capitalisation such as "Lock", give false.
	 */
	public boolean hasRefNumRestriction()
	{
		return realmGet$refNumLock() != null && !realmGet$refNumLock().equals("open") && (realmGet$refNumLock().equals("lock") || realmGet$refNumLock().equals("warn"));
	}
	
	public boolean isSignatureRequired()
	{
		return realmGet$signatureRequired() != null && realmGet$signatureRequired();
	}
	
	public void setAgreementUrl(String agreementUrl)
	{
		realmSet$agreementUrl(agreementUrl);
	}
	
	public void setAllowMultipleNotations(Boolean allowMultipleNotations)
	{
		realmSet$allowMultipleNotations(allowMultipleNotations);
	}

	public void setAllowMultipleSignatures(Boolean multipleSignaturesAllowed)
	{
		realmSet$allowMultipleSignatures(multipleSignaturesAllowed);
	}
	
	public void setAssetAutocompleteUrl(String assetUrl)
	{
		realmSet$assetAutocompleteUrl(assetUrl);
	}
	
	public void setAssetMappingDataUrl(String assetMappingDataUrl)
	{
		realmSet$assetMappingDataUrl(assetMappingDataUrl);
	}

	public void setCdwData(CDWData cdwData)
	{
		realmSet$cdwData(cdwData);
	}
	
	public void setCheckInLabel(String checkInLabel)
	{
		realmSet$checkInLabel(checkInLabel);
	}
	
	public void setEmail(Email email)
	{
		realmSet$email(email);
	}
	
	public void setEmailAutocompleteUrl(String emailAutocompleteUrl)
	{
		realmSet$emailAutocompleteUrl(emailAutocompleteUrl);
	}
	
	public void setForcedNativeMode(Boolean forcedNativeMode)
	{
		realmSet$forcedNativeMode(forcedNativeMode);
	}
	
	/**
	 * Translates "medium", "high" and "very_high" into RESOLUTION_MEDIUM, RESOLUTION_HIGH and
	 * RESOLUTION_VERY_HIGH. Null or any other text skips the write, so an earlier resolution
	 * survives: setting "high" and then "ultra" leaves RESOLUTION_HIGH stored.
	 */
	public void setForcedResolution(String forcedResolution)
	{
		if (forcedResolution != null)
		{
			switch (forcedResolution)
			{
				case "medium":
					realmSet$forcedResolution("RESOLUTION_MEDIUM");
					break;
				case "very_high":
					realmSet$forcedResolution("RESOLUTION_VERY_HIGH");
					break;
				case "high":
					realmSet$forcedResolution("RESOLUTION_HIGH");
					break;
			}
		}
	}
	
	public void setForcedTimestampMode(Boolean forceTimestampMode)
	{
		realmSet$forcedTimestampMode(forceTimestampMode);
	}
	
	/**
	 * Replaces rather than appends: a new empty list is stored first, then the given controls are
	 * added in order, so a null argument leaves an empty list instead of null.
	 * setGroupItemKeyNotations and setNotations follow the same pattern.
	 */
	public void setFormControls(List<FormControl> formControls)
	{
		realmSet$formControls(new RealmList<>());
		if (formControls != null)
		{
			for (FormControl formControl : formControls)
			{
				realmGet$formControls().add(formControl);
			}
		}
	}
	
	public void setGroupItemKeyNotations(List<GroupItemKeyNotation> notations)
	{
		realmSet$groupItemKeyNotations(new RealmList<>());
		if (notations != null)
		{
			for (GroupItemKeyNotation note : notations)
			{
				realmGet$groupItemKeyNotations().add(note);
			}
		}
	}
	
	public void setHidePhotoButton(Boolean photoButtonHidden)
	{
		realmSet$hidePhotoButton(photoButtonHidden);
	}
	
	public void setHideVideoButton(Boolean videoButtonHidden)
	{
		realmSet$hideVideoButton(videoButtonHidden);
	}
	
	/**
	 * Appends instead of replacing, so calling it once per InstructionType builds the mixed list
	 * that getInstructions filters, and calling it twice with the same type stores those entries
	 * twice. Each passed Instruction is changed in place to carry the given type before it is
	 * added.
	 */
	public void setInstructions(List<Instruction> instructions, Instruction.InstructionType instructionType)
	{
		// The list is created only when absent, which keeps the instructions added by earlier
		// calls.
		if (realmGet$instructions() == null)
		{
			realmSet$instructions(new RealmList<>());
		}
		if (instructions != null)
		{
			for (Instruction instruction : instructions)
			{
				instruction.setInstructionType(instructionType);
				realmGet$instructions().add(instruction);
			}
		}
	}
	
	public void setIsHome(Boolean isHome)
	{
		realmSet$isHome(isHome);
	}

	public void setKeepPreviousSignaturesAfterDataChange(Boolean keepPreviousSignaturesAfterDataChange)
	{
		realmSet$keepPreviousSignaturesAfterDataChange(keepPreviousSignaturesAfterDataChange);
	}
	
	public void setKeyboardAutoCapitalizationType(String keyboardAutoCapitalizationType)
	{
		realmSet$keyboardAutoCapitalizationType(keyboardAutoCapitalizationType);
	}

	/**
	 * Resets to plain text first, so null or an unrecognised name such as "phone" ends as
	 * TYPE_CLASS_TEXT rather than keeping the previous value.
	 */
	public void setKeyboardType(String type)
	{
		realmSet$keyboardType(InputType.TYPE_CLASS_TEXT); // Default
		if (type != null)
		{
			switch (type)
			{
				case "numeric":
					// Numeric input with the decimal and signed flags OR-ed in, so values such as
					// -3.5 can be typed.
					realmSet$keyboardType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL |
							InputType.TYPE_NUMBER_FLAG_SIGNED);
					break;
				case "email":
					realmSet$keyboardType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
					break;
				// getKeyboardType hands this -99 back unchanged, so anything applying the value as
				// an input type has to handle it separately.
				case "numeric_and_punctuation":
					// Not an InputType value
					realmSet$keyboardType(-99);
					break;
			}
		}
	}
	
	public void setLabel(String label)
	{
		realmSet$label(label);
	}
	
	public void setLogicBranch(LogicBranch logicBranch)
	{
		realmSet$logicBranch(logicBranch);
	}
	
	public void setModuleKey(String moduleKey)
	{
		realmSet$moduleKey(moduleKey);
	}
	
	public void setModuleName(String moduleName)
	{
		realmSet$moduleName(moduleName);
	}

	public void setNoSpacesAllowed(Boolean allowed)
	{
		realmSet$noSpacesAllowed(allowed);
	}

	/**
	 * Rank order is not applied here; insertion order is kept and sorting happens only on read, in
	 * getNotations.
	 */
	public void setNotations(List<Notation> notations)
	{
		realmSet$notations(new RealmList<>());
		if (notations != null)
		{
			for (Notation notation : notations)
			{
				realmGet$notations().add(notation);
			}
		}
	}
	
	public void setOnlyValidateOnUpload(Boolean onlyValidateOnUpload)
	{
		realmSet$onlyValidateOnUpload(onlyValidateOnUpload);
	}
	
	public void setPdfTemplateId(String pdfTemplateId)
	{
		realmSet$pdfTemplateId(pdfTemplateId);
	}
	
	public void setPhotoButtonPrimary(Boolean photoButtonPrimary)
	{
		realmSet$photoButtonPrimary(photoButtonPrimary);
	}
	
	public void setRefNumLock(String refNumLock)
	{
		realmSet$refNumLock(refNumLock);
	}
	
	public void setReferenceEntryDescription(String referenceEntryDescription) { realmSet$referenceEntryDescription(referenceEntryDescription); }

	public void setReferenceEntryPrompt(String referenceEntryPrompt)
	{
		realmSet$referenceEntryPrompt(referenceEntryPrompt);
	}

	public void setRequiredPhotoCount(Integer requiredPhotoCount) { realmSet$requiredPhotoCount(requiredPhotoCount); }

	public void setRequiredSignatureCount(Integer requiredSignatureCount) { realmSet$requiredSignatureCount(requiredSignatureCount); }

	public void setRequiredVideoCount(Integer requiredVideoCount) { realmSet$requiredVideoCount(requiredVideoCount); }
	
	public void setServerId(Integer serverId) { realmSet$serverId(serverId); }
	
	public void setShowCDW(Boolean showCDW) { realmSet$showCDW(showCDW); }

	public void setShowConfirmationDialog(Boolean show)
	{
		realmSet$showConfirmationDialog(show);
	}
	
	public void setSignatureLogoUrl(String signatureLogoUrl)
	{
		realmSet$signatureLogoUrl(signatureLogoUrl);
	}
	
	public void setSignatureRequired(Boolean signatureRequired)
	{
		realmSet$signatureRequired(signatureRequired);
	}
	
	public void setTabBarItem(TabBarItem tabBarItem) { realmSet$tabBarItem(tabBarItem); }

	/**
	 * Stores the given list as is, unlike the other list setters, which build a new list from the
	 * elements; null is stored as null.
	 */
	public void setTransactionTypes(RealmList<String> transactionTypes)
	{
		realmSet$transactionTypes(transactionTypes);
	}
	
	/**
	 * Null reads as false, so the photo button shows unless the flag was explicitly set to true.
	 */
	public boolean shouldHidePhotoButton()
	{
		return realmGet$hidePhotoButton() != null && realmGet$hidePhotoButton();
	}
	
	public boolean shouldHideVideoButton()
	{
		return realmGet$hideVideoButton() != null && realmGet$hideVideoButton();
	}
	
	public boolean shouldKeepSignaturesAfterDataChange()
	{
		return realmGet$keepPreviousSignaturesAfterDataChange() != null && realmGet$keepPreviousSignaturesAfterDataChange();
	}

	public boolean shouldSetPhotoButtonPrimary()
	{
		return realmGet$photoButtonPrimary() != null && realmGet$photoButtonPrimary();
	}

	/**
	 * The realmGet$ and realmSet$ pairs from here on only read and write the fields. The public
	 * accessors above route through them so that a managed proxy, which overrides each pair, reads
	 * from and writes to the database instead.
	 */
	@Override
	public String realmGet$agreementUrl()
	{
		return agreementUrl;
	}

	@Override
	public Boolean realmGet$allowMultipleNotations()
	{
		return allowMultipleNotations;
	}

	@Override
	public Boolean realmGet$allowMultipleSignatures()
	{
		return allowMultipleSignatures;
	}

	@Override
	public String realmGet$assetAutocompleteUrl()
	{
		return assetAutocompleteUrl;
	}

	@Override
	public String realmGet$assetMappingDataUrl()
	{
		return assetMappingDataUrl;
	}

	@Override
	public CDWData realmGet$cdwData()
	{
		return cdwData;
	}

	@Override
	public String realmGet$checkInLabel()
	{
		return checkInLabel;
	}

	@Override
	public Email realmGet$email()
	{
		return email;
	}

	@Override
	public String realmGet$emailAutocompleteUrl()
	{
		return emailAutocompleteUrl;
	}

	@Override
	public Boolean realmGet$forcedNativeMode()
	{
		return forcedNativeMode;
	}

	@Override
	public String realmGet$forcedResolution()
	{
		return forcedResolution;
	}

	@Override
	public Boolean realmGet$forcedTimestampMode()
	{
		return forcedTimestampMode;
	}

	@Override
	public RealmList<FormControl> realmGet$formControls()
	{
		return formControls;
	}

	@Override
	public RealmList<GroupItemKeyNotation> realmGet$groupItemKeyNotations()
	{
		return groupItemKeyNotations;
	}

	@Override
	public Boolean realmGet$hidePhotoButton()
	{
		return hidePhotoButton;
	}

	@Override
	public Boolean realmGet$hideVideoButton()
	{
		return hideVideoButton;
	}

	@Override
	public RealmList<Instruction> realmGet$instructions()
	{
		return instructions;
	}

	@Override
	public Boolean realmGet$isHome()
	{
		return isHome;
	}

	@Override
	public Boolean realmGet$keepPreviousSignaturesAfterDataChange()
	{
		return keepPreviousSignaturesAfterDataChange;
	}

	@Override
	public String realmGet$keyboardAutoCapitalizationType()
	{
		return keyboardAutoCapitalizationType;
	}

	/**
	 * Returns the stored int directly; no default is substituted here.
	 */
	@Override
	public int realmGet$keyboardType()
	{
		return keyboardType;
	}

	@Override
	public String realmGet$label()
	{
		return label;
	}

	@Override
	public LogicBranch realmGet$logicBranch()
	{
		return logicBranch;
	}

	@Override
	public String realmGet$moduleKey()
	{
		return moduleKey;
	}

	@Override
	public String realmGet$moduleName()
	{
		return moduleName;
	}

	@Override
	public Boolean realmGet$noSpacesAllowed()
	{
		return noSpacesAllowed;
	}

	@Override
	public RealmList<Notation> realmGet$notations()
	{
		return notations;
	}

	@Override
	public Boolean realmGet$onlyValidateOnUpload()
	{
		return onlyValidateOnUpload;
	}

	@Override
	public String realmGet$pdfTemplateId()
	{
		return pdfTemplateId;
	}

	@Override
	public Boolean realmGet$photoButtonPrimary()
	{
		return photoButtonPrimary;
	}

	@Override
	public String realmGet$refNumLock()
	{
		return refNumLock;
	}

	@Override
	public String realmGet$referenceEntryDescription()
	{
		return referenceEntryDescription;
	}

	@Override
	public String realmGet$referenceEntryPrompt()
	{
		return referenceEntryPrompt;
	}

	@Override
	public Integer realmGet$requiredPhotoCount()
	{
		return requiredPhotoCount;
	}

	@Override
	public Integer realmGet$requiredSignatureCount()
	{
		return requiredSignatureCount;
	}

	@Override
	public Integer realmGet$requiredVideoCount()
	{
		return requiredVideoCount;
	}

	@Override
	public Integer realmGet$serverId()
	{
		return serverId;
	}

	@Override
	public Boolean realmGet$showCDW()
	{
		return showCDW;
	}

	@Override
	public Boolean realmGet$showConfirmationDialog()
	{
		return showConfirmationDialog;
	}

	@Override
	public String realmGet$signatureLogoUrl()
	{
		return signatureLogoUrl;
	}

	@Override
	public Boolean realmGet$signatureRequired()
	{
		return signatureRequired;
	}

	@Override
	public TabBarItem realmGet$tabBarItem()
	{
		return tabBarItem;
	}

	@Override
	public RealmList<String> realmGet$transactionTypes()
	{
		return transactionTypes;
	}

	@Override
	public void realmSet$agreementUrl(String agreementUrl)
	{
		this.agreementUrl = agreementUrl;
	}

	@Override
	public void realmSet$allowMultipleNotations(Boolean allowMultipleNotations)
	{
		this.allowMultipleNotations = allowMultipleNotations;
	}

	@Override
	public void realmSet$allowMultipleSignatures(Boolean allowMultipleSignatures)
	{
		this.allowMultipleSignatures = allowMultipleSignatures;
	}

	@Override
	public void realmSet$assetAutocompleteUrl(String assetAutocompleteUrl)
	{
		this.assetAutocompleteUrl = assetAutocompleteUrl;
	}

	@Override
	public void realmSet$assetMappingDataUrl(String assetMappingDataUrl)
	{
		this.assetMappingDataUrl = assetMappingDataUrl;
	}

	@Override
	public void realmSet$cdwData(CDWData cdwData)
	{
		this.cdwData = cdwData;
	}

	@Override
	public void realmSet$checkInLabel(String checkInLabel)
	{
		this.checkInLabel = checkInLabel;
	}

	@Override
	public void realmSet$email(Email email)
	{
		this.email = email;
	}

	@Override
	public void realmSet$emailAutocompleteUrl(String emailAutocompleteUrl)
	{
		this.emailAutocompleteUrl = emailAutocompleteUrl;
	}

	@Override
	public void realmSet$forcedNativeMode(Boolean forcedNativeMode)
	{
		this.forcedNativeMode = forcedNativeMode;
	}

	/**
	 * Stores its argument without the name mapping that setForcedResolution applies, so a direct
	 * call can put raw text such as "high" into the field.
	 */
	@Override
	public void realmSet$forcedResolution(String forcedResolution)
	{
		this.forcedResolution = forcedResolution;
	}

	@Override
	public void realmSet$forcedTimestampMode(Boolean forcedTimestampMode)
	{
		this.forcedTimestampMode = forcedTimestampMode;
	}

	@Override
	public void realmSet$formControls(RealmList<FormControl> formControls)
	{
		this.formControls = formControls;
	}

	@Override
	public void realmSet$groupItemKeyNotations(RealmList<GroupItemKeyNotation> groupItemKeyNotations)
	{
		this.groupItemKeyNotations = groupItemKeyNotations;
	}

	@Override
	public void realmSet$hidePhotoButton(Boolean hidePhotoButton)
	{
		this.hidePhotoButton = hidePhotoButton;
	}

	@Override
	public void realmSet$hideVideoButton(Boolean hideVideoButton)
	{
		this.hideVideoButton = hideVideoButton;
	}

	/**
	 * Replaces the whole list, whereas setInstructions keeps the existing list and appends to it.
	 */
	@Override
	public void realmSet$instructions(RealmList<Instruction> instructions)
	{
		this.instructions = instructions;
	}

	@Override
	public void realmSet$isHome(Boolean isHome)
	{
		this.isHome = isHome;
	}

	@Override
	public void realmSet$keepPreviousSignaturesAfterDataChange(Boolean keepPreviousSignaturesAfterDataChange)
	{
		this.keepPreviousSignaturesAfterDataChange = keepPreviousSignaturesAfterDataChange;
	}

	@Override
	public void realmSet$keyboardAutoCapitalizationType(String keyboardAutoCapitalizationType)
	{
		this.keyboardAutoCapitalizationType = keyboardAutoCapitalizationType;
	}

	/**
	 * Takes the already translated int; the public setKeyboardType is where keyboard names are
	 * mapped to values.
	 */
	@Override
	public void realmSet$keyboardType(int keyboardType)
	{
		this.keyboardType = keyboardType;
	}

	@Override
	public void realmSet$label(String label)
	{
		this.label = label;
	}

	@Override
	public void realmSet$logicBranch(LogicBranch logicBranch)
	{
		this.logicBranch = logicBranch;
	}

	@Override
	public void realmSet$moduleKey(String moduleKey)
	{
		this.moduleKey = moduleKey;
	}

	@Override
	public void realmSet$moduleName(String moduleName)
	{
		this.moduleName = moduleName;
	}

	@Override
	public void realmSet$noSpacesAllowed(Boolean noSpacesAllowed)
	{
		this.noSpacesAllowed = noSpacesAllowed;
	}

	/**
	 * Stores the list without sorting; rank order is applied only when getNotations reads it.
	 */
	@Override
	public void realmSet$notations(RealmList<Notation> notations)
	{
		this.notations = notations;
	}

	@Override
	public void realmSet$onlyValidateOnUpload(Boolean onlyValidateOnUpload)
	{
		this.onlyValidateOnUpload = onlyValidateOnUpload;
	}

	@Override
	public void realmSet$pdfTemplateId(String pdfTemplateId)
	{
		this.pdfTemplateId = pdfTemplateId;
	}

	@Override
	public void realmSet$photoButtonPrimary(Boolean photoButtonPrimary)
	{
		this.photoButtonPrimary = photoButtonPrimary;
	}

	@Override
	public void realmSet$refNumLock(String refNumLock)
	{
		this.refNumLock = refNumLock;
	}

	@Override
	public void realmSet$referenceEntryDescription(String referenceEntryDescription)
	{
		this.referenceEntryDescription = referenceEntryDescription;
	}

	@Override
	public void realmSet$referenceEntryPrompt(String referenceEntryPrompt)
	{
		this.referenceEntryPrompt = referenceEntryPrompt;
	}

	@Override
	public void realmSet$requiredPhotoCount(Integer requiredPhotoCount)
	{
		this.requiredPhotoCount = requiredPhotoCount;
	}

	@Override
	public void realmSet$requiredSignatureCount(Integer requiredSignatureCount)
	{
		this.requiredSignatureCount = requiredSignatureCount;
	}

	@Override
	public void realmSet$requiredVideoCount(Integer requiredVideoCount)
	{
		this.requiredVideoCount = requiredVideoCount;
	}

	@Override
	public void realmSet$serverId(Integer serverId)
	{
		this.serverId = serverId;
	}

	@Override
	public void realmSet$showCDW(Boolean showCDW)
	{
		this.showCDW = showCDW;
	}

	@Override
	public void realmSet$showConfirmationDialog(Boolean showConfirmationDialog)
	{
		this.showConfirmationDialog = showConfirmationDialog;
	}

	@Override
	public void realmSet$signatureLogoUrl(String signatureLogoUrl)
	{
		this.signatureLogoUrl = signatureLogoUrl;
	}

	@Override
	public void realmSet$signatureRequired(Boolean signatureRequired)
	{
		this.signatureRequired = signatureRequired;
	}

	@Override
	public void realmSet$tabBarItem(TabBarItem tabBarItem)
	{
		this.tabBarItem = tabBarItem;
	}

	@Override
	public void realmSet$transactionTypes(RealmList<String> transactionTypes)
	{
		this.transactionTypes = transactionTypes;
	}
}
