/*
 * Holds one transaction's persisted state as a Realm object: plain strings and Boolean flags, plus
 * Realm lists of media, forms, conditionals, module keys and email recipients. Callers change it
 * through helpers that follow three patterns. Some append without checks (photos, videos,
 * signatures, forms, tasks). Some append only when no match exists (validated module keys, license
 * captures, emails merged by addEmailSentTo). Some replace a whole list, either deleting the old
 * rows from Realm or only unlinking them. Some helpers touch fields directly and others go through
 * the realmGet$/realmSet$ accessors, but both reach the same fields. On a managed object, every
 * mutating helper must run inside a Realm write transaction.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.TransactionRealmProxyInterface;

import java.util.Date;
import java.util.List;

/**
 * Realm model for one transaction. The realmGet$ and realmSet$ pairs at the end implement
 * TransactionRealmProxyInterface, and
 * each one reads or writes exactly one field. Most list fields start out null, and the add methods
 * create them on first use.
 */
@SuppressWarnings("ALL")
public class Transaction extends RealmObject implements TransactionRealmProxyInterface
{

    private String formKey;

    private String draftId;

    private String createdAt;

    private String assetId;

    private String licenses;

    private Boolean hasAcceptedCDW;

    private String referenceNumber;

    private String damageReferenceNumber;

    private String currentModuleKey;

    private String workflowId;

    private String archiveStatus;

    private Boolean isCheckIn;

    private Boolean hasNewDamage;

    /**
     * Replaced as a whole by setConditionalDestinationControls, which unlinks the old entries
     * without deleting them.
     */
    private RealmList<FormControl> conditionalDestinationControls;

    private RealmList<ConditionalLink> conditionalLinks;

    private RealmList<Conditional> conditionals;

    /* string array of recipient emails */
    private RealmList<RealmArrayString> emailSentTo;

    private RealmList<RealmArrayDouble> coordinates; // [0]=lng, [1]=lat - assigned to Realm in this order

    private RealmList<Instruction> instructions;

    private RealmList<Photo> photos = null;

    private RealmList<Video> videos = null;

    private RealmList<Signature> signatures = null;

    private RealmList<IdentityMedia> identityMedias = null;

    private RealmList<LicenseCapture> licenseCaptures = null;

    private RealmList<PdfForm> pdfForms = null;

    /**
     * Module keys in the order given to setWorkflowModules, each wrapped in a RealmArrayString;
     * duplicates in the input are kept.
     */
    private RealmList<RealmArrayString> workflowModules;

    /**
     * Behaves like a set of module keys: addValidatedModuleKey skips keys already present, and
     * lookups match on the wrapper's "string" field.
     */
    private RealmList<RealmArrayString> validatedModules;

    private RealmList<Form> forms;

    private RealmList<Task> followUpTasks;

    /**
     * Single linked object rather than a list; null until setRecallResult is called.
     */
    private RecallResult recallResult;

    public Transaction()
    {
    }


    /**
     * Returns the first capture whose "source" field equals source, or null when the list is null,
     * empty, or has no match.
     */
    public LicenseCapture getLicenseCaptureForSource(String source)
    {

        // Returning early means no query is built on a list that is absent or empty.
        if( this.licenseCaptures == null || this.licenseCaptures.size() == 0  )
        {
            return null;
        }

        RealmQuery<LicenseCapture> query = this.licenseCaptures.where();

        // "source" names the stored field on LicenseCapture, so renaming that field breaks this
        // lookup; findFirst gives null when nothing matches.
        query.equalTo( "source", source );

        return query.findFirst();
    }

    /**
     * Appends a capture unless the list already contains it; a skipped capture is only logged.
     */
    public void addLicenseCapture( LicenseCapture licenseCapture )
    {
        if ( this.licenseCaptures == null )
        {
            this.licenseCaptures = new RealmList<>();
        }

        // Only an entry the contains check matches is skipped. A different capture with the same
        // source is still appended, and getLicenseCaptureForSource then returns the earlier one.
        if ( !this.licenseCaptures.contains( licenseCapture ) )
        {
            this.licenseCaptures.add( licenseCapture );
        } else
        {
            Timber.i( "Skipped with source %s", licenseCapture.getSource() );
        }
    }


