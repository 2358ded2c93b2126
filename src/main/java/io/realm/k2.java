/*
 * Maps the Signature model onto a database row. The realmGet$ and realmSet$ accessors read or
 * write single columns through proxyState, using column positions that the nested class a looks up
 * by name, so a() must have filled proxyState and columnInfo first. Static helpers move data
 * between plain Signature objects and rows: k and g copy an object in and return a proxy, p and q
 * write a row through native table calls and return its index, and m builds a detached copy cut
 * off at a depth. An identity map passed through each helper lets an object reached twice resolve
 * to one row or copy, and geoCoordinates items are handed on to a2 with that map.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.Signature;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class k2 extends Signature
    implements RealmObjectProxy, SignatureRealmProxyInterface {

  /**
   * Built once when the class loads, so o() hands every caller the same schema description.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds the column positions every accessor indexes with; assigned only in a(), from the shared
   * object context.
   */
  private a columnInfo;
  /**
   * Null until a() runs; b() returns it as is, and a() treats a non-null value as the sign that
   * setup already happened.
   */
  private ProxyState<Signature> proxyState;
  /**
   * Wrapper returned by realmGet$geoCoordinates, built on the first call and reused afterwards;
   * nothing in this class resets it.
   */
  private RealmList<RealmArrayDouble> geoCoordinatesList;

  /**
   * Records where each Signature property sits in the table; the six lookups match the six
   * properties declared in createExpectedObjectSchemaInfo, so adding a property means updating the
   * fields, the constructor and c together.
   */
  static final class a extends ColumnInfo {
    long urlIndex;
    long createdAtIndex;
    long signatoryNameIndex;
    long signatureOnlyUriPathIndex;
    long mappingKeyIndex;
    long geoCoordinatesIndex;
    long maxColumnIndex;

    a(OsSchemaInfo schemaInfo) {
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Signature");
      this.urlIndex = b("url", "url", objectSchemaInfo);
      this.createdAtIndex = b("createdAt", "createdAt", objectSchemaInfo);
      this.signatoryNameIndex = b("signatoryName", "signatoryName", objectSchemaInfo);
      this.signatureOnlyUriPathIndex = b("signatureOnlyUriPath", "signatureOnlyUriPath", objectSchemaInfo);
      this.mappingKeyIndex = b("mappingKey", "mappingKey", objectSchemaInfo);
      this.geoCoordinatesIndex = b("geoCoordinates", "geoCoordinates", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.c();
    }

    /**
     * Copies all seven positions from one instance to another; a field left out here would keep
     * its old value in dst after a copy.
     */
    @Override
    protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.urlIndex = src.urlIndex;
      dst.createdAtIndex = src.createdAtIndex;
      dst.signatoryNameIndex = src.signatoryNameIndex;
      dst.signatureOnlyUriPathIndex = src.signatureOnlyUriPathIndex;
      dst.mappingKeyIndex = src.mappingKeyIndex;
      dst.geoCoordinatesIndex = src.geoCoordinatesIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  k2() {
    proxyState.k();
  }

  /**
   * Sets up the proxy once: a second call returns at the null check, so columnInfo and proxyState
   * stay bound to the context that was current on the first call.
   */
  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }

    // This reads whatever objectContext.g stored, as newProxyInstance arranges just before it
    // constructs a k2.
    final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
    this.columnInfo = (a) context.c();
    this.proxyState = new ProxyState<Signature>(this);
    proxyState.m(context.e());
    proxyState.n(context.f());
    proxyState.j(context.b());
    proxyState.l(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$url() {
    // Every getter runs proxyState.e().f() before touching the row, then reads the column at its
    // index from columnInfo and casts the result to String.
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.urlIndex);
  }

  @Override
  public void realmSet$url(String value) {
    // When proxyState.g() is true the write goes through the row's table with the row index and a
    // trailing true flag, and returns silently if proxyState.c() is false; otherwise the write is
    // made on the row itself.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      // Null and non-null values take separate calls in both branches: null goes to K (or C below)
      // and a string goes to L (or a below).
      if (value == null) {
        row.g().K(columnInfo.urlIndex, row.getIndex(), true);
        return;
      }
      row.g().L(columnInfo.urlIndex, row.getIndex(), value, true);
      return;
    }
    // Reached only when proxyState.g() is false; unlike the branch above, this path runs
    // proxyState.e().f() before writing.
    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.urlIndex);
      return;
    }
    proxyState.f().a(columnInfo.urlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$createdAt() {
    // Same read path as realmGet$url, on the createdAt column.
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.createdAtIndex);
  }

  @Override
  public void realmSet$createdAt(String value) {
    // Same two-branch write as realmSet$url, targeting createdAtIndex.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.createdAtIndex, row.getIndex(), true);
        return;
      }
      row.g().L(columnInfo.createdAtIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.createdAtIndex);
      return;
    }
    proxyState.f().a(columnInfo.createdAtIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$signatoryName() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.signatoryNameIndex);
  }

  @Override
  public void realmSet$signatoryName(String value) {
    // Same two-branch write as realmSet$url, targeting signatoryNameIndex.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.signatoryNameIndex, row.getIndex(), true);
        return;
      }
      row.g().L(columnInfo.signatoryNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.signatoryNameIndex);
      return;
    }
    proxyState.f().a(columnInfo.signatoryNameIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$signatureOnlyUriPath() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.signatureOnlyUriPathIndex);
  }

  @Override
  public void realmSet$signatureOnlyUriPath(String value) {
    // Same two-branch write as realmSet$url, targeting signatureOnlyUriPathIndex.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.signatureOnlyUriPathIndex, row.getIndex(), true);
        return;
      }
      row.g().L(columnInfo.signatureOnlyUriPathIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.signatureOnlyUriPathIndex);
      return;
    }
    proxyState.f().a(columnInfo.signatureOnlyUriPathIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mappingKey() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.mappingKeyIndex);
  }

  @Override
  public void realmSet$mappingKey(String value) {
    // Same two-branch write as realmSet$url, targeting mappingKeyIndex.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.mappingKeyIndex, row.getIndex(), true);
        return;
      }
      row.g().L(columnInfo.mappingKeyIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.mappingKeyIndex);
      return;
    }
    proxyState.f().a(columnInfo.mappingKeyIndex, value);
  }

  @Override
  public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
    // The check runs on every call, including those served from the cached wrapper.
    proxyState.e().f();
    // use the cached value if available
    if (geoCoordinatesList != null) {
      return geoCoordinatesList;
    } else {
      // First call only: the list for this row's geoCoordinates column is wrapped with the realm
      // from proxyState.e(), and that wrapper is kept in geoCoordinatesList.
      OsList osList = proxyState.f().p(columnInfo.geoCoordinatesIndex);
      geoCoordinatesList = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, proxyState.e());
      return geoCoordinatesList;
    }
  }

  @Override
  public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
    // In the proxyState.g() branch the setter returns when proxyState.c() is false or when
    // proxyState.d() contains geoCoordinates; otherwise it may rebuild value and then falls
    // through to the same write as the normal path, unlike the string setters, which return inside
    // their branch.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("geoCoordinates")) {
        return;
      }
      // When value.F() is false the list is rebuilt: null items and items RealmObject.isManaged
      // reports as managed are kept, every other item is replaced by realm.u0(item), and the
      // caller's list itself is left as it was.
      if (value != null && !value.F()) {
          final Realm realm = (Realm) proxyState.e();
          final RealmList<RealmArrayDouble> original = value;
          value = new RealmList<RealmArrayDouble>();
          for (RealmArrayDouble item : original) {
              if (item == null || RealmObject.isManaged(item)) {
                  value.add(item);
              } else {
                  value.add(realm.u0(item));
              }
          }
      }
    }

    proxyState.e().f();
    OsList osList = proxyState.f().p(columnInfo.geoCoordinatesIndex);
    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
    if (value != null && value.size() == osList.M()) {
      // Example: a row list of 3 and a value of 3 gives three in-place K writes at positions 0 to
      // 2; a value of 2 goes to the else branch instead.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // Each element goes through proxyState.b and is then cast to RealmObjectProxy, so every
        // element must be a proxy by this point; the list receives the index of that element's
        // backing row.
        proxyState.b(linkedObject);
        osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
      }
    } else {
      // B() runs first for both remaining cases; a null value then returns with nothing added,
      // while a list has each element's row index passed to i() in order.
      osList.B();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.b(linkedObject);
        osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
      }
    }
  }

  /**
   * Declares six properties, the count given to the builder: five string columns sharing the same
   * three false flags, and one list linking to RealmArrayDouble.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Signature", 6, 0);
    builder.c("url", RealmFieldType.STRING, false, false, false);
    builder.c("createdAt", RealmFieldType.STRING, false, false, false);
    builder.c("signatoryName", RealmFieldType.STRING, false, false, false);
    builder.c("signatureOnlyUriPath", RealmFieldType.STRING, false, false, false);
    builder.c("mappingKey", RealmFieldType.STRING, false, false, false);
    builder.b("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
    return builder.e();
  }

  public static OsObjectSchemaInfo o() {
    return schemaInfo;
  }

  /**
   * Builds fresh column positions from the given schema on every call; nothing is cached here.
   */
  public static a l(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  public static Signature k(Realm realm, a columnInfo, Signature object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object that already has a realm is checked first: one whose realm's a_4 differs from the
    // target's throws IllegalArgumentException, and one whose realm O() string equals the target's
    // is returned as is, without copying. Anything else is looked up in cache and copied by g only
    // when no copy exists yet.
    if (object instanceof RealmObjectProxy) {
      if (((RealmObjectProxy)object).b().e() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy)object).b().e();
        if (otherRealm.a_4 != realm.a_4) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.O().equals(realm.O())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
    // Example: a Signature reached twice in one copy, say from two parent objects, is copied on
    // the first visit and the cached proxy is returned on the second.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Signature) cachedRealmObject;
    } else {
      return g(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static Signature g(Realm realm, a columnInfo, Signature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // g repeats the cache check, so calling it directly still returns the earlier copy of an
    // object that was already copied instead of building a second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Signature) cachedRealmObject;
    } else {
      Table table = realm.H0(Signature.class);
      long pkColumnIndex = columnInfo.maxColumnIndex;
      // The five string values are collected in one builder, the row is created by z(), and
      // newProxyInstance wraps it in a proxy.
      OsObjectBuilder builder = new OsObjectBuilder(table, pkColumnIndex, flags);

      // Add all non-"object reference" fields
      builder.x(columnInfo.urlIndex, newObject.realmGet$url());
      builder.x(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
      builder.x(columnInfo.signatoryNameIndex, newObject.realmGet$signatoryName());
      builder.x(columnInfo.signatureOnlyUriPathIndex, newObject.realmGet$signatureOnlyUriPath());
      builder.x(columnInfo.mappingKeyIndex, newObject.realmGet$mappingKey());

      // Create the underlying object and cache it before setting any object/objectlist references
      // This will allow us to break any circular dependencies by using the object cache.
      k2 realmObjectCopy = newProxyInstance(realm, builder.z());
      cache.put(newObject, realmObjectCopy);

      // Finally add all fields that reference other Realm Objects, either directly or through a list
      RealmList<RealmArrayDouble> geoCoordinatesList = newObject.realmGet$geoCoordinates();
      // A null source list leaves the new row's list untouched; a non-null one is written item by
      // item in order, reusing a copy from cache where the item was already copied and otherwise
      // passing it to a2.k with the same update flag, cache and flags.
      if (geoCoordinatesList != null) {
        RealmList<RealmArrayDouble> geoCoordinatesRealmList = realmObjectCopy.realmGet$geoCoordinates();
        // Clearing before adding keeps the target from holding anything but the source's items.
        geoCoordinatesRealmList.clear();
        for (int i = 0; i < geoCoordinatesList.size(); i++) {
          RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
          RealmArrayDouble cachegeoCoordinates = (RealmArrayDouble) cache.get(geoCoordinatesItem);
          if (cachegeoCoordinates != null) {
            geoCoordinatesRealmList.add(cachegeoCoordinates);
          } else {
            geoCoordinatesRealmList.add(a2.k(realm, (a2.a) realm.P().e(RealmArrayDouble.class), geoCoordinatesList.get(i), update, cache, flags));
          }
        }
      }

      return realmObjectCopy;
    }
  }

  public static long p(Realm realm, Signature object, Map<RealmModel,Long> cache) {
    // An object already backed by a row in a realm with the same O() string is not written again,
    // and its existing row index is returned; anything else gets a new row whose index is
    // returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
      return ((RealmObjectProxy)object).b().f().getIndex();
    }
    Table table = realm.H0(Signature.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.P().e(Signature.class);
    long rowIndex = OsObject.createRow(table);
    // The object is mapped to its row before any field or list is written, so a lookup of this
    // object in cache during the list step finds this row.
    cache.put(object, rowIndex);
    String realmGet$url = object.realmGet$url();
    // Null strings are skipped here, so that column keeps whatever the new row starts with; q
    // writes an explicit null instead.
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    }
    String realmGet$createdAt = object.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
    }
    String realmGet$signatoryName = object.realmGet$signatoryName();
    if (realmGet$signatoryName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.signatoryNameIndex, rowIndex, realmGet$signatoryName, false);
    }
    String realmGet$signatureOnlyUriPath = object.realmGet$signatureOnlyUriPath();
    if (realmGet$signatureOnlyUriPath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.signatureOnlyUriPathIndex, rowIndex, realmGet$signatureOnlyUriPath, false);
    }
    String realmGet$mappingKey = object.realmGet$mappingKey();
    if (realmGet$mappingKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mappingKeyIndex, rowIndex, realmGet$mappingKey, false);
    }

    RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
    // Only a non-null source list is written; each item's row index comes from cache or from a2.p
    // and is passed in order to i() on this row's geoCoordinates list.
    if (geoCoordinatesList != null) {
      OsList geoCoordinatesOsList = new OsList(table.t(rowIndex), columnInfo.geoCoordinatesIndex);
      for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
        Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
        if (cacheItemIndexgeoCoordinates == null) {
          cacheItemIndexgeoCoordinates = a2.p(realm, geoCoordinatesItem, cache);
        }
        geoCoordinatesOsList.i(cacheItemIndexgeoCoordinates);
      }
    }

    return rowIndex;
  }

  /**
   * Same shape as p, but every column is written: a null string is stored with nativeSetNull, and
   * the geoCoordinates list is always set, even when the source list is null.
   */
  public static long q(Realm realm, Signature object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
      return ((RealmObjectProxy)object).b().f().getIndex();
    }
    Table table = realm.H0(Signature.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.P().e(Signature.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$url = object.realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
    }
    String realmGet$createdAt = object.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
    }
    String realmGet$signatoryName = object.realmGet$signatoryName();
    if (realmGet$signatoryName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.signatoryNameIndex, rowIndex, realmGet$signatoryName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.signatoryNameIndex, rowIndex, false);
    }
    String realmGet$signatureOnlyUriPath = object.realmGet$signatureOnlyUriPath();
    if (realmGet$signatureOnlyUriPath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.signatureOnlyUriPathIndex, rowIndex, realmGet$signatureOnlyUriPath, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.signatureOnlyUriPathIndex, rowIndex, false);
    }
    String realmGet$mappingKey = object.realmGet$mappingKey();
    if (realmGet$mappingKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mappingKeyIndex, rowIndex, realmGet$mappingKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mappingKeyIndex, rowIndex, false);
    }

    // The row's list is opened before the source is read so the two sizes can be compared; equal
    // sizes are written position by position with K, any other case runs B() and then passes each
    // index to i().
    OsList geoCoordinatesOsList = new OsList(table.t(rowIndex), columnInfo.geoCoordinatesIndex);
    RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
    if (geoCoordinatesList != null && geoCoordinatesList.size() == geoCoordinatesOsList.M()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
      int objects = geoCoordinatesList.size();
      for (int i = 0; i < objects; i++) {
        RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
        Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
        if (cacheItemIndexgeoCoordinates == null) {
          cacheItemIndexgeoCoordinates = a2.q(realm, geoCoordinatesItem, cache);
        }
        geoCoordinatesOsList.K(i, cacheItemIndexgeoCoordinates);
      }
    } else {
      // Example: a null source always lands here whatever the row list's size, so B() runs and
      // nothing is passed to i().
      geoCoordinatesOsList.B();
      if (geoCoordinatesList != null) {
        for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
          Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
          if (cacheItemIndexgeoCoordinates == null) {
            cacheItemIndexgeoCoordinates = a2.q(realm, geoCoordinatesItem, cache);
          }
          geoCoordinatesOsList.i(cacheItemIndexgeoCoordinates);
        }
      }
    }

    return rowIndex;
  }

  public static Signature m(Signature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 1, the top copy at depth 0 gets its strings and a list whose items
    // come from a2.m at depth 1.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    Signature unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    // If currentDepth >= cachedObject.a the stored copy is returned unchanged; otherwise the same
    // copy is refilled and a is lowered. Example: first seen at depth 2 and later at depth 1, the
    // second visit refills it and stores 1.
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Signature)cachedObject.b;
      }
      unmanagedObject = (Signature)cachedObject.b;
      cachedObject.a = currentDepth;
    } else {
      unmanagedObject = new Signature();
      // The copy is cached before its fields are filled, so the entry already exists while the
      // list items are copied with the same cache.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Deep copy of url
    unmanagedObject.realmSet$url(realmObject.realmGet$url());
    // Deep copy of createdAt
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
    // Deep copy of signatoryName
    unmanagedObject.realmSet$signatoryName(realmObject.realmGet$signatoryName());
    // Deep copy of signatureOnlyUriPath
    unmanagedObject.realmSet$signatureOnlyUriPath(realmObject.realmGet$signatureOnlyUriPath());
    // Deep copy of mappingKey
    unmanagedObject.realmSet$mappingKey(realmObject.realmGet$mappingKey());

    // Deep copy of geoCoordinates
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null rather than to an empty list, so readers of a
      // depth-limited copy must handle a null geoCoordinates.
      unmanagedObject.realmSet$geoCoordinates(null);
    } else {
      RealmList<RealmArrayDouble> managedgeoCoordinatesList = realmObject.realmGet$geoCoordinates();
      RealmList<RealmArrayDouble> unmanagedgeoCoordinatesList = new RealmList<RealmArrayDouble>();
      // The empty list is attached to the copy first and filled afterwards; whatever a2.m returns
      // one level deeper is added at the same position as the source item.
      unmanagedObject.realmSet$geoCoordinates(unmanagedgeoCoordinatesList);
      int nextDepth = currentDepth + 1;
      int size = managedgeoCoordinatesList.size();
      for (int i = 0; i < size; i++) {
        RealmArrayDouble item = a2.m(managedgeoCoordinatesList.get(i), nextDepth, maxDepth, cache);
        unmanagedgeoCoordinatesList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Fills the shared context with the realm, row and Signature column info, builds the proxy, then
   * calls objectContext.a(); construction sits between these two calls so the context holds this
   * row's data while the proxy is built.
   */
  private static k2 newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
    objectContext.g(realm, row, realm.P().e(Signature.class), false, Collections.<String> emptyList());
    k2 obj = new k2();
    objectContext.a();
    return obj;
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  /**
   * Two proxies are equal only when both are k2 and their path strings, table names and row
   * indices all match, with two null strings counting as a match; field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    k2 aSignature = (k2)o;

    String path = proxyState.e().O();
    String otherPath = aSignature.proxyState.e().O();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().g().q();
    String otherTableName = aSignature.proxyState.f().g().q();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.f().getIndex() != aSignature.proxyState.f().getIndex()) return false;

    return true;
  }

  /**
   * Mixes the same three values equals compares, starting at 17 and multiplying by 31 per step,
   * with the long row index folded to an int by XOR of its high and low halves. Example: null path
   * and table name with row 5 give 17*31 = 527, then 527*31 = 16337, then 16337*31 + 5 = 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.e().O();
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    String tableName = proxyState.f().g().q();
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    long rowIndex = proxyState.f().getIndex();
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Validity is checked first so the getters below never run on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: Signature =
    // proxy[{url:x},{createdAt:null},...,{geoCoordinates:RealmList<RealmArrayDouble>[2]}]; null
    // strings print as the text null.
    StringBuilder stringBuilder = new StringBuilder("Signature = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("createdAt:");
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("signatoryName:");
    stringBuilder.append(realmGet$signatoryName() != null ? realmGet$signatoryName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("signatureOnlyUriPath:");
    stringBuilder.append(realmGet$signatureOnlyUriPath() != null ? realmGet$signatureOnlyUriPath() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("mappingKey:");
    stringBuilder.append(realmGet$mappingKey() != null ? realmGet$mappingKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("geoCoordinates:");
    // The list is shown only by its size, never by its items.
    stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
