/*
 * Formats a message followed by an optional "Exception Context:" block listing stored contexts, as
 * a serializable MessageFormatter.
 */
package exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExceptionContext implements MessageFormatter, Serializable {

   private final List contexts = new ArrayList();

   @Override
   public String format(String message) {
      // A null message counts as empty; with no contexts the result is just the message, or ""
      // when the message is null.
      StringBuilder buffer = new StringBuilder(256);
      if(message != null) {
         buffer.append(message);
      }

      if(!this.contexts.isEmpty()) {
         if(buffer.length() > 0) {
            buffer.append('\n');
         }

         buffer.append("Exception Context:\n");
         Iterator iterator = this.contexts.iterator();
         int j = 0;
         if(iterator.hasNext()) {
            androidx.paging.rxjava2.a_2.a(iterator.next());

            StringBuilder labelLine = buffer.append('\t').append('[');
            ++j;
            labelLine.append(j).append(':');
            // contexts is never filled, so this branch is not reached
            throw null;
         }

         buffer.append("---------------------------------");
      }

      return buffer.toString();
   }
}
