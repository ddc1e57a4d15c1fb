/*
 * Checks that an ApiException message is the status code, a colon and a space, then the status
 * message, and is just "8: " when the status has no message.
 */
package app.status;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiExceptionTest
{
    @Test
    public void messageJoinsCodeAndStatusMessage()
    {
        ApiException withMessage = new ApiException(new Status(13, "Request failed"));
        assertEquals("13: Request failed", withMessage.getMessage());
        assertEquals(13, withMessage.getStatusCode());
        assertEquals("8: ", new ApiException(new Status(8)).getMessage());
    }
}
