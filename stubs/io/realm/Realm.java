// Stand-in for Realm's io.realm.Realm (the real one needs its native library and bytecode
// transformer, which don't run on the JVM). One in-memory store for the process: objects stored
// with insertOrUpdate inside executeTransaction are read back, as the same objects, with
// where(...). After each committed transaction the observed collections tell their listeners.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm implements Closeable {
    private static Realm defaultInstance;

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Set<Observer> observers = Collections.newSetFromMap(new IdentityHashMap<>());

    /** A collection with change listeners; told after every committed write transaction. */
    interface Observer {
        void onCommit();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
        return defaultInstance;
    }

    /** The store stays for the process, as Realm's file stays on disk when an instance closes. */
    @Override
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, () -> rows(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        List<Observer> toTell;
        synchronized (this) {
            transaction.execute(this);
            toTell = new ArrayList<>(observers);
        }
        for (Observer observer : toTell) {
            observer.onCommit();
        }
    }

    /**
     * Stores the object, replacing a stored one with the same primary key, together with the
     * models its fields and RealmList fields hold.
     */
    public synchronized void insertOrUpdate(RealmModel object) {
        store(object, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    /** Removes every stored object of the class. */
    public synchronized void delete(Class<? extends RealmModel> clazz) {
        tables.remove(clazz);
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    synchronized void observe(Observer observer) {
        observers.add(observer);
    }

    synchronized void stopObserving(Observer observer) {
        observers.remove(observer);
    }

    private void store(RealmModel object, Set<Object> stored) {
        if (!stored.add(object)) {
            return;
        }
        List<RealmModel> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        int at = indexOf(table, object);
        if (at >= 0) {
            table.set(at, object);
        } else {
            table.add(object);
        }
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                store((RealmModel) value, stored);
            } else if (value instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) value;
                list.realm = this;
                for (Object element : list) {
                    if (element instanceof RealmModel) {
                        store((RealmModel) element, stored);
                    }
                }
            }
        }
    }

    /** Where the object, or a stored one with its primary key, is in the table; -1 if nowhere. */
    private static int indexOf(List<RealmModel> table, RealmModel object) {
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        for (int i = 0; i < table.size(); i++) {
            RealmModel row = table.get(i);
            if (row == object || (key != null && Objects.equals(get(key, row), get(key, object)))) {
                return i;
            }
        }
        return -1;
    }

    /** The instance fields of the class and its superclasses. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The value of the named field of a stored object, as queries compare and sort by it. */
    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' not found in " + object.getClass().getSimpleName());
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
