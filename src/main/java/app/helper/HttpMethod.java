/*
 * Request method passed to RecordSource.getRecords.
 */
package app.helper;

public enum HttpMethod {
    GET,
    POST
}
