package arguments;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

/**
 * What the comments screen is told about the post whose comments it shows: the post (file
 * bucket item), its application and group, and the user's uid there, contact id and token.
 */
public interface CommentsArguments {
    void setAppId(String appId);

    void setFilebucketItemId(String filebucketItemId);

    void setGroupName(String groupName);

    void setApplication(RApplication application);

    void setUid(String uid);

    void setToken(String token);

    void setMyContactId(Long myContactId);
}