    /**
     * Adds moduleKey at most once: adding "a" twice leaves a single "a" entry, because the query
     * finds the first one.
     */
    public void addValidatedModuleKey( String moduleKey )
    {
        if ( this.validatedModules == null )
        {
            this.validatedModules = new RealmList<>();
        }

        RealmQuery<RealmArrayString> query = this.validatedModules.where();
        query.equalTo( "string", moduleKey );

        RealmArrayString moduleEntry = query.findFirst();
        if ( moduleEntry == null )
        {
            this.validatedModules.add( new RealmArrayString( moduleKey ) );
        }
    }


    /**
     * True only when an entry whose "string" field equals moduleKey exists; a null list means
     * false.
     */
    public boolean isModuleValidated( String moduleKey )
    {

        if ( this.validatedModules == null )
        {
            return false;
        }


        RealmQuery<RealmArrayString> query = this.validatedModules.where();
        query.equalTo( "string", moduleKey );

        RealmArrayString moduleEntry = query.findFirst();

        return moduleEntry != null;
    }


    /**
     * Works only on validatedModules; workflowModules is left untouched. Keys added through
     * addValidatedModuleKey are unique, so removing one leaves the key absent.
     */
    public void removeModuleKey( String moduleKey )
    {
        if ( this.validatedModules == null )
        {
            return;
        }

        RealmQuery<RealmArrayString> query = this.validatedModules.where();
        query.equalTo( "string", moduleKey );

        RealmArrayString moduleEntry = query.findFirst();

        if ( moduleEntry != null )
        {
            // deleteFromRealm removes the row from storage, and Realm also drops it from this
            // list, so no separate list removal is needed.
            moduleEntry.deleteFromRealm();
        }
    }


    /**
     * A null flag counts as false here.
     */
    public boolean isCheckIn()
    {
        return this.isCheckIn != null && this.isCheckIn;
    }


    /**
     * A null flag counts as true here. With a null flag, isCheckIn() gives false while this gives
     * true; for a set flag both agree.
     */
    public boolean isCheckInOrAddMedia()
    {
        return this.isCheckIn == null || this.isCheckIn;
    }


    /**
     * Raw tri-state value; callers must check for null before unboxing.
     */
    public Boolean getCheckIn()
    {
        return isCheckIn;
    }

    public String getFormKey()
    {
        return formKey;
    }

    public void setFormKey( String formKey )
    {
        this.formKey = formKey;
    }


    public String getCreatedAt()
    {
        return createdAt;
    }


    /**
     * Takes no argument and stamps the current time using Record360SDK.DATE_FORMAT. Any other
     * value can only be written through realmSet$createdAt.
     */
    public void setCreatedAt()
    {
        this.createdAt = Record360SDK.DATE_FORMAT.format( new Date() );
    }

    public String getAssetId()
    {
        return assetId;
    }

    public void setAssetId( String assetId )
    {
        this.assetId = assetId;
    }

    /**
     * No public setter matches this getter; the value is written only through realmSet$licenses.
     */
    public String getLicenses()
    {
        return licenses;
    }


    public String getReferenceNumber()
    {
        return referenceNumber;
    }

    public void setReferenceNumber( String referenceNumber )
    {
        this.referenceNumber = referenceNumber;
    }


    public String getDamageReferenceNumber()
    {
        return damageReferenceNumber;
    }

    public void setDamageReferenceNumber( String damageReferenceNumber )
    {
        this.damageReferenceNumber = damageReferenceNumber;
    }

