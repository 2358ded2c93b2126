/*
 * Stores PdfForm objects in a Realm table with six columns: a string id, three nullable strings, a
 * string list and a nullable boolean. The nested class a resolves each column's index from the
 * schema, and every instance getter and setter reads or writes through the proxy's row at those
 * indices. The static methods move data between plain PdfForm objects and the table: copyOrUpdate,
 * copy and update go through OsObjectBuilder, insert and insertOrUpdate write with native Table
 * calls, and createDetachedCopy builds an unmanaged copy. The cache maps passed into these methods
 * make each source object yield one row or copy per call. a() must fill columnInfo and proxyState
 * before any accessor runs.
 */
package io.realm;

import com.telvedex.sdk.model.PdfForm;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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

public class u1 extends PdfForm
    implements RealmObjectProxy, v1 {

  /**
   * Holds the column index of each PdfForm field; super(6) matches the six addColumnDetails calls,
   * and copy moves all seven values, maxColumnIndex included, from one instance to another.
   */
  static final class a extends ColumnInfo {
    long idIndex;
    long formTemplateIdIndex;
    long moduleKeyIndex;
    long formFieldsJsonIndex;
    long previouslyExistingSignatureNamesIndex;
    long filledFromContractValuesIndex;
    /**
     * Read from objectSchemaInfo.c() and handed to OsObjectBuilder in copy and update as its
     * column bound.
     */
    long maxColumnIndex;

    a(OsSchemaInfo schemaInfo) {
      super(6);
      // The schema is looked up under the name PdfForm, the same name
      // createExpectedObjectSchemaInfo builds, so the two must be kept equal.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PdfForm");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.formTemplateIdIndex = addColumnDetails("formTemplateId", "formTemplateId", objectSchemaInfo);
      this.moduleKeyIndex = addColumnDetails("moduleKey", "moduleKey", objectSchemaInfo);
      this.formFieldsJsonIndex = addColumnDetails("formFieldsJson", "formFieldsJson", objectSchemaInfo);
      this.previouslyExistingSignatureNamesIndex = addColumnDetails("previouslyExistingSignatureNames", "previouslyExistingSignatureNames", objectSchemaInfo);
      this.filledFromContractValuesIndex = addColumnDetails("filledFromContractValues", "filledFromContractValues", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.c();
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume the arguments are this class a; any other ColumnInfo subclass causes a
      // ClassCastException here.
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.idIndex = src.idIndex;
      dst.formTemplateIdIndex = src.formTemplateIdIndex;
      dst.moduleKeyIndex = src.moduleKeyIndex;
      dst.formFieldsJsonIndex = src.formFieldsJsonIndex;
      dst.previouslyExistingSignatureNamesIndex = src.previouslyExistingSignatureNamesIndex;
      dst.filledFromContractValuesIndex = src.filledFromContractValuesIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a columnInfo;
  private ProxyState<PdfForm> proxyState;
  /**
   * Filled on the first call to realmGet$previouslyExistingSignatureNames and returned unchanged
   * by later calls.
   */
  private RealmList<String> previouslyExistingSignatureNamesRealmList;

  u1() {
    proxyState.k();
  }

  /**
   * Returns at once if proxyState is already set, so a repeated call never replaces the state or
   * column info. Otherwise it takes the column info and four further values from the current
   * thread's BaseRealm.i_3 context, so it only gets this object's data while that context holds
   * it.
   */
  @Override
  public void a() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
    columnInfo = (a) context.c();
    proxyState = new ProxyState<PdfForm>(this);
    proxyState.m(context.e());
    proxyState.n(context.f());
    proxyState.j(context.b());
    proxyState.l(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(String value) {
    // The id has only one outcome besides the silent return when g() is true: after e().f() the
    // method throws, so for example realmSet$id("x") on such a proxy always fails with the
    // primary-key message.
    if (proxyState.g()) {
      // Primary Key
      return;
    }

    proxyState.e().f();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$formTemplateId() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.formTemplateIdIndex);
  }

  @Override
  public void realmSet$formTemplateId(String value) {
    // Two write paths: when g() is true the value goes through the row's table with a trailing
    // true, null via K and text via L, and nothing happens if c() is false; otherwise null goes to
    // C and text to a. The moduleKey, formFieldsJson and filledFromContractValues setters follow
    // the same pattern.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.formTemplateIdIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.formTemplateIdIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.formTemplateIdIndex);
      return;
    }
    proxyState.f().a(columnInfo.formTemplateIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$moduleKey() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.moduleKeyIndex);
  }

  @Override
  public void realmSet$moduleKey(String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.moduleKeyIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.moduleKeyIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.moduleKeyIndex);
      return;
    }
    proxyState.f().a(columnInfo.moduleKeyIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$formFieldsJson() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.formFieldsJsonIndex);
  }

  @Override
  public void realmSet$formFieldsJson(String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.formFieldsJsonIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.formFieldsJsonIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.formFieldsJsonIndex);
      return;
    }
    proxyState.f().a(columnInfo.formFieldsJsonIndex, value);
  }

  @Override
  public RealmList<String> realmGet$previouslyExistingSignatureNames() {
    proxyState.e().f();
    // use the cached value if available
    if (previouslyExistingSignatureNamesRealmList != null) {
      return previouslyExistingSignatureNamesRealmList;
    } else {
      OsList osList = proxyState.f().L(columnInfo.previouslyExistingSignatureNamesIndex, RealmFieldType.STRING_LIST);
      previouslyExistingSignatureNamesRealmList = new RealmList<String>(String.class, osList, proxyState.e());
      return previouslyExistingSignatureNamesRealmList;
    }
  }

  @Override
  public void realmSet$previouslyExistingSignatureNames(RealmList<String> value) {
    if (proxyState.g()) {
      // Besides the c() check, the write is skipped when d() contains this field's name, which the
      // other setters do not check.
      if (!proxyState.c() || proxyState.d().contains("previouslyExistingSignatureNames")) {
        return;
      }
    }
    proxyState.e().f();
    OsList osList = proxyState.f().L(columnInfo.previouslyExistingSignatureNamesIndex, RealmFieldType.STRING_LIST);
    // B() runs before the null check, so it still runs when value is null; after that each null
    // item goes to h() and each other item to j(item), in iteration order.
    osList.B();
    if (value == null) {
      return;
    }
    for (String item : value) {
      if (item == null) {
        osList.h();
      } else {
        osList.j(item);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$filledFromContractValues() {
    proxyState.e().f();
    // The t() check comes first, so a null column yields null rather than a boxed false from l().
    if (proxyState.f().t(columnInfo.filledFromContractValuesIndex)) {
      return null;
    }
    return (boolean) proxyState.f().l(columnInfo.filledFromContractValuesIndex);
  }

  @Override
  public void realmSet$filledFromContractValues(Boolean value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.filledFromContractValuesIndex, row.getIndex(), true);
      } else {
        row.g().G(columnInfo.filledFromContractValuesIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.filledFromContractValuesIndex);
      return;
    }
    proxyState.f().k(columnInfo.filledFromContractValuesIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Six fields are declared, matching the 6 passed here; id is the only field given true for the
    // second and third flags, and copyOrUpdate and insert look rows up by that column.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PdfForm", 6, 0);
    builder.c("id", RealmFieldType.STRING, true, true, false);
    builder.c("formTemplateId", RealmFieldType.STRING, false, false, false);
    builder.c("moduleKey", RealmFieldType.STRING, false, false, false);
    builder.c("formFieldsJson", RealmFieldType.STRING, false, false, false);
    builder.d("previouslyExistingSignatureNames", RealmFieldType.STRING_LIST, false);
    builder.c("filledFromContractValues", RealmFieldType.BOOLEAN, false, false, false);
    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  /**
   * Checks run in order. A proxy from a Realm with a different a_4 throws, and one whose Realm has
   * the same O() as the target is returned as is. A cache hit returns the earlier result. With
   * update set, the row is sought by id: found means update() on a new proxy over it, and not
   * found falls through to copy(). For example, update=true with id "f1" absent leads to copy and
   * a new row.
   */
  public static PdfForm copyOrUpdate(Realm realm, a columnInfo, PdfForm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
      if (existingRealmObjectProxy.b().e() != null) {
        final BaseRealm realm$realm = existingRealmObjectProxy.b().e();
        if (realm$realm.a_4 != realm.a_4) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (realm$realm.O().equals(realm.O())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PdfForm) cachedRealmObject;
    }

    PdfForm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.H0(PdfForm.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = object.realmGet$id();
      long rowIndex = Table.NO_MATCH;
      // A null id is looked up with g(pk) and any other id with h(pk, value); both return
      // Table.NO_MATCH when nothing matches.
      if (value == null) {
        rowIndex = table.g(pkColumnIndex);
      } else {
        rowIndex = table.h(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        // objectContext.g is given the found row before new u1() and objectContext.a() runs in
        // finally, so a() is reached even if construction throws.
        try {
          objectContext.g(realm, table.t(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.u1();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Returns the cached copy if newObject was already copied in this call. Otherwise it reads all
   * six fields into one builder, builder.z() yields the row, and the new proxy is cached under
   * newObject so repeated references produce a single row.
   */
  public static PdfForm copy(Realm realm, a columnInfo, PdfForm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy realmObjectProxy = cache.get(newObject);
    if (realmObjectProxy != null) {
      return (PdfForm) realmObjectProxy;
    }

    Table table = realm.H0(PdfForm.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    builder.x(columnInfo.idIndex, newObject.realmGet$id());
    builder.x(columnInfo.formTemplateIdIndex, newObject.realmGet$formTemplateId());
    builder.x(columnInfo.moduleKeyIndex, newObject.realmGet$moduleKey());
    builder.x(columnInfo.formFieldsJsonIndex, newObject.realmGet$formFieldsJson());
    builder.y(columnInfo.previouslyExistingSignatureNamesIndex, newObject.realmGet$previouslyExistingSignatureNames());
    builder.e(columnInfo.filledFromContractValuesIndex, newObject.realmGet$filledFromContractValues());

    u1 realmObjectCopy = createProxyFromRow(realm, builder.z());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Column info comes from realm.P().e(PdfForm.class) instead of a parameter. g runs before new
   * u1() and objectContext.a() after it, with no finally around them.
   */
  private static u1 createProxyFromRow(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
    objectContext.g(realm, row, realm.P().e(PdfForm.class), false, Collections.<String> emptyList());
    u1 proxy = new u1();
    objectContext.a();
    return proxy;
  }

  /**
   * Returns the existing row index for an object already managed in a Realm with the same O().
   * Otherwise it finds or creates the row by id, and when a row already exists it passes the id to
   * Table.N. Only non-null fields are written, so a null field keeps whatever the row holds.
   */
  public static long insert(Realm realm, PdfForm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
      return ((RealmObjectProxy) object).b().f().getIndex();
    }
    Table table = realm.H0(PdfForm.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.P().e(PdfForm.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    String primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.N(primaryKeyValue);
    }
    // The row index is recorded under the source object before the fields are written.
    cache.put(object, rowIndex);
    String realmGet$formTemplateId = object.realmGet$formTemplateId();
    if (realmGet$formTemplateId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.formTemplateIdIndex, rowIndex, realmGet$formTemplateId, false);
    }
    String realmGet$moduleKey = object.realmGet$moduleKey();
    if (realmGet$moduleKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.moduleKeyIndex, rowIndex, realmGet$moduleKey, false);
    }
    String realmGet$formFieldsJson = object.realmGet$formFieldsJson();
    if (realmGet$formFieldsJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.formFieldsJsonIndex, rowIndex, realmGet$formFieldsJson, false);
    }

    RealmList<String> previouslyExistingSignatureNamesList = object.realmGet$previouslyExistingSignatureNames();
    if (previouslyExistingSignatureNamesList != null) {
      // List items are passed to the OsList without a prior B() call, unlike insertOrUpdate.
      OsList previouslyExistingSignatureNamesOsList = new OsList(table.t(rowIndex), columnInfo.previouslyExistingSignatureNamesIndex);
      for (String previouslyExistingSignatureNamesItem : previouslyExistingSignatureNamesList) {
        if (previouslyExistingSignatureNamesItem == null) {
          previouslyExistingSignatureNamesOsList.h();
        } else {
          previouslyExistingSignatureNamesOsList.j(previouslyExistingSignatureNamesItem);
        }
      }
    }

    Boolean realmGet$filledFromContractValues = object.realmGet$filledFromContractValues();
    if (realmGet$filledFromContractValues != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.filledFromContractValuesIndex, rowIndex, realmGet$filledFromContractValues, false);
    }
    return rowIndex;
  }

  /**
   * Like insert, but a found row is reused, and every nullable field is written even when null.
   * For example, an existing row with moduleKey "m" and a source with a null moduleKey ends with
   * moduleKey set to null through nativeSetNull.
   */
  public static long insertOrUpdate(Realm realm, PdfForm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
      return ((RealmObjectProxy) object).b().f().getIndex();
    }
    Table table = realm.H0(PdfForm.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.P().e(PdfForm.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    String primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$formTemplateId = object.realmGet$formTemplateId();
    if (realmGet$formTemplateId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.formTemplateIdIndex, rowIndex, realmGet$formTemplateId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.formTemplateIdIndex, rowIndex, false);
    }
    String realmGet$moduleKey = object.realmGet$moduleKey();
    if (realmGet$moduleKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.moduleKeyIndex, rowIndex, realmGet$moduleKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.moduleKeyIndex, rowIndex, false);
    }
    String realmGet$formFieldsJson = object.realmGet$formFieldsJson();
    if (realmGet$formFieldsJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.formFieldsJsonIndex, rowIndex, realmGet$formFieldsJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.formFieldsJsonIndex, rowIndex, false);
    }

    // The OsList is created and B() called even when the source list is null, so that case skips
    // only the refill loop.
    OsList previouslyExistingSignatureNamesOsList = new OsList(table.t(rowIndex), columnInfo.previouslyExistingSignatureNamesIndex);
    previouslyExistingSignatureNamesOsList.B();
    RealmList<String> previouslyExistingSignatureNamesList = object.realmGet$previouslyExistingSignatureNames();
    if (previouslyExistingSignatureNamesList != null) {
      for (String previouslyExistingSignatureNamesItem : previouslyExistingSignatureNamesList) {
        if (previouslyExistingSignatureNamesItem == null) {
          previouslyExistingSignatureNamesOsList.h();
        } else {
          previouslyExistingSignatureNamesOsList.j(previouslyExistingSignatureNamesItem);
        }
      }
    }

    Boolean realmGet$filledFromContractValues = object.realmGet$filledFromContractValues();
    if (realmGet$filledFromContractValues != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.filledFromContractValuesIndex, rowIndex, realmGet$filledFromContractValues, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.filledFromContractValuesIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Returns null past maxDepth or for a null input. A cached copy made at the same or a smaller
   * depth is returned as it is. One made deeper is refilled and given the smaller depth: for
   * example, cached at depth 3 and met again at depth 1, cachedObject.a becomes 1 and all fields
   * are copied again.
   */
  public static PdfForm createDetachedCopy(PdfForm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PdfForm unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new PdfForm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (PdfForm) cachedObject.b;
      } else {
        // Reuse cached object and update its depth
        unmanagedObject = (PdfForm) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$formTemplateId(realmObject.realmGet$formTemplateId());
    unmanagedObject.realmSet$moduleKey(realmObject.realmGet$moduleKey());
    unmanagedObject.realmSet$formFieldsJson(realmObject.realmGet$formFieldsJson());

    // Deep copy of previouslyExistingSignatureNames
    unmanagedObject.realmSet$previouslyExistingSignatureNames(new RealmList<String>());
    // The items are copied into a fresh RealmList, so the detached object's list is a separate
    // list from the managed one.
    unmanagedObject.realmGet$previouslyExistingSignatureNames().addAll(realmObject.realmGet$previouslyExistingSignatureNames());
    unmanagedObject.realmSet$filledFromContractValues(realmObject.realmGet$filledFromContractValues());

    return unmanagedObject;
  }

  /**
   * Adds all six fields of newObject to the builder, including nulls and the list, calls
   * builder.O() once after they are all added, and returns the proxy passed in rather than a new
   * one.
   */
  static PdfForm update(Realm realm, a columnInfo, PdfForm realmObject, PdfForm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.H0(PdfForm.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.x(columnInfo.idIndex, newObject.realmGet$id());
    builder.x(columnInfo.formTemplateIdIndex, newObject.realmGet$formTemplateId());
    builder.x(columnInfo.moduleKeyIndex, newObject.realmGet$moduleKey());
    builder.x(columnInfo.formFieldsJsonIndex, newObject.realmGet$formFieldsJson());
    builder.y(columnInfo.previouslyExistingSignatureNamesIndex, newObject.realmGet$previouslyExistingSignatureNames());
    builder.e(columnInfo.filledFromContractValuesIndex, newObject.realmGet$filledFromContractValues());

    builder.O();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A proxy that fails RealmObject.isValid prints only "Invalid object", so toString makes no
    // row reads in that case.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PdfForm = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{formTemplateId:");
    stringBuilder.append(realmGet$formTemplateId() != null ? realmGet$formTemplateId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{moduleKey:");
    stringBuilder.append(realmGet$moduleKey() != null ? realmGet$moduleKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{formFieldsJson:");
    stringBuilder.append(realmGet$formFieldsJson() != null ? realmGet$formFieldsJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{previouslyExistingSignatureNames:");
    // The list is shown only by its size, for example "RealmList<String>[2]" for two names.
    stringBuilder.append("RealmList<String>[").append(realmGet$previouslyExistingSignatureNames().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{filledFromContractValues:");
    stringBuilder.append(realmGet$filledFromContractValues() != null ? realmGet$filledFromContractValues() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  @SuppressWarnings("ArrayToString")
  @Override
  public int hashCode() {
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
    // The exact class is required, so an unmanaged PdfForm never equals a proxy even if its fields
    // match.
    if (o == null || u1.class != o.getClass()) return false;

    u1 aPdfForm = (u1)o;

    String path = proxyState.e().O();
    String otherPath = aPdfForm.proxyState.e().O();
    // Two null values count as equal here; the table name check below works the same way.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().g().q();
    String otherTableName = aPdfForm.proxyState.f().g().q();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.f().getIndex() == aPdfForm.proxyState.f().getIndex();
  }
}
