package database;

/**
 * A column argument of AppDatabase.getResultList(String, QueryArgument[]).
 */
public class QueryArgument {
}