    /**
     * Maps the stored string to an enum. Only the exact lowercase strings "archived", "restoring"
     * and "restored" map to their constants. Null, "active" or a different case such as "Archived"
     * all yield ACTIVE, because the string switch is case-sensitive.
     */
    public ArchiveStatus getArchiveStatus()
    {

        if ( this.archiveStatus != null )
        {
            switch ( this.archiveStatus )
            {
                case "archived":
                {
                    return ArchiveStatus.ARCHIVED;
                }
                case "restoring":
                {
                    return ArchiveStatus.RESTORING;
                }
                case "restored":
                {
                    return ArchiveStatus.RESTORED;
                }
                default:
                {
                    return ArchiveStatus.ACTIVE;
                }
            }
        }

        return ArchiveStatus.ACTIVE;
    }


    /**
     * May return null; callers must check before using it as a boolean.
     */
    public Boolean hasNewDamage()
    {
        return hasNewDamage;
    }

    public void setHasNewDamage( Boolean hasNewDamage )
    {
        this.hasNewDamage = hasNewDamage;
    }


    public Boolean hasAcceptedCDW()
    {
        return hasAcceptedCDW;
    }

    public void setHasAcceptedCDW( Boolean hasAcceptedCDW )
    {
        this.hasAcceptedCDW = hasAcceptedCDW;
    }


    /**
     * Stores the raw string unchecked. getArchiveStatus later reads any unrecognised value as
     * ACTIVE.
     */
    public void setArchiveStatus( String archiveStatus )
    {
        this.archiveStatus = archiveStatus;
    }


    public void setCheckIn( Boolean checkIn )
    {
        isCheckIn = checkIn;
    }
    public String getDraftId()
    {
        return draftId;
    }


    public void setDraftId( String draftId )
    {
        this.draftId = draftId;
    }

    public String getWorkflowId()
    {
        return workflowId;
    }


    public void setWorkflowId( String workflowId )
    {
        this.workflowId = workflowId;
    }


    public String getCurrentModuleKey()
    {
        return currentModuleKey;
    }

    public void setCurrentModuleKey( String moduleKey )
    {
        this.currentModuleKey = moduleKey;
    }


    /**
     * Replaces the module list while keeping the input order. A null or empty input leaves an
     * empty, non-null list.
     */
    public void setWorkflowModules( List<String> moduleKeys )
    {
        if ( this.workflowModules != null )
        {
            // Deletes the old wrapper rows from storage rather than just unlinking them, so they
            // do not linger as orphans.
            this.workflowModules.deleteAllFromRealm();
        } else
        {
            this.workflowModules = new RealmList<>();
        }


        if ( moduleKeys != null && moduleKeys.size() > 0 )
        {
            for ( String moduleKey : moduleKeys )
            {
                this.workflowModules.add( new RealmArrayString( moduleKey ) );
            }
        }
    }

    public RealmList<RealmArrayString> getWorkflowModules()
    {
        return this.workflowModules;
    }


    public RecallResult getRecallResult()
    {
        return this.recallResult;
    }


    public void setRecallResult( RecallResult recallResult )
    {
        this.recallResult = recallResult;
    }


    /**
     * Always builds a fresh list. The old Instruction objects are only detached, not deleted, and
     * _instructions must be non-null because the loop dereferences it.
     */
    public void setInstructions( List<Instruction> _instructions )
    {
        this.instructions = new RealmList<Instruction>();
        for ( Instruction _instruction : _instructions )
        {
            this.instructions.add( _instruction );
        }
    }


    public RealmList<Instruction> getInstructions()
    {
        return instructions;
    }


    public RealmList<RealmArrayDouble> getCoordinates()
    {
        return coordinates;
    }

    /**
     * Stores the pair as [longitude, latitude], the reverse of the parameter order. For example,
     * setCoordinates(51.5, -0.1) gives [0]=-0.1 and [1]=51.5. Any old entries are deleted first,
     * so the list ends with exactly two.
     */
    public void setCoordinates( Double latitude, Double longitude )
    {
        if ( this.coordinates != null )
        {
            this.coordinates.deleteAllFromRealm();
        } else
        {
            this.coordinates = new RealmList<RealmArrayDouble>();
        }

        // The explicit indices 0 and 1 are valid only because the list is empty at this point,
        // either newly created or emptied by deleteAllFromRealm.
        this.coordinates.add( 0, new RealmArrayDouble( longitude ) );
        this.coordinates.add( 1, new RealmArrayDouble( latitude ) );


    }

