/*
 * Maps a LicenseCapture record to a database row with five fields: an id primary key, a required
 * source, two nullable Booleans and a nullable JSON string. The column keys for these fields are
 * held in nested class a. Static helpers copy unmanaged objects in: k either updates the row whose
 * id matches (through s) or creates a new one (through g). m copies managed objects out to
 * detached instances, and p and q insert rows directly through native table calls. Instance
 * getters and setters work on the bound row through field b, with the column keys in a_4; a()
 * fills both once from the shared object context.
 */
package io.realm;

import com.telvedex.sdk.model.LicenseCapture;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class k1 extends LicenseCapture
    implements io.realm.internal.m, LicenseCaptureRealmProxyInterface {

  /**
   * Built once by n() during class initialisation and returned unchanged by o(); its property
   * names must match the names nested class a looks up.
   */
  private static final OsObjectSchemaInfo c = n();

  /**
   * Column keys for this model, taken from the context in a(); every getter and setter indexes the
   * row with them.
   */
  private k1.a a_4;
  /**
   * Stays null until a() runs, and a() treats that null as the sign that setup has not happened
   * yet.
   */
  private w<LicenseCapture> b;

  k1() {
    b.k();
  }

  /**
   * Creates a fresh row from the five field values of object and returns a new proxy for it. On a
   * cache hit it returns the copy made earlier for the same source object, so an object reached
   * twice yields one row.
   */
  @SuppressWarnings("cast")
  public static LicenseCapture g(Realm realm, k1.a columnInfo,
      LicenseCapture object, boolean update, Map<RealmModel, io.realm.internal.m> cache,
      Set<m> ignoreFields) {
    io.realm.internal.m managedObject = cache.get(object);
    if (managedObject != null)  {
      return (LicenseCapture) managedObject;
    }

    Table table = realm.H0(LicenseCapture.class);
    final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, ignoreFields);
    // id, source and licenseJsonString go through x and the two Boolean fields through e, each
    // paired with its column key from columnInfo.
    builder.x(columnInfo.f, object.realmGet$id());
    builder.x(columnInfo.g, object.realmGet$source());
    builder.e(columnInfo.h, object.realmGet$ofacResult());
    builder.e(columnInfo.i, object.realmGet$facialRecognitionResult());
    builder.x(columnInfo.j, object.realmGet$licenseJsonString());

    // The row from builder.z() is wrapped by r, and the proxy is cached under the source object
    // before returning, so later lookups in the same copy operation reuse it.
    k1 realmObjectCopy = r(realm, builder.z());
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Entry point for copying into realm: it returns the object untouched, reuses a cached copy,
   * updates the row whose id matches (through s) or creates a new row (through g).
   */
  public static LicenseCapture k(Realm realm, k1.a columnInfo,
      LicenseCapture object, boolean update, Map<RealmModel, io.realm.internal.m> cache,
      Set<m> ignoreFields) {
    if (object instanceof io.realm.internal.m) {
      io.realm.internal.m proxy = (io.realm.internal.m) object;
      // Only proxies with a non-null b().e() take this path; plain unmanaged instances go straight
      // to the cache check.
      if (proxy.b().e() != null) {
        io.realm.a otherRealm = proxy.b().e();
        // A proxy whose a_4 differs from realm's is rejected with the exception below; one whose
        // O() equals realm's is returned as is, with no copy.
        if (otherRealm.a_4 != realm.a_4) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.O().equals(realm.O())) {
          return object;
        }
      }
    }
    io.realm.a.e_2 objectContext = io.realm.a.i_3.get();
    io.realm.internal.m cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LicenseCapture) cachedRealmObject;
    }

    k1 realmObject = null;
    boolean canUpdate = update;
    // With update set, the id decides the path: table.h searches column f for it and gives -1 when
    // absent. Example: if id "X" is absent, h gives -1, canUpdate drops to false and g inserts; if
    // it is present, a proxy for that row is cached and s overwrites its fields.
    if (canUpdate) {
      Table table = realm.H0(LicenseCapture.class);
      long pkColumnIndex = columnInfo.f;
      long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
      if (rowIndex != -1L) {
        // objectContext.g is called before new k1(), and objectContext.a() runs in finally, so the
        // pair completes even if construction throws.
        try {
          objectContext.g(realm, table.t(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new k1();
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return s(realm, columnInfo, realmObject, object, cache, ignoreFields);

    } else {
      return g(realm, columnInfo, object, update, cache, ignoreFields);

    }
  }

  /**
   * Builds a fresh set of column keys for the given schema; see nested class a.
   */
  public static k1.a l(OsSchemaInfo schemaInfo) {
    return new k1.a(schemaInfo);
  }

  /**
   * Produces a detached LicenseCapture holding plain copies of the five fields. Example: with
   * maxDepth 0, a call at depth 0 copies the fields and a call at depth 1 returns null; a null
   * input always gives null.
   */
  public static LicenseCapture m(LicenseCapture realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, io.realm.internal.m.a<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.m.a<RealmModel> cachedObject = cache.get(realmObject);
    LicenseCapture unmanagedObject;
    // On the first visit, the new copy is stored in the cache together with currentDepth.
    if (cachedObject == null) {
      unmanagedObject = new LicenseCapture();
      cache.put(realmObject, new io.realm.internal.m.a<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (LicenseCapture) cachedObject.b;
      }
      // Reached only when the object was cached at a greater depth. The same instance is kept, its
      // recorded depth is lowered to currentDepth, and its fields are rewritten below.
      unmanagedObject = (LicenseCapture) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$source(realmObject.realmGet$source());
    unmanagedObject.realmSet$ofacResult(realmObject.realmGet$ofacResult());
    unmanagedObject.realmSet$facialRecognitionResult(realmObject.realmGet$facialRecognitionResult());
    unmanagedObject.realmSet$licenseJsonString(realmObject.realmGet$licenseJsonString());
    return unmanagedObject;
  }

  /**
   * Overwrites the existing row with every field of newObject, including id, which holds the same
   * value because k found the row by it. It returns the proxy it was given rather than a new one.
   */
  static LicenseCapture s(Realm realm, k1.a columnInfo,
      LicenseCapture realmObject, LicenseCapture newObject, Map<RealmModel, io.realm.internal.m> cache,
      Set<m> ignoreFields) {
    Table table = realm.H0(LicenseCapture.class);
    final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, ignoreFields);
    builder.x(columnInfo.f, newObject.realmGet$id());
    builder.x(columnInfo.g, newObject.realmGet$source());
    builder.e(columnInfo.h, newObject.realmGet$ofacResult());
    builder.e(columnInfo.i, newObject.realmGet$facialRecognitionResult());
    builder.x(columnInfo.j, newObject.realmGet$licenseJsonString());
    // Called after all five values are passed; unlike g, no builder.z() row is turned into a proxy
    // here.
    builder.O();
    return realmObject;
  }

  /**
   * Binds this proxy once: the column keys come from context.c(), and four more context values are
   * passed into a new w. A second call returns at once, so a later context never rebinds it.
   */
  @Override
  @SuppressWarnings("cast")
  public void a() {
    if (this.b != null) {
      return;
    }

    final io.realm.a.e_2 context = io.realm.a.i_3.get();
    this.a_4 = (k1.a) context.c();
    this.b = new w<LicenseCapture>(this);
    b.m(context.e());
    b.n(context.f());
    b.j(context.b());
    b.l(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public w<?> b() {
    return b;
  }

  /**
   * Two proxies are equal when they share the Realm O() value, the table name and the row index,
   * so separate instances over one row compare equal; a null on both sides counts as a match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || k1.class != o.getClass()) return false;

    k1 aLicenseCapture = (k1) o;

    String path = b.e().O();
    String otherPath = aLicenseCapture.b.e().O();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = b.f().g().q();
    String otherTableName = aLicenseCapture.b.f().g().q();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.f().getIndex() != aLicenseCapture.b.f().getIndex()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = b.e().O();
    String tableName = b.f().g().q();
    long rowIndex = b.f().getIndex();

    // Combines the same three parts as equals, so equal proxies hash alike. The long row index is
    // folded by XOR of its halves; for example, index 5 gives 5 ^ 0 = 5.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Returns null when b.f().t(a_4.i) is true; otherwise the value comes from l, so a missing value
   * is reported as null, not false.
   */
  @Override
  @SuppressWarnings("cast")
  public java.lang.Boolean realmGet$facialRecognitionResult() {
    b.e().f();
    if (b.f().t(a_4.i)) {
      return null;
    }
    return b.f().l(a_4.i);
  }

  /**
   * Like every getter here, it calls b.e().f() before reading; id is read from column f.
   */
  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$id() {
    b.e().f();
    return b.f().K(a_4.f);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$licenseJsonString() {
    b.e().f();
    return b.f().K(a_4.j);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.Boolean realmGet$ofacResult() {
    b.e().f();
    if (b.f().t(a_4.h)) {
      return null;
    }
    return b.f().l(a_4.h);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$source() {
    b.e().f();
    return b.f().K(a_4.g);
  }

  /**
   * There are two paths. When b.g() is true, the write goes to the row's table at the row's index
   * with a final true flag, and it is silently dropped if b.c() is false. Otherwise the setter
   * calls b.e().f() and writes to the row directly. In both paths a null value goes to the
   * null-setting call instead of the Boolean one.
   */
  @Override
  public void realmSet$facialRecognitionResult(java.lang.Boolean value) {
    if (b.g()) {
      if (!b.c()) {
        return;
      }
      io.realm.internal.o row = b.f();
      if (value == null) {
        row.g().K(a_4.i, row.getIndex(), true);
      } else {
        row.g().G(a_4.i, row.getIndex(), value, true);
      }
      return;
    }

    b.e().f();

    if (value == null) {
      b.f().C(a_4.i);
    } else {
      b.f().k(a_4.i, value);
    }
  }

  /**
   * The value is never stored: inside the b.g() branch the call is ignored, and elsewhere it
   * throws even when the value equals the current id.
   */
  @Override
  public void realmSet$id(java.lang.String value) {
    if (b.g()) {
      return;
    }

    b.e().f();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Follows the same two paths as the Boolean setters; a null value clears the column, which
   * matches licenseJsonString being the one string declared with all flags false in n().
   */
  @Override
  public void realmSet$licenseJsonString(java.lang.String value) {
    if (b.g()) {
      if (!b.c()) {
        return;
      }
      io.realm.internal.o row = b.f();
      if (value == null) {
        row.g().K(a_4.j, row.getIndex(), true);
      } else {
        row.g().L(a_4.j, row.getIndex(), value, true);
      }
      return;
    }

    b.e().f();

    if (value == null) {
      b.f().C(a_4.j);
    } else {
      b.f().a(a_4.j, value);
    }
  }

  @Override
  public void realmSet$ofacResult(java.lang.Boolean value) {
    if (b.g()) {
      if (!b.c()) {
        return;
      }
      io.realm.internal.o row = b.f();
      if (value == null) {
        row.g().K(a_4.h, row.getIndex(), true);
      } else {
        row.g().G(a_4.h, row.getIndex(), value, true);
      }
      return;
    }

    b.e().f();

    if (value == null) {
      b.f().C(a_4.h);
    } else {
      b.f().k(a_4.h, value);
    }
  }

  /**
   * source is non-nullable, so a null value throws IllegalArgumentException in both paths before
   * anything is written. In the b.g() branch, a non-null value is still dropped when b.c() is
   * false.
   */
  @Override
  public void realmSet$source(java.lang.String value) {
    if (b.g()) {
      if (!b.c()) {
        return;
      }
      io.realm.internal.o row = b.f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
      }
      row.g().L(a_4.g, row.getIndex(), value, true);
      return;
    }

    b.e().f();

    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
    }
    b.f().a(a_4.g, value);
  }

  /**
   * Returns "Invalid object" when c0.isValid is false, so no getter runs on that object; otherwise
   * it lists all five fields, printing null values as "null".
   */
  @Override
  public String toString() {
    if (!c0.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("LicenseCapture = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{source:");
    stringBuilder.append(realmGet$source());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ofacResult:");
    stringBuilder.append(realmGet$ofacResult() != null ? realmGet$ofacResult() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{facialRecognitionResult:");
    stringBuilder.append(realmGet$facialRecognitionResult() != null ? realmGet$facialRecognitionResult() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{licenseJsonString:");
    stringBuilder.append(realmGet$licenseJsonString() != null ? realmGet$licenseJsonString() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Declares the "LicenseCapture" table with five properties. id is the only property with all
   * three flags set, and it is the column that k, p and q search by value.
   */
  private static OsObjectSchemaInfo n() {
    OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("LicenseCapture", 5, 0);
    builder.c("id", RealmFieldType.STRING, true, true, true);
    builder.c("source", RealmFieldType.STRING, false, false, true);
    builder.c("ofacResult", RealmFieldType.BOOLEAN, false, false, false);
    builder.c("facialRecognitionResult", RealmFieldType.BOOLEAN, false, false, false);
    builder.c("licenseJsonString", RealmFieldType.STRING, false, false, false);
    return builder.e();
  }

  public static OsObjectSchemaInfo o() {
    return c;
  }

  /**
   * Inserts object without creating a proxy and returns its row index; a proxy whose O() matches
   * realm's just returns its own index. A null id skips the lookup and goes straight to row
   * creation; a found id goes to Table.N instead of being reused.
   */
  public static long p(Realm realm, LicenseCapture object, Map<RealmModel, Long> cache) {
    if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).b().e() != null && ((io.realm.internal.m) object).b().e().O().equals(realm.O())) {
      return ((io.realm.internal.m) object).b().f().getIndex();
    }
    Table table = realm.H0(LicenseCapture.class);
    long tableNativePtr = table.getNativePtr();
    k1.a columnInfo = (k1.a) realm.P().e(LicenseCapture.class);
    long pkColumnIndex = columnInfo.f;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.N(primaryKeyValue);
    }
    // The object is mapped to its row before the fields are written. Null fields are skipped, so a
    // new row keeps whatever the creation call left in those columns.
    cache.put(object, rowIndex);
    String realmGet$source = object.realmGet$source();
    if (realmGet$source != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$source, false);
    }
    Boolean realmGet$ofacResult = object.realmGet$ofacResult();
    if (realmGet$ofacResult != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$ofacResult, false);
    }
    Boolean realmGet$facialRecognitionResult = object.realmGet$facialRecognitionResult();
    if (realmGet$facialRecognitionResult != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$facialRecognitionResult, false);
    }
    String realmGet$licenseJsonString = object.realmGet$licenseJsonString();
    if (realmGet$licenseJsonString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$licenseJsonString, false);
    }
    return rowIndex;
  }

  /**
   * Insert-or-update counterpart of p: a found id reuses that row, and every field is written,
   * including explicit nulls that clear earlier values. Example: if id "A" already sits at row 4
   * with ofacResult true and the object's ofacResult is null, the method returns 4 and that column
   * becomes null.
   */
  public static long q(Realm realm, LicenseCapture object,
      Map<RealmModel, Long> cache) {
    if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).b().e() != null && ((io.realm.internal.m) object).b().e().O().equals(realm.O())) {
      return ((io.realm.internal.m) object).b().f().getIndex();
    }
    Table table = realm.H0(LicenseCapture.class);
    long tableNativePtr = table.getNativePtr();
    k1.a columnInfo = (k1.a) realm.P().e(LicenseCapture.class);
    long pkColumnIndex = columnInfo.f;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$source = object.realmGet$source();
    if (realmGet$source != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$source, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    Boolean realmGet$ofacResult = object.realmGet$ofacResult();
    if (realmGet$ofacResult != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$ofacResult, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    Boolean realmGet$facialRecognitionResult = object.realmGet$facialRecognitionResult();
    if (realmGet$facialRecognitionResult != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$facialRecognitionResult, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$licenseJsonString = object.realmGet$licenseJsonString();
    if (realmGet$licenseJsonString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$licenseJsonString, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Wraps row in a new proxy: objectContext.g receives the realm, the row and the registered
   * column info before construction, and objectContext.a() follows it. Unlike in k, this pair is
   * not in a finally block.
   */
  private static k1 r(io.realm.a realm, io.realm.internal.o row) {
    final io.realm.a.e_2 objectContext = io.realm.a.i_3.get();
    objectContext.g(realm, row, realm.P().e(LicenseCapture.class), false, Collections.<String> emptyList());
    k1 obj = new k1();
    objectContext.a();
    return obj;
  }

  /**
   * Holds column keys for the five fields, resolved by name from the "LicenseCapture" schema;
   * super(5) matches that field count. e is the schema-level value from c(), which the builders in
   * g and s receive.
   */
  static final class a extends io.realm.internal.c_2 {
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;

    a(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LicenseCapture");
      this.f = b("id", "id", objectSchemaInfo);
      this.g = b("source", "source", objectSchemaInfo);
      this.h = b("ofacResult", "ofacResult", objectSchemaInfo);
      this.i = b("facialRecognitionResult", "facialRecognitionResult", objectSchemaInfo);
      this.j = b("licenseJsonString", "licenseJsonString", objectSchemaInfo);
      this.e = objectSchemaInfo.c();
    }

    /**
     * Copies all six keys from src to dst; both must be k1.a instances, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
      final k1.a srcInfo = (k1.a) src;
      final k1.a dstInfo = (k1.a) dst;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.e = srcInfo.e;
    }
  }
}
