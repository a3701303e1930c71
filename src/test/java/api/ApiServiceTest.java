/*
 * Makes two calls through the SeedServer rule: a phone activation, expected to come back selected
 * with contact 1 and the last name Lee, and an authentication with an empty string, expected to
 * come back as an ErrorResponse.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import app.model.ListItem;
import app.result.ContactListResult;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;


import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;


/**
 * The app's ApiService against the stand-in directory server on loopback, called on a worker
 * thread as the tasks call it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    /**
     * JUnit applies the rule around each test, and it must be a public field to be found.
     */
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void phoneActivationReadsTheUsersContactFromTheSeed() throws Exception {
        ListItem activated = server.activate("+1 555 0100");

        assertTrue(activated.isSelected());
        // The first child of the activation result holds the signed-in contact's values as
        // ContentValues.
        assertEquals(Long.valueOf(1), ((ContentValues) activated.getChildren().get(0)).getAsLong("contactid"));
        assertEquals("Lee", ((ContactListResult) activated.getData()).getContactAndProps().contact.getLastName());
    }

    @Test
    public void serverErrorReplyTakesTheErrorResponsePath() throws Exception {
        // as VerifyContactCallable does: a CheetahException from the call becomes an ErrorResponse
        ListItem response = server.call(() -> {
            try {
                // The empty argument is what draws the server's error reply in this test.
                return ApiService.authenticate("");
            } catch (CheetahException e) {
                return new ErrorResponse(e.getErrorCode(), e.getMessage());
            }
        });

        assertTrue(response instanceof ErrorResponse);
        // getCount gives back the error code the CheetahException carried into the ErrorResponse.
        assertEquals(-115, response.getCount());
        // An error reply is never marked selected, unlike the successful activation above.
        assertFalse(response.isSelected());
    }
}