    public RealmList<Photo> getPhotos()
    {
        return photos;
    }

    /**
     * Appends with no duplicate check, so the same photo can appear twice.
     */
    public void addPhoto( Photo inPhoto )
    {

        if ( this.photos == null )
        {
            this.photos = new RealmList<Photo>();
        }

        this.photos.add( inPhoto );
    }


    /**
     * Unlinks the photo without deleting it from Realm. photos must already exist (for example
     * after addPhoto), since there is no null check.
     */
    public void removePhoto( Photo inPhoto )
    {
        this.photos.remove( inPhoto );
    }


    public RealmList<Video> getVideos()
    {
        return videos;
    }

    public void addVideo( Video video )
    {
        if ( this.videos == null )
        {
            this.videos = new RealmList<Video>();
        }

        this.videos.add( video );
    }

    /**
     * Same rules as removePhoto: videos must be non-null, and the video stays stored after it is
     * unlinked.
     */
    public void removeVideo( Video video )
    {
        this.videos.remove( video );
    }


    public RealmList<Signature> getSignatures()
    {
        return signatures;
    }

    public void addSignature( Signature signature )
    {
        if ( this.signatures == null )
        {
            this.signatures = new RealmList<Signature>();
        }

        this.signatures.add( signature );
    }

    /**
     * Replaces the list reference as given, without deleting the signatures previously linked.
     */
    public void setSignatures( RealmList<Signature> signatures )
    {
        this.signatures = signatures;
    }

    /**
     * Requires a non-null signatures list; the signature stays stored after it is unlinked.
     */
    public void removeSignature( Signature signature )
    {
        this.signatures.remove( signature );
    }

    public RealmList<IdentityMedia> getIdentityMedias()
    {
        return identityMedias;
    }


    /**
     * Appends with no duplicate check; the list is created on first use.
     */
    public void addIdentityMedia( IdentityMedia identityMedia )
    {
        if ( this.identityMedias == null )
        {
            this.identityMedias = new RealmList<IdentityMedia>();
        }

        this.identityMedias.add( identityMedia );
    }


    public RealmList<LicenseCapture> getLicenseCaptures()
    {
        return licenseCaptures;
    }


    public RealmList<PdfForm> getPdfForms()
    {
        return pdfForms;
    }

    public void addPdfForm( PdfForm pdfForm )
    {
        if ( this.pdfForms == null )
        {
            this.pdfForms = new RealmList<PdfForm>();
        }

        this.pdfForms.add( pdfForm );
    }


    public RealmList<RealmArrayString> getEmailSentTo()
    {
        return emailSentTo;
    }


    /**
     * Replaces all recipients, deleting the old rows from storage. Input order and duplicates are
     * kept, and a null or empty input leaves an empty list.
     */
    public void setEmailSentTo( List<String> emails )
    {
        if ( this.emailSentTo != null )
        {
            this.emailSentTo.deleteAllFromRealm();
        } else
        {
            this.emailSentTo = new RealmList<RealmArrayString>();
        }


        if ( emails != null && emails.size() > 0 )
        {
            for ( String email : emails )
            {
                this.emailSentTo.add( new RealmArrayString( email ) );
            }
        }
    }


    /**
     * Merges addresses without creating duplicates once a list exists. For example, existing
     * ["a@x"] plus ["a@x","b@x","b@x"] gives ["a@x","b@x"], since an added address is found on its
     * next repeat. On the first call (null list) setEmailSentTo is used instead, so repeats in
     * that input are kept.
     */
    public void addEmailSentTo( List<String> emails )
    {
        if ( this.emailSentTo == null )
        {
            this.setEmailSentTo( emails );
        } else
        {
            // emails must be non-null on this path. Each address scans the whole current list, so
            // the cost grows with both sizes multiplied.
            for ( String email : emails )
            {
                boolean found = false;
                for ( RealmArrayString realmEmail : this.emailSentTo )
                {
                    // The match is exact and case-sensitive: "A@x" and "a@x" are stored as two
                    // recipients.
                    if ( realmEmail.getString().equals( email ) )
                    {
                        found = true;
                        break;
                    }
                }

                if ( !found )
                {
                    this.emailSentTo.add( new RealmArrayString( email ) );
                }
            }
        }
    }


