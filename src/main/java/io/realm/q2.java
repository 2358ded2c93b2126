/*
 * Maps the Template model onto a Realm table of fourteen columns. The nested TemplateColumnInfo
 * resolves each field name to a column index, and each realmGet$/realmSet$ pair reads or writes
 * that column on the row held by proxyState. Static helpers move whole objects into or out of a
 * realm. copyOrUpdate and copy build a new row and then follow the Module, PdfFormTemplate,
 * Conditional and VoiceMap links. insert and insertOrUpdate write rows through native table calls,
 * and createDetachedCopy builds an object graph cut off at a depth limit. Each helper threads one
 * cache map through its calls so that a source object is handled once. The instance accessors
 * dereference proxyState and columnInfo, which a() fills from the thread's object context.
 */
package io.realm;

import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.VoiceMap;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class q2 extends Template
    implements RealmObjectProxy, r2 {

    /**
     * Holds one column index per persisted field, each found by name in the "Template" object
     * schema, plus maxColumnIndexValue. Indexes are stored as long because every row and table
     * call below takes a long column index.
     */
    static final class TemplateColumnInfo extends ColumnInfo {
        long serverIdColIndex;
        long workflowColIndex;
        long modulesColIndex;
        long pdfFormTemplatesColIndex;
        long conditionalsColIndex;
        long fieldMapJsonColIndex;
        long introVideoUrlColIndex;
        long disableMicrophoneColIndex;
        long forceUploadDialogVisibilityColIndex;
        long voiceMapColIndex;
        long forcedUploadModeColIndex;
        long requiredTermsPromptColIndex;
        long maxSessionLengthColIndex;
        long sessionEndedPromptColIndex;
        /**
         * Read from the object schema rather than counted from the fields above. copy uses it to
         * size the OsObjectBuilder.
         */
        long maxColumnIndexValue;

        TemplateColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 here equals the number of b(...) lookups below and the number of properties
            // declared in createExpectedObjectSchemaInfo. A new persisted field has to be added in
            // all three places, and also in c(...).
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Template");
            this.serverIdColIndex = b("serverId", "serverId", objectSchemaInfo);
            this.workflowColIndex = b("workflow", "workflow", objectSchemaInfo);
            this.modulesColIndex = b("modules", "modules", objectSchemaInfo);
            this.pdfFormTemplatesColIndex = b("pdfFormTemplates", "pdfFormTemplates", objectSchemaInfo);
            this.conditionalsColIndex = b("conditionals", "conditionals", objectSchemaInfo);
            this.fieldMapJsonColIndex = b("fieldMapJson", "fieldMapJson", objectSchemaInfo);
            this.introVideoUrlColIndex = b("introVideoUrl", "introVideoUrl", objectSchemaInfo);
            this.disableMicrophoneColIndex = b("disableMicrophone", "disableMicrophone", objectSchemaInfo);
            this.forceUploadDialogVisibilityColIndex = b("forceUploadDialogVisibility", "forceUploadDialogVisibility", objectSchemaInfo);
            this.voiceMapColIndex = b("voiceMap", "voiceMap", objectSchemaInfo);
            this.forcedUploadModeColIndex = b("forcedUploadMode", "forcedUploadMode", objectSchemaInfo);
            this.requiredTermsPromptColIndex = b("requiredTermsPrompt", "requiredTermsPrompt", objectSchemaInfo);
            this.maxSessionLengthColIndex = b("maxSessionLength", "maxSessionLength", objectSchemaInfo);
            this.sessionEndedPromptColIndex = b("sessionEndedPrompt", "sessionEndedPrompt", objectSchemaInfo);
            // Read only after all fourteen lookups have run.
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TemplateColumnInfo src = (TemplateColumnInfo) rawSrc;
            final TemplateColumnInfo dst = (TemplateColumnInfo) rawDst;
            dst.serverIdColIndex = src.serverIdColIndex;
            dst.workflowColIndex = src.workflowColIndex;
            dst.modulesColIndex = src.modulesColIndex;
            dst.pdfFormTemplatesColIndex = src.pdfFormTemplatesColIndex;
            dst.conditionalsColIndex = src.conditionalsColIndex;
            dst.fieldMapJsonColIndex = src.fieldMapJsonColIndex;
            dst.introVideoUrlColIndex = src.introVideoUrlColIndex;
            dst.disableMicrophoneColIndex = src.disableMicrophoneColIndex;
            dst.forceUploadDialogVisibilityColIndex = src.forceUploadDialogVisibilityColIndex;
            dst.voiceMapColIndex = src.voiceMapColIndex;
            dst.forcedUploadModeColIndex = src.forcedUploadModeColIndex;
            dst.requiredTermsPromptColIndex = src.requiredTermsPromptColIndex;
            dst.maxSessionLengthColIndex = src.maxSessionLengthColIndex;
            dst.sessionEndedPromptColIndex = src.sessionEndedPromptColIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. Every call to getExpectedObjectSchemaInfo hands out this
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by a(). Every accessor reads its column index from here.
     */
    private TemplateColumnInfo columnInfo;
    /**
     * Stays null until a() runs, and a() uses that null as its not-yet-initialised test. As a
     * result, a second call to a() changes nothing.
     */
    private ProxyState<Template> proxyState;
    /**
     * Lazily filled by realmGet$conditionals and then reused for the life of this proxy, so
     * repeated calls return the same RealmList instance. The other two list fields below follow
     * the same rule.
     */
    private RealmList<Conditional> conditionalsList;
    private RealmList<Module> modulesList;
    private RealmList<PdfFormTemplate> pdfFormTemplatesList;

    q2() {
        proxyState.k();
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        // The context is whatever the creating code stored in BaseRealm.i_3 beforehand.
        // newProxyInstance fills it with g(...) before new q2() and calls objectContext.a()
        // afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        // Throws ClassCastException if the context carries column info for a different model
        // class.
        this.columnInfo = (TemplateColumnInfo) context.c();
        this.proxyState = new ProxyState<Template>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverId() {
        // The e().f() call comes first in every getter and in the direct-write branch of every
        // setter, before the row is touched. Keep that order in any new accessor.
        proxyState.e().f();
        // The null test must come before m(...), so that a null cell gives null instead of a
        // number. The result of m(...) is then cast to int, so a wider stored value keeps only its
        // low 32 bits.
        if (proxyState.f().t(columnInfo.serverIdColIndex)) {
            return null;
        }
        return (int) proxyState.f().m(columnInfo.serverIdColIndex);
    }

    @Override
    public void realmSet$serverId(Integer value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.serverIdColIndex, row.getIndex(), true);
            } else {
                row.g().J(columnInfo.serverIdColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            // A null Integer clears the cell instead of writing 0, so the getter later returns
            // null again.
            proxyState.f().C(columnInfo.serverIdColIndex);
        } else {
            proxyState.f().q(columnInfo.serverIdColIndex, value);
        }
    }

    @Override
    public String realmGet$workflow() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.workflowColIndex);
    }

    @Override
    public void realmSet$workflow(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.workflowColIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.workflowColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.workflowColIndex);
        } else {
            proxyState.f().a(columnInfo.workflowColIndex, value);
        }
    }

    @Override
    public RealmList<Module> realmGet$modules() {
        proxyState.e().f();
        // use the cached value if available
        if (modulesList != null) {
            return modulesList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.modulesColIndex);
            modulesList = new RealmList<Module>(Module.class, osList, proxyState.e());
            return modulesList;
        }
    }

    @Override
    public void realmSet$modules(RealmList<Module> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("modules")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<Module> original = value;
                value = new RealmList<Module>();
                for (Module item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        // Both branches end at the write below, which runs after the same e().f() call as the
        // scalar setters.
        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.modulesColIndex);
        // There are two write strategies. If the incoming list has as many elements as the stored
        // one (M()), slot i is overwritten in place with K. Otherwise the stored list is emptied
        // with B() and refilled by appending with i. For example, three stored and three incoming
        // gives three in-place writes, three stored and two incoming gives a clear and then two
        // appends, and null gives a clear and a return.
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Module linkedObject = value.get(i);
                // proxyState.b(...) is applied to each element before its row index is read. The
                // index comes from the element's own proxy state, so every element reaching this
                // loop must be a RealmObjectProxy.
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            // Clearing comes before the null check, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.B();
            if (value == null) {
                return;
            }

            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Module linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    @Override
    public RealmList<PdfFormTemplate> realmGet$pdfFormTemplates() {
        proxyState.e().f();
        // use the cached value if available
        if (pdfFormTemplatesList != null) {
            return pdfFormTemplatesList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.pdfFormTemplatesColIndex);
            pdfFormTemplatesList = new RealmList<PdfFormTemplate>(PdfFormTemplate.class, osList, proxyState.e());
            return pdfFormTemplatesList;
        }
    }

    @Override
    public void realmSet$pdfFormTemplates(RealmList<PdfFormTemplate> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("pdfFormTemplates")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<PdfFormTemplate> original = value;
                value = new RealmList<PdfFormTemplate>();
                for (PdfFormTemplate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.pdfFormTemplatesColIndex);
        // An empty incoming list against an empty stored list takes the in-place branch and writes
        // nothing. Against two stored links it takes the clear branch and leaves the list empty.
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PdfFormTemplate linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }

            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PdfFormTemplate linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    @Override
    public RealmList<Conditional> realmGet$conditionals() {
        proxyState.e().f();
        // use the cached value if available
        if (conditionalsList != null) {
            return conditionalsList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.conditionalsColIndex);
            conditionalsList = new RealmList<Conditional>(Conditional.class, osList, proxyState.e());
            return conditionalsList;
        }
    }

    @Override
    public void realmSet$conditionals(RealmList<Conditional> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("conditionals")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<Conditional> original = value;
                value = new RealmList<Conditional>();
                for (Conditional item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.conditionalsColIndex);
        // With equal sizes, element order is the only thing that changes: slot i simply takes the
        // row index of value.get(i).
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Conditional linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }

            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Conditional linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    @Override
    public String realmGet$fieldMapJson() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.fieldMapJsonColIndex);
    }

    @Override
    public void realmSet$fieldMapJson(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.fieldMapJsonColIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.fieldMapJsonColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.fieldMapJsonColIndex);
        } else {
            proxyState.f().a(columnInfo.fieldMapJsonColIndex, value);
        }
    }

    @Override
    public String realmGet$introVideoUrl() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.introVideoUrlColIndex);
    }

    @Override
    public void realmSet$introVideoUrl(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.introVideoUrlColIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.introVideoUrlColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.introVideoUrlColIndex);
        } else {
            proxyState.f().a(columnInfo.introVideoUrlColIndex, value);
        }
    }

    @Override
    public Boolean realmGet$disableMicrophone() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.disableMicrophoneColIndex)) {
            return null;
        }
        return (boolean) proxyState.f().l(columnInfo.disableMicrophoneColIndex);
    }

    @Override
    public void realmSet$disableMicrophone(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.disableMicrophoneColIndex, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.disableMicrophoneColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.disableMicrophoneColIndex);
        } else {
            proxyState.f().k(columnInfo.disableMicrophoneColIndex, value);
        }
    }

    @Override
    public Boolean realmGet$forceUploadDialogVisibility() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.forceUploadDialogVisibilityColIndex)) {
            return null;
        }
        return (boolean) proxyState.f().l(columnInfo.forceUploadDialogVisibilityColIndex);
    }

    @Override
    public void realmSet$forceUploadDialogVisibility(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.forceUploadDialogVisibilityColIndex, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.forceUploadDialogVisibilityColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.forceUploadDialogVisibilityColIndex);
        } else {
            proxyState.f().k(columnInfo.forceUploadDialogVisibilityColIndex, value);
        }
    }

    @Override
    public VoiceMap realmGet$voiceMap() {
        proxyState.e().f();
        if (proxyState.f().z(columnInfo.voiceMapColIndex)) {
            return null;
        }
        return proxyState.e().w(VoiceMap.class, proxyState.f().I(columnInfo.voiceMapColIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$voiceMap(VoiceMap value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("voiceMap")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).u0(value);
            }
            Row row = proxyState.f();
            if (value == null) {
                row.w(columnInfo.voiceMapColIndex);
            } else {
                // As in the list setters, proxyState.b(value) runs before the linked row index is
                // read.
                proxyState.b(value);
                row.g().I(columnInfo.voiceMapColIndex, row.getIndex(), ((RealmObjectProxy)value).b().f().getIndex(), true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().w(columnInfo.voiceMapColIndex);
        } else {
            proxyState.b(value);
            proxyState.f().n(columnInfo.voiceMapColIndex, ((RealmObjectProxy) value).b().f().getIndex());
        }
    }

    @Override
    public String realmGet$forcedUploadMode() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.forcedUploadModeColIndex);
    }

    @Override
    public void realmSet$forcedUploadMode(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.forcedUploadModeColIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.forcedUploadModeColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.forcedUploadModeColIndex);
        } else {
            proxyState.f().a(columnInfo.forcedUploadModeColIndex, value);
        }
    }

    @Override
    public String realmGet$requiredTermsPrompt() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.requiredTermsPromptColIndex);
    }

    @Override
    public void realmSet$requiredTermsPrompt(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.requiredTermsPromptColIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.requiredTermsPromptColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.requiredTermsPromptColIndex);
        } else {
            proxyState.f().a(columnInfo.requiredTermsPromptColIndex, value);
        }
    }

    @Override
    public Integer realmGet$maxSessionLength() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.maxSessionLengthColIndex)) {
            return null;
        }
        return (int) proxyState.f().m(columnInfo.maxSessionLengthColIndex);
    }

    @Override
    public void realmSet$maxSessionLength(Integer value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.maxSessionLengthColIndex, row.getIndex(), true);
            } else {
                row.g().J(columnInfo.maxSessionLengthColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.maxSessionLengthColIndex);
        } else {
            proxyState.f().q(columnInfo.maxSessionLengthColIndex, value);
        }
    }

    @Override
    public String realmGet$sessionEndedPrompt() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.sessionEndedPromptColIndex);
    }

    @Override
    public void realmSet$sessionEndedPrompt(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.sessionEndedPromptColIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.sessionEndedPromptColIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.sessionEndedPromptColIndex);
        } else {
            proxyState.f().a(columnInfo.sessionEndedPromptColIndex, value);
        }
    }

    /**
     * Declares the schema this class expects for "Template". Ten scalar properties are declared
     * through c(...), each with the same three false flags. The four links are declared through
     * b(...), each naming its target class as a string: three LIST properties and one OBJECT
     * property.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Template", 14, 0);
        builder.c("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.c("workflow", RealmFieldType.STRING, false, false, false);
        // Link targets are given by class name string ("Module" here), not by Class object.
        builder.b("modules", RealmFieldType.LIST, "Module");
        builder.b("pdfFormTemplates", RealmFieldType.LIST, "PdfFormTemplate");
        builder.b("conditionals", RealmFieldType.LIST, "Conditional");
        builder.c("fieldMapJson", RealmFieldType.STRING, false, false, false);
        builder.c("introVideoUrl", RealmFieldType.STRING, false, false, false);
        builder.c("disableMicrophone", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("forceUploadDialogVisibility", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("voiceMap", RealmFieldType.OBJECT, "VoiceMap");
        builder.c("forcedUploadMode", RealmFieldType.STRING, false, false, false);
        builder.c("requiredTermsPrompt", RealmFieldType.STRING, false, false, false);
        builder.c("maxSessionLength", RealmFieldType.INTEGER, false, false, false);
        builder.c("sessionEndedPrompt", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the shared instance built at class load; no new object is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new TemplateColumnInfo on each call by looking up "Template" in the given schema.
     */
    public static TemplateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TemplateColumnInfo(schemaInfo);
    }

    // Wraps a freshly created row in a managed proxy
    private static q2 newProxyInstance(BaseRealm otherRealm, Row row) {
        // The context is filled before the constructor runs with the realm, the row, the Template
        // column info from otherRealm.P().e(Template.class), false and an empty list. a() reads
        // its values from this same thread-local context, so the fill has to come before new q2().
        // objectContext.a() follows once the instance exists.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(otherRealm, row, otherRealm.P().e(Template.class), false, Collections.<String>emptyList());
        q2 obj = new q2();
        objectContext.a();
        return obj;
    }

    public static Template copyOrUpdate(Realm realm, TemplateColumnInfo columnInfo, Template object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy already attached to a realm is checked first. If its realm's a_4 differs from
        // realm.a_4, an IllegalArgumentException is thrown. If its O() equals realm.O(), the
        // object is returned unchanged. A proxy with no realm, or a plain Template, falls through
        // to the cache and then to copy. The update flag is only forwarded; this method never
        // looks up an existing row.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().e() != null) {
                final BaseRealm otherRealm = realmObjectProxy.b().e();
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        // The cache is keyed by source object, so a Template already copied earlier in the same
        // pass is returned as that earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Template) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Template copy(Realm realm, TemplateColumnInfo columnInfo, Template newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks the cache again, because copy can also be called directly rather than through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Template) cachedRealmObject;
        }

        Table table = realm.H0(Template.class);
        // The builder is sized from maxColumnIndexValue and receives the import flags unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.l(columnInfo.serverIdColIndex, ((r2) newObject).realmGet$serverId());
        builder.x(columnInfo.workflowColIndex, ((r2) newObject).realmGet$workflow());
        builder.x(columnInfo.fieldMapJsonColIndex, ((r2) newObject).realmGet$fieldMapJson());
        builder.x(columnInfo.introVideoUrlColIndex, ((r2) newObject).realmGet$introVideoUrl());
        builder.e(columnInfo.disableMicrophoneColIndex, ((r2) newObject).realmGet$disableMicrophone());
        builder.e(columnInfo.forceUploadDialogVisibilityColIndex, ((r2) newObject).realmGet$forceUploadDialogVisibility());
        builder.x(columnInfo.forcedUploadModeColIndex, ((r2) newObject).realmGet$forcedUploadMode());
        builder.x(columnInfo.requiredTermsPromptColIndex, ((r2) newObject).realmGet$requiredTermsPrompt());
        builder.l(columnInfo.maxSessionLengthColIndex, ((r2) newObject).realmGet$maxSessionLength());
        builder.x(columnInfo.sessionEndedPromptColIndex, ((r2) newObject).realmGet$sessionEndedPrompt());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.z();
        // The copy is a managed proxy over the new row. The link fields below are written through
        // its own setters, so they take the same branches as any managed write.
        q2 realmObjectCopy = newProxyInstance(realm, row);
        // Registered under the source object before any link helper sees this cache. Any lookup of
        // newObject during the link phase then finds this copy instead of starting another.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Module> modulesList = ((r2) newObject).realmGet$modules();
        // A null source list leaves the new row's list as it was created. A non-null list is
        // cleared first and then filled in source order. Each element comes from the cache when
        // present, and otherwise from o1.copyOrUpdate with the Module column info from
        // realm.P().e(Module.class).
        if (modulesList != null) {
            RealmList<Module> modulesRealmList = realmObjectCopy.realmGet$modules();
            modulesRealmList.clear();
            for (int i = 0; i < modulesList.size(); i++) {
                Module modulesItem = modulesList.get(i);
                Module cachemodules = (Module) cache.get(modulesItem);
                if (cachemodules != null) {
                    modulesRealmList.add(cachemodules);
                } else {
                    modulesRealmList.add(o1.copyOrUpdate(realm, (io.realm.ModuleColumnInfo) realm.P().e(Module.class), modulesItem, update, cache, flags));
                }
            }
        }

        // Same clear-then-fill copy as for modules, using w1.copyOrUpdate for elements not in the
        // cache.
        RealmList<PdfFormTemplate> pdfFormTemplatesList = ((r2) newObject).realmGet$pdfFormTemplates();
        if (pdfFormTemplatesList != null) {
            RealmList<PdfFormTemplate> pdfFormTemplatesRealmList = realmObjectCopy.realmGet$pdfFormTemplates();
            pdfFormTemplatesRealmList.clear();
            for (int i = 0; i < pdfFormTemplatesList.size(); i++) {
                PdfFormTemplate pdfFormTemplatesItem = pdfFormTemplatesList.get(i);
                PdfFormTemplate cachepdfFormTemplates = (PdfFormTemplate) cache.get(pdfFormTemplatesItem);
                if (cachepdfFormTemplates != null) {
                    pdfFormTemplatesRealmList.add(cachepdfFormTemplates);
                } else {
                    pdfFormTemplatesRealmList.add(w1.copyOrUpdate(realm, (io.realm.PdfFormTemplateColumnInfo) realm.P().e(PdfFormTemplate.class), pdfFormTemplatesItem, update, cache, flags));
                }
            }
        }

        // Same clear-then-fill copy again, using q0.copyOrUpdate and the Conditional column info.
        RealmList<Conditional> conditionalsList = ((r2) newObject).realmGet$conditionals();
        if (conditionalsList != null) {
            RealmList<Conditional> conditionalsRealmList = realmObjectCopy.realmGet$conditionals();
            conditionalsRealmList.clear();
            for (int i = 0; i < conditionalsList.size(); i++) {
                Conditional conditionalsItem = conditionalsList.get(i);
                Conditional cacheconditionals = (Conditional) cache.get(conditionalsItem);
                if (cacheconditionals != null) {
                    conditionalsRealmList.add(cacheconditionals);
                } else {
                    conditionalsRealmList.add(q0.copyOrUpdate(realm, (io.realm.ConditionalColumnInfo) realm.P().e(Conditional.class), conditionalsItem, update, cache, flags));
                }
            }
        }

        // Unlike the lists, a null voiceMap is written explicitly through realmSet$voiceMap(null).
        // A non-null one is taken from the cache or copied with e3.copyOrUpdate.
        VoiceMap voiceMapObj = ((r2) newObject).realmGet$voiceMap();
        if (voiceMapObj == null) {
            realmObjectCopy.realmSet$voiceMap(null);
        } else {
            VoiceMap cachevoiceMap = (VoiceMap) cache.get(voiceMapObj);
            if (cachevoiceMap != null) {
                realmObjectCopy.realmSet$voiceMap(cachevoiceMap);
            } else {
                realmObjectCopy.realmSet$voiceMap(e3.copyOrUpdate(realm, (e3.VoiceMapColumnInfo) realm.P().e(VoiceMap.class), voiceMapObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row with direct native calls and returns that row's index,
     * without creating any proxy. If the object is a proxy already in this realm (equal O()), its
     * existing index is returned and nothing is written. Null scalar fields and a null voiceMap
     * are skipped, so those cells keep whatever the new row starts with. No thread check is made
     * here, unlike copyOrUpdate.
     */
    public static long insert(Realm realm, Template object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(Template.class);
        // The native table pointer is taken once and reused by every set call below.
        long tableNativePtr = table.getNativePtr();
        TemplateColumnInfo columnInfo = (TemplateColumnInfo) realm.P().e(Template.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached under the source object before any link is followed. A linked
        // object that refers back to this Template then resolves to this same row instead of a new
        // one.
        cache.put(object, rowIndex);
        Integer realmGet$serverId = ((r2) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdColIndex, rowIndex, realmGet$serverId, false);
        }
        String realmGet$workflow = ((r2) object).realmGet$workflow();
        if (realmGet$workflow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowColIndex, rowIndex, realmGet$workflow, false);
        }

        RealmList<Module> modulesList = ((r2) object).realmGet$modules();
        if (modulesList != null) {
            // The list is opened on the new row with table.t(rowIndex). Elements are appended in
            // source order, each index coming from the cache or from o1.insert.
            OsList modulesOsList = new OsList(table.t(rowIndex), columnInfo.modulesColIndex);
            for (Module modulesItem : modulesList) {
                Long cacheItemIndexmodules = cache.get(modulesItem);
                if (cacheItemIndexmodules == null) {
                    cacheItemIndexmodules = o1.insert(realm, modulesItem, cache);
                }
                modulesOsList.i(cacheItemIndexmodules);
            }
        }

        RealmList<PdfFormTemplate> pdfFormTemplatesList = ((r2) object).realmGet$pdfFormTemplates();
        if (pdfFormTemplatesList != null) {
            // Same append-only fill as for modules, with w1.insert for elements not yet in the
            // cache.
            OsList pdfFormTemplatesOsList = new OsList(table.t(rowIndex), columnInfo.pdfFormTemplatesColIndex);
            for (PdfFormTemplate pdfFormTemplatesItem : pdfFormTemplatesList) {
                Long cacheItemIndexpdfFormTemplates = cache.get(pdfFormTemplatesItem);
                if (cacheItemIndexpdfFormTemplates == null) {
                    cacheItemIndexpdfFormTemplates = w1.insert(realm, pdfFormTemplatesItem, cache);
                }
                pdfFormTemplatesOsList.i(cacheItemIndexpdfFormTemplates);
            }
        }

        RealmList<Conditional> conditionalsList = ((r2) object).realmGet$conditionals();
        if (conditionalsList != null) {
            // Same append-only fill, with q0.insert for elements not yet in the cache.
            OsList conditionalsOsList = new OsList(table.t(rowIndex), columnInfo.conditionalsColIndex);
            for (Conditional conditionalsItem : conditionalsList) {
                Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                if (cacheItemIndexconditionals == null) {
                    cacheItemIndexconditionals = q0.insert(realm, conditionalsItem, cache);
                }
                conditionalsOsList.i(cacheItemIndexconditionals);
            }
        }

        String realmGet$fieldMapJson = ((r2) object).realmGet$fieldMapJson();
        if (realmGet$fieldMapJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldMapJsonColIndex, rowIndex, realmGet$fieldMapJson, false);
        }

        String realmGet$introVideoUrl = ((r2) object).realmGet$introVideoUrl();
        if (realmGet$introVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introVideoUrlColIndex, rowIndex, realmGet$introVideoUrl, false);
        }

        Boolean realmGet$disableMicrophone = ((r2) object).realmGet$disableMicrophone();
        if (realmGet$disableMicrophone != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.disableMicrophoneColIndex, rowIndex, realmGet$disableMicrophone, false);
        }

        Boolean realmGet$forceUploadDialogVisibility = ((r2) object).realmGet$forceUploadDialogVisibility();
        if (realmGet$forceUploadDialogVisibility != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.forceUploadDialogVisibilityColIndex, rowIndex, realmGet$forceUploadDialogVisibility, false);
        }

        VoiceMap voiceMapObj = ((r2) object).realmGet$voiceMap();
        // The link stores the target's row index, taken from the cache or returned by e3.insert.
        if (voiceMapObj != null) {
            Long cachevoiceMap = cache.get(voiceMapObj);
            if (cachevoiceMap == null) {
                cachevoiceMap = e3.insert(realm, voiceMapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceMapColIndex, rowIndex, cachevoiceMap, false);
        }

        String realmGet$forcedUploadMode = ((r2) object).realmGet$forcedUploadMode();
        if (realmGet$forcedUploadMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forcedUploadModeColIndex, rowIndex, realmGet$forcedUploadMode, false);
        }

        String realmGet$requiredTermsPrompt = ((r2) object).realmGet$requiredTermsPrompt();
        if (realmGet$requiredTermsPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requiredTermsPromptColIndex, rowIndex, realmGet$requiredTermsPrompt, false);
        }

        Integer realmGet$maxSessionLength = ((r2) object).realmGet$maxSessionLength();
        if (realmGet$maxSessionLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxSessionLengthColIndex, rowIndex, realmGet$maxSessionLength, false);
        }

        String realmGet$sessionEndedPrompt = ((r2) object).realmGet$sessionEndedPrompt();
        if (realmGet$sessionEndedPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionEndedPromptColIndex, rowIndex, realmGet$sessionEndedPrompt, false);
        }
        return rowIndex;
    }

    /**
     * Same as insert, except that every column is written. Null scalars become nativeSetNull, a
     * null voiceMap becomes nativeNullifyLink, and each list goes through an update-or-insert
     * choice. A proxy already in this realm still returns its index without writing, and any other
     * object is written to a row from createRow.
     */
    public static long insertOrUpdate(Realm realm, Template object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(Template.class);
        long tableNativePtr = table.getNativePtr();
        TemplateColumnInfo columnInfo = (TemplateColumnInfo) realm.P().e(Template.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer realmGet$serverId = ((r2) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdColIndex, rowIndex, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColIndex, rowIndex, false);
        }
        String realmGet$workflow = ((r2) object).realmGet$workflow();
        if (realmGet$workflow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowColIndex, rowIndex, realmGet$workflow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workflowColIndex, rowIndex, false);
        }

        OsList modulesOsList = new OsList(table.t(rowIndex), columnInfo.modulesColIndex);
        RealmList<Module> modulesList = ((r2) object).realmGet$modules();
        // When the source list has as many elements as the stored list (M()), each slot i is
        // overwritten with K. Otherwise the stored list is cleared with B() and refilled. For
        // example, two source items against two stored slots give two K writes, while a null
        // source clears the list and leaves it empty.
        if (modulesList != null && modulesList.size() == modulesOsList.M()) {
            // Update Mode
            long objectCount = modulesList.size();
            for (int i = 0; i < objectCount; i++) {
                Module modulesItem = modulesList.get(i);
                Long cacheItemIndexmodules = cache.get(modulesItem);
                if (cacheItemIndexmodules == null) {
                    cacheItemIndexmodules = o1.insertOrUpdate(realm, modulesItem, cache);
                }
                modulesOsList.K(i, cacheItemIndexmodules);
            }
        } else {
            // Insert Mode
            modulesOsList.B();
            if (modulesList != null) {
                for (Module modulesItem : modulesList) {
                    Long cacheItemIndexmodules = cache.get(modulesItem);
                    if (cacheItemIndexmodules == null) {
                        cacheItemIndexmodules = o1.insertOrUpdate(realm, modulesItem, cache);
                    }
                    modulesOsList.i(cacheItemIndexmodules);
                }
            }
        }

        // Same update-or-insert choice as for modules, resolving elements through
        // w1.insertOrUpdate.
        OsList pdfFormTemplatesOsList = new OsList(table.t(rowIndex), columnInfo.pdfFormTemplatesColIndex);
        RealmList<PdfFormTemplate> pdfFormTemplatesList = ((r2) object).realmGet$pdfFormTemplates();
        if (pdfFormTemplatesList != null && pdfFormTemplatesList.size() == pdfFormTemplatesOsList.M()) {
            // Update Mode
            long objectCount = pdfFormTemplatesList.size();
            for (int i = 0; i < objectCount; i++) {
                PdfFormTemplate pdfFormTemplatesItem = pdfFormTemplatesList.get(i);
                Long cacheItemIndexpdfFormTemplates = cache.get(pdfFormTemplatesItem);
                if (cacheItemIndexpdfFormTemplates == null) {
                    cacheItemIndexpdfFormTemplates = w1.insertOrUpdate(realm, pdfFormTemplatesItem, cache);
                }
                pdfFormTemplatesOsList.K(i, cacheItemIndexpdfFormTemplates);
            }
        } else {
            // Insert Mode
            pdfFormTemplatesOsList.B();
            if (pdfFormTemplatesList != null) {
                for (PdfFormTemplate pdfFormTemplatesItem : pdfFormTemplatesList) {
                    Long cacheItemIndexpdfFormTemplates = cache.get(pdfFormTemplatesItem);
                    if (cacheItemIndexpdfFormTemplates == null) {
                        cacheItemIndexpdfFormTemplates = w1.insertOrUpdate(realm, pdfFormTemplatesItem, cache);
                    }
                    pdfFormTemplatesOsList.i(cacheItemIndexpdfFormTemplates);
                }
            }
        }

        // Same update-or-insert choice again, resolving elements through q0.insertOrUpdate.
        OsList conditionalsOsList = new OsList(table.t(rowIndex), columnInfo.conditionalsColIndex);
        RealmList<Conditional> conditionalsList = ((r2) object).realmGet$conditionals();
        if (conditionalsList != null && conditionalsList.size() == conditionalsOsList.M()) {
            // Update Mode
            long objectCount = conditionalsList.size();
            for (int i = 0; i < objectCount; i++) {
                Conditional conditionalsItem = conditionalsList.get(i);
                Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                if (cacheItemIndexconditionals == null) {
                    cacheItemIndexconditionals = q0.insertOrUpdate(realm, conditionalsItem, cache);
                }
                conditionalsOsList.K(i, cacheItemIndexconditionals);
            }
        } else {
            // Insert Mode
            conditionalsOsList.B();
            if (conditionalsList != null) {
                for (Conditional conditionalsItem : conditionalsList) {
                    Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                    if (cacheItemIndexconditionals == null) {
                        cacheItemIndexconditionals = q0.insertOrUpdate(realm, conditionalsItem, cache);
                    }
                    conditionalsOsList.i(cacheItemIndexconditionals);
                }
            }
        }

        String realmGet$fieldMapJson = ((r2) object).realmGet$fieldMapJson();
        if (realmGet$fieldMapJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldMapJsonColIndex, rowIndex, realmGet$fieldMapJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldMapJsonColIndex, rowIndex, false);
        }

        String realmGet$introVideoUrl = ((r2) object).realmGet$introVideoUrl();
        if (realmGet$introVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introVideoUrlColIndex, rowIndex, realmGet$introVideoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introVideoUrlColIndex, rowIndex, false);
        }

        Boolean realmGet$disableMicrophone = ((r2) object).realmGet$disableMicrophone();
        if (realmGet$disableMicrophone != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.disableMicrophoneColIndex, rowIndex, realmGet$disableMicrophone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.disableMicrophoneColIndex, rowIndex, false);
        }

        Boolean realmGet$forceUploadDialogVisibility = ((r2) object).realmGet$forceUploadDialogVisibility();
        if (realmGet$forceUploadDialogVisibility != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.forceUploadDialogVisibilityColIndex, rowIndex, realmGet$forceUploadDialogVisibility, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forceUploadDialogVisibilityColIndex, rowIndex, false);
        }

        // A null voiceMap actively removes any link with nativeNullifyLink, where insert would
        // just skip it.
        VoiceMap voiceMapObj = ((r2) object).realmGet$voiceMap();
        if (voiceMapObj != null) {
            Long cachevoiceMap = cache.get(voiceMapObj);
            if (cachevoiceMap == null) {
                cachevoiceMap = e3.insertOrUpdate(realm, voiceMapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceMapColIndex, rowIndex, cachevoiceMap, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.voiceMapColIndex, rowIndex);
        }

        String realmGet$forcedUploadMode = ((r2) object).realmGet$forcedUploadMode();
        if (realmGet$forcedUploadMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forcedUploadModeColIndex, rowIndex, realmGet$forcedUploadMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forcedUploadModeColIndex, rowIndex, false);
        }

        String realmGet$requiredTermsPrompt = ((r2) object).realmGet$requiredTermsPrompt();
        if (realmGet$requiredTermsPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requiredTermsPromptColIndex, rowIndex, realmGet$requiredTermsPrompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requiredTermsPromptColIndex, rowIndex, false);
        }

        Integer realmGet$maxSessionLength = ((r2) object).realmGet$maxSessionLength();
        if (realmGet$maxSessionLength != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxSessionLengthColIndex, rowIndex, realmGet$maxSessionLength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxSessionLengthColIndex, rowIndex, false);
        }

        String realmGet$sessionEndedPrompt = ((r2) object).realmGet$sessionEndedPrompt();
        if (realmGet$sessionEndedPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionEndedPromptColIndex, rowIndex, realmGet$sessionEndedPrompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionEndedPromptColIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy down to maxDepth. It returns null for a null source or once
     * currentDepth exceeds maxDepth. The cache maps each source to a CacheData holding the depth
     * it was copied at (field a) and the copy (field b). Links are followed one level deeper each
     * time.
     */
    public static Template createDetachedCopy(Template realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Template unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Template();
            // Stored before any field is copied, so a later call for the same source during this
            // walk finds this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                //noinspection unchecked
                return (Template) cachedObject.b;
            }
            // A source met again at a shallower depth reuses the same copy object. Its recorded
            // depth is lowered and its fields are copied again below. For example, with maxDepth
            // 3, a Template first met at depth 3 gets null lists; met again at depth 1, its entry
            // drops to 1 and its lists are filled.
            unmanagedObject = (Template) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        r2 unmanagedCopy = (r2) unmanagedObject;
        r2 realmSource = (r2) realmObject;
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());
        unmanagedCopy.realmSet$workflow(realmSource.realmGet$workflow());

        // Deep copy of modules
        if (currentDepth == maxDepth) {
            // At the depth limit each list field is set to null, not to an empty list.
            unmanagedCopy.realmSet$modules(null);
        } else {
            RealmList<Module> managedmodulesList = realmSource.realmGet$modules();
            RealmList<Module> unmanagedmodulesList = new RealmList<Module>();
            // The empty list is attached to the copy first and then filled in source order. Each
            // element is copied at nextDepth, and whatever o1.createDetachedCopy returns, null
            // included, is appended.
            unmanagedCopy.realmSet$modules(unmanagedmodulesList);
            int nextDepth = currentDepth + 1;
            int size = managedmodulesList.size();
            for (int i = 0; i < size; i++) {
                Module item = o1.createDetachedCopy(managedmodulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmodulesList.add(item);
            }
        }

        // Deep copy of pdfFormTemplates
        if (currentDepth == maxDepth) {
            // Same depth cut-off as for modules, applied to pdfFormTemplates.
            unmanagedCopy.realmSet$pdfFormTemplates(null);
        } else {
            RealmList<PdfFormTemplate> managedpdfFormTemplatesList = realmSource.realmGet$pdfFormTemplates();
            RealmList<PdfFormTemplate> unmanagedpdfFormTemplatesList = new RealmList<PdfFormTemplate>();
            unmanagedCopy.realmSet$pdfFormTemplates(unmanagedpdfFormTemplatesList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfFormTemplatesList.size();
            for (int i = 0; i < size; i++) {
                PdfFormTemplate item = w1.createDetachedCopy(managedpdfFormTemplatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfFormTemplatesList.add(item);
            }
        }

        // Deep copy of conditionals
        if (currentDepth == maxDepth) {
            // Same depth cut-off as for modules, applied to conditionals.
            unmanagedCopy.realmSet$conditionals(null);
        } else {
            RealmList<Conditional> managedconditionalsList = realmSource.realmGet$conditionals();
            RealmList<Conditional> unmanagedconditionalsList = new RealmList<Conditional>();
            unmanagedCopy.realmSet$conditionals(unmanagedconditionalsList);
            int nextDepth = currentDepth + 1;
            int size = managedconditionalsList.size();
            for (int i = 0; i < size; i++) {
                Conditional item = q0.createDetachedCopy(managedconditionalsList.get(i), nextDepth, maxDepth, cache);
                unmanagedconditionalsList.add(item);
            }
        }
        unmanagedCopy.realmSet$fieldMapJson(realmSource.realmGet$fieldMapJson());
        unmanagedCopy.realmSet$introVideoUrl(realmSource.realmGet$introVideoUrl());
        unmanagedCopy.realmSet$disableMicrophone(realmSource.realmGet$disableMicrophone());
        unmanagedCopy.realmSet$forceUploadDialogVisibility(realmSource.realmGet$forceUploadDialogVisibility());

        // Deep copy of voiceMap
        unmanagedCopy.realmSet$voiceMap(e3.createDetachedCopy(realmSource.realmGet$voiceMap(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$forcedUploadMode(realmSource.realmGet$forcedUploadMode());
        unmanagedCopy.realmSet$requiredTermsPrompt(realmSource.realmGet$requiredTermsPrompt());
        unmanagedCopy.realmSet$maxSessionLength(realmSource.realmGet$maxSessionLength());
        unmanagedCopy.realmSet$sessionEndedPrompt(realmSource.realmGet$sessionEndedPrompt());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields only "Invalid object", and no getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Template = proxy[");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflow:");
        stringBuilder.append(realmGet$workflow() != null ? realmGet$workflow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modules:");
        // Lists are shown only as their element type and size, not their contents.
        stringBuilder.append("RealmList<Module>[").append(realmGet$modules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfFormTemplates:");
        stringBuilder.append("RealmList<PdfFormTemplate>[").append(realmGet$pdfFormTemplates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionals:");
        stringBuilder.append("RealmList<Conditional>[").append(realmGet$conditionals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldMapJson:");
        stringBuilder.append(realmGet$fieldMapJson() != null ? realmGet$fieldMapJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introVideoUrl:");
        stringBuilder.append(realmGet$introVideoUrl() != null ? realmGet$introVideoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disableMicrophone:");
        stringBuilder.append(realmGet$disableMicrophone() != null ? realmGet$disableMicrophone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceUploadDialogVisibility:");
        stringBuilder.append(realmGet$forceUploadDialogVisibility() != null ? realmGet$forceUploadDialogVisibility() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceMap:");
        // voiceMap is shown only as the literal "VoiceMap" or "null"; its fields are never read.
        stringBuilder.append(realmGet$voiceMap() != null ? "VoiceMap" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forcedUploadMode:");
        stringBuilder.append(realmGet$forcedUploadMode() != null ? realmGet$forcedUploadMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiredTermsPrompt:");
        stringBuilder.append(realmGet$requiredTermsPrompt() != null ? realmGet$requiredTermsPrompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxSessionLength:");
        stringBuilder.append(realmGet$maxSessionLength() != null ? realmGet$maxSessionLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionEndedPrompt:");
        stringBuilder.append(realmGet$sessionEndedPrompt() != null ? realmGet$sessionEndedPrompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm's O() value, the table name from q() and the row index,
        // using the 17/31 scheme. The long index is folded by xor of its high and low halves, so
        // row index 5 contributes 5. Because equals compares the same three values, equal proxies
        // always hash alike.
        String realmName = proxyState.e().O();
        String tableName = proxyState.f().g().q();
        long rowIndex = proxyState.f().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only another q2 can be equal, never a plain Template or a proxy
        // of another class.
        if (o == null || getClass() != o.getClass()) return false;

        q2 aTemplate = (q2)o;

        String path = proxyState.e().O();
        String otherPath = aTemplate.proxyState.e().O();
        // A null O() on both sides counts as a match, and null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = proxyState.f().g().q();
        String otherTableName = aTemplate.proxyState.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances over the same row of the same table in the same realm
        // compare equal.
        if (proxyState.f().getIndex() != aTemplate.proxyState.f().getIndex()) return false;

        return true;
    }

}
