/*
 * Maps a two-column model, a string "label" and a nullable boolean "value", onto the
 * "ReturnOption" table. The nested class a resolves the column indices from the schema, and the
 * proxy's getters and setters use those indices to read and write its row. The static helpers copy
 * unmanaged objects into a Realm, insert raw rows, or build detached copies down to a depth limit,
 * each using a cache so that one source object maps to one result. Equality and hashing combine a
 * string taken from the realm, the table's q() string and the row index.
 */
package io.realm;

import com.telvedex.sdk.model.ReturnOption;

import io.realm.internal.ColumnInfo;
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

public class i2 extends ReturnOption
    implements RealmObjectProxy, ReturnOptionRealmProxyInterface {

  /**
   * Holds the column indices looked up by name in the "ReturnOption" schema, plus that schema's
   * maximum column index; the 2 passed to super matches the two columns registered below.
   */
  static final class a extends ColumnInfo {

    long labelIndex;
    long valueIndex;
    long maxColumnIndexValue;

    a(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReturnOption");
      this.labelIndex = addColumnDetails("label", "label", objectSchemaInfo);
      this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
      // Kept so copy can size the OsObjectBuilder for this table.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Overwrites all three fields of dst with those of src; both arguments must really be of type
     * a, or the casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.labelIndex = src.labelIndex;
      dst.valueIndex = src.valueIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a columnInfo;
  private ProxyState<ReturnOption> proxyState;

  i2() {
    proxyState.k();
  }

  /**
   * Returns at once if proxyState is already set, so repeated calls keep the first state.
   * Otherwise it takes the column info and state from the thread-local context that
   * newProxyInstance fills through g before constructing the proxy.
   */
  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.e_2 context = BaseRealm.i_3.get();
    this.columnInfo = (a) context.c();
    this.proxyState = new ProxyState<ReturnOption>(this);
    proxyState.m(context.e());
    proxyState.n(context.f());
    proxyState.j(context.b());
    proxyState.l(context.d());
  }

  @SuppressWarnings("cast")
  public String realmGet$label() {
    proxyState.e().f();
    return (java.lang.String) proxyState.f().K(columnInfo.labelIndex);
  }

  public void realmSet$label(String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.labelIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.labelIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.e().f();
      if (value == null) {
        proxyState.f().C(columnInfo.labelIndex);
      } else {
        proxyState.f().a(columnInfo.labelIndex, value);
      }
    }
  }

  /**
   * Checks t on the column first, so a stored null comes back as null rather than false; otherwise
   * the result of l is cast to boolean and boxed.
   */
  public Boolean realmGet$value() {
    proxyState.e().f();
    if (proxyState.f().t(columnInfo.valueIndex)) {
      return null;
    }
    return (boolean) proxyState.f().l(columnInfo.valueIndex);
  }

  /**
   * Follows the same two branches as realmSet$label. When g is true and c is false, the value is
   * dropped without an error; null goes through a separate call in both branches.
   */
  public void realmSet$value(Boolean value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.valueIndex, row.getIndex(), true);
      } else {
        row.g().G(columnInfo.valueIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.e().f();
      if (value == null) {
        proxyState.f().C(columnInfo.valueIndex);
      } else {
        proxyState.f().k(columnInfo.valueIndex, value);
      }
    }
  }

  /**
   * Declares the two properties the proxy expects, label as STRING and value as BOOLEAN, under the
   * class name "ReturnOption".
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ReturnOption", 2, 0);
    builder.c("label", RealmFieldType.STRING, false, false, false);
    builder.c("value", RealmFieldType.BOOLEAN, false, false, false);
    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  /**
   * Returns the object unchanged when it is already a proxy whose realm has the same a_4 and an
   * equal O() string. A different a_4 throws IllegalArgumentException, and any other case falls
   * through to the cache and then to copy.
   */
  public static ReturnOption copyOrUpdate(Realm realm,
      a columnInfo, ReturnOption object, boolean update,
      java.util.Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).b().e();
      final BaseRealm thisRealm = realm;
      if (otherRealm != null) {
        if (otherRealm.a_4 != thisRealm.a_4) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other "
              + "threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.O().equals(thisRealm.O())) {
          return object;
        }
      }
    }
    BaseRealm.e_2 localObjectContext = BaseRealm.i_3.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (ReturnOption) cachedRealmObject;
    }

    ReturnOption realmObject = null;

    {
      realmObject = copy(realm, columnInfo, object, update, cache, flags);
    }
    return realmObject;
  }

  /**
   * Writes both fields through an OsObjectBuilder and wraps the resulting row in a new proxy. The
   * result is cached under the source object, so passing the same unmanaged instance twice in one
   * call yields the same proxy, not two rows.
   */
  public static ReturnOption copy(Realm realm,
      a columnInfo, ReturnOption newObject, boolean update,
      java.util.Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ReturnOption) cachedRealmObject;
    }

    {
      Table table = realm.H0(ReturnOption.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

      builder.x(columnInfo.labelIndex, newObject.realmGet$label());

      builder.e(columnInfo.valueIndex, newObject.realmGet$value());

      // builder.z() produces the row that newProxyInstance wraps, so the builder must be filled
      // before this point.
      i2 realmObjectCopy = newProxyInstance(realm, builder.z());
      cache.put(newObject, realmObjectCopy);
      return realmObjectCopy;
    }
  }

  /**
   * A proxy already in this realm keeps its existing row index. Otherwise a new row is created and
   * cached before the fields are written, and a null field is not written at all, so the row keeps
   * its default for that column.
   */
  public static long insert(Realm realm, ReturnOption object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e() != null && proxy.b().e().O().equals(realm.O())) {
        return proxy.b().f().getIndex();
      }
    }
    Table table = realm.H0(ReturnOption.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.P().e(ReturnOption.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    String labelValue = object.realmGet$label();
    if (labelValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, labelValue, false);
    }

    Boolean valueValue = object.realmGet$value();
    if (valueValue != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, rowIndex, valueValue, false);
    }
    return rowIndex;
  }

  // Unlike insert, null fields are written explicitly as null.
  public static long insertOrUpdate(Realm realm, ReturnOption object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e() != null && proxy.b().e().O().equals(realm.O())) {
        return proxy.b().f().getIndex();
      }
    }
    Table table = realm.H0(ReturnOption.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.P().e(ReturnOption.class);
    // A new row is created whenever the early return is not taken; there is no lookup of an
    // existing row to update.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    String labelValue = object.realmGet$label();
    if (labelValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, labelValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
    }

    Boolean valueValue = object.realmGet$value();
    if (valueValue != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, rowIndex, valueValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Returns null past maxDepth or for null input. The cache stores the depth at which each source
   * was first copied, and a cached copy is reused only when found at the same or a greater depth.
   * For example, an entry cached at depth 3 and met again at depth 1 has its fields copied again,
   * and its depth becomes 1.
   */
  public static ReturnOption createDetachedCopy(ReturnOption realmObject,
      int currentDepth, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    ReturnOption unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ReturnOption();
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (ReturnOption) cachedObject.b;
      } else {
        unmanagedObject = (ReturnOption) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }

    unmanagedObject.realmSet$label(realmObject.realmGet$label());

    unmanagedObject.realmSet$value(realmObject.realmGet$value());

    return unmanagedObject;
  }

  /**
   * Loads the realm, the row and ReturnOption's column info into the thread-local context before
   * the constructor runs, then calls a() on the context once the proxy exists.
   */
  private static i2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.e_2 objectContext = BaseRealm.i_3.get();
    objectContext.g(realm, row, realm.P().e(ReturnOption.class), false, Collections.emptyList());
    i2 proxy = new i2();
    objectContext.a();
    return proxy;
  }

  @Override
  public String toString() {
    // A valid object renders like "ReturnOption = proxy[{label:Yes},{value:true}]", with null
    // fields printed as "null".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ReturnOption = proxy[");
    stringBuilder.append("{label:");
    stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  /**
   * Uses the same three values that equals compares, so equal proxies hash alike. The long row
   * index is folded by XOR-ing its high half into its low half; for row 5 that adds 5 to 31 × the
   * running result.
   */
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
    if (this == o) {
      return true;
    }
    // Requires the exact class i2, so a subclass instance never compares equal.
    if (o == null || i2.class != o.getClass()) {
      return false;
    }

    i2 aReturnOption = (i2)o;

    String realmName = proxyState.e().O();
    String otherRealmName = aReturnOption.proxyState.e().O();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
      return false;
    }

    String tableName = proxyState.f().g().q();
    String otherTableName = aReturnOption.proxyState.f().g().q();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    if (proxyState.f().getIndex() != aReturnOption.proxyState.f().getIndex()) {
      return false;
    }

    return true;
  }
}
