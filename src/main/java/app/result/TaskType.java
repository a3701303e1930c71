package app.result;

/**
 * The kind of a background task; its result carries it so the receiver can tell results apart.
 * Services put it in their result broadcast as a Serializable.
 */
public enum TaskType {
    Activation,
    CheckUserInOut,
    FavoriteAttribute,
    FavoriteContact,
    GetComments,
    GetGroupApplications,
    HomePageRefresh,
    LikeItem,
    Logging,
    NewSpotJoin,
    ProfilePhoto,
    Registration,
    ReportContent,
    SendUserData,
    UpdateHashForBottomApps,
    UploadComment,
    UploadItem,
    WebGetHash
}
