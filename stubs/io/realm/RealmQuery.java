// Stand-in for Realm's io.realm.RealmQuery: conditions on fields (by field name), then limit
// and sort in the order they were called, over a Realm's stored objects of one class or over the
// elements of a RealmList.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Runs its conditions, sorts and limits over plain Java objects in memory. Realm rejects an
 * unknown field name as soon as the condition or sort is added. This stub looks the name up
 * through Realm.fieldValue only when the query runs, so a misspelt field throws then, and not at
 * all if no row is compared.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Supplier<List<E>> source;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Supplier<List<E>> source) {
        this.realm = realm;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> v instanceof Number && value != null
                ? ((Number) v).longValue() == value : Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return condition(fieldName, v -> v != null && ((Date) v).after(value));
    }

    public RealmQuery<E> limit(long limit) {
        steps.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    /** Ascending by the field; null values first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName) {
        Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
        steps.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort((a, b) -> byValue.compare(Realm.fieldValue(a, fieldName), Realm.fieldValue(b, fieldName)));
            return sorted;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    /** The query runs at once in memory, so the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (E row : source.get()) {
            if (conditions.stream().allMatch(c -> c.test(row))) {
                rows.add(row);
            }
        }
        for (UnaryOperator<List<E>> step : steps) {
            rows = step.apply(rows);
        }
        return rows;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        conditions.add(row -> test.test(Realm.fieldValue(row, fieldName)));
        return this;
    }
}
