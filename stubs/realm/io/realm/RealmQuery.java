// Stand-in for the Realm database (io.realm), in memory: chainable query over a class, list or results.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A query over the managed objects of a class, or over the elements of a RealmList or RealmResults.
 * Predicates chain with an implicit and; {@code and} binds tighter than {@code or}; groups nest;
 * {@code not()} negates the next predicate or group. A dotted field path follows links; a step through a
 * list holds if any element matches; a null link along the path reads as null.
 */
public class RealmQuery<E> {
    private enum Op { AND, OR, NOT, BEGIN, END }

    private final Realm realm;
    private final RealmStore store;
    private final Class<E> type;
    private final Collection<E> source;
    /** Op tokens and leaf predicates, in call order. */
    private final List<Object> tokens = new ArrayList<>();
    /** Sort and distinct steps, in call order. */
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();
    private int depth;
    private int pos;

    RealmQuery(Realm realm, RealmStore store, Class<E> type) {
        this.realm = realm;
        this.store = store;
        this.type = type;
        this.source = null;
    }

    RealmQuery(RealmStore store, Collection<E> source) {
        this.realm = null;
        this.store = store;
        this.type = null;
        this.source = source;
    }

    // ---- predicates ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return any(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return whole(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return whole(fieldName, Objects::nonNull);
    }

    /** Matches an empty String, list or byte array (not null). */
    public RealmQuery<E> isEmpty(String fieldName) {
        return whole(fieldName, v -> v instanceof String s ? s.isEmpty()
                : v instanceof Collection<?> c ? c.isEmpty() : v instanceof byte[] b && b.length == 0);
    }

    /** Matches a non-empty String, list or byte array. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return whole(fieldName, v -> v instanceof String s ? !s.isEmpty()
                : v instanceof Collection<?> c ? !c.isEmpty() : v instanceof byte[] b && b.length > 0);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String s && value != null && s.startsWith(value));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String s && value != null && s.endsWith(value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String s && value != null && s.contains(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<String> allowed = Arrays.asList(values);
        return any(fieldName, allowed::contains);
    }

    /**
     * A field that is not numeric (a String, say) just fails to match here and the query goes on;
     * Realm instead rejects a comparison against a field of the wrong type with
     * IllegalArgumentException. The same holds for the other greaterThan and lessThan overloads.
     */
    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return any(fieldName, v -> v instanceof Number && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return any(fieldName, v -> v instanceof Number && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return any(fieldName, v -> v instanceof Date && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return any(fieldName, v -> v instanceof Number && RealmStore.compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return any(fieldName, v -> v instanceof Number && RealmStore.compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return any(fieldName, v -> v instanceof Date && RealmStore.compare(v, value) < 0);
    }

    // ---- grouping ----

    public RealmQuery<E> beginGroup() {
        depth++;
        tokens.add(Op.BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (depth == 0) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        depth--;
        tokens.add(Op.END);
        return this;
    }

    public RealmQuery<E> or() {
        tokens.add(Op.OR);
        return this;
    }

    public RealmQuery<E> and() {
        tokens.add(Op.AND);
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(Op.NOT);
        return this;
    }

    // ---- ordering ----

    /** Sorts ascending by {@code fieldName}. */
    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Sorts by {@code fieldName}: stable, nulls first when ascending (last when descending). */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkPath(fieldName);
        int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
        steps.add(list -> {
            Map<Object, Object> keys = new IdentityHashMap<>();
            for (E e : list) {
                keys.put(e, firstValue(e, fieldName));
            }
            list.sort((a, b) -> sign * RealmStore.compare(keys.get(a), keys.get(b)));
            return list;
        });
        return this;
    }

    /** Keeps the first object for each value of {@code fieldName}. */
    public RealmQuery<E> distinct(String fieldName) {
        checkPath(fieldName);
        steps.add(list -> {
            Set<Object> keys = new HashSet<>();
            list.removeIf(e -> !keys.add(RealmStore.distinctKey(firstValue(e, fieldName))));
            return list;
        });
        return this;
    }

    // ---- terminals ----

    /** Returns the matching objects. */
    public RealmResults<E> findAll() {
        if (store == null) {
            return new RealmResults<>(null, evaluate());
        }
        synchronized (store) {
            return new RealmResults<>(store, evaluate());
        }
    }

    /** Returns the first matching object, or null. */
    public E findFirst() {
        List<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Returns the number of matching objects. */
    public long count() {
        return findAll().size();
    }

    private List<E> evaluate() {
        if (realm != null) {
            realm.checkOpen();
        }
        if (depth != 0) {
            throw new IllegalStateException("Missing endGroup()");
        }
        if (store != null) {
            store.refresh();
        }
        List<E> items = type != null ? store.all(type) : new ArrayList<>(source);
        items.removeIf(e -> e instanceof RealmModel m && !RealmObject.isValid(m));
        Predicate<Object> predicate = parse();
        items.removeIf(e -> !predicate.test(e));
        for (UnaryOperator<List<E>> step : steps) {
            items = step.apply(items);
        }
        return items;
    }

    // ---- predicate tree ----

    private Predicate<Object> parse() {
        pos = 0;
        Predicate<Object> predicate = parseOr();
        return predicate == null ? o -> true : predicate;
    }

    private Predicate<Object> parseOr() {
        Predicate<Object> left = parseAnd();
        while (pos < tokens.size() && tokens.get(pos) == Op.OR) {
            pos++;
            Predicate<Object> right = parseAnd();
            if (left == null || right == null) {
                throw new IllegalStateException("or() needs a condition on both sides");
            }
            left = left.or(right);
        }
        return left;
    }

    private Predicate<Object> parseAnd() {
        Predicate<Object> result = null;
        while (pos < tokens.size() && tokens.get(pos) != Op.OR && tokens.get(pos) != Op.END) {
            if (tokens.get(pos) == Op.AND) {
                pos++;
                continue;
            }
            Predicate<Object> factor = parseFactor();
            result = result == null ? factor : result.and(factor);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private Predicate<Object> parseFactor() {
        Object token = tokens.get(pos++);
        if (token == Op.NOT) {
            if (pos >= tokens.size() || tokens.get(pos) == Op.OR || tokens.get(pos) == Op.END
                    || tokens.get(pos) == Op.AND) {
                throw new IllegalStateException("not() must be followed by a condition or a group");
            }
            return parseFactor().negate();
        }
        if (token == Op.BEGIN) {
            Predicate<Object> inner = parseOr();
            pos++; // the matching END; depth is checked before parsing
            return inner == null ? o -> true : inner;
        }
        return (Predicate<Object>) token;
    }

    /** Adds a predicate that holds when any value on the path (or any element of a list value) matches. */
    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        return whole(fieldName, v -> v instanceof List<?> list ? list.stream().anyMatch(test) : test.test(v));
    }

    /** Adds a predicate that holds when any value on the path matches, lists taken whole. */
    private RealmQuery<E> whole(String fieldName, Predicate<Object> test) {
        checkPath(fieldName);
        String[] path = fieldName.split("\\.", -1);
        tokens.add((Predicate<Object>) o -> {
            List<Object> values = new ArrayList<>();
            collect(o, path, 0, values);
            return values.stream().anyMatch(test);
        });
        return this;
    }

    /** Collects the values at the end of {@code path}, fanning out over lists along the way. */
    private static void collect(Object o, String[] path, int step, List<Object> out) {
        if (o == null) {
            out.add(null);
            return;
        }
        Object value = RealmStore.read(o, path[step]);
        if (step == path.length - 1) {
            out.add(value);
        } else if (value instanceof List<?> list) {
            for (Object element : list) {
                collect(element, path, step + 1, out);
            }
        } else {
            collect(value, path, step + 1, out);
        }
    }

    private static Object firstValue(Object o, String fieldName) {
        List<Object> values = new ArrayList<>();
        collect(o, fieldName.split("\\.", -1), 0, values);
        return values.isEmpty() ? null : values.get(0);
    }

    /** For class queries, checks that each step of the path names a field; throws IllegalArgumentException. */
    private void checkPath(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty field name required.");
        }
        // Only class queries carry a type, so in this stub field names in queries over a RealmList
        // or RealmResults go unchecked and an unknown field simply matches nothing; Realm, unlike
        // this, rejects an unknown field with IllegalArgumentException whatever the query runs
        // over.
        Class<?> current = type;
        for (String step : fieldName.split("\\.", -1)) {
            if (current == null) {
                return;
            }
            if (!RealmModel.class.isAssignableFrom(current)) {
                throw new IllegalArgumentException("Invalid query path '" + fieldName + "': '" + step
                        + "' follows a non-object field");
            }
            Field field = RealmStore.Meta.of(current).field(step);
            current = List.class.isAssignableFrom(field.getType()) ? RealmStore.elementType(field) : field.getType();
        }
    }
}
