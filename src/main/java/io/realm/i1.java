/*
 * Realm proxy for Instruction that stores its eight nullable fields (four strings, three Booleans,
 * one Integer) as columns of an "Instruction" table. InstructionColumnInfo looks up each column's
 * index by name once per schema, and every proxy keeps that info together with a ProxyState that
 * holds its realm and row. The realmGet$/realmSet$ accessors read and write through that row. The
 * static helpers copy unmanaged objects into a realm, insert rows straight through native setters,
 * or build detached unmanaged copies, each using a cache so that a source object reached twice is
 * handled once. a() must run before any accessor, since it is the only place columnInfo and
 * proxyState are set.
 */
package io.realm;

import com.telvedex.sdk.model.Instruction;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of Instruction whose columnInfo and proxyState stay null until a() runs; every
 * accessor, toString, hashCode and equals depends on both.
 */
public class i1 extends Instruction
    implements RealmObjectProxy, InstructionRealmProxyInterface {

  /**
   * Column index for each of the eight fields, resolved by name from the "Instruction" object
   * schema so accessors can address the row by index instead of by name.
   */
  static final class InstructionColumnInfo extends io.realm.internal.ColumnInfo {
    long labelIndex;
    long imageUrlIndex;
    long isReadIndex;
    long autonavIndex;
    long autoAdvanceIndex;
    long instructionTypeIndex;
    long textColorIndex;
    long textSizeIndex;
    /**
     * Read from objectSchemaInfo.c() and passed as the second argument of the OsObjectBuilder
     * constructor in copy.
     */
    long maxColumnIndex;

    InstructionColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 given to the superclass matches the eight column lookups below and the eight
      // properties declared in createExpectedObjectSchemaInfo.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Instruction");
      // Each lookup passes the Java field name and the schema property name, which are identical
      // for every field here.
      this.labelIndex = b("label", "label", objectSchemaInfo);
      this.imageUrlIndex = b("imageUrl", "imageUrl", objectSchemaInfo);
      this.isReadIndex = b("isRead", "isRead", objectSchemaInfo);
      this.autonavIndex = b("autonav", "autonav", objectSchemaInfo);
      this.autoAdvanceIndex = b("autoAdvance", "autoAdvance", objectSchemaInfo);
      this.instructionTypeIndex = b("instructionType", "instructionType", objectSchemaInfo);
      this.textColorIndex = b("textColor", "textColor", objectSchemaInfo);
      this.textSizeIndex = b("textSize", "textSize", objectSchemaInfo);
      maxColumnIndex = objectSchemaInfo.c();
    }

    @Override
    protected final void c(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      final InstructionColumnInfo src = (InstructionColumnInfo) rawSrc;
      final InstructionColumnInfo dst = (InstructionColumnInfo) rawDst;
      dst.labelIndex = src.labelIndex;
      dst.imageUrlIndex = src.imageUrlIndex;
      dst.isReadIndex = src.isReadIndex;
      dst.autonavIndex = src.autonavIndex;
      dst.autoAdvanceIndex = src.autoAdvanceIndex;
      dst.instructionTypeIndex = src.instructionTypeIndex;
      dst.textColorIndex = src.textColorIndex;
      dst.textSizeIndex = src.textSizeIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class loads, so getExpectedObjectSchemaInfo returns this same instance on
   * every call.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Null until a() copies it from the thread's object context.
   */
  private InstructionColumnInfo columnInfo;
  /**
   * Null until a() creates it; also serves as a()'s marker that binding already happened.
   */
  private ProxyState<Instruction> proxyState;
  i1() {
    proxyState.k();
  }

  // Binds this proxy to the object context prepared by the realm that creates it.
  @Override
  public void a() {
    // A second call returns here, so a proxy keeps its first binding even if the thread's context
    // has since changed.
    if (proxyState != null) {
      return;
    }
    // The thread-local context must already hold this proxy's realm, row and column info;
    // newInstanceFromRow fills it with g(...) before constructing the proxy.
    final io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
    columnInfo = (InstructionColumnInfo) objectContext.c();
    proxyState = new ProxyState<Instruction>(this);
    proxyState.m(objectContext.e());
    proxyState.n(objectContext.f());
    proxyState.j(objectContext.b());
    proxyState.l(objectContext.d());
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  @Override
  public String realmGet$label() {
    proxyState.e().f();
    return proxyState.f().K(columnInfo.labelIndex);
  }

  @Override
  public void realmSet$label(String value) {
    // Setters take one of two paths: when proxyState.g() is true the write goes through the row's
    // table g() with a final true argument and is silently dropped if proxyState.c() is false;
    // otherwise the realm's f() runs first and the row is written directly.
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      // Null goes to K on the table rather than the typed setter, which takes the non-null value.
      if (value == null) {
        row.g().K(columnInfo.labelIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.labelIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      // Null goes to C on the row; the typed setter a is used only for non-null strings.
      proxyState.f().C(columnInfo.labelIndex);
    } else {
      proxyState.f().a(columnInfo.labelIndex, value);
    }
  }

  @Override
  public String realmGet$imageUrl() {
    proxyState.e().f();
    return proxyState.f().K(columnInfo.imageUrlIndex);
  }

  @Override
  public void realmSet$imageUrl(String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.imageUrlIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.imageUrlIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.imageUrlIndex);
    } else {
      proxyState.f().a(columnInfo.imageUrlIndex, value);
    }
  }

  @Override
  public Boolean realmGet$isRead() {
    proxyState.e().f();
    // t() is checked first so a column it flags returns Java null instead of reaching l();
    // otherwise l() supplies the value, which is boxed to Boolean.
    if (proxyState.f().t(columnInfo.isReadIndex)) {
      return null;
    }
    return proxyState.f().l(columnInfo.isReadIndex);
  }

  @Override
  public void realmSet$isRead(Boolean value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.isReadIndex, row.getIndex(), true);
      } else {
        // value is unboxed for G; null cannot reach here because the branch above handles it.
        row.g().G(columnInfo.isReadIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.isReadIndex);
    } else {
      // k receives the unboxed value; the null case was sent to C just before.
      proxyState.f().k(columnInfo.isReadIndex, value);
    }
  }

  @Override
  public Boolean realmGet$autonav() {
    proxyState.e().f();
    if (proxyState.f().t(columnInfo.autonavIndex)) {
      return null;
    }
    return proxyState.f().l(columnInfo.autonavIndex);
  }

  @Override
  public void realmSet$autonav(Boolean value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.autonavIndex, row.getIndex(), true);
      } else {
        row.g().G(columnInfo.autonavIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.autonavIndex);
    } else {
      proxyState.f().k(columnInfo.autonavIndex, value);
    }
  }

  @Override
  public Boolean realmGet$autoAdvance() {
    proxyState.e().f();
    if (proxyState.f().t(columnInfo.autoAdvanceIndex)) {
      return null;
    }
    return proxyState.f().l(columnInfo.autoAdvanceIndex);
  }

  @Override
  public void realmSet$autoAdvance(Boolean value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.autoAdvanceIndex, row.getIndex(), true);
      } else {
        row.g().G(columnInfo.autoAdvanceIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.autoAdvanceIndex);
    } else {
      proxyState.f().k(columnInfo.autoAdvanceIndex, value);
    }
  }

  @Override
  public String realmGet$instructionType() {
    proxyState.e().f();
    return proxyState.f().K(columnInfo.instructionTypeIndex);
  }

  @Override
  public void realmSet$instructionType(String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.instructionTypeIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.instructionTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.instructionTypeIndex);
    } else {
      proxyState.f().a(columnInfo.instructionTypeIndex, value);
    }
  }

  @Override
  public String realmGet$textColor() {
    proxyState.e().f();
    return proxyState.f().K(columnInfo.textColorIndex);
  }

  @Override
  public void realmSet$textColor(String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.textColorIndex, row.getIndex(), true);
      } else {
        row.g().L(columnInfo.textColorIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.textColorIndex);
    } else {
      proxyState.f().a(columnInfo.textColorIndex, value);
    }
  }

  @Override
  public Integer realmGet$textSize() {
    proxyState.e().f();
    if (proxyState.f().t(columnInfo.textSizeIndex)) {
      return null;
    }
    // If m() yields a long, the cast keeps only its low 32 bits, so a stored 4294967297 would come
    // back as 1.
    return (int) proxyState.f().m(columnInfo.textSizeIndex);
  }

  @Override
  public void realmSet$textSize(Integer value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      io.realm.internal.Row row = proxyState.f();
      if (value == null) {
        row.g().K(columnInfo.textSizeIndex, row.getIndex(), true);
      } else {
        // intValue() unboxes the Integer; the null case is handled by the branch above.
        row.g().J(columnInfo.textSizeIndex, row.getIndex(), value.intValue(), true);
      }
      return;
    }

    proxyState.e().f();
    if (value == null) {
      proxyState.f().C(columnInfo.textSizeIndex);
    } else {
      // Same unboxing as the other path, here passed to the row's q.
      proxyState.f().q(columnInfo.textSizeIndex, value.intValue());
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares "Instruction" with 8 properties and 0 as the second count; every property below is
    // added with the same three false flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Instruction", 8, 0);
    // The names and order match the lookups in the InstructionColumnInfo constructor, so a change
    // here must be mirrored there or those lookups will not match this schema.
    builder.c("label", RealmFieldType.STRING, false, false, false);
    builder.c("imageUrl", RealmFieldType.STRING, false, false, false);
    builder.c("isRead", RealmFieldType.BOOLEAN, false, false, false);
    builder.c("autonav", RealmFieldType.BOOLEAN, false, false, false);
    builder.c("autoAdvance", RealmFieldType.BOOLEAN, false, false, false);
    builder.c("instructionType", RealmFieldType.STRING, false, false, false);
    builder.c("textColor", RealmFieldType.STRING, false, false, false);
    builder.c("textSize", RealmFieldType.INTEGER, false, false, false);
    // e() produces the finished schema info that is cached in the static field schemaInfo.
    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Returns fresh column info on each call; the lookups run against whatever schema is passed in.
   */
  public static InstructionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new InstructionColumnInfo(schemaInfo);
  }

  /**
   * Returns the same object when it is already managed by a realm whose O() string equals this
   * realm's, throws when it belongs to a realm on another thread, and otherwise returns a cached
   * copy or makes a new one through copy.
   */
  public static Instruction copyOrUpdate(Realm realm, InstructionColumnInfo columnInfo,
      Instruction object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      // Objects whose proxy has no realm skip both checks and are copied like unmanaged objects.
      if (realmObjectProxy.b().e() != null) {
        final io.realm.BaseRealm realm$realm = realmObjectProxy.b().e();
        // The thread check runs before the O() comparison, so an object from another thread throws
        // even if its O() string matches.
        if (realm$realm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (realm$realm.O().equals(realm.O())) {
          return object;
        }
      }
    }
    io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
    // The cache maps a source object to the proxy already made for it during this operation, so
    // the same source reached twice yields a single copy.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (Instruction) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates one new row holding all eight getter values of newObject, wraps it in a proxy, and
   * records source to proxy in the cache.
   */
  public static Instruction copy(Realm realm, InstructionColumnInfo columnInfo,
      Instruction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked again here because copy is public and can be called without going through
    // copyOrUpdate.
    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
    if (realmObjectProxy != null) {
      return (Instruction)realmObjectProxy;
    }

    Table table = realm.H0(Instruction.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    // Every value is passed to the builder whether or not it is null; x takes the strings, e the
    // Booleans, l the Integer.
    builder.x(columnInfo.labelIndex, newObject.realmGet$label());
    builder.x(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());
    builder.e(columnInfo.isReadIndex, newObject.realmGet$isRead());
    builder.e(columnInfo.autonavIndex, newObject.realmGet$autonav());
    builder.e(columnInfo.autoAdvanceIndex, newObject.realmGet$autoAdvance());
    builder.x(columnInfo.instructionTypeIndex, newObject.realmGet$instructionType());
    builder.x(columnInfo.textColorIndex, newObject.realmGet$textColor());
    builder.l(columnInfo.textSizeIndex, newObject.realmGet$textSize());

    // z() returns the row that newInstanceFromRow binds the new proxy to.
    i1 realmObjectCopy = newInstanceFromRow(realm, builder.z());
    // Cached only after the row exists, so later references to the same source resolve to this
    // copy instead of adding another row.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  // Creates a managed proxy bound to the given row.
  private static i1 newInstanceFromRow(io.realm.BaseRealm realm, io.realm.internal.Row row) {
    final io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
    // The context gets the realm, the row, this class's column info from
    // realm.P().e(Instruction.class), false and an empty list; filling it, constructing the proxy
    // and calling a() on the context must keep this order.
    objectContext.g(realm, row, realm.P().e(Instruction.class), false, Collections.emptyList());
    i1 proxy = new i1();
    objectContext.a();
    return proxy;
  }

  /**
   * Inserts the contents of a {@link Instruction} as a new row, writing only the fields that are not null.
   */
  public static long insert(Realm realm, Instruction object,
      Map<RealmModel, Long> cache) {
    // An object already managed by a realm with the same O() string gets no new row; its current
    // row index is returned. Unlike copyOrUpdate, no thread check is made.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
      return ((RealmObjectProxy) object).b().f().getIndex();
    }
    Table table = realm.H0(Instruction.class);
    long tableNativePtr = table.getNativePtr();
    InstructionColumnInfo columnInfo = (InstructionColumnInfo) realm.P().e(Instruction.class);
    // The row is created and cached before any field is written, and the cache maps the source
    // object to its row index.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$label = object.realmGet$label();
    // Null fields are skipped, so those columns keep whatever value createRow gave the new row.
    if (realmGet$label != null) {
      // All native setters here and in insertOrUpdate pass false as their last argument.
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
    }
    String realmGet$imageUrl = object.realmGet$imageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
    }
    Boolean realmGet$isRead = object.realmGet$isRead();
    if (realmGet$isRead != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, realmGet$isRead, false);
    }
    Boolean realmGet$autonav = object.realmGet$autonav();
    if (realmGet$autonav != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.autonavIndex, rowIndex, realmGet$autonav, false);
    }
    Boolean realmGet$autoAdvance = object.realmGet$autoAdvance();
    if (realmGet$autoAdvance != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.autoAdvanceIndex, rowIndex, realmGet$autoAdvance, false);
    }
    String realmGet$instructionType = object.realmGet$instructionType();
    if (realmGet$instructionType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.instructionTypeIndex, rowIndex, realmGet$instructionType, false);
    }
    String realmGet$textColor = object.realmGet$textColor();
    if (realmGet$textColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textColorIndex, rowIndex, realmGet$textColor, false);
    }
    Integer realmGet$textSize = object.realmGet$textSize();
    if (realmGet$textSize != null) {
      // longValue() widens the Integer for nativeSetLong; textSize 12 is written as 12L.
      Table.nativeSetLong(tableNativePtr, columnInfo.textSizeIndex, rowIndex, realmGet$textSize.longValue(), false);
    }
    return rowIndex;
  }

  /**
   * Inserts the contents of a {@link Instruction} as a new row, writing null for the fields that are not set.
   */
  public static long insertOrUpdate(Realm realm, Instruction object,
      Map<RealmModel, Long> cache) {
    // Same shortcut as insert: an object already managed by a realm with the same O() string keeps
    // its existing row index.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
      return ((RealmObjectProxy) object).b().f().getIndex();
    }
    Table table = realm.H0(Instruction.class);
    long tableNativePtr = table.getNativePtr();
    InstructionColumnInfo columnInfo = (InstructionColumnInfo) realm.P().e(Instruction.class);
    // A new row is created for any object not already managed by this realm; nothing here searches
    // for an existing row to update.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$label = object.realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
    } else {
      // Unlike insert, each null field gets an explicit nativeSetNull.
      Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
    }
    String realmGet$imageUrl = object.realmGet$imageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
    }
    Boolean realmGet$isRead = object.realmGet$isRead();
    if (realmGet$isRead != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, realmGet$isRead, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isReadIndex, rowIndex, false);
    }
    Boolean realmGet$autonav = object.realmGet$autonav();
    if (realmGet$autonav != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.autonavIndex, rowIndex, realmGet$autonav, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.autonavIndex, rowIndex, false);
    }
    Boolean realmGet$autoAdvance = object.realmGet$autoAdvance();
    if (realmGet$autoAdvance != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.autoAdvanceIndex, rowIndex, realmGet$autoAdvance, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.autoAdvanceIndex, rowIndex, false);
    }
    String realmGet$instructionType = object.realmGet$instructionType();
    if (realmGet$instructionType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.instructionTypeIndex, rowIndex, realmGet$instructionType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.instructionTypeIndex, rowIndex, false);
    }
    String realmGet$textColor = object.realmGet$textColor();
    if (realmGet$textColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textColorIndex, rowIndex, realmGet$textColor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textColorIndex, rowIndex, false);
    }
    Integer realmGet$textSize = object.realmGet$textSize();
    if (realmGet$textSize != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.textSizeIndex, rowIndex, realmGet$textSize.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textSizeIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Builds an unmanaged Instruction from a managed one, using a cache keyed by the managed object
   * that stores the depth at which its copy was made.
   */
  public static Instruction createDetachedCopy(Instruction realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example, with maxDepth 0 a call at depth 0 copies the object, while a call at depth 1
    // returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Instruction unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Instruction();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Instruction) cachedObject.b;
      } else {
        unmanagedObject = (Instruction) cachedObject.b;
        // Records the lower depth, so later visits at this depth or deeper reuse the copy; for
        // example, a copy cached at depth 2 and reached again at depth 1 is refilled and then
        // kept.
        cachedObject.a = currentDepth;
      }
    }
    // All eight values are read through the managed getters and written through the unmanaged
    // object's setters.
    unmanagedObject.realmSet$label(realmObject.realmGet$label());
    unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());
    unmanagedObject.realmSet$isRead(realmObject.realmGet$isRead());
    unmanagedObject.realmSet$autonav(realmObject.realmGet$autonav());
    unmanagedObject.realmSet$autoAdvance(realmObject.realmGet$autoAdvance());
    unmanagedObject.realmSet$instructionType(realmObject.realmGet$instructionType());
    unmanagedObject.realmSet$textColor(realmObject.realmGet$textColor());
    unmanagedObject.realmSet$textSize(realmObject.realmGet$textSize());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An object that fails RealmObject.isValid prints fixed text before any getter runs.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For label "A" with every other field null, the result is Instruction =
    // proxy[{label:A},{imageUrl:null},{isRead:null},{autonav:null},{autoAdvance:null},{instructionType:null},{textColor:null},{textSize:null}];
    // each non-null getter is called twice.
    StringBuilder stringBuilder = new StringBuilder("Instruction = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("label:");
    stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageUrl:");
    stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isRead:");
    stringBuilder.append(realmGet$isRead() != null ? realmGet$isRead() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{autonav:");
    stringBuilder.append(realmGet$autonav() != null ? realmGet$autonav() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{autoAdvance:");
    stringBuilder.append(realmGet$autoAdvance() != null ? realmGet$autoAdvance() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{instructionType:");
    stringBuilder.append(realmGet$instructionType() != null ? realmGet$instructionType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{textColor:");
    stringBuilder.append(realmGet$textColor() != null ? realmGet$textColor() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{textSize:");
    stringBuilder.append(realmGet$textSize() != null ? realmGet$textSize() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the same three values that equals compares (the realm's O() string, the table name
    // and the row index), so proxies that are equal also hash equally.
    String realmName = proxyState.e().O();
    String tableName = proxyState.f().g().q();
    long index = proxyState.f().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the index into the low ones; with both strings null and index 5,
    // the result is 31*(31*(31*17)) + 5 = 506452.
    result = 31 * result + (int) (index ^ (index >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class must match, so a plain Instruction or any other subclass never equals this
    // proxy.
    if (o == null || i1.class != o.getClass()) return false;

    i1 aInstruction = (i1)o;

    String path = proxyState.e().O();
    String otherPath = aInstruction.proxyState.e().O();
    // Null-safe comparison in which two null strings count as equal; the table names below are
    // compared the same way.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().g().q();
    String otherTableName = aInstruction.proxyState.f().g().q();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, after the realm string and table name already match.
    if (proxyState.f().getIndex() != aInstruction.proxyState.f().getIndex()) return false;

    return true;
  }
}