    /**
     * Works like setEmailSentTo, but links the given RealmArrayString objects themselves instead
     * of wrapping plain strings in new ones.
     */
    public void copyEmailSentTo( List<RealmArrayString> emailsList )
    {

        if ( this.emailSentTo != null )
        {
            this.emailSentTo.deleteAllFromRealm();
        } else
        {
            this.emailSentTo = new RealmList<RealmArrayString>();
        }


        if ( emailsList != null && emailsList.size() > 0 )
        {
            this.emailSentTo.addAll( emailsList );
        }
    }


    /**
     * Goes through the accessor methods, which read and write the same followUpTasks field as
     * direct access would.
     */
    public void addFollowUpTask( Task task )
    {
        if ( this.realmGet$followUpTasks() == null )
        {
            this.realmSet$followUpTasks( new RealmList<Task>() );
        }

        this.realmGet$followUpTasks().add( task );
    }


    /**
     * Unlike the media remove methods, this also deletes the task from Realm. If the list is null
     * it returns early and the task is not deleted.
     */
    public void removeFollowUpTask( Task task )
    {
        if ( this.realmGet$followUpTasks() == null )
        {
            return;
        }

        this.realmGet$followUpTasks().remove( task );
        // Runs after the list removal. Once deleted, the task object is invalid and callers must
        // not use it again.
        task.deleteFromRealm();
    }


    public RealmList<Task> getFollowUpTasks()
    {
        return realmGet$followUpTasks();
    }





    /**
     * Appends with no duplicate check; the list is created on first use.
     */
    public void addForm( Form form )
    {
        if ( this.realmGet$forms() == null )
        {
            this.realmSet$forms( new RealmList<Form>() );
        }

        this.realmGet$forms().add( form );
    }


    public RealmList<Form> getForms()
    {
        return realmGet$forms();
    }


    public RealmList<FormControl> getConditionalDestinationControls()
    {
        return realmGet$conditionalDestinationControls();
    }


    /**
     * clear() only unlinks the old controls, unlike the deleteAllFromRealm used for module keys
     * and emails, so the old FormControl rows stay stored. formControls must be non-null for
     * addAll.
     */
    public void setConditionalDestinationControls( List<FormControl> formControls )
    {

        if ( this.realmGet$conditionalDestinationControls() == null )
        {
            this.realmSet$conditionalDestinationControls( new RealmList<FormControl>() );
        } else
        {
            this.realmGet$conditionalDestinationControls().clear();
        }

        this.realmGet$conditionalDestinationControls().addAll( formControls );
    }


    /**
     * Same replace pattern as setConditionalDestinationControls: old links are unlinked, not
     * deleted, and the input must be non-null.
     */
    public void setConditionalLinks( List<ConditionalLink> conditionalLinks )
    {
        if ( this.realmGet$conditionalLinks() == null )
        {
            this.realmSet$conditionalLinks( new RealmList<ConditionalLink>() );
        } else
        {
            this.realmGet$conditionalLinks().clear();
        }

        this.realmGet$conditionalLinks().addAll( conditionalLinks );
    }


    public RealmList<ConditionalLink> getConditionalLinks()
    {
        return this.realmGet$conditionalLinks();
    }


    /**
     * Same replace pattern: old conditionals stay stored after clear(), and the input must be
     * non-null.
     */
    public void setConditionals( List<Conditional> conditionals )
    {
        if ( this.realmGet$conditionals() == null )
        {
            this.realmSet$conditionals( new RealmList<Conditional>() );
        } else
        {
            this.realmGet$conditionals().clear();
        }

        this.realmGet$conditionals().addAll( conditionals );
    }

    public RealmList<Conditional> getConditionals()
    {
        return this.realmGet$conditionals();
    }

