/*
 * Callback through which logInWith reports a login: contact and token, an error code on
 * exceptions, a result string, and complete, which is called last and only when the result is ok.
 */
package app.task;

import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException;

public interface LoginStateSetter {

	void setErrorCode(int errorCode);

	void setContactAndToken(Long contactId, String token);

	void complete() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException;

	void setResult(String result);

}
