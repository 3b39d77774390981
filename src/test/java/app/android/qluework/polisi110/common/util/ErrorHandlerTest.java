/*
 * Checks how ErrorHandler turns failures into what the screen shows. getErrorDisplayInfo returns a
 * list whose first element is the text and, for network failures, whose second element is a
 * drawable id. An HTTP error with a JSON message yields that message unchanged, and an unknown
 * host or a timeout yields its string resource. A body that is not such JSON yields the general
 * problem text.
 */
package app.android.qluework.polisi110.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.constants.AppConstants;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a Retrofit error whose JSON body has status "fail" and the given message. The message
     * is pasted in without escaping, so it must not contain quotes.
     */
    private static HttpException fail(int code, String message) {
        String body = "{\"status\":\"fail\",\"message\":\"" + message + "\"}";
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void theServersMessageIsShownAsItCame() {
        HttpException wrongPassword = fail(400, AppConstants.incorrectCredentialsMessage);

        List<Object> info = ErrorHandler.getErrorDisplayInfo(wrongPassword);

        // A server message comes without an image, so the list has a single element.
        assertEquals(1, info.size());
        assertEquals(AppConstants.incorrectCredentialsMessage, info.get(0).toString());
        // the account screen reads the same error twice
        assertEquals(AppConstants.incorrectCredentialsMessage, ErrorHandler.getErrorMessage(wrongPassword));
    }

    @Test
    public void noNetworkAndTimeoutGiveTheirTextsWithAnImage() {
        List<Object> noNetwork = ErrorHandler.getErrorDisplayInfo(new UnknownHostException("127.0.0.1"));
        List<Object> timeout = ErrorHandler.getErrorDisplayInfo(new SocketTimeoutException());

        assertEquals(context.getString(R.string.no_inet), noNetwork.get(0).toString());
        assertEquals(context.getString(R.string.timeout_inet), timeout.get(0).toString());
        // Element 1 is held as an Object, so it is compared through its string form, parsed back
        // to an int.
        assertEquals(R.drawable.ic_snackbar_no_inet, Integer.parseInt(noNetwork.get(1).toString()));
    }

    @Test
    public void anAnswerWithoutAMessageGivesTheGeneralText() {
        // A 502 with an HTML body has no JSON message to read, so the handler falls back to the
        // general text.
        HttpException badGateway = new HttpException(Response.error(502, ResponseBody.create(MediaType.parse("text/html"), "<html/>")));

        assertEquals(context.getString(R.string.error_there_are_problem), ErrorHandler.getErrorDisplayInfo(badGateway).get(0).toString());
    }
}