    public RealmList<RealmArrayString> getValidatedModules()
    {
        return this.validatedModules;
    }


    /**
     * ACTIVE is also the result for a null or unrecognised stored string, not only for an explicit
     * active state.
     */
    public enum ArchiveStatus
    {
        ACTIVE, ARCHIVED, RESTORING, RESTORED
    }

    /**
     * The realmGet$/realmSet$ pairs use raw RealmList types as the proxy interface declares them;
     * the typed getters above return the same objects.
     */
    @Override
    public RealmList realmGet$conditionalDestinationControls()
    {
        return conditionalDestinationControls;
    }


    @Override
    public void realmSet$conditionalDestinationControls( RealmList conditionalDestinationControls )
    {
        this.conditionalDestinationControls = conditionalDestinationControls;
    }

    @Override
    public RealmList realmGet$conditionalLinks()
    {
        return conditionalLinks;
    }


    @Override
    public void realmSet$conditionalLinks( RealmList conditionalLinks )
    {
        this.conditionalLinks = conditionalLinks;
    }





    @Override
    public RealmList realmGet$forms()
    {
        return forms;
    }


    @Override
    public void realmSet$forms( RealmList forms )
    {
        this.forms = forms;
    }

    @Override
    public RealmList realmGet$conditionals()
    {
        return conditionals;
    }


    @Override
    public void realmSet$conditionals( RealmList conditionals )
    {
        this.conditionals = conditionals;
    }


    /**
     * Returns the stored string unmapped, unlike getArchiveStatus, which converts it to the enum.
     */
    @Override
    public String realmGet$archiveStatus()
    {
        return archiveStatus;
    }


    @Override
    public void realmSet$archiveStatus( String archiveStatus )
    {
        this.archiveStatus = archiveStatus;
    }



    /**
     * Returns the raw flag, which may be null, with none of the defaulting done by isCheckIn() or
     * isCheckInOrAddMedia().
     */
    @Override
    public Boolean realmGet$isCheckIn()
    {
        return isCheckIn;
    }


    @Override
    public void realmSet$isCheckIn( Boolean isCheckIn )
    {
        this.isCheckIn = isCheckIn;
    }



    @Override
    public Boolean realmGet$hasNewDamage()
    {
        return hasNewDamage;
    }


    @Override
    public void realmSet$hasNewDamage( Boolean hasNewDamage )
    {
        this.hasNewDamage = hasNewDamage;
    }



    @Override
    public Boolean realmGet$hasAcceptedCDW()
    {
        return hasAcceptedCDW;
    }


    @Override
    public void realmSet$hasAcceptedCDW( Boolean hasAcceptedCDW )
    {
        this.hasAcceptedCDW = hasAcceptedCDW;
    }


    @Override
    public RecallResult realmGet$recallResult()
    {
        return recallResult;
    }


    @Override
    public void realmSet$recallResult( RecallResult recallResult )
    {
        this.recallResult = recallResult;
    }

    @Override
    public String realmGet$createdAt()
    {
        return createdAt;
    }


    /**
     * The only way to store an arbitrary createdAt string; setCreatedAt always uses the current
     * time.
     */
    @Override
    public void realmSet$createdAt( String createdAt )
    {
        this.createdAt = createdAt;
    }


    @Override
    public String realmGet$assetId()
    {
        return assetId;
    }


    @Override
    public void realmSet$assetId( String assetId )
    {
        this.assetId = assetId;
    }


    @Override
    public String realmGet$licenses()
    {
        return licenses;
    }


    /**
     * The only writer for licenses in this class.
     */
    @Override
    public void realmSet$licenses( String licenses )
    {
        this.licenses = licenses;
    }

    @Override
    public String realmGet$referenceNumber()
    {
        return referenceNumber;
    }


    @Override
    public void realmSet$referenceNumber( String referenceNumber )
    {
        this.referenceNumber = referenceNumber;
    }


    @Override
    public String realmGet$workflowId()
    {
        return workflowId;
    }


