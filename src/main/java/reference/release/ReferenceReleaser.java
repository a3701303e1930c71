/*
 * Callback contract for releasing a SharedReference and asking whether that happened.
 */
package reference.release;

import com.facebook.common.references.SharedReference;

public interface ReferenceReleaser {

    void release(SharedReference<?> resource, Throwable instrumentInfo);

    boolean isReleased();
}
