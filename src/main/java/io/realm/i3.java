/*
 * Maps VoiceRecognitionLanguage objects onto a table with four columns: two link lists, one object
 * link and a string. Static methods copy unmanaged graphs into a realm (k, which delegates to g),
 * insert rows (p), insert rows that overwrite every column (q), and copy managed objects back out
 * down to a depth limit (m). Each of these keeps an identity map, so a shared or cyclic reference
 * resolves to one row or one copy. Instances are proxies bound to a row: a() fills the column
 * indices and ProxyState from BaseRealm.i_3, and the realmGet$/realmSet$ overrides then read and
 * write that row, caching the two list wrappers in c and d. Nested VoiceRecognitionFile and
 * VoiceKeyword values go to g3 and c3 with the same realm, flags and cache.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceRecognitionFile;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class i3 extends VoiceRecognitionLanguage implements io.realm.internal.m, VoiceRecognitionLanguageRealmProxyInterface {

    /**
     * Built once when the class loads, by n(), and handed out unchanged by o().
     */
    private static final OsObjectSchemaInfo e = n();
    // column indices of the bound table
    private i3.a a_4;
    /**
     * Stays null until a() runs. Every accessor, equals and hashCode dereference it, so they all
     * need a() to have been called first.
     */
    private ProxyState<VoiceRecognitionLanguage> b;
    // cached managed lists
    private RealmList<VoiceRecognitionFile> c;
    private RealmList<VoiceKeyword> d;

    i3() {
        b.k();
    }

    /**
     * Creates a new row for newObject and fills it, or returns the cached copy if newObject was
     * already copied in this pass. languageCode goes through the builder before the row exists,
     * and links are written afterwards on the proxy from r. A null source list leaves the new
     * row's list untouched, while a null dictionaryFile explicitly clears the link. Each nested
     * element is looked up in cache first, so an element already copied in this pass is reused,
     * not copied again.
     */
    public static VoiceRecognitionLanguage g(Realm realm, i3.a columnInfo, VoiceRecognitionLanguage newObject, boolean update, Map<RealmModel, io.realm.internal.m> cache, Set<m> flags) {
        io.realm.internal.m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VoiceRecognitionLanguage) cachedRealmObject;
        }

        Table table = realm.H0(VoiceRecognitionLanguage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.x(columnInfo.i, newObject.realmGet$languageCode());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        io.realm.internal.o row = builder.z();
        i3 realmObjectCopy = r(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<VoiceRecognitionFile> acousticModelFilesList = newObject.realmGet$acousticModelFiles();
        if (acousticModelFilesList != null) {
            RealmList<VoiceRecognitionFile> acousticModelFilesRealmList = realmObjectCopy.realmGet$acousticModelFiles();
            // Cleared before refilling, so the result holds exactly the source items in source
            // order.
            acousticModelFilesRealmList.clear();
            for (int i = 0; i < acousticModelFilesList.size(); i++) {
                VoiceRecognitionFile acousticModelFilesItem = acousticModelFilesList.get(i);
                VoiceRecognitionFile cachevoiceRecognitionFile = (VoiceRecognitionFile) cache.get(acousticModelFilesItem);
                if (cachevoiceRecognitionFile != null) {
                    acousticModelFilesRealmList.add(cachevoiceRecognitionFile);
                } else {
                    acousticModelFilesRealmList.add(g3.k(realm, (g3.a) realm.P().e(VoiceRecognitionFile.class), acousticModelFilesItem, update, cache, flags));
                }
            }
        }

        VoiceRecognitionFile dictionaryFileObj = newObject.realmGet$dictionaryFile();
        if (dictionaryFileObj == null) {
            realmObjectCopy.realmSet$dictionaryFile(null);
        } else {
            VoiceRecognitionFile cachedictionaryFile = (VoiceRecognitionFile) cache.get(dictionaryFileObj);
            if (cachedictionaryFile != null) {
                realmObjectCopy.realmSet$dictionaryFile(cachedictionaryFile);
            } else {
                realmObjectCopy.realmSet$dictionaryFile(g3.k(realm, (g3.a) realm.P().e(VoiceRecognitionFile.class), dictionaryFileObj, update, cache, flags));
            }
        }

        RealmList<VoiceKeyword> keywordsListList = newObject.realmGet$keywordsList();
        if (keywordsListList != null) {
            RealmList<VoiceKeyword> keywordsListRealmList = realmObjectCopy.realmGet$keywordsList();
            keywordsListRealmList.clear();
            for (int i = 0; i < keywordsListList.size(); i++) {
                VoiceKeyword keywordsListItem = keywordsListList.get(i);
                VoiceKeyword cachevoiceKeyword = (VoiceKeyword) cache.get(keywordsListItem);
                if (cachevoiceKeyword != null) {
                    keywordsListRealmList.add(cachevoiceKeyword);
                } else {
                    keywordsListRealmList.add(c3.k(realm, (c3.a) realm.P().e(VoiceKeyword.class), keywordsListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Entry point for copying an object into realm. A proxy that already has a realm is checked
     * first. If that realm's a_4 differs from this realm's a_4, the copy is refused with
     * IllegalArgumentException. If both realms report the same O() path, the object is returned as
     * is. Everything else, including a proxy without a realm, goes through the cache and then g.
     */
    public static VoiceRecognitionLanguage k(Realm realm, i3.a columnInfo, VoiceRecognitionLanguage object, boolean update, Map<RealmModel, io.realm.internal.m> cache, Set<m> flags) {
        if (object instanceof io.realm.internal.m) {
            io.realm.internal.m realmObjectProxy = (io.realm.internal.m)object;
            if (realmObjectProxy.b().e() != null) {
                BaseRealm otherRealm = ((io.realm.internal.m)object).b().e();
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VoiceRecognitionLanguage) cachedRealmObject;
        }

        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds fresh column info from schemaInfo. See a(OsSchemaInfo) for how the four indices are
     * resolved.
     */
    public static i3.a l(OsSchemaInfo schemaInfo) {
        return new i3.a(schemaInfo);
    }

    /**
     * Produces an unmanaged copy of realmObject, following links at most maxDepth - currentDepth
     * levels deep, and returns null past the limit or for null input. cache maps each managed
     * object to its copy and to the depth at which that copy was made, so repeated references
     * share one copy.
     */
    public static VoiceRecognitionLanguage m(VoiceRecognitionLanguage realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.m.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.m.a<RealmModel> cachedObject = cache.get(realmObject);
        VoiceRecognitionLanguage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VoiceRecognitionLanguage();
            cache.put(realmObject, new io.realm.internal.m.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (VoiceRecognitionLanguage) cachedObject.b;
            } else {
                // When an object is reached at a shallower depth than before, the same instance is
                // refilled and its recorded depth lowered, so links cut off earlier get copied
                // now. Example with maxDepth 2: an object first met at depth 2 has null lists; met
                // again at depth 0, its lists are rebuilt with items copied at depth 1.
                unmanagedObject = (VoiceRecognitionLanguage) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        // Deep copy of acousticModelFiles
        if (currentDepth == maxDepth) {
            // At the depth limit the lists become null, not empty, so a copy made with maxDepth 0
            // has both lists null.
            unmanagedObject.realmSet$acousticModelFiles(null);
        } else {
            RealmList<VoiceRecognitionFile> managedacousticModelFilesList = realmObject.realmGet$acousticModelFiles();
            RealmList<VoiceRecognitionFile> unmanagedacousticModelFilesList = new RealmList<VoiceRecognitionFile>();
            unmanagedObject.realmSet$acousticModelFiles(unmanagedacousticModelFilesList);
            int nextDepth = currentDepth + 1;
            int size = managedacousticModelFilesList.size();
            for (int i = 0; i < size; i++) {
                VoiceRecognitionFile item = g3.m(managedacousticModelFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedacousticModelFilesList.add(item);
            }
        }

        // Deep copy of dictionaryFile
        unmanagedObject.realmSet$dictionaryFile(g3.m(realmObject.realmGet$dictionaryFile(), currentDepth + 1, maxDepth, cache));

        // Deep copy of keywordsList
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$keywordsList(null);
        } else {
            RealmList<VoiceKeyword> managedkeywordsListList = realmObject.realmGet$keywordsList();
            RealmList<VoiceKeyword> unmanagedkeywordsListList = new RealmList<VoiceKeyword>();
            unmanagedObject.realmSet$keywordsList(unmanagedkeywordsListList);
            int nextDepth = currentDepth + 1;
            int size = managedkeywordsListList.size();
            for (int i = 0; i < size; i++) {
                VoiceKeyword item = c3.m(managedkeywordsListList.get(i), nextDepth, maxDepth, cache);
                unmanagedkeywordsListList.add(item);
            }
        }

        // languageCode is a plain value, so it is copied at every depth, including maxDepth.
        unmanagedObject.realmSet$languageCode(realmObject.realmGet$languageCode());

        return unmanagedObject;
    }

    /**
     * Declares the table layout: acousticModelFiles and keywordsList as link lists, dictionaryFile
     * as a single link, and languageCode as a string column. These field names must match the ones
     * looked up in a(OsSchemaInfo) and the strings checked in the setters.
     */
    private static OsObjectSchemaInfo n() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("VoiceRecognitionLanguage", 4, 0);
        builder.b("acousticModelFiles", RealmFieldType.LIST, "VoiceRecognitionFile");
        builder.b("dictionaryFile", RealmFieldType.OBJECT, "VoiceRecognitionFile");
        builder.b("keywordsList", RealmFieldType.LIST, "VoiceKeyword");
        builder.c("languageCode", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo o() {
        return e;
    }

    /**
     * Inserts object as a new row and returns its row index. An object already managed by a realm
     * with the same O() path is not inserted; its existing index is returned instead. A null list,
     * a null dictionaryFile or a null languageCode is skipped, so that column keeps whatever the
     * new row starts with.
     */
    public static long p(Realm realm, VoiceRecognitionLanguage object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).b().e() != null && ((io.realm.internal.m)object).b().e().O().equals(realm.O())) {
            return ((io.realm.internal.m)object).b().f().getIndex();
        }
        Table table = realm.H0(VoiceRecognitionLanguage.class);
        long tableNativePtr = table.getNativePtr();
        i3.a columnInfo = (i3.a) realm.P().e(VoiceRecognitionLanguage.class);
        long rowIndex = OsObject.createRow(table);
        // Registered before links are walked, so any later lookup of object in cache during the
        // nested inserts finds rowIndex.
        cache.put(object, rowIndex);
        RealmList<VoiceRecognitionFile> acousticModelFilesList = object.realmGet$acousticModelFiles();
        if (acousticModelFilesList != null) {
            OsList acousticModelFilesOsList = new OsList(table.t(rowIndex), columnInfo.f);
            // Items not yet in cache are inserted through g3.p, and the index it returns is the
            // one passed to i.
            for (VoiceRecognitionFile acousticModelFilesItem : acousticModelFilesList) {
                Long cacheItemIndexacousticModelFiles = cache.get(acousticModelFilesItem);
                if (cacheItemIndexacousticModelFiles == null) {
                    cacheItemIndexacousticModelFiles = g3.p(realm, acousticModelFilesItem, cache);
                }
                acousticModelFilesOsList.i(cacheItemIndexacousticModelFiles);
            }
        }

        VoiceRecognitionFile dictionaryFileObj = object.realmGet$dictionaryFile();
        if (dictionaryFileObj != null) {
            Long cacheItemIndexdictionaryFile = cache.get(dictionaryFileObj);
            if (cacheItemIndexdictionaryFile == null) {
                cacheItemIndexdictionaryFile = g3.p(realm, dictionaryFileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheItemIndexdictionaryFile, false);
        }

        RealmList<VoiceKeyword> keywordsListList = object.realmGet$keywordsList();
        if (keywordsListList != null) {
            OsList keywordsListOsList = new OsList(table.t(rowIndex), columnInfo.h);
            for (VoiceKeyword keywordsListItem : keywordsListList) {
                Long cacheItemIndexkeywordsList = cache.get(keywordsListItem);
                if (cacheItemIndexkeywordsList == null) {
                    cacheItemIndexkeywordsList = c3.p(realm, keywordsListItem, cache);
                }
                keywordsListOsList.i(cacheItemIndexkeywordsList);
            }
        }

        String realmGet$languageCode = object.realmGet$languageCode();
        if (realmGet$languageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$languageCode, false);
        }
        return rowIndex;
    }

    /**
     * Works like p, but every column of the new row is written even when the source value is null.
     * A missing dictionaryFile uses nativeNullifyLink and a missing languageCode uses
     * nativeSetNull. Nested objects go through g3.q and c3.q rather than the p variants.
     */
    public static long q(Realm realm, VoiceRecognitionLanguage object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).b().e() != null && ((io.realm.internal.m)object).b().e().O().equals(realm.O())) {
            return ((io.realm.internal.m)object).b().f().getIndex();
        }
        Table table = realm.H0(VoiceRecognitionLanguage.class);
        long tableNativePtr = table.getNativePtr();
        i3.a columnInfo = (i3.a) realm.P().e(VoiceRecognitionLanguage.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The OsList is built even when the source list is null, so a null source takes the else
        // branch, where B runs and no items follow.
        OsList acousticModelFilesOsList = new OsList(table.t(rowIndex), columnInfo.f);
        RealmList<VoiceRecognitionFile> acousticModelFilesList = object.realmGet$acousticModelFiles();
        // The size check picks the path. For a source of 3 items against an OsList whose M() is 3,
        // slots 0 to 2 are written with K. For sizes 3 and 0, B runs and the 3 indices are passed
        // to i in order.
        if (acousticModelFilesList != null && acousticModelFilesList.size() == acousticModelFilesOsList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = acousticModelFilesList.size();
            for (int i = 0; i < objects; i++) {
                VoiceRecognitionFile acousticModelFilesItem = acousticModelFilesList.get(i);
                Long cacheItemIndexacousticModelFiles = cache.get(acousticModelFilesItem);
                if (cacheItemIndexacousticModelFiles == null) {
                    cacheItemIndexacousticModelFiles = g3.q(realm, acousticModelFilesItem, cache);
                }
                acousticModelFilesOsList.K(i, cacheItemIndexacousticModelFiles);
            }
        } else {
            acousticModelFilesOsList.B();
            if (acousticModelFilesList != null) {
                for (VoiceRecognitionFile acousticModelFilesItem : acousticModelFilesList) {
                    Long cacheItemIndexacousticModelFiles = cache.get(acousticModelFilesItem);
                    if (cacheItemIndexacousticModelFiles == null) {
                        cacheItemIndexacousticModelFiles = g3.q(realm, acousticModelFilesItem, cache);
                    }
                    acousticModelFilesOsList.i(cacheItemIndexacousticModelFiles);
                }
            }
        }

        VoiceRecognitionFile dictionaryFileObj = object.realmGet$dictionaryFile();
        if (dictionaryFileObj != null) {
            Long cacheItemIndexdictionaryFile = cache.get(dictionaryFileObj);
            if (cacheItemIndexdictionaryFile == null) {
                cacheItemIndexdictionaryFile = g3.q(realm, dictionaryFileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheItemIndexdictionaryFile, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }

        // Uses the same size-based choice as acousticModelFiles above, with c3.q for uncached
        // items.
        OsList keywordsListOsList = new OsList(table.t(rowIndex), columnInfo.h);
        RealmList<VoiceKeyword> keywordsListList = object.realmGet$keywordsList();
        if (keywordsListList != null && keywordsListList.size() == keywordsListOsList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = keywordsListList.size();
            for (int i = 0; i < objects; i++) {
                VoiceKeyword keywordsListItem = keywordsListList.get(i);
                Long cacheItemIndexkeywordsList = cache.get(keywordsListItem);
                if (cacheItemIndexkeywordsList == null) {
                    cacheItemIndexkeywordsList = c3.q(realm, keywordsListItem, cache);
                }
                keywordsListOsList.K(i, cacheItemIndexkeywordsList);
            }
        } else {
            keywordsListOsList.B();
            if (keywordsListList != null) {
                for (VoiceKeyword keywordsListItem : keywordsListList) {
                    Long cacheItemIndexkeywordsList = cache.get(keywordsListItem);
                    if (cacheItemIndexkeywordsList == null) {
                        cacheItemIndexkeywordsList = c3.q(realm, keywordsListItem, cache);
                    }
                    keywordsListOsList.i(cacheItemIndexkeywordsList);
                }
            }
        }

        String realmGet$languageCode = object.realmGet$languageCode();
        if (realmGet$languageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$languageCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Wraps row in a new proxy. The i3 is constructed after objectContext.g receives the realm,
     * the row and this class's column info, and before objectContext.a() runs, so the constructor
     * runs while that context holds them.
     */
    private static i3 r(BaseRealm realm, io.realm.internal.o row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(VoiceRecognitionLanguage.class), false, Collections.<String>emptyList());
        i3 obj = new i3();
        objectContext.a();
        return obj;
    }

    /**
     * Binds this proxy once; later calls return at once because b is already set. The column info
     * and the four ProxyState settings come from the object returned by BaseRealm.i_3.get().
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        a_4 = (i3.a) objectContext.c();
        b = new ProxyState<VoiceRecognitionLanguage>(this);
        b.m(objectContext.e());
        b.n(objectContext.f());
        b.j(objectContext.b());
        b.l(objectContext.d());
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Two proxies are equal when they share the same O() path, the same table name from
     * b.f().g().q() and the same row index. Two nulls count as a match for the path and the table
     * name. An instance whose class is not exactly i3 is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || i3.class != o.getClass()) return false;

        i3 aVoiceRecognitionLanguage = (i3)o;

        String path = b.e().O();
        String otherPath = aVoiceRecognitionLanguage.b.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aVoiceRecognitionLanguage.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.f().getIndex() != aVoiceRecognitionLanguage.b.f().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values as equals using the 31-multiplier scheme starting from 17.
     * The row index is folded from 64 to 32 bits by XORing its halves: for 0x100000001 the halves
     * are 1 and 1, giving 0x100000000, which casts to 0.
     */
    @Override
    public int hashCode() {
        String path = b.e().O();
        String tableName = b.f().g().q();
        long rowIndex = b.f().getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * After the first call this returns the same RealmList every time, built over the OsList at
     * column a_4.f. b.e().f() still runs before the cache check on each call.
     */
    @SuppressWarnings("cast")
    public RealmList<VoiceRecognitionFile> realmGet$acousticModelFiles() {
        b.e().f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.f().p(a_4.f);
            c = new RealmList<VoiceRecognitionFile>(VoiceRecognitionFile.class, osList, b.e());
            return c;
        }
    }

    /**
     * Returns null when b.f().z reports true for column a_4.g. Otherwise it asks the realm's w for
     * the object at the index read by I. Nothing is cached, so each call repeats the lookup.
     */
    @SuppressWarnings("cast")
    public VoiceRecognitionFile realmGet$dictionaryFile() {
        b.e().f();
        if (b.f().z(a_4.g)) {
            return null;
        }
        return b.e().w(VoiceRecognitionFile.class, b.f().I(a_4.g), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    public RealmList<VoiceKeyword> realmGet$keywordsList() {
        b.e().f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            OsList osList = b.f().p(a_4.h);
            d = new RealmList<VoiceKeyword>(VoiceKeyword.class, osList, b.e());
            return d;
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageCode() {
        b.e().f();
        return (java.lang.String) b.f().K(a_4.i);
    }

    /**
     * Replaces the list at column a_4.f with value. When b.g() holds, the call is dropped if b.c()
     * is false or b.d() contains this field name. A value for which F() is false is rebuilt with
     * each non-null unmanaged item replaced by realm.u0(item). Each item is then passed to b.b and
     * has its row index read through a cast to io.realm.internal.m, so items must be proxies.
     */
    public void realmSet$acousticModelFiles(RealmList<VoiceRecognitionFile> value) {
        if (b.g()) {
            if (!b.c() || b.d().contains("acousticModelFiles")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<VoiceRecognitionFile> original = value;
                value = new RealmList<VoiceRecognitionFile>();
                for (VoiceRecognitionFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.f);
        // Equal sizes are overwritten slot by slot with K. Otherwise B runs and, unless value is
        // null, the row indices are passed to i in list order. An empty value against a non-empty
        // OsList therefore ends with B and no items.
        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                b.b(linkedObject);
                osList.K(i, ((io.realm.internal.m) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                b.b(linkedObject);
                osList.i(((io.realm.internal.m) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * There are two write paths. When b.g() holds, the same drop rules as the list setters apply,
     * and an unmanaged non-null value is first passed through realm.u0. The link is then written
     * on the table through row.g().I, or cleared through row.w, and the method returns. Otherwise
     * b.e().f() runs and the link is set with n, or cleared with w, on b.f().
     */
    public void realmSet$dictionaryFile(VoiceRecognitionFile value) {
        if (b.g()) {
            if (!b.c() || b.d().contains("dictionaryFile")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) b.e();
                value = realm.u0(value);
            }

            io.realm.internal.o row = b.f();
            if (value == null) {
                row.w(a_4.g);
            } else {
                b.b(value);
                row.g().I(a_4.g, row.getIndex(), ((io.realm.internal.m) value).b().f().getIndex(), true);
            }
            return;
        }

        b.e().f();
        if (value == null) {
            b.f().w(a_4.g);
            return;
        }
        b.b(value);
        b.f().n(a_4.g, ((io.realm.internal.m) value).b().f().getIndex());
    }

    /**
     * Mirrors realmSet$acousticModelFiles, using column a_4.h and the field name "keywordsList".
     */
    public void realmSet$keywordsList(RealmList<VoiceKeyword> value) {
        if (b.g()) {
            if (!b.c() || b.d().contains("keywordsList")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<VoiceKeyword> original = value;
                value = new RealmList<VoiceKeyword>();
                for (VoiceKeyword item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.h);
        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                b.b(linkedObject);
                osList.K(i, ((io.realm.internal.m) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                b.b(linkedObject);
                osList.i(((io.realm.internal.m) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * When b.g() holds, only b.c() gates the write; unlike the link setters, b.d() is not checked
     * for this field name. On that path a null value goes through K and a non-null one through L
     * on the table, both with true. The other path uses C for null and a for a value.
     */
    public void realmSet$languageCode(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            io.realm.internal.o row = b.f();
            if (value == null) {
                row.g().K(a_4.i, row.getIndex(), true);
            } else {
                row.g().L(a_4.i, row.getIndex(), value, true);
            }
            return;
        }

        b.e().f();
        if (value == null) {
            b.f().C(a_4.i);
            return;
        }

        b.f().a(a_4.i, value);
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Lists appear only as sizes and dictionaryFile
     * only as its type name or null, e.g. VoiceRecognitionLanguage =
     * proxy[{acousticModelFiles:RealmList<VoiceRecognitionFile>[2]},{dictionaryFile:null},{keywordsList:RealmList<VoiceKeyword>[0]},{languageCode:en}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoiceRecognitionLanguage = proxy[");
        stringBuilder.append("{acousticModelFiles:");
        stringBuilder.append("RealmList<VoiceRecognitionFile>[").append(realmGet$acousticModelFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dictionaryFile:");
        stringBuilder.append(realmGet$dictionaryFile() != null ? "VoiceRecognitionFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keywordsList:");
        stringBuilder.append("RealmList<VoiceKeyword>[").append(realmGet$keywordsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageCode:");
        stringBuilder.append(realmGet$languageCode() != null ? realmGet$languageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Column indices: f acousticModelFiles, g dictionaryFile, h keywordsList, i languageCode, e max column index
    static final class a extends io.realm.internal.c_2 {

        long f;
        long g;
        long h;
        long i;
        long e;

        /**
         * super(4) matches the four columns resolved below. Each index is looked up by field name
         * in the VoiceRecognitionLanguage object schema, and e is taken from objectSchemaInfo.c().
         */
        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VoiceRecognitionLanguage");
            this.f = b("acousticModelFiles", "acousticModelFiles", objectSchemaInfo);
            this.g = b("dictionaryFile", "dictionaryFile", objectSchemaInfo);
            this.h = b("keywordsList", "keywordsList", objectSchemaInfo);
            this.i = b("languageCode", "languageCode", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all five indices from src to dst. A column added in the constructor must also be
         * copied here, or dst keeps its old value for it.
         */
        @Override
        protected final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final i3.a src1 = (i3.a) src;
            final i3.a dst1 = (i3.a) dst;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.e = src1.e;
        }
    }
}