    @Override
    public void realmSet$workflowId( String workflowId )
    {
        this.workflowId = workflowId;
    }


    @Override
    public String realmGet$damageReferenceNumber()
    {
        return damageReferenceNumber;
    }


    @Override
    public void realmSet$damageReferenceNumber( String damageReferenceNumber )
    {
        this.damageReferenceNumber = damageReferenceNumber;
    }


    @Override
    public String realmGet$currentModuleKey()
    {
        return currentModuleKey;
    }


    @Override
    public void realmSet$currentModuleKey( String currentModuleKey )
    {
        this.currentModuleKey = currentModuleKey;
    }


    @Override
    public String realmGet$formKey()
    {
        return formKey;
    }


    @Override
    public void realmSet$formKey( String formKey )
    {
        this.formKey = formKey;
    }


    @Override
    public RealmList realmGet$workflowModules()
    {
        return workflowModules;
    }


    @Override
    public void realmSet$workflowModules( RealmList workflowModules )
    {
        this.workflowModules = workflowModules;
    }



    @Override
    public RealmList realmGet$validatedModules()
    {
        return validatedModules;
    }


    @Override
    public void realmSet$validatedModules( RealmList validatedModules )
    {
        this.validatedModules = validatedModules;
    }


    @Override
    public String realmGet$draftId()
    {
        return draftId;
    }


    @Override
    public void realmSet$draftId( String draftId )
    {
        this.draftId = draftId;
    }


    @Override
    public RealmList realmGet$emailSentTo()
    {
        return emailSentTo;
    }


    /**
     * Replaces the reference directly, without the row deletion done by setEmailSentTo.
     */
    @Override
    public void realmSet$emailSentTo( RealmList emailSentTo )
    {
        this.emailSentTo = emailSentTo;
    }


    @Override
    public RealmList realmGet$signatures()
    {
        return signatures;
    }


    @Override
    public void realmSet$signatures( RealmList signatures )
    {
        this.signatures = signatures;
    }


    @Override
    public RealmList realmGet$videos()
    {
        return videos;
    }


    @Override
    public void realmSet$videos( RealmList videos )
    {
        this.videos = videos;
    }


    @Override
    public RealmList realmGet$photos()
    {
        return photos;
    }


    @Override
    public void realmSet$photos( RealmList photos )
    {
        this.photos = photos;
    }


    @Override
    public RealmList realmGet$coordinates()
    {
        return coordinates;
    }


    /**
     * Stores whatever list it is given; it does not enforce the two-entry longitude-then-latitude
     * layout that setCoordinates builds.
     */
    @Override
    public void realmSet$coordinates( RealmList coordinates )
    {
        this.coordinates = coordinates;
    }


    @Override
    public RealmList realmGet$instructions()
    {
        return instructions;
    }


    /**
     * Replaces the reference only; the previous Instruction objects are neither copied nor
     * deleted.
     */
    @Override
    public void realmSet$instructions( RealmList instructions )
    {
        this.instructions = instructions;
    }


    @Override
    public RealmList realmGet$licenseCaptures()
    {
        return licenseCaptures;
    }


    @Override
    public void realmSet$licenseCaptures( RealmList licenseCaptures )
    {
        this.licenseCaptures = licenseCaptures;
    }


    @Override
    public RealmList realmGet$identityMedias()
    {
        return identityMedias;
    }


    @Override
    public void realmSet$identityMedias( RealmList identityMedias )
    {
        this.identityMedias = identityMedias;
    }

    @Override
    public RealmList realmGet$pdfForms()
    {
        return pdfForms;
    }


    @Override
    public void realmSet$pdfForms( RealmList pdfForms )
    {
        this.pdfForms = pdfForms;
    }


    @Override
    public RealmList realmGet$followUpTasks()
    {
        return followUpTasks;
    }


    /**
     * Replaces the reference; tasks previously linked are neither unlinked one by one nor deleted.
     */
    @Override
    public void realmSet$followUpTasks( RealmList followUpTasks )
    {
        this.followUpTasks = followUpTasks;
    }
}
